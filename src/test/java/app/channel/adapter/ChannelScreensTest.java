/*
 * Robolectric tests that seed the app database with one connection, three channels, two guide
 * entries and a timezone. They then open the live screens and check listing, playback URLs, menu
 * options, saved choices, the time-shift warning and channel reporting. The test object registers
 * itself on EventBus only around the steps that expect events, and collects what it receives in
 * events.
 */
package app.channel.adapter;

import static app.ScreenTestSupport.await;
import static app.ScreenTestSupport.choose;
import static app.ScreenTestSupport.layout;
import static app.ScreenTestSupport.pick;
import static app.ScreenTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gogo.premium.R;
import com.purpleplayer.iptv.android.MyApplication;
import com.purpleplayer.iptv.android.activities.LiveTVActivity;
import com.purpleplayer.iptv.android.activities.LiveTVActivity247;
import com.purpleplayer.iptv.android.activities.SettingsFragmentActivity;
import com.purpleplayer.iptv.android.activities.UniversalSearchHistoryLiveActivity;
import com.purpleplayer.iptv.android.fragments.LiveEPGFragment;
import com.purpleplayer.iptv.android.models.ConnectionInfoModel;
import com.purpleplayer.iptv.android.models.PlayerModel;
import com.purpleplayer.iptv.android.models.RemoteConfigModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.ScreenTestSupport;
import app.database.AppDatabase;
import app.events.ChannelSelectedEvent;
import app.events.FavouriteChangedEvent;
import app.utils.AppUtils;
import app.vod.adapter.ClassicChannelAdapter2;

@RunWith(RobolectricTestRunner.class)
public class ChannelScreensTest {
    /**
     * events is never cleared, so assertions look at the first entry or at any matching one.
     */
    private final List<Object> events = new ArrayList<>();
    /**
     * now is read once per test instance, so the seeded guide times and the expected time-shift
     * start share one base.
     */
    private final long now = System.currentTimeMillis();
    private ConnectionInfoModel connection;
    private SQLiteDatabase db;

    @Before
    public void setUp() {
        db = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase();
        // The channel rows below refer to connection_id 1, so this connection must be stored with
        // id 1.
        db.execSQL("INSERT INTO connection (friendly_name, domain_url, username, password, type) VALUES ('Home', 'http://127.0.0.1:9', 'u', 'p', 'portal')");
        // News (stream 5, live, parental control on) and Sport (stream 6, live, archive on) are
        // live channels, and Loop (stream 7) has stream type 247. News and Loop share number 1.
        // The live list is expected to show News and Sport, and the 247 list only Loop.
        db.execSQL("INSERT INTO channel (connection_id, num, name, stream_id, stream_type, epg_channel_id, parental_control, channelarchive) VALUES"
                + " (1, 1, 'News', '5', 'live', 'news.epg', 1, 0), (1, 2, 'Sport', '6', 'live', 'sport.epg', 0, 1), (1, 1, 'Loop', '7', '247', 'loop.epg', 0, 0)");
        // "Old news" ran from two hours ago to 30 minutes ago, and "Morning" from 30 minutes ago
        // to 30 minutes ahead. So at now, Morning is current with 1,800,000 of its 3,600,000 ms
        // elapsed.
        db.execSQL("INSERT INTO epg (epg_channel_id, start_time, end_time, programme_title) VALUES ('news.epg', ?, ?, 'Old news'), ('news.epg', ?, ?, 'Morning')",
                new Object[]{now - 7_200_000L, now - 1_800_000L, now - 1_800_000L, now + 1_800_000L});
        // The connection's timezone is UTC, and the time-shift test formats its expected start
        // with the same zone.
        db.execSQL("INSERT INTO xstream_user_info (connection_id, timezone) VALUES (1, 'UTC')");
        // The connection is read back from the database so that intents carry the stored model,
        // not a hand-built one.
        connection = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getConnection();
    }

