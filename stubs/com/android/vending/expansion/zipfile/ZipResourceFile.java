/*
 * Stand-in for the APK expansion zip library (not served by the registries; see README).
 * Reads a zip's central directory and hands out each STORED entry as an AssetFileDescriptor at the
 * entry's data offset and length, as a player reads it in place.
 */
package com.android.vending.expansion.zipfile;

import android.content.res.AssetFileDescriptor;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class ZipResourceFile {

    private static final int END_OF_CENTRAL_DIRECTORY = 0x06054b50;

    private static final int CENTRAL_DIRECTORY_ENTRY = 0x02014b50;

    private final File file;

    /** name to {data offset, length} of every STORED entry */
    private final Map<String, long[]> entries = new HashMap<>();

    public ZipResourceFile(String zipFileName) throws IOException {
        file = new File(zipFileName);
        try (RandomAccessFile zip = new RandomAccessFile(file, "r")) {
            long end = zip.length() - 22;
            while (end >= 0 && readInt(zip, end) != END_OF_CENTRAL_DIRECTORY) {
                end--;
            }
            if (end < 0) {
                throw new IOException("Not a zip file: " + zipFileName);
            }
            int count = readShort(zip, end + 10);
            long position = readInt(zip, end + 16) & 0xffffffffL;
            for (int i = 0; i < count; i++) {
                if (readInt(zip, position) != CENTRAL_DIRECTORY_ENTRY) {
                    throw new IOException("Broken zip directory: " + zipFileName);
                }
                int method = readShort(zip, position + 10);
                long size = readInt(zip, position + 20) & 0xffffffffL;
                int nameLength = readShort(zip, position + 28);
                int extraLength = readShort(zip, position + 30);
                int commentLength = readShort(zip, position + 32);
                long header = readInt(zip, position + 42) & 0xffffffffL;
                byte[] name = new byte[nameLength];
                zip.seek(position + 46);
                zip.readFully(name);
                // Deflated entries are skipped, so this stub does not know them. The library lists
                // them too and reads them through input streams, and gives a descriptor only for
                // STORED ones.
                if (method == 0) {
                    long data = header + 30 + readShort(zip, header + 26) + readShort(zip, header + 28);
                    entries.put(new String(name, StandardCharsets.UTF_8), new long[]{data, size});
                }
                position += 46 + nameLength + extraLength + commentLength;
            }
        }
    }

    public AssetFileDescriptor getAssetFileDescriptor(String assetPath) {
        long[] entry = entries.get(assetPath);
        if (entry == null) {
            return null;
        }
        try {
            ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            return new AssetFileDescriptor(descriptor, entry[0], entry[1]);
        } catch (IOException e) {
            return null;
        }
    }

    private static int readInt(RandomAccessFile zip, long position) throws IOException {
        return readShort(zip, position) | readShort(zip, position + 2) << 16;
    }

    private static int readShort(RandomAccessFile zip, long position) throws IOException {
        zip.seek(position);
        return zip.read() | zip.read() << 8;
    }
}
