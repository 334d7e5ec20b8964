/*
 * Shows live TV channels as a grid of cards in a RecyclerView. Each row gets its name, number,
 * logo and status icons, and background tasks fill in the recording flag and the current EPG
 * programme when they finish. A click moves the highlight and calls the ActionListener, and
 * gaining focus posts a ChannelSelectedEvent. A long press loads the stored external players and
 * then builds a popup of options; each choice is matched by its text and sent to a favourite,
 * archive, recording, cast, catch-up, default-channel or reporting handler. Favourite and
 * default-play changes go to the local database and, when remote config gives a cloud URL, to the
 * server through request callbacks that read the shared pendingChannel and favouriteAdding fields,
 * so those fields must be set before each request task runs.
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
 * Each element of items is either a LiveChannelWithEpgModel wrapping a channel or a plain
 * LiveChannelModel, and every place that reads an element first asks
 * LiveTVActivity.isChannelWithEpg which cast to use.
 */
public class ClassicChannelAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "ClassicChannelAdapter";
    private final int FAVOURITE_TYPE = 1, DEFAULT_PLAY_TYPE = 2;
    private Context context;
    /**
     * The caller's list is stored as it is, not copied, so updateItem and updateArchive write into
     * the same list the host holds, and changes made by the host show up here without a notify
     * call.
     */
    private List<BaseModel> items;
    private LayoutInflater inflater;
    private ActionListener listener;
    /**
     * Its measured width, less 1dp, is split into six to size each card in resizeCard, so it must
     * be laid out before the first holder is created, or every card width comes out as 0 or
     * negative.
     */
    public View measureView;
    /**
     * Filled once in the constructor from the saved list of current recordings; recordings started
     * later are not seen by this adapter unless this public list is replaced or changed.
     */
    public List<String> recordingNames;
    private boolean useCardLayout;
    /**
     * The model whose row is highlighted. Rows are matched to it by channel number in
     * onBindViewHolder, and the click handler replaces it with the wrapper when there is one,
     * otherwise with the plain channel.
     */
    private BaseModel selectedModel;
    /**
     * The item view that currently carries the selected state, kept so the next click can clear it
     * before marking the new row.
     */
    private View selectedView;
    /**
     * Static, so one popup is shared by every instance of this adapter: opening a menu from any
     * list dismisses the menu that was open before.
     */
    public static PopupWindow popupWindow;
    /**
     * Last position that gained focus, returned by getSelectedPosition; it stays 0 until some row
     * is focused.
     */
    private int selectedPosition;
    /**
     * Login whose domain, user name and password fill the cloud request bodies and whose type
     * decides whether the channel reporting option is offered.
     */
    private ConnectionInfoModel connectionInfo;

    /**
     * Read once when the adapter is created; buildPopupMenu reads its own fresh copy, while the
     * favourite and default-play sync code uses this one.
     */
    private RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();
    /**
     * Channel that the next cloud request describes. sendFavouriteToServer and sendRecentToServer
     * set it before starting a request, and both callbacks read it inside getRequestBody, so a
     * request started before either method has run would find it null.
     */
    private LiveChannelModel pendingChannel;
    /**
     * Chooses "add" or "del" as the reqtype of the favourite request; sendFavouriteToServer sets
     * it and the success and error paths of both callbacks set it back to false.
     */
    public boolean favouriteAdding = false;

    /**
     * Callback for the favourite sync request: it supplies the form body and on success or failure
     * only logs and clears favouriteAdding, ignoring the response text and stream.
     */
    private RequestCallback favouriteCallback = new RequestCallback() {
        @Override
        public void onError(String message, int type) {
            Log.e(TAG, "onError: called");
            favouriteAdding = false;
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public void onResponse(String message) {

        }

        // The body is built each time this is called, from whatever connectionInfo, pendingChannel
        // and favouriteAdding hold at that moment; sendFavouriteToServer also calls it once for
        // its log line.
        @SuppressLint("StaticFieldLeak")
        @Override
        public RequestBody getRequestBody() {
            // Form fields: the remote config name, the login's friendly name, domain, user and
            // password, type "favorite", fav "true", history "false", and the channel's stream
            // type and connection id. For stream id 1234 being added, stream_id is "favorite_1234"
            // and reqtype is "add"; for a removal reqtype is "del". The series_id, operation and
            // id fields are sent empty.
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
                    .addFormDataPart("stream_type", pendingChannel.getStream_type())
                    .addFormDataPart("connectionId", String.valueOf(pendingChannel.getConnection_id()))
                    .addFormDataPart("stream_id", "favorite_" + pendingChannel.getStream_id())
                    .addFormDataPart("series_id", "")
                    .addFormDataPart("operation", "")
                    .addFormDataPart("id", "")
                    .addFormDataPart("reqtype", favouriteAdding ? "add" : "del")
                    .build();
        }

        @Override
        public void onStart() {

        }

        @Override
        public void onSuccess() {
            Log.e(TAG, "onSuccess: called");
            favouriteAdding = false;
        }

        @Override
        public void onStream(@NotNull InputStream inputStream) {

        }
    };

    /**
     * Callback for the default-channel sync request; it has the same login fields as the favourite
     * request but sends a fixed add.
     */
    private RequestCallback defaultPlayCallback = new RequestCallback() {
        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public void onError(String message, int type) {
            Log.e(TAG, "onError: called");
            favouriteAdding = false;
        }

        @SuppressLint("StaticFieldLeak")
        @Override
        public RequestBody getRequestBody() {
            // Differs from the favourite body only in type "defaultplay", fav "false", a stream_id
            // prefixed "defaultplay_" (stream 1234 becomes "defaultplay_1234") and a reqtype that
            // is always "add".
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
                    .addFormDataPart("stream_type", pendingChannel.getStream_type())
                    .addFormDataPart("connectionId", String.valueOf(pendingChannel.getConnection_id()))
                    .addFormDataPart("stream_id", "defaultplay_" + pendingChannel.getStream_id())
                    .addFormDataPart("series_id", "")
                    .addFormDataPart("operation", "")
                    .addFormDataPart("id", "")
                    .addFormDataPart("reqtype", "add")
                    .build();
        }

        @Override
        public void onStart() {

        }

        @Override
        public void onSuccess() {
            Log.e(TAG, "onSuccess: called");
            favouriteAdding = false;
        }

        @Override
        public void onResponse(String message) {

        }

        @Override
        public void onStream(@NotNull InputStream inputStream) {

        }
    };

    /**
     * Leaves context, items, the inflater and the listener unset.
     */
    public ClassicChannelAdapter2() {
    }

    /**
     * @param context        calling context
     * @param items          list of items to display
     * @param useCardLayout  when true a card layout will be used
     * @param selectedModel  pre selected item
     * @param listener       action listener
     * @param connectionInfo current login connectionInfo
     * @param measureView    view whose width is used to size the cards
     */
    public ClassicChannelAdapter2(Context context, List<BaseModel> items, BaseModel selectedModel, boolean useCardLayout,
                                  ActionListener listener, ConnectionInfoModel connectionInfo, View measureView) {
        Log.e(TAG, "ClassicChannelAdapter: called:" + context.getClass());
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.measureView = measureView;
        this.useCardLayout = useCardLayout;
        this.selectedModel = selectedModel;
        // The inflater is made once from the given context and reused by onCreateViewHolder for
        // every card.
        inflater = LayoutInflater.from(context);
        // Copied into a new ArrayList, so the adapter's list is separate from the collection the
        // preference manager returns.
        List<String> arr = new ArrayList<>(MyApplication.getInstance().getPrefManager().getCurrentRecordings());
        recordingNames = arr;
        AppUtils.log("currentRecording123_", Arrays.toString(new List[]{arr}));

        this.connectionInfo = connectionInfo;
    }

    @Override
    public int getItemCount() {
        // Throws if items is null, which is the case after the no-argument constructor.
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes whenever items before it are inserted or
        // removed.
        return position;
    }


    /**
     * Replaces the item at the given position and refreshes it.
     */
    public void updateItem(BaseModel item, int selectedPosition) {
        // Replaces the element in the shared list and rebinds only that row; a position outside 0
        // to size-1 makes List.set throw IndexOutOfBoundsException.
        items.set(selectedPosition, item);
        notifyItemChanged(selectedPosition);
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so RecyclerView does not reuse
        // a holder made for one position at another.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int position) {
        // onCreateViewHolder returns only ChannelViewHolder, so the check passes for every holder
        // this adapter makes.
        if (viewHolder instanceof ChannelViewHolder) {
            //variables
            ChannelViewHolder holder = (ChannelViewHolder) viewHolder;
            LiveChannelWithEpgModel liveChannelWithEpgModel = null;
            LiveChannelModel channel = null;
            // A wrapper gives both the channel and its EPG list; a plain element leaves
            // liveChannelWithEpgModel null, which later hides the EPG views.
            if (LiveTVActivity.isChannelWithEpg(items.get(position))) {
                liveChannelWithEpgModel = (LiveChannelWithEpgModel) items.get(position);
                channel = liveChannelWithEpgModel.getLiveTVModel();
            } else {
                channel = (LiveChannelModel) items.get(position);
                liveChannelWithEpgModel = null;
            }

            // basic channel row content
            holder.channelName.setText(channel.getName());
            // The number is turned into text first, so setText gets a string rather than a number.
            ChannelViewHolder.getChannelNumber(holder).setText(String.valueOf(channel.getNum()));
            // Starts a database lookup that shows or hides the recording icon once it finishes,
            // after this bind has returned.
            loadArchiveIcon(channel, holder);
            AppUtils.log("stream_icon123", String.valueOf(channel.getStream_icon()));
            // A logo is loaded only when stream_icon is non-null and contains "http"; otherwise
            // the logo view keeps what the layout gives it. The same TV drawable is used as
            // placeholder and as error image.
            if (channel.getStream_icon() != null && channel.getStream_icon().contains("http")) {
                AppUtils.log("stream_icon123", String.valueOf(channel.getStream_icon()));
                RequestOptions requestOptions = new RequestOptions();
                requestOptions.placeholder(R.drawable.ic_smart_tv_svg);
                requestOptions.error(R.drawable.ic_smart_tv_svg);
                Log.e(TAG, "onBindViewHolder: mContext instance:" + context.getClass());
                Glide.with(context)
                        .load(channel.getStream_icon())
                        .apply(requestOptions)
                        .into(ChannelViewHolder.getChannelLogo(holder));
            }
            // The catch-up icon is shown when any saved recording name contains the channel name
            // as a substring, so a recording named "Sports One_evening" matches channel "Sports
            // One". The icon is hidden only when the recording list is empty; with a non-empty
            // list and no match it is left as it is.
            if (recordingNames.size() > 0) {
                for (int i = 0; i < recordingNames.size(); i++) {
                    if (recordingNames.get(i).contains(channel.getName())) {
                        ChannelViewHolder.getCatchUpIcon(holder).setVisibility(View.VISIBLE);
                        break;
                    }
                }
            } else {
                ChannelViewHolder.getCatchUpIcon(holder).setVisibility(View.GONE);
            }

            // Favourite, archive and lock icons follow the channel's own flags on every bind, so
            // toggling a flag and rebinding the row is enough to update them.
            if (channel.isFavourite()) {
                ChannelViewHolder.getFavouriteIcon(holder).setVisibility(View.VISIBLE);
            } else {
                ChannelViewHolder.getFavouriteIcon(holder).setVisibility(View.GONE);
            }

            if (channel.isChannelarchive()) {
                ChannelViewHolder.getArchiveIcon(holder).setVisibility(View.VISIBLE);
            } else {
                ChannelViewHolder.getArchiveIcon(holder).setVisibility(View.GONE);
            }

            if (channel.isParental_control()) {
                ChannelViewHolder.getLockIcon(holder).setVisibility(View.VISIBLE);
            } else {
                ChannelViewHolder.getLockIcon(holder).setVisibility(View.GONE);
            }

            //check if epg exists or not
            if (liveChannelWithEpgModel != null) {
                loadCurrentProgramme(liveChannelWithEpgModel, holder);
            } else {
                ChannelViewHolder.getEpgDetail(holder).setVisibility(View.GONE);
                ChannelViewHolder.getCurrentProgramme(holder).setVisibility(View.GONE);
            }

            // if this is selected highlighting by pre selected models
            BaseModel localModel = selectedModel;
            // Rows are matched to the selected model by channel number, not by identity, so two
            // channels sharing a number would both be highlighted, and selectedView ends up as the
            // last matching row bound.
            if (localModel != null) {
                LiveChannelModel selectedChannelModel = null;

                if (LiveTVActivity.isChannelWithEpg(selectedModel)) {
                    selectedChannelModel = ((LiveChannelWithEpgModel) selectedModel).getLiveTVModel();
                } else {
                    selectedChannelModel = (LiveChannelModel) selectedModel;
                }
                if (selectedChannelModel.getNum() == channel.getNum()) {
                    holder.itemView.setSelected(true);
                    selectedView = holder.itemView;
                } else {
                    holder.itemView.setSelected(false);
                }
            } else {
                holder.itemView.setSelected(false);
            }

            //set onclick listener
            LiveChannelModel finalChannel = channel;
            LiveChannelWithEpgModel finalLiveChannelWithEpgModel = liveChannelWithEpgModel;
            int listPosition = position;
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // While the LiveTVActivity overlay is shown, a click only hides the overlay
                    // and leaves the selection and listener untouched.
                    if (context instanceof LiveTVActivity && ((LiveTVActivity) context).isOverlayShown()) {
                        ((LiveTVActivity) context).hideOverlay();
                    } else {
                        // Clearing the old view first keeps at most one highlighted row among
                        // those the adapter knows about.
                        if (selectedView != null) {
                            selectedView.setSelected(false);
                        }
                        selectedView = holder.itemView;
                        // The wrapper is stored when there is one, so onBindViewHolder later
                        // unwraps it with the same isChannelWithEpg check.
                        selectedModel = (finalLiveChannelWithEpgModel == null) ? finalChannel : finalLiveChannelWithEpgModel;
                        selectedView.setSelected(true);

                        if (listener != null) {
                            // The listener receives the plain channel even when the row holds a
                            // wrapper.
                            listener.onItemSelected(viewHolder, finalChannel, listPosition);
                        }
                    }
                }
            });


            // The long-press handler returns true, which consumes the event so the click listener
            // does not also fire.
            holder.itemView.setOnLongClickListener(view -> onItemLongPress(holder, finalChannel, listPosition, view));


            holder.itemView.setOnFocusChangeListener((view, b) -> {
                onItemFocusChange(listPosition, finalChannel, view, b);
            });
        }
    }

    /**
     * on longpress display popup menu.
     */
    private boolean onItemLongPress(ChannelViewHolder holder, LiveChannelModel liveChannel, int position, View view) {
        // Passes the raw list entry as well as the channel, so the archive and catch-up handlers
        // can reuse an EPG wrapper when the row has one.
        loadPlayersAndShowPopup(view, holder, liveChannel, items.get(position), position);
        return true;
    }

    /**
     * Remembers the focused position and posts a channel selected event.
     *
     * @param position     item position
     * @param liveTVModel  item model
     * @param viewPosition focused view
     * @param b1           true when the item gained focus
     */
    private void onItemFocusChange(int position, LiveChannelModel liveTVModel, View viewPosition, boolean b1) {
        // Stores the last focused position for getSelectedPosition and posts the event on the bus
        // built by EventBus.getDefault().
        if (b1 == true) {
            // Losing focus posts nothing and leaves selectedPosition unchanged.
            selectedPosition = position;
            EventBus.getDefault().post(new ChannelSelectedEvent(position, liveTVModel));
        }
    }

    /**
     * Loads the external players and then shows the popup menu.
     */
    @SuppressLint("StaticFieldLeak")
    private void loadPlayersAndShowPopup(View viewPositon, ChannelViewHolder holder, LiveChannelModel channel, BaseModel liveModel, int playbackPosition) {
        // The external players are read from the database in doInBackground, and the popup is
        // built only in onPostExecute, after the query has finished.
        new BackgroundTask<Void, Void>() {
            public List<ExternalPlayerModel> players;

            @Override
            public Void doInBackground(Void... params) {
                // Stored on the task object so onPostExecute can pass the result on; it stays null
                // if the query returns null, and buildPopupMenu then adds no player entries.
                players = AppDatabase.getInstance(context).getExternalPlayers();

                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);
                buildPopupMenu(viewPositon, players, holder, liveModel, channel, playbackPosition);
            }
        }.execute();
    }


    /**
     * @param viewPositon      anchor view of the popup
     * @param externalPlayers  list of externalPlayers
     * @param playbackPosition adapter position of the channel
     */
    private void buildPopupMenu(View viewPositon, List<ExternalPlayerModel> externalPlayers, ChannelViewHolder holder, BaseModel liveModel, LiveChannelModel channel, int playbackPosition) {
        // Closes any popup still open from this or another adapter before the shared static field
        // is replaced.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }


        LayoutInflater layoutInflater
                = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.layout_popup, null);
        // A local copy read now shadows the field, so options follow the current remote config.
        RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();

        RecyclerView recyclerView = popupView.findViewById(R.id.recycler_popup);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Creating the PopupWindow

        popupWindow = new PopupWindow(popupView, (int) context.getResources().getDimension(R.dimen.popup_dialog_width), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The list order is the display order. Clicks are identified by comparing the option's
        // text, not its index, so every label must stay distinct.
        ArrayList<String> options = new ArrayList<>();

        // Recording is offered only when the remote config's recording value equals "true",
        // ignoring case.
        if (remoteConfig != null && remoteConfig.getRecording() != null && remoteConfig.getRecording().equalsIgnoreCase("true")) {
            options.add(context.getString(R.string.dialog_start_recording));
        }
        // Each label reflects the current state: an archived channel offers removal from archive,
        // a favourite offers removal from favourites.
        if (channel != null) {
            options.add(
                    channel.isChannelarchive() ? context.getString(R.string.str_removearchive) : context.getString(R.string.str_addarchive));
            options.add(channel.isFavourite() ? context.getString(R.string.str_remove_from_favourite) : context.getString(R.string.str_add_to_favourite));
        }
        // Cloud time shift and cloud catch-up both need LiveTVActivity, because their handlers act
        // on that activity.
        if (remoteConfig != null && remoteConfig.isCloudTimeShift() && context instanceof LiveTVActivity) {
            options.add(context.getString(R.string.str_cloud_time_shift));
        }
        if (remoteConfig != null && remoteConfig.isCloudcatchup() && context instanceof LiveTVActivity) {
            options.add(context.getString(R.string.str_cloud_catchup));
        }
        // Setting a default channel is offered only when default play is enabled and the theme
        // layout is "L4", "L5" or "L6".
        if (remoteConfig != null && remoteConfig.isDefault_play()
                && (remoteConfig.getTheme_default_layout().equals("L4") || remoteConfig.getTheme_default_layout().equals("L5") ||
                remoteConfig.getTheme_default_layout().equals("L6"))) {
            options.add(context.getString(R.string.str_default_channel));
        }
        // Removal from recent is offered only in the universal history screen.
        if (context instanceof UniversalSearchHistoryLiveActivity && ((UniversalSearchHistoryLiveActivity) context).mediaType.equals("universal_history")) {
            options.add(context.getString(R.string.longpressed_popup_remove_from_recent));
        }

        // Casting is offered only while a cast session exists.
        if (CastManager.castSession != null) {
            options.add(context.getString(R.string.longpressed_popup_play_with_cast));
        }
        // Each stored player is listed by its package name, except the one equal to the saved
        // default player. Because these labels are package names, the click handler treats any
        // text containing a dot as a player.
        if (externalPlayers != null) {
            String playertext = MyApplication.getInstance().getPrefManager().getDefaultPlayer();
            for (int i = 0; i < externalPlayers.size(); i++) {
                ExternalPlayerModel externalPlayerModel = externalPlayers.get(i);
                if (!playertext.equals(externalPlayerModel.getPlayer_package_name())) {
                    options.add(externalPlayerModel.getPlayer_package_name());
                }
            }
        }

        // Channel reporting needs reporting enabled in the remote config and a connection whose
        // type is "portal", ignoring case.
        if (AppUtils.isChannelReportingEnabled(remoteConfig) && connectionInfo.getType().equalsIgnoreCase("portal")) {
            options.add(context.getString(R.string.channel_reporting));
        }
        // Close is always the last option; picking it does nothing except the final dismiss.
        options.add(context.getString(R.string.popup_close));

        // Before dispatching, a play URL is worked out. A stream id that already contains "http"
        // is used as the URL and the connection stays null. Otherwise a live m3u8 URL is built
        // from the hosting activity's connection, and it stays null when the context is neither
        // LiveTVActivity nor UniversalSearchHistoryLiveActivity.
        recyclerView.setAdapter(new ExternalPlayerAdapter(context, options, (optionViewHolder, position) -> {
            String clickText = options.get(position);
            String playUrl = null;
            ConnectionInfoModel connectionInfoModel = null;
            if (channel.getStream_id().contains("http")) {
                playUrl = channel.getStream_id();
            } else {
                if (context instanceof LiveTVActivity) {
                    connectionInfoModel = ((LiveTVActivity) context).connectionInfoModel;
                } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                    connectionInfoModel = ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel;
                }

                if (connectionInfoModel != null) {
                    playUrl = PlayerLauncher.buildStreamUrl(context, connectionInfoModel, "live", channel.getStream_id(), "m3u8");
                }
            }

            // Text equal to the play label skips every branch and only dismisses the popup.
            if (!clickText.equals(context.getString(R.string.longpressed_popup_play))) {
                if (clickText.equals(context.getString(R.string.dialog_start_recording))) {
                    // Recording and casting both need a URL and a connection, so neither starts
                    // for a channel whose stream id is already a full URL.
                    if (playUrl != null && connectionInfoModel != null) {
                        startRecording(channel, channel.getName(), playUrl, connectionInfoModel, context);
                    }
                } else if (clickText.equals(context.getString(R.string.str_remove_from_favourite))) {
                    applyFavourite("remove", channel, holder, playbackPosition);
                } else if (clickText.equals(context.getString(R.string.str_add_to_favourite))) {
                    applyFavourite("add", channel, holder, playbackPosition);
                } else if (clickText.equals(AppConstants.DEFAULT_PLAYER) || clickText.contains(".") || clickText.equals(AppConstants.INTERNAL_PLAYER_SECONDARY) || clickText.equals(AppConstants.INTERNAL_PLAYER_TERTIARY)) {
                    Log.e(TAG, "onClick: clickText:" + clickText);
                    if (listener != null) {
                        if (clickText.equals(AppConstants.DEFAULT_PLAYER) || clickText.equals(AppConstants.INTERNAL_PLAYER_SECONDARY) || clickText.equals(AppConstants.INTERNAL_PLAYER_TERTIARY)) {
                            listener.onPopupItemSelected(holder, channel, playbackPosition, clickText, false);
                        }else{
                            listener.onPopupItemSelected(holder, channel, playbackPosition, clickText, true);
                        }
                    }
                } else if (clickText.equals(context.getString(R.string.longpressed_popup_play_with_cast))) {
                    if (playUrl != null && connectionInfoModel != null) {
                        PlayerLauncher.playWithCast(context, connectionInfoModel, channel);
                    }
                } else if (clickText.equals(context.getString(R.string.longpressed_popup_remove_from_recent))) {
                    removeFromRecent(channel, playbackPosition);
                } else if (clickText.equals(context.getString(R.string.str_cloud_time_shift))) {
                    if (context instanceof LiveTVActivity) {
                        // Time shift first checks for the plugin, which may show a one-time
                        // warning, before playing the current programme.
                        alertUserToInstallPlugin(connectionInfoModel, liveModel);
                    }
                } else if (clickText.equals(context.getString(R.string.str_cloud_catchup))) {
                    // The flag is set before the fragment opens so the fragment can see that
                    // catch-up was requested.
                    if (context instanceof LiveTVActivity) {
                        ((LiveTVActivity) context).catchupRequested = true;
                        ((LiveTVActivity) context).openFragment(1);
                    }
                } else if (clickText.equals(context.getString(R.string.str_default_channel))) {
                    setAsDefaultChannel(channel);
                } else if (clickText.equals(context.getString(R.string.str_addarchive))) {
                    updateArchive("add", channel, holder, playbackPosition, liveModel);
                } else if (clickText.equals(context.getString(R.string.str_removearchive))) {
                    updateArchive("remove", channel, holder, playbackPosition, liveModel);
                } else if (clickText.equals(context.getString(R.string.channel_reporting))) {
                    // The popup is dismissed before reporting, and the report runs only if a
                    // connection was found and the activity still exists; otherwise a generic
                    // error toast is shown.
                    popupWindow.dismiss();
                    if (connectionInfoModel != null && !((Activity) context).isDestroyed()) {
                        new ChannelReporter().reportChannel(channel, connectionInfoModel, context);
                    } else {
                        Toast.makeText(MyApplication.getContext(), "" + MyApplication.getContext().getResources().getString(R.string.str_error_unknown), Toast.LENGTH_SHORT).show();
                    }
                }
            }
            // Runs after every option, including Close and the play text.
            popupWindow.dismiss();
        }));
        // Anchored under the long-pressed view with no offset.
        if (popupWindow != null && viewPositon != null) {
            // Show a popup window below the viewPositon
            popupWindow.showAsDropDown(viewPositon, 0, 0);
        }
    }


    /**
     * Starts a recording through the recording plugin, or opens the plugin settings when it is not installed.
     */
    public static void startRecording(LiveChannelModel liveChannelModel, String name, String playUrl, ConnectionInfoModel connectionInfoModel, Context context) {
        // When the recording plugin is installed, its share chooser is launched first, even when
        // playUrl is null. The recording dialog opens only when the URL is non-null and the
        // required permissions are already granted; without them nothing more happens. Without the
        // plugin, the settings plugin screen opens instead. The context must be an Activity for
        // the permission check.
        if (PlayerLauncher.isPackageInstalled(context, CastManager.RECORDING_PLUGIN_PACKAGE)) {

            showPlayerChooser(context);
            if (playUrl != null) {
                if (PermissionHelper.with((Activity) context).hasPermissions(SplashActivity.REQUIRED_PERMISSIONS)) {
                    // When the saved path is not on "emulated" storage and the chosen document
                    // tree cannot be written, the path is reset to a folder on primary external
                    // storage, for example the storage root plus "/" plus the defaultrecordpath
                    // string.
                    if (!MyApplication.getInstance().getPrefManager().getRecordingPath().contains("emulated") && !checkExternalStorageWritable(context)) {
                        MyApplication.getInstance().getPrefManager().setRecordingPath(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + context.getString(R.string.defaultrecordpath));
                    }
                    CustomDialogs.showStartRecordingDialog(context, liveChannelModel, name, playUrl, connectionInfoModel);
                }
            } else {
                Toast.makeText(context, "Url null", Toast.LENGTH_LONG).show();
            }
        } else {
            Intent intent = new Intent(context, SettingsFragmentActivity.class);

            intent.putExtra("req_name", AppConstants.PLUGINS_SCREEN);
            intent.putExtra("req_tag", 12);
            intent.putExtra("connectionInfoModel", connectionInfoModel);
            intent.putExtra("reqfor", "Recording Plugin");
            context.startActivity(intent);
        }
    }

    /**
     * Follows the same steps as startRecording for a 24/7 channel model and ends in the 24/7
     * recording dialog.
     */
    public static void startRecording247(LiveChannelModel247 liveChannelModel, String name, String playUrl, ConnectionInfoModel connectionInfoModel, Context context) {
        if (PlayerLauncher.isPackageInstalled(context, CastManager.RECORDING_PLUGIN_PACKAGE)) {
            showPlayerChooser(context);
            if (playUrl != null) {
                if (PermissionHelper.with((Activity) context).hasPermissions(SplashActivity.REQUIRED_PERMISSIONS)) {
                    if (!MyApplication.getInstance().getPrefManager().getRecordingPath().contains("emulated") && !checkExternalStorageWritable(context)) {
                        MyApplication.getInstance().getPrefManager().setRecordingPath(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + context.getString(R.string.defaultrecordpath));
                    }
                    CustomDialogs.showStartRecordingDialog247(context, liveChannelModel, name, playUrl, connectionInfoModel);
                }
            } else {
                Toast.makeText(context, "Url null", Toast.LENGTH_LONG).show();
            }

        } else {
            Intent intent = new Intent(context, SettingsFragmentActivity.class);
            intent.putExtra("req_name", AppConstants.PLUGINS_SCREEN);
            intent.putExtra("req_tag", 12);
            intent.putExtra("connectionInfoModel", connectionInfoModel);
            intent.putExtra("reqfor", "Recording Plugin");
            context.startActivity(intent);
        }
    }

    /**
     * Checks whether a test file can be created in the chosen external storage location.
     *
     * @return true when the location is writable
     */
    public static boolean checkExternalStorageWritable(Context context) {
        // Returns false when no tree URI is saved or DocumentFile.fromTreeUri gives null.
        // Otherwise it creates a file "aaa" of type video/MP2T, deletes it again if findFile finds
        // it, and returns true when the create succeeded. Any exception from the create or the
        // delete gives false.
        boolean state = false;
        String externalPath = MyApplication.getInstance().getPrefManager().getExternalStorageUri();
        Log.e(TAG, "checkExternalStoragewritebleornot: external_url:" + externalPath);
        if (externalPath != null) {
            Log.e(TAG, "checkExternalStoragewritebleornot: external_url is not null");
            DocumentFile document = DocumentFile.fromTreeUri(context, Uri.parse(externalPath));
            AppUtils.log("app1234_document", String.valueOf(document));
            AppUtils.log("app1234_external_url", String.valueOf(externalPath));
            if (document != null) {
                try {
                    DocumentFile apkFile = document.createFile("video/MP2T", "aaa");
                    AppUtils.log("app1234_apkFile", String.valueOf(apkFile));
                    if (apkFile != null) {
                        state = true;
                        Log.e(TAG, "onRequestPermissionsResult: file created");
                        try {
                            Log.e(TAG, "delete: 2");
                            DocumentFile aaa = document.findFile("aaa");
                            Log.e(TAG, "delete: 3");
                            if (aaa != null && aaa.exists()) {
                                aaa.delete();
                            }
                            state = true;
                        } catch (Exception e) {
                            Log.e(TAG, "delete: 4 catch:" + e.getMessage());
                            state = false;
                        }
                    } else {
                        Log.e(TAG, "onRequestPermissionsResult: file not created");
                        state = false;
                        Log.e(TAG, "backgroundTask: apkfile is null");
                    }

                } catch (Exception e) {
                    Log.e(TAG, "onRequestPermissionsResult: catch:" + e.getMessage());
                    AppUtils.log("app1234_ee1111", String.valueOf(e));
                    state = false;
                }
            }
        }
        return state;
    }

    /**
     * Shows a chooser for the recording plugin's share activities.
     *
     * @param context
     */
    public static void showPlayerChooser(Context context) {
        List<Intent> targetShareIntents = new ArrayList<>();
        PackageManager pm = context.getPackageManager();
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("*/*");
        List<ResolveInfo> resInfos = pm.queryIntentActivities(shareIntent, 0);
        for (int i = 0; i < resInfos.size(); i++) {
            ResolveInfo resInfo = resInfos.get(i);

            String packageName = resInfo.activityInfo.packageName;
            Log.e("Package Name", packageName);

            if (packageName.contains(CastManager.RECORDING_PLUGIN_PACKAGE))
            {
                Intent intent = new Intent();
                intent.setComponent(new ComponentName(packageName, resInfo.activityInfo.name));
                intent.setAction(Intent.ACTION_SEND);
                intent.setType("*/*");
                intent.putExtra("ispathotgselected", DashBoardActivity.isOtgPathSelected());
                intent.putExtra("pkgname", context.getPackageName());
                intent.putExtra("path", MyApplication.getInstance().getPrefManager().getRecordingPath());
                intent.setPackage(packageName);
                targetShareIntents.add(intent);
            }

        }
        // With no match nothing is launched. Otherwise the first intent becomes the chooser target
        // and the rest are added as EXTRA_INITIAL_INTENTS; with two matches, one is the target and
        // one is an extra.
        if (targetShareIntents.isEmpty()) {
            System.out.println("Do not Have Intent");
        } else {

            // Then show the ACTION_PICK_ACTIVITY
            Intent chooserIntent = Intent.createChooser(targetShareIntents.remove(0), "Choose app to share");

            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetShareIntents.toArray(new Parcelable[]{}));

            context.startActivity(chooserIntent);
        }
    }

    /**
     * A null URL is only logged; otherwise the URL is handed to PlayerLauncher for the given
     * player package.
     */
    private void playOnExternalPlayer(String string, String player) {
        Log.e(TAG, "playOnExternalPlayer: url:" + string);
        if (string != null) {
            PlayerLauncher.openInExternalPlayer(context, player, string);
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The card layout is inflated only when useCardLayout is true. Inflating with the parent
        // and attachToRoot false gives the row layout params, which resizeCard then changes.
        View view = null;
        if (useCardLayout) {
            view = inflater.inflate(R.layout.cardview_channel_classic18, parent, false);
        }
        resizeCard(view, measureView);
        return new ChannelViewHolder(view);
    }

    /**
     * resize card to fit six items in a row
     *
     * @param row
     * @param parent
     **/

    private void resizeCard(View row, View parent) {
        // Width is (measured width of measureView minus 1dp in pixels) divided by six, with
        // integer division. For example, 1920 pixels with 1dp equal to 2 pixels gives 1918 / 6 =
        // 319. Height is left as the layout sets it.
        Log.e(TAG, "resizecard: m->" + parent.getMeasuredWidth());
        Log.e(TAG, "resizecard: w->" + parent.getWidth());
        int width = parent.getMeasuredWidth();
        int marginSize = AppUtils.dpToPx(1);//1dp
        row.getLayoutParams().width = (width - marginSize) / 6;
    }


    private void releaseResources() {

    }

    @SuppressLint("StaticFieldLeak")
    private void removeFromRecent(LiveChannelModel liveChannelModel, int position) {
        // Deletes the recent entry matching connection id, stream id and the "live" type, then
        // gives the position to the listener. The adapter's own list is not changed, so the host
        // must remove the row.
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... params) {
                AppDatabase.getInstance(context).deleteRecent(liveChannelModel.getConnection_id(), liveChannelModel.getStream_id(), "live");
                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);
                if (listener != null) {
                    Log.e(TAG, "onPostExecute: lis not null ");
                    listener.onRecentRemoved(position);

                } else {
                    Log.e(TAG, "onPostExecute: lis  null ");
                }
            }
        }.execute();
    }

    /**
     * Update After changing Archive status
     *
     * @param flag               add or remove
     * @param liveChannelModel
     * @param holder
     * @param position           adapter position
     * @param livebaseliveModel live model
     */
    @SuppressLint("StaticFieldLeak")
    private void updateArchive(String flag, LiveChannelModel liveChannelModel, ChannelViewHolder holder, int position, BaseModel livebaseliveModel) {
        // The database flag and the channel's own flag are written in the background. A wrapper is
        // then taken from the row, or built with the channel's full EPG list. When
        // livebaseliveModel is null the wrapper stays null, so the database changes but the row is
        // not updated.
        new BackgroundTask<Void, Void>() {
            public LiveChannelWithEpgModel liveWithEpg = null;

            @Override
            public Void doInBackground(Void... params) {
                if (flag.equalsIgnoreCase("add")) {
                    Log.e(TAG, "doInBackground: liveChannelModel" + liveChannelModel);
                    AppDatabase.getInstance(context).setChannelArchive(liveChannelModel.getConnection_id(), liveChannelModel.getStream_id(), true, liveChannelModel.getName());
                    liveChannelModel.setChannelarchive(true);
                } else {
                    AppDatabase.getInstance(context).setChannelArchive(liveChannelModel.getConnection_id(), liveChannelModel.getStream_id(), false, liveChannelModel.getName());
                    liveChannelModel.setChannelarchive(false);
                }
                if (livebaseliveModel != null) {
                    if (LiveTVActivity.isChannelWithEpg(livebaseliveModel) == false) {
                        final LiveChannelModel liveTVModel = (LiveChannelModel) livebaseliveModel;
                        Log.e(TAG, "setLiveTVInfoBar: liveTVModel" + liveTVModel.toString());
                        liveWithEpg = new LiveChannelWithEpgModel();
                        liveWithEpg.setLiveTVModel(liveTVModel);
                        liveWithEpg.setEpg_list(AppDatabase.getInstance(context).getEpgList(liveTVModel.getEpg_channel_id(), -1L, -1L));
                    } else {
                        liveWithEpg = (LiveChannelWithEpgModel) livebaseliveModel;
                    }
                }
                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);

                // The original entry is put back at the position and the row is rebound, which
                // makes the archive icon follow the flag just set.
                if (liveWithEpg != null) {
                    if (flag.equalsIgnoreCase("add")) {
                        ChannelViewHolder.getArchiveIcon(holder).setVisibility(View.VISIBLE);
                        liveWithEpg.getLiveTVModel().setChannelarchive(true);
                        items.set(position, livebaseliveModel);
                    } else {
                        liveWithEpg.getLiveTVModel().setChannelarchive(false);
                        items.set(position, livebaseliveModel);
                        ChannelViewHolder.getArchiveIcon(holder).setVisibility(View.GONE);
                    }
                    notifyItemChanged(position);
                }
            }
        }.execute();
    }

    /**
     * Update After Changing Favourite status
     *
     * @param flag               add or remove
     * @param liveChannelModel
     * @param holder
     * @param position           adapter position
     */

    @SuppressLint("StaticFieldLeak")
    private void applyFavourite(String flag, LiveChannelModel liveChannelModel, ChannelViewHolder holder, int position) {
        // In the background, writes the favourite flag to the database and to the channel model;
        // any flag other than "add", ignoring case, counts as removal.
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... params) {

                if (flag.equalsIgnoreCase("add")) {
                    Log.e(TAG, "doInBackground: liveChannelModel" + liveChannelModel);
                    AppDatabase.getInstance(context).setChannelFavourite(liveChannelModel.getConnection_id(), liveChannelModel.getStream_id(), true, liveChannelModel.getName());

                    liveChannelModel.setFavourite(true);
                } else {
                    AppDatabase.getInstance(context).setChannelFavourite(liveChannelModel.getConnection_id(), liveChannelModel.getStream_id(), false, liveChannelModel.getName());
                    liveChannelModel.setFavourite(false);
                }
                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);

                // After the write, the icon is updated, onFavouriteToggled is called for both
                // directions, onFavouriteRemoved only for removals, and a FavouriteChangedEvent is
                // posted last.
                if (flag.equalsIgnoreCase("add")) {
                    ChannelViewHolder.getFavouriteIcon(holder).setVisibility(View.VISIBLE);
                } else {
                    ChannelViewHolder.getFavouriteIcon(holder).setVisibility(View.GONE);
                }

                if (listener != null) {
                    listener.onFavouriteToggled(position);
                }

                if (listener != null && !flag.equalsIgnoreCase("add")) {
                    Log.e(TAG, "onPostExecute: lis not null ");
                    listener.onFavouriteRemoved(position);
                } else {
                    Log.e(TAG, "onPostExecute: lis  null ");
                }
                EventBus.getDefault().post(new FavouriteChangedEvent());
            }
        }.execute();
        // The cloud sync starts right after the database task is scheduled, without waiting for
        // it, and only when cloud_recent_fav equals "true".
        if (remoteConfig != null && remoteConfig.getCloud_recent_fav() != null && remoteConfig.getCloud_recent_fav().equals("true")) {
            sendFavouriteToServer(flag.equalsIgnoreCase("add"), liveChannelModel);
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void loadCurrentProgramme(LiveChannelWithEpgModel liveChannelWithEpgModel, ChannelViewHolder holder) {

        // Picks the first EPG entry, in list order, whose end time is later than now; in a list
        // ordered by start time that is the programme now on air, or the next one if there is a
        // gap.
        new BackgroundTask<Void, Void>() {

            public EPGModel currentEpg;

            @Override
            public Void doInBackground(Void... params) {
                if (liveChannelWithEpgModel.getEpg_list() != null) {
                    for (int i = 0; i < liveChannelWithEpgModel.getEpg_list().size(); i++) {
                        EPGModel epgModel = liveChannelWithEpgModel.getEpg_list().get(i);
                        if (epgModel.getEnd_time() > System.currentTimeMillis()) {
                            currentEpg = epgModel;
                            break;
                        }
                    }
                }
                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);

                if (currentEpg != null) {
                    ChannelViewHolder.getCurrentProgramme(holder).setText(currentEpg.getProgramme_title());

                    // programme title is only shown in the full screen live fragment
                    if (context instanceof LiveTVActivity && ((LiveTVActivity) context).currentFragment instanceof LiveFullScreenFragment) {
                        ChannelViewHolder.getCurrentProgramme(holder).setVisibility(View.VISIBLE);
                    } else {
                        ChannelViewHolder.getCurrentProgramme(holder).setVisibility(View.GONE);
                    }

                    if (useCardLayout) {
                        // Progress is in milliseconds: a programme from 10:00 to 11:00 gives a max
                        // of 3,600,000, and at 10:15 the progress is 900,000, a quarter of the
                        // bar. A programme that has not started yet gives a negative value, which
                        // ProgressBar clamps to its minimum.
                        long start = currentEpg.getStart_time();
                        long totalTime = currentEpg.getEnd_time() - start;
                        long passedTime = System.currentTimeMillis() - start;

                        ChannelViewHolder.getEpgProgress(holder).setMax((int) totalTime);
                        ChannelViewHolder.getEpgProgress(holder).setProgress((int) passedTime);
                        ChannelViewHolder.getEpgDetail(holder).setVisibility(View.VISIBLE);
                    }
                } else {
                    ChannelViewHolder.getEpgDetail(holder).setVisibility(View.GONE);
                    ChannelViewHolder.getCurrentProgramme(holder).setVisibility(View.GONE);
                }
            }
        }.execute();
    }

    @SuppressLint("StaticFieldLeak")
    private void loadArchiveIcon(LiveChannelModel liveChannelModel, ChannelViewHolder holder) {
        // Asks the database whether the channel, matched by connection id and name, is recording,
        // and shows the recording icon only when it is.
        new BackgroundTask<Void, Void>() {
            public boolean archive = false;

            @Override
            public Void doInBackground(Void... params) {

                archive = AppDatabase.getInstance(context).isChannelRecording(liveChannelModel.getConnection_id(), liveChannelModel.getName());
                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);
                if (archive) {
                    ChannelViewHolder.getRecordingIcon(holder).setVisibility(View.VISIBLE);
                } else {
                    ChannelViewHolder.getRecordingIcon(holder).setVisibility(View.GONE);
                }
            }
        }.execute();
    }

    /**
     * Sends the default play channel to the cloud server.
     */

    private void sendRecentToServer(LiveChannelModel liveModel) {
        // Despite its name, this sends the default-play request.
        pendingChannel = liveModel;
        // A request goes out only when the remote config gives a non-empty cloud URL and a login
        // is present; the body comes from defaultPlayCallback, which reads pendingChannel set just
        // above.
        String auth_url = remoteConfig != null ? remoteConfig.getCloud_recent_fav_url() : null;
        if (auth_url != null && !auth_url.equals("") && remoteConfig != null && connectionInfo != null) {
            Log.e(TAG, "sendtoserver:auth_url " + auth_url);
            Log.e(TAG, "sendtoserver:setasdefaultsendtoserverasync: " + defaultPlayCallback.getRequestBody());
            new ServerRequestTask(context, 11111, auth_url, null, defaultPlayCallback).execute();
        }
    }

    /**
     * Both shared fields are set before the task starts, because favouriteCallback reads them when
     * it builds the body; the same URL and login checks apply as for the default-play request.
     */
    private void sendFavouriteToServer(boolean isFavouriteAdding, LiveChannelModel liveModel) {
        pendingChannel = liveModel;
        favouriteAdding = isFavouriteAdding;
        String auth_url = remoteConfig != null ? remoteConfig.getCloud_recent_fav_url() : null;
        if (auth_url != null && !auth_url.equals("") && remoteConfig != null && connectionInfo != null) {
            Log.e(TAG, "sendtoserver:auth_url " + auth_url);
            Log.e(TAG, "sendtoserver:checkAccountStatus " + favouriteCallback.getRequestBody());
            new ServerRequestTask(context, 11111, auth_url, null, favouriteCallback).execute();
        }
    }


    @SuppressLint("StaticFieldLeak")
    private void setAsDefaultChannel(LiveChannelModel liveChannelModel) {
        // The default channel is stored in the background, and the cloud request is started right
        // after without waiting for that write.
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... params) {
                AppDatabase.getInstance(context).setDefaultChannel(liveChannelModel.getConnection_id(), liveChannelModel.getStream_id());

                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);
            }
        }.execute();

        sendRecentToServer(liveChannelModel);
    }

    /**
     * Opens the settings plugins screen with tag 12 and the login, asking for the plugin named in
     * reqfor.
     */
    private void openMxPluginSettings(ConnectionInfoModel connectionInfoModel) {
        Intent intent = new Intent(context, SettingsFragmentActivity.class);
        intent.putExtra("req_name", AppConstants.PLUGINS_SCREEN);
        intent.putExtra("req_tag", 12);
        intent.putExtra("connectionInfoModel", connectionInfoModel);
        intent.putExtra("reqfor", "Purple MX Plugin");
        context.startActivity(intent);
    }

    /**
     * When the plugin package is installed, the current programme plays in it at once. Otherwise a
     * warning dialog is built, but it is shown only if it has not been shown before; both buttons
     * record that it was shown, so later calls skip it and play with the saved catch-up player.
     * Cancel plays the programme that way, and OK opens the plugin settings.
     */
    private void alertUserToInstallPlugin(ConnectionInfoModel connectionInfoModel1, BaseModel liveModel) {
        if (PlayerLauncher.isPackageInstalled(context, CastManager.MX_PLUGIN_PACKAGE)) {
            Log.e(TAG, "AlertUserToInstallMXplugin: else");
            playCatchupMediaWithAction(connectionInfoModel1, liveModel, CastManager.MX_PLUGIN_PACKAGE);
        } else {
            Log.e(TAG, "AlertUserToInstallMXplugin: if");
            Dialog dialog = new Dialog(context, R.style.ThemeDialog);
            dialog.setContentView(R.layout.dialog_delete_alert);
            TextView text_instruction = dialog.findViewById(R.id.text_instruction);
            TextView btn_ok = dialog.findViewById(R.id.btn_ok);
            TextView btn_cancel = dialog.findViewById(R.id.btn_cancel);
            text_instruction.setText(context.getResources().getString(R.string.external_plugin_warning));
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyApplication.getInstance().getPrefManager().setPluginWarningShown(true);
                    dialog.dismiss();
                    playCatchupMedia(connectionInfoModel1, liveModel);
                }
            });
            btn_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyApplication.getInstance().getPrefManager().setPluginWarningShown(true);
                    dialog.dismiss();
                    openMxPluginSettings(connectionInfoModel1);
                }
            });
            // The dialog covers the whole window.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            if (!MyApplication.getInstance().getPrefManager().isPluginWarningShown()) {
                dialog.show();
            } else {
                playCatchupMedia(connectionInfoModel1, liveModel);
            }
        }
    }

    /**
     * Gives the position last stored by onItemFocusChange.
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Acts on the shared static popup, which may have been opened by another instance.
     */
    public void dismissPopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Plays the current programme as catchup, in the selected internal player or an external one.
     */
    @SuppressLint("StaticFieldLeak")
    public void playCatchupMedia(ConnectionInfoModel connectionInfoModel, BaseModel liveModel) {
        // In the background, loads the account info of either the parent profile or the login's
        // own profile, as the remote config decides, and wraps the channel with its EPG list
        // unless it already has one. Playback happens in onPostExecute only when both the wrapper
        // and the account info exist.
        new BackgroundTask<Void, Void>() {
            private XstreamUserInfoModel userInfo;
            public LiveChannelWithEpgModel liveWithEpg = null;
            public String catchupUrl = null;

            @Override
            public void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            public Void doInBackground(Void... params) {
                AppDatabase database;
                long profileId;
                if (PlayerLauncher.useParentProfile(remoteConfig)) {
                    database = AppDatabase.getInstance(context);
                    profileId = connectionInfoModel.getParent_profile_id();
                } else {
                    database = AppDatabase.getInstance(context);
                    profileId = connectionInfoModel.getUid();
                }
                userInfo = database.getXstreamUserInfo(profileId);
                AppUtils.log("catchplay12_xstreamUserInfoModel", String.valueOf(userInfo));
                if (liveModel != null) {
                    if (!LiveTVActivity.isChannelWithEpg(liveModel)) {
                        LiveChannelModel liveTVModel = (LiveChannelModel) liveModel;
                        Log.e(TAG, "setLiveTVInfoBar: liveTVModel" + liveTVModel.toString());
                        liveWithEpg = new LiveChannelWithEpgModel();
                        liveWithEpg.setLiveTVModel(liveTVModel);
                        liveWithEpg.setEpg_list(AppDatabase.getInstance(context).getEpgList(liveTVModel.getEpg_channel_id(), -1L, -1L));
                    } else {
                        liveWithEpg = (LiveChannelWithEpgModel) liveModel;
                    }
                }
                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);
                if (liveWithEpg != null && userInfo != null) {
                    Log.e(TAG, "onPostExecute: playCatchupMedia 1");
                    LiveChannelModel liveTVModel = liveWithEpg.getLiveTVModel();
                    if (liveWithEpg.getEpg_list() != null && liveWithEpg.getEpg_list().size() > 0) {
                        Log.e(TAG, "onPostExecute: playCatchupMedia 2");
                        int count = 0;
                        for (int i = 0; i < liveWithEpg.getEpg_list().size(); i++) {
                            Log.e(TAG, "onPostExecute: playCatchupMedia 3");
                            EPGModel epgModel = liveWithEpg.getEpg_list().get(i);
                            if (epgModel.getEnd_time() > System.currentTimeMillis()) {
                                Log.e(TAG, "onPostExecute: playCatchupMedia 4");
                                // count lets only the first entry that ends after now be played;
                                // later matching entries only reach the log.
                                if (count == 0) {
                                    count++;
                                    long startMillis = epgModel.getStart_time();
                                    long endMillis = epgModel.getEnd_time();
                                    if (startMillis != -1L && endMillis != -1L) {
                                        // Duration is in whole minutes: a programme from 20:00 to
                                        // 21:30 gives 5,400,000 ms / 60,000 = 90. The start time
                                        // is formatted in the account's timezone.
                                        long duration = (endMillis - startMillis) / 60000L;
                                        String startTime = AppUtils.formatStartTime(startMillis, userInfo.getTimezone());
                                        AppUtils.log("catchplay12_start_milli", String.valueOf(startMillis));
                                        AppUtils.log("catchplay12_getProgramme_title", String.valueOf(epgModel.getProgramme_title()));
                                        AppUtils.log("catchplay12_duration", String.valueOf(duration));
                                        AppUtils.log("catchplay12_startTime", String.valueOf(startTime));
                                        String player = MyApplication.getInstance().getPrefManager().getCatchupPlayer();
                                        if (connectionInfoModel != null) {
                                            Log.e(TAG, "onPostExecute: 123" + player);
                                            // The timeshift URL is the domain followed by
                                            // "/streaming/timeshift.php" with the user name,
                                            // password, stream id, formatted start and duration in
                                            // minutes, for example
                                            // "...&stream=1234&start=<formatted>&duration=90".
                                            catchupUrl = connectionInfoModel.getDomain_url() + "/streaming/timeshift.php?username="
                                                    + connectionInfoModel.getUsername() + "&password=" + connectionInfoModel.getPassword() + "&stream="
                                                    + liveTVModel.getStream_id() + "&start=" + startTime + "&duration=" + duration;
                                            // Any saved catch-up player that is not one of the
                                            // three built-in constants is treated as an external
                                            // package.
                                            if (!player.equals(AppConstants.DEFAULT_PLAYER) && !player.equals(AppConstants.INTERNAL_PLAYER_SECONDARY)
                                                    && !player.equals(AppConstants.INTERNAL_PLAYER_TERTIARY)) {
                                                Log.e(TAG, "onPostExecute: playCatchupMedia else 7");
                                                playOnExternalPlayer(catchupUrl, player);
                                            } else {
                                                // Built-in players get a PlayerModel with the name,
                                                // URL, player id and user agent; the login travels
                                                // as JSON in a bundle, and "whatfrom" marks the
                                                // playback as catch-up.
                                                PlayerModel playerModel = new PlayerModel();
                                                playerModel.setMedia_name(liveTVModel.getName());
                                                playerModel.setMedia_url(catchupUrl);
                                                playerModel.setWhat(player);
                                                playerModel.setUser_agent(liveTVModel.getUser_agent());
                                                Intent intent = new Intent(context, VideoPlayerActivity.class);
                                                intent.putExtra("player_model", playerModel);
                                                intent.putExtra("whatfrom", "catchup");
                                                Bundle bundle = new Bundle();
                                                bundle.putString("connectionInfoModel1", new Gson().toJson(connectionInfoModel));
                                                intent.putExtra("bundledata", bundle);
                                                intent.putExtra("Stream_ids", liveTVModel.getStream_id());
                                                context.startActivity(intent);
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
     * Plays the current programme as catchup in the given external player.
     */
    @SuppressLint("StaticFieldLeak")
    public void playCatchupMediaWithAction(ConnectionInfoModel connectionInfoModel, BaseModel liveModel, String player) {
        // Loads the account info and EPG the same way as playCatchupMedia, but always plays the
        // programme in the player package given as the argument; the saved catch-up player is read
        // only for the log.
        new BackgroundTask<Void, Void>() {
            private XstreamUserInfoModel userInfo;
            public LiveChannelWithEpgModel liveWithEpg = null;
            public String catchupUrl = null;

            @Override
            public void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            public Void doInBackground(Void... params) {
                AppDatabase database;
                long profileId;
                if (PlayerLauncher.useParentProfile(remoteConfig)) {
                    database = AppDatabase.getInstance(context);
                    profileId = connectionInfoModel.getParent_profile_id();
                } else {
                    database = AppDatabase.getInstance(context);
                    profileId = connectionInfoModel.getUid();
                }
                userInfo = database.getXstreamUserInfo(profileId);
                AppUtils.log("catchplay12_xstreamUserInfoModel", String.valueOf(userInfo));
                if (liveModel != null) {
                    if (!LiveTVActivity.isChannelWithEpg(liveModel)) {
                        LiveChannelModel liveTVModel = (LiveChannelModel) liveModel;
                        Log.e(TAG, "setLiveTVInfoBar: liveTVModel" + liveTVModel.toString());
                        liveWithEpg = new LiveChannelWithEpgModel();
                        liveWithEpg.setLiveTVModel(liveTVModel);
                        liveWithEpg.setEpg_list(AppDatabase.getInstance(context).getEpgList(liveTVModel.getEpg_channel_id(), -1L, -1L));
                    } else {
                        liveWithEpg = (LiveChannelWithEpgModel) liveModel;
                    }
                }
                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);
                if (liveWithEpg != null && userInfo != null) {
                    Log.e(TAG, "onPostExecute: playCatchupMedia 1");
                    LiveChannelModel liveTVModel = liveWithEpg.getLiveTVModel();
                    if (liveWithEpg.getEpg_list() != null && liveWithEpg.getEpg_list().size() > 0) {
                        Log.e(TAG, "onPostExecute: playCatchupMedia 2");
                        int count = 0;
                        for (int i = 0; i < liveWithEpg.getEpg_list().size(); i++) {
                            Log.e(TAG, "onPostExecute: playCatchupMedia 3");
                            EPGModel epgModel = liveWithEpg.getEpg_list().get(i);
                            if (epgModel.getEnd_time() > System.currentTimeMillis()) {
                                Log.e(TAG, "onPostExecute: playCatchupMedia 4");
                                if (count == 0) {
                                    count++;
                                    long startMillis = epgModel.getStart_time();
                                    long endMillis = epgModel.getEnd_time();
                                    if (startMillis != -1L && endMillis != -1L) {
                                        long duration = (endMillis - startMillis) / 60000L;
                                        String startTime = AppUtils.formatStartTime(startMillis, userInfo.getTimezone());
                                        AppUtils.log("catchplay12_start_milli", String.valueOf(startMillis));
                                        AppUtils.log("catchplay12_getProgramme_title", String.valueOf(epgModel.getProgramme_title()));
                                        AppUtils.log("catchplay12_duration", String.valueOf(duration));
                                        AppUtils.log("catchplay12_startTime", String.valueOf(startTime));
                                        String selectedPlayer = MyApplication.getInstance().getPrefManager().getCatchupPlayer();
                                        if (connectionInfoModel != null) {
                                            Log.e(TAG, "onPostExecute: 123" + selectedPlayer);
                                            catchupUrl = connectionInfoModel.getDomain_url() + "/streaming/timeshift.php?username="
                                                    + connectionInfoModel.getUsername() + "&password=" + connectionInfoModel.getPassword() + "&stream="
                                                    + liveTVModel.getStream_id() + "&start=" + startTime + "&duration=" + duration;
                                            Log.e(TAG, "onPostExecute: playCatchupMedia else 7");
                                            playOnExternalPlayer(catchupUrl, player);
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
     * Host callbacks. Every position passed is the one captured when the row was last bound.
     */
    public interface ActionListener {
        /**
         * Called after the recent entry is deleted from the database; the host is expected to drop
         * the row.
         */
        void onRecentRemoved(int adapterPosition);

        /**
         * isTextVisible is false for the built-in player constants and true when clickText is an
         * external package name.
         */
        void onPopupItemSelected(RecyclerView.ViewHolder viewHolder, LiveChannelModel liveChannel, int adapterPosition, String clickText, boolean isTextVisible);

        /**
         * Called only when a favourite is removed, and after onFavouriteToggled.
         */
        void onFavouriteRemoved(int adapterPosition);

        /**
         * Called on click with the plain channel, unless the click only hid the LiveTVActivity
         * overlay.
         */
        void onItemSelected(RecyclerView.ViewHolder viewHolder, LiveChannelModel liveChannel, int adapterPosition);

        /**
         * Called for both adding and removing, once the database write is done.
         */
        void onFavouriteToggled(int adapterPosition);
    }

    /**
     * Finds the row's views once when the holder is built; the adapter reads the private ones
     * through the static getters, which take the holder as an argument. A view missing from the
     * layout is held as null.
     */
    public static class ChannelViewHolder extends RecyclerView.ViewHolder {
        public final TextView channelName;
        private final TextView currentProgramme;
        private final ProgressBar epgProgress;
        private final TextView channelNumber;
        private final RelativeLayout epgDetail;
        private final ImageView channelLogo;
        private final ImageView catchUpIcon;
        private final ImageView favouriteIcon;
        private final ImageView lockIcon;
        private final ImageView recordingIcon;
        private final ImageView archiveIcon;

        public ChannelViewHolder(View itemView) {
            super(itemView);
            channelName = itemView.findViewById(R.id.text_channel_name);
            currentProgramme = itemView.findViewById(R.id.text_current_epg_programme);
            epgProgress = itemView.findViewById(R.id.progressBar_epg);
            channelNumber = itemView.findViewById(R.id.text_num);
            epgDetail = itemView.findViewById(R.id.relative_epg_detail);
            channelLogo = itemView.findViewById(R.id.channel_logo);
            catchUpIcon = itemView.findViewById(R.id.img_catch_up);
            favouriteIcon = itemView.findViewById(R.id.img_favourite);
            lockIcon = itemView.findViewById(R.id.img_lock);
            recordingIcon = itemView.findViewById(R.id.img_recording);
            archiveIcon = itemView.findViewById(R.id.img_archive);

            // holders of this adapter are never recycled
            setIsRecyclable(false);
        }

        public static TextView getChannelNumber(ChannelViewHolder holder) {
            return holder.channelNumber;
        }

        public static ImageView getChannelLogo(ChannelViewHolder holder) {
            return holder.channelLogo;
        }

        public static ProgressBar getEpgProgress(ChannelViewHolder holder) {
            return holder.epgProgress;
        }

        public static ImageView getCatchUpIcon(ChannelViewHolder holder) {
            return holder.catchUpIcon;
        }

        public static ImageView getRecordingIcon(ChannelViewHolder holder) {
            return holder.recordingIcon;
        }

        public static ImageView getFavouriteIcon(ChannelViewHolder holder) {
            return holder.favouriteIcon;
        }

        public static ImageView getArchiveIcon(ChannelViewHolder holder) {
            return holder.archiveIcon;
        }

        public static ImageView getLockIcon(ChannelViewHolder holder) {
            return holder.lockIcon;
        }

        public static RelativeLayout getEpgDetail(ChannelViewHolder holder) {
            return holder.epgDetail;
        }

        public static TextView getCurrentProgramme(ChannelViewHolder holder) {
            return holder.currentProgramme;
        }
    }
}
