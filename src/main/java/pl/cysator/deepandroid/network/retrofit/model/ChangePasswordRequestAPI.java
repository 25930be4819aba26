/*
 * Request body for changePassword. Gson writes the new password under the key "password", next to
 * current_password.
 */
package pl.cysator.deepandroid.network.retrofit.model;

import com.google.gson.annotations.SerializedName;

public class ChangePasswordRequestAPI {
    @SerializedName("current_password")
    private String currentPassword;
    @SerializedName("password")
    private String newPassword;

    public ChangePasswordRequestAPI(String currentPassword, String newPassword) {
        this.currentPassword = currentPassword;
        this.newPassword = newPassword;
    }
}
