/*
 * Binds VOD movies, series and series episodes into poster cards for a RecyclerView, with focus
 * scaling for remote-control navigation, search filtering and a saved sort order. A tap goes to
 * the host's ItemActionListener. A long press first loads the external players from AppDatabase on
 * a background task, then builds a popup whose option strings are dispatched back by text: play,
 * info, favourite toggle, cast, remove from recent, or a named player. Favourite toggles write the
 * database on a worker thread and store the item's ids in adapter fields. If the remote config
 * enables cloud sync, syncCloudRecent then posts those fields and clears them when the request
 * ends.
 */
package app.vod.adapter;

import org.greenrobot.eventbus.EventBus;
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
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.gogo.premium.R;
import com.purpleplayer.iptv.android.MyApplication;
import com.purpleplayer.iptv.android.activities.DashBoardActivity;
import com.purpleplayer.iptv.android.activities.MovieSeriesActivity;
import com.purpleplayer.iptv.android.activities.UniversalSearchHistoryLiveActivity;
import com.purpleplayer.iptv.android.fragments.DashboardFifteenFragment;
import com.purpleplayer.iptv.android.fragments.DashboardFourteenFragment;
import com.purpleplayer.iptv.android.fragments.MovieSeriesDetailFragment;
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
import app.events.FavouriteChangedEvent;
import app.prefs.CustomDialogs;
import app.prefs.DialogCallbacks;
import app.prefs.PlayerLauncher;
import app.prefs.ViewScaler;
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
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import org.jetbrains.annotations.NotNull;

/**
 * Rows are never recycled (each holder calls setIsRecyclable(false) and each position is its own
 * view type), so every position gets a freshly inflated and sized card.
 */
