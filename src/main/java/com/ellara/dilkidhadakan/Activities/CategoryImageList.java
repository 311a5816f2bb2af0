/*
 * Shows a paged list of images for the category named by the "CategoryId" extra, using
 * ImageAdapter over the images list. onCreate builds the adapter first and then starts a mode 4
 * MessageLoadTask with id 0. onMessagesLoaded appends each batch through the adapter and requests
 * native ads along the way. When the adapter asks for more, onLoadMore fetches the next page until
 * an empty batch sets allLoaded. Like CategoryActivity, it loads a banner only when online and
 * shows the shared interstitial when the user leaves.
 */
package com.ellara.dilkidhadakan.Activities;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.feed.core.images.ImageAdapter;
import app.feed.core.task.MessageLoadTask;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.ellara.onlinehindisms.R;

import java.util.ArrayList;

public class CategoryImageList extends AppCompatActivity implements MessageLoadTask.LoadListener, ImageAdapter.ImageLoadRequestListener {

    RecyclerView recyclerView;
    ImageAdapter adapter;
    /**
     * Becomes true after the first empty batch; onLoadMore checks it and then starts no more
     * tasks.
     */
    boolean allLoaded = false;
    /**
     * Created empty and handed to the adapter in onCreate, so it is the adapter's backing list
     * from the start.
     */
    ArrayList<Object> images = new ArrayList<>();

    MessageLoadTask loadTask;
    TextView loadingTextView;
    ProgressBar progressBar;

    AdView adView;

    int page = 1;
    int pageIndex = 1;
    int categoryId = 1;

    /**
     * Sends one native ad request, with results going to CategoryImageNativeAdLoader and
     * CategoryImageErrorAdListener. Exceptions are printed and the request is skipped.
     */
    final void loadNativeAds(){
        try {
            AdLoader.Builder adLoader = new AdLoader.Builder(this, getString(R.string.advance_native_sms));

            adLoader.forUnifiedNativeAd(new CategoryImageNativeAdLoader(this));
            adLoader.withAdListener(new CategoryImageErrorAdListener(this));
            adLoader.withNativeAdOptions(new com.google.android.gms.ads.formats.NativeAdOptions.Builder().build());
            adLoader.build().loadAd(new AdRequest.Builder().build());

        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadCompleted(long id, boolean refresh) {
    }

    /**
     * Called through the adapter's ImageLoadRequestListener with the id to continue from. Each
     * call starts a separate task, so calls that overlap can start several fetches.
     */
    @Override
    public void onLoadMore(long id, boolean refresh) {

        if (!allLoaded) {
            loadTask = new MessageLoadTask(this, id, categoryId, 4,null);
            loadTask.setLoadListener(this);
            loadTask.execute();
        }
    }

    @Override
    public void onMessagesLoaded(ArrayList<Object> newItems) {

        try {
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
                loadingTextView.setVisibility(View.GONE);
            }
            int index,i;

            if (images == null){
                pageIndex = 1;
                for (index = 0; index < newItems.size(); index++){
                    Object item = newItems.get(index);
                    adapter.addItem(1, item);

                    if (index % 6 == 0){
                        if (images.size() >= 6){
                            loadNativeAds();
                        }
                    }
                }
            } else {
                // Each new item goes through addItem with the value 1. At every index divisible by
                // 6, a native ad is requested if images already holds at least six entries. For
                // example, a batch of 10 items checks at indices 0 and 6, which gives at most two
                // requests.
                for (i = 0; i < newItems.size(); i++) {
                    Object item = newItems.get(i);
                    adapter.addItem(1, item);
                    if (i % 6 == 0){
                        if (images.size() >= 6){
                            loadNativeAds();
                        }
                    }
                }

                // An empty batch marks the end of the category, so no later onLoadMore call
                // fetches again.
                if (newItems != null && newItems.size() == 0) {
                    allLoaded = true;
                }
            }
            adapter.notifyDataSetChanged();
        } catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override
    public void onBackPressed() {
        ApplicationLoader.showInterstitialAd();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_image_list);

        recyclerView = findViewById(R.id.card_recycler_view);

        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        loadingTextView = findViewById(R.id.loadingTextView);
        progressBar = findViewById(R.id.progressBar);

        // Falls back to category 1 when the extra is absent, which matches the field's default.
        categoryId = getIntent().getIntExtra("CategoryId", 1);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        String categoryName = getIntent().getStringExtra("title");
        if (categoryName != null) {
            getSupportActionBar().setTitle(categoryName);
        } else {
            getSupportActionBar().setTitle(R.string.app_name);
        }
        toolbar.setTitleTextColor(Color.WHITE);

        // The adapter is built before the first task starts, so onMessagesLoaded always has an
        // adapter to add items to.
        adapter = new ImageAdapter(this, images);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);

        // Offline, no fetch starts: the spinner and loading text are hidden and a toast asks the
        // user to check the connection.
        if (ApplicationLoader.isNetworkAvailable()) {
            loadTask = new MessageLoadTask(this, 0, categoryId, 4,null);
            loadTask.setLoadListener(this);
            loadTask.execute();
            progressBar.setVisibility(View.VISIBLE);
            progressBar.getIndeterminateDrawable().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);

        } else {
            progressBar.setVisibility(View.GONE);
            loadingTextView.setVisibility(View.GONE);
            Toast.makeText(this, "आपका इन्टरनेट कनेक्शन चेक कीजिये", Toast.LENGTH_LONG).show();
        }

        recyclerView.setAdapter(adapter);

        // As in CategoryActivity, adView is set only when online, which is why the lifecycle
        // methods check it for null.
        if (ApplicationLoader.isNetworkAvailable()) {
            adView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            adView.setAdListener(new CategoryImageAdListener(this,adRequest));
        }
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Any menu item, including the up arrow, shows or loads the shared interstitial and then
     * closes the screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        ApplicationLoader.showInterstitialAd();
        finish();

        return true;
    }

    @Override
    public void onPause() {
        if (adView != null){
            adView.pause();
        }
        super.onPause();
        ApplicationLoader.markPaused();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
        ApplicationLoader.markResumed();
    }
}
