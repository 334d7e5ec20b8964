/*
 * Maps the purple_layoutitem_player_navigation layout onto typed fields: player buttons, seek bar
 * and time texts, the top bar with media name and aspect text, an adjust indicator, and the layout
 * containers. inflate creates the tree with the inflater, attaches it by hand if asked, and
 * delegates to bind. bind checks each required id in a fixed sequence and either returns a full
 * binding or throws at the first missing view. No partial binding is ever returned, so callers can
 * use every field without null checks once bind returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gogo.premium.R;

public final class PlayerNavigationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView adjustIcon;

  @NonNull
  public final ProgressBar adjustProgressBar;

  @NonNull
  public final ImageView aspectButton;

  @NonNull
  public final ImageView audioTrackButton;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ConstraintLayout bottomButtonsLayout;

  @NonNull
  public final ConstraintLayout channelNameLayout;

  /**
   * Same object as the root returned by getRoot, exposed under its own name.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final ImageView fastForwardButton;

  @NonNull
  public final TextView aspectRatioText;

  @NonNull
  public final ImageView playPauseButton;

  @NonNull
  public final TextView positionText;

  @NonNull
  public final ImageView rewindButton;

  @NonNull
  public final TextView separatorText;

  @NonNull
  public final LinearLayout seekbarLayout;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final ImageView subtitleTrackButton;

  @NonNull
  public final ImageView switchToPlayerButton;

  /**
   * Typed as plain View, so any view class with the space_left id is accepted; the same holds for
   * rightSpace.
   */
  @NonNull
  public final View leftSpace;

  @NonNull
  public final ConstraintLayout navigationControlLayout;

  @NonNull
  public final TextView mediaNameText;

  @NonNull
  public final ImageView videoRenderButton;

  @NonNull
  public final LinearLayoutCompat topBarLayout;

  @NonNull
  public final View rightSpace;

  @NonNull
  public final LinearLayout adjustIndicatorWrapper;

  /**
   * Parameter order differs from field order: after the root come adjustIcon, adjustProgressBar
   * and then nine more ImageViews. bind must pass arguments in exactly this sequence, because
   * swapping two same-typed views still compiles and silently puts each view in the other's field.
   */
  private PlayerNavigationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView adjustIcon, @NonNull ProgressBar adjustProgressBar,
      @NonNull ImageView aspectButton, @NonNull ImageView audioTrackButton,
      @NonNull ImageView backButton, @NonNull ImageView fastForwardButton,
      @NonNull ImageView playPauseButton, @NonNull ImageView rewindButton,
      @NonNull ImageView subtitleTrackButton, @NonNull ImageView switchToPlayerButton,
      @NonNull ImageView videoRenderButton, @NonNull ConstraintLayout bottomButtonsLayout,
      @NonNull ConstraintLayout channelNameLayout,
      @NonNull ConstraintLayout navigationControlLayout, @NonNull LinearLayout seekbarLayout,
      @NonNull LinearLayoutCompat topBarLayout, @NonNull LinearLayout adjustIndicatorWrapper,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView durationText,
      @NonNull TextView positionText, @NonNull TextView separatorText,
      @NonNull AppCompatSeekBar seekBar, @NonNull View leftSpace, @NonNull View rightSpace,
      @NonNull TextView mediaNameText, @NonNull TextView aspectRatioText) {
    this.rootView = rootView;
    this.adjustIcon = adjustIcon;
    this.adjustProgressBar = adjustProgressBar;
    this.aspectButton = aspectButton;
    this.audioTrackButton = audioTrackButton;
    this.backButton = backButton;
    this.fastForwardButton = fastForwardButton;
    this.playPauseButton = playPauseButton;
    this.rewindButton = rewindButton;
    this.subtitleTrackButton = subtitleTrackButton;
    this.switchToPlayerButton = switchToPlayerButton;
    this.videoRenderButton = videoRenderButton;
    this.bottomButtonsLayout = bottomButtonsLayout;
    this.channelNameLayout = channelNameLayout;
    this.navigationControlLayout = navigationControlLayout;
    this.seekbarLayout = seekbarLayout;
    this.topBarLayout = topBarLayout;
    this.adjustIndicatorWrapper = adjustIndicatorWrapper;
    this.contentLayout = contentLayout;
    this.durationText = durationText;
    this.positionText = positionText;
    this.separatorText = separatorText;
    this.seekBar = seekBar;
    this.leftSpace = leftSpace;
    this.rightSpace = rightSpace;
    this.mediaNameText = mediaNameText;
    this.aspectRatioText = aspectRatioText;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater, so parent only shapes the layout params;
    // attaching is done by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.purple_layoutitem_player_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerNavigationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Lookups stop at the first miss. When several ids are absent, the message names only the
    // earliest in this sequence, e.g. adjustIcon is reported before seeker.
    missingId: {
      id = R.id.adjustIcon;
      ImageView adjustIcon = rootView.findViewById(id);
      if (adjustIcon == null) {
        break missingId;
      }

      id = R.id.adjustProgressBar;
      ProgressBar adjustProgressBar = rootView.findViewById(id);
      if (adjustProgressBar == null) {
        break missingId;
      }

      id = R.id.btn_aspect;
      ImageView aspectButton = rootView.findViewById(id);
      if (aspectButton == null) {
        break missingId;
      }

      id = R.id.btn_audio_track;
      ImageView audioTrackButton = rootView.findViewById(id);
      if (audioTrackButton == null) {
        break missingId;
      }

      id = R.id.btn_back_vlc;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btn_fastForward;
      ImageView fastForwardButton = rootView.findViewById(id);
      if (fastForwardButton == null) {
        break missingId;
      }

      id = R.id.btn_playPause;
      ImageView playPauseButton = rootView.findViewById(id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = R.id.btn_rewind;
      ImageView rewindButton = rootView.findViewById(id);
      if (rewindButton == null) {
        break missingId;
      }

      id = R.id.btn_subtitle_track;
      ImageView subtitleTrackButton = rootView.findViewById(id);
      if (subtitleTrackButton == null) {
        break missingId;
      }

      id = R.id.btn_switchtoplayer;
      ImageView switchToPlayerButton = rootView.findViewById(id);
      if (switchToPlayerButton == null) {
        break missingId;
      }

      id = R.id.btn_video_render;
      ImageView videoRenderButton = rootView.findViewById(id);
      if (videoRenderButton == null) {
        break missingId;
      }

      // The container layouts are required as well as the buttons, so a layout without any of them
      // makes bind throw.
      id = R.id.cl_bottom_btns;
      ConstraintLayout bottomButtonsLayout = rootView.findViewById(id);
      if (bottomButtonsLayout == null) {
        break missingId;
      }

      id = R.id.cl_channel_name;
      ConstraintLayout channelNameLayout = rootView.findViewById(id);
      if (channelNameLayout == null) {
        break missingId;
      }

      id = R.id.cl_navigation_control;
      ConstraintLayout navigationControlLayout = rootView.findViewById(id);
      if (navigationControlLayout == null) {
        break missingId;
      }

      id = R.id.linear_seekbar;
      LinearLayout seekbarLayout = rootView.findViewById(id);
      if (seekbarLayout == null) {
        break missingId;
      }

      id = R.id.linear_top_bar_vlc;
      LinearLayoutCompat topBarLayout = rootView.findViewById(id);
      if (topBarLayout == null) {
        break missingId;
      }

      id = R.id.llAdjustIndicatorWrapper;
      LinearLayout adjustIndicatorWrapper = rootView.findViewById(id);
      if (adjustIndicatorWrapper == null) {
        break missingId;
      }

      // No lookup is done here, since the root itself serves as contentLayout. This step cannot
      // break out, but the cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.seek_duration;
      TextView durationText = rootView.findViewById(id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.seek_position;
      TextView positionText = rootView.findViewById(id);
      if (positionText == null) {
        break missingId;
      }

      id = R.id.seek_separator;
      TextView separatorText = rootView.findViewById(id);
      if (separatorText == null) {
        break missingId;
      }

      // The seek bar, its linear_seekbar container and the three seek_ texts are all required; a
      // layout lacking any of them fails here rather than yielding a binding with gaps.
      id = R.id.seeker;
      AppCompatSeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      // findViewById searches the whole subtree, so the spacers only need these ids somewhere
      // under the root, not as direct children.
      id = R.id.space_left;
      View leftSpace = rootView.findViewById(id);
      if (leftSpace == null) {
        break missingId;
      }

      id = R.id.space_right;
      View rightSpace = rootView.findViewById(id);
      if (rightSpace == null) {
        break missingId;
      }

      id = R.id.text_media_name_vlc;
      TextView mediaNameText = rootView.findViewById(id);
      if (mediaNameText == null) {
        break missingId;
      }

      id = R.id.txt_aspect_ratio_vlc;
      TextView aspectRatioText = rootView.findViewById(id);
      if (aspectRatioText == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, not the lookup order or field order;
      // the cast root and contentLayout are the same object.
      return new PlayerNavigationBinding((ConstraintLayout) rootView, adjustIcon, adjustProgressBar,
          aspectButton, audioTrackButton, backButton, fastForwardButton, playPauseButton,
          rewindButton, subtitleTrackButton, switchToPlayerButton, videoRenderButton,
          bottomButtonsLayout, channelNameLayout, navigationControlLayout, seekbarLayout,
          topBarLayout, adjustIndicatorWrapper, contentLayout, durationText, positionText,
          separatorText, seekBar, leftSpace, rightSpace, mediaNameText, aspectRatioText);
    }
    // id still holds the value set just before the failed check, e.g. R.id.seeker when only the
    // seek bar is missing, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so a caller that does not catch it fails at bind time
    // with the missing id in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
