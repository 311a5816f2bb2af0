package app.feed.ad;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.ellara.onlinehindisms.R;

/**
 * Row holding a native ad, inflated from ad_unified. Its asset views are registered with the ad
 * view so an ad can be bound to them.
 */
public class AdViewHolder extends RecyclerView.ViewHolder {

    private final UnifiedNativeAdView adView;

    public AdViewHolder(View view) {
        super(view);
        adView = (UnifiedNativeAdView) view;
        adView.setHeadlineView(view.findViewById(R.id.ad_headline));
        adView.setBodyView(view.findViewById(R.id.ad_body));
        adView.setCallToActionView(view.findViewById(R.id.ad_call_to_action));
        adView.setIconView(view.findViewById(R.id.ad_app_icon));
        adView.setPriceView(view.findViewById(R.id.ad_price));
        adView.setStoreView(view.findViewById(R.id.ad_store));
        adView.setStarRatingView(view.findViewById(R.id.ad_stars));
        adView.setAdvertiserView(view.findViewById(R.id.ad_advertiser));
    }

    public UnifiedNativeAdView getAdView() {
        return adView;
    }
}
