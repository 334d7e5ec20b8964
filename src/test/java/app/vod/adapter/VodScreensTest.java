/*
 * Drives the movie, series, dashboard, splash and reminder screens against a database seeded in
 * setUp. The seed holds one connection, three movies, one series and one episode. Tests open
 * screens with the same extras the app passes, lay out their lists with the ScreenTestSupport
 * helpers, and check the visible order and text, the intents started and the rows left in the
 * database. await is used for results the tests expect to appear later. The favourite test also
 * registers this object on EventBus and starts a local HTTP server that captures the cloud-sync
 * request.
 */
package app.vod.adapter;

import static app.ScreenTestSupport.await;
import static app.ScreenTestSupport.choose;
import static app.ScreenTestSupport.layout;
import static app.ScreenTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gogo.premium.R;
import com.purpleplayer.iptv.android.MyApplication;
import com.purpleplayer.iptv.android.activities.DashBoardActivity;
import com.purpleplayer.iptv.android.activities.LiveTVActivity;
import com.purpleplayer.iptv.android.activities.MovieSeriesActivity;
import com.purpleplayer.iptv.android.activities.RemainderTVActivity;
import com.purpleplayer.iptv.android.activities.SplashActivity;
import com.purpleplayer.iptv.android.activities.UniversalSearchHistoryLiveActivity;
import com.purpleplayer.iptv.android.activities.VideoPlayerActivity;
import com.purpleplayer.iptv.android.models.ConnectionInfoModel;
import com.purpleplayer.iptv.android.models.PlayerModel;
import com.purpleplayer.iptv.android.models.RemoteConfigModel;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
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

import app.database.AppDatabase;
import app.events.FavouriteChangedEvent;

@RunWith(RobolectricTestRunner.class)
public class VodScreensTest {
    /**
     * Filled by onFavouriteChanged, and only while this object is registered on EventBus.
     */
    private final List<Object> events = new ArrayList<>();
    private ConnectionInfoModel connection;

    @Before
    public void setUp() {
        SQLiteDatabase db = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase();
        // This is the only connection row, which the later uid assertion expects to be 1. Its
        // domain, username and password are what the asserted media URLs are built from.
        db.execSQL("INSERT INTO connection (friendly_name, domain_url, username, password) VALUES ('Home', 'http://127.0.0.1:9', 'u', 'p')");
        // The added values set the latest-first order Alien, Cars, Batman. Only Alien has
        // parental_control 1, so only Alien shows the lock.
        db.execSQL("INSERT INTO vod (connection_id, num, name, stream_id, category_name, added, container_extension, parental_control)"
                + " VALUES (1, 1, 'Batman', '11', 'Action', '1600000000', 'mp4', 0), (1, 2, 'Alien', '12', 'Horror', '1700000000', 'mkv', 1),"
                + " (1, 3, 'Cars', '13', 'Kids', '1650000000', 'mp4', 0)");
        db.execSQL("INSERT INTO series (connection_id, num, name, series_id, category_name, last_modified) VALUES (1, 1, 'Dark', '21', 'Drama', '1600000000')");
        db.execSQL("INSERT INTO episode (connection_id, series_id, id, title, season, container_extension) VALUES (1, '21', '301', 'Secrets', '1', 'mkv')");
        // The stored connection that open() passes to every screen.
        connection = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getConnection();
    }

