/*
 * Gives typed, named access to the views of the dashboard layout so callers read fields instead of
 * repeating ID lookups. Either inflate overload inflates the layout detached and passes its root
 * to bind. bind looks up forty-three descendant views by ID in a fixed order and casts each one to
 * its declared widget type. At the first ID that is absent, bind stops by throwing through
 * missingId. bind calls the private constructor only after every lookup has succeeded, so a built
 * instance never has a null field, and getRoot gives back the root FrameLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gogo.premium.R;
import com.purpleplayer.iptv.android.views.MarqueeView;

/**
 * View binding for {@code R.layout.fragment_purple_dashboard}.
 */
public final class DashboardBinding implements ViewBinding {

    /**
     * The inflated root itself, not a view looked up by ID. bind casts it to FrameLayout, it stays
     * private, and getRoot is the only way to read it.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Each public field below is final and set once by the constructor from the view bind found
     * under one layout ID. bind throws before construction when any lookup fails, so none of these
     * fields is null on an instance.
     */
    @NonNull
    public final ImageView appLogo;
    @NonNull
    public final ImageView appListIcon;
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
     * The fifteen LinearLayout fields come from IDs that begin with ll_. bind resolves them in the
     * same order they are declared here.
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
    /**
     * Comes from rl_tickerinfo, which is a different ID from the ll_tickerinfo behind
     * tickerInfoLayout. Both IDs must exist in the layout or bind throws.
     */
    @NonNull
    public final RelativeLayout tickerInfoRelativeLayout;
    @NonNull
    public final TextView accountNameText;
    @NonNull
    public final TextView expireDateText;
    /**
     * The label fields from catchUpLabel through vpnLabel come from IDs that begin with
     * txt_lable_, so searching the layout for them must use that spelling.
     */
    @NonNull
    public final TextView catchUpLabel;
    @NonNull
    public final TextView epgLabel;
    @NonNull
    public final TextView favouriteLabel;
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
    public final TextView settingsLabel;
    @NonNull
    public final TextView vodLabel;
    @NonNull
    public final TextView vpnLabel;
    @NonNull
    public final TextView tickerTitleText;
    /**
     * Typed as MarqueeView rather than TextView. The view under txttickertext must therefore be a
     * MarqueeView or a subclass, or the cast in bind throws ClassCastException.
     */
    @NonNull
    public final MarqueeView tickerText;

    /**
     * Private, so instances come only from bind, which has already checked every view. The
     * parameter order must match the argument list at the end of bind. Many parameters share a
     * type, so swapping two of them would still compile but would bind the wrong views.
     */
    private DashboardBinding(
            @NonNull FrameLayout rootView,
            @NonNull ImageView appLogo,
            @NonNull ImageView appListIcon,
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
            @NonNull RelativeLayout tickerInfoRelativeLayout,
            @NonNull TextView accountNameText,
            @NonNull TextView expireDateText,
            @NonNull TextView catchUpLabel,
            @NonNull TextView epgLabel,
            @NonNull TextView favouriteLabel,
            @NonNull TextView historyLabel,
            @NonNull TextView liveTvLabel,
            @NonNull TextView multiScreenLabel,
            @NonNull TextView recordingLabel,
            @NonNull TextView searchLabel,
            @NonNull TextView seriesLabel,
            @NonNull TextView settingsLabel,
            @NonNull TextView vodLabel,
            @NonNull TextView vpnLabel,
            @NonNull TextView tickerTitleText,
            @NonNull MarqueeView tickerText
    ) {
        // Only references are stored. The binding and the inflated view tree share the same view
        // objects, so a change made through any field shows in the displayed layout.
        this.rootView = rootView;
        this.appLogo = appLogo;
        this.appListIcon = appListIcon;
        this.lockAppListIcon = lockAppListIcon;
        this.logoutIcon = logoutIcon;
        this.radioIcon = radioIcon;
        this.refreshIcon = refreshIcon;
        this.reminderListIcon = reminderListIcon;
        this.searchIcon = searchIcon;
        this.settingIcon = settingIcon;
        this.switchAccountIcon = switchAccountIcon;
        this.wifiIcon = wifiIcon;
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
        this.tickerInfoRelativeLayout = tickerInfoRelativeLayout;
        this.accountNameText = accountNameText;
        this.expireDateText = expireDateText;
        this.catchUpLabel = catchUpLabel;
        this.epgLabel = epgLabel;
        this.favouriteLabel = favouriteLabel;
        this.historyLabel = historyLabel;
        this.liveTvLabel = liveTvLabel;
        this.multiScreenLabel = multiScreenLabel;
        this.recordingLabel = recordingLabel;
        this.searchLabel = searchLabel;
        this.seriesLabel = seriesLabel;
        this.settingsLabel = settingsLabel;
        this.vodLabel = vodLabel;
        this.vpnLabel = vpnLabel;
        this.tickerTitleText = tickerTitleText;
        this.tickerText = tickerText;
    }

