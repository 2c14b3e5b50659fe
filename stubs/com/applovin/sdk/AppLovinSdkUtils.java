// Stand-in for the AppLovin SDK, an ad service that is not rebuilt here.
package com.applovin.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

public class AppLovinSdkUtils {

    /** Fills the image view with the image at the URI, downloaded off the main thread. */
    public static void a(final ImageView imageView, final Uri uri, final int maxSize) {
        new Thread(() -> {
            try (InputStream in = new URL(uri.toString()).openStream()) {
                final Bitmap bitmap = BitmapFactory.decodeStream(in);
                new Handler(Looper.getMainLooper()).post(() -> imageView.setImageBitmap(bitmap));
            } catch (Exception e) {
                android.util.Log.d("AppLovinSdkUtils", "image failed: " + uri + " " + e);
            }
        }).start();
    }

    /** Pixels of the given density-independent size. */
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
