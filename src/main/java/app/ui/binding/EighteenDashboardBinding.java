/*
 * Gives typed access to the views of one dashboard layout by looking each one up by id once and
 * keeping the references in public final fields. Callers either inflate the layout through one of
 * the two inflate methods or pass an already inflated root to bind; both paths end in bind, which
 * resolves every child view and then hands them all to the private constructor. If any required id
 * cannot be found under the root, bind stops at that view and throws a NullPointerException naming
 * its resource id, so a returned binding never holds a null field. The object keeps no other state
 * and does no work after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;

import com.gogo.premium.R;
import com.libsdk.utils.SkyRoundCornerLayout;
import com.purpleplayer.iptv.android.views.MarqueeView;

/**
 * Implements ViewBinding, so code that only knows that interface can still reach the root through
 * getRoot; the child views are reachable only through this concrete type's fields.
 */
public final class EighteenDashboardBinding implements ViewBinding {
    /**
     * The view passed to bind, kept private and returned by getRoot; bind requires it to be a
     * FrameLayout because it casts the root before calling the constructor.
     */
    @NonNull
    private final FrameLayout rootView;
    /**
     * Bound from R.id.app_logo, the first id bind tries, so a wrong root view is usually reported
     * under this id.
     */
    @NonNull
    public final ImageView appLogo;
    /**
     * Bound from R.id.fl_mainlayout; the field type must agree with the view's class in the
     * layout, or the assignment inside bind throws ClassCastException.
     */
    @NonNull
    public final LinearLayout mainLayout;
    /**
     * Bound from R.id.fl_menulayout, checked right after the main layout and before any icon.
     */
    @NonNull
    public final FrameLayout menuLayout;

    /**
     * This field and the ten ImageView fields below it come from the iv_ ids, bound in the same
     * order they are declared here; every one must be present or bind throws.
     */
    @NonNull
    public final ImageView appListIcon;
    @NonNull
    public final ImageView backgroundManagerIcon;
    @NonNull
    public final ImageView lockAppListIcon;
    @NonNull
    public final ImageView logoutIcon;
    @NonNull
    public final ImageView radioIcon;
    @NonNull
    public final ImageView refreshIcon;
    @NonNull
    public final ImageView reminderListIcon;
    @NonNull
    public final ImageView searchIcon;
    @NonNull
    public final ImageView settingIcon;
    @NonNull
    public final ImageView switchAccountIcon;
    @NonNull
    public final ImageView wifiIcon;

