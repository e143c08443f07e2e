// Stand-in for the Android Support Library's ContextCompat (an AAR that a plain Maven build cannot use):
// only the member the app calls.
package android.support.v4.content;

import android.content.Context;

public class ContextCompat {
    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }
}
