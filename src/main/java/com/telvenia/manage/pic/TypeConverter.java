package com.telvenia.manage.pic;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Turns a picked image file into text the server accepts.
 */
public class TypeConverter {

    /**
     * Base64 of the file's bytes, on one line; "" when the file cannot be read.
     */
    public static String imageToBase642(String imagePath) {
        try (InputStream in = new FileInputStream(imagePath)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
