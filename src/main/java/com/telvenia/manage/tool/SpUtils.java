package com.telvenia.manage.tool;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * The app's SharedPreferences. All methods are static (callers also reach them through instances
 * that are never set). Objects are stored Java-serialized as Base64 text.
 */
public class SpUtils {

    private static final String NAME = "config";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        return getString(context, key, "");
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    /**
     * value must be Serializable (a bean or "").
     */
    public static void putObject(Context context, String key, Object value) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(value);
            out.close();
            putString(context, key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
        } catch (Exception e) {
            throw new IllegalArgumentException("cannot store " + key, e);
        }
    }

    /**
     * The stored object, or "" when the key holds nothing or null (never null).
     */
    public static Object getObject(Context context, String key) {
        String text = getString(context, key);
        if (text.isEmpty()) {
            return "";
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)))) {
            Object value = in.readObject();
            return value == null ? "" : value;
        } catch (Exception e) {
            return "";
        }
    }
}
