/*
 * Shows movies, series and episodes as fixed-ratio cards in a RecyclerView and turns taps,
 * long-presses and D-pad focus on them into actions. A tap goes straight to the VodItemListener. A
 * long-press loads external players off the main thread, then builds a popup whose chosen label is
 * matched back to play, cast, info, favourite or remove-from-recent. A favourite change is written
 * to AppDatabase in a BackgroundTask, then the card is updated, a FavouriteChangedEvent is posted
 * and, when remote config enables it, a cloud request is sent. That request reads adapter fields
 * set by the favourite task, and resetState clears them when the request reports success or error.
 */
package app.vod.adapter;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import org.greenrobot.eventbus.EventBus;
import com.bumptech.glide.request.RequestOptions;
import androidx.annotation.NonNull;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gogo.premium.R;
import com.purpleplayer.iptv.android.MyApplication;
import com.purpleplayer.iptv.android.activities.MovieSeriesActivity;
import com.purpleplayer.iptv.android.activities.UniversalSearchHistoryLiveActivity;
import com.purpleplayer.iptv.android.fragments.MovieSeriesListFragment;
import com.purpleplayer.iptv.android.models.BaseModel;
import com.purpleplayer.iptv.android.models.ConnectionInfoModel;
import com.purpleplayer.iptv.android.models.ExternalPlayerModel;
import com.purpleplayer.iptv.android.models.RemoteConfigModel;
import com.purpleplayer.iptv.android.models.SeriesInfoModel;
import com.purpleplayer.iptv.android.models.SeriesModel;
import com.purpleplayer.iptv.android.models.VodModel;

import app.database.AppDatabase;
import app.events.FavouriteChangedEvent;
import core.callback.RequestCallback;
import app.prefs.CustomDialogs;
import app.prefs.DialogCallbacks;
import app.prefs.PlayerLauncher;
import app.prefs.ViewScaler;
import core.task.BackgroundTask;
import core.task.ServerRequestTask;
import app.utils.AppConstants;
import app.utils.AppUtils;
import app.utils.CastManager;

