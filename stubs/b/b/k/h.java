// Stand-in for AppCompat's AppCompatActivity, under the shrunk name the code uses. The served
// AppCompat needs its resources and theme compiled against API 31 attributes, which Debian's aapt
// and framework-res (API 29) lack; the screens use nothing of it beyond Activity.
package b.b.k;

import android.app.Activity;

public class h extends Activity {
}
