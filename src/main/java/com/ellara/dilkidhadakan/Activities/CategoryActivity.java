/*
 * Shows a paged list of messages for one category, one SMS category or one search text, chosen by
 * intent extras, and opens a tapped message in FullMessageActivity. onCreate starts the first
 * MessageLoadTask with id 0, and onMessagesLoaded receives each batch. The first non-empty batch
 * becomes the messages list and creates the adapter. When the adapter asks for more through load,
 * loadMessages starts the next task with the id it passes. An empty batch sets reachedEnd, which
 * stops further fetching. Native ads are requested in step with each batch, and a banner is loaded
 * only when the device is online.
 */
package com.ellara.dilkidhadakan.Activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.feed.ui.MessageAdapter;
import app.feed.model.Message;
import app.feed.core.task.MessageLoadTask;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.ellara.dilkidhadakan.Support.FavoritesStore;
import com.ellara.onlinehindisms.R;

import java.util.ArrayList;

public class CategoryActivity extends AppCompatActivity implements MessageLoadTask.LoadListener, MessageAdapter.LoadRequestListener {

    AdView adView;
    TextView loadingTextView;
    ProgressBar progressBar;
    private boolean isSearch;

    /**
     * Stays null until the first non-empty batch arrives, so adapter is also null before then.
     */
    ArrayList<Object> messages = null;
    String categoryName;
    /**
     * Set once an empty batch arrives; after that, load only clears the adapter's loading state
     * and never starts another task.
     */
    boolean reachedEnd = false;
    MessageAdapter adapter;
    MessageLoadTask loadTask;

    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView recyclerView;
    /**
     * Static so that adapter rows can reach the current screen's click handler without holding a
     * reference to the activity.
     */
    public static View.OnClickListener itemClickListener;

    int categoryId = 0;
    int currentPage = 1;
    int pageIndex = 1;
    /**
     * A non-zero value from the "smscategory" extra takes precedence over categoryId, but not over
     * search.
     */
    private int smsCategory = 0;