    /**
     * This field and the fifteen LinearLayout fields after it come from the ll_ ids and
     * R.id.llvod, each one required in the same way as the icons.
     */
    @NonNull
    public final LinearLayout catchUpLayout;
    @NonNull
    public final LinearLayout epgLayout;
    @NonNull
    public final LinearLayout favouriteLayout;
    @NonNull
    public final LinearLayout liveTvLayout;
    @NonNull
    public final LinearLayout moviesLayout;
    @NonNull
    public final LinearLayout multiScreenLayout;
    @NonNull
    public final LinearLayout recentLayout;
    @NonNull
    public final LinearLayout recordingLayout;
    @NonNull
    public final LinearLayout searchLayout;
    @NonNull
    public final LinearLayout seriesLayout;
    @NonNull
    public final LinearLayout settingsLayout;
    @NonNull
    public final LinearLayout tickerInfoLayout;
    @NonNull
    public final LinearLayout timeLayout;
    @NonNull
    public final LinearLayout upgradeToPremiumLayout;
    @NonNull
    public final LinearLayout vpnLayout;
    @NonNull
    public final LinearLayout vodLayout;
    /**
     * Bound from R.id.progressLoadingVodSeries; like every field here it is fixed at construction
     * and can't be swapped for another view later.
     */
    @NonNull
    public final ProgressBar vodSeriesProgressBar;
    /**
     * A leanback VerticalGridView bound from R.id.recycler_connections; the binding only holds the
     * reference and sets no adapter or layout options.
     */
    @NonNull
    public final VerticalGridView connectionsGrid;
    /**
     * Bound from R.id.rl_tickerinfo, separate from the LinearLayout held in tickerInfoLayout,
     * which comes from R.id.ll_tickerinfo.
     */
    @NonNull
    public final RelativeLayout tickerInfoContainer;
    /**
     * Bound from R.id.skyRoundCorner and typed as the library layout class, so the layout must use
     * exactly that class or a subclass of it for this id.
     */
    @NonNull
    public final SkyRoundCornerLayout skyRoundCornerLayout;
    /**
     * Bound from R.id.text_no_data_found; the binding never changes its visibility or text.
     */
    @NonNull
    public final TextView noDataFoundText;
    /**
     * Bound from R.id.tv_account_name; its content is left to the code that holds the binding.
     */
    @NonNull
    public final TextView accountNameText;
    /**
     * Bound from R.id.tv_expire_date; like the other TextViews it is only looked up, never filled
     * in here.
     */
    @NonNull
    public final TextView expireDateText;
    /**
     * Bound from R.id.txtFavorite, a different view from favLabel, which comes from
     * R.id.txt_lable_fav.
     */
    @NonNull
    public final TextView favoriteText;
    /**
     * Bound from R.id.txtHistory, a different view from historyLabel, which comes from
     * R.id.txt_lable_his.
     */
    @NonNull
    public final TextView historyText;
    /**
     * This field and the eleven label fields after it come from the txt_lable_ ids; the field
     * names follow those ids but are not derived from them, so a rename on either side has to be
     * made by hand.
     */
    @NonNull
    public final TextView catchupLabel;
    @NonNull
    public final TextView epgLabel;
    @NonNull
    public final TextView favLabel;
    @NonNull
    public final TextView historyLabel;
    @NonNull
    public final TextView liveTvLabel;
    @NonNull
    public final TextView multiScreenLabel;
    @NonNull
    public final TextView recordingLabel;
    @NonNull
    public final TextView searchLabel;
    @NonNull
    public final TextView seriesLabel;
    @NonNull
    public final TextView settingLabel;
    @NonNull
    public final TextView vodLabel;
    @NonNull
    public final TextView vpnLabel;
    /**
     * This field and the three after it come from the txtLiveTV, txtMovies, txtSearch and
     * txtSeries ids, which are separate views from the matching labels and layouts.
     */
    @NonNull
    public final TextView liveTvText;
    @NonNull
    public final TextView moviesText;
    @NonNull
    public final TextView searchText;
    @NonNull
    public final TextView seriesText;
    /**
     * Bound from R.id.txt_tickertitle, one of the last text views checked before the marquee view.
     */
    @NonNull
    public final TextView tickerTitleText;
    /**
     * Typed as MarqueeView rather than TextView, so the view with id R.id.txttickertext must be
     * that class for the assignment in bind to succeed.
     */
    @NonNull
    public final MarqueeView tickerText;
    /**
     * Held only as a plain View, so any view class can carry the id R.id.viewTempBottom without a
     * cast failure.
     */
    @NonNull
    public final View tempBottomView;
    /**
     * Held as a plain View from R.id.viewTempTop, with the same lack of type requirement as
     * tempBottomView.
     */
    @NonNull
    public final View tempTopView;
    /**
     * A leanback HorizontalGridView from R.id.vodserieshg, the last id bind checks before it
     * builds the binding.
     */
    @NonNull
    public final HorizontalGridView vodSeriesGrid;

