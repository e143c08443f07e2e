// Test-only stand-in for androidx.test:monitor (an AAR that a plain Maven build cannot use), which Robolectric calls.
package androidx.test.runner.lifecycle;

public final class ActivityLifecycleMonitorRegistry {
    private static ActivityLifecycleMonitor monitor;

    public static void registerInstance(ActivityLifecycleMonitor instance) {
        monitor = instance;
    }

    /**
     * Null until registered here, while androidx.test throws.
     */
    public static ActivityLifecycleMonitor getInstance() {
        return monitor;
    }
}
