/*
 * Background image fetch that reuses MessageLoadTask.fetch, saves the raw bytes through
 * FavoritesStore.saveImage before decoding, and on the main thread sets the bitmap on the view it
 * was given. The listener runs after each completed attempt, whether or not it succeeded.
 * ImageAdapter starts one whenever getCachedBitmap misses, and a later bind of the same URL then
 * finds the stored bytes.
 */
package com.ellara.dilkidhadakan.Support;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import app.feed.core.task.MessageLoadTask;

import java.net.URL;

/**
 * Downloads an image, stores its bytes in FavoritesStore under its URL, shows it in the given view
 * and then tells the listener.
 */
public class ImageDownloadTask extends AsyncTask<Void, Void, Bitmap> {

    public interface OnRefreshListener {
        void onRefresh();
    }

    private final String url;
    private final ImageView imageView;
    private OnRefreshListener listener;

    public ImageDownloadTask(String url, ImageView imageView) {
        this.url = url;
        this.imageView = imageView;
    }

    public void setListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    protected Bitmap doInBackground(Void... params) {
        try {
            byte[] data = MessageLoadTask.fetch(new URL(url));
            // The bytes are stored before decoding, so they are kept even if they turn out not to
            // decode.
            FavoritesStore.getInstance().saveImage(url, data);
            return BitmapFactory.decodeByteArray(data, 0, data.length);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        // A failed download leaves the view as it was, for example cleared by ImageAdapter.
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
        if (listener != null) {
            listener.onRefresh();
        }
    }
}
