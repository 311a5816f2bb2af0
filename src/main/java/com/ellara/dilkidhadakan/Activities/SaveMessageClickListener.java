/*
 * Like button handler for FullMessageActivity. It saves the current message to the shared
 * FavoritesStore and confirms with a long toast.
 */
package com.ellara.dilkidhadakan.Activities;

import android.view.View;
import android.widget.Toast;

import com.ellara.dilkidhadakan.Support.FavoritesStore;

class SaveMessageClickListener implements View.OnClickListener {
    final FullMessageActivity activity;

    SaveMessageClickListener(FullMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // activity.message is read at click time, so any override text is saved too.
        FavoritesStore.getInstance().saveMessage(activity.message);
        Toast.makeText(activity, "message saved successfully", Toast.LENGTH_LONG).show();
    }
}
