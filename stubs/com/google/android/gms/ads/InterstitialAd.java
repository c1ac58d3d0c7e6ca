// Stand-in for Google Mobile Ads' InterstitialAd: show() opens a placeholder dialog, no real ad.
package com.google.android.gms.ads;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;

public class InterstitialAd {
    private final Context context;
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Loading always succeeds and ignores the request, while the real class can call
     * onAdFailedToLoad.
     */
    public void loadAd(AdRequest request) {
        new Handler(context.getMainLooper()).post(() -> {
            loaded = true;
            listener.onAdLoaded();
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        new AlertDialog.Builder(context).setMessage(adUnitId).setPositiveButton("Close", null).show();
    }
}
