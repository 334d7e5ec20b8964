/*
 * Shows movies, series and episodes as fixed-width cards in a RecyclerView and handles what the
 * user does with them. Binding fills in the title, the secondary text, the poster, the favourite
 * and lock badges, and scales up whichever card has focus. A long press first reads the external
 * players from the database on a background task, then shows a popup of actions. The chosen action
 * starts playback through PlayerLauncher (with a parental PIN dialog where needed), opens details,
 * toggles the favourite flag or removes the entry from recents. A favourite toggle fills shared
 * stream fields that favouriteCallback reads when it builds the cloud-sync request, and clears
 * them when the request ends. filter narrows the visible list using a snapshot of the items taken
 * in the constructor.
 */
package app.vod.adapter;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import org.greenrobot.eventbus.EventBus;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.annotation.NonNull;
import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import com.purpleplayer.iptv.android.activities.DashBoardActivity;
import com.purpleplayer.iptv.android.activities.MovieSeriesActivity;
import com.purpleplayer.iptv.android.activities.UniversalSearchHistoryLiveActivity;
import com.purpleplayer.iptv.android.fragments.DashboardFifteenFragment;
import com.purpleplayer.iptv.android.fragments.DashboardFourteenFragment;
import com.purpleplayer.iptv.android.fragments.DashboardSixTeenFragment;
import com.purpleplayer.iptv.android.fragments.MovieSeriesDetailFragment;
import com.purpleplayer.iptv.android.fragments.MovieSeriesListFragment;
import com.purpleplayer.iptv.android.models.BaseModel;
import com.purpleplayer.iptv.android.models.ConnectionInfoModel;
import com.purpleplayer.iptv.android.models.ExternalPlayerModel;
import com.purpleplayer.iptv.android.models.RemoteConfigModel;
import com.purpleplayer.iptv.android.models.SeriesInfoModel;
import com.purpleplayer.iptv.android.models.SeriesModel;
import com.purpleplayer.iptv.android.models.VodModel;

import app.prefs.CustomDialogs;
import app.prefs.DialogCallbacks;
import app.prefs.PlayerLauncher;
import app.prefs.ViewScaler;

import com.bumptech.glide.Glide;
import core.callback.RequestCallback;
import core.task.BackgroundTask;
import core.task.ServerRequestTask;
import app.database.AppDatabase;
import app.events.FavouriteChangedEvent;
import app.utils.AppConstants;
import app.utils.AppUtils;
import app.utils.CastManager;

import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import org.jetbrains.annotations.NotNull;

/**
 * Adapter for the card rows; every card uses the same layout, sized from parentView when it is
 * created.
 */
