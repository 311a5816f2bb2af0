/*
 * Covers the main screen's drawer and options menu, the Home, Videos, MSG List and Topics tabs,
 * the exit dialog and the foreground flag. Drawer items that load a start id show a wait dialog
 * and switch the pager back to Live; offline, they show a toast and list what is cached under that
 * start id. Store links and other implicit intents are compared as an action plus a data string,
 * in the form built by started.
 */
package com.ellara.dilkidhadakan.Activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.view.*;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.feed.model.Message;
import app.ui.fragments.HomeTabFragment;

import com.ellara.dilkidhadakan.AppTestBase;
import com.ellara.dilkidhadakan.Support.FavoritesStore;
import com.ellara.dilkidhadakan.TopicCategory.*;
import com.ellara.dilkidhadakan.VideoFragment.VideoListFragment;
import com.ellara.onlinehindisms.R;
import com.google.android.material.navigation.NavigationView;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

public class MainScreenTest extends AppTestBase {
    /**
     * Prefix of a view intent to the store, in the action-space-data form that started returns.
     */
    static final String STORE = "android.intent.action.VIEW https://play.google.com/store/";
    /**
     * The store listing opened by rate-us and by the exit dialog's Yes button.
     */
    static final String RATE = STORE + "apps/details?id=com.ellara.onlinehindisms";
    static final String OFFLINE = "आपका इन्टरनेट कनेक्शन चेक कीजिये";

    static RecyclerView live(MainActivity main, int rows) {
        return list(main.liveFragment.getView(), R.id.homeRyclerView, rows);
    }

