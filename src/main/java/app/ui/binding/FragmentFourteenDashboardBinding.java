/*
 * Inflates or wraps the dashboard layout and hands every required child view to callers as a typed
 * final field. Control runs from the one-argument inflate to the three-argument inflate, then to
 * bind, which looks up each child by resource ID and passes them all to the private constructor.
 * bind looks the views up one at a time in a fixed order and stops at the first ID it cannot find,
 * throwing with that ID's resource name. So a binding object is only ever built when every view
 * was found, and no field is ever null. The layout's root view must be a FrameLayout.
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
import androidx.viewbinding.ViewBinding;

import com.gogo.premium.R;
import com.libsdk.utils.SkyRoundCornerLayout;
import com.purpleplayer.iptv.android.views.MarqueeView;

/**
 * Holds the views of one inflated dashboard. The constructor is private, so instances come only
 * from bind, either directly or through inflate. All fields are final and set once, so a binding
 * stays tied to the view tree it was built from.
 */
public final class FragmentFourteenDashboardBinding implements ViewBinding {
  /**
   * Stored as a FrameLayout because bind casts the root view to that type before calling the
   * constructor. It is reached through getRoot rather than as a public field.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final FrameLayout menuLayout;

  /**
   * This field and the icon fields below it are found through iv_-prefixed IDs in bind. Each is
   * cast to ImageView there, so the layout must declare an ImageView or a subclass under that ID.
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
   * Bound from the ID llvod, which has no underscore, unlike the other ll_ layout IDs.
   */
  @NonNull
  public final LinearLayout vodLayout;

  /**
   * Bound from progressLoadingVodSeries.
   */
  @NonNull
  public final ProgressBar vodSeriesProgress;

  /**
   * Bound from recycler_connections and cast to HorizontalGridView. If the layout used another
   * view type under that ID, bind would throw ClassCastException instead of the missing-view
   * exception.
   */
  @NonNull
  public final HorizontalGridView connectionsGrid;

  @NonNull
  public final RelativeLayout tickerLayout;

  @NonNull
  public final SkyRoundCornerLayout skyRoundCorner;

  @NonNull
  public final TextView noDataText;

  @NonNull
  public final TextView accountNameText;

  @NonNull
  public final TextView expireDateText;

  @NonNull
  public final TextView catchUpLabel;

  @NonNull
  public final TextView epgLabel;

  @NonNull
  public final TextView favouriteLabel;

  /**
   * Bound from txt_lable_his.
   */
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

  @NonNull
  public final TextView tickerTitleText;

  /**
   * Typed as MarqueeView rather than TextView. bind casts the view under txttickertext to this
   * type.
   */
  @NonNull
  public final MarqueeView tickerText;

  /**
   * Bound from vodserieshg.
   */
  @NonNull
  public final HorizontalGridView vodSeriesGrid;

  /**
   * Arguments are positional, and many of them share a type. If two ImageView or TextView
   * arguments were swapped here or in bind's call, the code would still compile but the fields
   * would point at the wrong views. The order of this list must match the call at the end of bind
   * exactly.
   */
  private FragmentFourteenDashboardBinding(@NonNull FrameLayout rootView, @NonNull ImageView appLogo,
      @NonNull FrameLayout mainLayout, @NonNull FrameLayout menuLayout,
      @NonNull ImageView appListIcon, @NonNull ImageView backgroundManagerIcon,
      @NonNull ImageView lockAppListIcon, @NonNull ImageView logoutIcon,
      @NonNull ImageView radioIcon, @NonNull ImageView refreshIcon,
      @NonNull ImageView reminderListIcon, @NonNull ImageView searchIcon,
      @NonNull ImageView settingIcon, @NonNull ImageView switchAccountIcon,
      @NonNull ImageView wifiIcon, @NonNull LinearLayout catchUpLayout,
      @NonNull LinearLayout epgLayout, @NonNull LinearLayout favouriteLayout,
      @NonNull LinearLayout liveTvLayout, @NonNull LinearLayout moviesLayout,
      @NonNull LinearLayout multiScreenLayout, @NonNull LinearLayout recentLayout,
      @NonNull LinearLayout recordingLayout, @NonNull LinearLayout searchLayout,
      @NonNull LinearLayout seriesLayout, @NonNull LinearLayout settingsLayout,
      @NonNull LinearLayout tickerInfoLayout, @NonNull LinearLayout timeLayout,
      @NonNull LinearLayout upgradeToPremiumLayout, @NonNull LinearLayout vpnLayout,
      @NonNull LinearLayout vodLayout, @NonNull ProgressBar vodSeriesProgress,
      @NonNull HorizontalGridView connectionsGrid, @NonNull RelativeLayout tickerLayout,
      @NonNull SkyRoundCornerLayout skyRoundCorner, @NonNull TextView noDataText,
      @NonNull TextView accountNameText, @NonNull TextView expireDateText,
      @NonNull TextView catchUpLabel, @NonNull TextView epgLabel,
      @NonNull TextView favouriteLabel, @NonNull TextView historyLabel,
      @NonNull TextView liveTvLabel, @NonNull TextView multiScreenLabel,
      @NonNull TextView recordingLabel, @NonNull TextView searchLabel,
      @NonNull TextView seriesLabel, @NonNull TextView settingLabel, @NonNull TextView vodLabel,
      @NonNull TextView vpnLabel, @NonNull TextView tickerTitleText, @NonNull MarqueeView tickerText,
      @NonNull HorizontalGridView vodSeriesGrid) {
    // The only field without its own lookup. It is the view that bind was given, already cast to
    // FrameLayout.
    this.root = rootView;
    this.appLogo = appLogo;
    this.mainLayout = mainLayout;
    this.menuLayout = menuLayout;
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
    this.vodSeriesProgress = vodSeriesProgress;
    this.connectionsGrid = connectionsGrid;
    this.tickerLayout = tickerLayout;
    this.skyRoundCorner = skyRoundCorner;
    this.noDataText = noDataText;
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
    this.settingLabel = settingLabel;
    this.vodLabel = vodLabel;
    this.vpnLabel = vpnLabel;
    this.tickerTitleText = tickerTitleText;
    this.tickerText = tickerText;
    this.vodSeriesGrid = vodSeriesGrid;
  }

