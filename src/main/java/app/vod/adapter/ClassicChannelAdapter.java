/*
 * Binds a list of live channels, each either a plain LiveChannelModel or a LiveChannelWithEpgModel
 * wrapping one, to RecyclerView rows that show name, number, logo, status icons and the current
 * programme. Clicks, long presses and focus changes become ChannelActionListener callbacks and
 * EventBus events. A long press first loads external players from AppDatabase, then builds a popup
 * whose option labels are also the keys the click handler matches on. Those options lead to
 * favourite and archive updates, recording, catch-up playback, saving a default channel, removing
 * a recent entry or reporting. Database work runs in BackgroundTask subclasses that carry results
 * to onPostExecute through task fields, and server sync reads the shared currentChannel and
 * addingFavourite fields, which must be set before a request starts.
 */
package app.vod.adapter;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import org.greenrobot.eventbus.EventBus;
import com.bumptech.glide.request.RequestOptions;
import androidx.documentfile.provider.DocumentFile;
import androidx.annotation.NonNull;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gogo.premium.R;
import com.google.gson.Gson;
import com.purpleplayer.iptv.android.MyApplication;
import com.purpleplayer.iptv.android.activities.DashBoardActivity;
import com.purpleplayer.iptv.android.activities.LiveTVActivity;
import com.purpleplayer.iptv.android.activities.SettingsFragmentActivity;
import com.purpleplayer.iptv.android.activities.SplashActivity;
import com.purpleplayer.iptv.android.activities.UniversalSearchHistoryLiveActivity;
import com.purpleplayer.iptv.android.activities.VideoPlayerActivity;
import com.purpleplayer.iptv.android.fragments.LiveFullScreenFragment;
import com.purpleplayer.iptv.android.models.BaseModel;
import com.purpleplayer.iptv.android.models.ConnectionInfoModel;
import com.purpleplayer.iptv.android.models.EPGModel;
import com.purpleplayer.iptv.android.models.ExternalPlayerModel;
import com.purpleplayer.iptv.android.models.LiveChannelModel;
import com.purpleplayer.iptv.android.models.LiveChannelModel247;
import com.purpleplayer.iptv.android.models.LiveChannelWithEpgModel;
import com.purpleplayer.iptv.android.models.PlayerModel;
import com.purpleplayer.iptv.android.models.RemoteConfigModel;
import com.purpleplayer.iptv.android.models.XstreamUserInfoModel;

import app.database.AppDatabase;
import app.events.ChannelSelectedEvent;
import app.events.FavouriteChangedEvent;
import app.prefs.CustomDialogs;
import app.prefs.PermissionHelper;
import app.prefs.PlayerLauncher;
import app.utils.AppConstants;
import app.utils.AppUtils;
import app.utils.CastManager;
import core.callback.RequestCallback;
import core.util.ChannelReporter;
import core.task.BackgroundTask;
import core.task.ServerRequestTask;
import com.bumptech.glide.Glide;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Every item is cast by testing LiveTVActivity.isChannelWithEpg: a true result means a
 * LiveChannelWithEpgModel whose inner LiveChannelModel holds the channel fields, otherwise the
 * item itself is the LiveChannelModel.
 */
