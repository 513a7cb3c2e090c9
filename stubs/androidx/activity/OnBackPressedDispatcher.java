// Stand-in for AndroidX's OnBackPressedDispatcher: no callbacks are ever added, so onBackPressed()
// runs the activity's own back press that it was made with.
package androidx.activity;

public final class OnBackPressedDispatcher {

    private final Runnable fallbackOnBackPressed;

    public OnBackPressedDispatcher(Runnable fallbackOnBackPressed) {
        this.fallbackOnBackPressed = fallbackOnBackPressed;
    }

    public void onBackPressed() {
        fallbackOnBackPressed.run();
    }
}