  /**
   * Meets the ViewBinding contract. After inflate, this is the newly inflated layout root, not the
   * parent that inflate may have added it to.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Passes a null parent and no attachment. The inflater then has no container from which to build
   * layout params for the root. Callers that need the root's layout_* attributes applied should
   * use the three-argument form with a parent.
   */
  @NonNull
  public static FragmentFourteenDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false. When attachToParent is true, addView
   * is called on the parent directly.
   */
  @NonNull
  public static FragmentFourteenDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. With true, LayoutInflater returns the parent instead of the
    // inflated root, and bind would then search the wrong view and cast the parent to FrameLayout.
    // The parent is still passed so that its layout params apply to the root.
    View root = inflater.inflate(R.layout.fragment_fourteen_dashboard, parent, false);
    // Attaching happens by hand after inflation, so root still refers to the layout's own top view
    // when it reaches bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child makes bind throw, and that happens after the root may already have been
    // added to the parent.
    return bind(root);
  }

  /**
   * Expects a view tree that has every ID below, with a FrameLayout as rootView. It can be called
   * on a view inflated elsewhere, for example one a fragment already holds, without inflating
   * again.
   */
  @NonNull
  public static FragmentFourteenDashboardBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that it still holds the ID of the lookup that failed
    // once control breaks out.
    int id;
    // Each lookup that returns null breaks out of this block. Full success returns from inside it,
    // so the code after the block runs only when a view is missing. Because the checks run in
    // order, only the first missing ID is reported. For example, if iv_logout and ll_epg were both
    // absent, the message would name iv_logout alone.
    missingId: {
      id = R.id.app_logo;
      // findViewById searches rootView and its descendants, and returns null when nothing carries
      // the ID. The cast then fails only when a view exists with that ID but has a different type.
      // That raises ClassCastException rather than reaching the missing-view path.
      ImageView appLogo = (ImageView) rootView.findViewById(id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.fl_mainlayout;
      FrameLayout mainLayout = (FrameLayout) rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.fl_menulayout;
      FrameLayout menuLayout = (FrameLayout) rootView.findViewById(id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.iv_app_list;
      ImageView appListIcon = (ImageView) rootView.findViewById(id);
      if (appListIcon == null) {
        break missingId;
      }

      id = R.id.iv_backgroundmanager;
      ImageView backgroundManagerIcon = (ImageView) rootView.findViewById(id);
      if (backgroundManagerIcon == null) {
        break missingId;
      }

      id = R.id.iv_lock_app_list;
      ImageView lockAppListIcon = (ImageView) rootView.findViewById(id);
      if (lockAppListIcon == null) {
        break missingId;
      }

      id = R.id.iv_logout;
      ImageView logoutIcon = (ImageView) rootView.findViewById(id);
      if (logoutIcon == null) {
        break missingId;
      }

      id = R.id.iv_radio;
      ImageView radioIcon = (ImageView) rootView.findViewById(id);
      if (radioIcon == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView refreshIcon = (ImageView) rootView.findViewById(id);
      if (refreshIcon == null) {
        break missingId;
      }

      id = R.id.iv_reminder_list;
      ImageView reminderListIcon = (ImageView) rootView.findViewById(id);
      if (reminderListIcon == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView searchIcon = (ImageView) rootView.findViewById(id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView settingIcon = (ImageView) rootView.findViewById(id);
      if (settingIcon == null) {
        break missingId;
      }

      id = R.id.iv_switch_account;
      ImageView switchAccountIcon = (ImageView) rootView.findViewById(id);
      if (switchAccountIcon == null) {
        break missingId;
      }

      id = R.id.iv_wifi;
      ImageView wifiIcon = (ImageView) rootView.findViewById(id);
      // The ImageView lookups end here. The LinearLayout containers follow, with the same null
      // check on each one.
      if (wifiIcon == null) {
        break missingId;
      }

      id = R.id.ll_catch_up;
      LinearLayout catchUpLayout = (LinearLayout) rootView.findViewById(id);
      if (catchUpLayout == null) {
        break missingId;
      }

      id = R.id.ll_epg;
      LinearLayout epgLayout = (LinearLayout) rootView.findViewById(id);
      if (epgLayout == null) {
        break missingId;
      }

      id = R.id.ll_favourite;
      LinearLayout favouriteLayout = (LinearLayout) rootView.findViewById(id);
      if (favouriteLayout == null) {
        break missingId;
      }

      id = R.id.ll_livetv;
      LinearLayout liveTvLayout = (LinearLayout) rootView.findViewById(id);
      if (liveTvLayout == null) {
        break missingId;
      }

      id = R.id.ll_movies;
      LinearLayout moviesLayout = (LinearLayout) rootView.findViewById(id);
      if (moviesLayout == null) {
        break missingId;
      }

      id = R.id.ll_multi_screen;
      LinearLayout multiScreenLayout = (LinearLayout) rootView.findViewById(id);
      if (multiScreenLayout == null) {
        break missingId;
      }

      id = R.id.ll_recent;
      LinearLayout recentLayout = (LinearLayout) rootView.findViewById(id);
      if (recentLayout == null) {
        break missingId;
      }

      id = R.id.ll_recording;
      LinearLayout recordingLayout = (LinearLayout) rootView.findViewById(id);
      if (recordingLayout == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout searchLayout = (LinearLayout) rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.ll_series;
      LinearLayout seriesLayout = (LinearLayout) rootView.findViewById(id);
      if (seriesLayout == null) {
        break missingId;
      }

      id = R.id.ll_settings;
      LinearLayout settingsLayout = (LinearLayout) rootView.findViewById(id);
      if (settingsLayout == null) {
        break missingId;
      }

      id = R.id.ll_tickerinfo;
      LinearLayout tickerInfoLayout = (LinearLayout) rootView.findViewById(id);
      if (tickerInfoLayout == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout timeLayout = (LinearLayout) rootView.findViewById(id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.ll_upgrade_to_premium;
      LinearLayout upgradeToPremiumLayout = (LinearLayout) rootView.findViewById(id);
      if (upgradeToPremiumLayout == null) {
        break missingId;
      }

      id = R.id.ll_vpn;
      LinearLayout vpnLayout = (LinearLayout) rootView.findViewById(id);
      if (vpnLayout == null) {
        break missingId;
      }

      id = R.id.llvod;
      // The ID is llvod, with no underscore. It must match the layout exactly, or this lookup
      // returns null and bind reports llvod as missing.
      LinearLayout vodLayout = (LinearLayout) rootView.findViewById(id);
      if (vodLayout == null) {
        break missingId;
      }

      id = R.id.progressLoadingVodSeries;
      ProgressBar vodSeriesProgress = (ProgressBar) rootView.findViewById(id);
      if (vodSeriesProgress == null) {
        break missingId;
      }

      id = R.id.recycler_connections;
      // The recycler_ prefix does not change the type. The cast requires a HorizontalGridView.
      HorizontalGridView connectionsGrid = (HorizontalGridView) rootView.findViewById(id);
      if (connectionsGrid == null) {
        break missingId;
      }

      id = R.id.rl_tickerinfo;
      RelativeLayout tickerLayout = (RelativeLayout) rootView.findViewById(id);
      if (tickerLayout == null) {
        break missingId;
      }

      id = R.id.skyRoundCorner;
      // SkyRoundCornerLayout is a library type. The view under skyRoundCorner must be that class
      // or a subclass for this cast to succeed.
      SkyRoundCornerLayout skyRoundCorner = (SkyRoundCornerLayout) rootView.findViewById(id);
      if (skyRoundCorner == null) {
        break missingId;
      }

      id = R.id.text_no_data_found;
      TextView noDataText = (TextView) rootView.findViewById(id);
      if (noDataText == null) {
        break missingId;
      }

      id = R.id.tv_account_name;
      TextView accountNameText = (TextView) rootView.findViewById(id);
      if (accountNameText == null) {
        break missingId;
      }

      id = R.id.tv_expire_date;
      TextView expireDateText = (TextView) rootView.findViewById(id);
      if (expireDateText == null) {
        break missingId;
      }

      id = R.id.txt_lable_catchup;
      TextView catchUpLabel = (TextView) rootView.findViewById(id);
      if (catchUpLabel == null) {
        break missingId;
      }

      id = R.id.txt_lable_epg;
      TextView epgLabel = (TextView) rootView.findViewById(id);
      if (epgLabel == null) {
        break missingId;
      }

      id = R.id.txt_lable_fav;
      TextView favouriteLabel = (TextView) rootView.findViewById(id);
      if (favouriteLabel == null) {
        break missingId;
      }

      id = R.id.txt_lable_his;
      // The short ID txt_lable_his is stored in historyLabel. Searching the code for "history"
      // will not find this ID.
      TextView historyLabel = (TextView) rootView.findViewById(id);
      if (historyLabel == null) {
        break missingId;
      }

      id = R.id.txt_lable_livetv;
      TextView liveTvLabel = (TextView) rootView.findViewById(id);
      if (liveTvLabel == null) {
        break missingId;
      }

      id = R.id.txt_lable_multiscreen;
      TextView multiScreenLabel = (TextView) rootView.findViewById(id);
      if (multiScreenLabel == null) {
        break missingId;
      }

      id = R.id.txt_lable_recording;
      TextView recordingLabel = (TextView) rootView.findViewById(id);
      if (recordingLabel == null) {
        break missingId;
      }

      id = R.id.txt_lable_search;
      TextView searchLabel = (TextView) rootView.findViewById(id);
      if (searchLabel == null) {
        break missingId;
      }

      id = R.id.txt_lable_series;
      TextView seriesLabel = (TextView) rootView.findViewById(id);
      if (seriesLabel == null) {
        break missingId;
      }

      id = R.id.txt_lable_setting;
      TextView settingLabel = (TextView) rootView.findViewById(id);
      if (settingLabel == null) {
        break missingId;
      }

      id = R.id.txt_lable_vod;
      TextView vodLabel = (TextView) rootView.findViewById(id);
      if (vodLabel == null) {
        break missingId;
      }

      id = R.id.txt_lable_vpn;
      TextView vpnLabel = (TextView) rootView.findViewById(id);
      if (vpnLabel == null) {
        break missingId;
      }

      id = R.id.txt_tickertitle;
      TextView tickerTitleText = (TextView) rootView.findViewById(id);
      if (tickerTitleText == null) {
        break missingId;
      }

      id = R.id.txttickertext;
      // The ID is txttickertext, with no separators. This is the only lookup that casts to
      // MarqueeView.
      MarqueeView tickerText = (MarqueeView) rootView.findViewById(id);
      if (tickerText == null) {
        break missingId;
      }

      id = R.id.vodserieshg;
      // This is the last lookup. Reaching the return below means all lookups in the block found
      // their views.
      HorizontalGridView vodSeriesGrid = (HorizontalGridView) rootView.findViewById(id);
      if (vodSeriesGrid == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout only here, after every child was found. A root of another
      // type that has all the children therefore throws ClassCastException, not the missing-view
      // exception. The argument order must follow the constructor's parameter list.
      return new FragmentFourteenDashboardBinding((FrameLayout) rootView, appLogo, mainLayout,
          menuLayout, appListIcon, backgroundManagerIcon, lockAppListIcon, logoutIcon, radioIcon,
          refreshIcon, reminderListIcon, searchIcon, settingIcon, switchAccountIcon, wifiIcon,
          catchUpLayout, epgLayout, favouriteLayout, liveTvLayout, moviesLayout, multiScreenLayout,
          recentLayout, recordingLayout, searchLayout, seriesLayout, settingsLayout,
          tickerInfoLayout, timeLayout, upgradeToPremiumLayout, vpnLayout, vodLayout,
          vodSeriesProgress, connectionsGrid, tickerLayout, skyRoundCorner, noDataText,
          accountNameText, expireDateText, catchUpLabel, epgLabel, favouriteLabel, historyLabel,
          liveTvLabel, multiScreenLabel, recordingLabel, searchLabel, seriesLabel, settingLabel,
          vodLabel, vpnLabel, tickerTitleText, tickerText, vodSeriesGrid);
    }
    // getResourceName gives the full "package:id/entry" form of the ID that failed, so the message
    // names the exact layout ID. It throws Resources.NotFoundException if the ID has no resource
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null is what keeps the @NonNull promise on bind and on
    // every field. Callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
