/*
 * Shows movies, series and episodes as poster cards in a RecyclerView list and handles the menus
 * and favourite changes started from those cards. onBindViewHolder fills each card from its model
 * type, loads the poster with Glide, forwards clicks to the listener and enlarges whichever card
 * has focus. A long press reads the external players from the database in the background and then
 * builds a popup whose options depend on the item type; the chosen label is matched back to play,
 * show details, toggle a favourite, cast or remove from recent. A favourite toggle first stores
 * the item's type and ids in adapter fields and then, if remote config allows it, sends a cloud
 * request whose body reads those same fields. The callback for that request clears the fields when
 * it ends.
 */
package app.vod.adapter;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import androidx.recyclerview.widget.ListAdapter;
import androidx.annotation.NonNull;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.ViewPropertyTransition;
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

import core.callback.RequestCallback;
import core.task.BackgroundTask;
import core.task.ServerRequestTask;
import app.database.AppDatabase;
import app.utils.AppConstants;
import app.utils.AppUtils;
import app.utils.CastManager;
import app.prefs.PlayerLauncher;
import app.prefs.ViewScaler;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import org.jetbrains.annotations.NotNull;

/**
 * ListAdapter is built with VodModel's diff callback, but every item is read as a BaseModel and
 * may be a VodModel, a SeriesModel or an episode.
 */
public class VodSeriesListAdapter5 extends ListAdapter<VodModel, VodSeriesListAdapter5.VodItemViewHolder> {
    private final static String TAG = "VodSeriesListAdapter";
    private static final float DEFAULT_SCALE = 1.0f;
    /**
     * A focused card is drawn 16% larger than normal, and the focus listener puts it back to 1.0
     * when focus moves away.
     */
    private static final float FOCUSED_SCALE = 1.16f;
    /**
     * Only one card is enlarged at a time. This reference is shared by every holder, so focusing a
     * new card first shrinks the card that was focused before.
     */
    private View focusedView;
    public LayoutInflater inflater;
    public RequestOptions requestOptions;
    public ViewPropertyTransition.Animator posterTransition;
    /**
     * This is the list given to the constructor. The details screen reads it and removeFromRecent
     * removes from it, while onBindViewHolder reads its data through getItem.
     */
    private List<BaseModel> items;
    private Context context;
    private VodItemListener listener;
    /**
     * At most one long-press menu is kept. showPopupMenu dismisses the old one before it creates a
     * new one.
     */
    private PopupWindow popupWindow;
    private View placeholderView;
    private final int viewTypeVod = 1;
    private final int viewTypeSeries = 2;
    private Drawable posterPlaceholder;

    /**
     * Remote config is read once, when the adapter is built. It decides whether favourites are
     * sent to the cloud and supplies that request's URL and about name.
     */
    private RemoteConfigModel remoteConfig = MyApplication.getInstance().getPrefManager().getRemoteConfig();

    private ConnectionInfoModel connectionInfo;
    /**
     * isVodItemSelected, the two favourite flags and the id and type strings carry the last
     * favourite toggle from the background task to cloudFavCallback's request body. clearState
     * resets them to false and "".
     */
    private boolean isVodItemSelected = false;
    private boolean vodFavourite = false;
    private boolean seriesFavourite = false;
    private String streamType = "";
    private String streamId = "";
    private String seriesId = "";
    private String connectionId = "";
    /**
     * This is the title view of the focused card. It is marked selected while its card has focus
     * and unmarked when focus moves on.
     */
    public TextView selectedTitle = null;

