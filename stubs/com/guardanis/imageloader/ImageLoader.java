// Stand-in for the guardanis ImageLoader library (not served by Maven Central): its file cache only.
package com.guardanis.imageloader;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * A process-wide singleton whose only feature is a file cache in the app's cache folder. Each file
 * is named from the URL's hash and length. download writes to a .part file and renames it on
 * success, so c finds a file only once it is complete; a non-200 reply throws.
 */
public class ImageLoader {
    private static ImageLoader instance;
    private final FileCache fileCache;

    private ImageLoader(Context context) {
        fileCache = new FileCache(new File(context.getCacheDir(), "imageloader"));
    }

    public static synchronized ImageLoader a(Context context) {
        if (instance == null) {
            instance = new ImageLoader(context);
        }
        return instance;
    }

    public FileCache b() {
        return fileCache;
    }

    /**
     * Downloaded files, one per URL.
     */
    public static class FileCache {
        private final File directory;

        FileCache(File directory) {
            this.directory = directory;
        }

        /** The cached file of the URL, or null when it is not cached. */
        public File c(String url) {
            File file = fileFor(url);
            return file.exists() ? file : null;
        }

        private File fileFor(String url) {
            return new File(directory, Integer.toHexString(url.hashCode()) + "_" + url.length());
        }

        File download(String url) throws IOException {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                if (connection.getResponseCode() != 200)
                    throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
                directory.mkdirs();
                File file = fileFor(url);
                File part = new File(directory, file.getName() + ".part");
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; )
                        out.write(buffer, 0, n);
                }
                if (!part.renameTo(file))
                    throw new IOException("cannot cache " + url);
                return file;
            } finally {
                connection.disconnect();
            }
        }
    }
}
