// Stand-in for the update checker's result listener, under the shrinker's name d.d.b.a.a: it shows
// an update dialog only when the latest version differs from the installed one.
package d.d.b.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;

public class a {
    private final b_2 checker;

    public a(b_2 checker) {
        this.checker = checker;
    }

    public void a(String latestVersion) {
        if (!latestVersion.equals(installedVersion(checker.a))) {
            new AlertDialog.Builder(checker.a)
                    .setTitle("Update available")
                    .setMessage("Version " + latestVersion + " is out: " + checker.d_4)
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
        }
    }

    static String installedVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
