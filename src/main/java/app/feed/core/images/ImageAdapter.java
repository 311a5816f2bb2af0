/*
 * Feeds a RecyclerView from one caller-owned list that holds Message objects and UnifiedNativeAd
 * entries side by side. getItemViewType picks a row kind from each entry's class,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder either binds an ad through
 * MessageAdapter.bindNativeAd or shows a message's picture. A picture comes from the
 * FavoritesStore cache when present; otherwise the view is cleared and an ImageDownloadTask
 * fetches, stores and shows it. addItem and insertNativeAd change the list in place without
 * calling a notify method, so the caller notifies the adapter afterwards.
 */
package app.feed.core.images;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.feed.ad.AdViewHolder;
import app.feed.model.Message;
import app.feed.ui.MessageAdapter;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.ellara.dilkidhadakan.Support.FavoritesStore;
import com.ellara.dilkidhadakan.Support.ImageDownloadTask;
import com.ellara.onlinehindisms.R;

import java.util.ArrayList;

/**
 * images mixes image messages and UnifiedNativeAd entries. Each image is shown from the store, or
 * fetched and stored first. Binding the last row asks the listener once for the page after it.
 */
public class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Paging callbacks; only onLoadMore is called here, with the id of the last message bound and
     * refresh false.
     */
    public interface ImageLoadRequestListener {
        void onLoadCompleted(long id, boolean refresh);
        void onLoadMore(long id, boolean refresh);
    }

    /**
     * View type codes: 1 marks an ad row, 0 any other entry.
     */
    private final int imageViewType = 0;
    private final int adViewType = 1;
    Context context;
    ArrayList<Object> images;
    ImageLoadRequestListener listener;
    /**
     * Id of the last message that triggered onLoadMore, or -1 before any request, so binding the
     * same last row again does not ask twice.
     */
    private long requestedId = -1;

    public ImageAdapter(Context context, ArrayList<Object> images) {
        this.context = context;
        this.images = images;
    }

    public void setListener(ImageLoadRequestListener listener) {
        this.listener = listener;
    }

    /**
     * Index 1 means append, as in MessageAdapter.addItem.
     */
    public void addItem(int index, Object object) {
        if (index == 1)
            images.add(object);
        else
            images.add(index, object);
    }

    public void insertNativeAd(int index, UnifiedNativeAd nativeAd) {
        images.add(index, nativeAd);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only a UnifiedNativeAd counts as an ad; every other entry is treated as a Message and
        // cast in onBindViewHolder.
        return images.get(position) instanceof UnifiedNativeAd ? adViewType : imageViewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == adViewType) {
            return new AdViewHolder(inflater.inflate(R.layout.ad_unified, parent, false));
        }
        return new ImageViewHolder(inflater.inflate(R.layout.image_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object obj = images.get(position);
        if (holder instanceof AdViewHolder) {
            MessageAdapter.bindNativeAd((UnifiedNativeAd) obj, ((AdViewHolder) holder).getAdView());
            return;
        }
        Message message = (Message) obj;
        ImageView imageView = ((ImageViewHolder) holder).image;
        // getCachedBitmap returns null for a null URL as well as for a miss, so both paths start a
        // download.
        Bitmap bitmap = FavoritesStore.getInstance().getCachedBitmap(message.getImageUrl());
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else {
            // Clearing first stops a recycled view from showing the previous row's picture while
            // the download runs.
            imageView.setImageDrawable(null);
            new ImageDownloadTask(message.getImageUrl(), imageView).execute();
        }
        // Native ads are only inserted before the last entry, so the last one is a message.
        if (listener != null && position == images.size() - 1 && message.getId() != requestedId) {
            // Example: with 20 entries, binding position 19 whose message id is 40 stores 40 and
            // asks for the page after 40; binding that row again asks nothing until a new last row
            // appears.
            requestedId = message.getId();
            listener.onLoadMore(message.getId(), false);
        }
    }

    static class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        ImageViewHolder(View v) {
            super(v);
            image = v.findViewById(R.id.image);
        }
    }
}
