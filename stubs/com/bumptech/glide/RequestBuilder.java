// Stand-in for Glide's RequestBuilder: into(ImageView) fetches the URL over HttpURLConnection off the main thread,
// decodes it with BitmapFactory, applies the transformation and sets the bitmap on the main thread; a failed load
// leaves the view as it is. The URL goes through the same host setting as the HTTP stand-in (Request.target).
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.load.Transformation;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import com.github.kittinunf.fuel.core.Request;

public final class RequestBuilder {
    private final String url;
    private Transformation transformation;

    RequestBuilder(String url) {
        this.url = url;
    }

    public RequestBuilder transform(Transformation transformation) {
        this.transformation = transformation;
        return this;
    }

    /**
     * Unlike Glide, nothing is cached, and an earlier load into the same view is not cancelled.
     */
    public void into(ImageView view) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Bitmap bitmap = fetch();
            if (bitmap != null) {
                mainHandler.post(() -> view.setImageBitmap(bitmap));
            }
        }, "glide-load").start();
    }

    private Bitmap fetch() {
        try {
            HttpURLConnection connection = (HttpURLConnection) Request.target(url).openConnection();
            try (InputStream in = connection.getInputStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null && transformation != null) {
                    bitmap = transformation.transform(bitmap);
                }
                return bitmap;
            } finally {
                connection.disconnect();
            }
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