    /**
     * Private, so bind is the only way to build an instance. The constructor takes the root plus
     * one argument per child field and stores each reference unchanged. The arguments are matched
     * purely by position, and many of them share a type. Swapping two TextView arguments in the
     * call inside bind would still compile, but it would bind each of those fields to the other's
     * view.
     */
    private EighteenDashboardBinding(
            @NonNull FrameLayout rootView,
            @NonNull ImageView appLogo,
            @NonNull LinearLayout mainLayout,
            @NonNull FrameLayout menuLayout,

                @NonNull ImageView appListIcon,
                @NonNull ImageView backgroundManagerIcon,
                @NonNull ImageView lockAppListIcon,
                @NonNull ImageView logoutIcon,
                @NonNull ImageView radioIcon,
                @NonNull ImageView refreshIcon,
                @NonNull ImageView reminderListIcon,
                @NonNull ImageView searchIcon,
                @NonNull ImageView settingIcon,
                @NonNull ImageView switchAccountIcon,
                @NonNull ImageView wifiIcon,

                @NonNull LinearLayout catchUpLayout,
                @NonNull LinearLayout epgLayout,
                @NonNull LinearLayout favouriteLayout,
                @NonNull LinearLayout liveTvLayout,
                @NonNull LinearLayout moviesLayout,
                @NonNull LinearLayout multiScreenLayout,
                @NonNull LinearLayout recentLayout,
                @NonNull LinearLayout recordingLayout,
                @NonNull LinearLayout searchLayout,
                @NonNull LinearLayout seriesLayout,
                @NonNull LinearLayout settingsLayout,
                @NonNull LinearLayout tickerInfoLayout,
                @NonNull LinearLayout timeLayout,
                @NonNull LinearLayout upgradeToPremiumLayout,
                @NonNull LinearLayout vpnLayout,
                @NonNull LinearLayout vodLayout,
              @NonNull ProgressBar vodSeriesProgressBar,
                @NonNull VerticalGridView connectionsGrid,
                @NonNull RelativeLayout tickerInfoContainer,
              @NonNull SkyRoundCornerLayout skyRoundCornerLayout,
                @NonNull TextView noDataFoundText,
                @NonNull TextView accountNameText,
                @NonNull TextView expireDateText,
                @NonNull TextView favoriteText,
                @NonNull TextView historyText,
                @NonNull TextView catchupLabel,
                @NonNull TextView epgLabel,
                @NonNull TextView favLabel,
                @NonNull TextView historyLabel,
                @NonNull TextView liveTvLabel,
                @NonNull TextView multiScreenLabel,
                @NonNull TextView recordingLabel,
                @NonNull TextView searchLabel,
                @NonNull TextView seriesLabel,
                @NonNull TextView settingLabel,
                @NonNull TextView vodLabel,
                @NonNull TextView vpnLabel,
                @NonNull TextView liveTvText,
                @NonNull TextView moviesText,
                @NonNull TextView searchText,
                @NonNull TextView seriesText,
                @NonNull TextView tickerTitleText,
                @NonNull MarqueeView tickerText,
                @NonNull View tempBottomView,
                @NonNull View tempTopView,
                @NonNull HorizontalGridView vodSeriesGrid
    ) {
        // The root goes in the private field; every other argument is stored in the public field
        // of the same name.
        this.rootView = rootView;
        this.appLogo = appLogo;
        this.mainLayout = mainLayout;
        this.menuLayout = menuLayout;


        // Icon references are assigned in the same order as the parameter list; the order itself
        // has no effect, since the constructor only does field stores.
        this.appListIcon = appListIcon;
        this.backgroundManagerIcon = backgroundManagerIcon;
        this.lockAppListIcon = lockAppListIcon;
        this.logoutIcon = logoutIcon;
        this.radioIcon = radioIcon;
        this.refreshIcon = refreshIcon;
        this.reminderListIcon = reminderListIcon;
        this.searchIcon = searchIcon;
        this.settingIcon = settingIcon;
        this.switchAccountIcon = switchAccountIcon;
        this.wifiIcon = wifiIcon;

        // Layout, progress bar, grid and text references follow; none of them is checked again
        // here, because bind has already rejected nulls.
        this.catchUpLayout = catchUpLayout;
        this.epgLayout = epgLayout;
        this.favouriteLayout = favouriteLayout;
        this.liveTvLayout = liveTvLayout;
        this.moviesLayout = moviesLayout;
        this.multiScreenLayout = multiScreenLayout;
        this.recentLayout = recentLayout;
        this.recordingLayout = recordingLayout;
        this.searchLayout = searchLayout;
        this.seriesLayout = seriesLayout;
        this.settingsLayout = settingsLayout;
        this.tickerInfoLayout = tickerInfoLayout;
        this.timeLayout = timeLayout;
        this.upgradeToPremiumLayout = upgradeToPremiumLayout;
        this.vpnLayout = vpnLayout;
        this.vodLayout = vodLayout;
        this.vodSeriesProgressBar = vodSeriesProgressBar;
        this.connectionsGrid = connectionsGrid;
        this.tickerInfoContainer = tickerInfoContainer;
        this.skyRoundCornerLayout = skyRoundCornerLayout;
        this.noDataFoundText = noDataFoundText;
        this.accountNameText = accountNameText;
        this.expireDateText = expireDateText;
        this.favoriteText = favoriteText;
        this.historyText = historyText;
        this.catchupLabel = catchupLabel;
        this.epgLabel = epgLabel;
        this.favLabel = favLabel;
        this.historyLabel = historyLabel;
        this.liveTvLabel = liveTvLabel;
        this.multiScreenLabel = multiScreenLabel;
        this.recordingLabel = recordingLabel;
        this.searchLabel = searchLabel;
        this.seriesLabel = seriesLabel;
        this.settingLabel = settingLabel;
        this.vodLabel = vodLabel;
        this.vpnLabel = vpnLabel;
        this.liveTvText = liveTvText;
        this.moviesText = moviesText;
        this.searchText = searchText;
        this.seriesText = seriesText;
        this.tickerTitleText = tickerTitleText;
        this.tickerText = tickerText;
        this.tempBottomView = tempBottomView;
        this.tempTopView = tempTopView;
        this.vodSeriesGrid = vodSeriesGrid;
    }

