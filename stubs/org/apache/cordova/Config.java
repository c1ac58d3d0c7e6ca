// Stand-in for Apache Cordova's Config: only the member this app calls.
package org.apache.cordova;

public class Config {
    /**
     * Fixed; Cordova reads it from config.xml.
     */
    public static String getStartUrl() {
        return "file:///android_asset/www/index.html";
    }
}
