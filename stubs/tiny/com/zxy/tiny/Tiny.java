/*
 * Stand-in for the Tiny image compression library: com.zxy.tiny.Tiny.
 * Written from the app's callers; only the members they use.
 */
package com.zxy.tiny;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.zxy.tiny.callback.FileWithBitmapCallback;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Compresses an image (file path or Uri) on a worker thread: decoded with sampling so its longer
 * side is at most FileCompressOptions.maxSize, written as a JPEG into the app's cache dir, and
 * handed to the callback on the main thread.
 */
public final class Tiny {

    private static final Tiny INSTANCE = new Tiny();
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "tiny-compress");
        t.setDaemon(true);
        return t;
    });

    private Application application;

    private Tiny() {
    }

    public static Tiny getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
    }

    public Job source(String path) {
        return new Job(path, null);
    }

    public Job source(Uri uri) {
        return new Job(null, uri);
    }

    /** Compression settings: longest side in pixels and JPEG quality (0-100). */
    public static class FileCompressOptions {
        public int maxSize = 1280;
        public int quality = 76;

        public FileCompressOptions() {
        }
    }

    /** One compression: source, then asFile(), withOptions(), compress(callback). */
    public final class Job {
        private final String path;
        private final Uri uri;
        private FileCompressOptions options = new FileCompressOptions();

        Job(String path, Uri uri) {
            this.path = path;
            this.uri = uri;
        }

        public Job asFile() {
            return this;
        }

        public Job withOptions(FileCompressOptions options) {
            if (options != null) this.options = options;
            return this;
        }

        public void compress(final FileWithBitmapCallback callback) {
            final Handler main = new Handler(Looper.getMainLooper());
            WORKER.execute(() -> {
                Bitmap bitmap = null;
                String out = null;
                Throwable error = null;
                try {
                    File file = newOutFile();
                    bitmap = compressTo(file);
                    out = file.getAbsolutePath();
                } catch (Throwable t) {
                    error = t;
                }
                final boolean ok = error == null;
                final Bitmap b = bitmap;
                final String o = out;
                final Throwable e = error;
                main.post(() -> callback.callback(ok, b, o, e));
            });
        }

        private Bitmap compressTo(File outFile) throws IOException {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            decode(bounds);
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                throw new IOException("not an image: " + (path != null ? path : uri));
            }
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inSampleSize = 1;
            int longest = Math.max(bounds.outWidth, bounds.outHeight);
            while (longest / (opts.inSampleSize * 2) >= options.maxSize) {
                opts.inSampleSize *= 2;
            }
            Bitmap bitmap = decode(opts);
            if (bitmap == null) throw new IOException("cannot decode " + (path != null ? path : uri));
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            if (Math.max(w, h) > options.maxSize) {
                float scale = options.maxSize / (float) Math.max(w, h);
                Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(w * scale)),
                        Math.max(1, Math.round(h * scale)), true);
                if (scaled != bitmap) bitmap.recycle();
                bitmap = scaled;
            }
            try (OutputStream os = new FileOutputStream(outFile)) {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, options.quality, os)) {
                    throw new IOException("cannot write " + outFile);
                }
            }
            return bitmap;
        }

        private Bitmap decode(BitmapFactory.Options opts) throws IOException {
            if (path != null) {
                if (!new File(path).isFile()) throw new FileNotFoundException(path);
                return BitmapFactory.decodeFile(path, opts);
            }
            try (InputStream in = context().getContentResolver().openInputStream(uri)) {
                if (in == null) throw new IOException("cannot open " + uri);
                return BitmapFactory.decodeStream(in, null, opts);
            }
        }

        private File newOutFile() throws IOException {
            File dir = new File(context().getCacheDir(), "tiny");
            if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
            return new File(dir, "tiny-" + System.nanoTime() + ".jpg");
        }
    }

    /** The application given to init(), else the running one. */
    private Context context() {
        if (application != null) return application;
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Tiny.getInstance().init(Application) was not called", e);
        }
    }
}
