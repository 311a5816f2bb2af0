/*
 * Exercises the Live tab's list: rendering and caching of the first page, paging by the footer
 * button and by scrolling near the end, swipe refresh, and the offline fallbacks to cached and
 * then bundled messages. Row counts include one footer row after the messages, so a 20-message
 * page shows as 21 rows.
 */
package com.ellara.dilkidhadakan.Activities;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.feed.model.Message;
import app.feed.ui.MessageAdapter;

import com.ellara.dilkidhadakan.AppTestBase;
import com.ellara.dilkidhadakan.Support.FavoritesStore;
import com.ellara.onlinehindisms.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LiveFeedTest extends AppTestBase {

    static RecyclerView feed(MainActivity main, int count) {
        return list(main.liveFragment.getView(), R.id.homeRyclerView, count);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Clicks the row and returns the msgid extra of the screen it opened, or -1 when the extra is
     * absent.
     */
    static long openedId(View row) {
        row.performClick();
        return nextStarted().getLongExtra("msgid", -1);
    }

    @Test
    public void firstPageShowsTextImageAndLabelCachesItAndAdsAddNoRows() {
        // 21 rows: the first page's 20 messages plus the footer.
        RecyclerView l = feed(startMain(), 21);
        View text = row(l, 1);
        assertEquals("सच्चा दोस्त वही है जो मुश्किल में साथ दे।", text(text, R.id.messageTextView));
        assertEquals("#जोक्स", text(text, R.id.hashTagTextView));
        assertEquals(GONE, text.findViewById(R.id.imagedownloadbutton).getVisibility());
        // Row 6 holds an image message: the download button is shown and the text view is hidden.
        View image = row(l, 6);
        assertEquals(VISIBLE, image.findViewById(R.id.imagedownloadbutton).getVisibility());
        assertEquals(GONE, image.findViewById(R.id.messageTextView).getVisibility());
        idle();
        // After the looper has run, the count is still 21, so loaded ads insert no rows.
        assertEquals(21, l.getAdapter().getItemCount());
        // The first page is cached under start id 0; nothing is liked yet.
        assertEquals(20, FavoritesStore.getInstance().getMessagesByStartId(0).size());
        assertEquals(0, FavoritesStore.getInstance().getFavorites().size());
    }

    @Test
    public void footerAndRowEightFromTheEndPageUntilAnEmptyPage() {
        MainActivity main = startMain();
        RecyclerView l = feed(main, 21);
        // Row 20 is the footer button that asks for the next page.
        Button more = (Button) row(l, 20);
        assertEquals(VISIBLE, more.getVisibility());
        assertEquals("और मेसेज लोड करें", more.getText().toString());
        more.performClick();
        // lay the list out without running the looper, so the page cannot land first
        l.measure(View.MeasureSpec.makeMeasureSpec(l.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(l.getHeight(), View.MeasureSpec.EXACTLY));
        l.layout(l.getLeft(), l.getTop(), l.getRight(), l.getBottom());
        // Before the page lands, the footer shows its loading text.
        assertEquals("लोड हो रहा है...",
                ((Button) l.findViewHolderForAdapterPosition(20).itemView).getText().toString());
        // 41 rows means 40 messages plus the footer, so row 20 now holds message 21.
        feed(main, 41);
        assertEquals(21, openedId(row(l, 20)));
        // With 41 rows the last message is at 39, so row 32 is 8 from the end and requests the
        // third page.
        row(l, 32);
        // 47 rows: the third page added 6 messages, ending at id 46.
        feed(main, 47);
        assertEquals(46, openedId(row(l, 45)));
        // Row 38 is 8 from the end of 46 messages and requests a page after id 46, which is empty.
        row(l, 38);
        waitFor(() -> ((MessageAdapter) l.getAdapter()).loadMoreHidden);
        assertEquals(GONE, row(l, 46).getVisibility());
        assertEquals(47, l.getAdapter().getItemCount());
        // Only the 46 messages are cached, with no duplicates from the repeated requests.
        assertEquals(46, FavoritesStore.getInstance().getCachedMessages().size());
    }

    @Test
    public void swipeRefreshPutsTheFirstPageInPlaceOfTheList() {
        MainActivity main = startMain();
        RecyclerView l = feed(main, 21);
        // Row 12 is 8 from the end of the first page, so a second page is loaded before the
        // refresh.
        row(l, 12);
        feed(main, 41);
        RecyclerView.Adapter<?> old = l.getAdapter();
        // The refresh must replace the adapter with one holding only the first page again.
        main.liveFragment.onRefresh();
        waitFor(() -> l.getAdapter() != old);
        assertEquals(21, l.getAdapter().getItemCount());
        assertEquals(1, openedId(row(l, 0)));
    }

    static Message message(long id, int category) {
        // A minimal text message with type 1, cached below without a server.
        Message m = new Message();
        m.setId(id);
        m.setText("m" + id);
        m.setCategory(category);
        m.setType(1);
        return m;
    }

    @Test
    public void offlineShowsEachCachedMessageOnceWithoutFooterUnderTen() {
        FavoritesStore store = FavoritesStore.getInstance();
        store.cache(message(5, 16));
        // Message 5 is cached once before and once after the start id changes, so the offline list
        // must still show it only once.
        store.setStartId(3);
        store.cache(message(5, 16));
        store.cache(message(2, 3));
        goOffline();
        // 3 rows: the two distinct cached messages plus a footer.
        RecyclerView l = feed(startMain(), 3);
        assertEquals("आपका इन्टरनेट कनेक्शन चेक कीजिये", ShadowToast.getTextOfLatestToast());
        assertEquals("#शायरी", text(row(l, 0), R.id.hashTagTextView));
        assertEquals("m5", text(row(l, 1), R.id.messageTextView));
        assertEquals("#स्टेटस", text(row(l, 1), R.id.hashTagTextView));
        // With fewer than ten messages, the footer row is hidden.
        assertEquals(GONE, row(l, 2).getVisibility());
        assertEquals(3, l.getAdapter().getItemCount());
    }

    @Test
    public void offlineWithNothingCachedShowsTheBundledMessages() {
        // Offline with an empty cache, the list falls back to the messages bundled with the app.
        goOffline();
        MainActivity main = startMain();
        // 9 rows: eight bundled messages plus the footer.
        RecyclerView l = feed(main, 9);
        View first = row(l, 0);
        assertEquals("हर सुबह एक नई शुरुआत है, मुस्कुराकर दिन की शुरुआत करो।",
                text(first, R.id.messageTextView));
        // Bundled messages carry a fixed label rather than a category tag.
        assertEquals("#सभी", text(first, R.id.hashTagTextView));
        assertEquals("आपका आज का दिन हँसी-खुशी से बीते, यही दुआ है।", text(row(l, 7), R.id.messageTextView));
        // Offline is only ConnectivityManager's word here: row 0 is 8 from the end, so the list
        // asks the still-running stub server for the page after id 0; let it land.
        feed(main, 29);
    }
}