    /**
     * Issues one native ad request; CategoryNativeAdLoader and CategoryErrorAdListener receive the
     * result. Any exception while building the request is printed and the request is dropped.
     */
    final void loadNativeAds(){
        try {
            AdLoader.Builder adLoader = new AdLoader.Builder(this, getString(R.string.advance_native_sms));

            adLoader.forUnifiedNativeAd(new CategoryNativeAdLoader(this));
            adLoader.withAdListener(new CategoryErrorAdListener(this));
            adLoader.withNativeAdOptions(new com.google.android.gms.ads.formats.NativeAdOptions.Builder().build());
            adLoader.build().loadAd(new AdRequest.Builder().build());

        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Called by the adapter, which this activity registered as its LoadRequestListener, to ask for
     * the page that follows id. Any exception is swallowed, so a failed request leaves the list as
     * it was.
     */
    @Override
    public void load(long id, boolean refresh) {
        try {
            if (refresh)
                adapter.notifyDataSetChanged();

            if (!reachedEnd) {
                loadMessages(id);
            } else {
                // At the end of the list the adapter's loading flag is cleared so its loading row
                // stops showing.
                adapter.loading = false;
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e){
        }
    }

    @Override
    public void onMessagesLoaded(ArrayList<Object> newMessagesToAdd) {

        Log.e("e", "Got Response in Fragmant");

        try {

            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
                loadingTextView.setVisibility(View.GONE);
            }

            // The first non-empty batch is used as the list itself rather than copied. These items
            // are not passed to FavoritesStore; only later batches are.
            if (messages == null && newMessagesToAdd.size() != 0) {
                messages = newMessagesToAdd;
                adapter = new MessageAdapter(messages, this, 2,false);
                adapter.setListener(this);
                recyclerView.setAdapter(adapter);
            } else {
                // Later batches are appended one item at a time through addItem with the value 1.
                // Each item of a non-empty batch is cast to Message and cached in FavoritesStore.
                if (newMessagesToAdd != null) {
                    for (int index = 0; index < newMessagesToAdd.size(); index++) {
                        Object item = newMessagesToAdd.get(index);
                        adapter.addItem(1, item);
                    }
                    if (newMessagesToAdd.size() != 0) {
                        for (Object item : newMessagesToAdd) {
                            FavoritesStore.getInstance().cache((Message) item);
                        }
                    } else {
                        // An empty batch means the source has no more pages, so paging stops and
                        // the adapter hides its load-more control.
                        reachedEnd = true;
                        if (adapter != null) {
                            adapter.loadMoreHidden = true;
                        }
                    }
                } else {
                    if (adapter != null) {
                        adapter.loadMoreHidden = true;
                    }
                }
            }
            adapter.notifyDataSetChanged();

            // One native ad request is made for every index in the batch that is divisible by 7,
            // but only once the messages list holds at least seven entries. For example, a batch
            // of 15 items has indices 0, 7 and 14, so it makes three requests.
            for (int i=0; i < newMessagesToAdd.size(); i++){
                if (i % 7 == 0){
                        if (messages.size() >= 7){
                            loadNativeAds();
                        }
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Chooses the query in this order. Search uses mode 3 with categoryId and categoryName as the
     * text. Otherwise a non-zero smsCategory uses mode 0. Otherwise categoryId uses mode 1.
     * onCreate keeps the same order for the first page.
     */
    void loadMessages(long id) {
        try {
            Log.e("E", "Top Max Id " + id);

            if (isSearch) {
                loadTask = new MessageLoadTask(this, id, categoryId, 3, categoryName);
                loadTask.setLoadListener(this);
                loadTask.execute();
            } else if (smsCategory != 0){
                loadTask = new MessageLoadTask(this, id, smsCategory, 0, null);
                loadTask.setLoadListener(this);
                loadTask.execute();
            } else {
                loadTask = new MessageLoadTask(this, id, categoryId, 1, null);
                loadTask.setLoadListener(this);
                loadTask.execute();
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Shows the shared interstitial if one is ready, or starts loading one, and then closes the
     * screen.
     */
    @Override
    public void onBackPressed() {
        ApplicationLoader.showInterstitialAd();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_category);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.app_name);
        toolbar.setTitleTextColor(Color.WHITE);

        // Reads the extras "name", "isSearch" and "smscategory". When search is on, "name" is both
        // the title and the search text.
        categoryName = getIntent().getStringExtra("name");
        isSearch = getIntent().getBooleanExtra("isSearch",false);
        smsCategory = getIntent().getIntExtra("smscategory",0);
        if (categoryName != null) {
            getSupportActionBar().setTitle(categoryName);
        } else {
            getSupportActionBar().setTitle(R.string.app_name);
        }

        // Static, so each new CategoryActivity replaces the listener left by the previous one, and
        // the listener keeps a reference to this instance until onDestroy releases it.
        itemClickListener = new ItemClickListener(this);

        recyclerView = findViewById(R.id.categoryRyclerView);

        recyclerView.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Read after the listener and list are set up but before any load starts, because every
        // load path uses it.
        categoryId = getIntent().getIntExtra("CategoryId", 0);

        loadingTextView = findViewById(R.id.loadingTextView);
        progressBar = findViewById(R.id.progressBar);

        if (messages != null) {
            adapter = new MessageAdapter(messages, this, 2,false);
            adapter.setListener(this);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            // When offline, no task is started, the spinner and loading text are hidden, and a
            // toast tells the user to check the connection. The list then stays empty.
            if (ApplicationLoader.isNetworkAvailable()) {
                if (isSearch) {
                    loadTask = new MessageLoadTask(this, 0, categoryId, 3, categoryName);
                    loadTask.setLoadListener(this);
                    loadTask.execute();
                } else if (smsCategory != 0){
                    loadTask = new MessageLoadTask(this, 0, smsCategory, 0, null);
                    loadTask.setLoadListener(this);
                    loadTask.execute();
                } else {
                    loadTask = new MessageLoadTask(this, 0, categoryId, 1, null);
                    loadTask.setLoadListener(this);
                    loadTask.execute();
                }
                progressBar.setVisibility(View.VISIBLE);
                // Tints the indeterminate spinner red by multiplying its drawable with Color.RED.
                progressBar.getIndeterminateDrawable().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
            } else {
                progressBar.setVisibility(View.GONE);
                loadingTextView.setVisibility(View.GONE);
                Toast.makeText(this, "आपका इन्टरनेट कनेक्शन चेक कीजिये", Toast.LENGTH_LONG).show();
            }
        }

        // adView is assigned only when online, so it stays null offline; this is why onPause,
        // onResume and onDestroy check it for null first.
        if (ApplicationLoader.isNetworkAvailable()) {
            adView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            adView.setAdListener(new CategoryAdListener(this,adRequest));
        }
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        // The listener is cleared only if it still belongs to this instance. That way, a newer
        // CategoryActivity that has already replaced it keeps its own listener.
        if (itemClickListener instanceof ItemClickListener && ((ItemClickListener) itemClickListener).context == this) {
            itemClickListener = null;
        }
        super.onDestroy();
    }

    /**
     * Every menu item, including the up arrow, acts like Back here: it shows or loads the
     * interstitial and closes the screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        ApplicationLoader.showInterstitialAd();
        finish();

        return true;
    }

    @Override
    public void onPause() {
        // The banner is paused before super.onPause, and resumed after super.onResume, so the ad
        // only runs while the screen is active.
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

    // Opens the tapped message in the full message screen
    public class ItemClickListener implements View.OnClickListener {
        /**
         * The screen that created this listener, used both to start FullMessageActivity and, in
         * onDestroy, to check whose listener is still installed.
         */
        private final Context context;

        private ItemClickListener(Context context) {
            this.context = context;
        }

        private void openMessage(View v) {
            // The tapped row's layout position is used directly as an index into messages.
            int position = recyclerView.getChildLayoutPosition(v);
            // Guards against no position (-1) or one past the end of messages, in which case the
            // tap is ignored.
            if (position >= 0 && position < messages.size()) {

                Message message = (Message) messages.get(position);

                Log.e("E", "Home screen clieck position " + position);

                // Passes the message text, its id, the tapped position and the table name
                // "Messages" as extras.
                Intent intent = new Intent(context, FullMessageActivity.class);
                intent.putExtra("msg", message.getText());
                intent.putExtra("msgid", message.getId());
                intent.putExtra("position", position);
                intent.putExtra("tablename", "Messages");
                context.startActivity(intent);
            }
        }

        @Override
        public void onClick(View v) {
            openMessage(v);
        }

    }


}
