/*
 * Holds typed references to every view of one dashboard screen, so callers use fields instead of
 * searching the view tree themselves. Instances come only from bind, which walks a given root with
 * findViewById once per view, in a fixed order. It stops at the first view it cannot find and
 * throws an exception naming that view's resource. Both inflate overloads build the tree from
 * R.layout.fragment_sixteen_dashboard, add it to a parent if asked, and then pass it to bind.
 * Every field is final and set once, and getRoot returns the same root bind was given, cast to
 * ConstraintLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.HorizontalGridView;
import androidx.viewbinding.ViewBinding;

import com.gogo.premium.R;
import com.libsdk.utils.SkyRoundCornerLayout;
import com.purpleplayer.iptv.android.views.MarqueeView;

/**
 * All 67 fields are final and are set only by the private constructor, so a binding never changes
 * which views it refers to. If those views are later removed from their window or parent, the
 * fields still hold the same, now detached, objects, because nothing here re-runs the lookups.
 */
public final class DashboardSixteenBinding implements ViewBinding {
    /**
     * Private, unlike the other fields, and exposed only through getRoot as the ViewBinding
     * interface requires. It is the very object passed to bind, so an identity check between it
     * and the inflated view holds.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * First lookup in bind, from R.id.app_logo. If this view is absent, bind throws at once and
     * never searches for any of the other 65 child views.
     */
    @NonNull
    public final ImageView appLogo;

    /**
     * Second lookup, from R.id.clBottomLayout. The field and resource share one spelling, so a
     * text search for either finds both.
     */
    @NonNull
    public final ConstraintLayout clBottomLayout;

    /**
     * Third lookup, from R.id.clNavigation. Like the other ConstraintLayout fields it is a child
     * found inside the tree, separate from the private root even though it has the same type.
     */
    @NonNull
    public final ConstraintLayout clNavigation;

    /**
     * Fourth lookup, from R.id.clVod. It is a different view from llVod, which is a LinearLayout
     * taken from R.id.llvod much later, so each needs its own id in the tree.
     */
    @NonNull
    public final ConstraintLayout clVod;

    /**
     * Fifth lookup, from R.id.fl_menulayout. The resource name runs the words together while the
     * field name splits them, and a failure message from bind shows the resource form, not the
     * field name.
     */
    @NonNull
    public final FrameLayout flMenuLayout;

    /**
     * Sixth lookup, from R.id.iv_app_list. It is searched only after the five earlier views were
     * all found.
     */
    @NonNull
    public final ImageView ivAppList;

    /**
     * Seventh lookup, from R.id.iv_backgroundmanager. As with flMenuLayout, the resource name and
     * the camel-case field name differ in word breaks, so a rename must change both places
     * together.
     */
    @NonNull
    public final ImageView ivBackgroundManager;

    /**
     * Eighth lookup, from R.id.iv_lock_app_list. It is an ImageView separate from ivAppList, with
     * its own id and its own null check in bind.
     */
    @NonNull
    public final ImageView ivLockAppList;

    /**
     * Ninth lookup, from R.id.iv_logout. It starts the run of ImageViews whose names begin with
     * iv, and these are resolved in declaration order.
     */
    @NonNull
    public final ImageView ivLogout;

    /**
     * Tenth lookup, from R.id.iv_radio.
     */
    @NonNull
    public final ImageView ivRadio;

    /**
     * Eleventh lookup, from R.id.iv_refresh. A missing view here is reported only after the ten
     * earlier views were found.
     */
    @NonNull
    public final ImageView ivRefresh;

    /**
     * Twelfth lookup, from R.id.iv_reminder_list.
     */
    @NonNull
    public final ImageView ivReminderList;

    /**
     * Thirteenth lookup, from R.id.iv_search. llSearch (R.id.ll_search) and txtLableSearch
     * (R.id.txt_lable_search) are two more independent lookups, so all three ids must be present.
     */
    @NonNull
    public final ImageView ivSearch;

    /**
     * Fourteenth lookup, from R.id.iv_setting, in the singular. llSettings comes from the plural
     * R.id.ll_settings and txtLableSetting from R.id.txt_lable_setting, so the three spellings are
     * not interchangeable.
     */
    @NonNull
    public final ImageView ivSetting;

    /**
     * Fifteenth lookup, from R.id.iv_switch_account.
     */
    @NonNull
    public final ImageView ivSwitchAccount;

    /**
     * Sixteenth lookup, from R.id.iv_wifi. It is the last of the iv ImageViews; bind moves on to
     * the LinearLayouts after it.
     */
    @NonNull
    public final ImageView ivWifi;

    /**
     * Seventeenth lookup, from R.id.ll_catch_up. The matching label field txtLableCatchup uses
     * R.id.txt_lable_catchup, without the underscore between catch and up, and is resolved 44th.
     */
    @NonNull
    public final LinearLayout llCatchUp;

    /**
     * Eighteenth lookup, from R.id.ll_epg. Its label txtLableEpg is resolved 45th.
     */
    @NonNull
    public final LinearLayout llEpg;

