/*
 * Keeps typed references to the views of the activity_live_tv_epg_withexo layout: two ExoPlayer
 * PlayerViews, a PurpleVideoView and a VLCPlayer, plus frame layouts, a leanback
 * BrowseFrameLayout, two plain views, a progress bar and text views. inflate creates the layout
 * and passes its root to bind. bind looks up twelve children by id, casts the root to
 * ConstraintLayout and calls the private constructor. An instance exists only with every field
 * filled; otherwise bind throws, naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.viewbinding.ViewBinding;

import com.fof.android.vlcplayer.VLCPlayer;
import com.gogo.premium.R;
import com.google.android.exoplayer2.ui.PlayerView;
import com.dorvobex.player.media.PurpleVideoView;

/**
 * getRoot and rootLayout return the same ConstraintLayout, so either can be used as the top of the
 * hierarchy.
 */
public final class LiveTvEpgExoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Found under R.id.adPlayerView. It is the first id bind checks, so a root that lacks all of
     * these children reports this one.
     */
    @NonNull
    public final PlayerView adPlayerView;
    /**
     * Found under R.id.dummy_view and typed only as View, so callers get no subclass methods
     * without their own cast.
     */
    @NonNull
    public final View dummyView;
    /**
     * Found under R.id.dummy_viewNew, the lookup right after dummy_view.
     */
    @NonNull
    public final View dummyViewNew;
    /**
     * Found under R.id.exo_player. It has the same PlayerView type as adPlayerView, so only the
     * argument order in the constructor call keeps the two apart.
     */
    @NonNull
    public final PlayerView exoPlayerView;
    /**
     * Found under R.id.flAdsLayout.
     */
    @NonNull
    public final FrameLayout adsLayout;
    /**
     * Found under R.id.flPlayInstruction.
     */
    @NonNull
    public final FrameLayout playInstructionLayout;
    /**
     * Found under R.id.fragment_container. BrowseFrameLayout is the leanback FrameLayout subclass,
     * so it can be passed wherever a FrameLayout is expected.
     */
    @NonNull
    public final BrowseFrameLayout fragmentContainer;
    /**
     * Found under R.id.live_activity_no_data, the last lookup before the root cast.
     */
    @NonNull
    public final TextView noDataText;
    /**
     * This is the same object as rootView; bind passes the one cast reference twice.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Found under R.id.progressBar1.
     */
    @NonNull
            public final ProgressBar progressBar;
    /**
     * Found under R.id.purpleVideoView.
     */
    @NonNull
            public final PurpleVideoView purpleVideoView;
    /**
     * Found under R.id.txtOkInstruction.
     */
    @NonNull
            public final TextView okInstructionText;
    /**
     * Found under R.id.vlc_player, the last lookup in bind. Its absence is reported only after the
     * eleven other children and the root cast have succeeded.
     */
    @NonNull
    public final VLCPlayer vlcPlayer;

    /**
     * Only bind calls this. There are fourteen positional parameters that come in same-typed
     * pairs: two PlayerViews, two Views, two FrameLayouts, two TextViews and two
     * ConstraintLayouts. A swapped pair in the call would compile and silently cross-wire those
     * views.
     */
    private LiveTvEpgExoBinding(@NonNull ConstraintLayout rootView,
                                @NonNull PlayerView adPlayerView,
                                @NonNull View dummyView,
                                @NonNull View dummyViewNew,
                                @NonNull PlayerView exoPlayerView,
                                @NonNull FrameLayout adsLayout,
                                @NonNull FrameLayout playInstructionLayout,
                                @NonNull BrowseFrameLayout fragmentContainer,
                                @NonNull TextView noDataText,
                                @NonNull ConstraintLayout rootLayout,
                                @NonNull ProgressBar progressBar,
                                @NonNull PurpleVideoView purpleVideoView,
                                @NonNull TextView okInstructionText,
                                @NonNull VLCPlayer vlcPlayer) {
        this.rootView = rootView;
        this.adPlayerView = adPlayerView;
        this.dummyView = dummyView;
        this.dummyViewNew = dummyViewNew;
        this.exoPlayerView = exoPlayerView;
        this.adsLayout = adsLayout;
        this.playInstructionLayout = playInstructionLayout;
        this.fragmentContainer = fragmentContainer;
        this.noDataText = noDataText;
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.purpleVideoView = purpleVideoView;
        this.okInstructionText = okInstructionText;
        this.vlcPlayer = vlcPlayer;
    }

    /**
     * Each lookup first stores its id in id, and the nested ifs go on only while results are
     * non-null. For example, if flPlayInstruction is missing, the five earlier lookups succeed and
     * id holds R.id.flPlayInstruction when the ifs fall through. The exception names that id, and
     * the six later ids are never checked, so a second missing view shows up only once the first
     * is present. If a found view is not of the declared local type, the generic findViewById
     * result fails with ClassCastException at the assignment.
     */
    @NonNull
    public static LiveTvEpgExoBinding bind(@NonNull View view) {
        int id;
                id = R.id.adPlayerView;
        PlayerView adPlayerView = view.findViewById(id);
        if (adPlayerView != null) {
                    id = R.id.dummy_view;
                    View dummy_view = view.findViewById(id);
                    if (dummy_view != null) {
                        id = R.id.dummy_viewNew;
                        View dummy_viewNew = view.findViewById(id);
                        if (dummy_viewNew != null) {
                            id = R.id.exo_player;
                            PlayerView exo_player = view.findViewById(id);
                            if (exo_player != null) {
                                id = R.id.flAdsLayout;
                                FrameLayout flAdsLayout = view.findViewById(id);
                                if (flAdsLayout != null) {
                                    id = R.id.flPlayInstruction;
                                    FrameLayout flPlayInstruction = view.findViewById(id);
                                    if (flPlayInstruction != null) {
                                        id = R.id.fragment_container;
                                        BrowseFrameLayout fragment_container = view.findViewById(id);
                                        if (fragment_container != null) {
                                            id = R.id.live_activity_no_data;
                                            TextView live_activity_no_data = view.findViewById(id);
                                            if (live_activity_no_data != null) {
                                                // The cast comes after eight lookups. If the root is
                                                // not a ConstraintLayout, a missing view among those
                                                // eight is still reported first as
                                                // NullPointerException, and ClassCastException
                                                // appears only once all eight are found.
                                                ConstraintLayout rootLayout = (ConstraintLayout) view;
                                                id = R.id.progressBar1;
                                                ProgressBar progressBar1 = view.findViewById(id);
                                                if (progressBar1 != null) {
                                                    id = R.id.purpleVideoView;
                                                    PurpleVideoView purpleVideoView = view.findViewById(id);
                                                    if (purpleVideoView != null) {
                                                        id = R.id.txtOkInstruction;
                                                        TextView txtOkInstruction = view.findViewById(id);
                                                        if (txtOkInstruction != null) {
                                                            id = R.id.vlc_player;
                                                            VLCPlayer vlc_player = view.findViewById(id);
                                                            if (vlc_player != null) {
                                                                // rootLayout fills both the first and the tenth
                                                                // arguments, which makes rootView and rootLayout the
                                                                // same object.
                                                                return new LiveTvEpgExoBinding(rootLayout, adPlayerView, dummy_view, dummy_viewNew, exo_player, flAdsLayout, flPlayInstruction, fragment_container, live_activity_no_data, rootLayout, progressBar1, purpleVideoView, txtOkInstruction, vlc_player);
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
                // getResourceName converts the last id tried into its package:type/entry name for
                // the message.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }

    /**
     * With a null parent the root gets no layout params from a parent, so its layout_ attributes
     * in the XML are not applied.
     */
    @NonNull
    public static LiveTvEpgExoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation always passes false for attachToRoot, because true would make the inflater return
     * parent instead of the new root and bind would then search parent.
     */
    @NonNull
    public static LiveTvEpgExoBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_live_tv_epg_withexo, parent, false);
        if (attachToParent) {
            // addView runs only when asked. A null parent here throws, so attachToParent true
            // needs a non-null parent.
            parent.addView(root);
        }
        // bind sees the new root whether or not it was attached, because all lookups search that
        // root's own subtree.
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
