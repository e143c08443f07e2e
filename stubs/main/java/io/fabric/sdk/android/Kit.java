// Plain stand-in for Fabric's Kit (crash reporting service, not rebuilt here).
package io.fabric.sdk.android;

public abstract class Kit {
}