    /**
     * Nineteenth lookup, from R.id.ll_favourite. txtLableFav and txtFav use the shortened spelling
     * Fav for their own, separate resource ids.
     */
    @NonNull
    public final LinearLayout llFavourite;

    /**
     * Twentieth lookup, from R.id.ll_livetv. The field writes LiveTv as two words while the
     * resource writes one.
     */
    @NonNull
    public final LinearLayout llLiveTv;

    /**
     * Twenty-first lookup, from R.id.ll_movies.
     */
    @NonNull
    public final LinearLayout llMovies;

    /**
     * Twenty-second lookup, from R.id.ll_multi_screen. Its label txtLableMultiscreen uses
     * R.id.txt_lable_multiscreen, without an underscore, so the two ids are spelled differently.
     */
    @NonNull
    public final LinearLayout llMultiScreen;

    /**
     * Twenty-third lookup, from R.id.ll_recent.
     */
    @NonNull
    public final LinearLayout llRecent;

    /**
     * Twenty-fourth lookup, from R.id.ll_recording. txtLableRecording is resolved 50th.
     */
    @NonNull
    public final LinearLayout llRecording;

    /**
     * Twenty-fifth lookup, from R.id.ll_search.
     */
    @NonNull
    public final LinearLayout llSearch;

    /**
     * Twenty-sixth lookup, taken from R.id.ll_series and not from R.id.llSeries. The resource with
     * the matching camel-case name feeds llSeriesGroup instead, so a text search for llSeries
     * finds both this field and the other view's id.
     */
    @NonNull
    public final LinearLayout llSeries;

    /**
     * Twenty-seventh lookup, from R.id.llSeries, made right after llSeries. Both ids must resolve
     * for bind to succeed, and both fields are LinearLayouts, so swapping them would still
     * compile.
     */
    @NonNull
    public final LinearLayout llSeriesGroup;

    /**
     * Twenty-eighth lookup, from R.id.ll_settings.
     */
    @NonNull
    public final LinearLayout llSettings;

    /**
     * Twenty-ninth lookup, from R.id.ll_tickerinfo. rlTickerInfo is a RelativeLayout from
     * R.id.rl_tickerinfo, found eight lookups later, and the two are distinct views.
     */
    @NonNull
    public final LinearLayout llTickerInfo;

    /**
     * Thirtieth lookup, from R.id.ll_time.
     */
    @NonNull
    public final LinearLayout llTime;

    /**
     * Thirty-first lookup, from R.id.ll_upgrade_to_premium. It is required like every other view,
     * so bind fails if the tree lacks it.
     */
    @NonNull
    public final LinearLayout llUpgradeToPremium;

    /**
     * Thirty-second lookup, from R.id.ll_vpn. Its label txtLableVpn is resolved 55th.
     */
    @NonNull
    public final LinearLayout llVpn;

    /**
     * Thirty-third lookup, from R.id.llvod, all in lower case. It is the last LinearLayout and is
     * separate from the ConstraintLayout clVod.
     */
    @NonNull
    public final LinearLayout llVod;

    /**
     * Thirty-fourth lookup, from R.id.progressLoadingSeries. The field and resource share one
     * spelling.
     */
    @NonNull
    public final ProgressBar progressLoadingSeries;

    /**
     * Thirty-fifth lookup, from R.id.progressLoadingVodSeries. It is a second ProgressBar, so code
     * that toggles one loading indicator does not touch the other.
     */
    @NonNull
    public final ProgressBar progressLoadingVodSeries;

    /**
     * Thirty-sixth lookup, from R.id.recycler_connections. Its type is the leanback
     * HorizontalGridView, which extends RecyclerView, so adapter calls use that API and the view
     * in the tree must be of that class.
     */
    @NonNull
    public final HorizontalGridView recyclerConnections;

    /**
     * Thirty-seventh lookup, from R.id.rl_tickerinfo. It is the only RelativeLayout held here.
     */
    @NonNull
    public final RelativeLayout rlTickerInfo;

    /**
     * Thirty-eighth lookup, from R.id.seriesHG, with an upper-case HG that the field lowers.
     * vodSeriesHg comes from the all-lower-case R.id.vodserieshg, so the two grids differ in more
     * than a prefix.
     */
    @NonNull
    public final HorizontalGridView seriesHg;

    /**
     * Thirty-ninth lookup, from R.id.skyRoundCorner. It is typed as SkyRoundCornerLayout, so the
     * view with this id must be that class or a subclass, or the assignment in bind fails.
     */
    @NonNull
    public final SkyRoundCornerLayout skyRoundCorner;

    /**
     * Fortieth lookup, from R.id.tv_account_name. It and tvExpireDate are the only two fields with
     * the tv prefix.
     */
    @NonNull
    public final TextView tvAccountName;

    /**
     * Forty-first lookup, from R.id.tv_expire_date.
     */
    @NonNull
    public final TextView tvExpireDate;

    /**
     * Forty-second lookup, from R.id.txtFav. It is declared as ImageView despite its txt prefix,
     * so TextView methods such as setText are not available on it through this field.
     */
    @NonNull
    public final ImageView txtFav;

    /**
     * Forty-third lookup, from R.id.txtImdb. This one is a TextView.
     */
    @NonNull
    public final TextView txtImdb;