    /**
     * Resolves every field by calling findViewById on the root, which searches the root and all of
     * its descendants, not only its direct children. Each lookup first records its id and then
     * tests the result. The first null result skips the rest of the nested chain and falls through
     * to the throw with that id still recorded. Only when all lookups succeed does the innermost
     * block build and return the binding.
     */
    @NonNull
    public static EighteenDashboardBinding bind(@NonNull View rootView) {
        // id of the view looked up last, named in the error if that view is missing
        int id = R.id.app_logo;
        // findViewById is generic, so the result is cast to the declared local type. If a view
        // with this id exists but is of another class, this throws ClassCastException instead of
        // reaching the missing-view error.
        ImageView appLogo = rootView.findViewById(R.id.app_logo);
        if (appLogo != null) {
            // The id is updated before each lookup, not after, so that on failure it names the
            // view that could not be found rather than the last one that could.
            id = R.id.fl_mainlayout;
            LinearLayout mainLayout = rootView.findViewById(R.id.fl_mainlayout);
            if (mainLayout != null) {
                id = R.id.fl_menulayout;
                FrameLayout menuLayout = rootView.findViewById(R.id.fl_menulayout);
                if (menuLayout != null) {

                // The icon lookups run one per nesting level. For example, if iv_radio is absent,
                // id is set to R.id.iv_radio, findViewById returns null, the if fails, and control
                // unwinds straight to the throw with that id.
                id = R.id.iv_app_list;
                ImageView appListIcon = rootView.findViewById(R.id.iv_app_list);
                if (appListIcon != null) {
                id = R.id.iv_backgroundmanager;
                ImageView backgroundManagerIcon = rootView.findViewById(R.id.iv_backgroundmanager);
                if (backgroundManagerIcon != null) {
                id = R.id.iv_lock_app_list;
                ImageView lockAppListIcon = rootView.findViewById(R.id.iv_lock_app_list);
                if (lockAppListIcon != null) {
                id = R.id.iv_logout;
                ImageView logoutIcon = rootView.findViewById(R.id.iv_logout);
                if (logoutIcon != null) {
                id = R.id.iv_radio;
                ImageView radioIcon = rootView.findViewById(R.id.iv_radio);
                if (radioIcon != null) {
                id = R.id.iv_refresh;
                ImageView refreshIcon = rootView.findViewById(R.id.iv_refresh);
                if (refreshIcon != null) {
                id = R.id.iv_reminder_list;
                ImageView reminderListIcon = rootView.findViewById(R.id.iv_reminder_list);
                if (reminderListIcon != null) {
                id = R.id.iv_search;
                ImageView searchIcon = rootView.findViewById(R.id.iv_search);
                if (searchIcon != null) {
                id = R.id.iv_setting;
                ImageView settingIcon = rootView.findViewById(R.id.iv_setting);
                if (settingIcon != null) {
                id = R.id.iv_switch_account;
                ImageView switchAccountIcon = rootView.findViewById(R.id.iv_switch_account);
                if (switchAccountIcon != null) {
                id = R.id.iv_wifi;
                ImageView wifiIcon = rootView.findViewById(R.id.iv_wifi);
                if (wifiIcon != null) {

                // The layout lookups continue the same chain; one missing id here stops all later
                // lookups, so only the first missing view is ever reported even when several are
                // absent.
                id = R.id.ll_catch_up;
                LinearLayout catchUpLayout = rootView.findViewById(R.id.ll_catch_up);
                if (catchUpLayout != null) {
                id = R.id.ll_epg;
                LinearLayout epgLayout = rootView.findViewById(R.id.ll_epg);
                if (epgLayout != null) {
                id = R.id.ll_favourite;
                LinearLayout favouriteLayout = rootView.findViewById(R.id.ll_favourite);
                if (favouriteLayout != null) {
                id = R.id.ll_livetv;
                LinearLayout liveTvLayout = rootView.findViewById(R.id.ll_livetv);
                if (liveTvLayout != null) {
                id = R.id.ll_movies;
                LinearLayout moviesLayout = rootView.findViewById(R.id.ll_movies);
                if (moviesLayout != null) {
                id = R.id.ll_multi_screen;
                LinearLayout multiScreenLayout = rootView.findViewById(R.id.ll_multi_screen);
                if (multiScreenLayout != null) {
                id = R.id.ll_recent;
                LinearLayout recentLayout = rootView.findViewById(R.id.ll_recent);
                if (recentLayout != null) {
                id = R.id.ll_recording;
                LinearLayout recordingLayout = rootView.findViewById(R.id.ll_recording);
                if (recordingLayout != null) {
                id = R.id.ll_search;
                LinearLayout searchLayout = rootView.findViewById(R.id.ll_search);
                if (searchLayout != null) {
                id = R.id.ll_series;
                LinearLayout seriesLayout = rootView.findViewById(R.id.ll_series);
                if (seriesLayout != null) {
                id = R.id.ll_settings;
                LinearLayout settingsLayout = rootView.findViewById(R.id.ll_settings);
                if (settingsLayout != null) {
                id = R.id.ll_tickerinfo;
                LinearLayout tickerInfoLayout = rootView.findViewById(R.id.ll_tickerinfo);
                if (tickerInfoLayout != null) {
                id = R.id.ll_time;
                LinearLayout timeLayout = rootView.findViewById(R.id.ll_time);
                if (timeLayout != null) {
                id = R.id.ll_upgrade_to_premium;
                LinearLayout upgradeToPremiumLayout = rootView.findViewById(R.id.ll_upgrade_to_premium);
                if (upgradeToPremiumLayout != null) {
                id = R.id.ll_vpn;
                LinearLayout vpnLayout = rootView.findViewById(R.id.ll_vpn);
                if (vpnLayout != null) {
                id = R.id.llvod;
                LinearLayout vodLayout = rootView.findViewById(R.id.llvod);
                if (vodLayout != null) {
                // A ProgressBar is looked up like any other view; if an id occurs more than once
                // under the root, findViewById returns one match and only that view is bound.
                id = R.id.progressLoadingVodSeries;
                ProgressBar vodSeriesProgressBar = rootView.findViewById(R.id.progressLoadingVodSeries);
                if (vodSeriesProgressBar != null) {
                // The leanback grid class must match the layout exactly, since a plain
                // RecyclerView under this id would fail the cast.
                id = R.id.recycler_connections;
                VerticalGridView connectionsGrid = rootView.findViewById(R.id.recycler_connections);
                if (connectionsGrid != null) {
                id = R.id.rl_tickerinfo;
                RelativeLayout tickerInfoContainer = rootView.findViewById(R.id.rl_tickerinfo);
                if (tickerInfoContainer != null) {
                // The library layout class is checked by the same cast rule as the platform
                // widgets.
                id = R.id.skyRoundCorner;
                SkyRoundCornerLayout skyRoundCornerLayout = rootView.findViewById(R.id.skyRoundCorner);
                if (skyRoundCornerLayout != null) {
                id = R.id.text_no_data_found;
                TextView noDataFoundText = rootView.findViewById(R.id.text_no_data_found);
                if (noDataFoundText != null) {
                id = R.id.tv_account_name;
                TextView accountNameText = rootView.findViewById(R.id.tv_account_name);
                if (accountNameText != null) {
                id = R.id.tv_expire_date;
                TextView expireDateText = rootView.findViewById(R.id.tv_expire_date);
                if (expireDateText != null) {
                id = R.id.txtFavorite;
                TextView favoriteText = rootView.findViewById(R.id.txtFavorite);
                if (favoriteText != null) {
                id = R.id.txtHistory;
                TextView historyText = rootView.findViewById(R.id.txtHistory);
                if (historyText != null) {
                // The label lookups run in the same order as their fields are declared, so the
                // reported missing id follows that order too.
                id = R.id.txt_lable_catchup;
                TextView catchupLabel = rootView.findViewById(R.id.txt_lable_catchup);
                if (catchupLabel != null) {
                id = R.id.txt_lable_epg;
                TextView epgLabel = rootView.findViewById(R.id.txt_lable_epg);
                if (epgLabel != null) {
                id = R.id.txt_lable_fav;
                TextView favLabel = rootView.findViewById(R.id.txt_lable_fav);
                if (favLabel != null) {
                id = R.id.txt_lable_his;
                TextView historyLabel = rootView.findViewById(R.id.txt_lable_his);
                if (historyLabel != null) {
                id = R.id.txt_lable_livetv;
                TextView liveTvLabel = rootView.findViewById(R.id.txt_lable_livetv);
                if (liveTvLabel != null) {
                id = R.id.txt_lable_multiscreen;
                TextView multiScreenLabel = rootView.findViewById(R.id.txt_lable_multiscreen);
                if (multiScreenLabel != null) {
                id = R.id.txt_lable_recording;
                TextView recordingLabel = rootView.findViewById(R.id.txt_lable_recording);
                if (recordingLabel != null) {
                id = R.id.txt_lable_search;
                TextView searchLabel = rootView.findViewById(R.id.txt_lable_search);
                if (searchLabel != null) {
                id = R.id.txt_lable_series;
                TextView seriesLabel = rootView.findViewById(R.id.txt_lable_series);
                if (seriesLabel != null) {
                id = R.id.txt_lable_setting;
                TextView settingLabel = rootView.findViewById(R.id.txt_lable_setting);
                if (settingLabel != null) {
                id = R.id.txt_lable_vod;
                TextView vodLabel = rootView.findViewById(R.id.txt_lable_vod);
                if (vodLabel != null) {
                id = R.id.txt_lable_vpn;
                TextView vpnLabel = rootView.findViewById(R.id.txt_lable_vpn);
                if (vpnLabel != null) {
                id = R.id.txtLiveTV;
                TextView liveTvText = rootView.findViewById(R.id.txtLiveTV);
                if (liveTvText != null) {
                id = R.id.txtMovies;
                TextView moviesText = rootView.findViewById(R.id.txtMovies);
                if (moviesText != null) {
                id = R.id.txtSearch;
                TextView searchText = rootView.findViewById(R.id.txtSearch);
                if (searchText != null) {
                id = R.id.txtSeries;
                TextView seriesText = rootView.findViewById(R.id.txtSeries);
                if (seriesText != null) {
                id = R.id.txt_tickertitle;
                TextView tickerTitleText = rootView.findViewById(R.id.txt_tickertitle);
                if (tickerTitleText != null) {
                // The marquee view is the one custom text-like type in the chain; it is cast like
                // any other view and is not checked as a TextView.
                id = R.id.txttickertext;
                MarqueeView tickerText = rootView.findViewById(R.id.txttickertext);
                if (tickerText != null) {
                // Both temp views need only to exist, because View accepts any view class.
                id = R.id.viewTempBottom;
                View tempBottomView = rootView.findViewById(R.id.viewTempBottom);
                if (tempBottomView != null) {
                id = R.id.viewTempTop;
                View tempTopView = rootView.findViewById(R.id.viewTempTop);
                if (tempTopView != null) {
                // This is the final lookup; after it passes, every local is non-null.
                id = R.id.vodserieshg;
                HorizontalGridView vodSeriesGrid = rootView.findViewById(R.id.vodserieshg);
                if (vodSeriesGrid != null) {
                    // Casts the root to FrameLayout, so a root of another class throws
                    // ClassCastException here, after all the child lookups have already succeeded.
                    // The argument list must stay in constructor order.
                    return new EighteenDashboardBinding((FrameLayout) rootView, appLogo, mainLayout, menuLayout,
                            appListIcon, backgroundManagerIcon, lockAppListIcon, logoutIcon, radioIcon,
                            refreshIcon, reminderListIcon, searchIcon, settingIcon, switchAccountIcon,
                            wifiIcon, catchUpLayout, epgLayout, favouriteLayout, liveTvLayout,
                            moviesLayout, multiScreenLayout, recentLayout, recordingLayout, searchLayout,
                            seriesLayout, settingsLayout, tickerInfoLayout, timeLayout,
                            upgradeToPremiumLayout, vpnLayout, vodLayout, vodSeriesProgressBar, connectionsGrid, tickerInfoContainer,
                            skyRoundCornerLayout, noDataFoundText, accountNameText, expireDateText,
                            favoriteText, historyText, catchupLabel, epgLabel,
                            favLabel, historyLabel, liveTvLabel, multiScreenLabel,
                            recordingLabel, searchLabel, seriesLabel, settingLabel,
                            vodLabel, vpnLabel, liveTvText, moviesText,
                            searchText, seriesText, tickerTitleText, tickerText,
                            tempBottomView, tempTopView, vodSeriesGrid
                    );
                }
            }}}}}}}}}}
            }}}}}}}}}}
            }}}}}}}}}}
            }}}}}}}}}}
            }}}}}}}}}}
            }}}}}}}}
        }
        // Reached only when some lookup returned null. getResourceName turns the recorded int id
        // into the package:type/entry form, so the message shows a readable id name rather than a
        // raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown rather than returning null, which keeps the @NonNull
        // promise on bind for every caller.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with no parent and no attachment. With a null parent the inflater does not create
     * layout params from the root element's layout attributes, so the caller must set them if they
     * matter.
     */
    @NonNull
    public static EighteenDashboardBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the three-argument form, so both inflate paths share the same inflation and
        // binding steps.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates R.layout.fragment_eightteen_dashboard and binds it. When a parent is given, it is
     * used to build the root's layout params and, if attachToParent is true, as the view's new
     * parent.
     */
    @NonNull
    public static EighteenDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false for attachment even when the caller asks to attach. With true, the inflater
        // returns the parent instead of the inflated view, so bind would search and cast the
        // parent rather than this layout's root.
        View root = inflater.inflate(R.layout.fragment_eightteen_dashboard, parent, false);
        if (attachToParent) {
            // Attaches by hand after inflation, so the root receives the layout params built from
            // parent while the inflated view itself stays in hand for binding.
            parent.addView(root);
        }
        // Binding runs after attachment; bind only searches the root's own subtree, so joining the
        // parent does not change which views it finds.
        return bind(root);
    }

    /**
     * Narrows the interface's View return type to FrameLayout, so callers can use frame-specific
     * methods without a cast.
     */
    @NonNull
    @Override
    public FrameLayout getRoot() {
        // Returns the same instance that was given to bind, whether it came from inflate or from
        // the caller.
        return rootView;
    }
}
