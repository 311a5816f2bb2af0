package app.feed.ui;

import android.view.View;

import app.feed.model.Message;

import com.ellara.dilkidhadakan.Activities.ApplicationLoader;

class ShareClickListener implements View.OnClickListener{
    final Message message;
    final MessageAdapter adapter;

    ShareClickListener(MessageAdapter adapter, Message message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View view) {
        if(adapter.clickCount%2==0)
            ApplicationLoader.showInterstitialAd();
        // This counter is the same one the other share handler uses. This handler offers the
        // text to any app through shareToApps.
        adapter.clickCount++;
        adapter.shareToApps(message);
    }
}
