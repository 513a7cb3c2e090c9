// Stand-in for AndroidX AlertDialog: its Builder keeps the parameters in an AlertController.AlertParams
// (P) and builds a platform AlertDialog from them.
package androidx.appcompat.app;

import android.content.Context;

public class AlertDialog {

    public static class Builder {
        public final AlertController.AlertParams P = new AlertController.AlertParams();
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Returns a platform android.app.AlertDialog, unlike AndroidX, whose Builder.create()
         * returns an androidx.appcompat.app.AlertDialog.
         */
        public android.app.AlertDialog create() {
            return new android.app.AlertDialog.Builder(context)
                    .setTitle(P.mTitle)
                    .setMessage(P.mMessage)
                    .setPositiveButton(P.mPositiveButtonText, P.mPositiveButtonListener)
                    .setNegativeButton(P.mNegativeButtonText, P.mNegativeButtonListener)
                    .setCancelable(P.mCancelable)
                    .create();
        }
    }
}
