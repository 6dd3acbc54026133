package com.veldedor.ailinli.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Persistent key-value store: strings in the shared preferences "DataStore", bitmaps as PNG files
 * in the app's files folder "DataStore". A missing key reads as null.
 */
public class DataStore {

    private static DataStore instance;

    private final SharedPreferences prefs;
    private final File dir;

    private DataStore(Context context) {
        prefs = context.getSharedPreferences("DataStore", Context.MODE_PRIVATE);
        dir = new File(context.getFilesDir(), "DataStore");
        dir.mkdirs();
    }

    public static synchronized DataStore get(Context context) {
        if (instance == null) {
            instance = new DataStore(context);
        }
        return instance;
    }

    public String getAsString(String key) {
        return prefs.getString(key, null);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    /**
     * Removes the key's string and bitmap; true when either existed.
     */
    public boolean remove(String key) {
        boolean had = prefs.contains(key);
        prefs.edit().remove(key).apply();
        return bitmapFile(key).delete() || had;
    }

    private File bitmapFile(String key) {
        return new File(dir, String.valueOf(key.hashCode()));
    }

    /**
     * Writes the PNG beside its file and then renames it into place, so a reader never sees it half
     * written.
     */
    public void putBitmap(String key, Bitmap value) {
        File file = bitmapFile(key);
        File part = new File(dir, file.getName() + "." + Thread.currentThread().getId() + ".part");
        try (FileOutputStream out = new FileOutputStream(part)) {
            value.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        part.renameTo(file);
    }

    public Bitmap getAsBitmap(String key) {
        File f = bitmapFile(key);
        if (!f.exists()) {
            return null;
        }
        return BitmapFactory.decodeFile(f.getPath());
    }
}