import com.bumptech.glide.Glide;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class VodSeriesListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "VodSeriesListAdapter";
    private final int stateOne = 1;
    private final int stateTwo = 2;
    public LayoutInflater inflater;
    private Context context;
    /**
     * Stored as the caller's own list reference, so the positions handed to the listener and to
     * showDetails index into the same list the caller holds.
     */
    private List<BaseModel> items;
    private VodItemListener listener;
    /**
     * Shared by every card: at most one card is scaled up and selected at a time, and each focus
     * change first restores whichever card was last stored here.
     */
    private View hoveredView;
    private View focusedView;
    /**
     * Holds only the most recent popup, so a new long-press can dismiss the one still open before
     * showing its own.
     */
    private PopupWindow popupWindow;
    /**
     * Focused cards are drawn 16% larger than NORMAL_SCALE.
     */
    private final static float FOCUS_SCALE = 1.16f;
    private final static float NORMAL_SCALE = 1.0f;
    /**
     * Read once when the adapter is created; setFavourite checks it for null before starting a
     * cloud request, and only that request reads it inside getRequestBody.
     */
    private RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();
    private ConnectionInfoModel connectionInfo;
    /**
     * The fields from here to connectionId are request state: setFavourite fills them on its
     * worker thread, getRequestBody reads them, and resetState returns them to these defaults.
     */
    private boolean isVod = false;
    private boolean vodFavourite = false;
    private boolean seriesFavourite = false;
    private String streamType = "";
    private String streamId = "";
    private String seriesId = "";
    private String connectionId = "";
    /**
     * Passed to every ServerRequestTask this adapter starts; only success and error do work here,
     * and both clear the shared request state.
     */
    private RequestCallback requestCallback = new RequestCallback() {

        @Override
        public void onStart() {

        }

        @Override
        public void onSuccess() {
            Log.e(TAG, "onSuccess: called");
            // Clearing here means the next favourite change starts from defaults instead of the
            // previous item's ids.
            resetState();
        }

        @Override
        public void onStream(@NotNull InputStream stream) {

        }

        @Override
        public void onResponse(String message) {

        }

        @Override
        public void onError(String message, int code) {
            Log.e(TAG, "onError: called");
            resetState();
        }

        @SuppressLint("StaticFieldLeak")
        @Override
        public RequestBody getRequestBody() {
            // Builds the favourite-sync form from remote config, connection credentials and the
            // fields set by setFavourite. For a movie, stream_id is "favorite_" plus its id.
            // series_id stays empty unless a series id was set, for example id 42 gives
            // "favorite_42". reqtype is "del" when the current kind's flag is false: removing a
            // movie leaves isVod true and vodFavourite false, so the condition is true and "del"
            // is sent; adding sets the flag true, so "add" is sent.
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
                    .addFormDataPart("stream_type", streamType)
                    .addFormDataPart("connectionId", connectionId)
                    .addFormDataPart("stream_id", "favorite_" + streamId)
                    .addFormDataPart("series_id", seriesId.equals("") ? "" : "favorite_" + seriesId)
                    .addFormDataPart("operation", "")
                    .addFormDataPart("id", "")
                    .addFormDataPart("reqtype", (isVod ? !vodFavourite : !seriesFavourite) ? "del" : "add")
                    .build();
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }
    };

    /**
     * The connection passed here feeds only the cloud request body; play and info actions take the
     * connection from the hosting activity instead.
     */
    public VodSeriesListAdapter(
            Context context,
            List<BaseModel> items,
            VodItemListener listener,
            ConnectionInfoModel connectionInfo
    ) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
        this.connectionInfo = connectionInfo;
    }

    /**
     * Runs the database write on a worker thread, then updates the UI and notifies others on the
     * main thread. The holder and position are the ones captured when the card was bound or
     * long-pressed.
     */
    @SuppressLint("StaticFieldLeak")
    private void setFavourite(String action, BaseModel item, VodItemViewHolder holder, int position) {

        Log.e(TAG, "favouriteTask: action" + action);

        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {


                // Items that are neither VodModel nor SeriesModel fall through unchanged, so no
                // database row, model flag or request field is touched for them.
                if (item instanceof VodModel) {
                    isVod = true;
                    VodModel vodModel = ((VodModel) item);
                    streamId = vodModel.getStream_id();
                    streamType = "movie";
                    connectionId = String.valueOf(vodModel.getConnection_id());

                    // Any action other than "add", compared ignoring case, is treated as removal.
                    if (action.equalsIgnoreCase("add")) {
                        vodFavourite = true;
                        // The database row and the in-memory model are both updated, so a rebind
                        // and the popup's next add/remove label agree with the stored state.
                        AppDatabase.getInstance(context).setMovieFavourite(vodModel.getConnection_id(), vodModel.getStream_id(), true);
                        vodModel.setFavourite(true);
                    } else {
                        vodFavourite = false;
                        AppUtils.log("favo1234_eee", "elseee");
                        AppDatabase.getInstance(context).setMovieFavourite(vodModel.getConnection_id(), vodModel.getStream_id(), false);
                        vodModel.setFavourite(false);
                    }
                } else if (item instanceof SeriesModel) {

                    isVod = false;
                    SeriesModel seriesModel = (SeriesModel) item;
                    streamType = "series";
                    seriesId = seriesModel.getSeries_id();
                    connectionId = String.valueOf(seriesModel.getConnection_id());

                    if (action.equalsIgnoreCase("add")) {
                        seriesFavourite = true;
                        AppDatabase.getInstance(context).setSeriesFavourite(seriesModel.getConnection_id(), seriesModel.getSeries_id(), true);
                        seriesModel.setFavourite(true);
                    } else {
                        seriesFavourite = false;
                        AppDatabase.getInstance(context).setSeriesFavourite(seriesModel.getConnection_id(), seriesModel.getSeries_id(), false);
                        seriesModel.setFavourite(false);
                    }
                }

                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);

                // Only the heart icon on this holder is changed; the rest of the card is left as
                // bound.
                if (action.equalsIgnoreCase("add")) {
                    holder.favouriteImage.setVisibility(View.VISIBLE);
                } else {
                    holder.favouriteImage.setVisibility(View.GONE);
                }

                // Posted for every change, add or remove, so other screens can refresh their
                // favourite lists.
                EventBus.getDefault().post(new FavouriteChangedEvent());

                // Only removals are reported to the listener, which lets a favourites screen drop
                // the card at that position.
                if (listener != null && !action.equalsIgnoreCase("add")) {
                    Log.e(TAG, "onPostExecute: lis not null ");
                    listener.onFavouriteRemoved(position);
                } else {
                    Log.e(TAG, "onPostExecute: lis  null ");
                }

                // Cloud sync only runs when enabled in the remote config
                if (remoteConfig != null && remoteConfig.getCloud_recent_fav().equals("true") && connectionInfo != null && !streamType.equals("")) {
                    // streamType is non-empty only when the background step handled a movie or a
                    // series.
                    requestCloudFavourites();
                } else {
                    Log.e(TAG, "favouriteTask: error");
                }
            }
        }.execute();
    }

    /**
     * Reads the external players afresh on each long-press, off the main thread, and builds the
     * popup on the main thread once the list is ready.
     */
    @SuppressLint("StaticFieldLeak")
    private void loadExternalPlayers(View anchorView, VodItemViewHolder holder, BaseModel item, int position) {

        new BackgroundTask<Void, Void>() {
            List<ExternalPlayerModel> playerList;

            @Override
            public Void doInBackground(Void... voids) {
                playerList = AppDatabase.getInstance(context).getExternalPlayers();
                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);
                buildPopupMenu(anchorView, playerList, holder, item, position);
            }
        }.execute();
    }


    /**
     * Builds and shows the long-press menu. Options are plain label strings, and the click handler
     * works out the action by comparing the chosen label with the same resources used to build the
     * list.
     */
    private void buildPopupMenu(View anchorView, List<ExternalPlayerModel> playerList, VodItemViewHolder holder, BaseModel item, int position) {

        // Closes any popup still showing so that only one menu is open.
        if (popupWindow != null)
            popupWindow.dismiss();

        View dialogView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_popup, null);
        RecyclerView recycler = dialogView.findViewById(R.id.recycler_popup);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        // Fixed width from resources, height wrapping the option rows; the last argument makes the
        // popup focusable so it takes D-pad and key input.
        popupWindow = new PopupWindow(
                dialogView,
                (int) context.getResources().getDimension(R.dimen.popup_dialog_width),
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true);

        // Order matters for display only. A movie with a cast session, in universal history,
        // gives: play, movie info, add or remove favourite, play with cast, remove from recent,
        // then player packages and close.
        List<String> options = new ArrayList<>();
        if (item instanceof VodModel) {

            options.add(context.getString(R.string.longpressed_popup_play));
            options.add(context.getString(R.string.ongpressed_popup_movie_info));
            options.add(((VodModel) item).isFavourite() ? context.getString(R.string.str_remove_from_favourite) : context.getString(R.string.str_add_to_favourite));

            if (CastManager.castSession != null) {
                options.add(context.getString(R.string.longpressed_popup_play_with_cast));
            }

            // Remove-from-recent is offered only when the hosting search activity is showing its
            // universal history.
            if (context instanceof UniversalSearchHistoryLiveActivity && ((UniversalSearchHistoryLiveActivity) context).mediaType.equals("universal_history")) {
                options.add(context.getString(R.string.longpressed_popup_remove_from_recent));
            }

        } else if (item instanceof SeriesModel) {

            options.add(context.getString(R.string.ongpressed_popup_series_info));
            options.add(((SeriesModel) item).isFavourite() ? context.getString(R.string.str_remove_from_favourite) : context.getString(R.string.str_add_to_favourite));

            if (context instanceof UniversalSearchHistoryLiveActivity && ((UniversalSearchHistoryLiveActivity) context).mediaType.equals("universal_history")) {
                options.add(context.getString(R.string.longpressed_popup_remove_from_recent));
            }

        } else if (item instanceof SeriesInfoModel.Episodes) {

            options.add(context.getString(R.string.longpressed_popup_play));
            if (CastManager.castSession != null) {
                options.add(context.getString(R.string.longpressed_popup_play_with_cast));
            }
        }

        // Offer every installed external player except the one already set as default
        if ((item instanceof VodModel || item instanceof SeriesInfoModel.Episodes) && playerList != null) {
            // Movies and episodes read separate default-player preferences; series get no player
            // entries because this block is skipped for them.
            String defaultPlayer = "";
            if (item instanceof VodModel) {
                defaultPlayer = MyApplication.getInstance().getPrefManager().getMoviePlayer();
            } else if (item instanceof SeriesInfoModel.Episodes) {
                defaultPlayer = MyApplication.getInstance().getPrefManager().getSeriesPlayer();
            }

            for (int i = 0; i < playerList.size(); i++) {
                ExternalPlayerModel playerModel = playerList.get(i);
                // The default player is left out because the plain play option already uses it.
                // For example, with packages a.one and b.two and default b.two, only a.one is
                // listed.
                if (!defaultPlayer.equals(playerModel.getPlayer_package_name())) {
                    options.add(playerModel.getPlayer_package_name());
                }
            }
        }


        // Close is always last; its label matches no branch below, so choosing it just dismisses
        // the popup.
        options.add(context.getString(R.string.popup_close));

        recycler.setAdapter(new ExternalPlayerAdapter(context, options, new ExternalPlayerAdapter.OnOptionClickListener() {
            @Override
            public void onOptionClick(ExternalPlayerAdapter.OptionViewHolder optionHolder, int optionPosition) {

                // The action comes from the label text and not from the index, because the list
                // length varies with item type, cast session and installed players.
                String selectedOption = options.get(optionPosition);

                // Read again at click time, so a default-player change made while the popup is
                // open still takes effect; items other than movies and episodes get an empty
                // player.
                String defaultPlayer = item instanceof VodModel
                        ? MyApplication.getInstance().getPrefManager().getMoviePlayer()
                        : item instanceof SeriesInfoModel.Episodes
                        ? MyApplication.getInstance().getPrefManager().getSeriesPlayer()
                        : "";

                // Play goes through the activity's own connection; only the universal search
                // screen checks parental control before playing.
                if (selectedOption.equals(context.getString(R.string.longpressed_popup_play))) {
                    if (context instanceof MovieSeriesActivity) {
                        PlayerLauncher.play(context, ((MovieSeriesActivity) context).connectionInfoModel, item, defaultPlayer, null, false);
                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {

                        boolean isParentControl = false;
                        if (item instanceof VodModel) {
                            isParentControl = ((VodModel) item).isParental_control();
                        } else if (item instanceof SeriesModel) {
                            isParentControl = ((SeriesModel) item).isParental_control();
                        }

                        // A locked item plays only after the parental-control dialog confirms;
                        // cancelling does nothing.
                        if (isParentControl) {
                            CustomDialogs.showParentalControlDialog(context, new DialogCallbacks.ConfirmCallback() {
                                @Override
                                public void onCancel(Dialog dialog) {

                                }

                                @Override
                                public void onConfirm(Dialog dialog) {
                                    PlayerLauncher.play(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel, item, defaultPlayer, null, false);
                                }
                            });
                        } else {
                            PlayerLauncher.play(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel, item, defaultPlayer, null, false);
                        }
                    }
                } else if (selectedOption.equals(context.getString(R.string.dialog_start_recording))) {

                } else if (selectedOption.equals(context.getString(R.string.ongpressed_popup_movie_info)) || selectedOption.equals(context.getString(R.string.ongpressed_popup_series_info))) {

                    if (context instanceof MovieSeriesActivity) {
                        // Details receive the whole item list and the card's position, not only
                        // the one item.
                        new MovieSeriesListFragment().showDetails(context, ((MovieSeriesActivity) context).connectionInfoModel, items, position, defaultPlayer);
                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        new MovieSeriesListFragment().showDetails(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel, items, position, defaultPlayer);
                    }
                } else if (selectedOption.equals(context.getString(R.string.str_remove_from_favourite))) {
                    // The favourite label shown was chosen from the model's current flag, so the
                    // action here matches what the user saw.
                    setFavourite("remove", item, holder, position);
                } else if (selectedOption.equals(context.getString(R.string.str_add_to_favourite))) {
                    setFavourite("add", item, holder, position);
                } else if (selectedOption.equals(AppConstants.DEFAULT_PLAYER) || selectedOption.contains(".")) {

                    // Reached for the default-player constant or any label containing a dot, which
                    // is how package names are told apart; the earlier branches are tested first,
                    // so a resource label containing a dot is still handled by its own branch.
                    if (context instanceof MovieSeriesActivity) {
                        PlayerLauncher.play(context, ((MovieSeriesActivity) context).connectionInfoModel, item, selectedOption, null, false);
                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        PlayerLauncher.play(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel, item, selectedOption, null, false);
                    }

                } else if (selectedOption.equals(context.getString(R.string.longpressed_popup_play_with_cast))) {

                    if (context instanceof MovieSeriesActivity) {
                        PlayerLauncher.playWithCast(context, ((MovieSeriesActivity) context).connectionInfoModel, item);
                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        PlayerLauncher.playWithCast(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel, item);
                    }

                } else if (selectedOption.equals(context.getString(R.string.longpressed_popup_remove_from_recent))) {
                    // Recent removal runs in the background and reports the position to the
                    // listener when done.
                    removeRecent(item, position);
                }

                // Every option, including close, ends by dismissing the popup.
                popupWindow.dismiss();
            }
        }));

        if (popupWindow != null) {
            if (anchorView != null) {
                // Offsets place the menu half the anchor's width to the right and half its height
                // up; a 200 by 300 pixel card gives offsets of 100 and -150.
                popupWindow.showAsDropDown(anchorView, anchorView.getWidth() / 2, -(anchorView.getHeight() / 2));
            }
        }
    }



    /**
     * Deletes the item's recent-history row off the main thread, then tells the listener which
     * position to drop.
     */
    @SuppressLint("StaticFieldLeak")
    private void removeRecent(BaseModel item, int position) {

        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {

                // Items that are neither movies nor series reach deleteRecent with these defaults.
                long connectionId = 0;
                String streamId = "";
                String streamType = "";

                if (item instanceof VodModel) {
                    connectionId = ((VodModel) item).getConnection_id();
                    streamId = ((VodModel) item).getStream_id();
                    streamType = "movie";

                } else if (item instanceof SeriesModel) {

                    connectionId = ((SeriesModel) item).getConnection_id();
                    // For series the series id is stored as the stream id, paired with type
                    // "series".
                    streamId = ((SeriesModel) item).getSeries_id();
                    streamType = "series";
                }

                AppDatabase.getInstance(context).deleteRecent(connectionId, streamId, streamType);

                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);
                // Without a listener the row is still deleted, but the list on screen is not told.
                if (listener != null) {
                    listener.onRecentRemoved(position);
                }
            }
        }.execute();
    }


    /**
     * Returns all request-state fields to their initial values so that a later request body is
     * built only from the next favourite change.
     */
    private void resetState() {
        isVod = false;
        vodFavourite = false;
        seriesFavourite = false;
        seriesId = "";
        streamId = "";
        connectionId = "";
        streamType = "";
    }


    /**
     * Sends the favourite-sync request to the URL from remote config, with requestCallback
     * supplying the body and handling the result.
     */
    private void requestCloudFavourites() {

        String url = remoteConfig.getCloud_recent_fav_url();
        new ServerRequestTask(context, 11111, url, null, requestCallback).execute();
    }

    // Sizes the card to its share of the screen width, keeping a 154:231 aspect ratio
    public void setCardSize(View mCardView, int numberOfColumn, int gapBetweenCards) {
        // Worked example: a 1080 px wide screen, a 50 dp gap at density 2 (100 px) and 4 columns
        // give 980 / 4 = 245 px wide and 245 * 231 / 154 = 367 px high after integer division. A
        // column count of zero would throw on the integer division.
        int layoutWidth = AppUtils.getScreenWidth(context);
        int gapBetweenBox = AppUtils.dpToPx(gapBetweenCards);
        layoutWidth = layoutWidth - gapBetweenBox;
        int columnWidth = layoutWidth / numberOfColumn;
        int columnHeight = (columnWidth * 231) / 154;

        int mCardWidth = columnWidth;
        int mCardHeight = columnHeight;
        // Changes the existing layout params object in place; it works because the view is
        // inflated with a parent, which gives it params.
        ViewGroup.LayoutParams cardViewParams = mCardView.getLayoutParams();
        cardViewParams.width = mCardWidth;
        cardViewParams.height = mCardHeight;
    }

    @Override
    public int getItemCount() {
        Log.e(TAG, "getItemCount: " + items.size());
        return items.size();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Item type, not view type, decides what is shown; only one view type exists, so every
        // holder here is a VodItemViewHolder.
        BaseModel item = items.get(position);


        if (holder instanceof VodItemViewHolder) {
            Log.e(TAG, "onBindViewHolder: called VodItemViewHolder");
            VodItemViewHolder itemViewHolder = (VodItemViewHolder) holder;

            String name = "";
            String description = "";
            String mediaUrl = "";
            boolean isFavourite = false;
            boolean isParentalControl = false;

            // Movies and series show name, category and icon with favourite and lock badges;
            // episodes show title and season, and never a badge because both flags stay false.
            if (item instanceof VodModel) {
                VodModel vodModel = (VodModel) item;
                name = vodModel.getName();
                description = vodModel.getCategory_name();
                mediaUrl = vodModel.getStream_icon();
                isFavourite = vodModel.isFavourite();
                isParentalControl = vodModel.isParental_control();
            } else if (item instanceof SeriesModel) {

                Log.e(TAG, "onBindViewHolder: called SeriesModel ");
                SeriesModel seriesModel = (SeriesModel) item;
                name = seriesModel.getName();
                description = seriesModel.getCategory_name();
                mediaUrl = seriesModel.getStream_icon();
                isFavourite = seriesModel.isFavourite();
                isParentalControl = seriesModel.isParental_control();
                // Series covers are stretched to fill the card, while episode stills are cropped
                // to fill it.
                itemViewHolder.mediaImage.setScaleType(ImageView.ScaleType.FIT_XY);

            } else if (item instanceof SeriesInfoModel.Episodes) {

                Log.e(TAG, "onBindViewHolder: called SeriesModel Episodes");
                SeriesInfoModel.Episodes episodesModel = (SeriesInfoModel.Episodes) item;
                name = episodesModel.getTitle();
                // For example, season 2 gives the text "Season 2".
                description = "Season " + episodesModel.getSeason();
                mediaUrl = episodesModel.getMovie_image();
                itemViewHolder.mediaImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            } else {
                // Any other item type is still bound, with empty text and no badges.
                Log.e(TAG, "onBindViewHolder: called else ");
            }

            itemViewHolder.nameView.setText(name);
            itemViewHolder.descriptionView.setText(description);

            // The same cover drawable is used while loading and when the image fails to load.
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.cover_vod);
            options.error(R.drawable.cover_vod);

            if (isFavourite) {
                itemViewHolder.favouriteImage.setVisibility(View.VISIBLE);
            } else {
                itemViewHolder.favouriteImage.setVisibility(View.GONE);
            }

            if (isParentalControl) {
                itemViewHolder.lockImage.setVisibility(View.VISIBLE);
            } else {
                itemViewHolder.lockImage.setVisibility(View.GONE);
            }

            Glide.with(context)
                    .load(mediaUrl)
                    .apply(options)
                    .into(itemViewHolder.mediaImage);

            itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.log("click123_","click123");
                    if (listener != null) {
                        // The position passed is the one captured at bind time, not looked up
                        // again at click time.
                        listener.onItemClick(holder, item, position);
                    }
                }
            });


            itemViewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Returning true consumes the long-press, so a normal click is not also
                    // delivered.
                    loadExternalPlayers(view, itemViewHolder, item, position);
                    return true;
                }
            });

            itemViewHolder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {

                    // Runs on both gain and loss of focus: the last hovered card is always
                    // restored first, and only a card gaining focus is enlarged and marked
                    // selected.
                    if (hoveredView != null) {
                        ViewScaler.setScaleX(hoveredView, NORMAL_SCALE);
                        ViewScaler.setScaleY(hoveredView, NORMAL_SCALE);
                        hoveredView.setSelected(false);
                    }

                    if (hasFocus) {
                        hoveredView = itemViewHolder.itemView;
                        ViewScaler.setScaleX(hoveredView, FOCUS_SCALE);
                        ViewScaler.setScaleY(hoveredView, FOCUS_SCALE);
                        hoveredView.setSelected(true);
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every card is sized from the fragment's static column count with a fixed 50 dp gap
        // before the holder is created.
        View itemView = inflater.inflate(R.layout.cardview_vod_item, parent, false);
        setCardSize(itemView, MovieSeriesListFragment.columnCount, 50);
        return new VodItemViewHolder(itemView);
    }


    /**
     * Holds the views of one card; the image, heart and lock views are private but reached by the
     * adapter as its outer class.
     */
    public class VodItemViewHolder extends RecyclerView.ViewHolder {

        public final TextView nameView;
        public final TextView descriptionView;
        public final LinearLayout bottomLayout;
        private final ImageView mediaImage;

        private final FrameLayout frameVod;
        private final ImageView favouriteImage;
        private final ImageView lockImage;


        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public VodItemViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.text_name);
            descriptionView = (TextView) itemView.findViewById(R.id.text_description);
            bottomLayout = (LinearLayout) itemView.findViewById(R.id.linear_bottom);
            mediaImage = (ImageView) itemView.findViewById(R.id.media_image);
            frameVod = (FrameLayout) itemView.findViewById(R.id.frame_vod);

            favouriteImage = itemView.findViewById(R.id.img_favourite);
            lockImage = itemView.findViewById(R.id.img_lock);

            // On TV devices the frame gets a foreground drawable to mark focus; getDrawable on
            // Context needs API level 21, which the TargetApi annotation covers.
            if (PlayerLauncher.isTvDevice(context)) {
                frameVod.setForeground(context.getDrawable(R.drawable.fg_vertical_media_card));
            }

            // Marks the holder as not recyclable, so RecyclerView does not hand it to another
            // position while it is in this state.
            setIsRecyclable(false);
        }
    }

    /**
     * Implemented by the hosting screen; positions refer to the adapter's item list at the time
     * the card was bound.
     */
    public interface VodItemListener {
        void onItemClick(RecyclerView.ViewHolder holder, BaseModel item, int position);

        void onFavouriteRemoved(int position);

        void onRecentRemoved(int position);
    }

}
