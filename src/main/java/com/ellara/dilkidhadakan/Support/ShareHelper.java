package com.ellara.dilkidhadakan.Support;

import android.content.Context;
import android.content.Intent;

import com.ellara.dilkidhadakan.Activities.ApplicationLoader;

/**
 * Sends a message's text, with the app's share line appended, to WhatsApp or, through a chooser,
 * to any app.
 */
public class ShareHelper {

    public static final int TARGET_APPS = 0;
    public static final int TARGET_WHATSAPP = 1;

    public static void share(Context context, String text, int target) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text + ApplicationLoader.shareMessage);
        if (target == TARGET_WHATSAPP) {
            intent.setPackage("com.whatsapp");
            context.startActivity(intent);
        } else {
            context.startActivity(Intent.createChooser(intent, "Share via"));
        }
    }
}