    public VodSeriesListAdapter5(Context context, List<BaseModel> items, VodItemListener listener, ConnectionInfoModel connectionInfo, Drawable posterPlaceholder) {
        super(VodModel.DIFF_CALLBACK);
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
        this.connectionInfo = connectionInfo;
        this.posterPlaceholder = posterPlaceholder;
        // This fade sets a view's alpha to 0 and then animates it back to 1 over 500 ms.
        this.posterTransition = new ViewPropertyTransition.Animator() {
            @Override
            public void animate(View view) {
                view.setAlpha(0.0f);
                ObjectAnimator fadeIn = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f);
                fadeIn.setDuration(500);
                fadeIn.start();
            }
        };
        // Posters are cached on disk in every form and skip the memory cache, so each bind decodes
        // from disk or network. They are decoded in full 32-bit colour and centre-cropped.
        this.requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).format(DecodeFormat.PREFER_ARGB_8888).centerCrop();
        if (posterPlaceholder == null) {
            Log.e(TAG, "onBindViewHolder:poster_image is null ");
            context.getResources().getDrawable(R.drawable.cover_vod);
            return;
        }
        Log.e(TAG, "onBindViewHolder:poster_image is not null ");
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the position itself, so each position has its own type and RecyclerView
        // reuses a holder only for that same position. onCreateViewHolder ignores viewType.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // Stable ids are just positions, so an item's id changes when items above it are added or
        // removed.
        return (long) position;
    }

    @Override
    public void onBindViewHolder(@NonNull final VodItemViewHolder holder, final int position) {
        // getItem is typed as VodModel. The cast to BaseModel lets the branches below tell movies,
        // series and episodes apart.
        final BaseModel item = (BaseModel) getItem(position);
        if (holder instanceof VodItemViewHolder) {
            Log.e(TAG, "onBindViewHolder: called VodItemViewHolder");
            boolean favoutite = false;
            boolean parentalControl = false;
            String title = "";
            String description = "";
            String posterUrl = "";
            // Movies and series fill the same fields: name, category as the description, poster
            // URL, favourite flag and lock flag. Both stretch the poster with FIT_XY.
            if (item instanceof VodModel) {
                Log.e(TAG, "onBindViewHolder: called VodModel");
                VodModel vodModel = (VodModel) item;
                title = vodModel.getName();
                description = vodModel.getCategory_name();
                posterUrl = vodModel.getStream_icon();
                favoutite = vodModel.isFavourite();
                parentalControl = vodModel.isParental_control();
                holder.getPosterImage().setScaleType(ImageView.ScaleType.FIT_XY);
            } else if (item instanceof SeriesModel) {
                Log.e(TAG, "onBindViewHolder: called SeriesModel ");
                SeriesModel ser = (SeriesModel) item;
                title = ser.getName();
                description = ser.getCategory_name();
                posterUrl = ser.getStream_icon();
                favoutite = ser.isFavourite();
                parentalControl = ser.isParental_control();
                holder.getPosterImage().setScaleType(ImageView.ScaleType.FIT_XY);
            } else if (item instanceof SeriesInfoModel.Episodes) {
                Log.e(TAG, "onBindViewHolder: called SeriesModel Episodes");
                SeriesInfoModel.Episodes ep = (SeriesInfoModel.Episodes) item;
                title = ep.getTitle();
                description = "Season " + ep.getSeason();
                posterUrl = ep.getMovie_image();
                holder.getPosterImage().setScaleType(ImageView.ScaleType.CENTER_CROP);
                if (ep.isWatched()) {
                    holder.getWatchedFrame().setVisibility(View.VISIBLE);
                } else {
                    holder.getWatchedFrame().setVisibility(View.GONE);
                }
            } else {
                Log.e(TAG, "onBindViewHolder: called else ");
            }
            holder.titleView.setText(title);
            holder.descriptionView.setText(description);
            // Visibility is set on both branches each time, because a recycled holder may still
            // show the icon from a previous item.
            ImageView img_favourite = holder.getFavouriteIcon();
            if (favoutite) {
                img_favourite.setVisibility(View.VISIBLE);
            } else {
                img_favourite.setVisibility(View.GONE);
            }
            if (parentalControl) {
                holder.getLockIcon().setVisibility(View.VISIBLE);
            } else {
                holder.getLockIcon().setVisibility(View.GONE);
            }
            Log.e(TAG, "onBindViewHolder: hieght---------------" + holder.itemView.getLayoutParams().height);
            Log.e(TAG, "onBindViewHolder: width---------------" + holder.itemView.getLayoutParams().width);
            // A poster is requested only when the URL is non-null and non-empty. Otherwise the
            // image view is left as it was.
            if (posterUrl != null && !posterUrl.isEmpty()) {
                Glide.with(context).load(posterUrl).apply(requestOptions).into(holder.getPosterImage());
            }
            final VodItemViewHolder vodItemViewHolder = holder;
            final BaseModel baseModel = item;
            final int itemPosition = position;
            // A click only forwards the holder, model and bound position to the listener. Nothing
            // happens if no listener was given.
            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    AppUtils.log("click123_", "click123");
                    if (listener != null) {
                        listener.onItemClicked(vodItemViewHolder, baseModel, itemPosition);
                    }
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Returning true consumes the long press, so a click is not also delivered.
                    // The menu appears only after the player list has been loaded in the
                    // background.
                    loadPlayersThenShowMenu(view, holder, item, position);
                    return true;
                }
            });
            holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Every focus change first clears the previous title and card, both on gain
                    // and on loss. Only a gain then enlarges and selects this card.
                    if (selectedTitle != null) {
                        selectedTitle.setSelected(false);
                    }
                    if (focusedView != null) {
                        ViewScaler.setScaleX(focusedView, 1.0F);
                        ViewScaler.setScaleY(focusedView, 1.0F);
                        focusedView.setSelected(false);
                    }
                    if (hasFocus) {
                        selectedTitle = holder.titleView;
                        selectedTitle.setSelected(true);
                        focusedView = holder.itemView;
                        ViewScaler.setScaleX(focusedView, FOCUSED_SCALE);
                        ViewScaler.setScaleY(focusedView, FOCUSED_SCALE);
                        focusedView.setSelected(true);
                    }
                }
            });
        }
    }

    /**
     * Runs a favourite change in two steps. The database write and the model update run in
     * doInBackground. The icon update, the listener call and any cloud request run in
     * onPostExecute. The action is compared ignoring case: "add" sets the favourite, and any other
     * value removes it.
     */
    @SuppressLint("StaticFieldLeak")
    private void toggleFavourite(final String action, final BaseModel model, final VodItemViewHolder holder, final int position) {
        Log.e(TAG, "favouriteTask: action" + action);
        new BackgroundTask<Void, Void>() {

            @Override
            public Void doInBackground(Void... voids) {
                BaseModel baseModel = model;
                if (baseModel instanceof VodModel) {
                    // These adapter fields are what cloudFavCallback later writes into the request
                    // body. They must be set here, before requestCloudRecentFav runs.
                    isVodItemSelected = true;
                    VodModel vod = (VodModel) baseModel;
                    streamId = vod.getStream_id();
                    streamType = "movie";
                    connectionId = String.valueOf(vod.getConnection_id());
                    if (action.equalsIgnoreCase("add")) {
                        vodFavourite = true;
                        AppDatabase.getInstance(context).setMovieFavourite(vod.getConnection_id(), vod.getStream_id(), true);
                        vod.setFavourite(true);
                    } else {
                        vodFavourite = false;
                        AppUtils.log("favo1234_eee", "elseee");
                        AppDatabase.getInstance(context).setMovieFavourite(vod.getConnection_id(), vod.getStream_id(), false);
                        vod.setFavourite(false);
                    }
                } else if (baseModel instanceof SeriesModel) {
                    // For a series, streamId keeps whatever value it had before. Only seriesId and
                    // streamType "series" describe this toggle.
                    isVodItemSelected = false;
                    SeriesModel series = (SeriesModel) baseModel;
                    streamType = "series";
                    seriesId = series.getSeries_id();
                    connectionId = String.valueOf(series.getConnection_id());
                    if (action.equalsIgnoreCase("add")) {
                        seriesFavourite = true;
                        AppDatabase.getInstance(context).setSeriesFavourite(series.getConnection_id(), series.getSeries_id(), true);
                        series.setFavourite(true);
                    } else {
                        seriesFavourite = false;
                        AppDatabase.getInstance(context).setSeriesFavourite(series.getConnection_id(), series.getSeries_id(), false);
                        series.setFavourite(false);
                    }
                }
                return null;
            }

            @Override
            public void onPostExecute(Void unused) {
                super.onPostExecute(unused);
                if (action.equalsIgnoreCase("add")) {
                    // 0 is View.VISIBLE and 8 is View.GONE, so the icon follows the action without
                    // rebinding the card.
                    holder.getFavouriteIcon().setVisibility(0);
                } else {
                    holder.getFavouriteIcon().setVisibility(8);
                }
                if (listener != null) {
                    Log.e(TAG, "onPostExecute: lis not null ");
                    listener.onItemFavouriteChanged(position);
                } else {
                    Log.e(TAG, "onPostExecute: lis  null ");
                }
                RemoteConfigModel remoteConfigModel = VodSeriesListAdapter5.this.remoteConfig;
                // The cloud request is sent only when remote config exists, its cloud flag is the
                // string "true", connection info was given and streamType was set. An episode sets
                // no streamType, so toggling one sends nothing unless an earlier toggle left
                // streamType set.
                if (remoteConfigModel == null || !remoteConfigModel.getCloud_recent_fav().equals("true") || connectionInfo == null || streamType.equals("")) {
                    Log.e(TAG, "favouriteTask: error");
                } else {
                    requestCloudRecentFav();
                }
            }
        }.execute(new Void[0]);
    }

    @SuppressLint("StaticFieldLeak")
    private void loadPlayersThenShowMenu(final View view, final VodItemViewHolder holder, final BaseModel model, final int position) {
        new BackgroundTask<Void, Void>() {
            public List<ExternalPlayerModel> players;

            @Override
            public Void doInBackground(Void... voids) {
                this.players = AppDatabase.getInstance(context).getExternalPlayers();
                return null;
            }

            @Override
            public void onPostExecute(Void unused) {
                super.onPostExecute(unused);
                showPopupMenu(view, this.players, holder, model, position);
            }
        }.execute(new Void[0]);
    }

    private void showPopupMenu(View view, List<ExternalPlayerModel> players, final VodItemViewHolder holder, final BaseModel model, final int position) {
        if (this.popupWindow != null) {
            this.popupWindow.dismiss();
        }
        // "layout_inflater" is the name of the LayoutInflater system service. The popup layout is
        // inflated without a parent because the PopupWindow hosts it.
        View popupView = ((LayoutInflater) this.context.getSystemService("layout_inflater")).inflate(R.layout.layout_popup, null);
        RecyclerView recycler = (RecyclerView) popupView.findViewById(R.id.recycler_popup);
        recycler.setLayoutManager(new LinearLayoutManager(this.context));
        // The popup width comes from a dimension resource. A height of -2 means WRAP_CONTENT, and
        // true makes the window focusable so it can take key input.
        this.popupWindow = new PopupWindow(popupView, (int) this.context.getResources().getDimension(R.dimen.popup_dialog_width), -2, true);
        // Options are plain display strings, and the click handler matches them back by their
        // text, so two options must never share a label. Movies get play, info, a favourite
        // toggle, cast when a cast session exists, and remove-from-recent in the history screen.
        // Series get no play or cast option, and episodes get only play and cast.
        final List<String> options = new ArrayList<>();
        if (model instanceof VodModel) {
            options.add(this.context.getString(R.string.longpressed_popup_play));
            options.add(this.context.getString(R.string.ongpressed_popup_movie_info));
            VodModel vodModel = (VodModel) model;
            if (vodModel.isFavourite()) {
                options.add(this.context.getString(R.string.str_remove_from_favourite));
            } else {
                options.add(this.context.getString(R.string.str_add_to_favourite));
            }
            if (CastManager.castSession != null) {
                options.add(this.context.getString(R.string.longpressed_popup_play_with_cast));
            }
            if ((this.context instanceof UniversalSearchHistoryLiveActivity) && ((UniversalSearchHistoryLiveActivity) this.context).mediaType.equals("universal_history")) {
                options.add(this.context.getString(R.string.longpressed_popup_remove_from_recent));
            }
        } else if (model instanceof SeriesModel) {
            options.add(this.context.getString(R.string.ongpressed_popup_series_info));
            SeriesModel serieModel = (SeriesModel) model;
            if (serieModel.isFavourite()) {
                options.add(this.context.getString(R.string.str_remove_from_favourite));
            } else {
                options.add(this.context.getString(R.string.str_add_to_favourite));
            }
            if ((this.context instanceof UniversalSearchHistoryLiveActivity) && ((UniversalSearchHistoryLiveActivity) this.context).mediaType.equals("universal_history")) {
                options.add(this.context.getString(R.string.longpressed_popup_remove_from_recent));
            }
        } else if (model instanceof SeriesInfoModel.Episodes) {
            options.add(this.context.getString(R.string.longpressed_popup_play));
            if (CastManager.castSession != null) {
                options.add(this.context.getString(R.string.longpressed_popup_play_with_cast));
            }
        }
        // For movies and episodes, each stored player package is added except the one that equals
        // the preferred player. For example, with a preferred "a.b" and stored players "a.b" and
        // "c.d", only "c.d" is listed. A null player list adds none.
        String str = "";
        if ((model instanceof VodModel) || (model instanceof SeriesInfoModel.Episodes)) {
            if (players != null) {
                if (model instanceof VodModel) {
                    str = MyApplication.getInstance().getPrefManager().getMoviePlayer();
                } else if (model instanceof SeriesInfoModel.Episodes) {
                    str = MyApplication.getInstance().getPrefManager().getSeriesPlayer();
                }
                for (int i = 0; i < players.size(); i++) {
                    if (!str.equals(players.get(i).getPlayer_package_name())) {
                        options.add(players.get(i).getPlayer_package_name());
                    }
                }
            }
        }
        // Close is always the last option. It matches no branch below, so choosing it only
        // dismisses the popup.
        options.add(this.context.getString(R.string.popup_close));
        recycler.setAdapter(new ExternalPlayerAdapter(this.context, options, new ExternalPlayerAdapter.OnOptionClickListener() {
            @Override
            public void onOptionClick(ExternalPlayerAdapter.OptionViewHolder optionHolder, int pos) {
                // A series model gets an empty preferred player because only movies and episodes
                // have a player preference.
                String selected = (String) options.get(pos);
                String playerPackage = "";
                if (model instanceof VodModel) {
                    playerPackage = MyApplication.getInstance().getPrefManager().getMoviePlayer();
                } else if (model instanceof SeriesInfoModel.Episodes) {
                    playerPackage = MyApplication.getInstance().getPrefManager().getSeriesPlayer();
                }
                // Play uses the preferred player. Connection info is taken only from a
                // MovieSeriesActivity or UniversalSearchHistoryLiveActivity context, and any other
                // context does nothing.
                if (selected.equals(context.getString(R.string.longpressed_popup_play))) {
                    if (context instanceof MovieSeriesActivity) {
                        PlayerLauncher.play(context, ((MovieSeriesActivity) context).connectionInfoModel, model, playerPackage, null, false);
                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        PlayerLauncher.play(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel, model, playerPackage, null, false);
                    }
                } else if (!selected.equals(context.getString(R.string.dialog_start_recording))) {
                    if (selected.equals(context.getString(R.string.ongpressed_popup_movie_info)) || selected.equals(context.getString(R.string.ongpressed_popup_series_info))) {
                        if (context instanceof MovieSeriesActivity) {
                            // The details screen gets the adapter's items list and the bound
                            // position.
                            new MovieSeriesListFragment().showDetails(context, ((MovieSeriesActivity) context).connectionInfoModel, items, position, playerPackage);
                        } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                            new MovieSeriesListFragment().showDetails(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel, items, position, playerPackage);
                        }
                    } else if (selected.equals(context.getString(R.string.str_remove_from_favourite))) {
                        toggleFavourite("remove", model, holder, position);
                    } else if (selected.equals(context.getString(R.string.str_add_to_favourite))) {
                        toggleFavourite("add", model, holder, position);
                    } else if (selected.equals(AppConstants.DEFAULT_PLAYER) || selected.contains(".")) {
                        if (context instanceof MovieSeriesActivity) {
                            PlayerLauncher.play(context, ((MovieSeriesActivity) context).connectionInfoModel, model, selected, null, false);
                        } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                            PlayerLauncher.play(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel, model, selected, null, false);
                        }
                    } else if (selected.equals(context.getString(R.string.longpressed_popup_play_with_cast))) {
                        if (context instanceof MovieSeriesActivity) {
                            PlayerLauncher.playWithCast(context, ((MovieSeriesActivity) context).connectionInfoModel, model);
                        } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                            PlayerLauncher.playWithCast(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel, model);
                        }
                    } else if (selected.equals(context.getString(R.string.longpressed_popup_remove_from_recent))) {
                        removeFromRecent(model, position);
                    }
                }
                // The popup is dismissed after every choice, including choices that start
                // background work.
                popupWindow.dismiss();
            }
        }));
        if (this.popupWindow != null && view != null) {
            // The popup is anchored to the pressed card, shifted right by half its width and up by
            // half its height.
            this.popupWindow.showAsDropDown(view, view.getWidth() / 2, (-view.getHeight()) / 2);
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void removeFromRecent(final BaseModel model, final int position) {
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                String type = "";
                String id = "";
                long connectionId = 0L;
                BaseModel baseModel = model;
                if (baseModel instanceof VodModel) {
                    connectionId = ((VodModel) baseModel).getConnection_id();
                    id = ((VodModel) model).getStream_id();
                    type = "movie";
                } else if (baseModel instanceof SeriesModel) {
                    connectionId = ((SeriesModel) baseModel).getConnection_id();
                    id = ((SeriesModel) model).getSeries_id();
                    type = "series";
                }
                AppDatabase.getInstance(context).deleteRecent(connectionId, id, type);
                return null;
            }

            @Override
            public void onPostExecute(Void unused) {
                super.onPostExecute(unused);
                // The row is removed by its bound position from the items list, and the whole list
                // is refreshed.
                items.remove(position);
                notifyDataSetChanged();
            }
        }.execute(new Void[0]);
    }

    // Sizes the card so that spanCount cards fit the screen width, keeping a 154:231 ratio.
    public void sizeItemView(View view, int spanCount, int leftPadding) {
        // With a 1920 px screen, a left padding of 50 dp at density 2 (100 px) and 6 columns, each
        // card is (1920 - 100) / 6 = 303 px wide. Its height is 303 * 231 / 154 = 454 px after
        // integer division.
        int width = AppUtils.getScreenWidth(this.context);
        int width2 = (width - AppUtils.dpToPx(leftPadding)) / spanCount;
        view.getLayoutParams().width = width2;
        view.getLayoutParams().height = (width2 * 231) / 154;
    }

    @Override
    @NonNull
    public VodItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The card is inflated against the parent without being attached, so it gets layout params
        // that sizeItemView can change. Every card is sized for the list fragment's columnCount,
        // with a fixed 50 dp padding.
        View view = this.inflater.inflate(R.layout.cardview_vod_item, parent, false);
        sizeItemView(view, MovieSeriesListFragment.columnCount, 50);
        return new VodItemViewHolder(view);
    }

    /**
     * Resets every toggle field to false or "", so the next cloud request does not carry the ids
     * or type of this one.
     */
    private void clearState() {
        this.isVodItemSelected = false;
        this.vodFavourite = false;
        this.seriesFavourite = false;
        this.seriesId = "";
        this.streamId = "";
        this.connectionId = "";
        this.streamType = "";
    }


    //////////////////////////FAVOURITE CLOUD///////////////////////////////
    private RequestCallback cloudFavCallback = new RequestCallback() {
        // onResponse, onStream and onStart do nothing. Only onSuccess and onError act, and both
        // clear the toggle state.
        @Override
        public void onResponse(String msg) {
        }

        @Override
        @SuppressLint("StaticFieldLeak")
        public RequestBody getRequestBody() {
            // The form body reads the toggle fields and the connection fields when the request is
            // built. connectionInfo and remoteConfig are dereferenced without checks, which
            // toggleFavourite's condition covers. stream_id is always prefixed "favorite_".
            // series_id is left empty when seriesId is "". reqtype uses the flag for the selected
            // type, so adding a movie (isVodItemSelected true, vodFavourite true) gives !true =
            // false and sends "add", and removing one sends "del".
            return new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("fbname", remoteConfig.getAbout_name()).addFormDataPart("friendlyname", connectionInfo.getFriendly_name()).addFormDataPart("url", connectionInfo.getDomain_url()).addFormDataPart("user", connectionInfo.getUsername()).addFormDataPart("pass", connectionInfo.getPassword()).addFormDataPart("type", "favorite").addFormDataPart("fav", "true").addFormDataPart("history", "false").addFormDataPart("stream_type", streamType).addFormDataPart("connectionId", connectionId).addFormDataPart("stream_id", "favorite_" + streamId).addFormDataPart("series_id", (seriesId.equals("") ? "" : "favorite_" + seriesId)).addFormDataPart("operation", "").addFormDataPart("id", "").addFormDataPart("reqtype", (isVodItemSelected ? !vodFavourite : !seriesFavourite) ? "del" : "add").build();
        }

        @Override
        public HashMap<String, String> getHeaders() {
            // No extra headers are sent with this request.
            return null;
        }

        @Override
        public void onSuccess() {
            Log.e(TAG, "onSuccess: called");
            clearState();
        }

        @Override
        public void onError(String error, int responseCode) {
            Log.e(TAG, "onError: called");
            clearState();
        }

        @Override
        public void onStream(@NotNull InputStream result) {
        }

        @Override
        public void onStart() {
        }
    };

    private void requestCloudRecentFav() {
        // The URL comes from remote config, and cloudFavCallback builds the body. This must run
        // only after toggleFavourite has filled the toggle fields.
        String URL = remoteConfig.getCloud_recent_fav_url();
        new ServerRequestTask(context, 11111, URL, null, cloudFavCallback).execute();
    }

    /**
     * Hosts receive card clicks, and receive a favourite change after the database write has
     * finished.
     */
    public interface VodItemListener {
        void onItemClicked(RecyclerView.ViewHolder vodItemViewHolder, BaseModel baseModel, int position);

        void onItemFavouriteChanged(int pos);
    }

    /**
     * Looks up each card view once, when the holder is created. Binding reads the private views
     * through their getters.
     */
    public class VodItemViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView descriptionView;
        public final LinearLayout bottomLayout;
        private final ImageView posterImage;
        private final FrameLayout vodFrame;
        private final ImageView favouriteIcon;
        private final ImageView lockIcon;
        private final FrameLayout watchedFrame;

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public VodItemViewHolder(View itemView) {
            super(itemView);
            this.titleView = itemView.findViewById(R.id.text_name);
            this.descriptionView = itemView.findViewById(R.id.text_description);
            this.bottomLayout = itemView.findViewById(R.id.linear_bottom);
            this.posterImage = itemView.findViewById(R.id.media_image);
            this.vodFrame = itemView.findViewById(R.id.frame_vod);
            this.favouriteIcon = itemView.findViewById(R.id.img_favourite);
            this.lockIcon = itemView.findViewById(R.id.img_lock);
            this.watchedFrame = itemView.findViewById(R.id.flwatched);
            // PlayerLauncher is initialised with the adapter's context each time a holder is
            // created, before any menu option can call play.
            PlayerLauncher.initialize(VodSeriesListAdapter5.this.context);
        }

        public ImageView getPosterImage() {
            return this.posterImage;
        }

        public FrameLayout getWatchedFrame() {
            return this.watchedFrame;
        }

        public ImageView getFavouriteIcon() {
            return this.favouriteIcon;
        }

        public ImageView getLockIcon() {
            return this.lockIcon;
        }
    }
}
