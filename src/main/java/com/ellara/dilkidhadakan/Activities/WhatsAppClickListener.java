/*
 * WhatsApp button handler that sends the current text of the activity's message through
 * shareToWhatsApp on FullMessageActivity.
 */
package com.ellara.dilkidhadakan.Activities;

import android.view.View;

class WhatsAppClickListener implements View.OnClickListener {
    final FullMessageActivity activity;

    WhatsAppClickListener(FullMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.shareToWhatsApp(activity.message);
    }
}