public class VodSeriesListAdapter4 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "VodSeriesListAdapter";

    /**
     * Callbacks to the host screen: onItemClick fires on a plain tap of a card, and removeItem
     * fires after a favourite is removed, with the adapter position the card had when it was
     * bound.
     */
    public interface ItemActionListener {

        void onItemClick(RecyclerView.ViewHolder holder, BaseModel item, int position);
        void removeItem(int position);

         void onItemChanged(int position);
    }

    /**
     * The focused card is scaled to 116% in both axes and the previous one goes back to 100%, so
     * only one card looks enlarged at a time.
     */
    private static final float FOCUS_SCALE = 1.16f;
    private static final float NORMAL_SCALE = 1.0f;

    public LayoutInflater inflater;
    private Context context;
    /**
     * The list shown on screen; filter and removeFromRecent change it in place, so the caller's
     * list passed to the constructor changes too.
     */
    private List<BaseModel> items;
    /**
     * Snapshot taken once in the constructor; filter always rebuilds the visible list from it, and
     * updateItems does not refresh it.
     */
    private List<BaseModel> allItems;
    private Drawable placeholderDrawable;
    public boolean useGrid;
    public View recyclerView;
    private final int gridSpanOne = 1;
    private final int gridSpanTwo = 2;
    public TextView selectedTitle;
    /**
     * Card that currently holds focus, kept so the next focus change can shrink it back before
     * enlarging the new one.
     */
    private View focusedView;
    private ItemActionListener itemListener;
    private boolean firstBind = true;
    /**
     * Only one long-press popup is kept; building a new one dismisses the previous one first.
     */
    private PopupWindow popupWindow;
    private View placeholderView;
    /**
     * Sort order code read by sortItems: 1 by number, 2 newest first by date, 3 name A to Z, 4
     * name Z to A; it is overwritten from the saved movie or series preference before each sort.
     */
    public int sortMode=2;

    private RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();
    private ConnectionInfoModel connectionInfo;
    private String categoryName = "";

    /**
     * vodMode, the favourite flags and the id strings below are written by toggleFavourite on a
     * worker thread, read by syncCloudRecent when it builds its form body, and cleared by
     * resetFlagsFor when the request finishes.
     */
    private boolean vodMode = false;
    private boolean vodFavourite = false;
    private boolean seriesFavourite = false;
    private String streamType = "";
    private String streamId = "";
    private String seriesId = "";
    private String connectionId = "";


    public VodSeriesListAdapter4(Context context, List<BaseModel> items,
                                 ItemActionListener itemListener,
                                 ConnectionInfoModel connectionInfo,
                                 Drawable drawable,
                                 boolean useGrid,
                                 String categoryName,
                                 View recyclerView) {
        this.context = context;
        this.items = items;
        // Copied so that clearing items in filter does not also empty the source that filter
        // copies back from.
        this.allItems = new ArrayList<>(items);
        this.itemListener = itemListener;
        this.inflater = LayoutInflater.from(context);
        this.connectionInfo = connectionInfo;
        this.placeholderDrawable = drawable;
        this.useGrid = useGrid;
        this.categoryName = categoryName;
        this.recyclerView = recyclerView;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Row ids are plain positions, so an id does not follow an item when the list is filtered
        // or an entry is removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so a holder is never shared
        // between two positions.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The item is read at bind time, and the click, long-press and focus listeners below
        // capture this item and position, not a lookup done when the event fires.
        final BaseModel item = items.get(position);
        if (holder instanceof VodViewHolder) {
            final VodViewHolder vodHolder = (VodViewHolder) holder;

            String name = "", description = "", iconUrl = "";
            boolean isFavourite = false;
            boolean isLocked = false;
            // Episodes and seasons take the second image branch below, which shows the series
            // poster rather than a per-item icon.
            boolean isEpisode = item instanceof SeriesInfoModel.Episodes;
            Drawable selectedDrawable = null;
            ImageView target = (ImageView) vodHolder.mediaImage;
            ImageView coverTarget = null;

            // Movies and series hide the bottom strip; episodes show it along with a watched badge
            // when the episode is marked watched.
            if (item instanceof VodModel) {
                vodHolder.bottomView.setVisibility(View.GONE);
                name = ((VodModel) item).getName();
                description = ((VodModel) item).getCategory_name();
                iconUrl = ((VodModel) item).getStream_icon();
                isFavourite = ((VodModel) item).isFavourite();
                isLocked = ((VodModel) item).isParental_control();
            } else if (item instanceof SeriesModel) {
                vodHolder.bottomView.setVisibility(View.GONE);
                name = ((SeriesModel) item).getName();
                description = ((SeriesModel) item).getCategory_name();
                iconUrl = ((SeriesModel) item).getStream_icon();
                isFavourite = ((SeriesModel) item).isFavourite();
                isLocked = ((SeriesModel) item).isParental_control();
                // Series posters are stretched to fill the card, while episode stills are
                // center-cropped below.
                target.setScaleType(ImageView.ScaleType.FIT_XY);
            } else if (item instanceof SeriesInfoModel.Episodes) {
                vodHolder.bottomView.setVisibility(View.VISIBLE);
                name = ((SeriesInfoModel.Episodes) item).getTitle();
                description = "Season " + ((SeriesInfoModel.Episodes) item).getSeason();
                iconUrl = ((SeriesInfoModel.Episodes) item).getMovie_image();
                target.setScaleType(ImageView.ScaleType.CENTER_CROP);
                vodHolder.watchedLayout.setVisibility(((SeriesInfoModel.Episodes) item).isWatched() ? View.VISIBLE : View.GONE);
            }

            vodHolder.nameText.setText(name);
            vodHolder.descriptionText.setText(description);
            vodHolder.favouriteIcon.setVisibility(isFavourite ? View.VISIBLE : View.GONE);
            vodHolder.lockIcon.setVisibility(isLocked ? View.VISIBLE : View.GONE);

            // Clears the image this ImageView held before the new request, so a slow Glide load
            // never shows a stale picture.
            target.setImageDrawable(null);

            if (!isEpisode && !(item instanceof SeriesInfoModel.Seasons)) {
                // An empty URL gets the local cover drawable set directly. A null URL still goes
                // through Glide with the same cover resource, so it gets the rounded corners.
                if (iconUrl != null && iconUrl.isEmpty()) {
                    coverTarget = target;
                    // ContextCompat on API 21 and above, ResourcesCompat with a null theme below
                    // it; both load the same cover_vod drawable.
                    selectedDrawable = (Build.VERSION.SDK_INT >= 21)
                            ? ContextCompat.getDrawable(context, R.drawable.cover_vod)
                            : ResourcesCompat.getDrawable(context.getResources(), R.drawable.cover_vod, null);
                    target.setImageDrawable(selectedDrawable);
                } else {
                    // Rounded corners use a radius of 20 and a margin of 0 on all four corners.
                    // The cover drawable is both the placeholder and the error image, so a failed
                    // URL ends on the same picture as a missing one.
                    RequestBuilder<Drawable> request = (iconUrl == null
                            ? Glide.with(context).load(R.drawable.cover_vod)
                            : Glide.with(context).load(iconUrl))
                            .transform(new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.ALL))
                            .error(R.drawable.cover_vod)
                            .placeholder(R.drawable.cover_vod);
                    request.into(target);
                }
            } else {
                // Episodes and seasons use the episode's own image URL only to check whether it is
                // empty; any non-empty value is replaced by the poster of the series currently
                // open in MovieSeriesDetailFragment.
                if (iconUrl != null && iconUrl.isEmpty()) {
                    coverTarget = target;
                    selectedDrawable = (Build.VERSION.SDK_INT >= 21)
                            ? ContextCompat.getDrawable(context, R.drawable.cover_vod)
                            : ResourcesCompat.getDrawable(context.getResources(), R.drawable.cover_vod, null);
                    target.setImageDrawable(selectedDrawable);
                } else {
                    // posterUrl is a static field on MovieSeriesDetailFragment, so its value is
                    // whatever that fragment last stored; a null or empty value falls back to the
                    // local cover through Glide.
                    String posterUrl = MovieSeriesDetailFragment.posterUrl;
                    RequestBuilder<Drawable> request = (posterUrl != null && !posterUrl.isEmpty())
                            ? Glide.with(context).load(MovieSeriesDetailFragment.posterUrl)
                            .transform(new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.ALL))
                            .error(R.drawable.cover_vod)
                            .placeholder(R.drawable.cover_vod)
                            : Glide.with(context).load(R.drawable.cover_vod)
                            .transform(new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.ALL))
                            .error(R.drawable.cover_vod)
                            .placeholder(R.drawable.cover_vod);
                    request.into(target);
                    // Episode and season posters are drawn at 80% opacity so the title and bottom
                    // strip stay readable over them.
                    target.setAlpha(0.8f);
                }
            }

            vodHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppUtils.log("click123_","click123");
                    if (itemListener!=null){
                        // Passes the bound holder, item and position unchanged so the host can
                        // open or play the item itself.
                        itemListener.onItemClick(holder, item, position);
                    }
                }
            });

            vodHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Returning true consumes the long press, so the plain click listener does not
                    // also fire; the popup appears only after the background player lookup
                    // completes.
                    loadPlayersAndShowPopup(view, vodHolder, item, position);
                    return true;
                }
            });

            vodHolder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    // Clears the marquee selection on the previous title first; if focus is moving
                    // to another card, that card's title is selected again below.
                    if (selectedTitle != null) selectedTitle.setSelected(false);

                    // Shrinks whichever card was enlarged before, even when this event is a focus
                    // loss, so no card stays enlarged after focus leaves.
                    if (focusedView != null) {
                        ViewScaler.setScaleX(focusedView, NORMAL_SCALE);
                        ViewScaler.setScaleY(focusedView, NORMAL_SCALE);
                        focusedView.setSelected(false);
                    }

                    if (hasFocus) {
                        // Stores this holder's title and card in adapter fields, which the next
                        // focus event on any card reads back.
                        selectedTitle = ((VodViewHolder) holder).nameText;
                        selectedTitle.setSelected(true);

                        focusedView = vodHolder.itemView;
                        ViewScaler.setScaleX(focusedView, FOCUS_SCALE);
                        ViewScaler.setScaleY(focusedView, FOCUS_SCALE);
                        focusedView.setSelected(true);
                    }
                }
            });

            // Re-apply the local cover when the item had an empty icon URL
            if (coverTarget != null && !isEpisode && !(item instanceof SeriesInfoModel.Seasons)) {
                coverTarget.setImageDrawable(selectedDrawable);
            }

            if (firstBind && position == 0) {
                firstBind = false;
            }
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each card is inflated per view type; because the view type equals the position, this
        // runs once for each row shown.
        View itemView = inflater.inflate(R.layout.cardview_dashboard_vod_item, parent, false);
        // Tablets use the span count from MovieSeriesListFragment; other devices size cards as if
        // 5 columns were used.
        int span = PlayerLauncher.isTablet(MyApplication.getContext())
                ? MovieSeriesListFragment.TABLET_SPAN_COUNT
                : 5;
        // Sizes the card from the recycler's current width before the holder is built, so the size
        // is fixed at creation time.
        resizeItem(itemView, span, 10); // margin in dp
        return new VodViewHolder(itemView);
    }


    @SuppressLint("StaticFieldLeak")
    private void loadPlayersAndShowPopup(View anchor, VodViewHolder holder, BaseModel item, int position) {
        new BackgroundTask<Void, Void>() {
            private List<ExternalPlayerModel> players;

            @Override
            public Void doInBackground(Void... voids) {
                players = AppDatabase.getInstance(context).getExternalPlayers();
                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);
                // The anchor, holder, item and position captured at long-press time are forwarded
                // unchanged, so a list change during the query does not change which item the menu
                // acts on.
                buildPopupMenu(anchor, players, holder, item, position);
            }
        }.execute();
    }

    private void buildPopupMenu(View anchor, List<ExternalPlayerModel> players, VodViewHolder holder, BaseModel item, int position) {
        // Dismisses any popup already open before the new one replaces the field.
        if (popupWindow != null) popupWindow.dismiss();

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.layout_popup, null);

        RecyclerView recyclerView = popupView.findViewById(R.id.recycler_popup);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        int width = (int) context.getResources().getDimension(R.dimen.popup_dialog_width);
        // The last argument makes the popup focusable, so D-pad keys move through its options, not
        // the grid behind it.
        popupWindow = new PopupWindow(popupView, width, WindowManager.LayoutParams.WRAP_CONTENT, true);

        List<String> options = new ArrayList<>();
        boolean isVod = item instanceof VodModel;
        boolean isSeriesEpisode = item instanceof SeriesInfoModel.Episodes;

        // Movies get play, movie info, a favourite toggle that reads from the current flag, cast
        // when a cast session exists, and remove-from-recent only in the universal history screen.
        // Series get info and the favourite toggle. Episodes get play and cast.
        if (isVod) {
            options.add(context.getString(R.string.longpressed_popup_play));
            options.add(context.getString(R.string.ongpressed_popup_movie_info));
            options.add(((VodModel) item).isFavourite() ? context.getString(R.string.str_remove_from_favourite) : context.getString(R.string.str_add_to_favourite));
            if (CastManager.castSession != null) options.add(context.getString(R.string.longpressed_popup_play_with_cast));
            if (context instanceof UniversalSearchHistoryLiveActivity && ((UniversalSearchHistoryLiveActivity) context).mediaType.equals("universal_history")) {
                options.add(context.getString(R.string.longpressed_popup_remove_from_recent));
            }
        } else if (item instanceof SeriesModel) {
            options.add(context.getString(R.string.ongpressed_popup_series_info));
            options.add(((SeriesModel) item).isFavourite() ? context.getString(R.string.str_remove_from_favourite) : context.getString(R.string.str_add_to_favourite));
            if (context instanceof UniversalSearchHistoryLiveActivity && ((UniversalSearchHistoryLiveActivity) context).mediaType.equals("universal_history")) {
                options.add(context.getString(R.string.longpressed_popup_remove_from_recent));
            }

        } else if (isSeriesEpisode) {
            options.add(context.getString(R.string.longpressed_popup_play));
            if (CastManager.castSession != null) options.add(context.getString(R.string.longpressed_popup_play_with_cast));
        }

        // Appends the installed external players for movies and episodes, skipping the one already
        // saved as the default for that media type. A null list from the database adds none.
        if ((isVod || isSeriesEpisode) && players != null) {

            String currentSelectedPlayer = "";
            if (isVod) {
                currentSelectedPlayer = MyApplication.getInstance().getPrefManager().getMoviePlayer();
            } else if (isSeriesEpisode) {
                currentSelectedPlayer = MyApplication.getInstance().getPrefManager().getSeriesPlayer();
            }
            for (int i = 0; i < players.size(); i++) {
                // The saved player is compared by package name; for example, if the saved movie
                // player equals a stored player's package name, that player is left out and every
                // other stored player is listed.
                if (!currentSelectedPlayer.equals(players.get(i).getPlayer_package_name())) {
                    options.add(players.get(i).getPlayer_package_name());
                }
            }
        }

        // Close is always the last option, so even an item type that matches no branch above gets
        // a one-entry menu.
        options.add(context.getString(R.string.popup_close));

        recyclerView.setAdapter(new ExternalPlayerAdapter(context, options, new ExternalPlayerAdapter.OnOptionClickListener() {
            @Override
            public void onOptionClick(ExternalPlayerAdapter.OptionViewHolder optionHolder, int pos) {
                // Options are matched by their display text, so each comparison below must use the
                // same string resource that built the list above.
                String selectedOption = options.get(pos);

                // The default player preference for the media type is used by Play and Info.
                // Series and other types pass an empty package name.
                final String selectedPlayerPackageName;
                if (item instanceof VodModel) {
                    selectedPlayerPackageName = MyApplication.getInstance().getPrefManager().getMoviePlayer();
                } else if (item instanceof SeriesInfoModel.Episodes) {
                    selectedPlayerPackageName = MyApplication.getInstance().getPrefManager().getSeriesPlayer();
                } else {
                    selectedPlayerPackageName = "";
                }

                if (selectedOption.equals(context.getString(R.string.longpressed_popup_play))) {
                    // Movie screen: the PIN dialog appears only when the item is locked and a
                    // parental passcode is active in the activity's settings. Dashboard and search
                    // screens below ask for the PIN whenever the item is locked.
                    if (context instanceof MovieSeriesActivity) {
                        // Only movies and series carry a parental flag; episodes count as unlocked
                        // here, so their Play goes straight to the player.
                        boolean isParentalControl=false;
                        if (item instanceof VodModel) {
                            isParentalControl = ((VodModel) item).isParental_control();
                        } else if (item instanceof SeriesModel) {
                            isParentalControl = ((SeriesModel) item).isParental_control();
                        }
                        boolean isPasscodeSet= AppUtils.isParentalLockActive(((MovieSeriesActivity) context).parentalLockSetting);
                        if (isParentalControl && isPasscodeSet){
                            CustomDialogs.showParentalControlDialog(context, new DialogCallbacks.ConfirmCallback() {
                                @Override
                                public void onConfirm(Dialog dialog) {
                                    // Playback starts only on confirm; cancel leaves the popup
                                    // closed and plays nothing.
                                    PlayerLauncher.play(context, ((MovieSeriesActivity) context).connectionInfoModel, item, selectedPlayerPackageName, null, false);
                                }

                                @Override
                                public void onCancel(Dialog dialog) {
                                }
                            });
                        }else {
                            PlayerLauncher.play(context, ((MovieSeriesActivity) context).connectionInfoModel, item, selectedPlayerPackageName, null, false);
                        }

                    } else if (context instanceof DashBoardActivity) {
                        boolean isParentalControl=false;
                        if (item instanceof VodModel) {
                            isParentalControl = ((VodModel) item).isParental_control();
                        } else if (item instanceof SeriesModel) {
                            isParentalControl = ((SeriesModel) item).isParental_control();
                        }
                        if (!isParentalControl){
                            PlayerLauncher.play(context, ((DashBoardActivity) context).connectionInfoModel, item, selectedPlayerPackageName, null, false);
                        }else {
                            CustomDialogs.showParentalControlDialog(context, new DialogCallbacks.ConfirmCallback() {
                                @Override
                                public void onConfirm(Dialog dialog) {
                                    PlayerLauncher.play(context, ((DashBoardActivity) context).connectionInfoModel, item, selectedPlayerPackageName, null, false);
                                }

                                @Override
                                public void onCancel(Dialog dialog) {
                                }
                            });
                        }
                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        boolean isParentalControl=false;
                        if (item instanceof VodModel) {
                            isParentalControl = ((VodModel) item).isParental_control();
                        } else if (item instanceof SeriesModel) {
                            isParentalControl = ((SeriesModel) item).isParental_control();
                        }
                        if (!isParentalControl) {
                            PlayerLauncher.play(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel, item, selectedPlayerPackageName, null, false);
                        }
                        else {
                            CustomDialogs.showParentalControlDialog(context, new DialogCallbacks.ConfirmCallback() {
                                @Override
                                public void onConfirm(Dialog dialog) {
                                    PlayerLauncher.play(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel, item, selectedPlayerPackageName, null, false);
                                }

                                @Override
                                public void onCancel(Dialog dialog) {
                                }
                            });
                        }

                    }
                } else if (selectedOption.equals(context.getString(R.string.dialog_start_recording))) {
                } else if (selectedOption.equals(context.getString(R.string.ongpressed_popup_movie_info)) || selectedOption.equals(context.getString(R.string.ongpressed_popup_series_info))) {
                    // Info opens details through a new fragment instance's showDetails, passing
                    // the whole visible list and the tapped position so the details screen can
                    // move between items.
                    if (context instanceof MovieSeriesActivity) {
                        MovieSeriesListFragment fragment = new MovieSeriesListFragment();
                        fragment.showDetails(context, ((MovieSeriesActivity) context).connectionInfoModel, items, position, selectedPlayerPackageName);
                    } else if (context instanceof DashBoardActivity) {
                        // On the dashboard the fragment class is chosen by the dashboard's current
                        // fragment; if it is neither of the two checked classes, Info does
                        // nothing.
                        if (((DashBoardActivity) context).currentFragment instanceof DashboardFifteenFragment) {
                            DashboardFifteenFragment fragment = new DashboardFifteenFragment();
                            fragment.showDetails(context, ((DashBoardActivity) context).connectionInfoModel, items, position, selectedPlayerPackageName);

                        } else if (((DashBoardActivity) context).currentFragment instanceof DashboardFourteenFragment) {
                            DashboardFourteenFragment fragment = new DashboardFourteenFragment();
                            fragment.showDetails(context, ((DashBoardActivity) context).connectionInfoModel, items, position, selectedPlayerPackageName);
                        }
                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        MovieSeriesListFragment fragment = new MovieSeriesListFragment();
                        fragment.showDetails(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel, items, position, selectedPlayerPackageName);
                    }
                } else if (selectedOption.equals(context.getString(R.string.str_remove_from_favourite))) {
                    // Both favourite options go to toggleFavourite with a fixed action word, which
                    // decides both the database value and whether the host is asked to remove the
                    // row.
                    toggleFavourite("remove", item, holder, position);
                } else if (selectedOption.equals(context.getString(R.string.str_add_to_favourite))) {
                    toggleFavourite("add", item, holder, position);
                } else if (selectedOption.equals(AppConstants.DEFAULT_PLAYER) || selectedOption.contains(".")) {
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
                    removeFromRecent(item, position);
                }
                // Every option, including Close and options that match no branch, dismisses the
                // popup after its action has been started.
                popupWindow.dismiss();
            }
        }));

        if (popupWindow != null && anchor != null) {
            // Opens the popup offset right by half the anchor's width and up by half its height;
            // for a 300 by 450 px card it starts 150 px right and 225 px up from the card's
            // bottom-left corner, near the card's centre.
            popupWindow.showAsDropDown(anchor, (anchor.getWidth() / 2), (-anchor.getHeight() / 2));
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void removeFromRecent(BaseModel item, int position) {
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                long connectionId = 0;
                String streamId = "";
                String type = "";
                // Movies use their stream id and type movie, series use their series id and type
                // series. Any other item deletes with connection 0, an empty id and an empty type.
                if (item instanceof VodModel) {
                    connectionId = ((VodModel) item).getConnection_id();
                    streamId = ((VodModel) item).getStream_id();
                    type = "movie";
                } else if (item instanceof SeriesModel) {
                    connectionId = ((SeriesModel) item).getConnection_id();
                    streamId = ((SeriesModel) item).getSeries_id();
                    type = "series";
                }
                AppDatabase.getInstance(context).deleteRecent(connectionId, streamId, type);
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // Removes by the position captured at bind time, then redraws the whole list,
                // since the view types are positions that have all shifted.
                items.remove(position);
                VodSeriesListAdapter4.this.notifyDataSetChanged();
                // When the last recent item is gone in universal history mode, the screen restarts
                // itself with the same connection and media type extras and finishes the old
                // instance.
                if (items.isEmpty() && context instanceof UniversalSearchHistoryLiveActivity && ((UniversalSearchHistoryLiveActivity) context).mediaType.equalsIgnoreCase("universal_history")) {

                    Intent starter = new Intent(context, UniversalSearchHistoryLiveActivity.class);
                    starter.putExtra("connectionInfoModel", connectionInfo);
                    starter.putExtra("media_type", "universal_history");
                    context.startActivity(starter);
                    ((UniversalSearchHistoryLiveActivity) context).finish();
                }
            }
        }.execute();
    }

    @SuppressLint("StaticFieldLeak")
    private void toggleFavourite(final String action, final BaseModel item, final VodViewHolder holder, final int position) {
        Log.e(TAG, "favouriteTask: action" + action);
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                if (item instanceof VodModel) {
                    // Records the item's type, ids and new favourite state in adapter fields,
                    // which syncCloudRecent reads when it builds the request body.
                    vodMode = true;
                    streamId = ((VodModel) item).getStream_id();
                    streamType = "movie";
                    connectionId = String.valueOf(((VodModel) item).getConnection_id());
                    if (action.equalsIgnoreCase("add")) {
                        vodFavourite = true;
                        AppDatabase.getInstance(context).setMovieFavourite(((VodModel) item).getConnection_id(), ((VodModel) item).getStream_id(), true);
                        ((VodModel) item).setFavourite(true);
                    } else {
                        vodFavourite = false;
                        AppUtils.log("favo1234_eee","elseee");
                        AppDatabase.getInstance(context).setMovieFavourite(((VodModel) item).getConnection_id(), ((VodModel) item).getStream_id(), false);
                        ((VodModel) item).setFavourite(false);
                    }
                } else if (item instanceof SeriesModel) {
                    // For series the stream id field is not written, so the cloud request keeps
                    // whatever stream id is still stored from earlier.
                    vodMode = false;
                    streamType = "series";
                    seriesId = ((SeriesModel) item).getSeries_id();
                    connectionId = String.valueOf(((SeriesModel) item).getConnection_id());
                    if (action.equalsIgnoreCase("add")) {
                        seriesFavourite = true;
                        AppDatabase.getInstance(context).setSeriesFavourite(((SeriesModel) item).getConnection_id(), ((SeriesModel) item).getSeries_id(), true);
                        ((SeriesModel) item).setFavourite(true);
                    } else {
                        seriesFavourite = false;
                        AppDatabase.getInstance(context).setSeriesFavourite(((SeriesModel) item).getConnection_id(), ((SeriesModel) item).getSeries_id(), false);
                        ((SeriesModel) item).setFavourite(false);
                    }
                }

                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // The heart icon follows the action right away, without waiting for a rebind.
                if (action.equalsIgnoreCase("add")) {
                    holder.favouriteIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.favouriteIcon.setVisibility(View.GONE);
                }
                // Only removals ask the host to drop the row, using the bind-time position, which
                // lets favourites lists remove the card while other lists can ignore the call.
                if (itemListener!=null && !action.equalsIgnoreCase("add")){
                    Log.e(TAG, "onPostExecute: lis not null " );
                    itemListener.removeItem(position);
                }else {
                    Log.e(TAG, "onPostExecute: lis  null " );

                }
                // Broadcasts on the default EventBus so other screens can refresh their favourite
                // state after both the database write and the listener call.
                EventBus.getDefault().post(new FavouriteChangedEvent());
                // Cloud sync runs only when the remote config flag is exactly the string "true", a
                // connection is known and a stream type was recorded; a toggle on an episode
                // leaves the type empty and is not synced.
                if (remoteConfig != null && remoteConfig.getCloud_recent_fav() != null &&
                        remoteConfig.getCloud_recent_fav().equals("true") && connectionInfo != null && !streamType.equals("")) {
                    syncCloudRecent();
                } else {
                    Log.e(TAG, "favouriteTask: error");
                }
            }
        }.execute();
    }

    /**
     * Restores the shared sync fields to their start values so a later toggle does not send ids or
     * flags left over from this one.
     */
    private void resetFlagsFor() {
        vodMode = false;
        vodFavourite = false;
        seriesFavourite = false;
        seriesId = "";
        streamId = "";
        connectionId = "";
        streamType = "";
    }

    /**
     * Posts the recorded favourite change to the cloud URL from the remote config as a multipart
     * form, and only resets the shared fields when the request reports success or failure.
     */
    private void syncCloudRecent() {
        String url = remoteConfig.getCloud_recent_fav_url();
        RequestCallback requestCallback = new RequestCallback() {
            @Override
            public void onStart() {
                // do nothing
            }

            @Override
            public void onStream(@NotNull InputStream stream) {
                // do nothing
            }

            @Override
            public HashMap<String, String> getHeaders() {
                // A null map means the request is sent with no extra headers from this callback.
                return null;
            }

            @Override
            public void onResponse(String response) {
                // do nothing
            }

            @Override
            public void onError(String error, int statusCode) {
                Log.e(TAG, "onError: called");
                resetFlagsFor();
            }

            @Override
            @SuppressLint("StaticFieldLeak")
            public RequestBody getRequestBody() {
                // The body is built from the adapter fields when the request asks for it, so it
                // reflects the values toggleFavourite stored just before.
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
                        .addFormDataPart("reqtype", vodMode ? (vodFavourite ? "add" : "del") : (seriesFavourite ? "add" : "del"))
                        .build();
            }

            @Override
            public void onSuccess() {
                Log.e(TAG, "onSuccess: called");
                resetFlagsFor();
            }
        };

        // The URL is given both in this call and by the remote config; no query parameters or
        // extra handler are passed, and the callback above receives the result.
        new ServerRequestTask(context, 11111, url, null, requestCallback).execute();
    }

    /**
     * Holds the card's views. It is an inner class because it reads the adapter's context to
     * initialise PlayerLauncher.
     */
    public class VodViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final TextView descriptionText;
        public final LinearLayout bottomLayout;
        private final ImageView mediaImage;
        private final ImageView favouriteIcon;
        private final ImageView lockIcon;
        private final FrameLayout watchedLayout;
        private final View bottomView;
        private final View frameView;

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public VodViewHolder(View v) {
            super(v);

            nameText = v.findViewById(R.id.text_name);
            descriptionText = v.findViewById(R.id.text_description);
            bottomLayout = v.findViewById(R.id.linear_bottom);
            mediaImage = v.findViewById(R.id.media_image);
            frameView=v.findViewById(R.id.frame_vod);
            favouriteIcon = v.findViewById(R.id.img_favourite);
            lockIcon = v.findViewById(R.id.img_lock);
            watchedLayout = v.findViewById(R.id.flwatched);
            bottomView = v.findViewById(R.id.rl_bottomview);
            // PlayerLauncher is initialised with the adapter's context each time a holder is
            // built; with one view type per position, that is once per row.
            PlayerLauncher.initialize(context);
            // Recycling is turned off for every holder, which together with position-based view
            // types keeps each card bound to a single row.
            setIsRecyclable(false);

        }
    }

    /**
     * Width is the recycler width minus the margin converted to pixels, divided by one more than
     * the span count, and height keeps a 154:231 ratio. For example, with a 1920 px recycler, a 20
     * px margin and span 5, width is 1900 / 6 = 316 and height is 316 * 231 / 154 = 474.
     */
    public void resizeItem(View view, int spanCount, int margin) {
        // Reads the width of the view passed in at construction, which is not necessarily the
        // recycler the cards are attached to.
        int recyclerViewWidth = recyclerView.getWidth();
        int cardWidth = (recyclerViewWidth - AppUtils.dpToPx(margin)) / (spanCount + 1);
        int cardHeight = cardWidth * 231 / 154;

        // Changes the existing layout params in place, so the inflated view must already have
        // params from its parent, as inflate with a parent gives it.
        view.getLayoutParams().width = cardWidth;
        view.getLayoutParams().height = cardHeight;
    }

    /**
     * Rebuilds the visible list from the snapshot. An empty or null query restores every item in
     * saved sort order, and any other query keeps items whose name or episode title contains it,
     * ignoring case.
     */
    public void filter(String query) {
        items.clear();

        if (query == null || query.isEmpty()) {
            // Sorting happens on the snapshot itself, so the saved order then also applies to
            // later filtered results.
            sortItems(allItems);
            items.addAll(allItems);
        } else {
            // Lowercases the query once so the per-item check below only has to lowercase each
            // name.
            query = query.toLowerCase();
            String name = null;
            for (BaseModel item : allItems) {
                if (item instanceof VodModel) {
                    name = ((VodModel) item).getName();
                } else if (item instanceof SeriesModel) {
                    name = ((SeriesModel) item).getName();
                } else if (item instanceof SeriesInfoModel.Episodes) {
                    name = ((SeriesInfoModel.Episodes) item).getTitle();
                }
                // Check if the name contains the query
                if (name != null && name.toLowerCase().contains(query.toLowerCase())) {
                    items.add(item);
                }
            }
        }

        // Redraws the whole list because the filter can add, drop and reorder rows in one pass.
        notifyDataSetChanged();
    }

    /**
     * Swaps in a new list object, so later filter and remove calls change this new list, while
     * filter still copies from the snapshot taken in the constructor.
     */
    public void updateItems(List<BaseModel> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * The sort mode is chosen from the first element's type. A list that starts with anything
     * other than a movie or series is left in its current order.
     */
    private void sortItems(List<BaseModel> items) {
        if (items == null || items.isEmpty()) return;
        if (items.get(0) instanceof VodModel) {
            sortMode = MyApplication.getInstance().getPrefManager().getMovieSortMode();
        } else if (!(items.get(0) instanceof SeriesModel)) {
            return;
        } else {
            sortMode = MyApplication.getInstance().getPrefManager().getSeriesSortMode();
        }
        try {
            // Collections.sort is stable, so pairs of different model types that compare as 0 keep
            // their order.
            Collections.sort(items, new Comparator<BaseModel>() {
                @Override
                public int compare(BaseModel lhs, BaseModel rhs) {
                    switch (sortMode) {
                        case 1:
                            if (lhs instanceof VodModel && rhs instanceof VodModel) {
                                // Mode 1 orders by ascending num; the long difference is cast to
                                // int to give the comparator's sign.
                                return (int) (((VodModel) lhs).getNum() - ((VodModel) rhs).getNum());
                            } else if (lhs instanceof SeriesModel && rhs instanceof SeriesModel) {
                                return (int) (((SeriesModel) lhs).getNum() - ((SeriesModel) rhs).getNum());
                            }
                            break;
                        case 2:
                            if (lhs instanceof VodModel && rhs instanceof VodModel) {
                                // Mode 2 formats each added or last-modified value with
                                // toDisplayDate, parses it back as dd-MMM-yyyy HH:mm:ss, and
                                // compares right to left so newer dates come first. A parse
                                // failure falls through to break and returns 0.
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss", Locale.getDefault());
                                try {
                                    Date lhs_date_modified = simpleDateFormat.parse(AppUtils.toDisplayDate(((VodModel) lhs).getAdded()));
                                    return simpleDateFormat.parse(AppUtils.toDisplayDate(((VodModel) rhs).getAdded())).compareTo(lhs_date_modified);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                if (lhs instanceof SeriesModel && rhs instanceof SeriesModel) {
                                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss", Locale.getDefault());
                                    try {
                                        Date lhs_date_modified = simpleDateFormat.parse(AppUtils.toDisplayDate(((SeriesModel) lhs).getLast_modified()));
                                        return simpleDateFormat.parse(AppUtils.toDisplayDate(((SeriesModel) rhs).getLast_modified())).compareTo(lhs_date_modified);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            break;
                        case 3:
                            if (lhs instanceof VodModel && rhs instanceof VodModel) {
                                // Mode 3 sorts names A to Z and mode 4 Z to A, both ignoring case,
                                // by swapping which side calls compareToIgnoreCase.
                                return ((VodModel) lhs).getName().compareToIgnoreCase(((VodModel) rhs).getName());
                            } else if (lhs instanceof SeriesModel && rhs instanceof SeriesModel) {
                                return ((SeriesModel) lhs).getName().compareToIgnoreCase(((SeriesModel) rhs).getName());
                            }
                            break;
                        case 4:
                            if (lhs instanceof VodModel && rhs instanceof VodModel) {
                                return ((VodModel) rhs).getName().compareToIgnoreCase(((VodModel) lhs).getName());
                            } else if (lhs instanceof SeriesModel && rhs instanceof SeriesModel) {
                                return ((SeriesModel) rhs).getName().compareToIgnoreCase(((SeriesModel) lhs).getName());
                            }
                            break;
                    }
                    // Mixed types, unknown modes and failed date parses all compare as equal.
                    return 0;
                }
            });
        } catch (Exception e) {
        }
    }
}
