package app.prefs;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.format.DateFormat;
import android.widget.TextView;

import com.gogo.premium.R;
import com.purpleplayer.iptv.android.MyApplication;
import com.purpleplayer.iptv.android.models.ConnectionInfoModel;
import com.purpleplayer.iptv.android.models.RecordingScheduleModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.database.AppDatabase;

/**
 * Starts what the screens hand over: pickers, recordings and the player.
 */
public class PlayerLauncher {
    public static final int REQUEST_SD_CARD_PERMISSION = 42;

    /** Asks the user to grant write access to a storage volume (the result goes to the Activity). */
    public static void requestSdCardPermission(Activity activity) {
        activity.startActivityForResult(new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE), REQUEST_SD_CARD_PERMISSION);
    }

    /** The show's name followed by the time of the recording, as an mp4 file name. */
    public static String getDefaultRecordingName(String showName) {
        String time = new SimpleDateFormat("yyyyMMdd_HHmm", Locale.US).format(new Date());
        return (showName == null ? "" : showName + "_") + time + ".mp4";
    }

    /** Picks a date, then a time, and writes them into the view as "dd-MM-yyyy HH:mm". */
    public static void showDatePicker(Context context, TextView target) {
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(context, (view, year, month, day) -> {
            calendar.set(year, month, day);
            new TimePickerDialog(context, (timeView, hour, minute) -> {
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, minute);
                target.setText(new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.US).format(calendar.getTime()));
                target.setError(null);
            }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /** Lets the user pick the recording folder; it is saved and shown in the view. */
    public static void showFolderPicker(Context context, TextView target, DialogCallbacks.StoragePathCallback callback) {
        CustomDialogs.showStorageDialog(context, context.getString(R.string.str_select_folder), path -> {
            MyApplication.getInstance().getPrefManager().setRecordingPath(path);
            target.setText(path);
            if (callback != null) {
                callback.onPathSelected(path);
            }
        });
    }

    public static SimpleDateFormat getDateTimeFormat(Context context) {
        return new SimpleDateFormat(DateFormat.is24HourFormat(context) ? "dd-MM-yyyy HH:mm" : "dd-MM-yyyy hh:mm a", Locale.getDefault());
    }

    /** Keeps the schedule in the app's database, where the recordings to come are read from. */
    public static void startRecordingSchedule(Context context, RecordingScheduleModel schedule, ConnectionInfoModel connectionInfo, boolean isOtgSelected) {
        AppDatabase.getInstance(context).addRecordingSchedule(schedule);
    }

    public static boolean isTvDevice(Context context) {
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        return uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
    }
}