    /**
     * Opens a screen with the connection and media type extras, the same pair the dashboard sends.
     */
    private <T extends Activity> T open(Class<T> screen, String mediaType) {
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("connectionInfoModel", connection).putExtra("media_type", mediaType)).setup().get();
    }

    /**
     * EventBus delivers to this method only while the test instance is registered.
     */
    @Subscribe
    public void onFavouriteChanged(FavouriteChangedEvent event) {
        events.add(event);
    }

    @Test
    public void splashOpensTheDashboardOfTheSavedConnectionAndItsEntriesOpenTheScreens() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // With a saved connection, the splash screen goes straight to the dashboard; that intent
        // is reused to open it.
        Intent dashboard = shadowOf(splash).getNextStartedActivity();
        assertEquals(DashBoardActivity.class.getName(), dashboard.getComponent().getClassName());

        DashBoardActivity activity = Robolectric.buildActivity(DashBoardActivity.class, dashboard).setup().get();
        RecyclerView row = layout(activity.findViewById(R.id.vodserieshg));
        // The dashboard row keeps insertion order rather than the movie screen's latest-first
        // order.
        assertEquals(List.of("Batman", "Alien", "Cars"), texts(row, R.id.text_name));
        activity.findViewById(R.id.ll_series).performClick();
        Intent series = shadowOf(activity).getNextStartedActivity();
        assertEquals(MovieSeriesActivity.class.getName(), series.getComponent().getClassName());
        assertEquals("series", series.getStringExtra("media_type"));
        // The series entry forwards the saved connection, uid 1.
        assertEquals(1, ((ConnectionInfoModel) series.getSerializableExtra("connectionInfoModel")).getUid());
        activity.findViewById(R.id.ll_recent).performClick();
        assertEquals("universal_history", shadowOf(activity).getNextStartedActivity().getStringExtra("media_type"));
        activity.findViewById(R.id.ll_livetv).performClick();
        assertEquals(LiveTVActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void splashWithoutAConnectionSaysSo() {
        // With no connection row, the splash screen shows its error text instead of starting
        // anything.
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase().execSQL("DELETE FROM connection");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TextView error = splash.findViewById(R.id.text_error);
        assertEquals(splash.getString(R.string.str_no_connection), error.getText().toString());
        assertTrue(error.isShown());
    }

    @Test
    public void movieScreenSortsSearchesAndPlaysWithTheParentalPinForLockedItems() {
        MovieSeriesActivity activity = open(MovieSeriesActivity.class, "movie");
        RecyclerView grid = layout(activity.findViewById(R.id.recycler_vod));
        // the default sort of movies is the latest first
        assertEquals(List.of("Alien", "Cars", "Batman"), texts(grid, R.id.text_name));
        // The first card is Alien, the only movie flagged for parental control.
        assertTrue(grid.getChildAt(0).findViewById(R.id.img_lock).isShown());
        assertFalse(grid.getChildAt(1).findViewById(R.id.img_lock).isShown());

        activity.findViewById(R.id.btn_sort).performClick();
        Dialog sort = ShadowDialog.getLatestDialog();
        sort.findViewById(R.id.ll_az).performClick();
        sort.findViewById(R.id.btn_ok).performClick();
        // After choosing A–Z and confirming, the grid is laid out again to pick up the new order.
        assertEquals(List.of("Alien", "Batman", "Cars"), texts(layout(grid), R.id.text_name));

        ((EditText) activity.findViewById(R.id.et_search)).setText("AR");
        // "AR" matches Cars only, which shows the search ignores case and matches inside the name.
        assertEquals(List.of("Cars"), texts(layout(grid), R.id.text_name));
        grid.getChildAt(0).performClick();
        Intent played = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), played.getComponent().getClassName());
        PlayerModel model = (PlayerModel) played.getSerializableExtra("player_model");
        // The URL joins domain, /movie/, username, password, then stream id 13 with its container
        // extension.
        assertEquals("http://127.0.0.1:9/movie/u/p/13.mp4", model.getMedia_url());
        // Playing Cars put it in history, so the universal history screen lists it.
        assertEquals(List.of("Cars"), texts(layout(open(UniversalSearchHistoryLiveActivity.class, "universal_history")
                .findViewById(R.id.recycler_vod)), R.id.text_name));

        MyApplication.getInstance().getPrefManager().setParentalControlPassword("0000");
        activity = open(MovieSeriesActivity.class, "movie");
        layout(activity.findViewById(R.id.recycler_vod)).getChildAt(0).performClick();
        // With a PIN set, clicking the locked movie starts nothing until the PIN dialog is
        // confirmed.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        Dialog pin = ShadowDialog.getLatestDialog();
        ((EditText) pin.findViewById(R.id.et_password)).setText("0000");
        pin.findViewById(R.id.btn_ok).performClick();
        assertEquals("Alien", ((PlayerModel) shadowOf(activity).getNextStartedActivity().getSerializableExtra("player_model")).getMedia_name());
    }

    @Test
    public void externalPlayerChoiceOpensThatApp() {
        MyApplication.getInstance().getPrefManager().setPlayerForMovie("org.example.player");
        MovieSeriesActivity activity = open(MovieSeriesActivity.class, "movie");
        // Child 2 in latest-first order is Batman, hence stream 11 in the URL.
        layout(activity.findViewById(R.id.recycler_vod)).getChildAt(2).performClick();
        Intent played = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, played.getAction());
        // With a player package saved, playback is a view intent aimed at that package rather than
        // the built-in player.
        assertEquals("org.example.player", played.getPackage());
        assertEquals("http://127.0.0.1:9/movie/u/p/11.mp4", played.getDataString());
    }

    @Test
    public void favouriteFromTheMenuIsSavedPostedAndSyncedToTheCloud() throws Exception {
        List<String> bodies = new ArrayList<>();
        // Port 0 lets the system pick a free port. The handler stores each request body under a
        // lock because it runs on the server's thread, then replies 200 with no body (-1).
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/fav", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            exchange.getRequestBody().transferTo(body);
            synchronized (bodies) {
                bodies.add(body.toString(StandardCharsets.UTF_8));
            }
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            RemoteConfigModel config = new RemoteConfigModel();
            // The remote config switches cloud sync on and points it at the local server.
            config.setCloud_recent_fav("true");
            config.setCloud_recent_fav_url("http://127.0.0.1:" + server.getAddress().getPort() + "/fav");
            config.setAbout_name("media");
            MyApplication.getInstance().getPrefManager().saveRemoteConfig(config);
            EventBus.getDefault().register(this);

            MovieSeriesActivity activity = open(MovieSeriesActivity.class, "movie");
            RecyclerView grid = layout(activity.findViewById(R.id.recycler_vod));
            Object adapter = grid.getAdapter();
            // Child 1 is Cars (stream 13), which gives the favorite_13 id in the request.
            View card = grid.getChildAt(1);
            List<String> options = choose(adapter, card, activity.getString(R.string.str_add_to_favourite));
            // choose returns the labels of the menu it opened, asserted here in full.
            assertEquals(List.of("Play", "Movie info", "Add to favourites", "Close"), options);
            await(() -> !events.isEmpty());
            assertTrue(card.findViewById(R.id.img_favourite).isShown());
            assertTrue(((com.purpleplayer.iptv.android.models.VodModel) AppDatabase.getInstance(activity).getMovies(1).get(2)).isFavourite());
            await(() -> {
                synchronized (bodies) {
                    return !bodies.isEmpty();
                }
            });
            String body = bodies.get(0);
            // The body is multipart form data; each part is matched with its byte length: 5 for
            // "movie", 11 for "favorite_13", 3 for "add".
            assertTrue(body, body.contains("name=\"stream_type\"\r\nContent-Length: 5\r\n\r\nmovie"));
            assertTrue(body, body.contains("name=\"stream_id\"\r\nContent-Length: 11\r\n\r\nfavorite_13"));
            assertTrue(body, body.contains("name=\"reqtype\"\r\nContent-Length: 3\r\n\r\nadd"));
        } finally {
            // Unregistering and stopping in finally ensures a failed assertion leaves no
            // subscriber on the default bus and no server running.
            EventBus.getDefault().unregister(this);
            server.stop(0);
        }
    }

    @Test
    public void seriesInfoShowsItsEpisodesAndRecentItemsCanBeRemoved() throws Exception {
        MovieSeriesActivity activity = open(MovieSeriesActivity.class, "series");
        RecyclerView grid = layout(activity.findViewById(R.id.recycler_vod));
        choose(grid.getAdapter(), grid.getChildAt(0), activity.getString(R.string.ongpressed_popup_series_info));
        shadowOf(Looper.getMainLooper()).idle();
        // The info option opens the episode list on the same activity after the looper is idled.
        RecyclerView episodes = layout(activity.findViewById(R.id.recycler_episodes));
        assertEquals(List.of("Secrets"), texts(episodes, R.id.text_name));
        assertEquals("Season 1", ((TextView) episodes.getChildAt(0).findViewById(R.id.text_description)).getText().toString());
        episodes.getChildAt(0).performClick();
        // Episode URLs use /series/ with the episode id 301 and its mkv extension.
        assertEquals("http://127.0.0.1:9/series/u/p/301.mkv",
                ((PlayerModel) shadowOf(activity).getNextStartedActivity().getSerializableExtra("player_model")).getMedia_url());

        UniversalSearchHistoryLiveActivity history = open(UniversalSearchHistoryLiveActivity.class, "universal_history");
        RecyclerView recent = layout(history.findViewById(R.id.recycler_vod));
        // Opening the series info added Dark to recent items.
        assertEquals(List.of("Dark"), texts(recent, R.id.text_name));
        List<String> options = choose(recent.getAdapter(), recent.getChildAt(0), history.getString(R.string.longpressed_popup_remove_from_recent));
        assertTrue(options.contains(history.getString(R.string.longpressed_popup_remove_from_recent)));
        // Removal is awaited twice: first in the database, then in the list's adapter.
        await(() -> AppDatabase.getInstance(history).getRecent(1).isEmpty());
        await(() -> recent.getAdapter().getItemCount() == 0);
    }

    @Test
    public void remindersAreSortedIntoSectionsOpenTheirChannelAndAreDeletedAfterConfirmation() throws Exception {
        long now = System.currentTimeMillis();
        SQLiteDatabase db = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase();
        // Three reminders relative to now: News started a minute ago and ends in a minute, Sport
        // is ten days ahead, and Film ended a minute ago.
        db.execSQL("INSERT INTO reminder (connection_id, name, stream_id, programme_title, start_time, end_time) VALUES"
                + " (1, 'News', '5', 'Morning', ?, ?), (1, 'Sport', '6', 'Match', ?, ?), (1, 'Film', '7', 'Old', ?, ?)",
                new Object[]{now - 60_000, now + 60_000, now + 10 * 86_400_000L, now + 10 * 86_400_000L + 60_000,
                        now - 120_000, now - 60_000});
        DashBoardActivity activity = open(DashBoardActivity.class, "reminders");
        RecyclerView sections = layout(activity.findViewById(R.id.recyclerView));
        // The screen shows five sections; each header reports how many reminders it holds.
        assertEquals(5, sections.getAdapter().getItemCount());
        View running = sections.getChildAt(0);
        assertEquals("1 Reminders", ((TextView) running.findViewById(R.id.txthowmuch)).getText().toString());
        assertEquals("0 Reminders", ((TextView) sections.getChildAt(1).findViewById(R.id.txthowmuch)).getText().toString());
        assertEquals("1 Reminders", ((TextView) sections.getChildAt(3).findViewById(R.id.txthowmuch)).getText().toString());
        assertEquals("1 Reminders", ((TextView) sections.getChildAt(4).findViewById(R.id.txthowmuch)).getText().toString());

        // Inner list of the first section, which holds the running News reminder.
        RecyclerView runningList = layout(running.findViewById(R.id.recyclerView));
        runningList.getChildAt(0).performClick();
        Intent channel = shadowOf(activity).getNextStartedActivity();
        assertEquals(RemainderTVActivity.class.getName(), channel.getComponent().getClassName());
        assertNotNull(channel.getSerializableExtra("currentPlayingChannel"));

        // Delete opens a confirmation naming News, and confirming leaves the other two reminders.
        choose(running, runningList.getChildAt(0), activity.getString(R.string.str_delete));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.are_you_sure_want_to_delete_s, "News"),
                ((TextView) confirm.findViewById(R.id.text_instruction)).getText().toString());
        confirm.findViewById(R.id.btn_ok).performClick();
        await(() -> AppDatabase.getInstance(activity).getReminders(1).size() == 2);
    }
}
