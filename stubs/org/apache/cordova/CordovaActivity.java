// Stand-in for Apache Cordova's CordovaActivity: only the members this app calls.
package org.apache.cordova;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class CordovaActivity extends Activity {
    public static String TAG = "CordovaActivity";
    private final Bundle properties = new Bundle();
    private WebView appView;

    public void init() {
        // The content is a plain WebView set directly, whereas Cordova builds a CordovaWebView for
        // the page.
        appView = new WebView(this);
        appView.getSettings().setJavaScriptEnabled(true);
        setContentView(appView);
    }

    public void setStringProperty(String name, String value) {
        properties.putString(name, value);
    }

    public void loadUrl(String url) {
        String loading = properties.getString("loadingDialog");
        if (loading != null) {
            String[] parts = loading.split(",", 2);
            ProgressDialog dialog = ProgressDialog.show(this, parts[0], parts.length > 1 ? parts[1] : "");
            appView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    dialog.dismiss();
                }
            });
        }
        appView.loadUrl(url);
    }
}
