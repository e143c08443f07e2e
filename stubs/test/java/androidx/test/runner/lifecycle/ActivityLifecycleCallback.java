// Test-only stand-in for androidx.test:monitor (an AAR that a plain Maven build cannot use), which Robolectric calls.
package androidx.test.runner.lifecycle;

import android.app.Activity;

public interface ActivityLifecycleCallback {
    void onActivityLifecycleChanged(Activity activity, Stage stage);
}