    /** Shows tab n as a settled pager does; returns its list (once it holds rows, if rows >= 0). */
    static RecyclerView tab(MainActivity main, int n, Class<?> type, int rows) {
        // A non-smooth switch shows the page as a settled pager would.
        main.viewPager.setCurrentItem(n, false);
        idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getClass() == type) {
                // A negative rows value returns the list without waiting, for the offline case
                // where it never fills.
                return rows < 0 ? f.getView().findViewById(R.id.traindingRecyclerView)
                        : list(f.getView(), R.id.traindingRecyclerView, rows);
            }
        }
        // Returns null, not an error, when no attached fragment has exactly that class.
        return null;
    }

    /** Picks a drawer item and lets the drawer settle: it must be closed. */
    static void drawer(MainActivity main, int id) {
        // Opening without animation lets the menu action run against an open drawer.
        main.drawerLayout.openDrawer(Gravity.START, false);
        ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(id, 0);
        // Eight rounds of looper and computeScroll let the close animation advance before the
        // closed check.
        for (int i = 0; i < 8; i++) {
            idle();
            main.drawerLayout.computeScroll();
        }
        assertFalse(main.drawerLayout.isDrawerOpen(Gravity.START));
    }

    static String started() {
        Intent it = nextStarted();
        // Explicit intents are named by class; implicit ones by action and data string, such as a
        // store link.
        return it.getComponent() != null ? it.getComponent().getClassName() : it.getAction() + " " + it.getDataString();
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    static void waitDialogGone() {
        // The latest dialog must be the wait dialog; the test then polls until it is dismissed.
        ProgressDialog wait = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("please wait...", shadowOf(wait).getMessage().toString());
        waitFor(() -> !wait.isShowing());
    }

    @Test
    public void drawerLoadsStartIdsOnlineBehindAWaitDialog() {
        MainActivity main = startMain();
        live(main, 20);
        // Each pair is a drawer item and the start id whose messages it loads.
        for (int[] item : new int[][] {{R.id.shayari, 3}, {R.id.joke, 1}, {R.id.status, 16}}) {
            // Moving to tab 3 first shows that the drawer item itself switches the pager back to
            // Live.
            main.viewPager.setCurrentItem(3, false);
            drawer(main, item[0]);
            waitDialogGone();
            assertEquals(0, main.viewPager.getCurrentItem());
            // The first message cached under the start id must have that category and appear as
            // Live row 0.
            Message first = (Message) FavoritesStore.getInstance().getMessagesByStartId(item[1]).get(0);
            assertEquals(item[1], first.getCategory());
            assertEquals(first.getText(), text(row(live(main, 1), 0).findViewById(R.id.messageTextView)));
        }
    }

    @Test
    public void drawerOfflineShowsToastThenMessagesCachedUnderTheStartId() {
        MainActivity main = startMain();
        live(main, 20);
        drawer(main, R.id.shayari);
        waitDialogGone();
        goOffline();
        ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu().add(0, 1, 0, "other");
        // rows = cached messages + footer; start id 0 holds the first Live page
        for (int[] item : new int[][] {{R.id.joke, 1}, {R.id.shayari, 13}, {1, 21}}) {
            ShadowToast.reset();
            drawer(main, item[0]);
            assertEquals(OFFLINE, ShadowToast.getTextOfLatestToast());
            assertEquals(item[1], live(main, 1).getAdapter().getItemCount());
        }
        // Tapping a row of the offline list still opens the full-message screen.
        row(live(main, 1), 0).performClick();
        assertEquals(FullMessageActivity.class.getName(), started());
    }

    @Test
    public void afterRecreationTheDrawerAndLikeMenuReachLive() {
        // Setup is followed by recreate, so the drawer and menu act on the recreated instance.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
        drawer(main, R.id.joke);
        waitDialogGone();
        shadowOf(main).clickMenuItem(R.id.action_like);
        // With no favourites saved, the like menu shows this toast instead of switching lists.
        assertEquals("अपन एक ही मसेज संग्रह केला नाही ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void drawerAndMenuOpenStoreAndAboutAndShareTheApp() throws Exception {
        MainActivity main = startMain();
        String[] want = {STORE + "search?q=ellara&c=apps&hl=en", RATE, AboutUs.class.getName()};
        // The first row holds drawer ids, the second the matching options-menu ids; each pair must
        // start the same intent.
        int[][] ids = {{R.id.otherapp, R.id.rateus, R.id.aboutus}, {R.id.action_otherapp, R.id.action_rateus, R.id.action_aboutus}};
        for (int i = 0; i < 3; i++) {
            drawer(main, ids[0][i]);
            assertEquals(want[i], started());
            shadowOf(main).clickMenuItem(ids[1][i]);
            assertEquals(want[i], started());
        }
        shadowOf(main).clickMenuItem(R.id.action_shareAppLink);
        // Sharing goes through a chooser, so the real intent is inside EXTRA_INTENT.
        Intent share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=com.ellara.onlinehindisms"));
        shadowOf(main).clickMenuItem(R.id.action_aboutus);
        AboutUs about = launch(nextStarted());
        // The About screen's first content child is a text view whose text starts with the app's
        // title.
        assertTrue(text(((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0)).startsWith("Hindi Messages"));
    }

    @Test
    public void likeMenuShowsFavouritesOrTheToastWhenThereAreNone() {
        MainActivity main = startMain();
        RecyclerView live = live(main, 20);
        shadowOf(main).clickMenuItem(R.id.action_like);
        assertEquals("अपन एक ही मसेज संग्रह केला नाही ", ShadowToast.getTextOfLatestToast());
        // Likes one message, then moves away from Live so the switch back can be seen.
        row(live, 2).findViewById(R.id.likeMessageButton).performClick();
        main.viewPager.setCurrentItem(3, false);
        shadowOf(main).clickMenuItem(R.id.action_like);
        assertEquals(0, main.viewPager.getCurrentItem());
        // Live then holds a single row.
        assertEquals(1, live(main, 1).getAdapter().getItemCount());
    }

    @Test
    public void backAsksExitAppAndOnlyYesCloses() {
        MainActivity main = startMain();
        // Cancel and the neutral button must only dismiss the dialog; Yes finishes the activity
        // and opens the rating page.
        for (int button : new int[] {AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL, AlertDialog.BUTTON_POSITIVE}) {
            assertFalse(main.isFinishing());
            main.onBackPressed();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("Exit App?", text(dialog.findViewById(androidx.appcompat.R.id.alertTitle)));
            dialog.getButton(button).performClick();
            idle();
            assertFalse(dialog.isShowing());
        }
        assertTrue(main.isFinishing());
        assertEquals(RATE, started());
    }

    /** Reads the private flag by reflection; a bare Activity reports nothing itself. */
    @Test
    public void foregroundTrackerReportsResumeAndPause() throws Exception {
        // The flag is static, hence getBoolean(null) below.
        Field flag = ApplicationLoader.class.getDeclaredField("inForeground");
        flag.setAccessible(true);
        // A plain Activity is used, so the flag follows any activity's pause and resume, not only
        // the app's own screens.
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup().pause();
        assertFalse(flag.getBoolean(null));
        screen.resume();
        assertTrue(flag.getBoolean(null));
    }

    static void assertSmsCategories(RecyclerView list) {
        String[] labels = {"#जोक्स", "#शायरी", "#स्टेटस"};
        // The three sms categories must appear in this order.
        for (int i = 0; i < 3; i++) assertEquals(labels[i], text(row(list, i)));
    }

    @Test
    public void homeTabTapLoadsAnSmsCategoryInLive() {
        MainActivity main = startMain();
        live(main, 20);
        // The Home tab lists the three sms categories.
        RecyclerView home = tab(main, 2, HomeTabFragment.class, 3);
        assertSmsCategories(home);
        row(home, 1).performClick();
        waitDialogGone();
        assertEquals(0, main.viewPager.getCurrentItem());
        // 13 rows: twelve messages of the tapped category plus the footer.
        assertEquals(13, live(main, 1).getAdapter().getItemCount());
        assertEquals("#शायरी", text(row(live(main, 1), 0).findViewById(R.id.hashTagTextView)));
    }

    @Test
    public void videosTabTapOpensTheLink() {
        // The Videos tab shows each video's title; a tap opens its link as a view intent.
        RecyclerView videos = tab(startMain(), 3, VideoListFragment.class, 3);
        assertEquals("सुबह की शुभकामनाएँ", text(row(videos, 0)));
        row(videos, 1).performClick();
        assertEquals("android.intent.action.VIEW http://localhost:3789/videos/2.mp4", started());
    }

    @Test
    public void msgListTabOpensTheMessagesOfAnSmsCategory() throws Exception {
        RecyclerView cats = tab(startMain(), 4, TopicListFragment.class, 3);
        assertSmsCategories(cats);
        row(cats, 2).performClick();
        Intent open = nextStarted();
        // The MSG List tab passes the sms category id and label, not a CategoryId.
        assertEquals(16, open.getIntExtra("smscategory", 0));
        assertEquals("#स्टेटस", open.getStringExtra("name"));
        CategoryActivity screen = launch(open);
        RecyclerView messages = list(screen.getWindow().getDecorView(), R.id.categoryRyclerView, 10);
        assertEquals("#स्टेटस", text(row(messages, 0).findViewById(R.id.hashTagTextView)));
    }

    @Test
    public void topicsTabTapOpensAServerCategory() {
        RecyclerView topics = tab(startMain(), 5, TopicCategoryFragment.class, 4);
        assertEquals(4, topics.getAdapter().getItemCount()); // isSearch=false only
        row(topics, 2).performClick();
        Intent open = nextStarted();
        assertEquals(CategoryActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(3, open.getIntExtra("CategoryId", 0));
        assertEquals("Good Morning", open.getStringExtra("name"));
        // The default of true makes a missing extra fail, so isSearch must be present and false.
        assertFalse(open.getBooleanExtra("isSearch", true));
    }

    @Test
    public void offlineVideosAndTopicsShowTheToastAndLoadNothing() {
        goOffline();
        MainActivity main = startMain();
        // one toast per server-fed tab: Live, Photos, Videos, Topics, #Tags
        assertEquals(5, ShadowToast.shownToastCount());
        assertEquals(OFFLINE, ShadowToast.getTextOfLatestToast());
        // Offline, the adapters are never set, so the lists are read without waiting for rows.
        assertNull(tab(main, 3, VideoListFragment.class, -1).getAdapter());
        assertNull(tab(main, 5, TopicCategoryFragment.class, -1).getAdapter());
    }
}
