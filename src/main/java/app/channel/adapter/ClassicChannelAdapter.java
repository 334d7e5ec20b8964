/*
 * Backs a RecyclerView list of live 24/7 channels, where each row shows name, number, logo,
 * favourite, archive, lock and recording badges and, when the item carries EPG data, the programme
 * airing now. Binding unwraps each item, which is either a bare LiveChannelModel247 or a
 * LiveChannel247WithEpgModel. Database lookups run on BackgroundTask instances whose onPostExecute
 * updates the held row on the main thread. A tap moves the selection highlight and reports to
 * ChannelActionListener; a long press loads external players and then opens a shared static
 * PopupWindow whose labels, matched by string, dispatch to recording, favourite, archive,
 * default-channel, cast, catch-up and report actions. Favourite and default-channel changes also
 * go to a cloud endpoint through two RequestCallback fields that read lastChannel and
 * favouriteInFlight, so those fields must be set before each ServerRequestTask starts.
 */
package app.channel.adapter;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import org.greenrobot.eventbus.EventBus;
import com.bumptech.glide.request.RequestOptions;
import androidx.documentfile.provider.DocumentFile;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gogo.premium.R;
import com.google.gson.Gson;
import com.purpleplayer.iptv.android.MyApplication;
import com.purpleplayer.iptv.android.activities.DashBoardActivity;
import com.purpleplayer.iptv.android.activities.LiveTVActivity247;
import com.purpleplayer.iptv.android.activities.SettingsFragmentActivity;
import com.purpleplayer.iptv.android.activities.SplashActivity;
import com.purpleplayer.iptv.android.activities.UniversalSearchHistoryLiveActivity;
import com.purpleplayer.iptv.android.activities.VideoPlayerActivity;
import com.purpleplayer.iptv.android.fragments.cat247.LiveFullScreenFragment247;
import com.purpleplayer.iptv.android.models.BaseModel;
import com.purpleplayer.iptv.android.models.ConnectionInfoModel;
import com.purpleplayer.iptv.android.models.EPGModel;
import com.purpleplayer.iptv.android.models.ExternalPlayerModel;
import com.purpleplayer.iptv.android.models.LiveChannel247WithEpgModel;
import com.purpleplayer.iptv.android.models.LiveChannelModel247;
import com.purpleplayer.iptv.android.models.PlayerModel;
import com.purpleplayer.iptv.android.models.RemoteConfigModel;
import com.purpleplayer.iptv.android.models.XstreamUserInfoModel;

import com.bumptech.glide.Glide;
import core.callback.RequestCallback;
import core.util.ChannelReporter;
import core.task.BackgroundTask;
import core.task.ServerRequestTask;
import app.vod.adapter.ExternalPlayerAdapter;
import app.database.AppDatabase;
import app.events.FavouriteChangedEvent;
import app.prefs.CustomDialogs;
import app.prefs.PermissionHelper;
import app.prefs.PlayerLauncher;
import app.utils.AppConstants;
import app.utils.AppUtils;
import app.utils.CastManager;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Set;


import org.jetbrains.annotations.NotNull;

