/*
 * Static helpers for the screens: debug logging, showing and hiding the soft keyboard, package and
 * screen checks, dp conversion, turning times to and from text, and reading the parental lock and
 * channel-reporting switches. No method keeps state between calls, and each date method builds its
 * own SimpleDateFormat.
 */
package app.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import com.purpleplayer.iptv.android.models.RemoteConfigModel;

public class AppUtils {
    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void showSoftKeyboard(Context context, View view) {
        // Focus comes first, since the input method shows the keyboard for the focused view.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideSoftKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** The time in milliseconds of a date written in the pattern, or 0 when it does not parse. */
    public static long parseDateTimeMillis(String text, String pattern) {
        try {
            // Locale.US makes month and day names parse in English on any device language; a parse
            // failure returns 0, which is also the epoch itself.
            return new SimpleDateFormat(pattern, Locale.US).parse(text).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dpToPx(int dp) {
        // Uses the system display density: at density 2.75, 16 dp is 44.0 and rounds to 44 px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /** A time given in seconds since 1970 (as the provider lists it), as "dd-MMM-yyyy HH:mm:ss". */
    public static String toDisplayDate(String seconds) {
        try {
            // Seconds times 1000 give milliseconds, so "90" is 90000 ms after the epoch; text that
            // is not a whole number, null included, throws NumberFormatException and yields empty
            // text.
            return new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss", Locale.getDefault()).format(new Date(Long.parseLong(seconds) * 1000));
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /** The parental lock is on once a parental password is set. */
    public static boolean isParentalLockActive(String parentalPassword) {
        return !TextUtils.isEmpty(parentalPassword);
    }

    /** A programme start as the provider's time-shift address takes it, in the account's time zone. */
    public static String formatStartTime(long millis, String timezone) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd:HH-mm", Locale.US);
        // With a null zone the device's default zone applies; an unknown zone id gives GMT.
        if (timezone != null) {
            format.setTimeZone(TimeZone.getTimeZone(timezone));
        }
        return format.format(new Date(millis));
    }

    public static boolean isChannelReportingEnabled(RemoteConfigModel config) {
        // A null config gives false, and case is ignored, so "TRUE" counts too.
        return config != null && "true".equalsIgnoreCase(config.getChannel_reporting());
    }
}
