// Plain stand-in for Google AdMob (ad service, not rebuilt here): loads no ad and shows nothing.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();
}
