package com.ellara.dilkidhadakan.Activities;

import android.view.View;
import android.widget.Toast;

import com.ellara.dilkidhadakan.Support.ImageDownloadTask;

class ImageDownloadClickListener implements View.OnClickListener {
    final FullMessageActivity activity;

    ImageDownloadClickListener(FullMessageActivity activity) {
        this.activity = activity;
    }

    /**
     * Each click creates and starts a new task for this message's image URL, targeting backgroundImageView.
     * The activity is registered as the task's listener.
     */
    @Override
    public void onClick(View v) {
        ImageDownloadTask task = new ImageDownloadTask(
                activity.message.getImageUrl(), activity.backgroundImageView);
        task.execute();
        task.setListener(activity);
        Toast.makeText(activity, "Image Downloading started...", Toast.LENGTH_LONG).show();
    }
}
