/*
 * Keeps one SQLite helper per application context and maps the app's tables to model objects.
 * getInstance hands out the shared helper, onCreate builds every table on first open, and each
 * reader runs a query, walks the cursor and fills one model per row, closing the cursor through
 * try-with-resources. Content rows belong to a connection through connection_id, which every
 * content query filters on. The recent table stores only ids and a time, so getRecent and
 * getRecentChannels join or match it back to vod, series and channel rows, and the channel readers
 * attach each channel's programmes from the epg table.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.purpleplayer.iptv.android.models.BaseModel;
import com.purpleplayer.iptv.android.models.ConnectionInfoModel;
import com.purpleplayer.iptv.android.models.EPGModel;
import com.purpleplayer.iptv.android.models.LiveChannel247WithEpgModel;
import com.purpleplayer.iptv.android.models.LiveChannelModel;
import com.purpleplayer.iptv.android.models.LiveChannelModel247;
import com.purpleplayer.iptv.android.models.LiveChannelWithEpgModel;
import com.purpleplayer.iptv.android.models.ExternalPlayerModel;
import com.purpleplayer.iptv.android.models.LiveChannelModelforsc;
import com.purpleplayer.iptv.android.models.RecordingScheduleModel;
import com.purpleplayer.iptv.android.models.SeriesInfoModel;
import com.purpleplayer.iptv.android.models.SeriesModel;
import com.purpleplayer.iptv.android.models.VodModel;
import com.purpleplayer.iptv.android.models.XstreamUserInfoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's own store: one table per kind of row the screens read or write.
 */
public class AppDatabase extends SQLiteOpenHelper {
    /**
     * File name SQLiteOpenHelper opens in the app's database directory; a different name would
     * start a new, empty store.
     */
    private static final String NAME = "app_database.db";
    /**
     * Shared helper, replaced by getInstance when a different application context is passed;
     * guarded by that method's class lock.
     */
    private static AppDatabase instance;
    /**
     * Always an application context, since getInstance is the only caller of the private
     * constructor and passes getApplicationContext().
     */
    private final Context context;

    private AppDatabase(Context context) {
        // Version 1 with no cursor factory; SQLiteOpenHelper calls onCreate only when the file
        // does not yet exist, and onUpgrade only when this number rises.
        super(context, NAME, null, 1);
        this.context = context;
    }

