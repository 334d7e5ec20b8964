package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.purpleplayer.iptv.android.models.RecordingScheduleModel;

/**
 * The app's own store: one table per kind of row the screens read or write.
 */
public class AppDatabase extends SQLiteOpenHelper {
    private static final String NAME = "app_database.db";
    private static AppDatabase instance;

    private AppDatabase(Context context) {
        super(context, NAME, null, 1);
    }

    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new AppDatabase(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE recording_schedule (_id INTEGER PRIMARY KEY AUTOINCREMENT, connection_id INTEGER,"
                + " showName TEXT, channelName TEXT, startTime INTEGER, endTime INTEGER, url TEXT, recordpath TEXT,"
                + " pkgname TEXT, status TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public long addRecordingSchedule(RecordingScheduleModel schedule) {
        ContentValues values = new ContentValues();
        values.put("connection_id", schedule.getConnection_id());
        values.put("showName", schedule.getShowName());
        values.put("channelName", schedule.getChannelName());
        values.put("startTime", schedule.getStartTime());
        values.put("endTime", schedule.getEndTime());
        values.put("url", schedule.getUrl());
        values.put("recordpath", schedule.getRecordpath());
        values.put("pkgname", schedule.getPkgname());
        values.put("status", schedule.getStatus());
        return getWritableDatabase().insert("recording_schedule", null, values);
    }

    /** Marks the schedules that ended before the given time as completed. */
    public void updateRecordingSchedule(long mills) {
        getWritableDatabase().execSQL("UPDATE recording_schedule SET status = ? WHERE endTime < ?",
                new Object[]{"completed", mills});
    }
}
