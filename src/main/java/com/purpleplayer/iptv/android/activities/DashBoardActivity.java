/*
 * Shows one connection either as a list of reminder sections or as the dashboard fragment, chosen
 * by the media_type extra. Both paths start from the ConnectionInfoModel in the intent, kept in a
 * static field that other code can read. The reminder path reads the connection's reminders from
 * AppDatabase, sorts them against today's midnight boundaries and hands five lists to
 * RecordingMultiAdapter. The adapter can ask for the whole sort to run again.
 */
package com.purpleplayer.iptv.android.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gogo.premium.R;
import com.purpleplayer.iptv.android.MyApplication;
import com.purpleplayer.iptv.android.fragments.DashboardFourteenFragment;
import com.purpleplayer.iptv.android.models.BaseFakeModel;
import com.purpleplayer.iptv.android.models.ConnectionInfoModel;
import com.purpleplayer.iptv.android.models.LiveChannelModelforsc;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.database.AppDatabase;
import app.ui.binding.SettingsFragmentBinding;
import app.vod.adapter.RecordingMultiAdapter;

/**
 * The dashboard of a connection; with "media_type" "reminders" it shows the reminder sections.
 */
public class DashBoardActivity extends AppCompatActivity {
    /**
     * Static, so it is shared by all instances; readers see the connection of the last dashboard
     * created.
     */
    public static ConnectionInfoModel connectionInfoModel;
    public Fragment currentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra must be present, since showReminders reads its uid.
        connectionInfoModel = (ConnectionInfoModel) getIntent().getSerializableExtra("connectionInfoModel");
        if ("reminders".equals(getIntent().getStringExtra("media_type"))) {
            RecyclerView sections = new RecyclerView(this);
            // The view built in code gets the fixed id, so lookups by that id find it as they
            // would in a layout.
            sections.setId(R.id.recyclerView);
            sections.setLayoutManager(new LinearLayoutManager(this));
            setContentView(sections);
            showReminders(sections);
            // Returns early, so the dashboard layout and fragment are never created on this path.
            return;
        }
        setContentView(SettingsFragmentBinding.inflate(getLayoutInflater()).getRoot());
        currentFragment = new DashboardFourteenFragment();
        // commitNow runs the transaction at once, so currentFragment is attached by the time
        // onCreate returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, currentFragment).commitNow();
    }

    /** The connection's reminders in five sections: running, today, tomorrow, future and ended. */
    private void showReminders(RecyclerView sections) {
        List<LiveChannelModelforsc> running = new ArrayList<>(), today = new ArrayList<>(), tomorrow = new ArrayList<>(),
                future = new ArrayList<>(), ended = new ArrayList<>();
        Calendar day = Calendar.getInstance();
        // These steps set the calendar to midnight today in the device's time zone; adding days
        // through Calendar follows month ends and clock changes.
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        day.add(Calendar.DATE, 1);
        // With now at 10:00, tomorrowStart is the coming midnight and futureStart the one after
        // it.
        long tomorrowStart = day.getTimeInMillis();
        day.add(Calendar.DATE, 1);
        long futureStart = day.getTimeInMillis();
        long now = System.currentTimeMillis();
        for (LiveChannelModelforsc reminder : AppDatabase.getInstance(this).getReminders(connectionInfoModel.getUid())) {
            // The checks run in this order, so a reminder that has ended counts as ended even
            // though it also started, and running means start <= now < end. At 10:00, for example,
            // 23:30 to 00:30 is today, 00:15 the next day is tomorrow, and two days on is future.
            if (reminder.getEnd_time() <= now) {
                ended.add(reminder);
            } else if (reminder.getStart_time() <= now) {
                running.add(reminder);
            } else if (reminder.getStart_time() < tomorrowStart) {
                today.add(reminder);
            } else if (reminder.getStart_time() < futureStart) {
                tomorrow.add(reminder);
            } else {
                future.add(reminder);
            }
        }
        ArrayList<BaseFakeModel> items = new ArrayList<>();
        // One placeholder model per section, with view types 99 to 103, gives the adapter its five
        // rows.
        for (int viewType = 99; viewType <= 103; viewType++) {
            items.add(new BaseFakeModel(viewType));
        }
        // The callback rebuilds every list from the database and sets a new adapter, which is how
        // the screen refreshes after a change.
        sections.setAdapter(new RecordingMultiAdapter(connectionInfoModel, items, ended, future, today, tomorrow, running,
                this, () -> showReminders(sections)));
    }

    /** Whether the recording folder chosen is on a USB (OTG) drive. */
    public static boolean isOtgPathSelected() {
        // Read from the app's settings through MyApplication, independently of any activity
        // instance.
        return MyApplication.getInstance().getPrefManager().isUsbOtgSelectedPath();
    }
}
