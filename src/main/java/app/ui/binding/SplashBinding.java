/*
 * Exposes the activity_splash layout's views as typed fields: logos and splash image, a
 * no-internet panel with error and action texts, a progress bar, an extra screen, a ticker area
 * with title and marquee, and a video view. inflate builds the tree and always hands it to bind.
 * bind checks twenty-two ids in a fixed order and only returns when every one is found, so no
 * field of a finished binding is null. The first missing id ends the search and is named in the
 * thrown exception.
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
import androidx.viewbinding.ViewBinding;

import com.gogo.premium.R;
import com.purpleplayer.iptv.android.views.FullScreenVideoView;
import com.purpleplayer.iptv.android.views.MarqueeView;
import com.purpleplayer.iptv.android.views.SplashSubBtnTextView;

public final class SplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final ImageView appSplash;

  @NonNull
  public final SplashSubBtnTextView appListText;

  /**
   * changeWifiText and retryText are plain TextView while most of their neighbours are
   * SplashSubBtnTextView, so the layout may use any TextView class for these two ids.
   */
  @NonNull
  public final TextView changeWifiText;

  @NonNull
  public final SplashSubBtnTextView contactUsText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView errorExtraText;

  @NonNull
  public final RelativeLayout extraScreenLayout;

  @NonNull
  public final ImageView logoExtra;

  @NonNull
  public final LinearLayout noInternetLayout;

  @NonNull
  public final SplashSubBtnTextView networkSettingText;

  @NonNull
  public final SplashSubBtnTextView remoteSupportText;

  @NonNull
  public final TextView retryText;

  @NonNull
  public final SplashSubBtnTextView retryLoginText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SplashSubBtnTextView systemSettingText;

  @NonNull
  public final FullScreenVideoView videoView;

  @NonNull
  public final LinearLayout tickerInfoLayout;

  @NonNull
  public final RelativeLayout tickerLayout;

  @NonNull
  public final TextView tickerTitleText;

  @NonNull
  public final MarqueeView tickerMarquee;

  @NonNull
  public final SplashSubBtnTextView vpnConnectText;

  /**
   * Parameters are grouped roughly by view class, ImageViews, then LinearLayouts, ProgressBar and
   * RelativeLayouts, then the texts, not in field order. bind must match this order, because many
   * share a type and a swap compiles silently.
   */
  private SplashBinding(@NonNull FrameLayout rootView, @NonNull ImageView appLogo,
      @NonNull ImageView appSplash, @NonNull ImageView logoExtra,
      @NonNull LinearLayout noInternetLayout,
      @NonNull LinearLayout tickerInfoLayout, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout extraScreenLayout, @NonNull RelativeLayout tickerLayout,
      @NonNull SplashSubBtnTextView appListText, @NonNull TextView changeWifiText,
      @NonNull SplashSubBtnTextView contactUsText, @NonNull TextView errorText,
      @NonNull TextView errorExtraText,
      @NonNull SplashSubBtnTextView networkSettingText,
      @NonNull SplashSubBtnTextView remoteSupportText, @NonNull TextView retryText,
      @NonNull SplashSubBtnTextView retryLoginText,
      @NonNull SplashSubBtnTextView systemSettingText,
      @NonNull SplashSubBtnTextView vpnConnectText, @NonNull TextView tickerTitleText,
      @NonNull MarqueeView tickerMarquee, @NonNull FullScreenVideoView videoView) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.appSplash = appSplash;
    this.appListText = appListText;
    this.changeWifiText = changeWifiText;
    this.contactUsText = contactUsText;
    this.errorText = errorText;
    this.errorExtraText = errorExtraText;
    this.extraScreenLayout = extraScreenLayout;
    this.logoExtra = logoExtra;
    this.noInternetLayout = noInternetLayout;
    this.networkSettingText = networkSettingText;
    this.remoteSupportText = remoteSupportText;
    this.retryText = retryText;
    this.retryLoginText = retryLoginText;
    this.progressBar = progressBar;
    this.systemSettingText = systemSettingText;
    this.videoView = videoView;
    this.tickerInfoLayout = tickerInfoLayout;
    this.tickerLayout = tickerLayout;
    this.tickerTitleText = tickerTitleText;
    this.tickerMarquee = tickerMarquee;
    this.vpnConnectText = vpnConnectText;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so parent only supplies layout params, and
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Order matters only for error reporting. With both app_logo and videoView missing, only
    // app_logo appears in the message.
    missingId: {
      id = R.id.app_logo;
      ImageView appLogo = rootView.findViewById(id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.app_splash;
      ImageView appSplash = rootView.findViewById(id);
      if (appSplash == null) {
        break missingId;
      }

      id = R.id.img_logo_extra;
      ImageView logoExtra = rootView.findViewById(id);
      if (logoExtra == null) {
        break missingId;
      }

      id = R.id.linear_no_internet;
      LinearLayout noInternetLayout = rootView.findViewById(id);
      if (noInternetLayout == null) {
        break missingId;
      }

      id = R.id.ll_tickerinfo;
      LinearLayout tickerInfoLayout = rootView.findViewById(id);
      if (tickerInfoLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_extra_screen;
      RelativeLayout extraScreenLayout = rootView.findViewById(id);
      if (extraScreenLayout == null) {
        break missingId;
      }

      id = R.id.rl_tickerinfo;
      RelativeLayout tickerLayout = rootView.findViewById(id);
      if (tickerLayout == null) {
        break missingId;
      }

      id = R.id.text_app_list;
      // findViewById returns a generic type, so a view at this id that is not a
      // SplashSubBtnTextView fails with ClassCastException at the assignment rather than reaching
      // the null check.
      SplashSubBtnTextView appListText = rootView.findViewById(id);
      if (appListText == null) {
        break missingId;
      }

      id = R.id.text_change_wifi;
      TextView changeWifiText = rootView.findViewById(id);
      if (changeWifiText == null) {
        break missingId;
      }

      id = R.id.text_contactus;
      SplashSubBtnTextView contactUsText = rootView.findViewById(id);
      if (contactUsText == null) {
        break missingId;
      }

      id = R.id.text_error;
      TextView errorText = rootView.findViewById(id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.text_error_extra;
      TextView errorExtraText = rootView.findViewById(id);
      if (errorExtraText == null) {
        break missingId;
      }

      id = R.id.text_network_setting;
      SplashSubBtnTextView networkSettingText = rootView.findViewById(id);
      if (networkSettingText == null) {
        break missingId;
      }

      id = R.id.text_remotesupport;
      SplashSubBtnTextView remoteSupportText = rootView.findViewById(id);
      if (remoteSupportText == null) {
        break missingId;
      }

      id = R.id.text_retry;
      TextView retryText = rootView.findViewById(id);
      if (retryText == null) {
        break missingId;
      }

      id = R.id.text_retry_login;
      SplashSubBtnTextView retryLoginText = rootView.findViewById(id);
      if (retryLoginText == null) {
        break missingId;
      }

      id = R.id.text_system_setting;
      SplashSubBtnTextView systemSettingText = rootView.findViewById(id);
      if (systemSettingText == null) {
        break missingId;
      }

      id = R.id.text_vpn_connect;
      SplashSubBtnTextView vpnConnectText = rootView.findViewById(id);
      if (vpnConnectText == null) {
        break missingId;
      }

      id = R.id.txt_tickertitle;
      TextView tickerTitleText = rootView.findViewById(id);
      if (tickerTitleText == null) {
        break missingId;
      }

      // txttickertext must be a MarqueeView or a subclass; a plain TextView at this id would fail
      // the assignment with ClassCastException.
      id = R.id.txttickertext;
      MarqueeView tickerMarquee = rootView.findViewById(id);
      if (tickerMarquee == null) {
        break missingId;
      }

      // Last required lookup; reaching the constructor below means all twenty-two views were
      // found.
      id = R.id.videoView;
      FullScreenVideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // The argument order mirrors the constructor's grouping by type, and the root cast throws
      // ClassCastException when the layout's root is not a FrameLayout.
      return new SplashBinding((FrameLayout) rootView, appLogo, appSplash, logoExtra,
          noInternetLayout, tickerInfoLayout, progressBar, extraScreenLayout, tickerLayout,
          appListText, changeWifiText, contactUsText, errorText, errorExtraText, networkSettingText,
          remoteSupportText, retryText, retryLoginText, systemSettingText, vpnConnectText,
          tickerTitleText, tickerMarquee, videoView);
    }
    // id holds the last value set before the break, e.g. R.id.txt_tickertitle when that is the
    // first absent view, so the message points to exactly one layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
