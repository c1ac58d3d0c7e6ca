/*
 * Hosts a Cordova web app and lays two ads over it. onCreate loads the start page with a loading
 * message and requests an interstitial ad. It then adds a full-screen layout on top of the web
 * content, holding a banner at the top. When the interstitial loads, displayInterstitial waits 15
 * seconds and shows it only if the activity is still visible. The lifecycle methods forward pause,
 * resume and destroy to the banner and update the static visibility flag that this check reads.
 */
package com.eldavex.ShockingFacts;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.apache.cordova.Config;
import org.apache.cordova.CordovaActivity;

public class ShockingFactsActivity extends CordovaActivity {
    /**
     * Static, so it is shared by all instances. It is changed only inside the adView null checks,
     * so it stays false until onResume runs with a banner present.
     */
    private static boolean isActivityVisible = false;
    private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/BANNER_AD_UNIT_ID";
	private AdView adView;
	private static final int WC = RelativeLayout.LayoutParams.WRAP_CONTENT;
	private static final int MP = RelativeLayout.LayoutParams.MATCH_PARENT;
    private InterstitialAd interstitial;

    public boolean isActivityVisible() {
        return isActivityVisible;
    }


    /**
     * Created while the activity is constructed, so posted runnables run on the thread that built
     * the activity.
     */
    private Handler mHandler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.init();

        CharSequence name = super.getResources().getText(R.string.app_name);
        // For an app named "Facts" the dialog reads "Wait,Loading  Facts ...", with two spaces.
        super.setStringProperty("loadingDialog", "Wait,Loading  " + name + " ...");
        super.loadUrl(Config.getStartUrl());

        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/INTERSTITIAL_AD_UNIT_ID");
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);

        // Show the interstitial (after a delay) once it has loaded
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                ShockingFactsActivity.this.displayInterstitial();
            }
        });

        // Create the adView
        RelativeLayout mainLayout = new RelativeLayout(this);
        RelativeLayout.LayoutParams mainLayoutParams = new RelativeLayout.LayoutParams(
                MP,
                MP);
        mainLayout.setLayoutParams(mainLayoutParams);
        // The banner is added with no placement rules, so this gravity puts it at the top and
        // centers it horizontally.
        mainLayout.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        // addContentView stacks this layout over the existing content instead of replacing it.
        addContentView(mainLayout, new FrameLayout.LayoutParams(MP, MP));

        adView = new AdView(this);
        adView.setAdUnitId(AD_UNIT_ID);
        adView.setAdSize(AdSize.SMART_BANNER);

        adView.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT));

        adView.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                Log.d(TAG, "onAdLoaded");

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.d(TAG, "onAdFailedToLoad:" + errorCode);

            }
        });

        AdRequest adRequest2 = new AdRequest.Builder().build();

        // Start loading the ad in the background.
        adView.loadAd(adRequest2);

        mainLayout.addView(adView);
    }

    @Override
    public void onDestroy(){
        if(adView!=null){
            adView.destroy();
            isActivityVisible=false;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if(adView!=null){
            adView.pause();
            isActivityVisible=false;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
            isActivityVisible=true;
        }
    }
    /**
     * A visit shorter than 15 seconds after loading means the ad is skipped and never rescheduled.
     */
    public void displayInterstitial() {
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                // Both conditions are checked when the timer fires, not when it is posted.
                if (interstitial.isLoaded() && isActivityVisible()) {
                    interstitial.show();
                }
            } }, 15000);
    }
}
