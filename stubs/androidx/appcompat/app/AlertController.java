// Stand-in for AndroidX AlertController: only its parameter holder (AlertParams), filled by the
// callers of AlertDialog.Builder and turned into a platform dialog by its create().
package androidx.appcompat.app;

import android.content.DialogInterface;

public class AlertController {

    public static class AlertParams {
        public CharSequence mTitle;
        public CharSequence mMessage;
        public CharSequence mPositiveButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener;
        public CharSequence mNegativeButtonText;
        public DialogInterface.OnClickListener mNegativeButtonListener;
        public boolean mCancelable = true;
    }
}
