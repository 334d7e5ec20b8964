/*
 * Keeps typed references to the views of the layoutitem_top_bottom_fullscreen layout. These are
 * four ConstraintLayout sections, a set of ImageView icons, channel name and number views, EPG
 * name, time and description texts with an AppCompatSeekBar, two LinearLayout containers, two
 * Space views and a group of p2p, speed and aspect texts. inflate creates the layout and passes
 * its root to bind. bind looks up 36 children by id in one fixed order, casts the root to
 * ConstraintLayout and hands everything to the private constructor. An instance is built only when
 * every lookup succeeds; otherwise bind throws, naming the first id not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gogo.premium.R;

/**
 * getRoot returns the same ConstraintLayout as the rootLayout field.
 */
public final class TopBottomFullscreenBinding implements ViewBinding {
    /**
     * This is the reference getRoot returns. bind casts the view it receives and stores it here.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Found under R.id.cl_bottom_navigation_ic, the first id bind checks, so a root missing every
     * child reports this id.
     */
    @NonNull
    public final ConstraintLayout navigationIconLayout;
    /**
     * Found under R.id.cl_channel_name.
     */
    @NonNull
            public final ConstraintLayout channelNameLayout;
    /**
     * Found under R.id.cl_epgdetails. It is a different view from epgDetailsContainer, the
     * LinearLayout found under R.id.ll_epg_details.
     */
    @NonNull
            public final ConstraintLayout epgDetailsLayout;
    /**
     * Found under R.id.cl_navigation_control, the last of the four ConstraintLayout sections. All
     * four are looked up before any icon.
     */
    @NonNull
            public final ConstraintLayout navigationControlLayout;
    /**
     * Found under R.id.iv_full_aspect. The aspect text is a separate view, aspectRatioText, which
     * is looked up near the end of bind.
     */
    @NonNull
            public final ImageView aspectIcon;
    /**
     * Found under R.id.iv_full_exo_options.
     */
    @NonNull
            public final ImageView exoOptionsIcon;
    /**
     * Found under R.id.iv_full_fav.
     */
    @NonNull
            public final ImageView favIcon;
    /**
     * Found under R.id.iv_full_lock.
     */
    @NonNull
            public final ImageView lockIcon;
    /**
     * Found under R.id.iv_full_recording.
     */
    @NonNull
            public final ImageView recordingIcon;
    /**
     * Found under R.id.iv_full_report.
     */
    @NonNull
            public final ImageView reportIcon;
    /**
     * Found under R.id.iv_switch_player. It is the last of the seven icons checked right after the
     * sections, and the only one whose id lacks the iv_full_ prefix.
     */
    @NonNull
            public final ImageView switchPlayerIcon;
    /**
     * Found under R.id.live_classic_channel_name, the first of the ten live_classic_ lookups.
     */
    @NonNull
            public final TextView channelNameText;
    /**
     * Found under R.id.live_classic_current_epg_description.
     */
    @NonNull
            public final TextView currentEpgDescriptionText;
    /**
     * Found under R.id.live_classic_current_epg_name.
     */
    @NonNull
            public final TextView currentEpgNameText;
    /**
     * Found under R.id.live_classic_current_epg_time.
     */
    @NonNull
            public final TextView currentEpgTimeText;
    /**
     * Found under R.id.live_classic_epg_progress. AppCompatSeekBar is a SeekBar and so also a
     * ProgressBar, so the ProgressBar progress and max methods apply to it.
     */
    @NonNull
            public final AppCompatSeekBar epgProgressBar;
    /**
     * Found under R.id.live_classic_next_epg_name.
     */
    @NonNull
            public final TextView nextEpgNameText;
    /**
     * Found under R.id.live_classic_next_epg_time.
     */
    @NonNull
            public final TextView nextEpgTimeText;
    /**
     * Found under R.id.live_classic_no_epg.
     */
    @NonNull
            public final TextView noEpgText;
    /**
     * Found under R.id.live_classic_sec_next_epg_name.
     */
    @NonNull
            public final TextView secNextEpgNameText;
    /**
     * Found under R.id.live_classic_sec_next_epg_time, the last live_classic_ lookup.
     */
    @NonNull
            public final TextView secNextEpgTimeText;
    /**
     * Found under R.id.live_full_channel_logo.
     */
    @NonNull
            public final ImageView fullChannelLogo;
    /**
     * Found under R.id.live_full_channel_no.
     */
    @NonNull
            public final TextView fullChannelNoText;
    /**
     * Found under R.id.ll_epg_details.
     */
    @NonNull
            public final LinearLayout epgDetailsContainer;
    /**
     * Found under R.id.ll_full_channel_info.
     */
    @NonNull
            public final LinearLayout fullChannelInfoContainer;
    /**
     * Found under R.id.open_channel_list. It is an ImageView even though it is checked after the
     * two LinearLayouts rather than with the other icons.
     */
    @NonNull
            public final ImageView openChannelListIcon;
    /**
     * Found under R.id.p2pindicator, the last lookup before the root is cast.
     */
    @NonNull
            public final TextView p2pIndicatorText;
    /**
     * This is the same object as rootView; bind passes the cast root for both arguments.
     */
    @NonNull
            public final ConstraintLayout rootLayout;
    /**
     * Found under R.id.space_left.
     */
    @NonNull
            public final Space leftSpace;
    /**
     * Found under R.id.space_right.
     */
    @NonNull
            public final Space rightSpace;
    /**
     * Found under R.id.text_downloadspeed.
     */
    @NonNull
            public final TextView downloadSpeedText;
    /**
     * Found under R.id.textp2pdownload.
     */
    @NonNull
            public final TextView p2pDownloadText;
    /**
     * Found under R.id.textp2pinfo.
     */
    @NonNull
            public final TextView p2pInfoText;
    /**
     * Found under R.id.textp2ppeers.
     */
    @NonNull
            public final TextView p2pPeersText;
    /**
     * Found under R.id.textp2pupload.
     */
    @NonNull
            public final TextView p2pUploadText;
    /**
     * Found under R.id.txt_aspect_ratio.
     */
    @NonNull
            public final TextView aspectRatioText;
    /**
     * Found under R.id.view_p2p and typed only as View. It is the last lookup, so its absence is
     * reported only after the other 35 children are found.
     */
    @NonNull
    public final View p2pView;