    /**
     * Narrows the View return type of ViewBinding to FrameLayout, so callers can use FrameLayout
     * methods on the root without a cast.
     */
    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false). With no parent, the inflater has no container to
     * build layout params from, and the root is left unattached.
     */
    @NonNull
    public static DashboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DashboardBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // parent is passed with attachToRoot set to false so the inflater can build layout params
        // suited to parent while leaving the root detached. Attaching is done separately below
        // because an attaching inflate would return parent instead of the layout root, and bind
        // must receive the layout root.
        View root = inflater.inflate(R.layout.fragment_purple_dashboard, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DashboardBinding bind(@NonNull View rootView) {
        // Each step writes its ID into id before searching. If the search returns null, missingId
        // then reports exactly the ID that failed. The eleven ImageView lookups come first.
        int id = R.id.app_logo;
        // findViewById checks rootView itself and then its descendants. A view of the wrong type
        // throws ClassCastException on this cast, before the null check runs, while a null result
        // passes the cast and is caught on the next line.
        ImageView appLogo = (ImageView) rootView.findViewById(id);
        if (appLogo == null) {
            // missingId always throws, so this return never completes. Writing it as a return ends
            // bind at the first missing view and lets the method compile with a value on every
            // path.
            return missingId(rootView, id);
        }

        id = R.id.iv_app_list;
        ImageView appListIcon = (ImageView) rootView.findViewById(id);
        if (appListIcon == null) {
            return missingId(rootView, id);
        }

        id = R.id.iv_lock_app_list;
        ImageView lockAppListIcon = (ImageView) rootView.findViewById(id);
        if (lockAppListIcon == null) {
            return missingId(rootView, id);
        }

        id = R.id.iv_logout;
        ImageView logoutIcon = (ImageView) rootView.findViewById(id);
        if (logoutIcon == null) {
            return missingId(rootView, id);
        }

        id = R.id.iv_radio;
        ImageView radioIcon = (ImageView) rootView.findViewById(id);
        if (radioIcon == null) {
            // Worked case: if the layout lacked iv_radio, the lookups for app_logo, iv_app_list,
            // iv_lock_app_list and iv_logout would succeed. The fifth lookup would return null,
            // the exception would name iv_radio, and no later ID would be checked.
            return missingId(rootView, id);
        }

        id = R.id.iv_refresh;
        ImageView refreshIcon = (ImageView) rootView.findViewById(id);
        if (refreshIcon == null) {
            return missingId(rootView, id);
        }

        id = R.id.iv_reminder_list;
        ImageView reminderListIcon = (ImageView) rootView.findViewById(id);
        if (reminderListIcon == null) {
            return missingId(rootView, id);
        }

        id = R.id.iv_search;
        ImageView searchIcon = (ImageView) rootView.findViewById(id);
        if (searchIcon == null) {
            return missingId(rootView, id);
        }

        id = R.id.iv_setting;
        ImageView settingIcon = (ImageView) rootView.findViewById(id);
        if (settingIcon == null) {
            return missingId(rootView, id);
        }

        id = R.id.iv_switch_account;
        ImageView switchAccountIcon = (ImageView) rootView.findViewById(id);
        if (switchAccountIcon == null) {
            return missingId(rootView, id);
        }

        id = R.id.iv_wifi;
        ImageView wifiIcon = (ImageView) rootView.findViewById(id);
        if (wifiIcon == null) {
            return missingId(rootView, id);
        }

        // The LinearLayout lookups follow the same pattern: cast the result, then stop at the
        // first null.
        id = R.id.ll_catch_up;
        LinearLayout catchUpLayout = (LinearLayout) rootView.findViewById(id);
        if (catchUpLayout == null) {
            return missingId(rootView, id);
        }

        id = R.id.ll_epg;
        LinearLayout epgLayout = (LinearLayout) rootView.findViewById(id);
        if (epgLayout == null) {
            return missingId(rootView, id);
        }

        id = R.id.ll_favourite;
        LinearLayout favouriteLayout = (LinearLayout) rootView.findViewById(id);
        if (favouriteLayout == null) {
            return missingId(rootView, id);
        }

        id = R.id.ll_livetv;
        LinearLayout liveTvLayout = (LinearLayout) rootView.findViewById(id);
        if (liveTvLayout == null) {
            return missingId(rootView, id);
        }

        id = R.id.ll_movies;
        LinearLayout moviesLayout = (LinearLayout) rootView.findViewById(id);
        if (moviesLayout == null) {
            return missingId(rootView, id);
        }

        id = R.id.ll_multi_screen;
        LinearLayout multiScreenLayout = (LinearLayout) rootView.findViewById(id);
        if (multiScreenLayout == null) {
            return missingId(rootView, id);
        }

        id = R.id.ll_recent;
        LinearLayout recentLayout = (LinearLayout) rootView.findViewById(id);
        if (recentLayout == null) {
            return missingId(rootView, id);
        }

        id = R.id.ll_recording;
        LinearLayout recordingLayout = (LinearLayout) rootView.findViewById(id);
        if (recordingLayout == null) {
            return missingId(rootView, id);
        }

        id = R.id.ll_search;
        LinearLayout searchLayout = (LinearLayout) rootView.findViewById(id);
        if (searchLayout == null) {
            return missingId(rootView, id);
        }

        id = R.id.ll_series;
        LinearLayout seriesLayout = (LinearLayout) rootView.findViewById(id);
        if (seriesLayout == null) {
            return missingId(rootView, id);
        }

        id = R.id.ll_settings;
        LinearLayout settingsLayout = (LinearLayout) rootView.findViewById(id);
        if (settingsLayout == null) {
            return missingId(rootView, id);
        }

        id = R.id.ll_tickerinfo;
        LinearLayout tickerInfoLayout = (LinearLayout) rootView.findViewById(id);
        if (tickerInfoLayout == null) {
            return missingId(rootView, id);
        }

        id = R.id.ll_time;
        LinearLayout timeLayout = (LinearLayout) rootView.findViewById(id);
        if (timeLayout == null) {
            return missingId(rootView, id);
        }

        id = R.id.ll_upgrade_to_premium;
        LinearLayout upgradeToPremiumLayout = (LinearLayout) rootView.findViewById(id);
        if (upgradeToPremiumLayout == null) {
            return missingId(rootView, id);
        }

        id = R.id.ll_vpn;
        LinearLayout vpnLayout = (LinearLayout) rootView.findViewById(id);
        if (vpnLayout == null) {
            return missingId(rootView, id);
        }

        // The only RelativeLayout lookup. It sits between the LinearLayout group and the TextView
        // group.
        id = R.id.rl_tickerinfo;
        RelativeLayout tickerInfoRelativeLayout = (RelativeLayout) rootView.findViewById(id);
        if (tickerInfoRelativeLayout == null) {
            return missingId(rootView, id);
        }

        // The TextView lookups run from here through txt_tickertext, covering the account name,
        // the expiry date and every label.
        id = R.id.tv_account_name;
        TextView accountNameText = (TextView) rootView.findViewById(id);
        if (accountNameText == null) {
            return missingId(rootView, id);
        }

        id = R.id.tv_expire_date;
        TextView expireDateText = (TextView) rootView.findViewById(id);
        if (expireDateText == null) {
            return missingId(rootView, id);
        }

        id = R.id.txt_lable_catchup;
        TextView catchUpLabel = (TextView) rootView.findViewById(id);
        if (catchUpLabel == null) {
            return missingId(rootView, id);
        }

        id = R.id.txt_lable_epg;
        TextView epgLabel = (TextView) rootView.findViewById(id);
        if (epgLabel == null) {
            return missingId(rootView, id);
        }

        id = R.id.txt_lable_fav;
        TextView favouriteLabel = (TextView) rootView.findViewById(id);
        if (favouriteLabel == null) {
            return missingId(rootView, id);
        }

        id = R.id.txt_lable_his;
        TextView historyLabel = (TextView) rootView.findViewById(id);
        if (historyLabel == null) {
            return missingId(rootView, id);
        }

        id = R.id.txt_lable_livetv;
        TextView liveTvLabel = (TextView) rootView.findViewById(id);
        if (liveTvLabel == null) {
            return missingId(rootView, id);
        }

        id = R.id.txt_lable_multiscreen;
        TextView multiScreenLabel = (TextView) rootView.findViewById(id);
        if (multiScreenLabel == null) {
            return missingId(rootView, id);
        }

        id = R.id.txt_lable_recording;
        TextView recordingLabel = (TextView) rootView.findViewById(id);
        if (recordingLabel == null) {
            return missingId(rootView, id);
        }

        id = R.id.txt_lable_search;
        TextView searchLabel = (TextView) rootView.findViewById(id);
        if (searchLabel == null) {
            return missingId(rootView, id);
        }

        id = R.id.txt_lable_series;
        TextView seriesLabel = (TextView) rootView.findViewById(id);
        if (seriesLabel == null) {
            return missingId(rootView, id);
        }

        id = R.id.txt_lable_setting;
        TextView settingsLabel = (TextView) rootView.findViewById(id);
        if (settingsLabel == null) {
            return missingId(rootView, id);
        }

        id = R.id.txt_lable_vod;
        TextView vodLabel = (TextView) rootView.findViewById(id);
        if (vodLabel == null) {
            return missingId(rootView, id);
        }

        id = R.id.txt_lable_vpn;
        TextView vpnLabel = (TextView) rootView.findViewById(id);
        if (vpnLabel == null) {
            return missingId(rootView, id);
        }

        id = R.id.txt_tickertitle;
        TextView tickerTitleText = (TextView) rootView.findViewById(id);
        if (tickerTitleText == null) {
            return missingId(rootView, id);
        }

        // The last lookup casts to MarqueeView. Passing this check means all forty-three IDs have
        // resolved.
        id = R.id.txttickertext;
        MarqueeView tickerText = (MarqueeView) rootView.findViewById(id);
        if (tickerText == null) {
            return missingId(rootView, id);
        }

        // The root is cast to FrameLayout only at this point, after all children were found. A
        // root of another type therefore fails here with ClassCastException rather than through
        // missingId.
        return new DashboardBinding(
                (FrameLayout) rootView,
                appLogo,
                appListIcon,
                lockAppListIcon,
                logoutIcon,
                radioIcon,
                refreshIcon,
                reminderListIcon,
                searchIcon,
                settingIcon,
                switchAccountIcon,
                wifiIcon,
                catchUpLayout,
                epgLayout,
                favouriteLayout,
                liveTvLayout,
                moviesLayout,
                multiScreenLayout,
                recentLayout,
                recordingLayout,
                searchLayout,
                seriesLayout,
                settingsLayout,
                tickerInfoLayout,
                timeLayout,
                upgradeToPremiumLayout,
                vpnLayout,
                tickerInfoRelativeLayout,
                accountNameText,
                expireDateText,
                catchUpLabel,
                epgLabel,
                favouriteLabel,
                historyLabel,
                liveTvLabel,
                multiScreenLabel,
                recordingLabel,
                searchLabel,
                seriesLabel,
                settingsLabel,
                vodLabel,
                vpnLabel,
                tickerTitleText,
                tickerText
        );
    }

    /**
     * Declared to return DashboardBinding so bind can write return missingId(...), although the
     * method never returns normally.
     */
    @NonNull
    private static DashboardBinding missingId(@NonNull View rootView, int id) {
        // getResourceName turns the numeric ID into its package:type/entry name. The message then
        // shows a readable name such as one ending in id/iv_radio rather than a raw number.
        String resourceName = rootView.getResources().getResourceName(id);
        // Throwing here makes a layout that lacks a required view fail at bind time, instead of
        // leaving a null field to fail at a later use.
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
