/*
 * Inflates fragment_dashboard_nine, or wraps an already inflated copy, and exposes its root
 * FrameLayout and 43 child views as public final fields. The children are layouts, text and image
 * views, a ProgressBar, a TextureView and several custom view classes. Both inflate overloads pass
 * the root to bind. bind looks up every child by id in one pass and builds the binding only when
 * all 43 are present. The first id that fails stops the pass and is reported in a
 * NullPointerException, so a caller never gets a binding with a null field. Adding a view means
 * touching the field list, the constructor, one lookup step in bind and the final constructor
 * call.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.TextureView;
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
import androidx.viewbinding.ViewBinding;

import com.gogo.premium.R;
import com.purpleplayer.iptv.android.views.LiveHorizontalGridView;
import com.purpleplayer.iptv.android.views.MarqueeView;
import com.purpleplayer.iptv.android.views.SevenDashboardTextView;

public final class FragmentDashboardNineBinding implements ViewBinding {
  /**
   * Returned by getRoot. flPlayer is a separate field, found by the id fl_player, and is not this
   * reference.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout accountLayout;

  /**
   * Comes from tv_account_name1, while accountNameText comes from tv_account_name; both ids are
   * required, so a layout holding only one of them fails bind.
   */
  @NonNull
  public final TextView accountName1Text;

  @NonNull
  public final TextView accountNameText;

  @NonNull
  public final ImageView appLogo;

  /**
   * Comes from rv_apps. The local in bind has this custom type, so a view with that id of any
   * other class throws ClassCastException.
   */
  @NonNull
  public final LiveHorizontalGridView appsGridView;

  /**
   * Comes from ll_addapps1. Every SevenDashboardTextView field here comes from an ll_ prefixed id,
   * even though several LinearLayout fields share that prefix.
   */
  @NonNull
  public final SevenDashboardTextView addAppsItem;

  @NonNull
  public final SevenDashboardTextView appListItem;

  @NonNull
  public final ImageView appListIcon;

  @NonNull
  public final SevenDashboardTextView catchUpItem;

  @NonNull
  public final SevenDashboardTextView epgItem;

  /**
   * Comes from tv_expire_date1, paired with expireDateText from tv_expire_date in the same way as
   * the account name pair.
   */
  @NonNull
  public final TextView expireDate1Text;

  @NonNull
  public final TextView expireDateText;

  /**
   * Comes from llfirst and must be a ConstraintLayout, not a LinearLayout, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final FrameLayout flPlayer;

  @NonNull
  public final SevenDashboardTextView favouriteItem;

  @NonNull
  public final SevenDashboardTextView liveTvItem;

  @NonNull
  public final ImageView lockAppListIcon;

  @NonNull
  public final ImageView logoutIcon;

  @NonNull
  public final SevenDashboardTextView moviesItem;

  @NonNull
  public final SevenDashboardTextView multiScreenItem;

  @NonNull
  public final LinearLayout playlistLayout;

  @NonNull
  public final ProgressBar playerProgressBar;

  @NonNull
  public final ImageView radioIcon;

  @NonNull
  public final SevenDashboardTextView recentItem;

  @NonNull
  public final SevenDashboardTextView recordingItem;

  @NonNull
  public final ImageView refreshIcon;

  @NonNull
  public final SevenDashboardTextView refreshDataItem;

  @NonNull
  public final ImageView reminderListIcon;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final SevenDashboardTextView searchItem;

  @NonNull
  public final SevenDashboardTextView seriesItem;

  @NonNull
  public final ImageView settingIcon;

  @NonNull
  public final SevenDashboardTextView settingsItem;

  @NonNull
  public final ImageView switchAccountIcon;

  /**
   * Comes from rl_tickerinfo. tickerInfoLayout below comes from the separate id ll_tickerinfo, and
   * both must exist.
   */
  @NonNull
  public final RelativeLayout tickerRelativeLayout;

  @NonNull
  public final LinearLayout tickerInfoLayout;

  @NonNull
  public final TextView tickerTitleText;

  /**
   * Comes from txttickertext, which has no underscore, unlike txt_tickertitle used for
   * tickerTitleText.
   */
  @NonNull
  public final MarqueeView tickerText;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final TextureView textureView;

  @NonNull
  public final SevenDashboardTextView vpnItem;

  @NonNull
  public final ImageView wifiIcon;

  /**
   * Typed as plain View, so any view class carrying the viewnotfound id satisfies bind.
   */
  @NonNull
  public final View viewNotFound;

  /**
   * Parameters follow the field declaration order, not the lookup order in bind. A new view must
   * therefore go in the same position here and in the call at the end of bind, or arguments of the
   * same type could silently swap.
   */
  private FragmentDashboardNineBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout accountLayout, @NonNull TextView accountName1Text,
      @NonNull TextView accountNameText, @NonNull ImageView appLogo,
      @NonNull LiveHorizontalGridView appsGridView, @NonNull SevenDashboardTextView addAppsItem,
      @NonNull SevenDashboardTextView appListItem, @NonNull ImageView appListIcon,
      @NonNull SevenDashboardTextView catchUpItem, @NonNull SevenDashboardTextView epgItem,
      @NonNull TextView expireDate1Text, @NonNull TextView expireDateText,
      @NonNull ConstraintLayout firstLayout, @NonNull FrameLayout flPlayer,
      @NonNull SevenDashboardTextView favouriteItem, @NonNull SevenDashboardTextView liveTvItem,
      @NonNull ImageView lockAppListIcon, @NonNull ImageView logoutIcon,
      @NonNull SevenDashboardTextView moviesItem, @NonNull SevenDashboardTextView multiScreenItem,
      @NonNull LinearLayout playlistLayout, @NonNull ProgressBar playerProgressBar,
      @NonNull ImageView radioIcon, @NonNull SevenDashboardTextView recentItem,
      @NonNull SevenDashboardTextView recordingItem, @NonNull ImageView refreshIcon,
      @NonNull SevenDashboardTextView refreshDataItem, @NonNull ImageView reminderListIcon,
      @NonNull ImageView searchIcon, @NonNull SevenDashboardTextView searchItem,
      @NonNull SevenDashboardTextView seriesItem, @NonNull ImageView settingIcon,
      @NonNull SevenDashboardTextView settingsItem, @NonNull ImageView switchAccountIcon,
      @NonNull RelativeLayout tickerRelativeLayout, @NonNull LinearLayout tickerInfoLayout,
      @NonNull TextView tickerTitleText, @NonNull MarqueeView tickerText,
      @NonNull LinearLayout timeLayout, @NonNull TextureView textureView,
      @NonNull SevenDashboardTextView vpnItem, @NonNull ImageView wifiIcon,
      @NonNull View viewNotFound) {
    this.rootView = rootView;
    this.accountLayout = accountLayout;
    this.accountName1Text = accountName1Text;
    this.accountNameText = accountNameText;
    this.appLogo = appLogo;
    this.appsGridView = appsGridView;
    this.addAppsItem = addAppsItem;
    this.appListItem = appListItem;
    this.appListIcon = appListIcon;
    this.catchUpItem = catchUpItem;
    this.epgItem = epgItem;
    this.expireDate1Text = expireDate1Text;
    this.expireDateText = expireDateText;
    this.firstLayout = firstLayout;
    this.flPlayer = flPlayer;
    this.favouriteItem = favouriteItem;
    this.liveTvItem = liveTvItem;
    this.lockAppListIcon = lockAppListIcon;
    this.logoutIcon = logoutIcon;
    this.moviesItem = moviesItem;
    this.multiScreenItem = multiScreenItem;
    this.playlistLayout = playlistLayout;
    this.playerProgressBar = playerProgressBar;
    this.radioIcon = radioIcon;
    this.recentItem = recentItem;
    this.recordingItem = recordingItem;
    this.refreshIcon = refreshIcon;
    this.refreshDataItem = refreshDataItem;
    this.reminderListIcon = reminderListIcon;
    this.searchIcon = searchIcon;
    this.searchItem = searchItem;
    this.seriesItem = seriesItem;
    this.settingIcon = settingIcon;
    this.settingsItem = settingsItem;
    this.switchAccountIcon = switchAccountIcon;
    this.tickerRelativeLayout = tickerRelativeLayout;
    this.tickerInfoLayout = tickerInfoLayout;
    this.tickerTitleText = tickerTitleText;
    this.tickerText = tickerText;
    this.timeLayout = timeLayout;
    this.textureView = textureView;
    this.vpnItem = vpnItem;
    this.wifiIcon = wifiIcon;
    this.viewNotFound = viewNotFound;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardNineBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated detached, with no parent to resolve its XML layout params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardNineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here. The addView below attaches it and throws
    // if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.fragment_dashboard_nine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardNineBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    // Lookups run sorted by id name, from app_logo to viewnotfound, and the first absent id is the
    // one reported. If iv_search and ll_movies are both missing, iv_search is found absent first
    // and the loop-free break skips every later check, so only it is named.
    missingId: {
      id = R.id.app_logo;
      ImageView appLogo = rootView.findViewById(id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.fl_player;
      // findViewById searches the root and its descendants, so if the root itself carried
      // fl_player it would be returned here.
      FrameLayout flPlayer = rootView.findViewById(id);
      if (flPlayer == null) {
        break missingId;
      }

      id = R.id.iv_app_list;
      ImageView appListIcon = rootView.findViewById(id);
      if (appListIcon == null) {
        break missingId;
      }

      id = R.id.iv_lock_app_list;
      ImageView lockAppListIcon = rootView.findViewById(id);
      if (lockAppListIcon == null) {
        break missingId;
      }

      id = R.id.iv_logout;
      ImageView logoutIcon = rootView.findViewById(id);
      if (logoutIcon == null) {
        break missingId;
      }

      id = R.id.iv_radio;
      ImageView radioIcon = rootView.findViewById(id);
      if (radioIcon == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView refreshIcon = rootView.findViewById(id);
      if (refreshIcon == null) {
        break missingId;
      }

      id = R.id.iv_reminder_list;
      ImageView reminderListIcon = rootView.findViewById(id);
      if (reminderListIcon == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView searchIcon = rootView.findViewById(id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView settingIcon = rootView.findViewById(id);
      if (settingIcon == null) {
        break missingId;
      }

      id = R.id.iv_switch_account;
      ImageView switchAccountIcon = rootView.findViewById(id);
      if (switchAccountIcon == null) {
        break missingId;
      }

      id = R.id.iv_wifi;
      ImageView wifiIcon = rootView.findViewById(id);
      if (wifiIcon == null) {
        break missingId;
      }

      id = R.id.ll_account;
      // The generic result is cast to LinearLayout on assignment, so a view of another class with
      // this id throws ClassCastException rather than being reported as missing.
      LinearLayout accountLayout = rootView.findViewById(id);
      if (accountLayout == null) {
        break missingId;
      }

      id = R.id.ll_addapps1;
      SevenDashboardTextView addAppsItem = rootView.findViewById(id);
      if (addAppsItem == null) {
        break missingId;
      }

      id = R.id.ll_app_list;
      SevenDashboardTextView appListItem = rootView.findViewById(id);
      if (appListItem == null) {
        break missingId;
      }

      id = R.id.ll_catch_up;
      SevenDashboardTextView catchUpItem = rootView.findViewById(id);
      if (catchUpItem == null) {
        break missingId;
      }

      id = R.id.ll_epg;
      SevenDashboardTextView epgItem = rootView.findViewById(id);
      if (epgItem == null) {
        break missingId;
      }

      id = R.id.ll_favourite;
      SevenDashboardTextView favouriteItem = rootView.findViewById(id);
      if (favouriteItem == null) {
        break missingId;
      }

      id = R.id.ll_livetv;
      SevenDashboardTextView liveTvItem = rootView.findViewById(id);
      if (liveTvItem == null) {
        break missingId;
      }

      id = R.id.ll_movies;
      SevenDashboardTextView moviesItem = rootView.findViewById(id);
      if (moviesItem == null) {
        break missingId;
      }

      id = R.id.ll_multi_screen;
      SevenDashboardTextView multiScreenItem = rootView.findViewById(id);
      if (multiScreenItem == null) {
        break missingId;
      }

      id = R.id.ll_recent;
      SevenDashboardTextView recentItem = rootView.findViewById(id);
      if (recentItem == null) {
        break missingId;
      }

      id = R.id.ll_recording;
      SevenDashboardTextView recordingItem = rootView.findViewById(id);
      if (recordingItem == null) {
        break missingId;
      }

      id = R.id.ll_refreshdata;
      SevenDashboardTextView refreshDataItem = rootView.findViewById(id);
      if (refreshDataItem == null) {
        break missingId;
      }

      id = R.id.ll_search;
      SevenDashboardTextView searchItem = rootView.findViewById(id);
      if (searchItem == null) {
        break missingId;
      }

      id = R.id.ll_series;
      SevenDashboardTextView seriesItem = rootView.findViewById(id);
      if (seriesItem == null) {
        break missingId;
      }

      id = R.id.ll_settings;
      SevenDashboardTextView settingsItem = rootView.findViewById(id);
      if (settingsItem == null) {
        break missingId;
      }

      id = R.id.ll_tickerinfo;
      LinearLayout tickerInfoLayout = rootView.findViewById(id);
      if (tickerInfoLayout == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout timeLayout = rootView.findViewById(id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.ll_vpn;
      SevenDashboardTextView vpnItem = rootView.findViewById(id);
      if (vpnItem == null) {
        break missingId;
      }

      id = R.id.llfirst;
      // The ll prefix notwithstanding, the local is a ConstraintLayout and the view must be one.
      ConstraintLayout firstLayout = rootView.findViewById(id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.llplaylist;
      LinearLayout playlistLayout = rootView.findViewById(id);
      if (playlistLayout == null) {
        break missingId;
      }

      id = R.id.progressBar_player;
      ProgressBar playerProgressBar = rootView.findViewById(id);
      if (playerProgressBar == null) {
        break missingId;
      }

      id = R.id.rl_tickerinfo;
      RelativeLayout tickerRelativeLayout = rootView.findViewById(id);
      if (tickerRelativeLayout == null) {
        break missingId;
      }

      id = R.id.rv_apps;
      LiveHorizontalGridView appsGridView = rootView.findViewById(id);
      if (appsGridView == null) {
        break missingId;
      }

      id = R.id.texture_view;
      // A TextureView is required; a SurfaceView or other class under texture_view fails the cast.
      TextureView textureView = rootView.findViewById(id);
      if (textureView == null) {
        break missingId;
      }

      id = R.id.tv_account_name;
      TextView accountNameText = rootView.findViewById(id);
      if (accountNameText == null) {
        break missingId;
      }

      id = R.id.tv_account_name1;
      TextView accountName1Text = rootView.findViewById(id);
      if (accountName1Text == null) {
        break missingId;
      }

      id = R.id.tv_expire_date;
      TextView expireDateText = rootView.findViewById(id);
      if (expireDateText == null) {
        break missingId;
      }

      id = R.id.tv_expire_date1;
      TextView expireDate1Text = rootView.findViewById(id);
      if (expireDate1Text == null) {
        break missingId;
      }

      id = R.id.txt_tickertitle;
      TextView tickerTitleText = rootView.findViewById(id);
      if (tickerTitleText == null) {
        break missingId;
      }

      id = R.id.txttickertext;
      MarqueeView tickerText = rootView.findViewById(id);
      if (tickerText == null) {
        break missingId;
      }

      id = R.id.viewnotfound;
      // No cast beyond View applies, so this check only fails when the id is absent.
      View viewNotFound = rootView.findViewById(id);
      if (viewNotFound == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The FrameLayout cast throws
      // ClassCastException if the bound root is a different ViewGroup, even after all 43 children
      // were found.
      return new FragmentDashboardNineBinding((FrameLayout) rootView, accountLayout, accountName1Text,
          accountNameText, appLogo, appsGridView, addAppsItem, appListItem, appListIcon,
          catchUpItem, epgItem, expireDate1Text, expireDateText, firstLayout, flPlayer,
          favouriteItem, liveTvItem, lockAppListIcon, logoutIcon, moviesItem, multiScreenItem,
          playlistLayout, playerProgressBar, radioIcon, recentItem, recordingItem, refreshIcon,
          refreshDataItem, reminderListIcon, searchIcon, searchItem, seriesItem, settingIcon,
          settingsItem, switchAccountIcon, tickerRelativeLayout, tickerInfoLayout, tickerTitleText,
          tickerText, timeLayout, textureView, vpnItem, wifiIcon, viewNotFound);
    }
    // Reached only through a break, with id still holding the failed lookup. getResourceName
    // yields the package:id/name form, for example a name ending in id/ll_epg when that view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
