// Plain stand-in for Facebook Audience Network (ad service, not rebuilt here): loads no ad and shows nothing.
package com.facebook.ads;

public class AdSettings {
    public static void addTestDevice(String deviceHash) {
    }
}
