/*
 * Drives the Photos, MSG List and #Tags tabs and the category and image screens they open. Shared
 * helpers switch the pager, find a tab's list by its fragment class and tap a row by its label.
 * The tests cover tag search, paging until an empty page, which intent extra decides a category
 * screen's mode, offline toasts, image caching and native ad rows in the image grid. Each test
 * starts its own main screen.
 */
package com.ellara.dilkidhadakan.Activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.*;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.feed.model.Message;
import app.ui.fragments.CategoryFragment;
import app.ui.photos.PhotoFragment;

import com.ellara.dilkidhadakan.AppTestBase;
import com.ellara.dilkidhadakan.Support.FavoritesStore;
import com.ellara.dilkidhadakan.TopicCategory.TopicListFragment;
import com.ellara.onlinehindisms.R;
import com.google.android.gms.ads.formats.*;

import java.io.ByteArrayOutputStream;
import java.util.*;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class CategoryScreensTest extends AppTestBase {

    /**
     * Toast text expected whenever a tab or screen finds no connection; compared character for
     * character.
     */
    static final String OFFLINE = "आपका इन्टरनेट कनेक्शन चेक कीजिये";

    /** The list of tab n once it holds count rows (0: at once). */
    static RecyclerView tab(MainActivity main, int n, Class<?> type, int count) {
        // Switching the page lets the pager attach the tab's fragment, and idle runs the looper so
        // its view exists and its load starts.
        main.viewPager.setCurrentItem(n);
        idle();
        // The class must match exactly, so a subclass of the given type is skipped; several tabs'
        // fragments can be attached at once.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getClass() != type) continue;
            // A count of 0 returns the list without waiting for rows, which the offline test needs
            // because no rows ever arrive.
            return count == 0 ? f.getView().findViewById(R.id.traindingRecyclerView)
                    : list(f.getView(), R.id.traindingRecyclerView, count);
        }
        // Reached only when no attached fragment had exactly the given class after the switch.
        throw new AssertionError(type);
    }

    static String name(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.categoryNameTextView)).getText().toString();
    }

    /** Taps the row showing the name; returns the screen it opens. */
    static Intent tap(RecyclerView list, String name) {
        // There is no upper bound on p, so the name must be present in the list.
        int p = 0;
        while (!name(list, p).equals(name)) p++;
        row(list, p).performClick();
        // The row's click starts an activity, and its intent is returned for the caller to inspect
        // or launch.
        return nextStarted();
    }

    /**
     * Uses the window's decor view so that an activity's list is found the same way as a
     * fragment's.
     */
    static RecyclerView list(Activity a, int id, int count) {
        return list(a.getWindow().getDecorView(), id, count);
    }

    static Message msg(Object o) {
        return (Message) o;
    }

    @Test
    public void tagsTabListsBothCategoryKindsAndOpensASearch() throws Exception {
        // The #Tags tab must show six rows, covering both category kinds named in the test.
        RecyclerView tags = tab(startMain(), 6, CategoryFragment.class, 6);
        Set<String> names = new HashSet<>();
        for (int i = 0; i < 6; i++) names.add(name(tags, i));
        // Compared as a set, so the test does not depend on row order.
        assertEquals(Set.of("Love", "Friendship", "Good Morning", "Life", "मुस्कान", "चाय"), names);
        // A search-term tag must open with isSearch true and carry its name and CategoryId 6.
        Intent open = tap(tags, "चाय");
        assertTrue(open.getBooleanExtra("isSearch", false));
        assertEquals("चाय", open.getStringExtra("name"));
        assertEquals(6, open.getIntExtra("CategoryId", 0));
        CategoryActivity cat = launch(open);
        assertEquals("चाय", cat.getSupportActionBar().getTitle());
        list(cat, R.id.categoryRyclerView, 3);
        // A search screen must show only messages containing the term; three rows are awaited
        // first.
        for (Object m : cat.messages) assertTrue(msg(m).getText().contains("चाय"));
        cat.onBackPressed();
        assertTrue(cat.isFinishing());
    }

    @Test
    public void categoryScreenPagesToTheEndAndOpensTheTappedMessage() throws Exception {
        Intent open = tap(tab(startMain(), 6, CategoryFragment.class, 6), "Love");
        // Built through a controller so the test can pause, resume and destroy the screen later.
        ActivityController<CategoryActivity> screen = Robolectric.buildActivity(CategoryActivity.class, open).setup();
        CategoryActivity cat = screen.get();
        assertEquals("Love", cat.getSupportActionBar().getTitle());
        RecyclerView list = list(cat, R.id.categoryRyclerView, 12);
        row(list, 4); // 8 rows from the end: asks for the next page, which is empty
        // waitFor polls until the empty next page sets reachedEnd.
        waitFor(() -> cat.reachedEnd);
        assertEquals(12, cat.messages.size());
        // Row 12, one past the twelve messages, is the footer; it is hidden once the end is
        // reached.
        assertEquals(View.GONE, row(list, 12).getVisibility());
        // Tapping row 2 must pass the message text, its id and the row position to the
        // full-message screen.
        row(list, 2).performClick();
        Intent full = nextStarted();
        Message m = msg(cat.messages.get(2));
        assertEquals(m.getText(), full.getStringExtra("msg"));
        assertEquals(m.getId(), full.getLongExtra("msgid", 0));
        assertEquals(2, full.getIntExtra("position", 0));
        list.getAdapter().createViewHolder(list, 0).itemView.performClick(); // not laid out: no position
        // A holder not yet attached has no adapter position, so its click must start nothing.
        assertNull(nextStarted());
        // A pause and resume cycle runs before the Up button is checked.
        screen.pause().resume();
        shadowOf(cat).clickMenuItem(android.R.id.home);
        assertTrue(cat.isFinishing());
        screen.destroy();
    }

    @Test
    public void categoryModeFollowsTheExtrasInOrder() throws Exception {
        // sms category 1 (from the MSG List tab) wins over CategoryId 2
        Intent sms = tap(tab(startMain(), 4, TopicListFragment.class, 3), "#जोक्स").putExtra("CategoryId", 2);
        CategoryActivity cat = launch(sms);
        list(cat, R.id.categoryRyclerView, 20);
        assertEquals(1, msg(cat.messages.get(0)).getId()); // categoryId 2 would start at id 2
        // search wins over sms category
        cat = launch(sms.putExtra("isSearch", true).putExtra("name", "चाय"));
        list(cat, R.id.categoryRyclerView, 3);
        for (Object m : cat.messages) assertTrue(msg(m).getText().contains("चाय"));
    }

    @Test
    public void offlineTheTabsAndScreensShowTheToastAndLoadNothing() throws Exception {
        MainActivity main = startMain();
        // Both intents are collected while online; only launching them happens offline.
        Intent tag = tap(tab(main, 6, CategoryFragment.class, 6), "Love");
        Intent photo = tap(tab(main, 1, PhotoFragment.class, 4), "Love");
        goOffline();
        CategoryActivity cat = launch(tag);
        CategoryImageList img = launch(photo);
        // Each of the two screens shows the offline toast once.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(OFFLINE, ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, cat.progressBar.getVisibility());
        // No load task is created offline, and the progress bar is hidden.
        assertNull(cat.loadTask);
        assertNull(img.loadTask);
        // Clearing the toasts means the next check sees only the new main screen's toast.
        ShadowToast.reset();
        RecyclerView tags = tab(startMain(), 6, CategoryFragment.class, 0);
        // The sleep plus idle gives any background load time to finish; the adapter must still be
        // unset.
        Thread.sleep(500);
        idle();
        assertNull(tags.getAdapter());
        assertEquals(OFFLINE, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void photosTabOpensTheImagesOfACategoryAndPagesToTheEnd() throws Exception {
        Intent open = tap(tab(startMain(), 1, PhotoFragment.class, 4), "Friendship");
        // The Photos tab passes the title under "title", unlike the #Tags tab, which uses "name".
        assertEquals(2, open.getIntExtra("CategoryId", 0));
        assertEquals("Friendship", open.getStringExtra("title"));
        ActivityController<CategoryImageList> screen = Robolectric.buildActivity(CategoryImageList.class, open).setup();
        CategoryImageList img = screen.get();
        assertEquals("Friendship", img.getSupportActionBar().getTitle());
        RecyclerView list = list(img, R.id.card_recycler_view, 4);
        row(list, 3); // the last row asks for the page after id 8, which is empty
        waitFor(() -> img.allLoaded);
        // After the end is reached, a further onLoadMore call must not replace the load task.
        Object last = img.loadTask;
        img.onLoadMore(8, false);
        assertSame(last, img.loadTask);
        for (int i = 0; i < 4; i++) {
            // Copied into a final local so the lambda can capture it.
            int p = i;
            String url = msg(img.images.get(i)).getImageUrl();
            // Waits until each image is both in the store's bitmap cache and shown in its row.
            waitFor(() -> FavoritesStore.getInstance().getCachedBitmap(url) != null
                    && ((ImageView) row(list, p)).getDrawable() != null);
        }
        screen.pause().resume();
        shadowOf(img).clickMenuItem(android.R.id.home);
        assertTrue(img.isFinishing());
        screen.destroy();
    }

    @Test
    public void imageListShowsStoredImagesAndBindsNativeAdRows() throws Exception {
        Intent open = tap(tab(startMain(), 1, PhotoFragment.class, 4), "Love");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // Writes a 3x3 PNG under the first Love image's key before the screen opens.
        Bitmap.createBitmap(3, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        FavoritesStore.getInstance().saveImage("http://localhost:3789/img/love1.png", png.toByteArray());
        CategoryImageList img = launch(open);
        RecyclerView list = list(img, R.id.card_recycler_view, 4);
        // the stored 3x3 image, not the server's 40x40 one
        assertEquals(3, ((BitmapDrawable) ((ImageView) row(list, 0)).getDrawable()).getBitmap().getWidth());
        CategoryImageNativeAdLoader ads = new CategoryImageNativeAdLoader(img);
        // The ad stub returns only a headline; all other fields are null.
        UnifiedNativeAd ad = new UnifiedNativeAd() {
            public String getHeadline() { return "Ad"; }
            public String getBody() { return null; }
            public String getCallToAction() { return null; }
            public NativeAd.Image getIcon() { return null; }
            public String getPrice() { return null; }
            public String getStore() { return null; }
            public String getAdvertiser() { return null; }
            public Double getStarRating() { return null; }
        };
        ads.onUnifiedNativeAdLoaded(ad); // index 6 is past the 4 images: dropped
        assertEquals(4, img.images.size());
        // With pageIndex reset, the next ad lands at index 0, inside the image list.
        img.pageIndex = 0;
        ads.onUnifiedNativeAdLoaded(ad);
        // Row 0 is now an ad view, bound with the stub's headline.
        UnifiedNativeAdView adRow = (UnifiedNativeAdView) row(list, 0);
        assertEquals("Ad", ((TextView) adRow.getHeadlineView()).getText().toString());
        img.onBackPressed();
        assertTrue(img.isFinishing());
    }
}
