// Test-only stand-in for androidx.test:monitor (an AAR that a plain Maven build cannot use), which Robolectric calls.
package androidx.test.platform.app;

import android.app.Instrumentation;
import android.os.Bundle;

public final class InstrumentationRegistry {
    private static Instrumentation instrumentation;

    public static void registerInstance(Instrumentation instance, Bundle arguments) {
        instrumentation = instance;
    }

    /**
     * Null until registered here, while androidx.test throws.
     */
    public static Instrumentation getInstrumentation() {
        return instrumentation;
    }
}