    private <T extends Activity> T open(Class<T> screen) {
        // setup() runs the activity through creation up to visible. Every screen receives the
        // seeded connection and the media type "universal_history".
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("connectionInfoModel", connection).putExtra("media_type", "universal_history")).setup().get();
    }

    private static void saveConfig(RemoteConfigModel config) {
        // Every saved config gets the same default layout "L4" before it is stored.
        config.setTheme_default_layout("L4");
        MyApplication.getInstance().getPrefManager().saveRemoteConfig(config);
    }

    private static PlayerModel played(Activity activity) {
        // getNextStartedActivity removes the intent it returns. If nothing was started it returns
        // null and this throws.
        return (PlayerModel) shadowOf(activity).getNextStartedActivity().getSerializableExtra("player_model");
    }

    /**
     * Subscribing to Object receives every event type posted while the test is registered, because
     * EventBus delivers to supertype subscribers by default.
     */
    @Subscribe
    public void onEvent(Object event) {
        events.add(event);
    }

    /**
     * Checks the live list, its icons and its guide line, then a click's selection and playback, a
     * focus event, and removal from the recent channels screen.
     */
    @Test
    public void liveChannelsShowTheirProgrammeAndIconsAndAClickPlaysAndHighlights() throws Exception {
        LiveTVActivity activity = open(LiveTVActivity.class);
        RecyclerView list = layout(activity.binding.recyclerChannels);
        assertEquals(List.of("News", "Sport"), texts(list, R.id.text_channel_name));
        assertEquals(List.of("1", "2"), texts(list, R.id.text_num));
        View news = list.getChildAt(0);
        assertTrue(news.findViewById(R.id.img_lock).isShown());
        assertTrue(list.getChildAt(1).findViewById(R.id.img_archive).isShown());
        // The guide detail is filled in later, so the test waits for it rather than asserting at
        // once.
        await(() -> news.findViewById(R.id.relative_epg_detail).isShown());
        assertEquals("Morning", ((TextView) news.findViewById(R.id.text_current_epg_programme)).getText().toString());
        ProgressBar progress = news.findViewById(R.id.progressBar_epg);
        // The expected value is 1,800,000 / 3,600,000 = 0.5. The 0.05 tolerance covers the time
        // between seeding and this check.
        assertEquals(0.5, progress.getProgress() / (double) progress.getMax(), 0.05);

        news.performClick();
        assertTrue(news.isSelected());
        // The expected URL is the domain, then /live/, username u, password p and stream id 5 with
        // the .m3u8 extension.
        assertEquals("http://127.0.0.1:9/live/u/p/5.m3u8", played(activity).getMedia_url());
        assertTrue(activity.isOverlayShown());

        EventBus.getDefault().register(this);
        try {
            // Calls the row's focus listener directly instead of moving focus, so exactly one
            // selection event is produced.
            list.getChildAt(1).getOnFocusChangeListener().onFocusChange(list.getChildAt(1), true);
            // The event's position is 1, the index of Sport in the list.
            assertEquals(1, ((ChannelSelectedEvent) events.get(0)).position);
        } finally {
            // Unregistering in finally keeps a failed assertion from leaving the test object
            // subscribed for later tests.
            EventBus.getDefault().unregister(this);
        }

        UniversalSearchHistoryLiveActivity history = open(UniversalSearchHistoryLiveActivity.class);
        RecyclerView recent = layout(history.findViewById(R.id.recycler_recent_channels));
        // The click on News above is expected to have made it the only recent channel.
        assertEquals(List.of("News"), texts(recent, R.id.text_channel_name));
        choose(history.channelAdapter, recent.getChildAt(0), history.getString(R.string.longpressed_popup_remove_from_recent));
        await(() -> history.channelAdapter.getItemCount() == 0);
        // The removal is checked in both places, the adapter's count and the database rows for
        // connection 1.
        assertTrue(AppDatabase.getInstance(history).getRecentChannels(1).isEmpty());
    }

    /**
     * Compares the menu with no saved config against the menu after a config with five extra flags
     * is saved. It then checks that favourite, archive and default-channel choices are stored, and
     * what catch-up and recording open.
     */
    @Test
    public void theMenuOffersWhatTheRemoteConfigAllowsAndSavesItsChoices() throws Exception {
        LiveTVActivity activity = open(LiveTVActivity.class);
        RecyclerView list = layout(activity.binding.recyclerChannels);
        // unsaved, the remote config offers the cloud features
        assertEquals(List.of("Add to archive", "Add to favourites", "Cloud time shift", "Cloud catch-up", "Close"),
                choose(activity.adapter, list.getChildAt(0), "Close"));

        // With these flags saved, the menu adds three options to the earlier five: Start
        // recording, Set as default channel and Report channel.
        RemoteConfigModel config = new RemoteConfigModel();
        config.setRecording("true");
        config.setCloudTimeShift(true);
        config.setCloudcatchup(true);
        config.setDefault_play(true);
        config.setChannel_reporting("true");
        saveConfig(config);
        // The options are checked on a fresh screen opened after the save.
        LiveTVActivity screen = open(LiveTVActivity.class);
        RecyclerView channels = layout(screen.binding.recyclerChannels);
        View news = channels.getChildAt(0);
        EventBus.getDefault().register(this);
        try {
            assertEquals(List.of("Start recording", "Add to archive", "Add to favourites", "Cloud time shift", "Cloud catch-up",
                    "Set as default channel", "Report channel", "Close"), choose(screen.adapter, news, "Add to favourites"));
            // The favourite event is awaited before checking the icon, since the change is not
            // applied synchronously.
            await(() -> events.stream().anyMatch(e -> e instanceof FavouriteChangedEvent));
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertTrue(news.findViewById(R.id.img_favourite).isShown());
        // A second layout rebinds the rows, so the test waits again for the guide detail before
        // using the menu.
        layout(channels);
        await(() -> channels.getChildAt(0).findViewById(R.id.relative_epg_detail).isShown());

        choose(screen.adapter, channels.getChildAt(0), "Add to archive");
        choose(screen.adapter, channels.getChildAt(0), "Set as default channel");
        await(() -> {
            // One query checks three saved choices for stream 5: favourite is 1, channelarchive
            // changed from its seeded 0 to 1, and default_channel holds stream id "5".
            try (Cursor c = db.rawQuery("SELECT favourite, channelarchive, (SELECT stream_id FROM default_channel) FROM channel WHERE stream_id = '5'", null)) {
                return c.moveToFirst() && c.getInt(0) == 1 && c.getInt(1) == 1 && "5".equals(c.getString(2));
            }
        });

        choose(screen.adapter, channels.getChildAt(0), "Cloud catch-up");
        // Catch-up is expected to set catchupRequested and switch the screen's current fragment to
        // LiveEPGFragment.
        assertTrue(screen.catchupRequested);
        assertTrue(screen.currentFragment instanceof LiveEPGFragment);

        choose(screen.adapter, channels.getChildAt(0), "Start recording");
        Intent settings = shadowOf(screen).getNextStartedActivity();
        assertEquals(SettingsFragmentActivity.class.getName(), settings.getComponent().getClassName());
        // Start recording is expected to open the settings screen with reqfor "Recording Plugin"
        // and not to play anything.
        assertEquals("Recording Plugin", settings.getStringExtra("reqfor"));
    }

    /**
     * Checks that the warning appears on the first time shift only, and that both a channel with a
     * guide wrapper and a plain channel play from the start of the current programme.
     */
    @Test
    public void timeShiftWarnsOnceThenPlaysTheCurrentProgrammeFromItsStart() throws Exception {
        RemoteConfigModel config = new RemoteConfigModel();
        config.setCloudTimeShift(true);
        saveConfig(config);
        LiveTVActivity activity = open(LiveTVActivity.class);
        RecyclerView list = layout(activity.binding.recyclerChannels);
        // The expected start is Morning's start, 30 minutes before now, formatted in UTC as the
        // seeded timezone gives.
        String start = AppUtils.formatStartTime(now - 1_800_000L, "UTC");
        String url = "http://127.0.0.1:9/streaming/timeshift.php?username=u&password=p&stream=5&start=" + start + "&duration=60";

        choose(activity.adapter, list.getChildAt(0), "Cloud time shift");
        Dialog warning = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.external_plugin_warning),
                ((TextView) warning.findViewById(R.id.text_instruction)).getText().toString());
        // Even after cancelling the warning, the time-shift URL is expected to be played.
        warning.findViewById(R.id.btn_cancel).performClick();
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(url, played(activity).getMedia_url());

        // a plain channel (no guide wrapper) gets its guide read for the catch-up
        activity.adapter.updateItem(((com.purpleplayer.iptv.android.models.LiveChannelWithEpgModel) activity.channels.get(0)).getLiveTVModel(), 0);
        // The row is laid out again after its item is replaced, so the menu opens on the rebound
        // view.
        layout(list);
        choose(activity.adapter, list.getChildAt(0), "Cloud time shift");
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(url, played(activity).getMedia_url());
        // The latest dialog is still the first warning, so the second time shift showed no new
        // warning.
        assertSame(warning, ShadowDialog.getLatestDialog());
    }

    /**
     * Checks that OK is refused while the placeholder is shown, and that a chosen issue is mailed
     * to the configured support address.
     */
    @Test
    public void channelReportPicksAnIssueAndMailsIt() throws Exception {
        RemoteConfigModel config = new RemoteConfigModel();
        config.setChannel_reporting("true");
        // The support email is what the mail intent's mailto address is built from.
        config.setSupport_email("support@example.org");
        saveConfig(config);
        LiveTVActivity activity = open(LiveTVActivity.class);
        RecyclerView list = layout(activity.binding.recyclerChannels);
        // Sport sits at index 1, so its name becomes the dialog header.
        choose(activity.adapter, list.getChildAt(1), "Report channel");
        Dialog report = ShadowDialog.getLatestDialog();
        assertEquals("Sport", ((TextView) report.findViewById(R.id.header_simple_recording)).getText().toString());
        // Pressing OK with the placeholder still shown sets str_select_issue as the field's error.
        report.findViewById(R.id.btn_ok).performClick();
        assertEquals(activity.getString(R.string.str_select_issue),
                ((TextView) report.findViewById(R.id.txt_issue_type)).getError().toString());

        TextView issue = report.findViewById(R.id.txt_issue_type);
        issue.performClick();
        // The issue menu is read from the static popupWindow of ClassicChannelAdapter, and "Audio
        // sync is off" must be one of the channel_issues entries.
        pick(ClassicChannelAdapter.popupWindow, "Audio sync is off");
        assertEquals("Audio sync is off", issue.getText().toString());
        report.findViewById(R.id.btn_ok).performClick();
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@example.org", mail.getDataString());
        // The body starts with the issue because the issue is its first line, before the
        // description and the connection name.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).startsWith("Audio sync is off"));
        // A successful OK dismisses the dialog after starting the mail activity.
        assertFalse(report.isShowing());
    }

    /**
     * Only the stream-type 247 row, Loop, is listed here. Its click plays the domain, then /247/,
     * username, password and stream id 7 with the .m3u8 extension.
     */
    @Test
    public void channels247AreListedAndPlayed() {
        LiveTVActivity247 activity = open(LiveTVActivity247.class);
        RecyclerView list = layout(activity.binding.recyclerChannels);
        assertEquals(List.of("Loop"), ScreenTestSupport.texts(list, R.id.text_channel_name));
        list.getChildAt(0).performClick();
        assertEquals("http://127.0.0.1:9/247/u/p/7.m3u8", played(activity).getMedia_url());
    }
}
