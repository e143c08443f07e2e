// Stand-in for the Android Support Library's AppCompatActivity (an AAR that a plain Maven build cannot use):
// the app uses nothing of it beyond a plain Activity.
package android.support.v7.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
