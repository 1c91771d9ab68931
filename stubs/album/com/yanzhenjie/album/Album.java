/*
 * Stand-in for the Album 1.x image picker: com.yanzhenjie.album.Album.
 * Written from the app's caller (HuZhuActivity); only the members it uses.
 */
package com.yanzhenjie.album;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * album(activity)...start() opens the system image picker for a result; parseResult(data) turns
 * the picked images into file paths (content Uris are copied into the cache dir).
 * gallery(activity)...start() is the preview of already chosen images.
 */
public final class Album {

    private static Context appContext;

    private Album() {
    }

    public static AlbumWrapper album(Activity activity) {
        appContext = activity.getApplicationContext();
        return new AlbumWrapper(activity);
    }

    public static GalleryWrapper gallery(Activity activity) {
        appContext = activity.getApplicationContext();
        return new GalleryWrapper(activity);
    }

    /** Paths of the images in a picker result: file Uris and plain paths as they are, content Uris copied to files. */
    public static List<String> parseResult(Intent data) {
        List<String> paths = new ArrayList<>();
        if (data == null) return paths;
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) uris.add(clip.getItemAt(i).getUri());
            }
        }
        if (uris.isEmpty() && data.getData() != null) uris.add(data.getData());
        for (Uri uri : uris) {
            String path = toPath(uri);
            if (path != null) paths.add(path);
        }
        return paths;
    }

    private static String toPath(Uri uri) {
        String scheme = uri.getScheme();
        if (scheme == null) return uri.toString();
        if ("file".equals(scheme)) return uri.getPath();
        if (!"content".equals(scheme) || appContext == null) return null;
        // same Uri, same copy: parseResult may be called several times for one result
        File dir = new File(appContext.getCacheDir(), "album");
        File file = new File(dir, "pick-" + Integer.toHexString(uri.toString().hashCode()) + ".jpg");
        if (file.length() > 0) return file.getAbsolutePath();
        try (InputStream in = appContext.getContentResolver().openInputStream(uri)) {
            if (in == null) return null;
            dir.mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            Log.w("Album", "cannot read " + uri, e);
            file.delete();
            return null;
        }
    }

    /** Picker settings; start() opens the system picker for images. */
    public static final class AlbumWrapper {
        private final Activity activity;
        private int requestCode;
        private int selectCount = 1;

        AlbumWrapper(Activity activity) {
            this.activity = activity;
        }

        public AlbumWrapper requestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        /** The system picker keeps its own colours. */
        public AlbumWrapper toolBarColor(int color) {
            return this;
        }

        public AlbumWrapper statusBarColor(int color) {
            return this;
        }

        public AlbumWrapper selectCount(int count) {
            selectCount = count;
            return this;
        }

        /** The system picker lays out its own grid. */
        public AlbumWrapper columnCount(int count) {
            return this;
        }

        /** The system picker offers the camera where the device has one. */
        public AlbumWrapper camera(boolean camera) {
            return this;
        }

        public void start() {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, selectCount > 1);
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Preview settings. The callers name only a position, not the images, so start() has nothing
     * to show and opens no screen.
     */
    public static final class GalleryWrapper {
        private final Activity activity;
        private int currentPosition;

        GalleryWrapper(Activity activity) {
            this.activity = activity;
        }

        public GalleryWrapper requestCode(int requestCode) {
            return this;
        }

        public GalleryWrapper toolBarColor(int color) {
            return this;
        }

        public GalleryWrapper statusBarColor(int color) {
            return this;
        }

        public GalleryWrapper currentPosition(int position) {
            currentPosition = position;
            return this;
        }

        public GalleryWrapper checkFunction(boolean check) {
            return this;
        }

        public void start() {
            Log.i("Album", "preview of image " + currentPosition + " in " + activity.getLocalClassName() + ": no image list given");
        }
    }
}