    /**
     * Forty-fourth lookup, from R.id.txt_lable_catchup. It starts the twelve label TextViews. Each
     * field keeps the spelling its resource uses, so renaming either one requires renaming the
     * other.
     */
    @NonNull
    public final TextView txtLableCatchup;

    /**
     * Forty-fifth lookup, from R.id.txt_lable_epg.
     */
    @NonNull
    public final TextView txtLableEpg;

    /**
     * Forty-sixth lookup, from R.id.txt_lable_fav.
     */
    @NonNull
    public final TextView txtLableFav;

    /**
     * Forty-seventh lookup, from R.id.txt_lable_his. The name is used as it stands; nothing in
     * this class ties it to any other field.
     */
    @NonNull
    public final TextView txtLableHis;

    /**
     * Forty-eighth lookup, from R.id.txt_lable_livetv.
     */
    @NonNull
    public final TextView txtLableLivetv;

    /**
     * Forty-ninth lookup, from R.id.txt_lable_multiscreen.
     */
    @NonNull
    public final TextView txtLableMultiscreen;

    /**
     * Fiftieth lookup, from R.id.txt_lable_recording.
     */
    @NonNull
    public final TextView txtLableRecording;

    /**
     * Fifty-first lookup, from R.id.txt_lable_search.
     */
    @NonNull
    public final TextView txtLableSearch;

    /**
     * Fifty-second lookup, from R.id.txt_lable_series.
     */
    @NonNull
    public final TextView txtLableSeries;

    /**
     * Fifty-third lookup, from R.id.txt_lable_setting.
     */
    @NonNull
    public final TextView txtLableSetting;

    /**
     * Fifty-fourth lookup, from R.id.txt_lable_vod.
     */
    @NonNull
    public final TextView txtLableVod;

    /**
     * Fifty-fifth lookup, from R.id.txt_lable_vpn. It is the last of the twelve label TextViews.
     */
    @NonNull
    public final TextView txtLableVpn;

    /**
     * Fifty-sixth lookup, from R.id.txtName.
     */
    @NonNull
    public final TextView txtName;

    /**
     * Fifty-seventh lookup, from R.id.txtPlay. Like txtFav and txtTrailer it is an ImageView
     * despite its txt prefix.
     */
    @NonNull
    public final ImageView txtPlay;

    /**
     * Fifty-eighth lookup, from R.id.txtRating, a TextView.
     */
    @NonNull
    public final TextView txtRating;

    /**
     * Fifty-ninth lookup, from R.id.txtRecentlyMovies.
     */
    @NonNull
    public final TextView txtRecentlyMovies;

    /**
     * Sixtieth lookup, from R.id.txtRecentlySeries.
     */
    @NonNull
    public final TextView txtRecentlySeries;

    /**
     * Sixty-first lookup, from R.id.txtSeriesNoData. It is an ordinary required view; bind does
     * not treat it as optional, even though code elsewhere may show or hide it.
     */
    @NonNull
    public final TextView txtSeriesNoData;

    /**
     * Sixty-second lookup, from R.id.txt_tickertitle, whose underscore placement differs from the
     * camel-case field name.
     */
    @NonNull
    public final TextView txtTickerTitle;

    /**
     * Sixty-third lookup, from R.id.txtTrailer. It is declared as ImageView.
     */
    @NonNull
    public final ImageView txtTrailer;

    /**
     * Sixty-fourth lookup, from R.id.txtVodNoData.
     */
    @NonNull
    public final TextView txtVodNoData;

    /**
     * Sixty-fifth lookup, from R.id.txttickertext, all in lower case. It is typed as MarqueeView,
     * so the view with that id must be of that class; the txt prefix does not make it a TextView
     * as far as this file shows.
     */
    @NonNull
    public final MarqueeView txtTickerText;

    /**
     * Sixty-sixth and last lookup, from R.id.vodserieshg. Once this check passes, bind builds the
     * binding.
     */
    @NonNull
    public final HorizontalGridView vodSeriesHg;

