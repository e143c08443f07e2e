// Plain stand-in for Google AdMob (ad service, not rebuilt here): loads no ad and shows nothing.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