    /**
     * Only bind calls this, with 38 positional arguments. Seventeen of them are TextViews, nine
     * are ImageViews and six are ConstraintLayouts. Swapping two arguments of the same type in the
     * call compiles cleanly and quietly wires one field to another view, so the call in bind must
     * follow this exact parameter order.
     */
    private TopBottomFullscreenBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull ConstraintLayout navigationIconLayout,
                                       @NonNull ConstraintLayout channelNameLayout,
                                       @NonNull ConstraintLayout epgDetailsLayout,
                                       @NonNull ConstraintLayout navigationControlLayout,
                                       @NonNull ImageView aspectIcon,
                                       @NonNull ImageView exoOptionsIcon,
                                       @NonNull ImageView favIcon,
                                       @NonNull ImageView lockIcon,
                                       @NonNull ImageView recordingIcon,
                                       @NonNull ImageView reportIcon,
                                       @NonNull ImageView switchPlayerIcon,
                                       @NonNull TextView channelNameText,
                                       @NonNull TextView currentEpgDescriptionText,
                                       @NonNull TextView currentEpgNameText,
                                       @NonNull TextView currentEpgTimeText,
                                       @NonNull AppCompatSeekBar epgProgressBar,
                                       @NonNull TextView nextEpgNameText,
                                       @NonNull TextView nextEpgTimeText,
                                       @NonNull TextView noEpgText,
                                       @NonNull TextView secNextEpgNameText,
                                       @NonNull TextView secNextEpgTimeText,
                                       @NonNull ImageView fullChannelLogo,
                                       @NonNull TextView fullChannelNoText,
                                       @NonNull LinearLayout epgDetailsContainer,
                                       @NonNull LinearLayout fullChannelInfoContainer,
                                       @NonNull ImageView openChannelListIcon,
                                       @NonNull TextView p2pIndicatorText,
                                       @NonNull ConstraintLayout rootLayout,
                                       @NonNull Space leftSpace,
                                       @NonNull Space rightSpace,
                                       @NonNull TextView downloadSpeedText,
                                       @NonNull TextView p2pDownloadText,
                                       @NonNull TextView p2pInfoText,
                                       @NonNull TextView p2pPeersText,
                                       @NonNull TextView p2pUploadText,
                                       @NonNull TextView aspectRatioText,
                                       @NonNull View p2pView) {
        // The assignments follow the parameter order one to one, and nothing else writes these
        // final fields, so each field keeps the view bind found for it for the life of the
        // binding.
        this.rootView = rootView;
        this.navigationIconLayout = navigationIconLayout;
        this.channelNameLayout = channelNameLayout;
        this.epgDetailsLayout = epgDetailsLayout;
        this.navigationControlLayout = navigationControlLayout;
        this.aspectIcon = aspectIcon;
        this.exoOptionsIcon = exoOptionsIcon;
        this.favIcon = favIcon;
        this.lockIcon = lockIcon;
        this.recordingIcon = recordingIcon;
        this.reportIcon = reportIcon;
        this.switchPlayerIcon = switchPlayerIcon;
        this.channelNameText = channelNameText;
        this.currentEpgDescriptionText = currentEpgDescriptionText;
        this.currentEpgNameText = currentEpgNameText;
        this.currentEpgTimeText = currentEpgTimeText;
        this.epgProgressBar = epgProgressBar;
        this.nextEpgNameText = nextEpgNameText;
        this.nextEpgTimeText = nextEpgTimeText;
        this.noEpgText = noEpgText;
        this.secNextEpgNameText = secNextEpgNameText;
        this.secNextEpgTimeText = secNextEpgTimeText;
        this.fullChannelLogo = fullChannelLogo;
        this.fullChannelNoText = fullChannelNoText;
        this.epgDetailsContainer = epgDetailsContainer;
        this.fullChannelInfoContainer = fullChannelInfoContainer;
        this.openChannelListIcon = openChannelListIcon;
        this.p2pIndicatorText = p2pIndicatorText;
        // Receives the same reference as rootView.
        this.rootLayout = rootLayout;
        this.leftSpace = leftSpace;
        this.rightSpace = rightSpace;
        this.downloadSpeedText = downloadSpeedText;
        this.p2pDownloadText = p2pDownloadText;
        this.p2pInfoText = p2pInfoText;
        this.p2pPeersText = p2pPeersText;
        this.p2pUploadText = p2pUploadText;
        this.aspectRatioText = aspectRatioText;
        this.p2pView = p2pView;
    }

    /**
     * Each step stores the id in id, then calls findViewById, and nests the next step under a
     * non-null check. The first null therefore falls through every enclosing if to the throw, with
     * id still naming that view. For example, if live_classic_no_epg (the 19th lookup) is missing,
     * the first 18 succeed and the message names that id. The 17 later ids are never searched, so
     * a second missing view appears only after the first is present. A view with the right id but
     * a different class fails with ClassCastException at the assignment instead.
     */
    @NonNull
    public static TopBottomFullscreenBinding bind(@NonNull View view) {
        int id;
                // The four section layouts come first. A missing section is reported before any
                // missing icon or text, whatever the layout nesting is.
                id = R.id.cl_bottom_navigation_ic;
        ConstraintLayout cl_bottom_navigation_ic = view.findViewById(id);
        if (cl_bottom_navigation_ic != null) {
                    id = R.id.cl_channel_name;
                    ConstraintLayout cl_channel_name = view.findViewById(id);
                    if (cl_channel_name != null) {
                        id = R.id.cl_epgdetails;
                        ConstraintLayout cl_epgdetails = view.findViewById(id);
                        if (cl_epgdetails != null) {
                            id = R.id.cl_navigation_control;
                            ConstraintLayout cl_navigation_control = view.findViewById(id);
                            if (cl_navigation_control != null) {
                                // Next come seven ImageView icons.
                                id = R.id.iv_full_aspect;
                                ImageView iv_full_aspect = view.findViewById(id);
                                if (iv_full_aspect != null) {
                                    id = R.id.iv_full_exo_options;
                                    ImageView iv_full_exo_options = view.findViewById(id);
                                    if (iv_full_exo_options != null) {
                                        id = R.id.iv_full_fav;
                                        ImageView iv_full_fav = view.findViewById(id);
                                        if (iv_full_fav != null) {
                                            id = R.id.iv_full_lock;
                                            ImageView iv_full_lock = view.findViewById(id);
                                            if (iv_full_lock != null) {
                                                id = R.id.iv_full_recording;
                                                ImageView iv_full_recording = view.findViewById(id);
                                                if (iv_full_recording != null) {
                                                    id = R.id.iv_full_report;
                                                    ImageView iv_full_report = view.findViewById(id);
                                                    if (iv_full_report != null) {
                                                        id = R.id.iv_switch_player;
                                                        ImageView iv_switch_player = view.findViewById(id);
                                                        if (iv_switch_player != null) {
                                                            // The ten live_classic_ lookups follow: nine
                                                            // TextViews and the seek bar, all typed by their
                                                            // local variable.
                                                            id = R.id.live_classic_channel_name;
                                                            TextView live_classic_channel_name = view.findViewById(id);
                                                            if (live_classic_channel_name != null) {
                                                                id = R.id.live_classic_current_epg_description;
                                                                TextView live_classic_current_epg_description = view.findViewById(id);
                                                                if (live_classic_current_epg_description != null) {
                                                                    id = R.id.live_classic_current_epg_name;
                                                                    TextView live_classic_current_epg_name = view.findViewById(id);
                                                                    if (live_classic_current_epg_name != null) {
                                                                        id = R.id.live_classic_current_epg_time;
                                                                        TextView live_classic_current_epg_time = view.findViewById(id);
                                                                        if (live_classic_current_epg_time != null) {
                                                                            id = R.id.live_classic_epg_progress;
                                                                            // The declared AppCompatSeekBar type is checked at
                                                                            // this assignment. A plain ProgressBar or SeekBar
                                                                            // with this id would throw ClassCastException here.
                                                                            AppCompatSeekBar live_classic_epg_progress = view.findViewById(id);
                                                                            if (live_classic_epg_progress != null) {
                                                                                id = R.id.live_classic_next_epg_name;
                                                                                TextView live_classic_next_epg_name = view.findViewById(id);
                                                                                if (live_classic_next_epg_name != null) {
                                                                                    id = R.id.live_classic_next_epg_time;
                                                                                    TextView live_classic_next_epg_time = view.findViewById(id);
                                                                                    if (live_classic_next_epg_time != null) {
                                                                                        id = R.id.live_classic_no_epg;
                                                                                        TextView live_classic_no_epg = view.findViewById(id);
                                                                                        if (live_classic_no_epg != null) {
                                                                                            id = R.id.live_classic_sec_next_epg_name;
                                                                                            TextView live_classic_sec_next_epg_name = view.findViewById(id);
                                                                                            if (live_classic_sec_next_epg_name != null) {
                                                                                                id = R.id.live_classic_sec_next_epg_time;
                                                                                                TextView live_classic_sec_next_epg_time = view.findViewById(id);
                                                                                                if (live_classic_sec_next_epg_time != null) {
                                                                                                    // The live_full_ logo and number come next, then the
                                                                                                    // two LinearLayouts and the open_channel_list icon.
                                                                                                    id = R.id.live_full_channel_logo;
                                                                                                    ImageView live_full_channel_logo = view.findViewById(id);
                                                                                                    if (live_full_channel_logo != null) {
                                                                                                        id = R.id.live_full_channel_no;
                                                                                                        TextView live_full_channel_no = view.findViewById(id);
                                                                                                        if (live_full_channel_no != null) {
                                                                                                            id = R.id.ll_epg_details;
                                                                                                            LinearLayout ll_epg_details = view.findViewById(id);
                                                                                                            if (ll_epg_details != null) {
                                                                                                                id = R.id.ll_full_channel_info;
                                                                                                                LinearLayout ll_full_channel_info = view.findViewById(id);
                                                                                                                if (ll_full_channel_info != null) {
                                                                                                                    id = R.id.open_channel_list;
                                                                                                                    ImageView open_channel_list = view.findViewById(id);
                                                                                                                    if (open_channel_list != null) {
                                                                                                                        id = R.id.p2pindicator;
                                                                                                                        TextView p2pindicator = view.findViewById(id);
                                                                                                                        if (p2pindicator != null) {
                                                                                                                            // The cast happens after 27 lookups. A
                                                                                                                            // non-ConstraintLayout root is reported as
                                                                                                                            // ClassCastException only once all 27 of those
                                                                                                                            // children are found.
                                                                                                                            ConstraintLayout rootLayout = (ConstraintLayout) view;
                                                                                                                            // The two Space views follow, then the six p2p,
                                                                                                                            // speed and aspect texts, and finally view_p2p.
                                                                                                                            id = R.id.space_left;
                                                                                                                            Space space_left = view.findViewById(id);
                                                                                                                            if (space_left != null) {
                                                                                                                                id = R.id.space_right;
                                                                                                                                Space space_right = view.findViewById(id);
                                                                                                                                if (space_right != null) {
                                                                                                                                    id = R.id.text_downloadspeed;
                                                                                                                                    TextView text_downloadspeed = view.findViewById(id);
                                                                                                                                    if (text_downloadspeed != null) {
                                                                                                                                        id = R.id.textp2pdownload;
                                                                                                                                        TextView textp2pdownload = view.findViewById(id);
                                                                                                                                        if (textp2pdownload != null) {
                                                                                                                                            id = R.id.textp2pinfo;
                                                                                                                                            TextView textp2pinfo = view.findViewById(id);
                                                                                                                                            if (textp2pinfo != null) {
                                                                                                                                                id = R.id.textp2ppeers;
                                                                                                                                                TextView textp2ppeers = view.findViewById(id);
                                                                                                                                                if (textp2ppeers != null) {
                                                                                                                                                    id = R.id.textp2pupload;
                                                                                                                                                    TextView textp2pupload = view.findViewById(id);
                                                                                                                                                    if (textp2pupload != null) {
                                                                                                                                                        id = R.id.txt_aspect_ratio;
                                                                                                                                                        TextView txt_aspect_ratio = view.findViewById(id);
                                                                                                                                                        if (txt_aspect_ratio != null) {
                                                                                                                                                            id = R.id.view_p2p;
                                                                                                                                                            View view_p2p = view.findViewById(id);
                                                                                                                                                            if (view_p2p != null) {
                                                                                                                                                                // The constructor call casts view again instead of
                                                                                                                                                                // reusing rootLayout, so rootView and rootLayout
                                                                                                                                                                // refer to the same object. The arguments follow the
                                                                                                                                                                // parameter order exactly.
                                                                                                                                                                return new TopBottomFullscreenBinding((ConstraintLayout) view, cl_bottom_navigation_ic, cl_channel_name, cl_epgdetails, cl_navigation_control, iv_full_aspect, iv_full_exo_options, iv_full_fav, iv_full_lock, iv_full_recording, iv_full_report, iv_switch_player, live_classic_channel_name, live_classic_current_epg_description, live_classic_current_epg_name, live_classic_current_epg_time, live_classic_epg_progress, live_classic_next_epg_name, live_classic_next_epg_time, live_classic_no_epg, live_classic_sec_next_epg_name, live_classic_sec_next_epg_time, live_full_channel_logo, live_full_channel_no, ll_epg_details, ll_full_channel_info, open_channel_list, p2pindicator, rootLayout, space_left, space_right, text_downloadspeed, textp2pdownload, textp2pinfo, textp2ppeers, textp2pupload, txt_aspect_ratio, view_p2p);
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
                // The exception is thrown when any of the 36 lookups returns null. getResourceName
                // gives the package:type/entry name of the last id tried, which is the first one
                // missing.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }

    /**
     * With a null parent, the layout_ attributes on the root in the XML are not applied, because
     * no parent exists to build layout params from.
     */
    @NonNull
    public static TopBottomFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is always false in the inflate call. With true, the inflater would return
     * parent, and bind would search parent for these ids instead of the new root.
     */
    @NonNull
    public static TopBottomFullscreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layoutitem_top_bottom_fullscreen, parent, false);
        // attachToParent true needs a non-null parent, or addView throws. Adding happens before
        // bind but does not change what bind finds inside root.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the root cast in bind, the same object exposed as rootLayout.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