    /**
     * Private, so the only caller is the return statement at the end of bind, which passes
     * arguments in exactly this order. Many parameters share a type: 22 TextView, 17 LinearLayout
     * and 15 ImageView. Swapping two of the same type therefore compiles but binds the wrong view.
     * When adding a view, keep the field, the parameter and the argument in bind at the same
     * position.
     */
    private DashboardSixteenBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView appLogo, @NonNull ConstraintLayout clBottomLayout, @NonNull ConstraintLayout clNavigation, @NonNull ConstraintLayout clVod, @NonNull FrameLayout flMenuLayout, @NonNull ImageView ivAppList, @NonNull ImageView ivBackgroundManager, @NonNull ImageView ivLockAppList, @NonNull ImageView ivLogout, @NonNull ImageView ivRadio, @NonNull ImageView ivRefresh, @NonNull ImageView ivReminderList, @NonNull ImageView ivSearch, @NonNull ImageView ivSetting, @NonNull ImageView ivSwitchAccount, @NonNull ImageView ivWifi, @NonNull LinearLayout llCatchUp, @NonNull LinearLayout llEpg, @NonNull LinearLayout llFavourite, @NonNull LinearLayout llLiveTv, @NonNull LinearLayout llMovies, @NonNull LinearLayout llMultiScreen, @NonNull LinearLayout llRecent, @NonNull LinearLayout llRecording, @NonNull LinearLayout llSearch, @NonNull LinearLayout llSeries, @NonNull LinearLayout llSeriesGroup, @NonNull LinearLayout llSettings, @NonNull LinearLayout llTickerInfo, @NonNull LinearLayout llTime, @NonNull LinearLayout llUpgradeToPremium, @NonNull LinearLayout llVpn, @NonNull LinearLayout llVod, @NonNull ProgressBar progressLoadingSeries, @NonNull ProgressBar progressLoadingVodSeries, @NonNull HorizontalGridView recyclerConnections, @NonNull RelativeLayout rlTickerInfo, @NonNull HorizontalGridView seriesHg, @NonNull SkyRoundCornerLayout skyRoundCorner, @NonNull TextView tvAccountName, @NonNull TextView tvExpireDate, @NonNull ImageView txtFav, @NonNull TextView txtImdb, @NonNull TextView txtLableCatchup, @NonNull TextView txtLableEpg, @NonNull TextView txtLableFav, @NonNull TextView txtLableHis, @NonNull TextView txtLableLivetv, @NonNull TextView txtLableMultiscreen, @NonNull TextView txtLableRecording, @NonNull TextView txtLableSearch, @NonNull TextView txtLableSeries, @NonNull TextView txtLableSetting, @NonNull TextView txtLableVod, @NonNull TextView txtLableVpn, @NonNull TextView txtName, @NonNull ImageView txtPlay, @NonNull TextView txtRating, @NonNull TextView txtRecentlyMovies, @NonNull TextView txtRecentlySeries, @NonNull TextView txtSeriesNoData, @NonNull TextView txtTickerTitle, @NonNull ImageView txtTrailer, @NonNull TextView txtVodNoData, @NonNull MarqueeView txtTickerText, @NonNull HorizontalGridView vodSeriesHg) {
        // These are plain reference assignments with no checks. The promise that each field is
        // non-null comes from bind having tested every argument before the call, not from anything
        // in this body.
        this.rootView = rootView;
        this.appLogo = appLogo;
        this.clBottomLayout = clBottomLayout;
        this.clNavigation = clNavigation;
        this.clVod = clVod;
        this.flMenuLayout = flMenuLayout;
        this.ivAppList = ivAppList;
        this.ivBackgroundManager = ivBackgroundManager;
        this.ivLockAppList = ivLockAppList;
        this.ivLogout = ivLogout;
        this.ivRadio = ivRadio;
        this.ivRefresh = ivRefresh;
        this.ivReminderList = ivReminderList;
        this.ivSearch = ivSearch;
        this.ivSetting = ivSetting;
        this.ivSwitchAccount = ivSwitchAccount;
        this.ivWifi = ivWifi;
        this.llCatchUp = llCatchUp;
        this.llEpg = llEpg;
        this.llFavourite = llFavourite;
        this.llLiveTv = llLiveTv;
        this.llMovies = llMovies;
        this.llMultiScreen = llMultiScreen;
        this.llRecent = llRecent;
        this.llRecording = llRecording;
        this.llSearch = llSearch;
        this.llSeries = llSeries;
        // llSeriesGroup is stored next to llSeries, in the same order bind looked them up, so the
        // two same-typed LinearLayouts do not trade places.
        this.llSeriesGroup = llSeriesGroup;
        this.llSettings = llSettings;
        this.llTickerInfo = llTickerInfo;
        this.llTime = llTime;
        this.llUpgradeToPremium = llUpgradeToPremium;
        this.llVpn = llVpn;
        this.llVod = llVod;
        this.progressLoadingSeries = progressLoadingSeries;
        this.progressLoadingVodSeries = progressLoadingVodSeries;
        this.recyclerConnections = recyclerConnections;
        this.rlTickerInfo = rlTickerInfo;
        this.seriesHg = seriesHg;
        this.skyRoundCorner = skyRoundCorner;
        this.tvAccountName = tvAccountName;
        this.tvExpireDate = tvExpireDate;
        this.txtFav = txtFav;
        this.txtImdb = txtImdb;
        this.txtLableCatchup = txtLableCatchup;
        this.txtLableEpg = txtLableEpg;
        this.txtLableFav = txtLableFav;
        this.txtLableHis = txtLableHis;
        this.txtLableLivetv = txtLableLivetv;
        this.txtLableMultiscreen = txtLableMultiscreen;
        this.txtLableRecording = txtLableRecording;
        this.txtLableSearch = txtLableSearch;
        this.txtLableSeries = txtLableSeries;
        this.txtLableSetting = txtLableSetting;
        this.txtLableVod = txtLableVod;
        this.txtLableVpn = txtLableVpn;
        this.txtName = txtName;
        this.txtPlay = txtPlay;
        this.txtRating = txtRating;
        this.txtRecentlyMovies = txtRecentlyMovies;
        this.txtRecentlySeries = txtRecentlySeries;
        this.txtSeriesNoData = txtSeriesNoData;
        this.txtTickerTitle = txtTickerTitle;
        this.txtTrailer = txtTrailer;
        this.txtVodNoData = txtVodNoData;
        // txtTickerText is assigned after txtVodNoData, matching its position in the field list
        // and in the argument list of bind.
        this.txtTickerText = txtTickerText;
        this.vodSeriesHg = vodSeriesHg;
    }

    /**
     * Fulfils ViewBinding by returning the object bind received. For a binding made by
     * inflate(inflater, parent, true), this is the new child added to parent, not parent itself.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Builds a binding over an existing tree, such as one inflated elsewhere. It checks the 66
     * child ids one at a time in declaration order, and the first id that findViewById cannot
     * resolve ends the search and falls through to the throw at the end. For example, if the first
     * two views are found but R.id.clNavigation is not, id still holds that value and the message
     * names it. rootView must itself be a ConstraintLayout, or the final cast fails.
     */
    @NonNull
    public static DashboardSixteenBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name
        int id;
        // The id is set before each lookup rather than after, so when the null check that follows
        // fails, id already names the view that was not found.
        id = R.id.app_logo;
        // findViewById searches rootView and all its descendants and returns the first match for
        // the id. With the generic signature, a found view of the wrong class fails with
        // ClassCastException at this assignment, which is a different exception from the
        // missing-view message below.
        ImageView appLogo = rootView.findViewById(R.id.app_logo);
        // Each null check nests the next lookup inside it, so reaching the return needs all 66
        // checks to pass. No partially filled binding is ever created.
        if (appLogo != null) {
            id = R.id.clBottomLayout;
            ConstraintLayout clBottomLayout = rootView.findViewById(R.id.clBottomLayout);
            if (clBottomLayout != null) {
                id = R.id.clNavigation;
                ConstraintLayout clNavigation = rootView.findViewById(R.id.clNavigation);
                if (clNavigation != null) {
                    id = R.id.clVod;
                    ConstraintLayout clVod = rootView.findViewById(R.id.clVod);
                    if (clVod != null) {
                        id = R.id.fl_menulayout;
                        FrameLayout flMenuLayout = rootView.findViewById(R.id.fl_menulayout);
                        if (flMenuLayout != null) {
                            id = R.id.iv_app_list;
                            ImageView ivAppList = rootView.findViewById(R.id.iv_app_list);
                            if (ivAppList != null) {
                                id = R.id.iv_backgroundmanager;
                                ImageView ivBackgroundManager = rootView.findViewById(R.id.iv_backgroundmanager);
                                if (ivBackgroundManager != null) {
                                    id = R.id.iv_lock_app_list;
                                    ImageView ivLockAppList = rootView.findViewById(R.id.iv_lock_app_list);
                                    if (ivLockAppList != null) {
                                        id = R.id.iv_logout;
                                        ImageView ivLogout = rootView.findViewById(R.id.iv_logout);
                                        if (ivLogout != null) {
                                            id = R.id.iv_radio;
                                            ImageView ivRadio = rootView.findViewById(R.id.iv_radio);
                                            if (ivRadio != null) {
                                                id = R.id.iv_refresh;
                                                ImageView ivRefresh = rootView.findViewById(R.id.iv_refresh);
                                                if (ivRefresh != null) {
                                                    id = R.id.iv_reminder_list;
                                                    ImageView ivReminderList = rootView.findViewById(R.id.iv_reminder_list);
                                                    if (ivReminderList != null) {
                                                        id = R.id.iv_search;
                                                        ImageView ivSearch = rootView.findViewById(R.id.iv_search);
                                                        if (ivSearch != null) {
                                                            id = R.id.iv_setting;
                                                            ImageView ivSetting = rootView.findViewById(R.id.iv_setting);
                                                            if (ivSetting != null) {
                                                                id = R.id.iv_switch_account;
                                                                ImageView ivSwitchAccount = rootView.findViewById(R.id.iv_switch_account);
                                                                if (ivSwitchAccount != null) {
                                                                    id = R.id.iv_wifi;
                                                                    ImageView ivWifi = rootView.findViewById(R.id.iv_wifi);
                                                                    if (ivWifi != null) {
                                                                        id = R.id.ll_catch_up;
                                                                        LinearLayout llCatchUp = rootView.findViewById(R.id.ll_catch_up);
                                                                        if (llCatchUp != null) {
                                                                            id = R.id.ll_epg;
                                                                            LinearLayout llEpg = rootView.findViewById(R.id.ll_epg);
                                                                            if (llEpg != null) {
                                                                                id = R.id.ll_favourite;
                                                                                LinearLayout llFavourite = rootView.findViewById(R.id.ll_favourite);
                                                                                if (llFavourite != null) {
                                                                                    id = R.id.ll_livetv;
                                                                                    LinearLayout llLiveTv = rootView.findViewById(R.id.ll_livetv);
                                                                                    if (llLiveTv != null) {
                                                                                        id = R.id.ll_movies;
                                                                                        LinearLayout llMovies = rootView.findViewById(R.id.ll_movies);
                                                                                        if (llMovies != null) {
                                                                                            id = R.id.ll_multi_screen;
                                                                                            LinearLayout llMultiScreen = rootView.findViewById(R.id.ll_multi_screen);
                                                                                            if (llMultiScreen != null) {
                                                                                                id = R.id.ll_recent;
                                                                                                LinearLayout llRecent = rootView.findViewById(R.id.ll_recent);
                                                                                                if (llRecent != null) {
                                                                                                    id = R.id.ll_recording;
                                                                                                    LinearLayout llRecording = rootView.findViewById(R.id.ll_recording);
                                                                                                    if (llRecording != null) {
                                                                                                        id = R.id.ll_search;
                                                                                                        LinearLayout llSearch = rootView.findViewById(R.id.ll_search);
                                                                                                        if (llSearch != null) {
                                                                                                            id = R.id.ll_series;
                                                                                                            LinearLayout llSeries = rootView.findViewById(R.id.ll_series);
                                                                                                            if (llSeries != null) {
                                                                                                                // The resource R.id.llSeries feeds the local
                                                                                                                // llSeriesGroup, while the local llSeries came from
                                                                                                                // R.id.ll_series just above. Using the other id here
                                                                                                                // would bind the two LinearLayouts crosswise, and
                                                                                                                // the compiler would not notice.
                                                                                                                id = R.id.llSeries;
                                                                                                                LinearLayout llSeriesGroup = rootView.findViewById(R.id.llSeries);
                                                                                                                if (llSeriesGroup != null) {
                                                                                                                    id = R.id.ll_settings;
                                                                                                                    LinearLayout llSettings = rootView.findViewById(R.id.ll_settings);
                                                                                                                    if (llSettings != null) {
                                                                                                                        id = R.id.ll_tickerinfo;
                                                                                                                        LinearLayout llTickerInfo = rootView.findViewById(R.id.ll_tickerinfo);
                                                                                                                        if (llTickerInfo != null) {
                                                                                                                            id = R.id.ll_time;
                                                                                                                            LinearLayout llTime = rootView.findViewById(R.id.ll_time);
                                                                                                                            if (llTime != null) {
                                                                                                                                id = R.id.ll_upgrade_to_premium;
                                                                                                                                LinearLayout llUpgradeToPremium = rootView.findViewById(R.id.ll_upgrade_to_premium);
                                                                                                                                if (llUpgradeToPremium != null) {
                                                                                                                                    id = R.id.ll_vpn;
                                                                                                                                    LinearLayout llVpn = rootView.findViewById(R.id.ll_vpn);
                                                                                                                                    if (llVpn != null) {
                                                                                                                                        id = R.id.llvod;
                                                                                                                                        LinearLayout llVod = rootView.findViewById(R.id.llvod);
                                                                                                                                        if (llVod != null) {
                                                                                                                                            id = R.id.progressLoadingSeries;
                                                                                                                                            ProgressBar progressLoadingSeries = rootView.findViewById(R.id.progressLoadingSeries);
                                                                                                                                            if (progressLoadingSeries != null) {
                                                                                                                                                id = R.id.progressLoadingVodSeries;
                                                                                                                                                ProgressBar progressLoadingVodSeries = rootView.findViewById(R.id.progressLoadingVodSeries);
                                                                                                                                                if (progressLoadingVodSeries != null) {
                                                                                                                                                    id = R.id.recycler_connections;
                                                                                                                                                    // findViewById infers HorizontalGridView from this
                                                                                                                                                    // declaration, so the view with
                                                                                                                                                    // R.id.recycler_connections must be a
                                                                                                                                                    // HorizontalGridView or a subclass.
                                                                                                                                                    HorizontalGridView recyclerConnections = rootView.findViewById(R.id.recycler_connections);
                                                                                                                                                    if (recyclerConnections != null) {
                                                                                                                                                        id = R.id.rl_tickerinfo;
                                                                                                                                                        RelativeLayout rlTickerInfo = rootView.findViewById(R.id.rl_tickerinfo);
                                                                                                                                                        if (rlTickerInfo != null) {
                                                                                                                                                            id = R.id.seriesHG;
                                                                                                                                                            HorizontalGridView seriesHg = rootView.findViewById(R.id.seriesHG);
                                                                                                                                                            if (seriesHg != null) {
                                                                                                                                                                id = R.id.skyRoundCorner;
                                                                                                                                                                // The generic lookup returns SkyRoundCornerLayout
                                                                                                                                                                // because the local is declared with that type; a
                                                                                                                                                                // view of another class under this id throws here
                                                                                                                                                                // instead of reaching the null check.
                                                                                                                                                                SkyRoundCornerLayout skyRoundCorner = rootView.findViewById(R.id.skyRoundCorner);
                                                                                                                                                                if (skyRoundCorner != null) {
                                                                                                                                                                    id = R.id.tv_account_name;
                                                                                                                                                                    TextView tvAccountName = rootView.findViewById(R.id.tv_account_name);
                                                                                                                                                                    if (tvAccountName != null) {
                                                                                                                                                                        id = R.id.tv_expire_date;
                                                                                                                                                                        TextView tvExpireDate = rootView.findViewById(R.id.tv_expire_date);
                                                                                                                                                                        if (tvExpireDate != null) {
                                                                                                                                                                            id = R.id.txtFav;
                                                                                                                                                                            // txtFav is looked up as an ImageView, so any view
                                                                                                                                                                            // class assignable to ImageView under R.id.txtFav is
                                                                                                                                                                            // accepted.
                                                                                                                                                                            ImageView txtFav = rootView.findViewById(R.id.txtFav);
                                                                                                                                                                            if (txtFav != null) {
                                                                                                                                                                                id = R.id.txtImdb;
                                                                                                                                                                                TextView txtImdb = rootView.findViewById(R.id.txtImdb);
                                                                                                                                                                                if (txtImdb != null) {
                                                                                                                                                                                    id = R.id.txt_lable_catchup;
                                                                                                                                                                                    TextView txtLableCatchup = rootView.findViewById(R.id.txt_lable_catchup);
                                                                                                                                                                                    if (txtLableCatchup != null) {
                                                                                                                                                                                        id = R.id.txt_lable_epg;
                                                                                                                                                                                        TextView txtLableEpg = rootView.findViewById(R.id.txt_lable_epg);
                                                                                                                                                                                        if (txtLableEpg != null) {
                                                                                                                                                                                            id = R.id.txt_lable_fav;
                                                                                                                                                                                            TextView txtLableFav = rootView.findViewById(R.id.txt_lable_fav);
                                                                                                                                                                                            if (txtLableFav != null) {
                                                                                                                                                                                                id = R.id.txt_lable_his;
                                                                                                                                                                                                TextView txtLableHis = rootView.findViewById(R.id.txt_lable_his);
                                                                                                                                                                                                if (txtLableHis != null) {
                                                                                                                                                                                                    id = R.id.txt_lable_livetv;
                                                                                                                                                                                                    TextView txtLableLivetv = rootView.findViewById(R.id.txt_lable_livetv);
                                                                                                                                                                                                    if (txtLableLivetv != null) {
                                                                                                                                                                                                        id = R.id.txt_lable_multiscreen;
                                                                                                                                                                                                        TextView txtLableMultiscreen = rootView.findViewById(R.id.txt_lable_multiscreen);
                                                                                                                                                                                                        if (txtLableMultiscreen != null) {
                                                                                                                                                                                                            id = R.id.txt_lable_recording;
                                                                                                                                                                                                            TextView txtLableRecording = rootView.findViewById(R.id.txt_lable_recording);
                                                                                                                                                                                                            if (txtLableRecording != null) {
                                                                                                                                                                                                                id = R.id.txt_lable_search;
                                                                                                                                                                                                                TextView txtLableSearch = rootView.findViewById(R.id.txt_lable_search);
                                                                                                                                                                                                                if (txtLableSearch != null) {
                                                                                                                                                                                                                    id = R.id.txt_lable_series;
                                                                                                                                                                                                                    TextView txtLableSeries = rootView.findViewById(R.id.txt_lable_series);
                                                                                                                                                                                                                    if (txtLableSeries != null) {
                                                                                                                                                                                                                        id = R.id.txt_lable_setting;
                                                                                                                                                                                                                        TextView txtLableSetting = rootView.findViewById(R.id.txt_lable_setting);
                                                                                                                                                                                                                        if (txtLableSetting != null) {
                                                                                                                                                                                                                            id = R.id.txt_lable_vod;
                                                                                                                                                                                                                            TextView txtLableVod = rootView.findViewById(R.id.txt_lable_vod);
                                                                                                                                                                                                                            if (txtLableVod != null) {
                                                                                                                                                                                                                                id = R.id.txt_lable_vpn;
                                                                                                                                                                                                                                TextView txtLableVpn = rootView.findViewById(R.id.txt_lable_vpn);
                                                                                                                                                                                                                                if (txtLableVpn != null) {
                                                                                                                                                                                                                                    id = R.id.txtName;
                                                                                                                                                                                                                                    TextView txtName = rootView.findViewById(R.id.txtName);
                                                                                                                                                                                                                                    if (txtName != null) {
                                                                                                                                                                                                                                        id = R.id.txtPlay;
                                                                                                                                                                                                                                        ImageView txtPlay = rootView.findViewById(R.id.txtPlay);
                                                                                                                                                                                                                                        if (txtPlay != null) {
                                                                                                                                                                                                                                            id = R.id.txtRating;
                                                                                                                                                                                                                                            TextView txtRating = rootView.findViewById(R.id.txtRating);
                                                                                                                                                                                                                                            if (txtRating != null) {
                                                                                                                                                                                                                                                id = R.id.txtRecentlyMovies;
                                                                                                                                                                                                                                                TextView txtRecentlyMovies = rootView.findViewById(R.id.txtRecentlyMovies);
                                                                                                                                                                                                                                                if (txtRecentlyMovies != null) {
                                                                                                                                                                                                                                                    id = R.id.txtRecentlySeries;
                                                                                                                                                                                                                                                    TextView txtRecentlySeries = rootView.findViewById(R.id.txtRecentlySeries);
                                                                                                                                                                                                                                                    if (txtRecentlySeries != null) {
                                                                                                                                                                                                                                                        id = R.id.txtSeriesNoData;
                                                                                                                                                                                                                                                        TextView txtSeriesNoData = rootView.findViewById(R.id.txtSeriesNoData);
                                                                                                                                                                                                                                                        if (txtSeriesNoData != null) {
                                                                                                                                                                                                                                                            id = R.id.txt_tickertitle;
                                                                                                                                                                                                                                                            TextView txtTickerTitle = rootView.findViewById(R.id.txt_tickertitle);
                                                                                                                                                                                                                                                            if (txtTickerTitle != null) {
                                                                                                                                                                                                                                                                id = R.id.txtTrailer;
                                                                                                                                                                                                                                                                ImageView txtTrailer = rootView.findViewById(R.id.txtTrailer);
                                                                                                                                                                                                                                                                if (txtTrailer != null) {
                                                                                                                                                                                                                                                                    id = R.id.txtVodNoData;
                                                                                                                                                                                                                                                                    TextView txtVodNoData = rootView.findViewById(R.id.txtVodNoData);
                                                                                                                                                                                                                                                                    if (txtVodNoData != null) {
                                                                                                                                                                                                                                                                        id = R.id.txttickertext;
                                                                                                                                                                                                                                                                        // The MarqueeView type is inferred the same way, so
                                                                                                                                                                                                                                                                        // the view under R.id.txttickertext must be of that
                                                                                                                                                                                                                                                                        // class.
                                                                                                                                                                                                                                                                        MarqueeView txtTickerText = rootView.findViewById(R.id.txttickertext);
                                                                                                                                                                                                                                                                        if (txtTickerText != null) {
                                                                                                                                                                                                                                                                            // This is the last time id is assigned. After the
                                                                                                                                                                                                                                                                            // next check passes, the method returns, so the last
                                                                                                                                                                                                                                                                            // value of id is read only on the failure path.
                                                                                                                                                                                                                                                                            id = R.id.vodserieshg;
                                                                                                                                                                                                                                                                            HorizontalGridView vodSeriesHg = rootView.findViewById(R.id.vodserieshg);
                                                                                                                                                                                                                                                                            if (vodSeriesHg != null) {
                                                                                                                                                                                                                                                                                // Reached only when all 66 lookups returned
                                                                                                                                                                                                                                                                                // non-null. The cast of rootView happens here, after
                                                                                                                                                                                                                                                                                // every search, so a root of another class still
                                                                                                                                                                                                                                                                                // costs the full walk before ClassCastException is
                                                                                                                                                                                                                                                                                // thrown.
                                                                                                                                                                                                                                                                                return new DashboardSixteenBinding((ConstraintLayout) rootView, appLogo, clBottomLayout, clNavigation, clVod, flMenuLayout, ivAppList, ivBackgroundManager, ivLockAppList, ivLogout, ivRadio, ivRefresh, ivReminderList, ivSearch, ivSetting, ivSwitchAccount, ivWifi, llCatchUp, llEpg, llFavourite, llLiveTv, llMovies, llMultiScreen, llRecent, llRecording, llSearch, llSeries, llSeriesGroup, llSettings, llTickerInfo, llTime, llUpgradeToPremium, llVpn, llVod, progressLoadingSeries, progressLoadingVodSeries, recyclerConnections, rlTickerInfo, seriesHg, skyRoundCorner, tvAccountName, tvExpireDate, txtFav, txtImdb, txtLableCatchup, txtLableEpg, txtLableFav, txtLableHis, txtLableLivetv, txtLableMultiscreen, txtLableRecording, txtLableSearch, txtLableSeries, txtLableSetting, txtLableVod, txtLableVpn, txtName, txtPlay, txtRating, txtRecentlyMovies, txtRecentlySeries, txtSeriesNoData, txtTickerTitle, txtTrailer, txtVodNoData, txtTickerText, vodSeriesHg);
                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only by falling out of a failed null check, since the success path has already
        // returned. getResourceName turns the numeric id into its full package:type/entry name for
        // the message. If that id were unknown to rootView's Resources, this call would throw
        // Resources.NotFoundException instead.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Same as inflate(inflater, null, false). The tree is created without a parent, so the layout
     * attributes of the layout's root element are not resolved against any container.
     */
    @NonNull
    public static DashboardSixteenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates R.layout.fragment_sixteen_dashboard and binds it. A non-null parent supplies
     * LayoutParams for the new root even when attachToParent is false, which is why it is passed
     * to the inflater in both cases.
     */
    @NonNull
    public static DashboardSixteenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when the caller asked to attach. With true,
        // LayoutInflater would return parent rather than the new view, and bind would then search
        // from, and cast, the wrong root.
        View root = inflater.inflate(R.layout.fragment_sixteen_dashboard, parent, false);
        // Attaching is done by hand so the method keeps a reference to the inflated view itself,
        // whatever the flag is.
        if (attachToParent) {
            // addView runs before bind. If bind then throws for a missing view, the new view has
            // already become a child of parent.
            parent.addView(root);
        }
        // bind gets the inflated root itself, which is why getRoot returns that view and not
        // parent.
        return bind(root);
    }
}
