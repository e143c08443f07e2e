// Test-only stand-in for androidx.test:monitor (an AAR that a plain Maven build cannot use), which Robolectric calls.
package androidx.test.runner.intent;

import android.app.Instrumentation;
import android.content.Intent;

public interface IntentStubber {
    Instrumentation.ActivityResult getActivityResultForIntent(Intent intent);
}
