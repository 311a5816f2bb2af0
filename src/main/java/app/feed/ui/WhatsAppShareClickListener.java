/*
 * Shares one message's text to WhatsApp on tap, first showing an interstitial ad whenever the
 * adapter's shared click counter is even.
 */
package app.feed.ui;

import android.view.View;

import app.feed.model.Message;

import com.ellara.dilkidhadakan.Activities.ApplicationLoader;

class WhatsAppShareClickListener implements View.OnClickListener{
    final Message message;
    final MessageAdapter adapter;

    WhatsAppShareClickListener(MessageAdapter adapter, Message message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View view) {
        if(adapter.clickCount%2==0)
            ApplicationLoader.showInterstitialAd();
        // The counter is incremented after the check, so share taps alternate between showing and
        // skipping the ad.
        adapter.clickCount++;
        adapter.shareToWhatsApp(message);
    }
}
