// Test-only stand-in for androidx.test:monitor (an AAR that a plain Maven build cannot use), which Robolectric calls.
package androidx.test.runner.intent;

public interface IntentMonitor {
}
