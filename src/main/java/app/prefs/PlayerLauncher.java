package app.prefs;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.widget.TextView;

import com.gogo.premium.R;
import com.purpleplayer.iptv.android.MyApplication;
import com.purpleplayer.iptv.android.activities.VideoPlayerActivity;
import com.purpleplayer.iptv.android.models.BaseModel;
import com.purpleplayer.iptv.android.models.ConnectionInfoModel;
import com.purpleplayer.iptv.android.models.LiveChannelModel;
import com.purpleplayer.iptv.android.models.LiveChannelModel247;
import com.purpleplayer.iptv.android.models.PlayerModel;
import com.purpleplayer.iptv.android.models.RemoteConfigModel;
import com.purpleplayer.iptv.android.models.RecordingScheduleModel;
import com.purpleplayer.iptv.android.models.SeriesInfoModel;
import com.purpleplayer.iptv.android.models.VodModel;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.database.AppDatabase;
import app.utils.AppConstants;
import app.utils.AppUtils;
import app.utils.CastManager;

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

    private static boolean initialized;

    /** Sets up the image loader the cards use; the first call does it, later calls do nothing. */
    public static void initialize(Context context) {
        if (!initialized) {
            initialized = true;
            Picasso.setSingletonInstance(new Picasso.Builder(context.getApplicationContext()).build());
        }
    }

    public static boolean isTablet(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /** The provider's stream address: domain/type/user/password/id.extension. */
    public static String buildStreamUrl(Context context, ConnectionInfoModel connection, String type, String streamId, String extension) {
        return connection.getDomain_url() + "/" + type + "/" + connection.getUsername() + "/" + connection.getPassword()
                + "/" + streamId + "." + extension;
    }

    /**
     * Plays a movie, an episode or a channel: the given stream, or the one built for the item, in
     * the app's player or in the chosen player app. A movie or channel played goes to the top of
     * the recent list.
     */
    public static void play(Context context, ConnectionInfoModel connection, BaseModel item, String player, String streamUrl, boolean isLive) {
        String name;
        String url = streamUrl;
        if (item instanceof VodModel) {
            VodModel vod = (VodModel) item;
            name = vod.getName();
            if (url == null) {
                url = buildStreamUrl(context, connection, "movie", vod.getStream_id(), vod.getContainer_extension());
            }
            AppDatabase.getInstance(context).addRecent(vod.getConnection_id(), vod.getStream_id(), "movie");
        } else if (item instanceof SeriesInfoModel.Episodes) {
            SeriesInfoModel.Episodes episode = (SeriesInfoModel.Episodes) item;
            name = episode.getTitle();
            if (url == null) {
                url = buildStreamUrl(context, connection, "series", episode.getId(), episode.getContainer_extension());
            }
        } else if (item instanceof LiveChannelModel) {
            LiveChannelModel channel = (LiveChannelModel) item;
            name = channel.getName();
            if (url == null) {
                url = buildStreamUrl(context, connection, "live", channel.getStream_id(), "m3u8");
            }
            AppDatabase.getInstance(context).addRecent(channel.getConnection_id(), channel.getStream_id(), "live");
        } else if (item instanceof LiveChannelModel247) {
            LiveChannelModel247 channel = (LiveChannelModel247) item;
            name = channel.getName();
            if (url == null) {
                url = buildStreamUrl(context, connection, "247", channel.getStream_id(), "m3u8");
            }
            AppDatabase.getInstance(context).addRecent(channel.getConnection_id(), channel.getStream_id(), "24_7");
        } else {
            return;
        }
        if (TextUtils.isEmpty(player) || player.equals(AppConstants.DEFAULT_PLAYER)) {
            PlayerModel playerModel = new PlayerModel();
            playerModel.setMedia_name(name);
            playerModel.setMedia_url(url);
            playerModel.setWhat(AppConstants.DEFAULT_PLAYER);
            Intent intent = new Intent(context, VideoPlayerActivity.class);
            intent.putExtra("player_model", playerModel);
            intent.putExtra("whatfrom", isLive ? "live" : "vod");
            context.startActivity(intent);
        } else {
            openInExternalPlayer(context, player, url);
        }
    }

    /** Hands the stream to the player app with the given package. */
    public static void openInExternalPlayer(Context context, String packageName, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(url), "video/*");
        intent.setPackage(packageName);
        context.startActivity(intent);
    }

    /** Plays the item's stream on the connected cast device. */
    public static void playWithCast(Context context, ConnectionInfoModel connection, BaseModel item) {
        if (CastManager.castSession == null) {
            return;
        }
        if (item instanceof VodModel) {
            VodModel vod = (VodModel) item;
            CastManager.castSession.load(buildStreamUrl(context, connection, "movie", vod.getStream_id(), vod.getContainer_extension()));
        } else if (item instanceof SeriesInfoModel.Episodes) {
            SeriesInfoModel.Episodes episode = (SeriesInfoModel.Episodes) item;
            CastManager.castSession.load(buildStreamUrl(context, connection, "series", episode.getId(), episode.getContainer_extension()));
        } else if (item instanceof LiveChannelModel) {
            CastManager.castSession.load(buildStreamUrl(context, connection, "live", ((LiveChannelModel) item).getStream_id(), "m3u8"));
        } else if (item instanceof LiveChannelModel247) {
            CastManager.castSession.load(buildStreamUrl(context, connection, "247", ((LiveChannelModel247) item).getStream_id(), "m3u8"));
        }
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        return AppUtils.isPackageInstalled(context, packageName);
    }

    /** A child profile reads its parent's account information. */
    public static boolean useParentProfile(RemoteConfigModel config) {
        return config != null && "child".equalsIgnoreCase(config.getApp_mode());
    }
}
