/*
 * Shows a grid of movie, series or episode cards in a RecyclerView, sized to the screen, with a
 * title, subtitle, badges and an image chosen by the item's class and loaded through Picasso. A
 * tap goes to the caller's ItemActionListener. A long press reads the saved external players from
 * AppDatabase and opens a popup of text labels, and the chosen label is matched back to a play,
 * info, favourite, cast, external-player or remove-from-recent action. A favourite toggle writes
 * the database, updates the model and badge, posts a FavouriteChangedEvent and, when remote config
 * enables it, sends a multipart form through cloudCallback. That form reads adapter fields which
 * toggleFavourite fills and resetState clears. filter rebuilds the shown list from a full copy,
 * sorting it by the saved mode when the query is empty.
 */
package app.vod.adapter;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import org.greenrobot.eventbus.EventBus;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import com.squareup.picasso.Picasso;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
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

import com.gogo.premium.R;
import com.purpleplayer.iptv.android.MyApplication;
import com.purpleplayer.iptv.android.activities.MovieSeriesActivity;
import com.purpleplayer.iptv.android.activities.UniversalSearchHistoryLiveActivity;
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
import app.utils.AppConstants;
import app.utils.AppUtils;
import app.utils.CastManager;
import app.prefs.CustomDialogs;
import app.prefs.DialogCallbacks;
import app.prefs.PlayerLauncher;
import app.prefs.ViewScaler;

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

import androidx.annotation.NonNull;
import org.jetbrains.annotations.NotNull;

/**
 * RecyclerView adapter whose every card uses VodViewHolder; the item's class, not the view type,
 * decides what is bound and which menu options appear.
 */
