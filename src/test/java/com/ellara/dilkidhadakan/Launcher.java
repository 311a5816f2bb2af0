/*
 * Starts MainActivity through startMain and prints each tab title. It then waits until the live
 * list's adapter holds more than one row, prints the text of rows 0 to 4 and saves a picture of
 * the whole window. Row texts come from messageAt, which reads the adapter's private list by
 * reflection, so rows off screen still print.
 */
package com.ellara.dilkidhadakan;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.feed.model.Message;

import com.ellara.dilkidhadakan.Activities.MainActivity;
import com.ellara.onlinehindisms.R;
import com.google.android.material.tabs.TabLayout;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The README's start command: launches the app from its manifest, prints what it shows, saves a screenshot. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launcher extends AppTestBase {

    @Test
    public void launch() throws Exception {
        MainActivity main = startMain();
        TabLayout tabs = main.findViewById(R.id.tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            System.out.println("tab " + i + ": " + tabs.getTabAt(i).getText());
        }
        RecyclerView live = main.findViewById(R.id.homeRyclerView);
        waitFor(() -> live.getAdapter() != null && live.getAdapter().getItemCount() > 1);
        idle();
        for (int i = 0; i < 5; i++) {
            System.out.println("live " + i + ": " + ((Message) messageAt(live, i)).getText());
        }
        View root = main.getWindow().getDecorView();
        // Under NATIVE graphics mode the draw below yields real pixels, and the window size
        // follows the w360dp-h640dp-xhdpi qualifiers.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/screen.png");
    }

    private static Object messageAt(RecyclerView list, int position) throws Exception {
        // The field is looked up by name, so renaming it in MessageAdapter breaks this test, and
        // get throws if the list holds another adapter class.
        java.lang.reflect.Field messages = app.feed.ui.MessageAdapter.class.getDeclaredField("messages");
        messages.setAccessible(true);
        return ((java.util.List<?>) messages.get(list.getAdapter())).get(position);
    }
}
