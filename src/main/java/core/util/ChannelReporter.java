package core.util;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.purpleplayer.iptv.android.MyApplication;

public class ChannelReporter {
    /** Since Android 10 an app writes only to its own and the shared media folders. */
    public static boolean isScopedStorage() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /** The app's folder in the shared movies folder. */
    public static String getAppStoragePath(Context context) {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getAbsolutePath() + "/" + context.getPackageName();
    }

    /** Whether the recording folder chosen is on a USB (OTG) drive. */
    public static boolean isOTGPathSelected() {
        return MyApplication.getInstance().getPrefManager().isUsbOtgSelectedPath();
    }
}
