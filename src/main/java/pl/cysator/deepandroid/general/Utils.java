package pl.cysator.deepandroid.general;

import android.os.Build;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputLayout;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;

import org.apache.commons.codec.binary.Hex;

/**
 * Static helpers shared across the app: random strings from a lowercase-alphanumeric alphabet,
 * SHA-256 hex digests, string reversal, clearing TextInputLayout errors and building a
 * device-information text block. None of the methods keep state except the shared Random used by
 * randomString.
 */
public class Utils {

    /**
     * Shared by every randomString call; java.util.Random is not a cryptographic generator.
     */
    private static Random random = new Random();
    private static char[] chars = "abcdefghijklmnopqrstuvwxyz0123456789".toCharArray();

    /**
     * Draws each character independently and uniformly from the 36 entries in chars; a length of
     * zero or less returns an empty string.
     */
    public static String randomString(int length) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < length; i++) {
            stringBuilder.append(chars[random.nextInt(chars.length)]);
        }
        return stringBuilder.toString();
    }

    public static String getPasswordInput(String email){
        String reversedEmail = reverseString(email);
        return reversedEmail + "+free";
    }

    /**
     * Hashes the UTF-8 bytes of input and hex-encodes the 32-byte digest as 64 lowercase
     * characters; if SHA-256 is unavailable it returns an empty string instead of throwing. A null
     * input throws NullPointerException.
     */
    public static String toSHA256(String input) {
        MessageDigest digest = null;
        try {
            digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest(input.getBytes(Charset.forName("UTF-8")));
            return new String(Hex.encodeHex(hash));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Reverses by UTF-16 code unit, for example "ab@c" becomes "c@ba".
     */
    public static String reverseString(@NonNull String toReverse){
        StringBuilder builder = new StringBuilder(toReverse);
        return builder.reverse().toString();
    }


    /**
     * Clearing the message and then disabling the error slot also removes the space reserved for
     * it; calling with no views does nothing.
     */
    public static void clearErrors(TextInputLayout ... views){
        for(TextInputLayout view : views){
            view.setError(null);
            view.setErrorEnabled(false);
        }
    }


    /**
     * Produces a block that begins with three blank lines, followed by one "Label: value" line per
     * item. Flavor and version are fixed literals rather than values read from the build.
     */
    public static String readDeviceData(){
        StringBuilder builder = new StringBuilder();
        builder.append("\n\n\n");
        builder.append("Brand: ").append(Build.BRAND);
        builder.append("\n");
        builder.append("Device: ").append(Build.DEVICE);
        builder.append("\n");
        builder.append("Manufacturer: ").append(Build.MANUFACTURER);
        builder.append("\n");
        builder.append("Model: ").append(Build.MODEL);
        builder.append("\n");
        builder.append("Build flavor: ").append("free");
        builder.append("\n");
        builder.append("Build version: ").append("1.5.0");
        builder.append("\n");
        // The extra " " gives the Android line two spaces after the colon.
        builder.append("Android: ").append(" ").append(Build.VERSION.RELEASE);
        return builder.toString();
    }
}
