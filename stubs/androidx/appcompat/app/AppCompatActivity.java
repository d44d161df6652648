// Stand-in for AndroidX AppCompat (an AAR only).
package androidx.appcompat.app;

import android.app.Activity;

/**
 * Real AppCompat extends FragmentActivity.
 */
public class AppCompatActivity extends Activity {
}