public class VodSeriesListAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "VodSeriesListAdapter";

    private final int viewTypeVod = 1;
    private final int viewTypeSeries = 2;
    private Context context;

    /**
     * Login details sent in the cloud favourite form; when null, toggleFavourite skips the cloud
     * sync.
     */
    private ConnectionInfoModel connectionInfo;


    public boolean isEpisodeLayout;
    private String sourceTitle = "";
    /**
     * Full copy taken at construction; filter always searches and restores from this list, and
     * updateItems does not change it.
     */
    private List<BaseModel> allItems;
    /**
     * The list the grid shows; it is the caller's own list object until updateItems swaps it, so
     * filter clearing and refilling it changes the caller's list as well.
     */
    private List<BaseModel> displayList;
    private ItemActionListener listener;
    public LayoutInflater inflater;
    /**
     * Read once when the adapter is created; it supplies the form's name field, the cloud sync
     * switch and the sync URL.
     */
    private RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();
    /**
     * Cloud request state: toggleFavourite sets these in its background step, cloudCallback reads
     * them to choose add or del, and resetState clears them when the request ends.
     * vodFavouriteActive picks which of the two pending flags counts.
     */
    private boolean vodFavouriteActive = false;
    private boolean vodAddPending = false;
    private boolean seriesAddPending = false;
    private String streamType = "";
    /**
     * Ids of the item being synced; a movie toggle sets streamId only and a series toggle sets
     * seriesId only, so each is left as it was by the other kind until resetState runs.
     */
    private String streamId = "", seriesId = "", connectionId = "";
    /**
     * Kept so a new long press can dismiss the previous menu first, and so a menu choice can close
     * it.
     */
    private PopupWindow popupWindow;

    private Drawable placeholderDrawable;
    /**
     * Scale for a focused card, restored to NORMAL_SCALE on focus change; 1.16 turns a 310 px wide
     * card into about 360 px.
     */
    private static final float FOCUS_SCALE = 1.16f;
    private static final float NORMAL_SCALE = 1.0f;
    /**
     * Last focused card and its title, shared across all holders so the next focus change can undo
     * their scale and selected state.
     */
    private View focusedView;
    public TextView focusedTitleView = null;



    /**
     * Keeps the caller's list for display and copies it into allItems; the placeholder drawable
     * passed here is stored in a field, while onBindViewHolder builds its own local drawable.
     */
    public VodSeriesListAdapter2(Context context, List<BaseModel> displayList,
                                 ItemActionListener listener, ConnectionInfoModel connectionInfo, Drawable placeholderDrawable, boolean isEpisodeLayout, String sourceTitle) {
        this.context = context;
        this.displayList = displayList;
        this.allItems = new ArrayList<>(displayList);
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
        this.connectionInfo = connectionInfo;
        this.placeholderDrawable = placeholderDrawable;
        this.isEpisodeLayout = isEpisodeLayout;
        this.sourceTitle = sourceTitle;
    }

    /**
     * Gives a card an equal share of the screen width less the gap, with height at 231/154 (1.5)
     * of the width. Example: a 1920 px screen, a gap that dpToPx turns into 60 px and 6 columns
     * give 1860 / 6 = 310 px wide and 310 * 231 / 154 = 465 px tall. Integer division drops
     * remainders, and numColumns must not be zero.
     */
    public void resizeCard(View view, int numColumns, int gapDp) {
        int screenWidth = AppUtils.getScreenWidth(context);
        int gapPx = AppUtils.dpToPx(gapDp);
        int availableWidth = screenWidth - gapPx;
        int cardWidth = availableWidth / numColumns;
        int cardHeight = cardWidth * 231 / 154;
        view.getLayoutParams().width = cardWidth;
        view.getLayoutParams().height = cardHeight;
    }

    /**
     * Points the adapter at a new list and redraws every card; allItems stays the constructor's
     * copy, so a later filter call shows items from that copy rather than from newList.
     */
    public void updateItems(List<BaseModel> newList) {
        this.displayList = newList;
        notifyDataSetChanged();
    }

    /**
     * Rebuilds displayList from allItems: a null or empty query shows every item after sortList,
     * otherwise it keeps the items whose name or title contains the query. Example: query "Star"
     * keeps "Lone star" and "STAR". A full redraw follows because any position can change.
     */
    public void filter(String query) {
        displayList.clear();

        // sortList reorders allItems in place, so later searches also walk the sorted order.
        if (query == null || query.isEmpty()) {
            sortList(allItems);
            displayList.addAll(allItems);

        } else {
            String lowerQuery = query.toLowerCase();
            // Not reset per item: an item of another type keeps the previous name
            String name = null;
            for (BaseModel item : allItems) {

                if (item instanceof VodModel) {
                    name = ((VodModel) item).getName();
                } else if (item instanceof SeriesModel) {
                    name = ((SeriesModel) item).getName();
                } else if (item instanceof SeriesInfoModel.Episodes) {
                    name = ((SeriesInfoModel.Episodes) item).getTitle();
                }

                // Both sides are lower-cased, so matching ignores case; a null name is never
                // matched.
                if (name != null && name.toLowerCase().contains(lowerQuery.toLowerCase())) {
                    displayList.add(item);
                }
            }
        }

        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return displayList.size();
    }


    /**
     * The id is the position itself, so it follows the slot rather than the item in it.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Each position is its own view type, so RecyclerView never hands a holder built for one
     * position to another; onCreateViewHolder ignores the value and picks the layout from
     * isEpisodeLayout.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // One layout for all cards: the episode card when the adapter was built for episodes,
        // otherwise the movie and series card.
        int layout = isEpisodeLayout ? R.layout.cardview_episode_item : R.layout.cardview_vod_item;

        View view = inflater.inflate(layout, parent, false);
        // Sized before the holder is made, using the column count held in MovieSeriesListFragment
        // and a 30 dp gap.
        resizeCard(view, MovieSeriesListFragment.columnCount, 30);


        return new VodViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's current position selects the item and is captured by the click, long-press
        // and menu callbacks below, so they all report the position as it was at bind time.
        int absoluteAdapterPosition = holder.getAbsoluteAdapterPosition();
        BaseModel item = displayList.get(absoluteAdapterPosition);

        if (holder instanceof VodViewHolder) {
            VodViewHolder vodHolder = (VodViewHolder) holder;


            String title = "";
            String category = "";
            String icon = "";
            boolean isFavourite = false;
            boolean isParentalControl = false;

            // Only movie, series and episode items fill these values; any other BaseModel gets
            // empty text, no badges and, since its icon stays empty, the cover drawable.
            if (item instanceof VodModel) {
                vodHolder.getBottomView().setVisibility(View.GONE);
                VodModel vod = (VodModel) item;
                title = vod.getName();
                category = vod.getCategory_name();
                icon = vod.getStream_icon();
                isFavourite = vod.isFavourite();
                isParentalControl = vod.isParental_control();

            } else if (item instanceof SeriesModel) {
                vodHolder.getBottomView().setVisibility(View.GONE);
                SeriesModel series = (SeriesModel) item;
                title = series.getName();
                category = series.getCategory_name();
                icon = series.getStream_icon();
                isFavourite = series.isFavourite();
                isParentalControl = series.isParental_control();
                // Series posters are stretched to fill the image and episode stills are cropped to
                // fill it; movie cards keep the scale type given by the layout.
                vodHolder.getMediaImage().setScaleType(ImageView.ScaleType.FIT_XY);
            } else if (item instanceof SeriesInfoModel.Episodes) {

                vodHolder.getBottomView().setVisibility(View.VISIBLE);
                SeriesInfoModel.Episodes episode = (SeriesInfoModel.Episodes) item;
                title = episode.getTitle();
                // Episodes put their season number in the subtitle slot, so season 2 reads "Season
                // 2", and are never badged as favourite or locked here.
                category = "Season " + episode.getSeason();
                icon = episode.getMovie_image();
                vodHolder.getMediaImage().setScaleType(ImageView.ScaleType.CENTER_CROP);
                vodHolder.getWatchedFrame().setVisibility(episode.isWatched() ? View.VISIBLE : View.GONE);
            }

            vodHolder.titleText.setText(title);
            vodHolder.descriptionText.setText(category);

            if (isFavourite) {
                vodHolder.getFavouriteIcon().setVisibility(View.VISIBLE);
            } else {

                vodHolder.getFavouriteIcon().setVisibility(View.GONE);
            }

            if (isParentalControl) {

                vodHolder.getLockIcon().setVisibility(View.VISIBLE);
            } else {

                vodHolder.getLockIcon().setVisibility(View.GONE);
            }

            vodHolder.getMediaImage().setImageDrawable(null);

            // Seasons items take the episode image branch below, though none of the text branches
            // above fills their fields.
            boolean isEpisodeItem = item instanceof SeriesInfoModel.Episodes;
            boolean isSeason = item instanceof SeriesInfoModel.Seasons;

            ImageView imageView = null;
            Drawable placeholderDrawable = null;

            // An empty icon string shows the cover drawable at once. Otherwise Picasso loads the
            // icon; for episodes and seasons with a null icon it loads the poster URL held in
            // MovieSeriesDetailFragment, and the cover drawable when that is null or empty.
            // Picasso shows the cover while loading and on error.
            if (isEpisodeItem || isSeason) {
                if (icon != null && icon.isEmpty()) {
                    // Show placeholder when image is empty
                    imageView = vodHolder.getMediaImage();
                    // Before Lollipop the drawable comes from ResourcesCompat with no theme; both
                    // paths give the cover_vod resource.
                    placeholderDrawable = android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                            ? ContextCompat.getDrawable(context, R.drawable.cover_vod)
                            : ResourcesCompat.getDrawable(context.getResources(), R.drawable.cover_vod, null);
                    imageView.setImageDrawable(placeholderDrawable);
                } else {
                    // Load associated season or movie image with fallback
                    String posterIconSdp = MovieSeriesDetailFragment.posterUrl;

                    (icon != null ? Picasso.get().load(icon)
                            : (posterIconSdp != null && !posterIconSdp.isEmpty()) ? Picasso.get().load(posterIconSdp)
                            : Picasso.get().load(R.drawable.cover_vod))
                            .error(R.drawable.cover_vod)
                            .placeholder(R.drawable.cover_vod)
                            .into(vodHolder.getMediaImage());

                    // Episode and season images are drawn at 80% opacity.
                    vodHolder.getMediaImage().setAlpha(0.8f);
                }
            } else {
                if (icon != null && icon.isEmpty()) {
                    // Show placeholder when image is empty
                    imageView = vodHolder.getMediaImage();
                    placeholderDrawable = android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                            ? ContextCompat.getDrawable(context, R.drawable.cover_vod)
                            : ResourcesCompat.getDrawable(context.getResources(), R.drawable.cover_vod, null);
                    imageView.setImageDrawable(placeholderDrawable);
                } else {
                    // Load normal movie/series icon, or the cover when there is no icon
                    Picasso imageLoader = Picasso.get();
                    (icon == null ? imageLoader.load(R.drawable.cover_vod) : imageLoader.load(icon))
                            .error(R.drawable.cover_vod)
                            .placeholder(R.drawable.cover_vod)
                            .into(vodHolder.getMediaImage());
                }
            }


            // Taps go to the listener with the item and bound position; with no listener a tap
            // only writes the log line.
            vodHolder.itemView.setOnClickListener(v -> {
                AppUtils.log("click123_", "click123");
                if (listener != null) listener.onItemClick(holder, item, absoluteAdapterPosition);
            });


            // A long press opens the action menu once the external players have been read;
            // returning true consumes the event so no click follows.
            vodHolder.itemView.setOnLongClickListener(v -> {

                loadExternalPlayers(v, vodHolder, item, absoluteAdapterPosition);
                return true;
            });

            // Every focus change first returns the previously focused card to normal scale and
            // unselected. On gain it then enlarges this card to FOCUS_SCALE and selects both the
            // card and its title, recording them for the next change.
            vodHolder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean b) {

                    if (focusedTitleView != null) {
                        focusedTitleView.setSelected(false);
                    }

                    if (focusedView != null) {
                        ViewScaler.setScaleX(focusedView, NORMAL_SCALE);
                        ViewScaler.setScaleY(focusedView, NORMAL_SCALE);
                        focusedView.setSelected(false);
                    }

                    if (b) {

                        focusedTitleView = ((VodViewHolder) holder).titleText;
                        focusedTitleView.setSelected(true);
                        focusedView = vodHolder.itemView;

                        ViewScaler.setScaleX(focusedView, FOCUS_SCALE);
                        ViewScaler.setScaleY(focusedView, FOCUS_SCALE);
                        focusedView.setSelected(true);

                    }
                }
            });


            // For movie and series cards whose icon was empty, the cover drawable is set a second
            // time after the listeners; episode and season cards skip this.
            if ((imageView != null && !isEpisodeItem) && !(item instanceof SeriesInfoModel.Seasons)) {
                imageView.setImageDrawable(placeholderDrawable);
            }

        }
    }


    /**
     * Reads the saved external players in doInBackground and opens the menu from onPostExecute
     * with that list; showPopupMenu accepts a null list and then adds no player entries.
     */
    @SuppressLint("StaticFieldLeak")
    private void loadExternalPlayers(View v, VodViewHolder holder, BaseModel item, int absoluteAdapterPosition) {

        new BackgroundTask<Void, Void>() {
            public List<ExternalPlayerModel> players;

            @Override
            public Void doInBackground(Void... voids) {

                players = AppDatabase.getInstance(context).getExternalPlayers();
                return null;
            }

            @Override
            public void onPostExecute(Void unused) {
                super.onPostExecute(unused);
                showPopupMenu(v, players, holder, item, absoluteAdapterPosition);
            }
        }.execute();
    }

    /**
     * Builds option labels for the item kind and shows them in a popup over the card; on a choice
     * the label text is matched against the same string resources to pick the action. Example: a
     * movie outside the history screen, no cast session, players A and B with A saved as the movie
     * player, gives Play, Movie info, Add to favourite, B, Close. Labels must therefore differ
     * from one another, and a label containing a dot is treated as a player package.
     */
    private void showPopupMenu(View cardView, List<ExternalPlayerModel> playerList, VodViewHolder holder, BaseModel item, int absoluteAdapterPosition) {

        // Only one menu is open at a time.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.layout_popup, null);

        RecyclerView recyclerView = popupView.findViewById(R.id.recycler_popup);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // Width comes from a dimension resource and height wraps the option list; the last
        // argument makes the popup focusable so it takes key and touch input.
        popupWindow = new PopupWindow(
                popupView,
                (int) context.getResources().getDimension(R.dimen.popup_dialog_width),
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
        );


        ArrayList<String> options = new ArrayList<>();

        if (item instanceof VodModel) {
            options.add(context.getString(R.string.longpressed_popup_play));
            options.add(context.getString(R.string.ongpressed_popup_movie_info));
            options.add(((VodModel) item).isFavourite()
                    ? context.getString(R.string.str_remove_from_favourite)
                    : context.getString(R.string.str_add_to_favourite));

            // Cast play is offered only while CastManager holds a session.
            if (CastManager.castSession != null) {


                options.add(context.getString(R.string.longpressed_popup_play_with_cast));
            }

            // Remove from recent appears only on the universal search screen when it is showing
            // history.
            if (context instanceof UniversalSearchHistoryLiveActivity) {
                if (((UniversalSearchHistoryLiveActivity) context).mediaType.equals("universal_history")) {

                    options.add((context.getString(R.string.longpressed_popup_remove_from_recent)));
                }
            }


        } else if (item instanceof SeriesModel) {

            options.add(context.getString(R.string.ongpressed_popup_series_info));
            options.add(((SeriesModel) item).isFavourite()
                    ? context.getString(R.string.str_remove_from_favourite)
                    : context.getString(R.string.str_add_to_favourite));

            if (context instanceof UniversalSearchHistoryLiveActivity) {
                if (((UniversalSearchHistoryLiveActivity) context).mediaType.equals("universal_history")) {

                    options.add((context.getString(R.string.longpressed_popup_remove_from_recent)));
                }
            }


        } else if (item instanceof SeriesInfoModel.Episodes) {
            options.add(context.getString(R.string.longpressed_popup_play));
            if (CastManager.castSession != null) {

                options.add(context.getString(R.string.longpressed_popup_play_with_cast));

            }

        }

        // Player entries are added for movies and episodes only, leaving out the player already
        // saved as default for that kind, which Play uses.
        if ((item instanceof VodModel || item instanceof SeriesInfoModel.Episodes) && playerList != null) {
            String defaultPlayer = "";
            if (item instanceof VodModel) {
                defaultPlayer = MyApplication.getInstance().getPrefManager().getMoviePlayer();
            } else if (item instanceof SeriesInfoModel.Episodes) {
                defaultPlayer = MyApplication.getInstance().getPrefManager().getSeriesPlayer();
            }


            for (int x = 0; x < playerList.size(); x++) {
                ExternalPlayerModel model = playerList.get(x);
                // Package names are compared by exact string equality; repeated entries in the
                // stored list are all kept.
                if (!defaultPlayer.equals(model.getPlayer_package_name())) {
                    options.add(model.getPlayer_package_name());
                }

            }
        }


        // Close is appended last for every item kind.
        options.add(context.getString(R.string.popup_close));

        recyclerView.setAdapter(new ExternalPlayerAdapter(context, options, (optionViewHolder, position) -> {
            String selected = options.get(position);

            // Player used by Play and info: the saved movie player for movies, the saved series
            // player for episodes, and an empty string for series.
            String packageName = item instanceof VodModel
                    ? MyApplication.getInstance().getPrefManager().getMoviePlayer()
                    : item instanceof SeriesInfoModel.Episodes
                    ? MyApplication.getInstance().getPrefManager().getSeriesPlayer()
                    : "";

            // Play checks parental control first. In MovieSeriesActivity the passcode dialog
            // appears only when the item is locked and the activity's lock setting is active; in
            // UniversalSearchHistoryLiveActivity a locked item always asks. Episodes never carry
            // the flag here, so they play at once. Cancelling does nothing, and in any other
            // context Play does nothing.
            if (selected.equals(context.getString(R.string.longpressed_popup_play))) {

                boolean parental = false;
                if (context instanceof MovieSeriesActivity) {
                    if (item instanceof VodModel) {
                        parental = ((VodModel) item).isParental_control();
                    } else if (item instanceof SeriesModel) {
                        parental = ((SeriesModel) item).isParental_control();
                    }

                    boolean passcodeSet = AppUtils.isParentalLockActive(((MovieSeriesActivity) context).parentalLockSetting);

                    if (parental && passcodeSet) {
                        CustomDialogs.showParentalControlDialog(context, new DialogCallbacks.ConfirmCallback() {
                            @Override
                            public void onConfirm(Dialog dialog) {

                                PlayerLauncher.play(context, ((MovieSeriesActivity) context).connectionInfoModel, item, packageName, null, false);

                            }

                            @Override
                            public void onCancel(Dialog dialog) {

                            }
                        });
                    } else {

                        PlayerLauncher.play(context, ((MovieSeriesActivity) context).connectionInfoModel, item, packageName, null, false);
                    }

                } else if (context instanceof UniversalSearchHistoryLiveActivity) {

                    if (item instanceof VodModel) {
                        parental = ((VodModel) item).isParental_control();
                    } else if (item instanceof SeriesModel) {
                        parental = ((SeriesModel) item).isParental_control();
                    }

                    if (parental) {
                        CustomDialogs.showParentalControlDialog(context, new DialogCallbacks.ConfirmCallback() {
                            @Override
                            public void onConfirm(Dialog dialog) {

                                PlayerLauncher.play(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel, item, packageName, null, false);

                            }

                            @Override
                            public void onCancel(Dialog dialog) {

                            }
                        });
                    } else {

                        PlayerLauncher.play(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel, item, packageName, null, false);
                    }
                }

            } else if (selected.equals(context.getString(R.string.dialog_start_recording))) {

            } else if (selected.equals(context.getString(R.string.ongpressed_popup_movie_info))
                    || selected.equals(context.getString(R.string.ongpressed_popup_series_info))) {

                // Info goes through a new MovieSeriesListFragment instance, given the whole
                // displayed list and the bound position.
                if (context instanceof MovieSeriesActivity) {

                    MovieSeriesListFragment fragment = new MovieSeriesListFragment();
                    fragment.showDetails(context, ((MovieSeriesActivity) context).connectionInfoModel, displayList, absoluteAdapterPosition, packageName);

                } else if (context instanceof UniversalSearchHistoryLiveActivity) {

                    MovieSeriesListFragment fragment = new MovieSeriesListFragment();
                    fragment.showDetails(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel, displayList, absoluteAdapterPosition, packageName);
                }

            } else if (selected.equals(context.getString(R.string.str_remove_from_favourite))) {


                // Both favourite labels route to toggleFavourite, which does the database work in
                // the background.
                toggleFavourite("remove", item, holder, absoluteAdapterPosition);

            } else if (selected.equals(context.getString(R.string.str_add_to_favourite))) {

                toggleFavourite("add", item, holder, absoluteAdapterPosition);

            } else if (selected.equals(AppConstants.DEFAULT_PLAYER) || selected.contains(".")) {

                // Player labels are package names or the default player constant and are passed
                // straight to PlayerLauncher as the player to use.
                if (context instanceof MovieSeriesActivity) {

                    PlayerLauncher.play(context, ((MovieSeriesActivity) context).connectionInfoModel, item, selected, null, false);

                } else if (context instanceof UniversalSearchHistoryLiveActivity) {


                    PlayerLauncher.play(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel, item, selected, null, false);
                }

            } else if (selected.equals(context.getString(R.string.longpressed_popup_play_with_cast))) {

                if (context instanceof MovieSeriesActivity) {
                    PlayerLauncher.playWithCast(context, ((MovieSeriesActivity) context).connectionInfoModel, item);
                } else if (context instanceof UniversalSearchHistoryLiveActivity) {


                    PlayerLauncher.playWithCast(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel, item);
                }

            } else if (selected.equals(context.getString(R.string.longpressed_popup_remove_from_recent))) {


                removeFromRecent(item, absoluteAdapterPosition);


            }

            // Every choice, acted on or not, closes the menu.
            popupWindow.dismiss();
        }));

        if (popupWindow != null && cardView != null) {
            // Placed over the card rather than below it: a y offset of minus the card height plus
            // 30 lifts the popup's top to 30 px below the card's top edge, and x moves it 30 px
            // in. Example: a 465 px card gives a y offset of -435.
            popupWindow.showAsDropDown(cardView, 30, -cardView.getMeasuredHeight() + 30);
        }
    }

    /**
     * Holds the card views for every item kind; the getters give the binding and favourite code
     * the badge, image and bottom-bar views.
     */
    public class VodViewHolder extends RecyclerView.ViewHolder {

        public final TextView titleText;
        public final TextView descriptionText;

        public final LinearLayout bottomLayout;
        private final View vodFrame;
        private final ImageView mediaImage;
        private final ImageView favouriteIcon;
        private final ImageView lockIcon;
        private final FrameLayout watchedFrame;

        private final View bottomView;

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public VodViewHolder(View itemView) {

            super(itemView);

            titleText = itemView.findViewById(R.id.text_name);
            descriptionText = itemView.findViewById(R.id.text_description);
            bottomLayout = itemView.findViewById(R.id.linear_bottom);
            mediaImage = itemView.findViewById(R.id.media_image);
            vodFrame = itemView.findViewById(R.id.frame_vod);
            favouriteIcon = itemView.findViewById(R.id.img_favourite);
            lockIcon = itemView.findViewById(R.id.img_lock);
            watchedFrame = (FrameLayout) itemView.findViewById(R.id.flwatched);
            bottomView = itemView.findViewById(R.id.rl_bottomview);
            // PlayerLauncher is initialized with the adapter's context each time a holder is
            // built.
            PlayerLauncher.initialize(context);

            // Marked not recyclable, so RecyclerView does not reuse this holder for another
            // position after it leaves the screen.
            setIsRecyclable(false);
        }

        private View getBottomView() {
            return bottomView;
        }

        private FrameLayout getWatchedFrame() {
            return watchedFrame;
        }

        private ImageView getMediaImage() {
            return mediaImage;
        }

        private ImageView getLockIcon() {
            return lockIcon;
        }

        private ImageView getFavouriteIcon() {
            return favouriteIcon;
        }

    }


    /**
     * Callbacks to the screen hosting the grid; the adapter only reports taps and removals, and
     * leaves removing cards from the list to the implementer.
     */
    public interface ItemActionListener {
        void onItemClick(RecyclerView.ViewHolder holder, BaseModel model, int position);

        /**
         * Called after a favourite was removed in the database, with the card's bound position.
         */
        void onFavouriteRemoved(int position);

        /**
         * Called after the recent entry was deleted, with the card's bound position.
         */
        void onRecentRemoved(int position);
    }


    /**
     * Request hooks for the cloud favourite sync; only the body and the two completion hooks do
     * work, and both completions clear the shared request fields.
     */
    private RequestCallback cloudCallback = new RequestCallback() {
        @Override
        public void onStart() {

        }

        @Override
        public void onStream(@NotNull InputStream inputStream) {

        }

        @Override
        @SuppressLint("StaticFieldLeak")
        public RequestBody getRequestBody() {

            // Reads the shared fields at the moment this method is called. reqtype: for a movie,
            // vodAddPending true gives add and false gives del; for a series, seriesAddPending
            // decides the same way. Example: removing a series leaves vodFavouriteActive and
            // seriesAddPending false, so !false is true and reqtype is del. stream_id always gets
            // the favorite_ prefix, even when streamId is empty; series_id gets it only when
            // seriesId is not empty.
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
                    .addFormDataPart("series_id", (seriesId.equals("")) ? "" : "favorite_" + seriesId).addFormDataPart("operation", "").addFormDataPart("id", "")
                    .addFormDataPart("reqtype", (vodFavouriteActive ? !vodAddPending : !seriesAddPending) ? "del" : "add")
                    .build();

        }

        @Override
        public void onResponse(String s) {

        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        // Success and error end the same way: the shared fields return to idle for the next
        // toggle.
        @Override
        public void onSuccess() {
            Log.e(TAG, "onSuccess: called");
            resetState();

        }

        @Override
        public void onError(String error, int code) {

            Log.e(TAG, "onError: called");
            resetState();

        }
    };


    /**
     * Marks or unmarks a movie or series as favourite. The background step writes the database,
     * updates the model's flag and fills the shared request fields; onPostExecute then updates the
     * badge, reports removals, posts a FavouriteChangedEvent and, if enabled, starts the cloud
     * sync. The action is compared ignoring case, so any value other than add counts as a removal.
     */
    @SuppressLint("StaticFieldLeak")
    private void toggleFavourite(String action, BaseModel item, VodViewHolder holder, int absoluteAdapterPosition) {

        Log.e(TAG, "favouriteTask: action" + action);

        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {

                // The database row is keyed by connection id and stream id, and the model is
                // updated too so the next bind and the next menu show the new state.
                if (item instanceof VodModel) {
                    vodFavouriteActive = true;
                    VodModel model = (VodModel) item;
                    streamId = model.getStream_id();
                    streamType = "movie";
                    connectionId = String.valueOf(model.getConnection_id());
                    if (action.equalsIgnoreCase("add")) {


                        vodAddPending = true;
                        AppDatabase.getInstance(context).setMovieFavourite(model.getConnection_id(), model.getStream_id(), true);
                        model.setFavourite(true);
                    } else {

                        vodAddPending = false;
                        AppUtils.log("favo1234_eee", "elseee");
                        AppDatabase.getInstance(context).setMovieFavourite(model.getConnection_id(), model.getStream_id(), false);
                        model.setFavourite(false);
                    }


                } else if (item instanceof SeriesModel) {
                    // vodFavouriteActive false makes cloudCallback read seriesAddPending for
                    // reqtype.
                    vodFavouriteActive = false;
                    SeriesModel seriesModel = (SeriesModel) item;
                    streamType = "series";
                    seriesId = seriesModel.getSeries_id();
                    connectionId = String.valueOf(seriesModel.getConnection_id());
                    if (action.equalsIgnoreCase("add")) {

                        seriesAddPending = true;
                        AppDatabase.getInstance(context).setSeriesFavourite(seriesModel.getConnection_id(), seriesModel.getSeries_id(), true);
                        seriesModel.setFavourite(true);
                    } else {

                        seriesAddPending = false;
                        AppDatabase.getInstance(context).setSeriesFavourite(seriesModel.getConnection_id(), seriesModel.getSeries_id(), false);
                        seriesModel.setFavourite(false);
                    }
                }

                return null;
            }

            @Override
            public void onPostExecute(Void unused) {
                super.onPostExecute(unused);

                // The badge changes on the holder that was long-pressed.
                if (action.equalsIgnoreCase("add")) {


                    holder.getFavouriteIcon().setVisibility(View.VISIBLE);
                } else {

                    holder.getFavouriteIcon().setVisibility(View.GONE);
                }


                // Only removals reach the listener, so a favourites screen can drop the card; adds
                // only change the badge.
                if (listener != null && (!action.equalsIgnoreCase("add"))) {

                    Log.e(TAG, "onPostExecute: lis not null ");

                    listener.onFavouriteRemoved(absoluteAdapterPosition);
                } else {
                    Log.e(TAG, "onPostExecute: lis  null ");

                }


                // Posted after every toggle, add or remove.
                EventBus.getDefault().post(new FavouriteChangedEvent());

                // Cloud sync runs only when remote config's cloud flag is the string "true", a
                // connection is known and streamType was set, which happens only for movie and
                // series items. When skipped, the shared fields keep their values until the next
                // toggle or completed request.
                if (!(remoteConfig != null && remoteConfig.getCloud_recent_fav() != null && remoteConfig.getCloud_recent_fav().equals("true") && connectionInfo != null && !streamType.equals(""))) {
                    Log.e(TAG, "favouriteTask: error");
                    return;
                }
                syncCloudRecent();
            }
        }.execute();
    }

    /**
     * Deletes the movie or series from the recent list in the background, keyed by connection id,
     * content id and type, then reports the bound position to the listener, which must remove the
     * card itself. Any other item kind deletes with id 0 and empty strings.
     */
    @SuppressLint("StaticFieldLeak")
    private void removeFromRecent(BaseModel item, int absoluteAdapterPosition) {
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {

                long connectionId = 0;
                String contentId = "";
                String contentType = "";

                if (item instanceof VodModel) {
                    connectionId = ((VodModel) item).getConnection_id();
                    contentId = ((VodModel) item).getStream_id();
                    contentType = "movie";
                } else if (item instanceof SeriesModel) {
                    connectionId = ((SeriesModel) item).getConnection_id();
                    contentId = ((SeriesModel) item).getSeries_id();
                    contentType = "series";
                }

                AppDatabase.getInstance(context).deleteRecent(connectionId, contentId, contentType);

                return null;
            }

            @Override
            public void onPostExecute(Void unused) {
                super.onPostExecute(unused);

                if (listener != null) listener.onRecentRemoved(absoluteAdapterPosition);


            }
        }.execute();
    }

    /**
     * Returns every cloud request field to its idle value; both completion hooks of cloudCallback
     * call it.
     */
    private void resetState() {
        vodFavouriteActive = false;
        vodAddPending = false;
        seriesAddPending = false;
        seriesId = "";
        streamId = "";
        connectionId = "";
        streamType = "";
    }

    /**
     * Sends the favourite form to the URL from remote config, with cloudCallback supplying the
     * body and receiving the result.
     */
    private void syncCloudRecent() {
        String recentApi = remoteConfig.getCloud_recent_fav_url();

        new ServerRequestTask(context, 11111, recentApi, null, cloudCallback).execute();
    }

    /**
     * Read by the comparator at compare time; sortList overwrites it from saved preferences before
     * sorting, so 2 is only the starting value.
     */
    public int sortMode = 2;

    /**
     * The first item alone decides both the item kind and which saved sort mode is used. Mode 1
     * sorts by number ascending, mode 2 by added or modified date, latest first, mode 3 by name A to Z
     * and mode 4 by name Z to A. A pair of items of different kinds, or a date that fails to
     * parse, compares as equal.
     */
    private void sortList(List<BaseModel> itemList) {
        // Null or empty lists are left as they are.
        if (itemList == null || itemList.isEmpty()) return;

        if (itemList.get(0) instanceof VodModel) {
            sortMode = MyApplication.getInstance().getPrefManager().getMovieSortMode();
        } else if (itemList.get(0) instanceof SeriesModel) {
            sortMode = MyApplication.getInstance().getPrefManager().getSeriesSortMode();
        } else {
            // Other item types are not sorted
            return;
        }


        // Any exception thrown while sorting is swallowed, and filter goes on to show allItems in
        // whatever order the sort left it.
        try {

            Collections.sort(itemList, new Comparator<BaseModel>() {
                @Override
                public int compare(BaseModel item1, BaseModel item2) {
                    switch (sortMode) {
                        case 1:

                            if ((item1 instanceof VodModel) && (item2 instanceof VodModel)) {
                                VodModel vod1 = (VodModel) item1;
                                VodModel vod2 = (VodModel) item2;

                                // The difference is cast to int; numbers 3 and 10 give -7, so 3
                                // comes first.
                                return (int) (vod1.getNum() - vod2.getNum());

                            }

                            if ((item1 instanceof SeriesModel) && (item2 instanceof SeriesModel)) {

                                SeriesModel series1 = (SeriesModel) item1;
                                SeriesModel series2 = (SeriesModel) item2;

                                return (int) (series1.getNum() - series2.getNum());

                            }

                            break;
                        case 3:
                            if ((item1 instanceof VodModel) && (item2 instanceof VodModel)) {
                                VodModel vod1 = (VodModel) item1;
                                VodModel vod2 = (VodModel) item2;
                                // Names compare ignoring case, so "alien" and "Alien" are equal
                                // and, since Collections.sort is stable, keep their existing
                                // order.
                                return vod1.getName().compareToIgnoreCase(vod2.getName());
                            }

                            if ((item1 instanceof SeriesModel) && (item2 instanceof SeriesModel)) {

                                SeriesModel series1 = (SeriesModel) item1;
                                SeriesModel series2 = (SeriesModel) item2;

                                return series1.getName().compareToIgnoreCase(series2.getName());

                            }

                            break;
                        case 4:
                            if ((item1 instanceof VodModel) && (item2 instanceof VodModel)) {
                                VodModel vod1 = (VodModel) item1;
                                VodModel vod2 = (VodModel) item2;
                                // The same comparison with the arguments swapped gives Z to A.
                                return vod2.getName().compareToIgnoreCase(vod1.getName());
                            }

                            if ((item1 instanceof SeriesModel) && (item2 instanceof SeriesModel)) {

                                SeriesModel series1 = (SeriesModel) item1;
                                SeriesModel series2 = (SeriesModel) item2;

                                return series2.getName().compareToIgnoreCase(series1.getName());

                            }

                            break;
                        case 2:
                            if ((item1 instanceof VodModel) && (item2 instanceof VodModel)) {
                                VodModel vod1 = (VodModel) item1;
                                VodModel vod2 = (VodModel) item2;
                                // A new formatter is made for each comparison; the text from
                                // AppUtils.toDisplayDate must match dd-MMM-yyyy HH:mm:ss in the
                                // device locale to parse.
                                SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss", Locale.getDefault());
                                try {
                                    Date dt1 = sdf.parse(AppUtils.toDisplayDate(vod1.getAdded()));
                                    Date dt2 = sdf.parse(AppUtils.toDisplayDate(vod2.getAdded()));
                                    // Later date first: with an earlier dt1 and a later dt2,
                                    // dt2.compareTo(dt1) is positive, so item2 sorts before item1.
                                    return dt2.compareTo(dt1);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }

                            }

                            if ((item1 instanceof SeriesModel) && (item2 instanceof SeriesModel)) {

                                SeriesModel series1 = (SeriesModel) item1;
                                SeriesModel series2 = (SeriesModel) item2;

                                SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss", Locale.getDefault());
                                try {
                                    // Series sort by last modified time rather than by added time.
                                    Date dt1 = sdf.parse(AppUtils.toDisplayDate(series1.getLast_modified()));
                                    Date dt2 = sdf.parse(AppUtils.toDisplayDate(series2.getLast_modified()));
                                    return dt2.compareTo(dt1);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }

                            }

                            break;
                    }


                    // Also reached for any saved mode other than 1 to 4, so such a mode leaves the
                    // order unchanged.
                    return 0;
                }
            });
        } catch (Exception ignored) {

        }
    }
}
