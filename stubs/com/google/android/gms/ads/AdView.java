// Stand-in for Google Mobile Ads' AdView: a load shows a placeholder bar, no real ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

public class AdView extends TextView {
    private String adUnitId;
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * The size is ignored here, unlike the real AdView, which applies it to the banner.
     */
    public void setAdSize(AdSize size) {}

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        post(() -> {
            setBackgroundColor(Color.rgb(0, 90, 160));
            setTextColor(Color.WHITE);
            setText("Ad: " + adUnitId);
            listener.onAdLoaded();
        });
    }

    public void pause() {}
    public void resume() {}
    public void destroy() {}
}