public class ClassicChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * Copy of the stored current-recordings set, made once in the constructor; onBindViewHolder
     * shows the catch-up icon for a channel whose name is a substring of any entry, and nothing in
     * this class reassigns the list afterwards.
     */
    public List<String> favouriteNames;
    /**
     * One popup shared by every adapter instance and by showIssueReportPopup; each builder
     * dismisses the existing window before creating a new one, so at most one stays open.
     */
    public static PopupWindow popupWindow;
    public static String pendingUrl = "";
    public static String pendingTitle = "";
    public static String pendingPlayer = "";
    public static ProgressDialog progressDialog;
    private final int viewTypeChannel = 1;
    private final int viewTypeHeader = 2;
    private static final String LOG_TAG = "ClassicChannelAdapter";
    /**
     * Host context, checked with instanceof against LiveTVActivity247 and
     * UniversalSearchHistoryLiveActivity to decide which popup options appear and where the stream
     * connection comes from; startRecording also casts it to Activity.
     */
    private Context context;
    /**
     * Each element is either a LiveChannelModel247 or a LiveChannel247WithEpgModel wrapper;
     * setChannelArchive writes back into this list by position, so the list passed in must support
     * set.
     */
    private List<BaseModel> channels;
    private boolean showCards;
    private LayoutInflater inflater;
    private ChannelActionListener listener;
    /**
     * Item shown as playing, kept in its original form, wrapped or bare; rows are highlighted when
     * its unwrapped channel number equals theirs, so two channels sharing a number would both
     * light up.
     */
    private BaseModel selectedModel;
    /**
     * Row view currently marked selected, remembered so a later tap can clear it before marking
     * the new row.
     */
    private View selectedItemView;
    /**
     * Remote config read once when the adapter is built; it may be null, and each upload path
     * checks it before building a request.
     */
    private RemoteConfigModel rm = MyApplication.getRemoteConfig();
    /**
     * Direction of the pending favourite upload: sendFavouriteToServer sets it,
     * favouriteCallback.getRequestBody reads it to choose add or del, and both callbacks reset it
     * to false on success and on error.
     */
    public boolean favouriteInFlight = false;
    /**
     * Channel that the next cloud request describes; both request bodies read it when the task
     * asks for them, so it is assigned before each ServerRequestTask starts.
     */
    private LiveChannelModel247 lastChannel;
    /**
     * Callback for the default-channel upload; its form marks the channel as default play with fav
     * and history false, and reqtype is always add.
     */
    private RequestCallback recentCallback = new RequestCallback() {
        @Override
        public void onStart() {

        }

        @Override
        public RequestBody getRequestBody() {
            // Builds the form from the remote config name, the stored connection's friendly name,
            // domain and credentials, and lastChannel; stream_id gets a defaultplay_ prefix, so a
            // channel whose stream id is 42 is sent as defaultplay_42, and series_id, operation
            // and id are sent empty.
            return new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("fbname", rm.getAbout_name()).addFormDataPart("friendlyname", connectionInfo.getFriendly_name()).addFormDataPart("url", connectionInfo.getDomain_url()).addFormDataPart("user",
                    connectionInfo.getUsername()).addFormDataPart("pass", connectionInfo.getPassword()).addFormDataPart("type", "defaultplay").addFormDataPart("fav", "false")
                    .addFormDataPart("history", "false").addFormDataPart("stream_type", lastChannel.getStream_type()).addFormDataPart("connectionId", String.valueOf(lastChannel.getConnection_id()))
                    .addFormDataPart("stream_id", "defaultplay_" + lastChannel.getStream_id()).addFormDataPart("series_id", "").addFormDataPart("operation", "").addFormDataPart("id", "").addFormDataPart("reqtype",
                            "add").build();
        }

        @Override
        public HashMap<String, String> getHeaders() {
            // No extra headers are supplied for this request.
            return null;
        }

        @Override
        public void onResponse(String response) {

        }

        @Override
        public void onError(String error, int errorCode) {
            Log.e(LOG_TAG, "onError: called");
            // Resetting here as well as in onSuccess ends the pending state whether or not the
            // upload went through.
            favouriteInFlight = false;
        }

        @Override
        public void onSuccess() {
            Log.e(LOG_TAG, "onSuccess: called");
            favouriteInFlight = false;
        }

        @Override
        public void onStream(@NotNull InputStream inputStream) {

        }
    };
    /**
     * Callback for the favourite upload; it shares the field layout of recentCallback but uses the
     * favorite type and prefix.
     */
    private RequestCallback favouriteCallback = new RequestCallback() {
        @Override
        public void onStart() {

        }

        @Override
        public RequestBody getRequestBody() {
            // Sends type favorite with fav true and a favorite_ stream id prefix, so stream 42
            // becomes favorite_42; reqtype is add while favouriteInFlight is true and del
            // otherwise, so the flag must still hold its value when the task asks for the body.
            return new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("fbname", rm.getAbout_name()).addFormDataPart("friendlyname", connectionInfo.getFriendly_name()).addFormDataPart("url", connectionInfo.getDomain_url()).addFormDataPart("user",
                    connectionInfo.getUsername()).addFormDataPart("pass", connectionInfo.getPassword()).addFormDataPart("type", "favorite").addFormDataPart("fav", "true")
                    .addFormDataPart("history", "false").addFormDataPart("stream_type", lastChannel.getStream_type()).addFormDataPart("connectionId", String.valueOf(lastChannel.getConnection_id()))
                    .addFormDataPart("stream_id", "favorite_" + lastChannel.getStream_id()).addFormDataPart("series_id", "").addFormDataPart("operation", "").addFormDataPart("id", "").addFormDataPart("reqtype",
                            favouriteInFlight ? "add" : "del").build();
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public void onResponse(String response) {

        }

        @Override
        public void onError(String error, int errorCode) {
            Log.e(LOG_TAG, "onError: called");
            // Clearing the flag on failure means a later body request from this callback would say
            // del.
            favouriteInFlight = false;
        }

        @Override
        public void onSuccess() {
            Log.e(LOG_TAG, "onSuccess: called");
            favouriteInFlight = false;
        }

        @Override
        public void onStream(@NotNull InputStream inputStream) {

        }
    };
    /**
     * Connection whose domain, user and password fill the cloud forms and whose type gates the
     * channel-reporting option; both upload methods send nothing when it is null.
     */
    private ConnectionInfoModel connectionInfo;

    /**
     * Reads the current-recordings set from the preference manager and copies it into
     * favouriteNames, so later preference changes are not seen by this adapter; connectionInfo is
     * stored last but nothing in the constructor reads it.
     */
    public ClassicChannelAdapter(Context context, List<BaseModel> channels, BaseModel selectedModel, boolean showCards, ChannelActionListener listener, ConnectionInfoModel connectionInfoModel) {
        this.context = context;
        this.channels = channels;
        this.listener = listener;
        this.showCards = showCards;
        this.selectedModel = selectedModel;
        inflater = LayoutInflater.from(context);
        Set<String> currentFavourite = MyApplication.getInstance().getPrefManager().getCurrentRecordings();
        List<String> currentFav = new ArrayList<String>(currentFavourite);
        favouriteNames = currentFav;
        AppUtils.log("currentRecording123_", String.valueOf(Arrays.asList(currentFav)));
        connectionInfo = connectionInfoModel;
    }

    private void  resetState() {

    }

    // main view holder which holds UI views - channel item
    public class ChannelViewHolder extends RecyclerView.ViewHolder
    {
        public final TextView channelName;
        private final TextView epgProgramme;
        private final ProgressBar epgProgress;
        private final TextView numText;
        private final ImageView channelLogo;
        private final ImageView catchUpIcon;
        private final ImageView recordingIcon;
        private final ImageView favouriteIcon;
        private final ImageView archiveIcon;
        private final ImageView lockIcon;
        private final RelativeLayout epgDetail;


        /**
         * Looks up each badge, text and EPG view once, so binding reuses the cached references
         * instead of searching the row tree for every position.
         */
        public ChannelViewHolder(View view) {
            super(view);
            channelName = view.findViewById(R.id.text_channel_name);
            epgProgramme = view.findViewById(R.id.text_current_epg_programme);
            epgProgress = view.findViewById(R.id.progressBar_epg);
            numText = view.findViewById(R.id.text_num);
            epgDetail = view.findViewById(R.id.relative_epg_detail);
            channelLogo = view.findViewById(R.id.channel_logo);
            catchUpIcon = view.findViewById(R.id.img_catch_up);
            favouriteIcon = view.findViewById(R.id.img_favourite);
            lockIcon = view.findViewById(R.id.img_lock);
            recordingIcon = view.findViewById(R.id.img_recording);
            archiveIcon = view.findViewById(R.id.img_archive);
        }

        /**
         * These static accessors give code in the outer class access to the holder's private
         * views; each returns the stored field unchanged.
         */
        public static TextView getNumText(ChannelViewHolder holder) {
            return holder.numText;
        }

        public static ImageView getLogo(ChannelViewHolder holder) {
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

        public static TextView getEpgProgramme(ChannelViewHolder holder) {
            return holder.epgProgramme;
        }
    }

    /**
     * Inflates the classic card row when showCards is set; viewType plays no part in the choice,
     * and every holder created is a ChannelViewHolder.
     */
    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = showCards ? inflater.inflate(R.layout.cardview_channel_classic, parent, false) : null;
        return new ChannelViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    /**
     * Ids equal positions, so an id identifies a slot in the list rather than a particular
     * channel.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each position reports its own view type, so RecyclerView pools holders per position rather
     * than sharing one pool across all rows.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Fills one row and attaches its tap and long-press handlers; badges come from the channel
     * model, while EPG and recording state are filled in later by background lookups.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        // bind data to channelviewholder
        if (viewHolder instanceof ChannelViewHolder) {
            final ChannelViewHolder holder = (ChannelViewHolder) viewHolder;
            final LiveChannel247WithEpgModel epgModel;
            final LiveChannelModel247 channel;
            // Items may arrive wrapped with EPG data; unwrapping here lets the rest of binding
            // work on one channel type while epgModel stays available for the programme line.
            if (LiveTVActivity247.isWithEpgModel(channels.get(position))) {
                epgModel = (LiveChannel247WithEpgModel) channels.get(position);
                channel = epgModel.getLiveTVModel();
            } else {
                epgModel = null;
                channel = (LiveChannelModel247) channels.get(position);
            }

            holder.channelName.setText(channel.getName());
            ChannelViewHolder.getNumText(holder).setText(String.valueOf(channel.getNum()));
            // The recording badge is set only when the database query returns, so it can change
            // after the row first appears.
            bindRecordingState(channel, holder);

            AppUtils.log("stream_icon123", String.valueOf(channel.getStream_icon()));

            // Only icon strings containing http are handed to Glide, which shows the TV drawable
            // while loading and when loading fails.
            if (channel.getStream_icon() != null && channel.getStream_icon().contains("http")) {
                AppUtils.log("stream_icon123", String.valueOf(channel.getStream_icon()));
                RequestOptions requestOptions = new RequestOptions();
                requestOptions.placeholder(R.drawable.ic_smart_tv_svg);
                requestOptions.error(R.drawable.ic_smart_tv_svg);
                Glide.with(context).load(channel.getStream_icon()).apply(requestOptions).into(ChannelViewHolder.getLogo(holder));

            }

            // Matching is by substring and stops at the first hit: with an entry 'ABC News' and a
            // channel named 'News', the catch-up icon is shown.
            if (favouriteNames.size() > 0) {
                for (int i = 0; i < favouriteNames.size(); i++) {

                    if (favouriteNames.get(i).contains(channel.getName())) {
                        ChannelViewHolder.getCatchUpIcon(holder).setVisibility(View.VISIBLE);
                        break;
                    }
                }

            } else {
                ChannelViewHolder.getCatchUpIcon(holder).setVisibility(View.GONE);
            }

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


            // bind current programme title if epg available
            if (epgModel != null) {
                // The current-programme lookup runs off the main thread, so the EPG views keep
                // their earlier state until it finishes.
                bindCurrentEpg(epgModel, holder);
            } else {
                ChannelViewHolder.getEpgDetail(holder).setVisibility(View.GONE);
                ChannelViewHolder.getEpgProgramme(holder).setVisibility(View.GONE);
            }

            // playing channel highlight
            if (selectedModel != null &&
                    (LiveTVActivity247.isWithEpgModel(selectedModel) ? ((LiveChannel247WithEpgModel) selectedModel).getLiveTVModel() : (LiveChannelModel247) selectedModel).getNum() == channel.getNum()) {
                // Marks the row whose channel number matches the selected item after unwrapping it
                // the same way as the row, and remembers the view so a tap elsewhere can clear it.
                holder.itemView.setSelected(true);
                selectedItemView = holder.itemView;
            } else {
                holder.itemView.setSelected(false);
            }

            // Clears the old highlight before setting the new one so only one row stays selected;
            // selectedModel keeps the wrapper when there is one, which the highlight check above
            // unwraps again.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (selectedItemView != null) {
                        selectedItemView.setSelected(false);
                    }
                    selectedItemView = holder.itemView;
                    selectedModel = (epgModel == null) ? channel : epgModel;
                    selectedItemView.setSelected(true);
                    if (listener != null) {
                        // viewHolder and position are captured when the row is bound, so the
                        // listener receives the position the row had at that bind.
                        listener.onChannelClicked(viewHolder, channel, position);
                    }
                }
            });

            // Returning true consumes the long press; the player lookup it starts ends in the
            // options popup anchored to this row.
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    loadExternalPlayers(view, holder, channel, channels.get(position), position);
                    return true;
                }
            });

        }
    }

    /**
     * Treats the first EPG entry whose end time is after now as the current programme and shows
     * its title; the title line is visible only when the host is LiveTVActivity247 showing
     * LiveFullScreenFragment247, and the progress bar only in card mode.
     */
    @SuppressLint("StaticFieldLeak")
    private void bindCurrentEpg(final LiveChannel247WithEpgModel epgModel, final ChannelViewHolder holder) {
        new BackgroundTask<Void, Void>() {

            // Written on the worker thread and read in onPostExecute; it stays null when the list
            // is null, empty or holds only finished programmes.
            public EPGModel currentEpg;

            @Override
            public Void doInBackground(Void... voids) {
                if (epgModel.getEpg_list() != null) {
                    for (int j = 0; j < epgModel.getEpg_list().size(); j++) {
                        EPGModel epgModel1 = epgModel.getEpg_list().get(j);
                        if (epgModel1.getEnd_time() > System.currentTimeMillis()) {
                            currentEpg = epgModel1;
                            break;
                        }
                    }
                }
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (currentEpg != null) {
                    ChannelViewHolder.getEpgProgramme(holder).setText(currentEpg.getProgramme_title());
                    if (context instanceof LiveTVActivity247 && ((LiveTVActivity247) context).currentFragment instanceof LiveFullScreenFragment247) {
                        ChannelViewHolder.getEpgProgramme(holder).setVisibility(View.VISIBLE);
                    } else {
                        ChannelViewHolder.getEpgProgramme(holder).setVisibility(View.GONE);
                    }
                    if (showCards) {
                        // Progress works in milliseconds: a programme from 10:00 to 11:00 gives a
                        // max of 3,600,000, and at 10:15 the progress is 900,000, a quarter of the
                        // bar.
                        long total = currentEpg.getEnd_time() - currentEpg.getStart_time();
                        long current = System.currentTimeMillis() - currentEpg.getStart_time();
                        ChannelViewHolder.getEpgProgress(holder).setMax((int) total);
                        ChannelViewHolder.getEpgProgress(holder).setProgress((int) current);
                        ChannelViewHolder.getEpgDetail(holder).setVisibility(View.VISIBLE);
                    }
                } else {
                    // Without a current programme both the detail block and the title line are
                    // hidden.
                    ChannelViewHolder.getEpgDetail(holder).setVisibility(View.GONE);
                    ChannelViewHolder.getEpgProgramme(holder).setVisibility(View.GONE);
                }
            }
        }.execute();
    }

    /**
     * Queries the database by connection id and channel name, not stream id, and shows or hides
     * the recording badge when the answer arrives.
     */
    @SuppressLint("StaticFieldLeak")
    private void bindRecordingState(LiveChannelModel247 channel, ChannelViewHolder holder) {
        new BackgroundTask<Void, Void>() {

            public boolean recording = false;

            @Override
            public Void doInBackground(Void... voids) {
                recording = AppDatabase.getInstance(context).isChannelRecording(channel.getConnection_id(), channel.getName());
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (recording) {
                    ChannelViewHolder.getRecordingIcon(holder).setVisibility(View.VISIBLE);
                } else {
                    ChannelViewHolder.getRecordingIcon(holder).setVisibility(View.GONE);
                }
            }
        }.execute();
    }

    /**
     * Tests the stored tree URI by creating a probe file and then finding and deleting it; returns
     * true only when creation succeeded, and false when no URI is stored, the tree cannot be
     * opened, creation returns null or any step throws.
     */
    public static boolean isExternalStorageWritable(Context mContext) {

        String targetPath = MyApplication.getInstance().getPrefManager().getExternalStorageUri();
        Log.e(LOG_TAG, "checkExternalStoragewritebleornot: external_url:" + targetPath);
        if (targetPath != null) {
            Log.e(LOG_TAG, "checkExternalStoragewritebleornot: external_url is not null");
            DocumentFile documentsTree = DocumentFile.fromTreeUri(mContext, Uri.parse(targetPath));

            AppUtils.log("app1234_document", String.valueOf(documentsTree));
            AppUtils.log("app1234_external_url", String.valueOf(targetPath));
            if (documentsTree != null) {
                try {
                    // Fixed probe name, used both to create the file and to find it again for
                    // deletion.
                    String fn = "aaa";


                    // Creating the file is the actual write test; a null result means the folder
                    // cannot be written.
                    DocumentFile apkFile = documentsTree.createFile("video/MP2T", fn);

                    AppUtils.log("app1234_apkFile", String.valueOf(apkFile));

                    if (apkFile != null) {
                        Log.e(LOG_TAG, "onRequestPermissionsResult: file created");

                        try {

                            Log.e(LOG_TAG, "delete: 2");

                            DocumentFile apkFile2 = documentsTree.findFile(fn);

                            Log.e(LOG_TAG, "delete: 3");

                            // Deletion is best effort: a probe that cannot be found again still
                            // counts as a successful write.
                            if (apkFile2 != null && apkFile2.exists()) {
                                apkFile2.delete();
                            }

                            return true;
                        } catch (Exception e) {
                            Log.e(LOG_TAG, "delete: 4 catch:" + e.getMessage());
                            return false;
                        }
                    } else {
                        Log.e(LOG_TAG, "onRequestPermissionsResult: file not created");
                        Log.e(LOG_TAG, "backgroundTask: apkfile is null");
                        return false;
                    }

                } catch (Exception e) {
                    Log.e(LOG_TAG, "onRequestPermissionsResult: catch:" + e.getMessage());
                    AppUtils.log("app1234_ee1111", String.valueOf(e));
                    return false;
                }
            }

        }
        return false;
    }

    /**
     * Asks the package manager for every activity that accepts ACTION_SEND with any MIME type and
     * keeps those whose package name contains the recording plugin package, giving each an
     * explicit component plus the OTG flag, this app's package name and the recording path as
     * extras.
     */
    public static void shareWithSupportedApps(Context context) {
        List<Intent> targetedShareIntents = new ArrayList<>();
        Intent shareIntent;
        PackageManager packageManager = context.getPackageManager();
        shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.setType("*/*");
        List<ResolveInfo> resInfo = packageManager.queryIntentActivities(shareIntent, 0);
        for (int i = 0; i < resInfo.size(); i++) {
            ResolveInfo resolveInfo = resInfo.get(i);
            String packageName = resolveInfo.activityInfo.packageName;
            Log.e("Package Name", packageName);

            if (packageName.contains(CastManager.RECORDING_PLUGIN_PACKAGE)) {
                Intent intent = new Intent();
                intent.setComponent(new ComponentName(packageName, resolveInfo.activityInfo.name));

                intent.setAction(Intent.ACTION_SEND);
                intent.setType("*/*");
                intent.putExtra("ispathotgselected", DashBoardActivity.isOtgPathSelected());
                intent.putExtra("pkgname", context.getPackageName());

                intent.putExtra("path", MyApplication.getInstance().getPrefManager().getRecordingPath());
                intent.setPackage(packageName);

                targetedShareIntents.add(intent);
            }

        }
        // With no matching activity nothing is launched and only a console line is printed.
        if (targetedShareIntents.isEmpty()) {
            System.out.println("Do not Have Intent");
        } else {
            // remove(0) takes the first target out of the list so it becomes the chooser's main
            // intent and is not listed again among the initial intents; with one match the chooser
            // holds just that entry.
            Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), "Choose app to share");
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[]{}));
            context.startActivity(chooserIntent);
        }
    }

    /**
     * Reads the external player list on a worker thread and builds the popup on the main thread,
     * because the popup needs the list to add player entries.
     */
    @SuppressLint("StaticFieldLeak")
    private void loadExternalPlayers(final View view, final ChannelViewHolder holder, final LiveChannelModel247 channel, final BaseModel liveTVModel, final int position) {
        new BackgroundTask<Void, Void>() {

            public List<ExternalPlayerModel> externalPlayers;

            @Override
            public Void doInBackground(Void... voids) {
                externalPlayers = AppDatabase.getInstance(context).getExternalPlayers();
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                showPopupFromTask(ClassicChannelAdapter.this, view, externalPlayers, holder, liveTVModel, channel, position);
            }
        }.execute();
    }

    /**
     * Builds option labels in a fixed order (recording, archive toggle, favourite toggle, time
     * shift, catch-up, default channel, remove from recent, cast, external players, reporting,
     * close) and the click handler maps the chosen label back to an action by string equality, so
     * two options sharing a label would run the first matching branch.
     */
    private void showChannelPopup(final View v, final List<ExternalPlayerModel> externalPlayerModelList, final ChannelViewHolder holder,
                                  final BaseModel liveTVModel, final LiveChannelModel247 channel, final int position) {
        // dismiss currently opened popup if any
        if (popupWindow != null) {
            // The window is static, so a popup opened by any adapter is closed before this one
            // replaces it.
            popupWindow.dismiss();
        }
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View parentView = inflater.inflate(R.layout.layout_popup, null);
        RemoteConfigModel remoteConfigModel = MyApplication.getRemoteConfig();

        // setting up external player list
        RecyclerView recyclerView = (RecyclerView) parentView.findViewById(R.id.recycler_popup);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // init popup window
        popupWindow = new PopupWindow(parentView, (int) context.getResources().getDimension(R.dimen.popup_dialog_width),
                ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // popup options
        final List<String> options = new ArrayList<>();

        // if recording enabled from remote config
        if (remoteConfigModel != null && remoteConfigModel.getRecording() != null) {
            // The remote recording flag is a string compared without case, so 'TRUE' enables
            // recording just as 'true' does.
            if (remoteConfigModel.getRecording().equalsIgnoreCase("true")) {
                options.add(context.getString(R.string.dialog_start_recording));
            }
        }

        if (channel != null) {
            // Labels follow the channel's current state, so exactly one of add or remove archive
            // appears, and likewise one of the two favourite labels.
            if (!channel.isChannelarchive()) {
                options.add(context.getString(R.string.str_addarchive));
            } else {
                options.add(context.getString(R.string.str_removearchive));
            }
            if (channel.isFavourite()) {
                options.add(context.getString(R.string.str_remove_from_favourite));
            } else {
                options.add(context.getString(R.string.str_add_to_favourite));
            }
        }

        // if time shift enabled
        if (remoteConfigModel != null && remoteConfigModel.isCloudTimeShift()) {
            // show cloud time shift option only if live fragment available
            if (context instanceof LiveTVActivity247) {
                options.add(context.getString(R.string.str_cloud_time_shift));
            }
        }

        // if cloud catchup enabled
        if (remoteConfigModel != null && remoteConfigModel.isCloudcatchup()) {
            // show cloud catchup option only if live fragment available
            if (context instanceof LiveTVActivity247) {
                options.add(context.getString(R.string.str_cloud_catchup));
            }
        }

        // if set default channel available
        if (remoteConfigModel != null && remoteConfigModel.isDefault_play()) {
            // show default channel option for layout 4,5,6 feature
            if (remoteConfigModel.getTheme_default_layout().equals("L4") || remoteConfigModel.getTheme_default_layout().equals("L5")
                    || remoteConfigModel.getTheme_default_layout().equals("L6")) {
                options.add(context.getString(R.string.str_default_channel));
            }
        }

        // Remove-from-recent appears only when the search-history activity is showing the
        // universal_history media type.
        if (context instanceof UniversalSearchHistoryLiveActivity) {
            if (((UniversalSearchHistoryLiveActivity) context).mediaType.equals("universal_history")) {
                options.add(context.getString(R.string.longpressed_popup_remove_from_recent));
            }
        }
        // The cast option depends on an active session held in the static CastManager.castSession.
        if (CastManager.castSession != null) {
            options.add(context.getString(R.string.longpressed_popup_play_with_cast));
        }
        // add external players except the default one
        if (externalPlayerModelList != null) {
            // Players are listed by package name, leaving out the one equal to the stored 24/7
            // player preference; equals is called on that preference, so it must be non-null
            // whenever the player list is.
            String defaultPlayerPackageName = MyApplication.getInstance().getPrefManager().getPlayerFor247();
            for (int i = 0; i < externalPlayerModelList.size(); i++) {
                ExternalPlayerModel externalPlayerModel = externalPlayerModelList.get(i);
                if (!defaultPlayerPackageName.equals(externalPlayerModel.getPlayer_package_name())) {
                    options.add(externalPlayerModel.getPlayer_package_name());
                }
            }
        }
        // channel reporting if enabled from remote
        if (remoteConfigModel != null &&
                remoteConfigModel.getChannel_reporting().equalsIgnoreCase("true") && connectionInfo.getType().equalsIgnoreCase("portal")) {
            // Reporting needs both the remote flag and a connection of type portal;
            // getChannel_reporting() and connectionInfo are used without null checks, so both must
            // be set for this check to run.
            options.add(context.getString(R.string.channel_reporting));
        }


        // add close option
        options.add(context.getString(R.string.popup_close));

        // build adapter with click listener
        ExternalPlayerAdapter popupAdapter = new ExternalPlayerAdapter(context, options, new ExternalPlayerAdapter.OnOptionClickListener() {

            @Override
            public void onOptionClick(ExternalPlayerAdapter.OptionViewHolder optionHolder, int index) {
                // get clicked item text from list
                String clickText = options.get(index);

                // A stream id that already contains http is used as the URL with no connection;
                // otherwise the URL is built as an m3u8 247 stream from the host activity's
                // connection, and stays null when the host is neither of the two known activities.
                String url;
                ConnectionInfoModel connectionInfoModel;
                // if stream id is http
                if (channel.getStream_id().contains("http")) {
                    url = channel.getStream_id();
                    connectionInfoModel = null;
                } else {
                    if (context instanceof LiveTVActivity247) {
                        connectionInfoModel = ((LiveTVActivity247) context).connectionInfoModel;
                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        connectionInfoModel = ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel;
                    } else {
                        connectionInfoModel = null;
                    }
                    if (connectionInfoModel != null) {
                        url = PlayerLauncher.buildStreamUrl(context, connectionInfoModel, "247", channel.getStream_id(), "m3u8");
                    } else {
                        url = null;
                    }
                }

                if (clickText.equals(context.getString(R.string.longpressed_popup_play))) {
                    // nothing to do for play

                } else if (clickText.equals(context.getString(R.string.dialog_start_recording))) {
                    // Recording needs both a URL and a connection, so a channel whose stream id is
                    // a direct http link, which leaves the connection null, is not recorded from
                    // here.
                    if (url != null && connectionInfoModel != null) {
                        startRecording(channel, channel.getName(), url, connectionInfoModel);
                    }

                } else if (clickText.equals(context.getString(R.string.str_remove_from_favourite))) {
                    toggleFavourite("remove", channel, holder, position);

                } else if (clickText.equals(context.getString(R.string.str_add_to_favourite))) {
                    toggleFavourite("add", channel, holder, position);

                } else if (clickText.equals(AppConstants.DEFAULT_PLAYER) || clickText.contains(".") || clickText.equals(AppConstants.INTERNAL_PLAYER_SECONDARY)) {
                    // Any label containing a dot is treated as a player package name; the last
                    // argument is false for the default and internal player constants and true
                    // otherwise, so a label such as 'org.example.player' passes true.
                    Log.e(LOG_TAG, "onClick: clickText:" + clickText);
                    if (listener != null) {
                        listener.onCustomAction(holder, channel, position, clickText, !(clickText.equals(AppConstants.DEFAULT_PLAYER) || clickText.equals(AppConstants.INTERNAL_PLAYER_SECONDARY)
                                || clickText.equals(AppConstants.INTERNAL_PLAYER_TERTIARY)));
                    }
                } else if (clickText.equals(context.getString(R.string.longpressed_popup_play_with_cast))) {
                    if (url != null && connectionInfoModel != null) {
                        // Cast runs only when a URL could be built, although playWithCast itself
                        // receives the connection and channel rather than the URL.
                        PlayerLauncher.playWithCast(context, connectionInfoModel, channel);

                    }
                } else if (clickText.equals(context.getString(R.string.longpressed_popup_remove_from_recent))) {
                    removeFromRecent(channel, position);

                } else if (clickText.equals(context.getString(R.string.str_cloud_time_shift))) {
                    if (context instanceof LiveTVActivity247) {

                        // Time shift goes through the plugin check, which plays the current
                        // programme with the plugin when installed or with the configured catch-up
                        // player.
                        alertUserToInstallMxPlugin(connectionInfoModel, liveTVModel);

                    }
                } else if (clickText.equals(context.getString(R.string.str_cloud_catchup))) {
                    if (context instanceof LiveTVActivity247) {
                            LiveTVActivity247.openCloudCatchup = true;
                            ((LiveTVActivity247) context).showFragment(1);
                    }
                } else if (clickText.equals(context.getString(R.string.str_default_channel))) {
                    // Stores the channel as default for its connection and also sends it to the
                    // cloud endpoint.
                    markChannelRecent(channel);
                } else if (clickText.equals(context.getString(R.string.str_addarchive))) {
                    setChannelArchive("add", channel, holder, position, liveTVModel);
                } else if (clickText.equals(context.getString(R.string.str_removearchive))) {
                    setChannelArchive("remove", channel, holder, position, liveTVModel);

                } else if (clickText.equals(context.getString(R.string.channel_reporting))) {
                    // The popup is closed before reporting starts; the dismiss at the end of the
                    // handler then runs again on the already closed window.
                    popupWindow.dismiss();
                    ChannelReporter channelReporter = new ChannelReporter();
                    channelReporter.reportChannel(channel, connectionInfoModel, context);

                }

                // Every branch, including close and any label with no matching action, ends by
                // closing the popup.
                popupWindow.dismiss();
            }
        });
        recyclerView.setAdapter(popupAdapter);

        // Anchors the popup directly below the long-pressed row with no offset.
        if (popupWindow != null && v != null) {
            popupWindow.showAsDropDown(v, 0, 0);
        }
    }

    /**
     * Static issue picker: shows the given labels plus close below v and, when v is a TextView,
     * writes a chosen known issue text into it; any other label, close included, only dismisses
     * the popup.
     */
    public static void showIssueReportPopup(final View v, final List<String> options, Context context) {

        // dismiss currently opened popup if any
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        LayoutInflater inflater = (LayoutInflater) context.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View parentView = inflater.inflate(R.layout.layout_popup, null);

        // setting up issue list
        RecyclerView recyclerView = (RecyclerView) parentView.findViewById(R.id.recycler_popup);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // init popup window
        popupWindow = new PopupWindow(parentView, (int) context.getResources().getDimension(R.dimen.popup_dialog_width),
                ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // popup options
        final List<String> options1 = new ArrayList<>();

        // Copying keeps the close label out of the caller's list; a null list gives a popup
        // holding only close.
        if (options != null)
            options1.addAll(options);

        // add close option
        options1.add(context.getString(R.string.popup_close));

        // build adapter with click listener
        ExternalPlayerAdapter popupAdapter = new ExternalPlayerAdapter(context, options1, new ExternalPlayerAdapter.OnOptionClickListener() {

            @Override
            public void onOptionClick(ExternalPlayerAdapter.OptionViewHolder optionHolder, int index) {
                // get clicked item text from list
                String clickText = options1.get(index);


                if (v instanceof TextView) {
                    Log.e(LOG_TAG, "onClick: clickText:" + clickText);
                    // Each known issue label is written back unchanged so the anchor shows the
                    // choice; cases must match the caller's labels exactly, since a switch on
                    // String compares case-sensitively.
                    switch (clickText) {
                        case "Wrong program is playing":
                            ((TextView) v).setText("Wrong program is playing");
                            break;
                        case "-- Select Issue --":
                            ((TextView) v).setText("-- Select Issue --");
                            break;
                        case "Channel takes a very long time to load":
                            ((TextView) v).setText("Channel takes a very long time to load");
                            break;
                        case "Channel is not loading":
                            ((TextView) v).setText("Channel is not loading");
                            break;
                        case "Channel is buffering and/or freezing":
                            ((TextView) v).setText("Channel is buffering and/or freezing");
                            break;
                        case "Audio sync is off":
                            ((TextView) v).setText("Audio sync is off");
                            break;
                        case "Channel is skipping":
                            ((TextView) v).setText("Channel is skipping");
                            break;
                        default:
                            popupWindow.dismiss();
                            break;
                    }
                }


                popupWindow.dismiss();
            }
        });
        recyclerView.setAdapter(popupAdapter);

        if (popupWindow != null && v != null) {
            popupWindow.showAsDropDown(v, 0, 0);
        }

    }

    /**
     * With the recording plugin installed, first offers it through the share chooser, then, if
     * permissions are held, resets a non-writable custom path to the default folder under external
     * storage and opens the start-recording dialog; without the plugin it opens the plugins
     * settings screen for this connection.
     */
    private void startRecording(final LiveChannelModel247 channel, final String movie_name, final String url,
                                final ConnectionInfoModel connectionInfoModel) {
        // Start recording
        // check recording plugin is installed or not
        if (PlayerLauncher.isPackageInstalled(context, CastManager.RECORDING_PLUGIN_PACKAGE)) {
            // if then allow user to start recording
            shareWithSupportedApps(context);

            if (url != null) {
                // Casts context to Activity, so recording requires the adapter to be created with
                // an Activity; with permissions missing, nothing happens beyond the chooser
                // already launched.
                if (PermissionHelper.with((Activity) context).hasPermissions(SplashActivity.REQUIRED_PERMISSIONS)) {

                    // Paths containing 'emulated' are kept; any other path triggers the tree-URI
                    // probe and is replaced by the default folder when the probe fails.
                    if (!MyApplication.getInstance().getPrefManager().getRecordingPath().contains("emulated") && !isExternalStorageWritable(context)) {
                        MyApplication.getInstance().getPrefManager().setRecordingPath(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + context.getString(R.string.defaultrecordpath));
                    }
                    CustomDialogs.showStartRecordingDialog247(context, channel, movie_name, url, connectionInfoModel);

                }

            } else {
                Toast.makeText(context, "Url null", Toast.LENGTH_LONG).show();
            }


        } else {
            // else start plugin setting activity
            Intent intent = new Intent(context, SettingsFragmentActivity.class);
            intent.putExtra("req_name", AppConstants.PLUGINS_SCREEN);
            intent.putExtra("req_tag", 12);
            intent.putExtra("connectionInfoModel", connectionInfoModel);
            intent.putExtra("reqfor", "Recording Plugin");
            context.startActivity(intent);
        }
    }

    /**
     * A null URL is ignored, so callers may pass a stream they could not resolve.
     */
    private void playOnExternalPlayer(String url, String what) {
        Log.e(LOG_TAG, "playOnExternalPlayer");
        if (url != null) {
            PlayerLauncher.openInExternalPlayer(context, what, url);
        }
    }

    /**
     * Deletes the recent entry keyed by connection id, stream id and the '24_7' type, then reports
     * the position through onChannelChanged; the adapter's own list is left unchanged here, so the
     * host decides how to refresh.
     */
    @SuppressLint("StaticFieldLeak")
    private void removeFromRecent(final LiveChannelModel247 channel, final int position) {
        new BackgroundTask<Void, Void>() {

            @Override
            public Void doInBackground(Void... voids) {
                AppDatabase.getInstance(context).deleteRecent(channel.getConnection_id(), channel.getStream_id(), "24_7");
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (listener != null) {
                    Log.e(LOG_TAG, "onPostExecute: lis not null ");
                    listener.onChannelChanged(position);
                } else {
                    Log.e(LOG_TAG, "onPostExecute: lis  null ");
                }
            }
        }.execute();
    }


    /**
     * Sets lastChannel before starting the task because recentCallback builds its form from it;
     * nothing is sent when the cloud URL is missing or empty or the connection is null.
     */
    private void sendChannelToServer(final LiveChannelModel247 channel) {

        lastChannel = channel;

        String auth_url = rm != null ? rm.getCloud_recent_fav_url() : null;
        if (auth_url != null && !auth_url.equals("") && rm != null && connectionInfo != null) {
            Log.e(LOG_TAG, "sendtoserver:auth_url " + auth_url);
            Log.e(LOG_TAG, "sendtoserver:setasdefaultsendtoserverasync");
            ServerRequestTask serverRequestTask = new ServerRequestTask(context, 11111, auth_url, null, recentCallback);
            serverRequestTask.execute();
        }

    }

    /**
     * Sets both shared fields before starting the task because favouriteCallback reads them when
     * it builds the body; the send conditions match sendChannelToServer.
     */
    private void sendFavouriteToServer(boolean add, final LiveChannelModel247 channel) {

        lastChannel = channel;
        favouriteInFlight = add;

        String auth_url = rm != null ? rm.getCloud_recent_fav_url() : null;
        if (auth_url != null && !auth_url.equals("") && rm != null && connectionInfo != null) {
            Log.e(LOG_TAG, "sendtoserver:auth_url " + auth_url);
            Log.e(LOG_TAG, "sendtoserver:checkAccountStatus");
            ServerRequestTask serverRequestTask = new ServerRequestTask(context, 11111, auth_url, null, favouriteCallback);
            serverRequestTask.execute();
        }

    }

    /**
     * Stores this channel as the default for its connection; the database write and the cloud
     * upload are started one after the other with no ordering between their completions.
     */
    @SuppressLint("StaticFieldLeak")
    private void markChannelRecent(final LiveChannelModel247 channel) {
        new BackgroundTask<Void, Void>() {

            @Override
            public Void doInBackground(Void... voids) {
                AppDatabase.getInstance(context).setDefaultChannel(channel.getConnection_id(), channel.getStream_id());
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        }.execute();

        sendChannelToServer(channel);
    }

    /**
     * Writes the favourite flag to the database and to the channel model on a worker thread, then
     * updates the badge, posts FavouriteChangedEvent and notifies the listener; 'add' in any case
     * adds, and any other value removes.
     */
    @SuppressLint("StaticFieldLeak")
    private void toggleFavourite(final String what, final LiveChannelModel247 channel, final ChannelViewHolder holder, final int position) {
        new BackgroundTask<Void, Void>() {

            @Override
            public Void doInBackground(Void... voids) {
                if (what.equalsIgnoreCase("add")) {
                    Log.e(LOG_TAG, "doInBackground: liveChannelModel" + String.valueOf(channel));
                    AppDatabase.getInstance(context).setChannelFavourite(channel.getConnection_id(), channel.getStream_id(), true, channel.getName());
                    channel.setFavourite(true);
                } else {
                    AppDatabase.getInstance(context).setChannelFavourite(channel.getConnection_id(), channel.getStream_id(), false, channel.getName());
                    channel.setFavourite(false);
                }
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (what.equalsIgnoreCase("add")) {
                    ChannelViewHolder.getFavouriteIcon(holder).setVisibility(View.VISIBLE);
                } else {
                    ChannelViewHolder.getFavouriteIcon(holder).setVisibility(View.GONE);
                }
                // The event goes to the default EventBus so other screens can react to the change.
                EventBus.getDefault().post(new FavouriteChangedEvent());
                if (listener != null) {
                    Log.e(LOG_TAG, "onPostExecute: lis not null ");
                    listener.onChannelChanged(position);
                } else {
                    Log.e(LOG_TAG, "onPostExecute: lis  null ");
                }
            }
        }.execute();

        // Cloud sync starts straight away, alongside the database write, only when
        // cloud_recent_fav equals the exact string 'true'; unlike the other remote flags here,
        // this comparison is case-sensitive.
        if (rm != null && rm.getCloud_recent_fav().equals("true")) {
            // sync favourite with cloud
            if (what.equalsIgnoreCase("add")) {
                sendFavouriteToServer(true, channel);
            } else {
                sendFavouriteToServer(false, channel);
            }
        }
    }

    /**
     * Persists the archive flag, then makes sure an EPG wrapper exists for the long-pressed item,
     * building one from the database for a bare channel; the row is refreshed only when a wrapper
     * exists, which happens exactly when liveTVModel is non-null.
     */
    @SuppressLint("StaticFieldLeak")
    private void setChannelArchive(final String what, final LiveChannelModel247 channel, final ChannelViewHolder holder, final int position, final BaseModel liveTVModel) {
        new BackgroundTask<Void, Void>() {
            // Set on the worker thread and read in onPostExecute to decide whether the row is
            // refreshed.
            public LiveChannel247WithEpgModel epgModel = null;

            @Override
            public Void doInBackground(Void... voids) {
                if (what.equalsIgnoreCase("add")) {
                    Log.e(LOG_TAG, "doInBackground: liveChannelModel" + String.valueOf(channel));
                    AppDatabase.getInstance(context).setChannelArchive(channel.getConnection_id(), channel.getStream_id(), true, channel.getName());
                    channel.setChannelarchive(true);
                } else {
                    AppDatabase.getInstance(context).setChannelArchive(channel.getConnection_id(), channel.getStream_id(), false, channel.getName());
                    channel.setChannelarchive(false);
                }

                if (liveTVModel != null) {
                    if (!LiveTVActivity247.isWithEpgModel(liveTVModel)) {
                        LiveChannelModel247 model = (LiveChannelModel247) liveTVModel;
                        Log.e(LOG_TAG, "setLiveTVInfoBar: liveTVModel" + model.toString());
                        epgModel = new LiveChannel247WithEpgModel();
                        epgModel.setLiveTVModel(model);
                        epgModel.setEpg_list(AppDatabase.getInstance(context).getEpgList(model.getEpg_channel_id()));
                    } else {
                        epgModel = (LiveChannel247WithEpgModel) liveTVModel;
                    }
                }

                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (epgModel != null) {
                    if (what.equalsIgnoreCase("add")) {
                        ChannelViewHolder.getArchiveIcon(holder).setVisibility(View.VISIBLE);
                        epgModel.getLiveTVModel().setChannelarchive(true);
                        channels.set(position, liveTVModel);
                    } else {
                        epgModel.getLiveTVModel().setChannelarchive(false);
                        channels.set(position, liveTVModel);
                        ChannelViewHolder.getArchiveIcon(holder).setVisibility(View.GONE);
                    }
                    // notifyItemChanged rebinds the row, so the archive badge is redrawn from the
                    // model flag set above.
                    notifyItemChanged(position);
                }
            }
        }.execute();
    }

    /**
     * Opens the plugins settings screen for this connection, the same screen startRecording opens
     * but with a different reqfor extra.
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
     * With the plugin installed, plays the current programme through it at once; otherwise a
     * warning dialog is shown only the first time, where cancel falls back to the configured
     * catch-up player and OK opens the plugin settings, and once the warning has been seen it
     * falls back without asking.
     */
    private void alertUserToInstallMxPlugin(ConnectionInfoModel connectionInfoModel, BaseModel liveTVModel) {
        if (!PlayerLauncher.isPackageInstalled(context, CastManager.MX_PLUGIN_PACKAGE)) {
            Log.e(LOG_TAG, "AlertUserToInstallMXplugin: if");
            final Dialog dialog = new Dialog(context, R.style.ThemeDialog);
            dialog.setContentView(R.layout.dialog_delete_alert);

            TextView message = dialog.findViewById(R.id.text_instruction);
            TextView okBtn = dialog.findViewById(R.id.btn_ok);
            TextView cencelBtn = dialog.findViewById(R.id.btn_cancel);

            message.setText(context.getResources().getString(R.string.external_plugin_warning));
            cencelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyApplication.getInstance().getPrefManager().setPluginWarningShown(true);
                    dialog.dismiss();
                    playCatchupFromStream(connectionInfoModel, liveTVModel);

                }
            });
            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both buttons record that the warning was shown, so either choice stops the
                    // dialog from appearing again.
                    MyApplication.getInstance().getPrefManager().setPluginWarningShown(true);
                    dialog.dismiss();
                    openMxPluginSettings(connectionInfoModel);

                }
            });
            // -1 is MATCH_PARENT for both dimensions, so the dialog fills the window.
            dialog.getWindow().setLayout(-1, -1);

            if (!MyApplication.getInstance().getPrefManager().isPluginWarningShown()) {
                dialog.show();
            } else {
                playCatchupFromStream(connectionInfoModel, liveTVModel);

            }
        } else {
            Log.e(LOG_TAG, "AlertUserToInstallMXplugin: else");
            playCatchupWithPlayer(connectionInfoModel, liveTVModel, CastManager.MX_PLUGIN_PACKAGE);
        }
    }



    /**
     * Loads account info, from the parent profile when PlayerLauncher.useParentProfile says so,
     * and the channel's EPG on a worker thread, then builds a timeshift URL for the first
     * programme that has not ended and opens it in VideoPlayerActivity for the internal player
     * choices or in the stored external package otherwise.
     */
    @SuppressLint("StaticFieldLeak")
    public void playCatchupFromStream(final ConnectionInfoModel connectionInfoModel, final BaseModel liveTVModel1) {
        new BackgroundTask<Void, Void>() {
            public LiveChannel247WithEpgModel epgModel = null;
            public String url = null;
            private XstreamUserInfoModel xstreamUserInfoModel;

            @Override
            public void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            public Void doInBackground(Void... voids) {
                if (PlayerLauncher.useParentProfile(rm)) {
                    // connectionInfoModel is dereferenced here, so it must be non-null when this
                    // task runs; the account info supplies the timezone used to format the start
                    // time.
                    xstreamUserInfoModel = AppDatabase.getInstance(context).getXstreamUserInfo(connectionInfoModel.getParent_profile_id());
                } else {
                    xstreamUserInfoModel = AppDatabase.getInstance(context).getXstreamUserInfo(connectionInfoModel.getUid());
                }
                AppUtils.log("catchplay12_xstreamUserInfoModel", String.valueOf(xstreamUserInfoModel));

                // A bare channel gets a fresh wrapper filled from the database EPG by its epg
                // channel id, so both input forms reach onPostExecute as a wrapper.
                if (liveTVModel1 != null) {
                    if (!LiveTVActivity247.isWithEpgModel(liveTVModel1)) {
                        LiveChannelModel247 model = (LiveChannelModel247) liveTVModel1;
                        Log.e(LOG_TAG, "setLiveTVInfoBar: liveTVModel" + model.toString());
                        epgModel = new LiveChannel247WithEpgModel();
                        epgModel.setLiveTVModel(model);
                        epgModel.setEpg_list(AppDatabase.getInstance(context).getEpgList(model.getEpg_channel_id()));
                    } else {
                        epgModel = (LiveChannel247WithEpgModel) liveTVModel1;
                    }
                }


                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);


                if (epgModel != null && xstreamUserInfoModel != null) {
                    Log.e(LOG_TAG, "onPostExecute: playCatchupMedia 1");
                    LiveChannelModel247 liveTVModel = epgModel.getLiveTVModel();
                    if (epgModel.getEpg_list() != null && epgModel.getEpg_list().size() > 0) {
                        Log.e(LOG_TAG, "onPostExecute: playCatchupMedia 2");
                        // index lets only the first programme that has not ended build a URL;
                        // later matching entries fall through to a log line.
                        int index = 0;
                        for (int i = 0; i < epgModel.getEpg_list().size(); i++) {
                            Log.e(LOG_TAG, "onPostExecute: playCatchupMedia 3");
                            EPGModel epgModel1 = epgModel.getEpg_list().get(i);

                            if (epgModel1.getEnd_time() > System.currentTimeMillis()) {
                                Log.e(LOG_TAG, "onPostExecute: playCatchupMedia 4");


                                if (index == 0) {
                                    index++;

                                    long start_milli = epgModel1.getStart_time();
                                    long end_milli = epgModel1.getEnd_time();
                                    // -1 marks a missing time; such a programme is skipped and,
                                    // because index has already been raised, no later programme is
                                    // tried.
                                    if (start_milli != -1 && end_milli != -1) {
                                        // Duration is in whole minutes: 10:00 to 10:45 is
                                        // 2,700,000 ms, giving 45, and any remainder below a
                                        // minute is dropped.
                                        long duration = (end_milli - start_milli) / 60000;
                                        String startTime = AppUtils.formatStartTime(start_milli, xstreamUserInfoModel.getTimezone());
                                        AppUtils.log("catchplay12_start_milli", String.valueOf(start_milli));
                                        AppUtils.log("catchplay12_getProgramme_title", String.valueOf(epgModel1.getProgramme_title()));
                                        AppUtils.log("catchplay12_duration", String.valueOf(duration));
                                        AppUtils.log("catchplay12_startTime", String.valueOf(startTime));
                                        String what;
                                        what = MyApplication.getInstance().getPrefManager().getCatchupPlayer();
                                        if (connectionInfoModel != null) {
                                            Log.e(LOG_TAG, "onPostExecute: 123" + what);

                                            // The timeshift URL carries the connection's
                                            // credentials, the stream id, the start formatted in
                                            // the account timezone and the minute duration; for
                                            // stream 42 lasting 45 minutes it ends with
                                            // &stream=42&start=...&duration=45.
                                            String sss =
                                                    connectionInfoModel.getDomain_url() + "/streaming/timeshift.php?username=" + connectionInfoModel.getUsername() + "&password=" + connectionInfoModel.getPassword() +
                                                            "&stream=" + liveTVModel.getStream_id()
                                                            + "&start=" + startTime + "&duration=" + duration;

                                            url = sss;

                                            // The three internal player constants open the in-app
                                            // player; any other stored value is treated as an
                                            // external package name.
                                            if (what.equals(AppConstants.DEFAULT_PLAYER) || what.equals(AppConstants.INTERNAL_PLAYER_SECONDARY) || what.equals(AppConstants.INTERNAL_PLAYER_TERTIARY)) {

                                                PlayerModel playerModel = new PlayerModel();
                                                playerModel.setMedia_name(liveTVModel.getName());
                                                playerModel.setMedia_url(url);
                                                playerModel.setWhat(what);
                                                playerModel.setUser_agent(liveTVModel.getUser_agent());

                                                Intent intent;
                                                Bundle bundle;

                                                intent = new Intent(context, VideoPlayerActivity.class);
                                                intent.putExtra("player_model", playerModel);
                                                intent.putExtra("whatfrom", "catchup");
                                                bundle = new Bundle();
                                                // The connection travels as Gson JSON inside a
                                                // nested bundle, while the player model and stream
                                                // id are passed as direct extras.
                                                bundle.putString("connectionInfoModel1", new Gson().toJson(connectionInfoModel));
                                                intent.putExtra("bundledata", bundle);
                                                intent.putExtra("Stream_ids", liveTVModel.getStream_id());


                                                context.startActivity(intent);

                                            } else {
                                                Log.e(LOG_TAG, "onPostExecute: playCatchupMedia else 7");
                                                playOnExternalPlayer(url, what);
                                            }
                                        } else {
                                            Log.e(LOG_TAG, "onPostExecute: playCatchupMedia else 6");
                                        }

                                    } else {
                                        Log.e(LOG_TAG, "onPostExecute: playCatchupMedia else 5");
                                    }

                                } else {
                                    Log.e(LOG_TAG, "onPostExecute: playCatchupMedia else 4");
                                }

                            } else {
                                Log.e(LOG_TAG, "onPostExecute: playCatchupMedia else 3");
                            }

                        }

                    } else {
                        Log.e(LOG_TAG, "onPostExecute: playCatchupMedia else 2");
                    }

                } else {
                    Log.e(LOG_TAG, "onPostExecute: playCatchupMedia else 1");
                }


            }
        }.execute();
    }

    /**
     * Same account lookup, programme choice and URL building as playCatchupFromStream, but it
     * always hands the URL to the given external package instead of reading the catch-up player
     * preference.
     */
    @SuppressLint("StaticFieldLeak")
    public void playCatchupWithPlayer(final ConnectionInfoModel connectionInfoModel, final BaseModel liveModel, final String defaultPlayer) {
        new BackgroundTask<Void, Void>() {
            private XstreamUserInfoModel xstreamUserInfoModel;
            public LiveChannel247WithEpgModel epgModel = null;
            public String url = null;

            @Override
            public void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            public Void doInBackground(Void... voids) {
                if (PlayerLauncher.useParentProfile(rm)) {
                    xstreamUserInfoModel = AppDatabase.getInstance(context).getXstreamUserInfo(connectionInfoModel.getParent_profile_id());
                } else {
                    xstreamUserInfoModel = AppDatabase.getInstance(context).getXstreamUserInfo(connectionInfoModel.getUid());
                }
                AppUtils.log("catchplay12_xstreamUserInfoModel", String.valueOf(xstreamUserInfoModel));
                if (liveModel != null) {
                    if (!LiveTVActivity247.isWithEpgModel(liveModel)) {
                        LiveChannelModel247 model = (LiveChannelModel247) liveModel;
                        Log.e(LOG_TAG, "setLiveTVInfoBar: liveTVModel" + model.toString());
                        epgModel = new LiveChannel247WithEpgModel();
                        epgModel.setLiveTVModel(model);
                        epgModel.setEpg_list(AppDatabase.getInstance(context).getEpgList(model.getEpg_channel_id()));
                    } else {
                        epgModel = (LiveChannel247WithEpgModel) liveModel;
                    }
                }

                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (epgModel != null && xstreamUserInfoModel != null) {
                    Log.e(LOG_TAG, "onPostExecute: playCatchupMedia 1");
                    LiveChannelModel247 liveTVModel = epgModel.getLiveTVModel();
                    if (epgModel.getEpg_list() != null && epgModel.getEpg_list().size() > 0) {
                        Log.e(LOG_TAG, "onPostExecute: playCatchupMedia 2");
                        int index = 0;
                        for (int i = 0; i < epgModel.getEpg_list().size(); i++) {
                            Log.e(LOG_TAG, "onPostExecute: playCatchupMedia 3");
                            EPGModel epgModel1 = epgModel.getEpg_list().get(i);

                            if (epgModel1.getEnd_time() > System.currentTimeMillis()) {
                                Log.e(LOG_TAG, "onPostExecute: playCatchupMedia 4");


                                if (index == 0) {
                                    index++;

                                    long start_milli = epgModel1.getStart_time();
                                    long end_milli = epgModel1.getEnd_time();
                                    if (start_milli != -1 && end_milli != -1) {
                                        long duration = (end_milli - start_milli) / 60000;
                                        String startTime = AppUtils.formatStartTime(start_milli, xstreamUserInfoModel.getTimezone());
                                        AppUtils.log("catchplay12_start_milli", String.valueOf(start_milli));
                                        AppUtils.log("catchplay12_getProgramme_title", String.valueOf(epgModel1.getProgramme_title()));
                                        AppUtils.log("catchplay12_duration", String.valueOf(duration));
                                        AppUtils.log("catchplay12_startTime", String.valueOf(startTime));
                                        String what;
                                        what = MyApplication.getInstance().getPrefManager().getCatchupPlayer();
                                        if (connectionInfoModel != null) {
                                            Log.e(LOG_TAG, "onPostExecute: 123" + what);

                                            String sss =
                                                    connectionInfoModel.getDomain_url() + "/streaming/timeshift.php?username=" + connectionInfoModel.getUsername() + "&password=" + connectionInfoModel.getPassword() +
                                                            "&stream=" + liveTVModel.getStream_id()
                                                            + "&start=" + startTime + "&duration=" + duration;

                                            url = sss;

                                            Log.e(LOG_TAG, "onPostExecute: playCatchupMedia else 7");
                                            playOnExternalPlayer(url, defaultPlayer);

                                        } else {
                                            Log.e(LOG_TAG, "onPostExecute: playCatchupMedia else 6");
                                        }

                                    } else {
                                        Log.e(LOG_TAG, "onPostExecute: playCatchupMedia else 5");
                                    }

                                } else {
                                    Log.e(LOG_TAG, "onPostExecute: playCatchupMedia else 4");
                                }

                            } else {
                                Log.e(LOG_TAG, "onPostExecute: playCatchupMedia else 3");
                            }

                        }

                    } else {
                        Log.e(LOG_TAG, "onPostExecute: playCatchupMedia else 2");
                    }

                } else {
                    Log.e(LOG_TAG, "onPostExecute: playCatchupMedia else 1");
                }
            }
        }.execute();
    }

    /**
     * Static bridge that the long-press task's onPostExecute calls to reach the private popup
     * builder of the given adapter.
     */
    public static void showPopupFromTask(final ClassicChannelAdapter adapter, final View v, final List<ExternalPlayerModel> externalPlayerModelList, final ChannelViewHolder holder,
                                  final BaseModel liveTVModel, final LiveChannelModel247 channel, final int position) {
        adapter.showChannelPopup(v, externalPlayerModelList, holder, liveTVModel, channel, position);
    }

    /**
     * Static pass-throughs from here on let other code reach private members of a given adapter;
     * each forwards its arguments unchanged.
     */
    public static void playOnExternalPlayerOf(final ClassicChannelAdapter adapter, String url, String what)
    {
        adapter.playOnExternalPlayer(url, what);
    }
    public static View getSelectedItemView(final ClassicChannelAdapter adapter) {
        return adapter.selectedItemView;
    }

    /**
     * Returns the value just stored, so a caller can assign and use it in one expression.
     */
    public static View setSelectedItemView(final ClassicChannelAdapter adapter, View view) {
        adapter.selectedItemView = view;
        return adapter.selectedItemView;
    }

    public static BaseModel getSelectedModel(final ClassicChannelAdapter adapter) {
        return adapter.selectedModel;
    }

    public static BaseModel setSelectedModel(final ClassicChannelAdapter adapter, BaseModel model) {
        adapter.selectedModel = model;
        return adapter.selectedModel;
    }

    public static ChannelActionListener getActionListener(final ClassicChannelAdapter adapter) {
        return adapter.listener;
    }

    /**
     * Returns the adapter's own list, not a copy, so changes made through it affect what the
     * adapter shows.
     */
    public static List getChannels(final ClassicChannelAdapter adapter) {
        return adapter.channels;
    }

    public static void loadExternalPlayersFor(final ClassicChannelAdapter adapter, View view, ChannelViewHolder holder, LiveChannelModel247 channel, BaseModel liveTvModel, int position)
    {
        adapter.loadExternalPlayers(view, holder, channel, liveTvModel, position);
    }

    public static Context getContext(final ClassicChannelAdapter adapter) {
        return adapter.context;
    }

    public static boolean isCardView(final ClassicChannelAdapter adapter) {
        return adapter.showCards;
    }

    public static void startRecordingFor(final ClassicChannelAdapter adapter, LiveChannelModel247 channel, String movie_name, String url, ConnectionInfoModel connectionInfoModel)
    {
        adapter.startRecording(channel, movie_name, url, connectionInfoModel);
    }

    public static void toggleFavouriteFor(final ClassicChannelAdapter adapter, final String what, final LiveChannelModel247 channel, final ChannelViewHolder holder, final int position)
    {
        adapter.toggleFavourite(what, channel, holder, position);
    }

    public static void removeFromRecentFor(final ClassicChannelAdapter adapter, final LiveChannelModel247 channel, final int position)
    {
        adapter.removeFromRecent(channel, position);
    }

    public static void alertMxPluginFor(final ClassicChannelAdapter adapter, ConnectionInfoModel connectionInfoModel, BaseModel liveModel)
    {
        adapter.alertUserToInstallMxPlugin(connectionInfoModel, liveModel);
    }

    public static void markRecentFor(final ClassicChannelAdapter adapter, final LiveChannelModel247 channel)
    {
        adapter.markChannelRecent(channel);
    }

    public static void setArchiveFor(final ClassicChannelAdapter adapter, final String what, final LiveChannelModel247 channel, final ChannelViewHolder holder, final int position, final BaseModel liveTVModel1)
    {
        adapter.setChannelArchive(what, channel, holder, position, liveTVModel1);
    }

    public static void openMxPluginSettingsFor(final ClassicChannelAdapter adapter, ConnectionInfoModel connectionInfoModel)
    {
        adapter.openMxPluginSettings(connectionInfoModel);
    }

    /**
     * Channel used by the most recent cloud upload, or null before any upload.
     */
    public static LiveChannelModel247 getLastChannel(final ClassicChannelAdapter adapter)
    {
        return adapter.lastChannel;
    }

    public static ConnectionInfoModel getConnectionInfo(final ClassicChannelAdapter adapter)
    {
        return adapter.connectionInfo;
    }

    public static RemoteConfigModel getRemoteConfig(final ClassicChannelAdapter adapter)
    {
        return adapter.rm;
    }

    /**
     * Closes the shared popup regardless of which adapter opened it.
     */
    public void dismissPopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Host callbacks: onChannelChanged after a favourite or recent change, onChannelClicked on a
     * tap, and onCustomAction when a player option is chosen, with isSwipe true for external
     * package labels and false for the internal player constants.
     */
    public interface ChannelActionListener {

        void onChannelChanged(int position);

        void onCustomAction(RecyclerView.ViewHolder viewHolder, LiveChannelModel247 channel, int position, String name, boolean isSwipe);

        void onChannelClicked(RecyclerView.ViewHolder viewHolder, LiveChannelModel247 channel, int position);
    }


}
