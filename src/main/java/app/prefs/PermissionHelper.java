/*
 * Wraps an Activity so a check reads as with(activity).hasPermissions(list).
 */
package app.prefs;

import android.app.Activity;
import android.content.pm.PackageManager;

/** Asks whether the app holds runtime permissions. */
public class PermissionHelper {
    private final Activity activity;

    private PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    public static PermissionHelper with(Activity activity) {
        return new PermissionHelper(activity);
    }

    /**
     * Stops at the first permission not granted; an empty array returns true.
     */
    public boolean hasPermissions(String[] permissions) {
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