public class ClassicChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "ClassicChannelAdapter";
    /**
     * Static, so one reference is shared by every adapter instance; showOptionsPopup dismisses
     * whatever is held here before replacing it, and dismissPopup closes it from outside.
     */
    public static PopupWindow popupWindow;
    private final int viewTypeFirst = 1;
    private final int viewTypeSecond = 2;
    /**
     * Set by sendFavouriteToServer just before the request starts; favouriteCallback reads it
     * while building the body to pick "add" or "del", and both callbacks reset it to false on
     * success or error.
     */
    public boolean addingFavourite = false;
    /**
     * Filled once in the constructor from the saved recordings; during binding a row shows its
     * catch-up icon when any entry here contains the channel's name.
     */
    public List<String> recordingChannelNames;
    /**
     * Supplies the credentials and friendly name for both server request bodies and the connection
     * type that decides whether the reporting option appears.
     */
    private ConnectionInfoModel connectionInfo;
    /**
     * Changes only when a row gains focus; clicks do not update it.
     */
    private int selectedPosition;
    private Context mContext;
    private List<BaseModel> channelList;
    private LayoutInflater inflater;
    private ChannelActionListener actionListener;
    private boolean useClassicLayout;
    /**
     * Read once when the adapter is created; its flags decide which popup options exist and
     * whether favourites and default play are synced to the server.
     */
    private RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();
    /**
     * The row view currently drawn as selected, so a click can clear the previous row before
     * selecting the new one.
     */
    private View selectedView;
    /**
     * The highlighted item; rows are matched to it by channel number during binding.
     */
    private BaseModel selectedItem;
    /**
     * Written by sendDefaultPlayToServer and sendFavouriteToServer immediately before a request so
     * the callbacks build their body for that channel; a later call overwrites it.
     */
    private LiveChannelModel currentChannel;
    /**
     * Server callback for favourite sync; it has no response handling beyond resetting
     * addingFavourite.
     */
    private RequestCallback favouriteCallback = new RequestCallback() {
        @Override
        public void onSuccess() {
            Log.e(TAG, "onSuccess: called");
            addingFavourite = false;
        }

        @Override
        public void onError(String error, int errorCode) {
            Log.e(TAG, "onError: called");
            addingFavourite = false;
        }

        @SuppressLint("StaticFieldLeak")
        @Override
        public RequestBody getRequestBody() {
            // Builds a multipart form from the remote config, the connection and currentChannel;
            // the stream id gets a "favorite_" prefix, so stream 42 is sent as "favorite_42", and
            // reqtype follows addingFavourite.
            return new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("fbname", remoteConfig.getAbout_name())
                    .addFormDataPart("friendlyname", connectionInfo.getFriendly_name())
                    .addFormDataPart("url", connectionInfo.getDomain_url())
                    .addFormDataPart("user", connectionInfo.getUsername())
                    .addFormDataPart("pass", connectionInfo.getPassword())
                    .addFormDataPart("type", "favorite")
                    .addFormDataPart("fav", "true")
                    .addFormDataPart("history", "false")
                    .addFormDataPart("stream_type", currentChannel.getStream_type())
                    .addFormDataPart("connectionId", String.valueOf(currentChannel.getConnection_id()))
                    .addFormDataPart("stream_id", "favorite_" + currentChannel.getStream_id())
                    .addFormDataPart("series_id", "")
                    .addFormDataPart("operation", "")
                    .addFormDataPart("id", "")
                    .addFormDataPart("reqtype", addingFavourite ? "add" : "del")
                    .build();

        }

        @Override
        public void onStream(@NotNull InputStream stream) {

        }

        @Override
        public void onStart() {

        }

        @Override
        public void onResponse(String response) {

        }

        @Override
        public HashMap<String, String> getHeaders() {
            // No extra headers are given to the request.
            return null;
        }
    };

    /**
     * Server callback for default-channel sync, with the same form fields as favouriteCallback but
     * a different type and prefix.
     */
    private RequestCallback defaultPlayCallback = new RequestCallback() {
        @Override
        public void onSuccess() {
            Log.e(TAG, "onSuccess: called");
            addingFavourite = false;
        }

        @Override
        public void onError(String error, int errorCode) {
            Log.e(TAG, "onError: called");
            addingFavourite = false;
        }

        @SuppressLint("StaticFieldLeak")
        @Override
        public RequestBody getRequestBody() {
            // Type is "defaultplay" with fav "false", stream 42 goes out as "defaultplay_42", and
            // reqtype is always "add" because saving a default never removes one.
            return new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("fbname", remoteConfig.getAbout_name())
                    .addFormDataPart("friendlyname", connectionInfo.getFriendly_name())
                    .addFormDataPart("url", connectionInfo.getDomain_url())
                    .addFormDataPart("user", connectionInfo.getUsername())
                    .addFormDataPart("pass", connectionInfo.getPassword())
                    .addFormDataPart("type", "defaultplay")
                    .addFormDataPart("fav", "false")
                    .addFormDataPart("history", "false")
                    .addFormDataPart("stream_type", currentChannel.getStream_type())
                    .addFormDataPart("connectionId", String.valueOf(currentChannel.getConnection_id()))
                    .addFormDataPart("stream_id", "defaultplay_" + currentChannel.getStream_id())
                    .addFormDataPart("series_id", "")
                    .addFormDataPart("operation", "")
                    .addFormDataPart("id", "")
                    .addFormDataPart("reqtype", "add")
                    .build();

        }

        @Override
        public void onStream(@NotNull InputStream stream) {

        }

        @Override
        public void onStart() {

        }

        @Override
        public void onResponse(String response) {

        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }
    };

    /**
     * Leaves the context, list, inflater and listener null; binding and the popup rely on the
     * values the other constructor assigns.
     */
    public ClassicChannelAdapter() {

    }

    /**
     * The context is used both as a Context and, through instanceof checks, to reach
     * LiveTVActivity or UniversalSearchHistoryLiveActivity state, so which screen creates the
     * adapter changes which popup options and actions work.
     */
    public ClassicChannelAdapter(Context mContext, List<BaseModel> channelList, BaseModel selectedItem,
                                 boolean useClassicLayout, ChannelActionListener actionListener, ConnectionInfoModel mConnectionInfoModel) {
        Log.e(TAG, "ClassicChannelAdapter: called:" + mContext.getClass());

        this.mContext = mContext;
        this.channelList = channelList;
        this.actionListener = actionListener;
        this.useClassicLayout = useClassicLayout;//if true: inflate the classic channel card
        this.selectedItem = selectedItem;
        this.inflater = LayoutInflater.from(mContext);

        // The saved recordings are copied into a new list here, so later changes to the preference
        // are only seen by an adapter built afterwards.
        recordingChannelNames = new ArrayList<>();
        recordingChannelNames.addAll(MyApplication.
                getInstance().getPrefManager().getCurrentRecordings());

        AppUtils.log("currentRecording123_", Arrays.toString(new List[]{recordingChannelNames}));

        this.connectionInfo = mConnectionInfoModel;
    }

    /**
     * Writes the archive flag for a channel to the database, mirrors it on the model, then
     * refreshes the row icon and the list entry at the given position.
     */
    @SuppressLint("StaticFieldLeak")
    private void updateArchiveStatus(String action, LiveChannelModel channel, ClassicChannelAdapter.ChannelViewHolder holder, int position,
                                     BaseModel streamsModel) {
        new BackgroundTask<Void, Void>() {
            public LiveChannelWithEpgModel epgModel = null;

            @Override
            public Void doInBackground(Void... args) {
                // Only "add", in any letter case, archives; every other action string unarchives.
                if (action.equalsIgnoreCase("add")) {
                    Log.e(TAG, "doInBackground: liveChannelModel" + channel);
                    AppDatabase.getInstance(mContext).setChannelArchive(channel.getConnection_id(),
                            channel.getStream_id(), true,
                            channel.getName());

                    // The model is changed in place so the next long press offers the opposite
                    // archive option without reloading the list.
                    channel.setChannelarchive(true);
                } else {
                    AppDatabase.getInstance(mContext).setChannelArchive(channel.getConnection_id(),
                            channel.getStream_id(), false,
                            channel.getName());
                    channel.setChannelarchive(false);
                }

                // With a null streamsModel epgModel stays null, so onPostExecute skips the icon
                // and list refresh even though the database was already written.
                if (streamsModel != null) {
                    if (!LiveTVActivity.isChannelWithEpg(streamsModel)) {
                        //a plain channel is wrapped in an EPG model
                        LiveChannelModel liveChannelModel = (LiveChannelModel) streamsModel;
                        Log.e(TAG, "setLiveTVInfoBar: liveTVModel" + liveChannelModel.toString());
                        epgModel = new LiveChannelWithEpgModel();
                        epgModel.setLiveTVModel(liveChannelModel);

                        //EPG for the channel is read from the database
                        List<EPGModel> epgModelList = AppDatabase.getInstance(mContext).getEpgList(
                                liveChannelModel.getEpg_channel_id(), -1L, -1L);
                        epgModel.setEpg_list(epgModelList);
                    } else {
                        epgModel = (LiveChannelWithEpgModel) streamsModel;
                    }
                }

                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);
                // epgModel is only a carrier here; its inner channel is the same flag being set,
                // and the list slot receives streamsModel back before the row is rebound.
                if (epgModel != null) {
                    if (action.equalsIgnoreCase("add")) {
                        holder.archiveIcon.setVisibility(View.VISIBLE);
                        epgModel.getLiveTVModel().setChannelarchive(true);
                        channelList.set(position, streamsModel);
                    } else {
                        epgModel.getLiveTVModel().setChannelarchive(false);
                        channelList.set(position, streamsModel);
                        holder.archiveIcon.setVisibility(View.GONE);
                    }
                    // Rebinding the row re-reads isChannelarchive, so the icon set just above and
                    // the bound state agree.
                    notifyItemChanged(position);

                }
            }
        }.execute();

    }

    private void doNothing() {

    }

    /**
     * Writes the favourite flag to the database, mirrors it on the model, updates the row icon and
     * notifies the listener and EventBus once the write is done.
     */
    @SuppressLint("StaticFieldLeak")
    private void updateFavouriteStatus(String action, LiveChannelModel channel, ClassicChannelAdapter.ChannelViewHolder holder,
                                       int position) {
        new BackgroundTask<Void, Void>() {


            @Override
            public Void doInBackground(Void... args) {


                // Only "add", in any letter case, marks a favourite; any other action clears it.
                if (action.equalsIgnoreCase("add")) {
                    Log.e(TAG, "doInBackground: liveChannelModel" + channel);
                    AppDatabase.getInstance(mContext).setChannelFavourite(channel.getConnection_id(),
                            channel.getStream_id(), true,
                            channel.getName());

                    channel.setFavourite(true);
                } else {
                    AppDatabase.getInstance(mContext).setChannelFavourite(channel.getConnection_id(),
                            channel.getStream_id(), false,
                            channel.getName());
                    channel.setFavourite(false);
                }

                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);
                if (action.equalsIgnoreCase("add")) {
                    holder.favouriteIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.favouriteIcon.setVisibility(View.GONE);
                }

                // onFavouriteUpdated fires for both directions, and onFavouriteRemoved follows it
                // only for removals, so a listener sees two calls when a favourite is removed.
                if (actionListener != null) {
                    actionListener.onFavouriteUpdated(position);
                }

                if (actionListener != null && !action.equalsIgnoreCase("add")) {
                    Log.e(TAG, "onPostExecute: lis not null ");
                    actionListener.onFavouriteRemoved(position);
                } else {
                    Log.e(TAG, "onPostExecute: lis  null ");
                }

                // Posted after every change so screens that are not this adapter's listener can
                // refresh their favourites.
                EventBus.getDefault().post(new FavouriteChangedEvent());
            }
        }.execute();

        // Server sync starts right after the database task is scheduled, not after it finishes,
        // and only when the config string equals "true" exactly, case included.
        if (remoteConfig != null && remoteConfig.getCloud_recent_fav() != null && remoteConfig.getCloud_recent_fav().equals("true")) {
            boolean adding = action.equalsIgnoreCase("add") ? true : false;
            sendFavouriteToServer(adding, channel);
        }

    }

    /**
     * Finds the programme that is on now and shows its title and, for the classic layout, a
     * progress bar of elapsed time; rows without one hide both.
     */
    @SuppressLint("StaticFieldLeak")
    private void updateCurrentProgramme(LiveChannelWithEpgModel epgModel, ClassicChannelAdapter.ChannelViewHolder holder) {
        new BackgroundTask<Void, Void>() {

            public EPGModel programme;

            @Override
            public Void doInBackground(Void... args) {
                if (epgModel.getEpg_list() != null) {
                    // Takes the first programme in list order whose end lies after now; with
                    // programmes ending at 10:00, 11:00 and 12:00 and the clock at 10:30, the
                    // second is chosen.
                    for (int i = 0; i < epgModel.getEpg_list().size(); i++) {
                        EPGModel epgModel1 = (EPGModel) epgModel.getEpg_list().get(i);
                        if (epgModel1.getEnd_time() > System.currentTimeMillis()) {
                            programme = epgModel1;
                            break;
                        }
                    }
                }
                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);
                if (programme != null) {
                    // The title is always set, but whether it is shown depends on the screen, as
                    // the next check decides.
                    holder.currentProgrammeText.setText(programme.getProgramme_title());
                    if (mContext instanceof LiveTVActivity && ((LiveTVActivity) mContext).currentFragment instanceof LiveFullScreenFragment) {
                        //in case of full screen keep the description visible
                        holder.currentProgrammeText.setVisibility(View.VISIBLE);
                    } else {
                        holder.currentProgrammeText.setVisibility(View.GONE);
                    }

                    // Progress is in milliseconds: a 10:00 to 11:00 programme gives a max of
                    // 3,600,000, and at 10:15 the progress is 900,000, a quarter of the bar; both
                    // are cast to int, which holds spans up to about 24.8 days.
                    if (useClassicLayout) {
                        long epgStartTime = programme.getStart_time();
                        long epgEndTime = programme.getEnd_time();
                        long epgTotalDuration = epgEndTime - epgStartTime;
                        long epgElapsedDuration = System.currentTimeMillis() - epgStartTime;

                        holder.epgProgressBar.setMax((int) epgTotalDuration);
                        holder.epgProgressBar.setProgress((int) epgElapsedDuration);

                        holder.epgDetailLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Hiding both views here also clears what an earlier bind of this holder may
                    // have shown.
                    holder.epgDetailLayout.setVisibility(View.GONE);
                    holder.currentProgrammeText.setVisibility(View.GONE);

                }
            }
        }.execute();
    }

    /**
     * Asks the database whether this channel is being recorded and shows or hides the recording
     * icon when the answer arrives.
     */
    @SuppressLint("StaticFieldLeak")
    private void updateRecordingIcon(LiveChannelModel channel, ClassicChannelAdapter.ChannelViewHolder holder) {
        new BackgroundTask<Void, Void>() {

            public boolean recording = false;

            @Override
            public Void doInBackground(Void... args) {
                // The lookup is keyed by connection id and channel name, not by stream id.
                recording = AppDatabase.getInstance(mContext).isChannelRecording(
                        channel.getConnection_id(), channel.getName());
                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);
                if (recording)
                    holder.recordingIcon.setVisibility(View.VISIBLE);
                else
                    holder.recordingIcon.setVisibility(View.GONE);
            }
        }.execute();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Returning true marks the long press as consumed, so no click is delivered for the same
     * touch.
     */
    private boolean onItemLongClick(ClassicChannelAdapter.ChannelViewHolder holder, LiveChannelModel channel, int position, View itemView) {
        BaseModel streamsModel = channelList.get(position);
        loadExternalPlayersThenShow(itemView, holder, channel, streamsModel, position);
        return true;
    }

    /**
     * Only gaining focus counts: the position is remembered and a ChannelSelectedEvent goes out,
     * while losing focus does nothing.
     */
    private void onItemFocusChanged(int position, LiveChannelModel channel, View view, boolean hasFocus) {
        if (hasFocus) {
            selectedPosition = position;
            EventBus.getDefault().post(new ChannelSelectedEvent(position, channel));
        }
    }


    /**
     * External players are read from the database first because the popup lists them as options;
     * the popup opens only once that read finishes.
     */
    @SuppressLint("StaticFieldLeak")
    private void loadExternalPlayersThenShow(View anchorView, ClassicChannelAdapter.ChannelViewHolder holder, LiveChannelModel channel, BaseModel streamsModel, int position) {
        new BackgroundTask<Void, Void>() {
            public List<ExternalPlayerModel> players;

            @Override
            public Void doInBackground(Void... args) {
                players = AppDatabase.getInstance(mContext).getExternalPlayers();
                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);
                showOptionsPopup(anchorView, players, holder, streamsModel, channel, position);
            }
        }.execute();
    }

    /**
     * Builds and shows the long-press menu; each option is a display string, and the click handler
     * below picks an action by comparing the clicked text with the same strings.
     */
    private void showOptionsPopup(View anchorView, List<ExternalPlayerModel> players, ClassicChannelAdapter.ChannelViewHolder holder, BaseModel streamsModel, LiveChannelModel channel, int position) {

        // Only one menu is open at a time: an earlier one from any adapter instance is closed
        // first.
        if (popupWindow != null)
            popupWindow.dismiss();

        LayoutInflater layoutInflater
                = (LayoutInflater)mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.layout_popup, null);

        RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();

        RecyclerView recyclerView = (RecyclerView) popupView.findViewById(R.id.recycler_popup);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));


        // Width comes from the popup_dialog_width dimension, height wraps the list, and the last
        // argument makes the window focusable so it can take key and touch input.
        popupWindow = new PopupWindow(
                popupView,
                (int) mContext.getResources().getDimension(R.dimen.popup_dialog_width),
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true);


        // Options are added in a fixed order: recording, archive, favourite, time shift, catch-up,
        // default channel, remove from recent, cast, external players, reporting, and close last.
        List<String> options = new ArrayList<>();
        // Recording is offered only when the config flag reads "true" in any letter case.
        if (remoteConfig != null && remoteConfig.getRecording() != null &&
                remoteConfig.getRecording().
                        equalsIgnoreCase("true")) {


            options.add(mContext.getString(R.string.dialog_start_recording));
        }


        // With no channel neither the archive nor the favourite option is offered; each appears as
        // add or remove according to the channel's current flag.
        if (channel != null) {
            if (!channel.isChannelarchive())
                options.add(mContext.getString(R.string.str_addarchive));
            else
                options.add(mContext.getString(R.string.str_removearchive));
            if (channel.isFavourite())
                options.add(mContext.getString(R.string.str_remove_from_favourite));
            else
                options.add(mContext.getString(R.string.str_add_to_favourite));

        }


        // Time shift and catch-up need both the config flag and a LiveTVActivity context, because
        // their actions call into that activity.
        if (remoteConfig != null && remoteConfig.isCloudTimeShift())
            if (mContext instanceof LiveTVActivity) {
                options.add(mContext.getString(R.string.str_cloud_time_shift));
            }

        if (remoteConfig != null && remoteConfig.isCloudcatchup())
            if (mContext instanceof LiveTVActivity) {
                options.add(mContext.getString(R.string.str_cloud_catchup));
            }

        // Default channel is offered only for the "L4", "L5" and "L6" theme layouts when default
        // play is enabled.
        if (remoteConfig != null && remoteConfig.isDefault_play() &&
                (remoteConfig.getTheme_default_layout().equals("L4") ||
                        remoteConfig.getTheme_default_layout().equals("L5") ||
                        remoteConfig.getTheme_default_layout().equals("L6")
                )) {
            options.add(mContext.getString(R.string.str_default_channel));
        }

        // Removing from recent only makes sense on the history screen, so it needs that activity
        // with mediaType "universal_history".
        if (mContext instanceof UniversalSearchHistoryLiveActivity && ((UniversalSearchHistoryLiveActivity) mContext).mediaType.equals("universal_history")) {
            options.add(mContext.getString(R.string.longpressed_popup_remove_from_recent));
        }


        // Cast is offered only while CastManager holds a session.
        if (CastManager.castSession != null)
            options.add(mContext.getString(R.string.longpressed_popup_play_with_cast));

        // Each stored player is listed by its package name, except the one saved as the default
        // player; a package name like "a.b.player" is later recognised by its dot.
        if (players != null) {
            String default_player = MyApplication.getInstance().getPrefManager().getDefaultPlayer();

            for (int i = 0; i < players.size(); i++) {
                ExternalPlayerModel externalPlayerModel = players.get(i);
                if (!default_player.equals(externalPlayerModel.getPlayer_package_name())) {
                    options.add(externalPlayerModel.getPlayer_package_name());
                }
            }
        }

        if (AppUtils.isChannelReportingEnabled(remoteConfig) && connectionInfo.getType().equalsIgnoreCase("portal"))//currently this feature only on portal
            options.add(mContext.getString(R.string.channel_reporting));

        // Close has no branch of its own below, so choosing it only reaches the final dismiss.
        options.add(mContext.getString(R.string.popup_close));

        // The clicked label is looked up by position in the same options list, so the order built
        // above and the adapter's positions must stay in step.
        ExternalPlayerAdapter adapter = new ExternalPlayerAdapter(mContext, options, new ExternalPlayerAdapter.OnOptionClickListener() {
            @Override
            public void onOptionClick(ExternalPlayerAdapter.OptionViewHolder optionHolder, int optionPosition) {
                String clickedText = options.get(optionPosition);
                String streamUrl = null;

                ConnectionInfoModel connectionInfoModel = null;


                // A stream id that already contains "http" is used as the URL and no connection is
                // looked up, so recording and cast, which need both a URL and a connection, do
                // nothing for such channels.
                if (channel.getStream_id().contains("http")) {
                    streamUrl = channel.getStream_id();
                } else {

                    // The connection is taken from the hosting activity, not from the adapter's
                    // connectionInfo field; other screens leave it null and the URL stays null.
                    if (mContext instanceof LiveTVActivity) {
                        connectionInfoModel = ((LiveTVActivity) mContext).connectionInfoModel;
                    } else if (mContext instanceof UniversalSearchHistoryLiveActivity) {
                        connectionInfoModel = ((UniversalSearchHistoryLiveActivity) mContext).connectionInfoModel;
                    }

                    if (connectionInfoModel != null) {
                        streamUrl = PlayerLauncher.buildStreamUrl(mContext, connectionInfoModel, "live", channel.getStream_id(), "m3u8");
                    }

                }


                // The play label skips every action and only dismisses; this builder never adds
                // it.
                if (!clickedText.equals(mContext.getString(R.string.longpressed_popup_play))) {
                    if (clickedText.equals(mContext.getString(R.string.dialog_start_recording))) {

                        if (streamUrl != null && connectionInfoModel != null) {
                            startRecording(channel, channel.getName(), streamUrl, connectionInfoModel, mContext);
                        }
                    } else {
                        if (clickedText.equals(mContext.getString(R.string.str_remove_from_favourite))) {
                            updateFavouriteStatus("remove", channel, holder, position);
                        } else if (clickedText.equals(mContext.getString(R.string.str_add_to_favourite))) {
                            updateFavouriteStatus("add", channel, holder, position);
                        } else {
                            // A player label is the default player, a secondary or tertiary
                            // internal player, or any text containing a dot, which covers the
                            // package names added above.
                            if (clickedText.equals(AppConstants.DEFAULT_PLAYER) || clickedText.contains(".") || clickedText.equals(AppConstants.INTERNAL_PLAYER_SECONDARY) || clickedText.equals(AppConstants.INTERNAL_PLAYER_TERTIARY)) {
                                Log.e(TAG, "onClick: clickText:" + clickedText);
                                if (actionListener != null) {
                                    // The last argument is false for the three internal players
                                    // and true for external packages, so the listener can tell the
                                    // two apart.
                                    actionListener.onItemOptionSelected(holder, channel, position, clickedText, clickedText.equals(AppConstants.DEFAULT_PLAYER) || clickedText.equals(AppConstants.INTERNAL_PLAYER_SECONDARY) || clickedText.equals(AppConstants.INTERNAL_PLAYER_TERTIARY) ? false : true);
                                }
                            } else {
                                if (clickedText.equals(mContext.getString(R.string.longpressed_popup_play_with_cast))) {
                                    if (streamUrl != null && connectionInfoModel != null) {
                                        PlayerLauncher.playWithCast(mContext, connectionInfoModel, channel);
                                    }
                                } else if (clickedText.equals(mContext.getString(R.string.longpressed_popup_remove_from_recent))) {
                                    deleteRecentEntry(channel, position);
                                } else if (clickedText.equals(mContext.getString(R.string.str_cloud_time_shift))) {
                                    if (mContext instanceof LiveTVActivity) {
                                        // Time shift goes through the plugin check, which either
                                        // plays through the plugin package or falls back to
                                        // playCatchup.
                                        checkMxPlugin(connectionInfoModel, streamsModel);
                                    }
                                } else if (clickedText.equals(mContext.getString(R.string.str_cloud_catchup))) {
                                    // The flag is set before openFragment(1) so the opened
                                    // fragment can see that catch-up was asked for.
                                    if (mContext instanceof LiveTVActivity) {
                                        ((LiveTVActivity) mContext).catchupRequested = true;
                                        ((LiveTVActivity) mContext).openFragment(1);
                                    }
                                } else if (clickedText.equals(mContext.getString(R.string.str_default_channel))) {
                                    saveDefaultChannel(channel);
                                } else if (clickedText.equals(mContext.getString(R.string.str_addarchive))) {

                                    updateArchiveStatus("add", channel, holder, position, streamsModel);
                                } else if (clickedText.equals(mContext.getString(R.string.str_removearchive))) {
                                    updateArchiveStatus("remove", channel, holder, position, streamsModel);
                                } else if (clickedText.equals(mContext.getString(R.string.channel_reporting))) {
                                    // Reporting closes the menu first, and it is dismissed again
                                    // at the end of this handler.
                                    popupWindow.dismiss();
                                    // A report needs a connection from the hosting activity and an
                                    // activity that is not destroyed; otherwise a short
                                    // unknown-error toast is shown instead.
                                    if (connectionInfoModel != null && !((Activity) mContext).isDestroyed())

                                        new ChannelReporter().reportChannel(channel, connectionInfoModel, mContext);
                                    else {
                                        Toast.makeText(MyApplication.getContext(), "" + MyApplication.getContext().getResources().getString(R.string.str_error_unknown), Toast.LENGTH_SHORT).show();

                                    }
                                }
                            }
                        }
                    }
                }

                // Every path, including ones that did nothing, ends by closing the menu.
                popupWindow.dismiss();
            }
        });

        recyclerView.setAdapter(adapter);

        // The menu drops down from the long-pressed row with no offset.
        if (popupWindow != null && anchorView != null) {
            popupWindow.showAsDropDown(anchorView, 0, 0);
        }



    }

    /**
     * Static so other screens can start a recording with just a context. When the recording plugin
     * is installed its chooser is launched and then the recording dialog; otherwise the plugins
     * settings screen is opened for that plugin.
     */
    public static void startRecording(LiveChannelModel channel, String name, String
            streamUrl, ConnectionInfoModel connectionInfo, Context mContext) {
        // The plugin chooser is started before the URL and permission checks, so it opens even
        // when no dialog follows.
        if (PlayerLauncher.isPackageInstalled(mContext, CastManager.RECORDING_PLUGIN_PACKAGE)) {
            launchRecordingPlugins(mContext);

            if (streamUrl != null) {
                // Runtime permission
                PermissionHelper permissionHelper = PermissionHelper.with((Activity) mContext);
                // Without the permissions listed in SplashActivity.REQUIRED_PERMISSIONS nothing
                // further happens and no message is shown.
                if (permissionHelper.hasPermissions(SplashActivity.REQUIRED_PERMISSIONS))
                    if (MyApplication.getInstance().getPrefManager().getRecordingPath().contains("emulated") || isExternalStorageWritable(mContext)) {
                        CustomDialogs.showStartRecordingDialog(mContext, channel, name, streamUrl, connectionInfo);
                    } else {
                        MyApplication.getInstance().getPrefManager().setRecordingPath(Environment.getExternalStorageDirectory().getAbsolutePath()
                                + "/" + mContext.getString(R.string.defaultrecordpath));
                        CustomDialogs.showStartRecordingDialog(mContext, channel, name, streamUrl, connectionInfo);
                    }

            } else {
                Toast.makeText(mContext, "Url null", Toast.LENGTH_LONG).show();
            }
        } else {
            Intent intent3 = new Intent(mContext, SettingsFragmentActivity.class);
            intent3.putExtra("req_name", AppConstants.PLUGINS_SCREEN);
            intent3.putExtra("req_tag", 12);
            intent3.putExtra("connectionInfoModel", connectionInfo);
            intent3.putExtra("reqfor", "Recording Plugin");
            mContext.startActivity(intent3);
        }

    }

    /**
     * Same flow as startRecording for LiveChannelModel247 items, ending in the 247 variant of the
     * recording dialog.
     */
    public static void startRecording247(LiveChannelModel247 channel, String name, String streamUrl, ConnectionInfoModel connectionInfo, Context mContext) {
        if (PlayerLauncher.isPackageInstalled(mContext, CastManager.RECORDING_PLUGIN_PACKAGE)) {
            launchRecordingPlugins(mContext);
            if (streamUrl != null) {
                // Runtime permission
                PermissionHelper permissionHelper = PermissionHelper.with((Activity) mContext);
                if (permissionHelper.hasPermissions(SplashActivity.REQUIRED_PERMISSIONS))
                    if (MyApplication.getInstance().getPrefManager().getRecordingPath().contains("emulated") || isExternalStorageWritable(mContext)) {
                        CustomDialogs.showStartRecordingDialog247(mContext, channel, name, streamUrl, connectionInfo);
                    } else {
                        MyApplication.getInstance().getPrefManager().setRecordingPath(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + mContext.getString(R.string.defaultrecordpath));
                        CustomDialogs.showStartRecordingDialog247(mContext, channel, name, streamUrl, connectionInfo);
                    }

            } else {
                Toast.makeText(mContext, "Url null", Toast.LENGTH_LONG).show();
            }
        } else {
            Intent intent3 = new Intent(mContext, SettingsFragmentActivity.class);
            intent3.putExtra("req_name", AppConstants.PLUGINS_SCREEN);
            intent3.putExtra("req_tag", 12);
            intent3.putExtra("connectionInfoModel", connectionInfo);
            intent3.putExtra("reqfor", "Recording Plugin");
            mContext.startActivity(intent3);
        }

    }

    /**
     * Tests write access to the saved external tree URI by creating a probe file and deleting it
     * again.
     */
    public static boolean isExternalStorageWritable(Context mContext) {
        String external_url = MyApplication.getInstance().getPrefManager().getExternalStorageUri();
        Log.e(TAG, "checkExternalStoragewritebleornot: external_url:" + external_url);

        // With no saved URI the method returns false at once.
        if (external_url != null) {
            Log.e(TAG, "checkExternalStoragewritebleornot: external_url is not null");
            DocumentFile document = DocumentFile.fromTreeUri(mContext, Uri.parse(external_url));
            AppUtils.log("app1234_document", String.valueOf(document));
            AppUtils.log("app1234_external_url", String.valueOf(external_url));
            try {
                // A null DocumentFile means the URI could not be opened as a tree, which also ends
                // in false.
                if (document != null) {

                    //create a probe file

                    DocumentFile apkFile = document.createFile(
                            "video/MP2T",
                            "aaa");

                    AppUtils.log("app1234_apkFile", String.valueOf(apkFile));

                    if (apkFile != null) {
                        Log.e(TAG, "onRequestPermissionsResult: file created");

                        //delete file
                        try {
                            Log.e(TAG, "delete: 2");
                            // The probe is looked up by the display name it was created with and
                            // deleted if present; true is returned even if the lookup finds
                            // nothing, because creating it already proved write access.
                            DocumentFile newfile = document.findFile("aaa");
                            Log.e(TAG, "delete: 3");
                            if (newfile != null && newfile.exists()) {
                                newfile.delete();
                            }

                            return true;
                        } catch (Exception e) {
                            // Failures while finding or deleting the probe are only logged and end
                            // in false.
                            Log.e(TAG, "delete: 4 catch:" + e.getMessage());
                        }
                    } else {
                        Log.e(TAG, "onRequestPermissionsResult: file not created");
                        Log.e(TAG, "backgroundTask: apkfile is null");
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, "onRequestPermissionsResult: catch:" + e.getMessage());
                AppUtils.log("app1234_ee1111", String.valueOf(e));
            }
        }

        // Reached when the URI is missing, the tree or probe could not be made, or an exception
        // was caught.
        return false;
    }

    /**
     * Lists activities that accept ACTION_SEND for any type and keeps those whose package name
     * contains RECORDING_PLUGIN_PACKAGE, then opens a chooser over them.
     */
    public static void launchRecordingPlugins(Context mContext) {
        List<Intent> intentList = new ArrayList<Intent>();
        PackageManager pm = mContext.getPackageManager();
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("*/*");
        List<ResolveInfo> resInfo = pm.queryIntentActivities(sendIntent, 0);
        for (int i = 0; i < resInfo.size(); i++) {
            ResolveInfo ri = resInfo.get(i);
            String packageName = ri.activityInfo.packageName;
            Log.e("Package Name", packageName);
            if (packageName.contains(CastManager.RECORDING_PLUGIN_PACKAGE)) {
                Intent intent = new Intent();
                intent.setComponent(new ComponentName(packageName, ri.activityInfo.name));
                intent.setAction(Intent.ACTION_SEND);
                intent.setType("*/*");
                // Each intent carries whether an OTG path is chosen, this app's package name and
                // the saved recording path.
                intent.putExtra("ispathotgselected", DashBoardActivity.isOtgPathSelected());
                intent.putExtra("pkgname", mContext.getPackageName());
                intent.putExtra("path", MyApplication.getInstance().getPrefManager().getRecordingPath());
                intent.setPackage(packageName);
                intentList.add(intent);
            }

        }
        // With no match nothing is launched; the only trace is a line on standard output.
        if (intentList.isEmpty()) {
            System.out.println("Do not Have Intent");
        } else {
            // The first match becomes the chooser's main intent and the rest go in
            // EXTRA_INITIAL_INTENTS, so three matches give one main and two extra entries.
            Intent chooserIntent = Intent.createChooser(intentList.remove(0), "Choose app to share");
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentList.toArray(new Parcelable[]{}));
            mContext.startActivity(chooserIntent);

        }
    }

    /**
     * A null URL is skipped; otherwise PlayerLauncher opens it in the named player.
     */
    private void playOnExternalPlayer(String url, String playerName) {
        Log.e(TAG, "playOnExternalPlayer: url:" + url);
        if (url != null) {
            PlayerLauncher.openInExternalPlayer(mContext, playerName, url);
        }
    }

    /**
     * Deletes the channel's recent entry of type "live" and then asks the listener to drop that
     * position.
     */
    @SuppressLint("StaticFieldLeak")
    private void deleteRecentEntry(LiveChannelModel channel, int position) {
        new BackgroundTask<Void, Void>() {

            @Override
            public Void doInBackground(Void... args) {
                AppDatabase.getInstance(mContext).deleteRecent(channel.getConnection_id(),
                        channel.getStream_id(), "live");
                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);

                if (actionListener != null) {
                    Log.e(TAG, "onPostExecute: lis not null ");

                    actionListener.onRecentRemoved(position);
                } else {
                    Log.e(TAG, "onPostExecute: lis  null ");
                }
            }
        }.execute();
    }

    /**
     * Stores the channel for defaultPlayCallback and starts the request only when a non-empty sync
     * URL, a remote config and a connection are all present.
     */
    private void sendDefaultPlayToServer(LiveChannelModel streamsModel) {
        currentChannel = streamsModel;

        String auth_url = remoteConfig != null ? remoteConfig.getCloud_recent_fav_url() : null;
        // Empty or null URLs skip the request.
        if (auth_url != null && !auth_url.equals("") && remoteConfig != null && connectionInfo != null) {
            Log.e(TAG, "sendtoserver:auth_url " + auth_url);
            // Logging calls getRequestBody, so the body is built once here and again by the
            // request task.
            Log.e(TAG, "sendtoserver:setasdefaultsendtoserverasync: " + defaultPlayCallback.getRequestBody());
            new ServerRequestTask(mContext, 11111, auth_url, null, defaultPlayCallback).execute();
        }

    }

    /**
     * Both fields are set first because favouriteCallback reads them when it builds the body.
     */
    private void sendFavouriteToServer(boolean isAdding, LiveChannelModel channel) {
        currentChannel = channel;
        addingFavourite = isAdding;

        String auth_url = remoteConfig != null ? remoteConfig.getCloud_recent_fav_url() : null;
        if (auth_url != null && !auth_url.equals("") && remoteConfig != null && connectionInfo != null) {
            Log.e(TAG, "sendtoserver:auth_url " + auth_url);
            Log.e(TAG, "sendtoserver:checkAccountStatus " + favouriteCallback.getRequestBody());
            new ServerRequestTask(mContext, 11111, auth_url, null, favouriteCallback).execute();
        }

    }

    /**
     * Saves the channel as the connection's default in the database and starts the server sync at
     * the same time, without waiting for the write.
     */
    @SuppressLint("StaticFieldLeak")
    private void saveDefaultChannel(LiveChannelModel channel) {
        new BackgroundTask<Void, Void>() {

            @Override
            public Void doInBackground(Void... args) {
                AppDatabase.getInstance(mContext).setDefaultChannel(channel.getConnection_id(),
                        channel.getStream_id());
                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);
            }
        }.execute();

        sendDefaultPlayToServer(channel);

    }

    /**
     * Sends the user to the plugins settings screen, tagged with the plugin being requested and
     * the connection to use.
     */
    private void startPluginSettingsActivity(ConnectionInfoModel connectionInfoModel) {
        //open the plugin settings screen
        Intent intent = new Intent(mContext, SettingsFragmentActivity.class);
        intent.putExtra("req_name", AppConstants.PLUGINS_SCREEN);
        intent.putExtra("req_tag", 12);
        intent.putExtra("connectionInfoModel", connectionInfoModel);
        intent.putExtra("reqfor", "Purple MX Plugin");
        mContext.startActivity(intent);
    }

    /**
     * Plays time-shift through the plugin package when installed; otherwise a warning dialog is
     * built and shown once, and after that the built-in catch-up path is used directly.
     */
    private void checkMxPlugin(ConnectionInfoModel connectionInfoModel, BaseModel streamsModel) {
        if (PlayerLauncher.isPackageInstalled(mContext, CastManager.MX_PLUGIN_PACKAGE)) {
            Log.e(TAG, "AlertUserToInstallMXplugin: else");
            playCatchupWithPlayer(connectionInfoModel, streamsModel, CastManager.MX_PLUGIN_PACKAGE);
        } else {
            Log.e(TAG, "AlertUserToInstallMXplugin: if");
            final Dialog dialog = new Dialog(mContext, R.style.ThemeDialog);
            dialog.setContentView(R.layout.dialog_delete_alert);
            TextView text_instruction = (TextView) dialog.findViewById(R.id.text_instruction);
            TextView btn_ok = (TextView) dialog.findViewById(R.id.btn_ok);
            TextView btn_cancel = (TextView) dialog.findViewById(R.id.btn_cancel);

            text_instruction.setText(mContext.getResources().getString(R.string.external_plugin_warning));

            // Both buttons mark the warning as shown so it never appears again: cancel falls back
            // to playCatchup and ok opens the plugin settings.
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyApplication.getInstance().getPrefManager().setPluginWarningShown(true);
                    dialog.dismiss();
                    playCatchup(connectionInfoModel, streamsModel);
                }
            });
            btn_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyApplication.getInstance().getPrefManager().setPluginWarningShown(true);
                    dialog.dismiss();
                    startPluginSettingsActivity(connectionInfoModel);
                }
            });

            // The dialog window fills the screen.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            // The dialog is built even when the warning was already shown; in that case it is
            // never displayed and playback starts at once.
            if (!MyApplication.getInstance().getPrefManager().isPluginWarningShown()) {
                dialog.show();
            } else {
                playCatchup(connectionInfoModel, streamsModel);
            }

        }
    }

    /**
     * Lets the hosting screen close the shared menu, for example when leaving.
     */
    public void dismissPopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Builds a time-shift URL for the programme that is on now and plays it with the saved
     * catch-up player, using the internal player screen or an external app.
     */
    @SuppressLint("StaticFieldLeak")
    public void playCatchup(ConnectionInfoModel connectionInfoModel, BaseModel streamsModel) {
        new BackgroundTask<Void, Void>() {

            public LiveChannelWithEpgModel epgModel = null;
            public String streamUrl = null;
            private XstreamUserInfoModel xstreamUserInfoModel;

            @Override
            public void onPreExecute() {
                super.onPreExecute();

            }

            @Override
            public Void doInBackground(Void... args) {

                // The user info supplies the timezone used to format the start time; without it
                // nothing is played.
                if (PlayerLauncher.useParentProfile(remoteConfig))//if child profile then fetch parent's user info
                    xstreamUserInfoModel = AppDatabase.getInstance(mContext).getXstreamUserInfo(connectionInfoModel.getParent_profile_id());
                else
                    xstreamUserInfoModel = AppDatabase.getInstance(mContext).getXstreamUserInfo(connectionInfoModel.getUid());

                AppUtils.log("catchplay12_xstreamUserInfoModel", String.valueOf(xstreamUserInfoModel));

                if (streamsModel != null) {
                    if (!LiveTVActivity.isChannelWithEpg(streamsModel)) {
                        //a plain channel is wrapped in an EPG model
                        LiveChannelModel liveChannelModel = (LiveChannelModel) streamsModel;
                        Log.e(TAG, "setLiveTVInfoBar: liveTVModel" + liveChannelModel.toString());
                        epgModel = new LiveChannelWithEpgModel();
                        epgModel.setLiveTVModel(liveChannelModel);
                        List<EPGModel> epgModelList = AppDatabase.getInstance(mContext).getEpgList(
                                liveChannelModel.getEpg_channel_id(), -1L, -1L);
                        epgModel.setEpg_list(epgModelList);
                    } else {
                        epgModel = (LiveChannelWithEpgModel) streamsModel;
                    }
                }
                return null;
            }


            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);
                // Both the channel with EPG and the user info are required; a missing one only
                // logs.
                if (epgModel != null && xstreamUserInfoModel != null) {
                    Log.e(TAG, "onPostExecute: playCatchupMedia 1");
                    LiveChannelModel liveTVModel = epgModel.getLiveTVModel();
                    if (epgModel.getEpg_list() != null && epgModel.getEpg_list().size() > 0) {
                        Log.e(TAG, "onPostExecute: playCatchupMedia 2");

                        //only the first programme that has not ended is played
                        boolean is_pre_programme_present = false;
                        for (int x = 0; x < (epgModel.getEpg_list()).size(); x++) {
                            Log.e(TAG, "onPostExecute: playCatchupMedia 3");
                            EPGModel epgModel1 = (EPGModel) epgModel.getEpg_list().get(x);
                            // Programmes that already ended are skipped, and the flag means only
                            // the first programme still running is played even though the loop
                            // keeps going.
                            if (epgModel1.getEnd_time() > System.currentTimeMillis()) {
                                Log.e(TAG, "onPostExecute: playCatchupMedia 4");

                                if (!is_pre_programme_present) {
                                    is_pre_programme_present = true;

                                    long start_time = epgModel1.getStart_time();
                                    long end_time = epgModel1.getEnd_time();

                                    // A start or end of -1 marks an unknown time, and such a
                                    // programme is skipped.
                                    if (start_time != -1 && end_time != -1) {
                                        // Duration is in whole minutes: 10:00 to 11:30 is
                                        // 5,400,000 ms divided by 60,000, giving 90, and integer
                                        // division drops any part of a minute.
                                        long durationz = (end_time - start_time) / (1000 * 60);
                                        String startTimeformatted = AppUtils.formatStartTime(start_time, xstreamUserInfoModel.getTimezone());

                                        AppUtils.log("catchplay12_start_milli", String.valueOf(start_time));
                                        AppUtils.log("catchplay12_getProgramme_title", String.valueOf(epgModel1.getProgramme_title()));
                                        AppUtils.log("catchplay12_duration", String.valueOf(durationz));
                                        AppUtils.log("catchplay12_startTime", String.valueOf(startTimeformatted));
                                        String player = MyApplication.getInstance().getPrefManager().getCatchupPlayer();
                                        if (connectionInfoModel != null) {
                                            Log.e(TAG, "onPostExecute: 123" + player);

                                            // The URL has the form domain +
                                            // "/streaming/timeshift.php" with username, password,
                                            // stream, start and duration as query parameters.
                                            streamUrl = connectionInfoModel.getDomain_url() + "/" + "streaming/timeshift.php?username=" + connectionInfoModel.getUsername()
                                                    + "&password=" + connectionInfoModel.getPassword() + "&stream=" + liveTVModel.getStream_id() + "&start=" + startTimeformatted +
                                                    "&duration=" + durationz;

                                            // The default and the two internal players open
                                            // VideoPlayerActivity with a PlayerModel; any other
                                            // value is treated as an external player package.
                                            if (player.equals(AppConstants.DEFAULT_PLAYER) || player.equals(AppConstants.INTERNAL_PLAYER_SECONDARY) || player.equals(AppConstants.INTERNAL_PLAYER_TERTIARY)) {
                                                String password = connectionInfoModel.getPassword();
                                                // The password is masked before logging the URL when
                                                // it is not empty.
                                                AppUtils.log("catchplay12_url", password != null && !password.isEmpty()
                                                        ? streamUrl.replace(password, "****") : String.valueOf(streamUrl));
                                                PlayerModel playerModel = new PlayerModel();
                                                playerModel.setMedia_name(liveTVModel.getName());
                                                playerModel.setMedia_url(streamUrl);
                                                playerModel.setWhat(player);
                                                playerModel.setUser_agent(liveTVModel.getUser_agent());

                                                Intent phoneIntent = new Intent(mContext, VideoPlayerActivity.class);
                                                phoneIntent.putExtra("player_model", playerModel);
                                                phoneIntent.putExtra("whatfrom", "catchup");

                                                Bundle bundle = new Bundle();
                                                // The connection travels as Gson JSON inside a
                                                // bundle, next to the player model, the "catchup"
                                                // origin and the stream id.
                                                bundle.putString("connectionInfoModel1", new Gson().toJson(connectionInfoModel));
                                                phoneIntent.putExtra("bundledata", bundle);
                                                phoneIntent.putExtra("Stream_ids", liveTVModel.getStream_id());

                                                mContext.startActivity(phoneIntent);

                                            } else {
                                                Log.e(TAG, "onPostExecute: playCatchupMedia else 7");

                                                playOnExternalPlayer(streamUrl, player);
                                            }
                                        } else {
                                            Log.e(TAG, "onPostExecute: playCatchupMedia else 6");
                                        }
                                    } else {
                                        Log.e(TAG, "onPostExecute: playCatchupMedia else 5");
                                    }
                                } else {
                                    Log.e(TAG, "onPostExecute: playCatchupMedia else 4");
                                }

                            } else {
                                Log.e(TAG, "onPostExecute: playCatchupMedia else 3");
                            }

                        }
                    } else {
                        Log.e(TAG, "onPostExecute: playCatchupMedia else 2");

                    }
                } else {
                    Log.e(TAG, "onPostExecute: playCatchupMedia else 1");
                }
            }
        }.execute();


    }

    /**
     * Same lookup and URL as playCatchup, but the stream always goes to the given external
     * package; the saved catch-up player is read only for logging.
     */
    @SuppressLint("StaticFieldLeak")
    public void playCatchupWithPlayer(ConnectionInfoModel connectionInfoModel, BaseModel streamsModel, String playerPkg) {
        new BackgroundTask<Void, Void>() {

            public LiveChannelWithEpgModel epgModel = null;
            public String streamUrl = null;
            private XstreamUserInfoModel xstreamUserInfoModel;

            @Override
            public void onPreExecute() {
                super.onPreExecute();

            }

            @Override
            public Void doInBackground(Void... args) {

                if (PlayerLauncher.useParentProfile(remoteConfig))//if child profile then fetch parent's user info
                    xstreamUserInfoModel = AppDatabase.getInstance(mContext).getXstreamUserInfo(connectionInfoModel.getParent_profile_id());
                else
                    xstreamUserInfoModel = AppDatabase.getInstance(mContext).getXstreamUserInfo(connectionInfoModel.getUid());

                AppUtils.log("catchplay12_xstreamUserInfoModel", String.valueOf(xstreamUserInfoModel));

                if (streamsModel != null) {
                    if (!LiveTVActivity.isChannelWithEpg(streamsModel)) {
                        //a plain channel is wrapped in an EPG model
                        LiveChannelModel liveChannelModel = (LiveChannelModel) streamsModel;
                        Log.e(TAG, "setLiveTVInfoBar: liveTVModel" + liveChannelModel.toString());
                        epgModel = new LiveChannelWithEpgModel();
                        epgModel.setLiveTVModel(liveChannelModel);
                        List<EPGModel> epgModelList = AppDatabase.getInstance(mContext).getEpgList(
                                liveChannelModel.getEpg_channel_id(), -1L, -1L);
                        epgModel.setEpg_list(epgModelList);
                    } else {
                        epgModel = (LiveChannelWithEpgModel) streamsModel;
                    }
                }
                return null;
            }


            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);
                if (epgModel != null && xstreamUserInfoModel != null) {
                    Log.e(TAG, "onPostExecute: playCatchupMedia 1");
                    LiveChannelModel liveTVModel = epgModel.getLiveTVModel();
                    if (epgModel.getEpg_list() != null && epgModel.getEpg_list().size() > 0) {
                        Log.e(TAG, "onPostExecute: playCatchupMedia 2");

                        //only the first programme that has not ended is played
                        boolean is_pre_programme_present = false;
                        for (int x = 0; x < (epgModel.getEpg_list()).size(); x++) {
                            Log.e(TAG, "onPostExecute: playCatchupMedia 3");
                            EPGModel epgModel1 = (EPGModel) epgModel.getEpg_list().get(x);
                            if (epgModel1.getEnd_time() > System.currentTimeMillis()) {
                                Log.e(TAG, "onPostExecute: playCatchupMedia 4");

                                if (!is_pre_programme_present) {
                                    is_pre_programme_present = true;

                                    long start_time = epgModel1.getStart_time();
                                    long end_time = epgModel1.getEnd_time();

                                    if (start_time != -1 && end_time != -1) {
                                        long durationz = (end_time - start_time) / (1000 * 60);
                                        String startTimeformatted = AppUtils.formatStartTime(start_time, xstreamUserInfoModel.getTimezone());

                                        AppUtils.log("catchplay12_start_milli", String.valueOf(start_time));
                                        AppUtils.log("catchplay12_getProgramme_title", String.valueOf(epgModel1.getProgramme_title()));
                                        AppUtils.log("catchplay12_duration", String.valueOf(durationz));
                                        AppUtils.log("catchplay12_startTime", String.valueOf(startTimeformatted));
                                        String player = MyApplication.getInstance().getPrefManager().getCatchupPlayer();
                                        if (connectionInfoModel != null) {
                                            Log.e(TAG, "onPostExecute: 123" + player);

                                            streamUrl = connectionInfoModel.getDomain_url() + "/" + "streaming/timeshift.php?username=" + connectionInfoModel.getUsername()
                                                    + "&password=" + connectionInfoModel.getPassword() + "&stream=" + liveTVModel.getStream_id() + "&start=" + startTimeformatted +
                                                    "&duration=" + durationz;


                                            Log.e(TAG, "onPostExecute: playCatchupMedia else 7");


                                            // A null URL is skipped inside playOnExternalPlayer.
                                            playOnExternalPlayer(streamUrl, playerPkg);

                                        } else {
                                            Log.e(TAG, "onPostExecute: playCatchupMedia else 6");
                                        }
                                    } else {
                                        Log.e(TAG, "onPostExecute: playCatchupMedia else 5");
                                    }
                                } else {
                                    Log.e(TAG, "onPostExecute: playCatchupMedia else 4");
                                }

                            } else {
                                Log.e(TAG, "onPostExecute: playCatchupMedia else 3");
                            }

                        }
                    } else {
                        Log.e(TAG, "onPostExecute: playCatchupMedia else 2");

                    }
                } else {
                    Log.e(TAG, "onPostExecute: playCatchupMedia else 1");
                }
            }
        }.execute();


    }

    /**
     * Replaces the item at a position and rebinds that row; the position must be inside the list.
     */
    public void updateItem(BaseModel streamsModel, int position) {
        channelList.set(position, streamsModel);
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return channelList.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they change when items move.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are not shared between positions;
        // onCreateViewHolder ignores the type.
        return position;
    }

    /**
     * Fills a row from its channel, starts the async icon and programme updates, sets the
     * selection state and attaches click, long-press and focus handlers that capture this
     * position.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        if (holder instanceof ChannelViewHolder) {
            ChannelViewHolder channelViewHolder = (ChannelViewHolder) holder;
            LiveChannelWithEpgModel epgModel = null;
            LiveChannelModel channel = null;

            if (LiveTVActivity.isChannelWithEpg(channelList.get(position))) {
                epgModel = (LiveChannelWithEpgModel) channelList.get(position);
                channel = epgModel.getLiveTVModel();
            } else {
                channel = (LiveChannelModel) channelList.get(position);

            }
            // Final copies let the listeners below keep this row's channel and EPG model.
            final LiveChannelModel finalChannel = channel;
            final LiveChannelWithEpgModel finalEpgModel = epgModel;

            channelViewHolder.channelName.setText(channel.getName());
            channelViewHolder.numText.setText(String.valueOf(channel.getNum()));

            updateRecordingIcon(channel, channelViewHolder);

            AppUtils.log("stream_icon123", String.valueOf(channel.getStream_icon()));
            // A logo is loaded only when the icon text contains "http", with the TV drawable as
            // placeholder and error image; other rows keep the logo their layout sets.
            if (channel.getStream_icon() != null && channel.getStream_icon().contains("http")) {
                AppUtils.log("stream_icon123", String.valueOf(channel.getStream_icon()));
                RequestOptions options = new RequestOptions();
                options.placeholder(R.drawable.ic_smart_tv_svg);
                options.error(R.drawable.ic_smart_tv_svg);
                Log.e(TAG, "onBindViewHolder: mContext instance:" + mContext.getClass());
                Glide.with(mContext)
                        .load(channel.getStream_icon())
                        .apply(options)
                        .into(channelViewHolder.channelLogo);
            }


            // The catch-up icon shows when any recording name contains the channel name, so
            // "Sports One HD" matches a channel called "Sports One"; an empty list hides it, and a
            // list without a match leaves it as the layout set it.
            if (recordingChannelNames.size() > 0) {
                for (int i = 0; i < recordingChannelNames.size(); i++) {
                    if (recordingChannelNames.get(i).contains(channel.getName())) {
                        channelViewHolder.catchupIcon.setVisibility(View.VISIBLE);
                        break;
                    }
                }
            } else {
                channelViewHolder.catchupIcon.setVisibility(View.GONE);
            }

            if (channel.isFavourite()) {
                channelViewHolder.favouriteIcon.setVisibility(View.VISIBLE);
            } else {
                channelViewHolder.favouriteIcon.setVisibility(View.GONE);
            }

            if (channel.isChannelarchive()) {
                channelViewHolder.archiveIcon.setVisibility(View.VISIBLE);
            } else {
                channelViewHolder.archiveIcon.setVisibility(View.GONE);
            }

            if (channel.isParental_control()) {
                channelViewHolder.lockIcon.setVisibility(View.VISIBLE);
            } else {
                channelViewHolder.lockIcon.setVisibility(View.GONE);
            }


            // Only EPG-wrapped items can show a programme; plain channels hide the detail views at
            // once.
            if (epgModel != null) {
                updateCurrentProgramme(epgModel, channelViewHolder);
            } else {
                channelViewHolder.epgDetailLayout.setVisibility(View.GONE);
                channelViewHolder.currentProgrammeText.setVisibility(View.GONE);
            }

            // Rows are matched to the selected item by channel number, so if it has number 7 every
            // row numbered 7 is drawn selected.
            if (selectedItem != null) {
                BaseModel streamsModel = selectedItem;
                LiveChannelModel selectedChannel = null;

                if (LiveTVActivity.isChannelWithEpg(streamsModel)) {
                    selectedChannel = ((LiveChannelWithEpgModel) selectedItem).getLiveTVModel();
                } else {
                    selectedChannel =  (LiveChannelModel) streamsModel;
                }

                if (selectedChannel.getNum() == finalChannel.getNum()) {
                    holder.itemView.setSelected(true);
                    selectedView = holder.itemView;
                } else {
                    holder.itemView.setSelected(false);
                }
            } else {
                holder.itemView.setSelected(false);
            }


            //set Listeners
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // While the activity's overlay is shown, a click only hides it and does not
                    // select or report the row.
                    if (mContext instanceof LiveTVActivity && ((LiveTVActivity) mContext).isOverlayShown()) {
                        ((LiveTVActivity) mContext).hideOverlay();
                    } else {

                        if (selectedView != null) {
                            selectedView.setSelected(false);
                        }
                        selectedView = holder.itemView;

                        // selectedItem follows clicks only when the adapter was created with one;
                        // with null it stays null and binding never highlights a row.
                        if (selectedItem != null)
                            selectedItem = finalEpgModel != null ? finalEpgModel : finalChannel;
                        selectedView.setSelected(true);

                        if (actionListener != null)
                            actionListener.onItemClicked(holder, finalChannel, position);
                    }

                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // The row's holder, channel and bound position are passed on to open the
                    // options menu.
                    return onItemLongClick(channelViewHolder, finalChannel, position, view);
                }
            });

            // Focus matters on key-driven screens, where it, not a click, reports the channel
            // under the cursor.
            holder.itemView.setOnFocusChangeListener((view, hasFocus) -> {
                onItemFocusChanged(position, finalChannel, view, hasFocus);
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = null;
        if (useClassicLayout) {
            // The card is inflated with the parent for layout params but not attached, as
            // RecyclerView requires.
            itemView = inflater.inflate(R.layout.cardview_channel_classic, parent, false);
        }

        return new ChannelViewHolder(itemView);

    }

    /**
     * Callbacks to the hosting screen; positions are the adapter positions captured at bind time.
     */
    public interface ChannelActionListener {
        void onItemClicked(RecyclerView.ViewHolder holder, LiveChannelModel channel, int position);

        /**
         * closePopup is true when itemText is an external player package and false for the
         * internal players.
         */
        void onItemOptionSelected(RecyclerView.ViewHolder holder, LiveChannelModel channel, int position, String itemText, boolean closePopup);

        void onRecentRemoved(int position);

        void onFavouriteRemoved(int position);

        void onFavouriteUpdated(int position);
    }

    /**
     * Caches the row's views once; the adapter reaches its private icon fields because the holder
     * is nested in it.
     */
    public static class ChannelViewHolder extends RecyclerView.ViewHolder {
        public final TextView channelName;
        private final ImageView catchupIcon;
        private final ImageView recordingIcon;
        private final ImageView favouriteIcon;
        private final ImageView archiveIcon;
        private final ImageView lockIcon;
        private final ImageView channelLogo;
        private final TextView numText;
        private final TextView currentProgrammeText;
        private final RelativeLayout epgDetailLayout;
        private final ProgressBar epgProgressBar;

        public ChannelViewHolder(View itemView) {
            super(itemView);

            channelName = (TextView) itemView.findViewById(R.id.text_channel_name);
            currentProgrammeText = (TextView) itemView.findViewById(R.id.text_current_epg_programme);
            epgProgressBar = (ProgressBar) itemView.findViewById(R.id.progressBar_epg);
            numText = (TextView) itemView.findViewById(R.id.text_num);
            epgDetailLayout = (RelativeLayout) itemView.findViewById(R.id.relative_epg_detail);
            channelLogo = itemView.findViewById(R.id.channel_logo);
            catchupIcon = (ImageView) itemView.findViewById(R.id.img_catch_up);
            favouriteIcon = (ImageView) itemView.findViewById(R.id.img_favourite);
            lockIcon = (ImageView) itemView.findViewById(R.id.img_lock);
            recordingIcon = (ImageView) itemView.findViewById(R.id.img_recording);
            archiveIcon = (ImageView) itemView.findViewById(R.id.img_archive);
            // Holders are kept out of recycling, so each row keeps its own views and the async
            // updates write into the row they were started for.
            setIsRecyclable(false);
        }

    }
}
