/*
 * Starts the main screen against the stub server and checks the tab strip and the first Live row.
 * The seven titles are compared by index, so reordering the tabs breaks this test.
 */
package com.ellara.dilkidhadakan.Activities;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.ellara.dilkidhadakan.AppTestBase;
import com.ellara.onlinehindisms.R;

import org.junit.Test;

public class AppStartTest extends AppTestBase {

    @Test
    public void startsWithSevenTabsAndLiveMessagesFromTheServer() {
        MainActivity main = startMain();
        assertEquals(7, main.tabLayout.getTabCount());
        String[] titles = {"Live", "Photos", "Home", "Videos", "MSG List", "Topics", "#Tags"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], main.tabLayout.getTabAt(i).getText().toString());
        }
        // Waits for twenty Live rows, then reads the first row's message text from the server's
        // first page.
        TextView first = row(list(main.liveFragment.getView(), R.id.homeRyclerView, 20), 0)
                .findViewById(R.id.messageTextView);
        assertEquals("तुम्हारी एक मुस्कान से मेरा पूरा दिन अच्छा हो जाता है।", first.getText().toString());
    }
}
