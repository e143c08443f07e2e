// Plain stand-in for Fabric (crash reporting service, not rebuilt here): starts nothing.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    public static void with(Context context, Kit... kits) {
    }
}