public class VodSeriesListAdapter3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Applied through ViewScaler to the focused card, and reset to NORMAL_SCALE on the card that
     * had focus before.
     */
    private static final float SELECTED_SCALE = 1.1f;
    private static final float NORMAL_SCALE = 1.0f;
    /**
     * Log tag for the favourite-flow messages below.
     */
    private static final String TAG = "VodSeriesListAdapter";
    public LayoutInflater inflater;
    /**
     * Stored from the constructor; none of the methods here read it.
     */
    public boolean showFavouritesOnly;
    /**
     * Title of the focused card, kept so the next focus change can clear its selected state.
     */
    public TextView selectedTextView;
    /**
     * Sort mode for sortItems: 1 by num, 2 by added/modified date newest first, 3 by name A to Z,
     * 4 by name Z to A. The default 2 is replaced from preferences whenever sortItems runs.
     */
    public int sortMode = 2;
    /**
     * Its width and measured height size every card in setItemWidth, so it must be non-null and
     * laid out before the first onCreateViewHolder.
     */
    public View parentView;
    /**
     * Read once when the adapter is created; the cloud-sync check and the request body both use
     * this copy.
     */
    private RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();
    private ConnectionInfoModel connectionInfo;
    /**
     * Only one popup is kept, so showPopupMenu can dismiss the previous one before it builds
     * another.
     */
    private PopupWindow popupWindow;
    /**
     * These flags and the strings on the next line carry one favourite toggle from
     * updateFavouriteTask to favouriteCallback.getRequestBody. They are set on the background
     * thread, read when the sync request is built, and cleared by resetFavouriteState on success
     * or error.
     */
    private boolean isVod = false, vodFavourite = false, seriesFavourite = false;
    private String streamId = "", connectionId = "", streamType = "", seriesId = "", playlistName = "";
    private Context context;
    /**
     * items is the visible list and is shared with the caller by reference, so filter and
     * removeFromRecent change the caller's list as well. allItems is a separate snapshot that
     * filter rebuilds from.
     */
    private List<BaseModel> items, allItems;
    private OnItemActionListener listener;
    private Drawable placeholder;
    /**
     * Card that is currently scaled up, so the focus listener can shrink it back before it scales
     * the new one.
     */
    private View focusedItemView;
    private boolean isFirstBind = true;
    /**
     * Callback for the cloud favourite sync. Only getRequestBody, onError and onSuccess do any
     * work; the other hooks are empty.
     */
    private RequestCallback favouriteCallback = new RequestCallback() {
        @Override
        public void onResponse(String errorString) {

        }

        @Override
        public void onStream(@NotNull InputStream inputStream) {

        }

        @Override
        public void onStart() {

        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @SuppressLint("StaticFieldLeak")
        @Override
        public RequestBody getRequestBody() {
            // Builds a multipart form from remoteConfig and connectionInfo plus the fields left by
            // the last toggle. The ids get a "favorite_" prefix. For a movie with stream id 55,
            // stream_id is "favorite_55", and series_id stays "" because resetFavouriteState
            // cleared it after the previous request.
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
                    .addFormDataPart("stream_type", getStreamType())
                    .addFormDataPart("connectionId", getConnectionId())
                    .addFormDataPart("stream_id", "favorite_" + getStreamId())
                    .addFormDataPart("series_id", getSeriesId().equals("") ? "" : "favorite_" + getSeriesId())
                    .addFormDataPart("operation", "")
                    .addFormDataPart("id", "")
                    .addFormDataPart("reqtype", isVod() ? !getVodFavourite() ? "del" : "add" : !getSeriesFavourite() ? "del" : "add")
                    .build();
        }

        @Override
        public void onError(String result, int requestCode) {
            Log.e(TAG, "onError: called");
            // The fields are cleared whether the request fails or succeeds, so the next toggle
            // never sends values from an earlier item.
            resetFavouriteState();
        }

        @Override
        public void onSuccess() {
            Log.e(TAG, "onSuccess: called");
            // Same clearing as in onError.
            resetFavouriteState();
        }
    };
    private final int smallSpan = 1;
    private final int largeSpan = 2;

    /**
     * items is kept by reference and allItems is copied from it. Items added to the caller's list
     * later therefore show up on screen but not in filter results.
     */
    public VodSeriesListAdapter3(Context context, List<BaseModel> items, OnItemActionListener listener, ConnectionInfoModel connectionInfo, Drawable placeholder, boolean showFavouritesOnly, String playlistName, View parentView) {
        this.context = context;
        this.items = items;
        this.allItems = new ArrayList<>(items);
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
        this.connectionInfo = connectionInfo;
        this.placeholder = placeholder;
        this.showFavouritesOnly = showFavouritesOnly;
        this.playlistName = playlistName;
        this.parentView = parentView;
    }

    private boolean getSeriesFavourite() {
        return seriesFavourite;
    }

    private void setSeriesFavourite(boolean seriesFavourite) {
        this.seriesFavourite = seriesFavourite;
    }

    private boolean isVod() {
        return isVod;
    }

    private void setVod(boolean isVod) {
        this.isVod = isVod;
    }

    private boolean getVodFavourite() {
        return vodFavourite;
    }

    private void setVodFavourite(boolean vodFavourite) {
        this.vodFavourite = vodFavourite;
    }

    private String getStreamId() {
        return streamId;
    }

    private void setStreamId(String streamId) {
        this.streamId = streamId;
    }

    private String getStreamType() {
        return streamType;
    }

    private void setStreamType(String streamType) {
        this.streamType = streamType;
    }

    private String getConnectionId() {
        return connectionId;
    }

    private void setConnectionId(String connectionId) {
        this.connectionId = connectionId;
    }

    private String getSeriesId() {
        return seriesId;
    }

    private void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so it changes whenever the items before a card are
        // removed or filtered out.
        return (long) position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView never hands a holder made for one
        // position to another. Together with setIsRecyclable(false), every card gets a freshly
        // inflated view.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Reads the model at this adapter position; onBindViewHolder itself only fills in the card
        // when the holder is this adapter's ViewHolder.
        BaseModel item = items.get(position);
        if (holder instanceof ViewHolder) {
            ViewHolder mHolder = (ViewHolder) holder;
            String text = "";
            String secondaryText = "";
            String imageUrl = "";
            boolean isFavourite = false;
            boolean isParentalControlled = false;


            // Movies and series hide the bottom strip and stretch the poster with FIT_XY. They
            // also supply the favourite and lock flags that the badges use below.
            if (item instanceof VodModel) {
                mHolder.bottomView.setVisibility(GONE);
                VodModel data = (VodModel) item;
                text = data.getName();
                secondaryText = data.getCategory_name();
                imageUrl = data.getStream_icon();
                isFavourite = data.isFavourite();
                isParentalControlled = data.isParental_control();
                mHolder.mediaImage.setScaleType(ImageView.ScaleType.FIT_XY);
            } else if (item instanceof SeriesModel) {
                mHolder.bottomView.setVisibility(GONE);
                SeriesModel data = (SeriesModel) item;
                text = data.getName();
                secondaryText = data.getCategory_name();
                imageUrl = data.getStream_icon();
                isFavourite = data.isFavourite();
                isParentalControlled = data.isParental_control();
                mHolder.mediaImage.setScaleType(ImageView.ScaleType.FIT_XY);
            } else if (item instanceof SeriesInfoModel.Episodes) {
                mHolder.bottomView.setVisibility(VISIBLE);
                SeriesInfoModel.Episodes data = (SeriesInfoModel.Episodes) item;
                text = data.getTitle();
                secondaryText = "Season " + data.getSeason();
                imageUrl = data.getMovie_image();
                mHolder.mediaImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                mHolder.watchedFrame.setVisibility(data.isWatched() ? VISIBLE : GONE);
            }

            // A model of any other type, such as a season, reaches here with empty text and no
            // badges.
            mHolder.titleText.setText(text);
            mHolder.categoryText.setText(secondaryText);
            ImageView favouriteIcon = mHolder.favouriteIcon;
            if (isFavourite) {
                favouriteIcon.setVisibility(VISIBLE);
            } else {
                favouriteIcon.setVisibility(GONE);
            }

            if (isParentalControlled) {
                mHolder.lockIcon.setVisibility(VISIBLE);
            } else {
                mHolder.lockIcon.setVisibility(View.GONE);
            }


            // Clears the old drawable first, so the previous image is not seen while the new one
            // loads.
            mHolder.mediaImage.setImageDrawable(null);
            Drawable drawableObj = null;
            // Episodes and seasons take their artwork from a different source than movies and
            // series, as the branch below shows.
            boolean isEpisode = item instanceof SeriesInfoModel.Episodes;
            boolean isSeason = item instanceof SeriesInfoModel.Seasons;


            // For episodes and seasons, a null or non-empty imageUrl loads the detail screen's
            // static posterUrl, or the bundled cover when posterUrl is null or empty. Only an
            // empty-string imageUrl sets the bundled cover directly. The item's own image URL is
            // never loaded here.
            if (isEpisode || isSeason) {
                if (imageUrl == null || !imageUrl.isEmpty()) {
                    String logo_url = MovieSeriesDetailFragment.posterUrl;
                    if (logo_url == null || logo_url.isEmpty()) {
                        Glide.with(context)
                                .load(R.drawable.cover_vod)
                                .transform(new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.ALL))
                                .error(R.drawable.cover_vod)
                                .placeholder(R.drawable.cover_vod)
                                .into(mHolder.mediaImage);
                        // The artwork is dimmed to 80% opacity.
                        mHolder.mediaImage.setAlpha(0.8f);
                    } else {

                        Glide.with(context)
                                .load(MovieSeriesDetailFragment.posterUrl)
                                .transform(new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.ALL))
                                .error(R.drawable.cover_vod)
                                .placeholder(R.drawable.cover_vod)
                                .into(mHolder.mediaImage);
                        mHolder.mediaImage.setAlpha(0.8f);
                    }
                } else {
                    // Both paths load the same bundled cover drawable; the SDK check only picks
                    // which compat helper to use.
                    if (Build.VERSION.SDK_INT >= 21) {
                        drawableObj = ContextCompat.getDrawable(context, R.drawable.cover_vod);
                        mHolder.mediaImage.setImageDrawable(drawableObj);
                    } else {
                        drawableObj = ResourcesCompat.getDrawable(context.getResources(), R.drawable.cover_vod, null);
                        mHolder.mediaImage.setImageDrawable(drawableObj);
                    }

                }
            } else {
                // Movies and series: a null URL loads the bundled cover through Glide, a non-empty
                // URL loads the image with the cover as placeholder and error image, and an empty
                // URL sets the cover drawable directly. Glide images get 20 px rounded corners
                // with no margin.
                if (imageUrl == null) {
                    Glide.with(context)
                            .load(R.drawable.cover_vod)
                            .transform(new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.ALL))
                            .error(R.drawable.cover_vod)
                            .placeholder(R.drawable.cover_vod)
                            .into(mHolder.mediaImage);

                } else if (!imageUrl.isEmpty()) {


                    Glide.with(context)
                            .load(imageUrl)
                            .transform(new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.ALL))
                            .error(R.drawable.cover_vod)
                            .placeholder(R.drawable.cover_vod)
                            .into(mHolder.mediaImage);
                } else {
                    if (Build.VERSION.SDK_INT >= 21) {
                        drawableObj = ContextCompat.getDrawable(context, R.drawable.cover_vod);
                        mHolder.mediaImage.setImageDrawable(drawableObj);
                    } else {
                        drawableObj = ResourcesCompat.getDrawable(context.getResources(), R.drawable.cover_vod, null);
                        mHolder.mediaImage.setImageDrawable(drawableObj);
                    }
                }
            }


            // The lambda captures the position from this bind; the full refreshes in filter and
            // removeFromRecent rebind every card, which replaces these captured positions.
            mHolder.itemView.setOnClickListener(v -> {
                AppUtils.log("click123_", "click123");
                if (listener != null) {
                    listener.onItemClick(holder, item, position);
                }
            });

            // Returning true consumes the long press, so the click listener does not also fire.
            mHolder.itemView.setOnLongClickListener(v -> {
                loadPlayersAndShowMenu(v, mHolder, item, position);
                return true;
            });

            // On every focus change, the previous title and card lose their selected state and the
            // card returns to scale 1.0. When this card gains focus it becomes the tracked card,
            // scaled to 1.1 and selected. When focus is lost, only the reset runs.
            mHolder.itemView.setOnFocusChangeListener((v, hasFocus) -> {
                // Scale up if focused, reset if not
                if (selectedTextView != null) {
                    selectedTextView.setSelected(false);
                }

                if (focusedItemView != null) {
                    ViewScaler.setScaleX(focusedItemView, NORMAL_SCALE);
                    ViewScaler.setScaleY(focusedItemView, NORMAL_SCALE);
                    focusedItemView.setSelected(false);
                }

                if (hasFocus) {
                    mHolder.titleText.setSelected(true);
                    selectedTextView = mHolder.titleText;
                    focusedItemView = mHolder.itemView;
                    ViewScaler.setScaleX(focusedItemView, SELECTED_SCALE);
                    ViewScaler.setScaleY(focusedItemView, SELECTED_SCALE);
                    focusedItemView.setSelected(true);


                }
            });


            // For a movie or series with an empty URL, this sets the cover drawable chosen in the
            // else branch above a second time.
            if (imageUrl != null && imageUrl.isEmpty() && !isEpisode && !isSeason) {
                mHolder.mediaImage.setImageDrawable(drawableObj);


            }
            // isFirstBind becomes false the first time position 0 is bound; no other code here
            // changes it.
            if (isFirstBind && position == 0) {
                isFirstBind = false;
            }
        }


    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view to the parent itself.
        View view = inflater.inflate(R.layout.cardview_dashboard_vod_item, parent, false);
        // Gives each card one eighth of the parent width after spacing. With a 1920 px parent and
        // 10 dp converted to 20 px, the width is (1920 - 20) / 8 = 237 px.
        setItemWidth(view, 7, 10);

        return new ViewHolder(view);
    }

    @SuppressLint("StaticFieldLeak")
    private void updateFavouriteTask(String action, BaseModel item, ViewHolder holder, int position) {
        Log.e(TAG, "favouriteTask: action" + action);
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                if (item instanceof VodModel) {
                    VodModel model = (VodModel) item;
                    // The flags and ids set here are what favouriteCallback sends if the cloud
                    // sync runs.
                    setVod(true);
                    setStreamId(model.getStream_id());
                    setStreamType("movie");
                    setConnectionId(String.valueOf(model.getConnection_id()));
                    if (action.equalsIgnoreCase("add")) {
                        setVodFavourite(true);
                        AppDatabase.getInstance(context).setMovieFavourite(model.getConnection_id(), model.getStream_id(), true);
                        // The model flag is updated along with the database, so the popup offers
                        // the opposite action next time.
                        model.setFavourite(true);
                    } else {
                        setVodFavourite(false);

                        AppUtils.log("favo1234_eee", "elseee");
                        AppDatabase.getInstance(context).setMovieFavourite(model.getConnection_id(), model.getStream_id(), false);
                        model.setFavourite(false);
                    }
                } else if (item instanceof SeriesModel) {
                    setVod(false);
                    SeriesModel model = (SeriesModel) item;
                    // seriesId is set only for series; for movies it keeps the "" left by the last
                    // reset.
                    setStreamType("series");
                    setSeriesId(model.getSeries_id());
                    setConnectionId(String.valueOf(model.getConnection_id()));
                    if (action.equalsIgnoreCase("add")) {
                        setSeriesFavourite(true);
                        AppDatabase.getInstance(context).setSeriesFavourite(model.getConnection_id(), model.getSeries_id(), true);
                        model.setFavourite(true);
                    } else {
                        setSeriesFavourite(false);
                        AppDatabase.getInstance(context).setSeriesFavourite(model.getConnection_id(), model.getSeries_id(), false);
                        model.setFavourite(false);
                    }
                }

                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);

                if (action.equalsIgnoreCase("add")) {
                    // The badge follows the requested action, not a value read back from the
                    // database.
                    holder.favouriteIcon.setVisibility(VISIBLE);
                } else {
                    holder.favouriteIcon.setVisibility(GONE);
                }
                // Every removal calls onItemDeleted while a listener is set, not only in
                // favourites-only mode, so the listener decides whether the row goes.
                if (listener != null && !action.equalsIgnoreCase("add")) {
                    Log.e(TAG, "onPostExecute: lis not null ");
                    listener.onItemDeleted(position);
                } else {
                    Log.e(TAG, "onPostExecute: lis  null ");
                }

                // Posted for both add and remove, so other screens that listen for
                // FavouriteChangedEvent can reload.
                EventBus.getDefault().post(new FavouriteChangedEvent());
                // Cloud sync needs the remote flag to be exactly the string "true", a connection,
                // and a non-empty streamType. Episode toggles never set streamType, so they never
                // sync.
                if (remoteConfig != null && remoteConfig.getCloud_recent_fav() != null && remoteConfig.getCloud_recent_fav().equals("true") && connectionInfo != null && !streamType.equals("")) {
                    syncCloudFavourites();
                } else {
                    Log.e(TAG, "favouriteTask: error");
                }
            }
        }.execute();
    }


    @SuppressLint("StaticFieldLeak")
    private void loadPlayersAndShowMenu(View view, ViewHolder holder, BaseModel item, int position) {
        new BackgroundTask<Void, Void>() {
            // Written in doInBackground and read in onPostExecute; it may be null if the database
            // returns none.
            public List<ExternalPlayerModel> players;

            @Override
            public Void doInBackground(Void... voids) {
                players = AppDatabase.getInstance(context).getExternalPlayers();
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                showPopupMenu(view, players, holder, item, position);
            }
        }.execute();
    }

    /**
     * Builds the long-press menu as a list of labels and shows it anchored to the card. When an
     * option is clicked, its text is compared with the known labels to decide what to do, and the
     * popup closes afterwards.
     */
    private void showPopupMenu(View view, List<ExternalPlayerModel> players, ViewHolder holder, BaseModel item, int position) {
        // Dismiss any existing popup
        if (popupWindow != null) popupWindow.dismiss();

        // Inflate popup layout
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent because the popup window hosts the view.
        View popupView = inflater.inflate(R.layout.layout_popup, null);

        RecyclerView recyclerView = popupView.findViewById(R.id.recycler_popup);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // Popup size (fixed width, height = wrap content)
        int width = (int) context.getResources().getDimension(R.dimen.popup_dialog_width);
        int height = LinearLayout.LayoutParams.WRAP_CONTENT;

        // focusable is true, so the popup takes key and D-pad input while it is open.
        popupWindow = new PopupWindow(popupView, width, height, true);

        // Prepare options list
        List<String> options = new ArrayList<>();

        // Movies get play, info and a favourite toggle that reads the current flag. The cast
        // option appears only while a cast session exists when the popup opens. Remove-from-recent
        // appears only on the history screen.
        if (item instanceof VodModel) {
            options.add(context.getString(R.string.longpressed_popup_play));
            options.add(context.getString(R.string.ongpressed_popup_movie_info));
            options.add(((VodModel) item).isFavourite() ? context.getString(R.string.str_remove_from_favourite) : context.getString(R.string.str_add_to_favourite));
            if (CastManager.castSession != null) options.add(context.getString(R.string.longpressed_popup_play_with_cast));
            if (context instanceof UniversalSearchHistoryLiveActivity && ((UniversalSearchHistoryLiveActivity) context).mediaType.equals("universal_history")) {
                options.add(context.getString(R.string.longpressed_popup_remove_from_recent));
            }
        } else if (item instanceof SeriesModel) {
            // Series have no play entry; their info option opens the detail screen instead.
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

        // Add external players for movies and episodes
        if (item instanceof VodModel || item instanceof SeriesInfoModel.Episodes) {
            if (players != null) {
                String defaultPlayer = "";
                if (item instanceof VodModel) {
                    defaultPlayer = MyApplication.getInstance().getPrefManager().getMoviePlayer();
                } else if (item instanceof SeriesInfoModel.Episodes) {
                    defaultPlayer = MyApplication.getInstance().getPrefManager().getSeriesPlayer();
                }

                for (int i = 0; i < players.size(); i++) {
                    ExternalPlayerModel playerModel = players.get(i);
                    if (!defaultPlayer.equals(playerModel.getPlayer_package_name())) {
                        options.add(playerModel.getPlayer_package_name());
                    }
                }
            }
        }



        // Close is always the last option. It matches none of the handled labels, so picking it
        // only reaches the dismiss at the end of the click handler.
        options.add(context.getString(R.string.popup_close));

        // Set adapter
        ExternalPlayerAdapter adapter = new ExternalPlayerAdapter(context, options, new ExternalPlayerAdapter.OnOptionClickListener() {
            @Override
            public void onOptionClick(ExternalPlayerAdapter.OptionViewHolder v, int index) {

                // Options are told apart by their text, so the string resources decide which
                // branch runs.
                String selected = options.get(index);


                // The stored default player is passed to play and details; series items get "".
                String currentplayer;
                if (item instanceof VodModel) {
                    currentplayer = MyApplication.getInstance().getPrefManager().getMoviePlayer();
                } else if (item instanceof SeriesInfoModel.Episodes) {
                    currentplayer = MyApplication.getInstance().getPrefManager().getSeriesPlayer();
                } else {
                    currentplayer = "";
                }


                // Play checks the parental flag differently per host. MovieSeriesActivity asks for
                // the PIN only when the item is flagged and its parental lock setting is active.
                // The dashboard and the history screen ask whenever the item is flagged. Episodes
                // are never flagged here, so they play directly. Other host contexts do nothing.
                if (selected.equals(context.getString(R.string.longpressed_popup_play))) {
                    if (context instanceof MovieSeriesActivity) {
                        boolean is_parental_di = false;
                        if (item instanceof VodModel) {
                            is_parental_di = ((VodModel) item).isParental_control();
                        } else if (item instanceof SeriesModel) {
                            is_parental_di = ((SeriesModel) item).isParental_control();
                        }
                        boolean isChildFilter = AppUtils.isParentalLockActive(((MovieSeriesActivity) context).parentalLockSetting);
                        if (is_parental_di && isChildFilter) {
                            // onCancel is empty, so cancelling the dialog simply skips playback.
                            CustomDialogs.showParentalControlDialog(context, new DialogCallbacks.ConfirmCallback() {
                                @Override
                                public void onCancel(Dialog dialog) {

                                }

                                @Override
                                public void onConfirm(Dialog dialog) {
                                    PlayerLauncher.play(context,
                                            ((MovieSeriesActivity) context).connectionInfoModel, item, currentplayer, null, false);
                                }
                            });
                        } else {
                            PlayerLauncher.play(context,
                                    ((MovieSeriesActivity) context).connectionInfoModel, item, currentplayer, null, false);
                        }
                    } else if (context instanceof DashBoardActivity) {
                        boolean is_parental_di = false;
                        if (item instanceof VodModel) {
                            is_parental_di = ((VodModel) item).isParental_control();
                        } else if (item instanceof SeriesModel) {
                            is_parental_di = ((SeriesModel) item).isParental_control();
                        }
                        if (!is_parental_di) {


                            PlayerLauncher.play(context,
                                    DashBoardActivity.connectionInfoModel, item, currentplayer, null, false);
                        } else {


                            CustomDialogs.showParentalControlDialog(context, new DialogCallbacks.ConfirmCallback() {
                                @Override
                                public void onCancel(Dialog dialog) {

                                }

                                @Override
                                public void onConfirm(Dialog dialog) {
                                    PlayerLauncher.play(context,
                                            DashBoardActivity.connectionInfoModel, item, currentplayer, null, false);
                                }
                            });
                        }

                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        boolean is_parental_di = false;
                        if (item instanceof VodModel) {
                            is_parental_di = ((VodModel) item).isParental_control();
                        } else if (item instanceof SeriesModel) {
                            is_parental_di = ((SeriesModel) item).isParental_control();
                        }
                        if (!is_parental_di) {


                            PlayerLauncher.play(context,
                                    ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel, item, currentplayer, null, false);
                        } else {


                            CustomDialogs.showParentalControlDialog(context, new DialogCallbacks.ConfirmCallback() {
                                @Override
                                public void onCancel(Dialog dialog) {

                                }

                                @Override
                                public void onConfirm(Dialog dialog) {
                                    PlayerLauncher.play(context,
                                            ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel, item, currentplayer, null, false);
                                }
                            });
                        }
                    }


                } else if (selected.equals(context.getString(R.string.dialog_start_recording))) {


                } else if (selected.equals(context.getString(R.string.ongpressed_popup_movie_info)) || selected.equals(context.getString(R.string.ongpressed_popup_series_info))) {
                    if (context instanceof MovieSeriesActivity) {
                        MovieSeriesListFragment mListFrag = new MovieSeriesListFragment();
                        mListFrag.showDetails(context, ((MovieSeriesActivity) context).connectionInfoModel, items, position, currentplayer);
                    } else if (context instanceof DashBoardActivity) {
                        // The fragment class is chosen from the dashboard's current fragment; any
                        // other fragment type does nothing.
                        if (((DashBoardActivity) context).currentFragment instanceof DashboardFifteenFragment) {
                            DashboardFifteenFragment mListFrag = new DashboardFifteenFragment();
                            mListFrag.showDetails(context, DashBoardActivity.connectionInfoModel, items, position, currentplayer);
                        } else if (((DashBoardActivity) context).currentFragment instanceof DashboardFourteenFragment) {
                            DashboardFourteenFragment mListFrag = new DashboardFourteenFragment();
                            mListFrag.showDetails(context, DashBoardActivity.connectionInfoModel, items, position, currentplayer);
                        } else if (((DashBoardActivity) context).currentFragment instanceof DashboardSixTeenFragment) {
                            DashboardSixTeenFragment mListFrag = new DashboardSixTeenFragment();
                            mListFrag.showDetails(context, DashBoardActivity.connectionInfoModel, items, position, currentplayer);
                        }

                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        MovieSeriesListFragment mListFrag = new MovieSeriesListFragment();
                        mListFrag.showDetails(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel, items, position, currentplayer);
                    }
                } else if (selected.equals(context.getString(R.string.str_remove_from_favourite))) {
                    // Removal runs the same task as adding; only the action string differs.
                    updateFavouriteTask("remove", item, holder, position);
                } else if (selected.equals(context.getString(R.string.str_add_to_favourite))) {
                    updateFavouriteTask("add", item, holder, position);
                } else {
                    // Anything equal to DEFAULT_PLAYER or containing a dot is treated as a player
                    // package name and passed to PlayerLauncher as the player. Only the
                    // movie-series and history hosts are handled in this branch.
                    if (selected.equals(AppConstants.DEFAULT_PLAYER) || selected.contains(".")) {
                        if (context instanceof MovieSeriesActivity) {

                            PlayerLauncher.play(context,
                                    ((MovieSeriesActivity) context).connectionInfoModel, item, selected, null, false);
                        } else if (context instanceof UniversalSearchHistoryLiveActivity) {

                            PlayerLauncher.play(context,
                                    ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel, item, selected, null, false);
                        }
                    } else if (selected.equals(context.getString(R.string.longpressed_popup_play_with_cast))) {


                        // Casting uses the host's connection info; other hosts do nothing.
                        if (context instanceof MovieSeriesActivity) {
                            PlayerLauncher.playWithCast(context, ((MovieSeriesActivity) context).connectionInfoModel, item);
                        } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                            PlayerLauncher.playWithCast(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel, item);
                        }


                    } else if (selected.equals(context.getString(R.string.longpressed_popup_remove_from_recent))) {
                        removeFromRecent(item, position);
                    }
                }
                // Every option, handled or not, closes the popup.
                popupWindow.dismiss();
            }
        });


        recyclerView.setAdapter(adapter);

        // Show popup anchored to view
        if (popupWindow != null && view != null) {
            // The popup drops down offset by half the card's width and raised by half its height,
            // so it opens near the card's centre. A 240 x 360 card gives an offset of (120, -180).
            popupWindow.showAsDropDown(view, view.getWidth() / 2, -view.getHeight() / 2);
        }
    }


    @SuppressLint("StaticFieldLeak")
    private void removeFromRecent(BaseModel item, int position) {
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                long conID = 0;
                String id = "";
                String type = "";
                if (item instanceof VodModel) {
                    VodModel moviesModel = (VodModel) item;
                    conID = moviesModel.getConnection_id();
                    id = moviesModel.getStream_id();
                    type = "movie";
                } else if (item instanceof SeriesModel) {
                    SeriesModel series = (SeriesModel) item;
                    conID = series.getConnection_id();
                    id = series.getSeries_id();
                    type = "series";

                }
                AppDatabase.getInstance(context).deleteRecent(conID, id, type);
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // Removes by the position captured at bind time. The full refresh then rebinds
                // every card, so their listeners pick up the shifted positions.
                items.remove(position);
                notifyDataSetChanged();
                // When the last entry is removed from the history screen, the activity relaunches
                // itself with the same connection and media type, then finishes the current
                // instance.
                if (items.isEmpty()) {
                    // Reopen the history screen once the last entry is gone
                    if (context instanceof UniversalSearchHistoryLiveActivity) {
                        if (((UniversalSearchHistoryLiveActivity) context).mediaType.equalsIgnoreCase("universal_history")) {
                            Intent intent = new Intent(context, UniversalSearchHistoryLiveActivity.class);
                            intent.putExtra("connectionInfoModel", connectionInfo);
                            intent.putExtra("media_type", "universal_history");
                            context.startActivity(intent);
                            ((UniversalSearchHistoryLiveActivity) context).finish();
                        }
                    }

                }
            }
        }.execute();
    }

    /**
     * Clears everything the toggle set, including isVod, so a request built before the next toggle
     * would send empty ids.
     */
    private void resetFavouriteState() {
        isVod = false;
        vodFavourite = false;
        seriesFavourite = false;
        seriesId = "";
        streamId = "";
        connectionId = "";
        streamType = "";
    }

    private void syncCloudFavourites() {
        // The base URL comes from remote config; favouriteCallback provides the form body and gets
        // the result.
        String baseUrl = remoteConfig.getCloud_recent_fav_url();

        // Create and execute the ServerRequestTask
        new ServerRequestTask(context, 11111,
                baseUrl, null, favouriteCallback).execute();
    }

    /**
     * Sorts the given list in place. The mode is read from the movie or series preference,
     * depending on the type of the first element. Lists that start with any other type, and null
     * or empty lists, are left as they are.
     */
    private void sortItems(List<BaseModel> items) {
        if (items == null || items.isEmpty()) {
            return;
        } else {
            if (items.get(0) instanceof VodModel)
                sortMode = MyApplication.getInstance().getPrefManager().getMovieSortMode();
            else if (items.get(0) instanceof SeriesModel)
                sortMode = MyApplication.getInstance().getPrefManager().getSeriesSortMode();
            else
                return;
        }

        try {
            Collections.sort(items, new Comparator<BaseModel>() {
                @Override
                public int compare(BaseModel item1, BaseModel item2) {
                    // Pairs of different types, and modes other than 1 to 4, compare as 0.
                    // Collections.sort is stable, so such elements keep their relative order.
                    switch (sortMode) {
                        case 1:
                            if (item1 instanceof VodModel && item2 instanceof VodModel) {
                                // Ascending by num; the long difference is narrowed to an int.
                                return (int) (((VodModel) item1).getNum() - ((VodModel) item2).getNum());
                            } else if (item1 instanceof SeriesModel && item2 instanceof SeriesModel) {
                                return (int) (((SeriesModel) item1).getNum() - ((SeriesModel) item2).getNum());
                            }
                            break;
                        case 2:
                            if (item1 instanceof VodModel && item2 instanceof VodModel) {
                                // Newest first: item2's date is compared with item1's. Each raw
                                // value goes through toDisplayDate and is then parsed with the
                                // day-month-year pattern. A parse failure prints the stack trace
                                // and the pair counts as equal.
                                SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss", Locale.getDefault());
                                Date mDate1;
                                try {
                                    mDate1 = mSimpleDateFormat.parse(AppUtils.toDisplayDate(((VodModel) item1).getAdded()));
                                    return mSimpleDateFormat.parse(AppUtils.toDisplayDate(((VodModel) item2).getAdded())).compareTo(mDate1);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            } else if (item1 instanceof SeriesModel && item2 instanceof SeriesModel) {
                                SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss", Locale.getDefault());
                                Date mDate1;
                                try {
                                    mDate1 = mSimpleDateFormat.parse(AppUtils.toDisplayDate(((SeriesModel) item1).getLast_modified()));
                                    return mSimpleDateFormat.parse(AppUtils.toDisplayDate(((SeriesModel) item2).getLast_modified())).compareTo(mDate1);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                            break;
                        case 3:
                            if (item1 instanceof VodModel && item2 instanceof VodModel) {
                                // Case-insensitive A to Z; mode 4 swaps the operands for Z to A.
                                return ((VodModel) item1).getName().compareToIgnoreCase(((VodModel) item2).getName());
                            } else if (item1 instanceof SeriesModel && item2 instanceof SeriesModel) {
                                return ((SeriesModel) item1).getName().compareToIgnoreCase(((SeriesModel) item2).getName());
                            }
                            break;
                        case 4:
                            if (item1 instanceof VodModel && item2 instanceof VodModel) {
                                return ((VodModel) item2).getName().compareToIgnoreCase(((VodModel) item1).getName());
                            } else if (item1 instanceof SeriesModel && item2 instanceof SeriesModel) {
                                return ((SeriesModel) item2).getName().compareToIgnoreCase(((SeriesModel) item1).getName());
                            }
                            break;

                    }
                    return 0;
                }
            });
        } catch (Exception e) {
            // Ignore sort errors
        }
    }

    /**
     * Clears the shared visible list and refills it. Null or empty text sorts allItems in place
     * and restores everything. Otherwise it keeps items whose name or title contains the text,
     * ignoring case, so "star" matches "Lone Star". Matches stay in allItems order, which is
     * sorted if an empty query sorted it earlier.
     */
    public void filter(String text) {
        items.clear();
        if (text == null || text.isEmpty()) {
            sortItems(allItems);
            items.addAll(allItems);
        } else {
            // The query is lowercased once here; the match below lowercases each name as well.
            text = text.toLowerCase();
            String name = null;

            for (BaseModel item : allItems) {
                if (item instanceof VodModel) {
                    name = ((VodModel) item).getName();
                } else if (item instanceof SeriesModel) {
                    name = ((SeriesModel) item).getName();
                } else if (item instanceof SeriesInfoModel.Episodes) {
                    name = ((SeriesInfoModel.Episodes) item).getTitle();
                }

                if (name != null && name.toLowerCase().contains(text.toLowerCase())) {
                    items.add(item);
                }
            }
        }
        // A full refresh rebinds every card, since positions and view types both follow list
        // order.
        notifyDataSetChanged(); // refresh the RecyclerView
    }

    public void setItemWidth(View itemView, int defaultSpanCount, int space) {
        // Before the parent is laid out, this width is 0 and the card size is computed from 0.
        int totalWidth = parentView.getWidth();

        space = AppUtils.dpToPx(space);

        // Dividing by defaultSpanCount + 1 leaves room for one more card than the span count, so 7
        // gives eight card widths.
        int itemWidth = (totalWidth - space) / (defaultSpanCount + 1);
        itemView.getLayoutParams().width = itemWidth;
        // Every card is as tall as the parent's measured height.
        itemView.getLayoutParams().height = parentView.getMeasuredHeight();
    }

    /**
     * Replaces only the visible list. allItems keeps the constructor snapshot, so a later filter
     * call works from the old items.
     */
    public void setItems(List<BaseModel> newItems) {
        this.items = newItems;
        notifyDataSetChanged();
    }

    /**
     * Host callbacks: onItemClick is called on a tap with the bound position, and onItemDeleted
     * after a favourite removal completes.
     */
    public interface OnItemActionListener {
        void onItemDeleted(int position);

        void onItemClick(RecyclerView.ViewHolder holder, BaseModel item, int position);

        void onFavouriteChanged(int position);
    }


    /**
     * Holds the card's views, looked up once when the holder is created. Each new holder also
     * calls PlayerLauncher.initialize with the adapter's context.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView mediaImage;
        private final View frame_vod;
        public final TextView titleText;
        public final TextView categoryText;
        private final ImageView favouriteIcon;
        private final ImageView lockIcon;
        private final FrameLayout watchedFrame;
        public final LinearLayout bottomLayout;
        private final View bottomView;

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public ViewHolder(View v) {
            super(v);

            titleText = v.findViewById(R.id.text_name);
            categoryText = v.findViewById(R.id.text_description);
            bottomLayout = v.findViewById(R.id.linear_bottom);
            mediaImage = v.findViewById(R.id.media_image);
            frame_vod = v.findViewById(R.id.frame_vod);
            favouriteIcon = v.findViewById(R.id.img_favourite);
            lockIcon = v.findViewById(R.id.img_lock);
            watchedFrame = v.findViewById(R.id.flwatched);
            bottomView = v.findViewById(R.id.rl_bottomview);
            PlayerLauncher.initialize(context);
            // Marks the holder non-recyclable, so a card's view is never reused for another item.
            setIsRecyclable(false);
        }
    }
}
