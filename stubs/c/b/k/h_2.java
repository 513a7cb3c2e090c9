// Stand-in for AndroidX AppCompatActivity, under the shrinker's name c.b.k.h_2. It is a plain
// android.app.Activity that keeps its lifecycle state in c_4.b, hands out the action bar through
// s() and runs the platform's own back press through f.a().
package c.b.k;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;

import c.n.d_2;

public class h_2 extends Activity {

    public final c.n.i c_4 = new c.n.i();

    /** Runs Activity.onBackPressed itself, whatever the subclass overrides it with. */
    public final a f = new a();

    public class a {
        public void a() {
            h_2.super.onBackPressed();
        }
    }

    /** The action bar handle; e() hides the bar when the theme has one. */
    public class b {
        public void e() {
            ActionBar bar = getActionBar();
            if (bar != null) {
                bar.hide();
            }
        }
    }

    public b s() {
        return new b();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        c_4.b = d_2.b_2.CREATED;
    }

    @Override
    protected void onStart() {
        super.onStart();
        c_4.b = d_2.b_2.STARTED;
    }

    @Override
    protected void onResume() {
        super.onResume();
        c_4.b = d_2.b_2.RESUMED;
    }

    @Override
    protected void onPause() {
        c_4.b = d_2.b_2.STARTED;
        super.onPause();
    }

    @Override
    protected void onStop() {
        c_4.b = d_2.b_2.CREATED;
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        c_4.b = d_2.b_2.DESTROYED;
        super.onDestroy();
    }
}
