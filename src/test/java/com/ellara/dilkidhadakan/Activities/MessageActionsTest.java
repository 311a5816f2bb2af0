/*
 * Tests per-message actions (like, direct share to a fixed package, chooser share and image
 * download), on both Live rows and FullMessageActivity, and how that screen picks its message from
 * the intent extras. The feed and opened fields keep the Live list and the last intent within one
 * test, so repeated opens reuse the list and launching opened again reopens the same message.
 */
package com.ellara.dilkidhadakan.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellara.dilkidhadakan.AppTestBase;
import com.ellara.dilkidhadakan.Support.FavoritesStore;
import com.ellara.onlinehindisms.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MessageActionsTest extends AppTestBase {
    static final String IMG = "http://localhost:3789/img/msg1.png"; // message 7, feed row 6
    RecyclerView feed;
    Intent opened;

    /**
     * Starts the main screen and keeps its Live list; 8 rows are enough to reach row 6.
     */
    RecyclerView feed() {
        return feed = list(startMain().liveFragment.getView(), R.id.homeRyclerView, 8);
    }

    /**
     * The first call starts the main screen; the intent is kept in opened so the test can launch
     * it again or vary its extras.
     */
    FullMessageActivity open(int position) throws Exception {
        row(feed == null ? feed() : feed, position).performClick();
        return launch(opened = nextStarted());
    }

    static View v(Activity a) {
        return a.getWindow().getDecorView();
    }

    /**
     * Idles after the click so posted work has run before any assertion; returns the root for
     * chaining.
     */
    static View click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
        return root;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static int shown(View root, int id) {
        return root.findViewById(id).getVisibility();
    }

    static int icon(View root) {
        // Reports the drawable resource id the like icon was created from, for comparison with
        // liked_msg or like_icon.
        return shadowOf(((ImageView) root.findViewById(R.id.likeMessageButton2)).getDrawable()).getCreatedFromResId();
    }

    static int imageWidth(View root) {
        return ((BitmapDrawable) ((ImageView) root.findViewById(R.id.backImageView)).getDrawable()).getBitmap().getWidth();
    }

    /**
     * Direct shares name a fixed package; general shares arrive wrapped in a chooser and are
     * unwrapped first.
     */
    static void assertShared(String text, boolean whatsApp) {
        Intent sent = nextStarted();
        if (!whatsApp) {
            assertEquals(Intent.ACTION_CHOOSER, sent.getAction());
            sent = sent.getParcelableExtra(Intent.EXTRA_INTENT);
        }
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals(whatsApp ? "com.whatsapp" : null, sent.getPackage());
        // The shared text must be the message followed by the app's share suffix.
        assertEquals(text + ApplicationLoader.shareMessage, sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rowLikeSavesAndShowsLiked() {
        click(row(feed(), 0), R.id.likeMessageButton);
        assertEquals("message saved successfully", ShadowToast.getTextOfLatestToast());
        // Liking row 0 records one like for message 1 and changes only that row's icon.
        assertEquals(1, FavoritesStore.getInstance().getLikeCount(1));
        assertEquals(R.drawable.liked_msg, icon(row(feed, 0)));
        assertEquals(R.drawable.like_icon, icon(row(feed, 1)));
    }

    /** The share is the second share click, which first asks for the (never ready) interstitial. */
    @Test
    public void rowWhatsAppAndShareSendText() {
        View row = row(feed(), 1);
        click(row, R.id.whatsMessageButton);
        assertShared(text(row, R.id.messageTextView), true);
        click(row, R.id.shareMessageButton);
        assertShared(text(row, R.id.messageTextView), false);
    }

    @Test
    public void rowDownloadStoresAndShowsImage() {
        click(row(feed(), 6), R.id.imagedownloadbutton);
        // a rebind before the image is stored shows the button again; wait for one after it
        waitFor(() -> shown(row(feed, 6), R.id.progrssBar) == View.GONE
                && shown(row(feed, 6), R.id.imagedownloadbutton) == View.GONE);
        // The row shows the downloaded image, which is 40 pixels wide, and the bitmap is cached
        // under its URL.
        assertEquals(40, imageWidth(row(feed, 6)));
        assertNotNull(FavoritesStore.getInstance().getCachedBitmap(IMG));
    }

    @Test
    public void tapRowOpensFullMessage() {
        row(feed(), 2).performClick();
        Intent intent = nextStarted();
        assertEquals(FullMessageActivity.class.getName(), intent.getComponent().getClassName());
        // Row 2 holds message 3; the intent also carries the row position and the table name.
        assertEquals(3, intent.getLongExtra("msgid", 0));
        assertEquals(2, intent.getIntExtra("position", 0));
        assertEquals("Messages", intent.getStringExtra("tablename"));
    }

    @Test
    public void fullShowsTextOrImageMessage() throws Exception {
        View text = v(open(0));
        assertEquals(text(row(feed, 0), R.id.messageTextView), text(text, R.id.messageTextView));
        // A text message shows its text with the background image view, and no download button.
        assertEquals(View.VISIBLE, shown(text, R.id.backImageView2));
        assertEquals(View.GONE, shown(text, R.id.imagedownloadbutton));
        View image = v(open(6));
        // An image message hides the text view and offers the download button.
        assertEquals(View.GONE, shown(image, R.id.messageTextView));
        assertEquals(View.VISIBLE, shown(image, R.id.imagedownloadbutton));
    }

    /** The screen sets its like icon only in onCreate, so it shows liked from the next opening. */
    @Test
    public void fullLikeSavesAndShowsLikedOnNextOpening() throws Exception {
        click(v(open(0)), R.id.likeMessageButton);
        assertEquals("message saved successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(1, FavoritesStore.getInstance().getLikeCount(1));
        assertEquals(R.drawable.liked_msg, icon(v(launch(opened))));
    }

    @Test
    public void fullWhatsAppAndShareSendText() throws Exception {
        FullMessageActivity full = open(0);
        click(v(full), R.id.whatsMessageButton);
        // Both shares use the screen's message text, not the row's.
        assertShared(full.message.getText(), true);
        click(v(full), R.id.shareMessageButton);
        assertShared(full.message.getText(), false);
    }

    @Test
    public void fullDownloadStoresImageAndHidesButton() throws Exception {
        View full = click(v(open(6)), R.id.imagedownloadbutton);
        // Polls until the button is hidden, which happens once the image is stored.
        waitFor(() -> shown(full, R.id.imagedownloadbutton) == View.GONE);
        assertEquals(40, imageWidth(full));
        assertNotNull(FavoritesStore.getInstance().getCachedBitmap(IMG));
        // A fresh opening finds the stored image and starts with the button already hidden.
        assertEquals(View.GONE, shown(v(launch(opened)), R.id.imagedownloadbutton));
    }

    @Test
    public void fullFallsBackToAssetMessageAndTakesMsgExtra() throws Exception {
        goOffline();
        View full = v(open(3)); // the asset rows carry id 0, which the store lacks
        assertEquals(text(row(feed, 3), R.id.messageTextView), text(full, R.id.messageTextView));
        // A position past the end falls back to the text of row 0's message.
        FullMessageActivity past = launch(new Intent(opened).putExtra("position", 99));
        assertEquals(text(row(feed, 0), R.id.messageTextView), past.message.getText());
        // A msg extra replaces the message text and leaves the category tag empty.
        View custom = v(launch(new Intent(opened).putExtra("msg", "x")));
        assertEquals("x", text(custom, R.id.messageTextView));
        assertEquals("", text(custom, R.id.hashTagTextView));
    }

    @Test
    public void backAndUpCloseFullMessage() throws Exception {
        FullMessageActivity full = open(0);
        // Back must finish the screen; Up is checked on a fresh launch of the same intent.
        full.onBackPressed();
        assertTrue(full.isFinishing());
        full = launch(opened);
        shadowOf(full).clickMenuItem(android.R.id.home);
        assertTrue(full.isFinishing());
    }
}