    /** The one store of the running application. */
    public static synchronized AppDatabase getInstance(Context context) {
        // Reference comparison against an application context: any Activity of the same app reuses
        // the helper, while a different application context closes the old helper and builds a new
        // one.
        if (instance == null || instance.context != context.getApplicationContext()) {
            if (instance != null) {
                // Releases the old helper's open database before the new helper takes over the
                // same file.
                instance.close();
            }
            instance = new AppDatabase(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs once on a fresh file. Only recording_schedule, connection and reminder get
        // autoincrement keys; default_channel and xstream_user_info are keyed by connection_id, so
        // each connection has at most one row there, while the content tables have no key, so
        // duplicate rows are possible and updates hit every match.
        db.execSQL("CREATE TABLE recording_schedule (_id INTEGER PRIMARY KEY AUTOINCREMENT, connection_id INTEGER,"
                + " showName TEXT, channelName TEXT, startTime INTEGER, endTime INTEGER, url TEXT, recordpath TEXT,"
                + " pkgname TEXT, status TEXT)");
        db.execSQL("CREATE TABLE connection (uid INTEGER PRIMARY KEY AUTOINCREMENT, friendly_name TEXT, domain_url TEXT,"
                + " username TEXT, password TEXT, type TEXT, parent_profile_id INTEGER DEFAULT 0)");
        db.execSQL("CREATE TABLE vod (connection_id INTEGER, num INTEGER, name TEXT, stream_id TEXT, stream_icon TEXT,"
                + " category_name TEXT, added TEXT, container_extension TEXT, favourite INTEGER DEFAULT 0,"
                + " parental_control INTEGER DEFAULT 0)");
        db.execSQL("CREATE TABLE series (connection_id INTEGER, num INTEGER, name TEXT, series_id TEXT, stream_icon TEXT,"
                + " category_name TEXT, last_modified TEXT, favourite INTEGER DEFAULT 0, parental_control INTEGER DEFAULT 0)");
        db.execSQL("CREATE TABLE episode (connection_id INTEGER, series_id TEXT, id TEXT, title TEXT, season TEXT,"
                + " movie_image TEXT, container_extension TEXT, watched INTEGER DEFAULT 0)");
        // Holds only an item id, its type text and a millisecond time; addRecent, getRecent and
        // getRecentChannels give these rows meaning.
        db.execSQL("CREATE TABLE recent (connection_id INTEGER, content_id TEXT, content_type TEXT, watched_at INTEGER)");
        db.execSQL("CREATE TABLE channel (connection_id INTEGER, num INTEGER, name TEXT, stream_id TEXT, stream_icon TEXT,"
                + " stream_type TEXT, epg_channel_id TEXT, user_agent TEXT, favourite INTEGER DEFAULT 0,"
                + " channelarchive INTEGER DEFAULT 0, parental_control INTEGER DEFAULT 0)");
        // Programmes are tied to channels by epg_channel_id text alone, not by connection, so
        // channels of different connections with the same id share one guide.
        db.execSQL("CREATE TABLE epg (epg_channel_id TEXT, start_time INTEGER, end_time INTEGER, programme_title TEXT)");
        db.execSQL("CREATE TABLE default_channel (connection_id INTEGER PRIMARY KEY, stream_id TEXT)");
        db.execSQL("CREATE TABLE xstream_user_info (connection_id INTEGER PRIMARY KEY, timezone TEXT)");
        db.execSQL("CREATE TABLE external_player (player_package_name TEXT)");
        db.execSQL("CREATE TABLE reminder (uid INTEGER PRIMARY KEY AUTOINCREMENT, connection_id INTEGER, name TEXT,"
                + " stream_id TEXT, programme_title TEXT, start_time INTEGER, end_time INTEGER)");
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
        // insert returns the new _id, or -1 when SQLite rejects the row; status is stored as the
        // model gives it.
        return getWritableDatabase().insert("recording_schedule", null, values);
    }

    /** Marks the schedules that ended before the given time as completed. */
    public void updateRecordingSchedule(long mills) {
        // Every row ending before mills becomes completed, including rows already completed; rows
        // ending at or after mills stay. Example: with mills 1000, a row ending at 999 changes and
        // one ending at 1000 does not.
        getWritableDatabase().execSQL("UPDATE recording_schedule SET status = ? WHERE endTime < ?",
                new Object[]{"completed", mills});
    }

    /** The saved connection the app opens with, or null when none is saved. */
    public ConnectionInfoModel getConnection() {
        // ORDER BY uid LIMIT 1 picks the lowest uid, so with several saved connections the one
        // inserted first is returned.
        try (Cursor c = getReadableDatabase().rawQuery("SELECT uid, friendly_name, domain_url, username, password, type,"
                + " parent_profile_id FROM connection ORDER BY uid LIMIT 1", null)) {
            // An empty table yields null, so callers must check before use.
            if (!c.moveToFirst()) {
                return null;
            }
            ConnectionInfoModel connection = new ConnectionInfoModel();
            connection.setUid(c.getLong(0));
            connection.setFriendly_name(c.getString(1));
            connection.setDomain_url(c.getString(2));
            connection.setUsername(c.getString(3));
            connection.setPassword(c.getString(4));
            connection.setType(c.getString(5));
            connection.setParent_profile_id(c.getLong(6));
            return connection;
        }
    }

    /**
     * All movies of the connection sorted by num; a connection with no rows gives an empty list.
     */
    public ArrayList<BaseModel> getMovies(long connectionId) {
        return readMovies("SELECT * FROM vod WHERE connection_id = ? ORDER BY num", String.valueOf(connectionId));
    }

    /**
     * All series of the connection sorted by num; a connection with no rows gives an empty list.
     */
    public ArrayList<BaseModel> getSeries(long connectionId) {
        return readSeries("SELECT * FROM series WHERE connection_id = ? ORDER BY num", String.valueOf(connectionId));
    }

    /** The movies, then the series, played on the connection, the latest first. */
    public ArrayList<BaseModel> getRecent(long connectionId) {
        String id = String.valueOf(connectionId);
        // Each vod row joins its recent rows of type movie on connection and stream_id, so a movie
        // appears once per matching recent row.
        ArrayList<BaseModel> recent = readMovies("SELECT vod.* FROM vod JOIN recent ON recent.content_type = 'movie'"
                + " AND recent.connection_id = vod.connection_id AND recent.content_id = vod.stream_id"
                + " WHERE vod.connection_id = ? ORDER BY recent.watched_at DESC", id);
        // Series are appended after all movies rather than merged by time: with movie A watched at
        // 5, series S at 9 and movie B at 3, the result is A, B, S.
        recent.addAll(readSeries("SELECT series.* FROM series JOIN recent ON recent.content_type = 'series'"
                + " AND recent.connection_id = series.connection_id AND recent.content_id = series.series_id"
                + " WHERE series.connection_id = ? ORDER BY recent.watched_at DESC", id));
        return recent;
    }

    public ArrayList<BaseModel> getEpisodes(long connectionId, String seriesId) {
        ArrayList<BaseModel> episodes = new ArrayList<>();
        // Seasons are cast to integers so text 10 sorts after 2; season text that is not a number
        // casts to 0 and sorts first, and episodes within a season keep insertion order through
        // rowid.
        try (Cursor c = getReadableDatabase().rawQuery("SELECT id, title, season, movie_image, container_extension, watched"
                + " FROM episode WHERE connection_id = ? AND series_id = ? ORDER BY CAST(season AS INTEGER), rowid",
                new String[]{String.valueOf(connectionId), seriesId})) {
            while (c.moveToNext()) {
                SeriesInfoModel.Episodes episode = new SeriesInfoModel.Episodes();
                // connection_id is not selected, so the argument is copied onto each episode.
                episode.setConnection_id(connectionId);
                episode.setId(c.getString(0));
                episode.setTitle(c.getString(1));
                episode.setSeason(c.getString(2));
                episode.setMovie_image(c.getString(3));
                episode.setContainer_extension(c.getString(4));
                // watched is stored as 0 or 1; any non-zero value reads as true.
                episode.setWatched(c.getInt(5) != 0);
                episodes.add(episode);
            }
        }
        return episodes;
    }

    /**
     * Shared by getMovies and getRecent; columns are looked up by name, so the query must return
     * every vod column (SELECT * or vod.*), or getColumnIndexOrThrow throws
     * IllegalArgumentException.
     */
    private ArrayList<BaseModel> readMovies(String sql, String... args) {
        ArrayList<BaseModel> movies = new ArrayList<>();
        try (Cursor c = getReadableDatabase().rawQuery(sql, args)) {
            while (c.moveToNext()) {
                VodModel vod = new VodModel();
                vod.setConnection_id(c.getLong(c.getColumnIndexOrThrow("connection_id")));
                vod.setNum(c.getLong(c.getColumnIndexOrThrow("num")));
                vod.setName(c.getString(c.getColumnIndexOrThrow("name")));
                vod.setStream_id(c.getString(c.getColumnIndexOrThrow("stream_id")));
                vod.setStream_icon(c.getString(c.getColumnIndexOrThrow("stream_icon")));
                vod.setCategory_name(c.getString(c.getColumnIndexOrThrow("category_name")));
                vod.setAdded(c.getString(c.getColumnIndexOrThrow("added")));
                vod.setContainer_extension(c.getString(c.getColumnIndexOrThrow("container_extension")));
                vod.setFavourite(c.getInt(c.getColumnIndexOrThrow("favourite")) != 0);
                vod.setParental_control(c.getInt(c.getColumnIndexOrThrow("parental_control")) != 0);
                movies.add(vod);
            }
        }
        return movies;
    }

    /**
     * Shared by getSeries and getRecent; like readMovies it needs every series column in the
     * result, looked up by name.
     */
    private ArrayList<BaseModel> readSeries(String sql, String... args) {
        ArrayList<BaseModel> series = new ArrayList<>();
        try (Cursor c = getReadableDatabase().rawQuery(sql, args)) {
            while (c.moveToNext()) {
                SeriesModel model = new SeriesModel();
                model.setConnection_id(c.getLong(c.getColumnIndexOrThrow("connection_id")));
                model.setNum(c.getLong(c.getColumnIndexOrThrow("num")));
                model.setName(c.getString(c.getColumnIndexOrThrow("name")));
                model.setSeries_id(c.getString(c.getColumnIndexOrThrow("series_id")));
                model.setStream_icon(c.getString(c.getColumnIndexOrThrow("stream_icon")));
                model.setCategory_name(c.getString(c.getColumnIndexOrThrow("category_name")));
                model.setLast_modified(c.getString(c.getColumnIndexOrThrow("last_modified")));
                model.setFavourite(c.getInt(c.getColumnIndexOrThrow("favourite")) != 0);
                model.setParental_control(c.getInt(c.getColumnIndexOrThrow("parental_control")) != 0);
                series.add(model);
            }
        }
        return series;
    }

    public void setMovieFavourite(long connectionId, String streamId, boolean favourite) {
        // Stores the flag as 1 or 0; every vod row of the connection with that stream_id changes,
        // and nothing happens when none matches.
        getWritableDatabase().execSQL("UPDATE vod SET favourite = ? WHERE connection_id = ? AND stream_id = ?",
                new Object[]{favourite ? 1 : 0, connectionId, streamId});
    }

    public void setSeriesFavourite(long connectionId, String seriesId, boolean favourite) {
        getWritableDatabase().execSQL("UPDATE series SET favourite = ? WHERE connection_id = ? AND series_id = ?",
                new Object[]{favourite ? 1 : 0, connectionId, seriesId});
    }

    /** Puts the item at the top of the connection's recent list. */
    public void addRecent(long connectionId, String contentId, String contentType) {
        // Deleting first keeps one recent row per item, so playing it again moves it to the top
        // with a fresh time instead of listing it twice.
        deleteRecent(connectionId, contentId, contentType);
        // watched_at is the device clock in milliseconds, which getRecent and getRecentChannels
        // sort descending.
        getWritableDatabase().execSQL("INSERT INTO recent (connection_id, content_id, content_type, watched_at) VALUES (?, ?, ?, ?)",
                new Object[]{connectionId, contentId, contentType, System.currentTimeMillis()});
    }

    public void deleteRecent(long connectionId, String contentId, String contentType) {
        getWritableDatabase().execSQL("DELETE FROM recent WHERE connection_id = ? AND content_id = ? AND content_type = ?",
                new Object[]{connectionId, contentId, contentType});
    }

    public List<ExternalPlayerModel> getExternalPlayers() {
        List<ExternalPlayerModel> players = new ArrayList<>();
        // Every stored package in table order, with no connection filter; an empty table gives an
        // empty list.
        try (Cursor c = getReadableDatabase().rawQuery("SELECT player_package_name FROM external_player", null)) {
            while (c.moveToNext()) {
                ExternalPlayerModel player = new ExternalPlayerModel();
                player.setPlayer_package_name(c.getString(0));
                players.add(player);
            }
        }
        return players;
    }

    /** The connection's reminders by their start time. */
    public ArrayList<LiveChannelModelforsc> getReminders(long connectionId) {
        ArrayList<LiveChannelModelforsc> reminders = new ArrayList<>();
        // Ascending start_time puts the earliest reminder first; uid is read so
        // deleteReminderByUid can remove one entry.
        try (Cursor c = getReadableDatabase().rawQuery("SELECT uid, name, stream_id, programme_title, start_time, end_time"
                + " FROM reminder WHERE connection_id = ? ORDER BY start_time", new String[]{String.valueOf(connectionId)})) {
            while (c.moveToNext()) {
                LiveChannelModelforsc reminder = new LiveChannelModelforsc();
                reminder.setUid(c.getLong(0));
                reminder.setConnection_id(connectionId);
                reminder.setName(c.getString(1));
                reminder.setStream_id(c.getString(2));
                reminder.setProgramme_title(c.getString(3));
                reminder.setStart_time(c.getLong(4));
                reminder.setEnd_time(c.getLong(5));
                reminders.add(reminder);
            }
        }
        return reminders;
    }

    public void deleteReminderByUid(long uid) {
        getWritableDatabase().execSQL("DELETE FROM reminder WHERE uid = ?", new Object[]{uid});
    }

    /** The connection's live channels (stream type "live") with their guides, by number. */
    public ArrayList<BaseModel> getLiveChannels(long connectionId) {
        ArrayList<BaseModel> channels = new ArrayList<>();
        // readChannels returns text in SELECT order: 0 num, 1 name, 2 stream_id, 3 stream_icon, 4
        // stream_type, 5 epg_channel_id, 6 user_agent, 7 favourite, 8 channelarchive, 9
        // parental_control.
        for (String[] row : readChannels(connectionId, "live")) {
            LiveChannelModel channel = new LiveChannelModel();
            channel.setConnection_id(connectionId);
            // num must be numeric text; a NULL num reaches Long.parseLong as null and it throws
            // NumberFormatException.
            channel.setNum(Long.parseLong(row[0]));
            channel.setName(row[1]);
            channel.setStream_id(row[2]);
            channel.setStream_icon(row[3]);
            channel.setStream_type(row[4]);
            channel.setEpg_channel_id(row[5]);
            channel.setUser_agent(row[6]);
            // Flags arrive as text, so only exactly 1 reads as true; 0 or NULL read as false.
            channel.setFavourite("1".equals(row[7]));
            channel.setChannelarchive("1".equals(row[8]));
            channel.setParental_control("1".equals(row[9]));
            LiveChannelWithEpgModel withEpg = new LiveChannelWithEpgModel();
            withEpg.setLiveTVModel(channel);
            // One guide query per channel with both bounds open, so every stored programme of that
            // epg id is attached.
            withEpg.setEpg_list(getEpgList(channel.getEpg_channel_id()));
            channels.add(withEpg);
        }
        return channels;
    }

    /** The connection's 24/7 channels (stream type "247") with their guides, by number. */
    public ArrayList<BaseModel> get247Channels(long connectionId) {
        ArrayList<BaseModel> channels = new ArrayList<>();
        // Same column mapping as getLiveChannels, on rows whose stream_type is 247, filled into
        // the 247 model classes.
        for (String[] row : readChannels(connectionId, "247")) {
            LiveChannelModel247 channel = new LiveChannelModel247();
            channel.setConnection_id(connectionId);
            channel.setNum(Long.parseLong(row[0]));
            channel.setName(row[1]);
            channel.setStream_id(row[2]);
            channel.setStream_icon(row[3]);
            channel.setStream_type(row[4]);
            channel.setEpg_channel_id(row[5]);
            channel.setUser_agent(row[6]);
            channel.setFavourite("1".equals(row[7]));
            channel.setChannelarchive("1".equals(row[8]));
            channel.setParental_control("1".equals(row[9]));
            LiveChannel247WithEpgModel withEpg = new LiveChannel247WithEpgModel();
            withEpg.setLiveTVModel(channel);
            withEpg.setEpg_list(getEpgList(channel.getEpg_channel_id()));
            channels.add(withEpg);
        }
        return channels;
    }

    /** The live channels played on the connection, the latest first. */
    public ArrayList<BaseModel> getRecentChannels(long connectionId) {
        ArrayList<BaseModel> recent = new ArrayList<>();
        // Only type live is read; for each recent id all live channels are loaded again and
        // matched, so an id with no channel row is skipped and a channel stored twice appears
        // twice.
        try (Cursor c = getReadableDatabase().rawQuery("SELECT content_id FROM recent WHERE connection_id = ?"
                + " AND content_type = 'live' ORDER BY watched_at DESC", new String[]{String.valueOf(connectionId)})) {
            while (c.moveToNext()) {
                for (BaseModel channel : getLiveChannels(connectionId)) {
                    // Matching is by stream_id alone, since getLiveChannels already limits the
                    // list to this connection.
                    if (((LiveChannelWithEpgModel) channel).getLiveTVModel().getStream_id().equals(c.getString(0))) {
                        recent.add(channel);
                    }
                }
            }
        }
        return recent;
    }

    /**
     * Reads every column as a string so both channel readers can build their own model types from
     * one query.
     */
    private List<String[]> readChannels(long connectionId, String streamType) {
        List<String[]> rows = new ArrayList<>();
        try (Cursor c = getReadableDatabase().rawQuery("SELECT num, name, stream_id, stream_icon, stream_type, epg_channel_id,"
                + " user_agent, favourite, channelarchive, parental_control FROM channel WHERE connection_id = ?"
                + " AND stream_type = ? ORDER BY num", new String[]{String.valueOf(connectionId), streamType})) {
            while (c.moveToNext()) {
                // Size 10 matches the ten selected columns read by index.
                String[] row = new String[10];
                for (int i = 0; i < row.length; i++) {
                    row[i] = c.getString(i);
                }
                rows.add(row);
            }
        }
        return rows;
    }

    public List<EPGModel> getEpgList(String epgChannelId) {
        // -1 for both bounds turns off the time filter.
        return getEpgList(epgChannelId, -1L, -1L);
    }

    /** The channel's programmes by start time; -1 leaves a bound of the window open. */
    public List<EPGModel> getEpgList(String epgChannelId, long from, long to) {
        List<EPGModel> programmes = new ArrayList<>();
        // Each bound adds a flag parameter: 1 makes its OR true and skips the time test, 0 keeps
        // it. Example: from 1000 and to -1 bind 0, 1000, 1, -1, keeping programmes that end after
        // 1000 whatever their start; a full window keeps programmes that overlap it, not only
        // those inside.
        try (Cursor c = getReadableDatabase().rawQuery("SELECT start_time, end_time, programme_title FROM epg"
                + " WHERE epg_channel_id = ? AND (? OR end_time > ?) AND (? OR start_time < ?) ORDER BY start_time",
                new String[]{String.valueOf(epgChannelId), from == -1L ? "1" : "0", String.valueOf(from),
                        to == -1L ? "1" : "0", String.valueOf(to)})) {
            while (c.moveToNext()) {
                EPGModel programme = new EPGModel();
                programme.setEpg_channel_id(epgChannelId);
                programme.setStart_time(c.getLong(0));
                programme.setEnd_time(c.getLong(1));
                programme.setProgramme_title(c.getString(2));
                programmes.add(programme);
            }
        }
        return programmes;
    }

    public void setChannelFavourite(long connectionId, String streamId, boolean favourite, String name) {
        // No stream_type filter, so live and 247 rows of the connection with that stream_id all
        // change.
        getWritableDatabase().execSQL("UPDATE channel SET favourite = ? WHERE connection_id = ? AND stream_id = ?",
                new Object[]{favourite ? 1 : 0, connectionId, streamId});
    }

    public void setChannelArchive(long connectionId, String streamId, boolean archive, String name) {
        // Like setChannelFavourite, every channel row of the connection with that stream_id
        // changes, whatever its type.
        getWritableDatabase().execSQL("UPDATE channel SET channelarchive = ? WHERE connection_id = ? AND stream_id = ?",
                new Object[]{archive ? 1 : 0, connectionId, streamId});
    }

    /** The channel the connection starts playing with. */
    public void setDefaultChannel(long connectionId, String streamId) {
        // INSERT OR REPLACE on the connection_id key overwrites the previous default, keeping one
        // row per connection.
        getWritableDatabase().execSQL("INSERT OR REPLACE INTO default_channel (connection_id, stream_id) VALUES (?, ?)",
                new Object[]{connectionId, streamId});
    }

    /** Whether a recording of the channel is scheduled and not yet over. */
    public boolean isChannelRecording(long connectionId, String channelName) {
        // Counts only schedules whose endTime is after now, matched by exact channel name text; a
        // single such row is enough.
        try (Cursor c = getReadableDatabase().rawQuery("SELECT 1 FROM recording_schedule WHERE connection_id = ?"
                + " AND channelName = ? AND endTime > ?", new String[]{String.valueOf(connectionId), channelName,
                String.valueOf(System.currentTimeMillis())})) {
            // moveToFirst is false on an empty result, which becomes the answer false.
            return c.moveToFirst();
        }
    }

    public XstreamUserInfoModel getXstreamUserInfo(long connectionId) {
        // connection_id is the key, so at most one row; a connection without one gives null.
        try (Cursor c = getReadableDatabase().rawQuery("SELECT timezone FROM xstream_user_info WHERE connection_id = ?",
                new String[]{String.valueOf(connectionId)})) {
            if (!c.moveToFirst()) {
                return null;
            }
            XstreamUserInfoModel userInfo = new XstreamUserInfoModel();
            userInfo.setTimezone(c.getString(0));
            return userInfo;
        }
    }
}
