/*
 * Share button handler that sends the current text of the activity's message through shareMessage
 * on FullMessageActivity.
 */
package com.ellara.dilkidhadakan.Activities;

import android.view.View;

class ShareClickListener implements View.OnClickListener {
    final  FullMessageActivity activity;

    ShareClickListener(FullMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.shareMessage(activity.message);
    }
}
