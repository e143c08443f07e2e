// Plain stand-in for Crashlytics (crash reporting service, not rebuilt here): reports nothing.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
