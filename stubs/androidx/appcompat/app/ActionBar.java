// Stand-in for AndroidX's ActionBar, as AppCompatActivity.getSupportActionBar() hands it out: it
// wraps the platform's bar, which a theme without one leaves null.
package androidx.appcompat.app;

public class ActionBar {

    private final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    public void hide() {
        if (bar != null) {
            bar.hide();
        }
    }
}
