/*
 * Gives typed, non-null handles to the views of the fragment_live_classic layout. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up every required child by
 * id in one fixed order and throws at the first absent one. Only once all lookups succeed does it
 * cast the root to ConstraintLayout and call the private constructor. The result holds each view
 * in a public final field plus the root behind getRoot, so an instance stays tied to the one tree
 * it was bound against.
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
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewbinding.ViewBinding;

import com.gogo.premium.R;
import com.purpleplayer.iptv.android.views.LiveVerticalGridView;
import com.purpleplayer.iptv.android.views.SearchEditTextView;
import com.purpleplayer.iptv.android.views.WDate;
import com.purpleplayer.iptv.android.views.WDigitalClock;

/**
 * The private constructor leaves bind as the only way to get an instance, and callers read the
 * public fields directly. Nothing here clears or rebinds them, so an instance keeps references to
 * its view tree for as long as it is held.
 */
public final class LiveClassicBinding implements ViewBinding {
    /**
     * Same object bind received, cast to ConstraintLayout; kept private and handed out only
     * through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Required like every field: a layout that drops btn_cast_off or btn_cast_on makes bind throw,
     * even if no code touches the field.
     */
    @NonNull
    public final ImageView btnCastOff;

    @NonNull
    public final ImageView btnCastOn;

    @NonNull
    public final ImageView btnSearchCancel;

    @NonNull
    public final ImageView btnSearchIn;

    /**
     * Bound from id channel_progressBar, whose mixed case differs from the other snake_case ids.
     */
    @NonNull
    public final ProgressBar channelProgressBar;

    /**
     * bind casts the view under et_search to SearchEditTextView, so a view of another class there
     * fails with ClassCastException.
     */
    @NonNull
    public final SearchEditTextView etSearch;

    /**
     * Bound from the camel-case id flAdPlaceHolder, not a snake_case one.
     */
    @NonNull
    public final FrameLayout flAdPlaceHolder;

    @NonNull
    public final FrameLayout frameCast;

    @NonNull
    public final ImageView headerSports;

    @NonNull
    public final ImageView ivLeftCategory;

    @NonNull
    public final ImageView ivRightCategory;

    @NonNull
    public final ImageView ivSearchBack;

    /**
     * The live_classic_ text views and the epg progress bar are each looked up separately. bind
     * sets no text or progress, so they hold whatever the layout XML gives until the owner fills
     * them.
     */
    @NonNull
    public final TextView liveClassicChannelName;

    @NonNull
    public final TextView liveClassicCurrentEpgDescription;

    @NonNull
    public final TextView liveClassicCurrentEpgName;

    @NonNull
    public final TextView liveClassicCurrentEpgTime;

    @NonNull
    public final ProgressBar liveClassicEpgProgress;

    @NonNull
    public final TextView liveClassicNextEpgName;

    @NonNull
    public final TextView liveClassicNextEpgTime;

    @NonNull
    public final TextView liveClassicNoChannel;

    @NonNull
    public final TextView liveClassicNoEpg;

    @NonNull
    public final TextView liveClassicSecNextEpgName;

    @NonNull
    public final TextView liveClassicSecNextEpgTime;

    /**
     * liveClock and liveDate use the custom WDigitalClock and WDate types. As with the other typed
     * fields, the declared class must match the view in the layout or bind throws
     * ClassCastException.
     */
    @NonNull
    public final WDigitalClock liveClock;

    @NonNull
    public final WDate liveDate;

    @NonNull
    public final ImageView liveMenu;

    @NonNull
    public final ImageView liveSearch;

    /**
     * Unlike the other ll-prefixed fields, this one is a RelativeLayout, so it cannot be used as a
     * LinearLayout.
     */
    @NonNull
    public final RelativeLayout llChannel;

    /**
     * Bound from id ll_channelname, all lower case after the prefix.
     */
    @NonNull
    public final LinearLayout llChannelName;

    @NonNull
    public final LinearLayout llEnd;

    @NonNull
    public final LinearLayout llEpgDetails;

    @NonNull
    public final LinearLayout llLive;

    /**
     * Bound from id mAspect; the field name drops the leading m.
     */
    @NonNull
    public final ImageView aspect;

    /**
     * The androidx media-router button, bound from the camel-case id mediaRouteButton.
     */
    @NonNull
    public final MediaRouteButton mediaRouteButton;

    /**
     * Bound from id p2pindicator, all lower case.
     */
    @NonNull
    public final TextView p2pIndicator;

    /**
     * Declared as plain View, so bind accepts any view class under player_view, and callers must
     * cast to reach a more specific API.
     */
    @NonNull
    public final View playerView;

    /**
     * Holds a LiveVerticalGridView, bound from id recycler_channels.
     */
    @NonNull
    public final LiveVerticalGridView recyclerChannels;

    @NonNull
    public final RelativeLayout rlChannelTop;

    @NonNull
    public final RelativeLayout rlSearchHeader;

    @NonNull
    public final TextView textChannelCategoryName;

    /**
     * Bound from id text_downloadspeed, with no underscore between the last two words.
     */
    @NonNull
    public final TextView textDownloadSpeed;

    /**
     * Also a plain View, bound from view_p2p, so no type check applies to it.
     */
    @NonNull
    public final View viewP2p;

    /**
     * Called only from bind, after all lookups returned non-null, so every field ends up non-null
     * and is assigned once. Parameters are positional and many share a type, so adding or
     * reordering one means editing the call at the end of bind in the same order. A swap between
     * two TextViews would compile and silently mix up the fields.
     */
    private LiveClassicBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnCastOff,
            @NonNull ImageView btnCastOn, @NonNull ImageView btnSearchCancel,
            @NonNull ImageView btnSearchIn, @NonNull ProgressBar channelProgressBar,
            @NonNull SearchEditTextView etSearch, @NonNull FrameLayout flAdPlaceHolder,
            @NonNull FrameLayout frameCast, @NonNull ImageView headerSports,
            @NonNull ImageView ivLeftCategory, @NonNull ImageView ivRightCategory,
            @NonNull ImageView ivSearchBack, @NonNull TextView liveClassicChannelName,
            @NonNull TextView liveClassicCurrentEpgDescription,
            @NonNull TextView liveClassicCurrentEpgName,
            @NonNull TextView liveClassicCurrentEpgTime,
            @NonNull ProgressBar liveClassicEpgProgress,
            @NonNull TextView liveClassicNextEpgName,
            @NonNull TextView liveClassicNextEpgTime,
            @NonNull TextView liveClassicNoChannel, @NonNull TextView liveClassicNoEpg,
            @NonNull TextView liveClassicSecNextEpgName,
            @NonNull TextView liveClassicSecNextEpgTime, @NonNull WDigitalClock liveClock,
            @NonNull WDate liveDate, @NonNull ImageView liveMenu, @NonNull ImageView liveSearch,
            @NonNull RelativeLayout llChannel, @NonNull LinearLayout llChannelName,
            @NonNull LinearLayout llEnd, @NonNull LinearLayout llEpgDetails,
            @NonNull LinearLayout llLive, @NonNull ImageView aspect,
            @NonNull MediaRouteButton mediaRouteButton, @NonNull TextView p2pIndicator,
            @NonNull View playerView, @NonNull LiveVerticalGridView recyclerChannels,
            @NonNull RelativeLayout rlChannelTop, @NonNull RelativeLayout rlSearchHeader,
            @NonNull TextView textChannelCategoryName, @NonNull TextView textDownloadSpeed,
            @NonNull View viewP2p) {
        this.rootView = rootView;
        this.btnCastOff = btnCastOff;
        this.btnCastOn = btnCastOn;
        this.btnSearchCancel = btnSearchCancel;
        this.btnSearchIn = btnSearchIn;
        this.channelProgressBar = channelProgressBar;
        this.etSearch = etSearch;
        this.flAdPlaceHolder = flAdPlaceHolder;
        this.frameCast = frameCast;
        this.headerSports = headerSports;
        this.ivLeftCategory = ivLeftCategory;
        this.ivRightCategory = ivRightCategory;
        this.ivSearchBack = ivSearchBack;
        this.liveClassicChannelName = liveClassicChannelName;
        this.liveClassicCurrentEpgDescription = liveClassicCurrentEpgDescription;
        this.liveClassicCurrentEpgName = liveClassicCurrentEpgName;
        this.liveClassicCurrentEpgTime = liveClassicCurrentEpgTime;
        this.liveClassicEpgProgress = liveClassicEpgProgress;
        this.liveClassicNextEpgName = liveClassicNextEpgName;
        this.liveClassicNextEpgTime = liveClassicNextEpgTime;
        this.liveClassicNoChannel = liveClassicNoChannel;
        this.liveClassicNoEpg = liveClassicNoEpg;
        this.liveClassicSecNextEpgName = liveClassicSecNextEpgName;
        this.liveClassicSecNextEpgTime = liveClassicSecNextEpgTime;
        this.liveClock = liveClock;
        this.liveDate = liveDate;
        this.liveMenu = liveMenu;
        this.liveSearch = liveSearch;
        this.llChannel = llChannel;
        this.llChannelName = llChannelName;
        this.llEnd = llEnd;
        this.llEpgDetails = llEpgDetails;
        this.llLive = llLive;
        this.aspect = aspect;
        this.mediaRouteButton = mediaRouteButton;
        this.p2pIndicator = p2pIndicator;
        this.playerView = playerView;
        this.recyclerChannels = recyclerChannels;
        this.rlChannelTop = rlChannelTop;
        this.rlSearchHeader = rlSearchHeader;
        this.textChannelCategoryName = textChannelCategoryName;
        this.textDownloadSpeed = textDownloadSpeed;
        this.viewP2p = viewP2p;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Narrows the View return type of ViewBinding.getRoot to ConstraintLayout, so callers need
        // no cast.
        return rootView;
    }

    /**
     * Inflates with no parent and does not attach, so the caller adds getRoot to a hierarchy
     * itself. With no parent, the inflater builds no LayoutParams from the root's layout_
     * attributes.
     */
    @NonNull
    public static LiveClassicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null or addView throws NullPointerException.
     */
    @NonNull
    public static LiveClassicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is given so the root gets LayoutParams generated by it, but attach is always
        // false here. LayoutInflater.inflate returns the parent instead of the new view when it
        // attaches, and bind needs the layout's own root.
        View root = inflater.inflate(R.layout.fragment_live_classic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveClassicBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Lookups follow a fixed order, so only the first gap is reported. With both btn_search_in
        // and live_menu absent, the break happens at btn_search_in and live_menu is never tried,
        // so fixing a layout may take several runs.
        missingId: {
            id = R.id.btn_cast_off;
            // The generic findViewById casts to the local's declared type. A view present under
            // this id but of another class throws ClassCastException here instead of being
            // reported as missing.
            ImageView btnCastOff = rootView.findViewById(id);
            if (btnCastOff == null) {
                break missingId;
            }

            id = R.id.btn_cast_on;
            ImageView btnCastOn = rootView.findViewById(id);
            if (btnCastOn == null) {
                break missingId;
            }

            id = R.id.btn_search_cancel;
            ImageView btnSearchCancel = rootView.findViewById(id);
            if (btnSearchCancel == null) {
                break missingId;
            }

            id = R.id.btn_search_in;
            ImageView btnSearchIn = rootView.findViewById(id);
            if (btnSearchIn == null) {
                break missingId;
            }

            id = R.id.channel_progressBar;
            ProgressBar channelProgressBar = rootView.findViewById(id);
            if (channelProgressBar == null) {
                break missingId;
            }

            id = R.id.et_search;
            SearchEditTextView etSearch = rootView.findViewById(id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.flAdPlaceHolder;
            FrameLayout flAdPlaceHolder = rootView.findViewById(id);
            if (flAdPlaceHolder == null) {
                break missingId;
            }

            id = R.id.frame_cast;
            FrameLayout frameCast = rootView.findViewById(id);
            if (frameCast == null) {
                break missingId;
            }

            id = R.id.header_sports;
            ImageView headerSports = rootView.findViewById(id);
            if (headerSports == null) {
                break missingId;
            }

            id = R.id.iv_left_category;
            ImageView ivLeftCategory = rootView.findViewById(id);
            if (ivLeftCategory == null) {
                break missingId;
            }

            id = R.id.iv_right_category;
            ImageView ivRightCategory = rootView.findViewById(id);
            if (ivRightCategory == null) {
                break missingId;
            }

            id = R.id.iv_search_back;
            ImageView ivSearchBack = rootView.findViewById(id);
            if (ivSearchBack == null) {
                break missingId;
            }

            id = R.id.live_classic_channel_name;
            TextView liveClassicChannelName = rootView.findViewById(id);
            if (liveClassicChannelName == null) {
                break missingId;
            }

            id = R.id.live_classic_current_epg_description;
            TextView liveClassicCurrentEpgDescription = rootView.findViewById(id);
            if (liveClassicCurrentEpgDescription == null) {
                break missingId;
            }

            id = R.id.live_classic_current_epg_name;
            TextView liveClassicCurrentEpgName = rootView.findViewById(id);
            if (liveClassicCurrentEpgName == null) {
                break missingId;
            }

            id = R.id.live_classic_current_epg_time;
            TextView liveClassicCurrentEpgTime = rootView.findViewById(id);
            if (liveClassicCurrentEpgTime == null) {
                break missingId;
            }

            id = R.id.live_classic_epg_progress;
            ProgressBar liveClassicEpgProgress = rootView.findViewById(id);
            if (liveClassicEpgProgress == null) {
                break missingId;
            }

            id = R.id.live_classic_next_epg_name;
            TextView liveClassicNextEpgName = rootView.findViewById(id);
            if (liveClassicNextEpgName == null) {
                break missingId;
            }

            id = R.id.live_classic_next_epg_time;
            TextView liveClassicNextEpgTime = rootView.findViewById(id);
            if (liveClassicNextEpgTime == null) {
                break missingId;
            }

            id = R.id.live_classic_no_channel;
            TextView liveClassicNoChannel = rootView.findViewById(id);
            if (liveClassicNoChannel == null) {
                break missingId;
            }

            id = R.id.live_classic_no_epg;
            TextView liveClassicNoEpg = rootView.findViewById(id);
            if (liveClassicNoEpg == null) {
                break missingId;
            }

            id = R.id.live_classic_sec_next_epg_name;
            TextView liveClassicSecNextEpgName = rootView.findViewById(id);
            if (liveClassicSecNextEpgName == null) {
                break missingId;
            }

            id = R.id.live_classic_sec_next_epg_time;
            TextView liveClassicSecNextEpgTime = rootView.findViewById(id);
            if (liveClassicSecNextEpgTime == null) {
                break missingId;
            }

            id = R.id.live_clock;
            WDigitalClock liveClock = rootView.findViewById(id);
            if (liveClock == null) {
                break missingId;
            }

            id = R.id.live_date;
            WDate liveDate = rootView.findViewById(id);
            if (liveDate == null) {
                break missingId;
            }

            id = R.id.live_menu;
            ImageView liveMenu = rootView.findViewById(id);
            if (liveMenu == null) {
                break missingId;
            }

            id = R.id.live_search;
            ImageView liveSearch = rootView.findViewById(id);
            if (liveSearch == null) {
                break missingId;
            }

            id = R.id.ll_channel;
            RelativeLayout llChannel = rootView.findViewById(id);
            if (llChannel == null) {
                break missingId;
            }

            id = R.id.ll_channelname;
            LinearLayout llChannelName = rootView.findViewById(id);
            if (llChannelName == null) {
                break missingId;
            }

            id = R.id.ll_end;
            LinearLayout llEnd = rootView.findViewById(id);
            if (llEnd == null) {
                break missingId;
            }

            id = R.id.ll_epg_details;
            LinearLayout llEpgDetails = rootView.findViewById(id);
            if (llEpgDetails == null) {
                break missingId;
            }

            id = R.id.ll_live;
            LinearLayout llLive = rootView.findViewById(id);
            if (llLive == null) {
                break missingId;
            }

            id = R.id.mAspect;
            ImageView aspect = rootView.findViewById(id);
            if (aspect == null) {
                break missingId;
            }

            id = R.id.mediaRouteButton;
            MediaRouteButton mediaRouteButton = rootView.findViewById(id);
            if (mediaRouteButton == null) {
                break missingId;
            }

            id = R.id.p2pindicator;
            TextView p2pIndicator = rootView.findViewById(id);
            if (p2pIndicator == null) {
                break missingId;
            }

            // Bound as plain View, so this lookup fails only when the id is absent, never on type.
            id = R.id.player_view;
            View playerView = rootView.findViewById(id);
            if (playerView == null) {
                break missingId;
            }

            id = R.id.recycler_channels;
            LiveVerticalGridView recyclerChannels = rootView.findViewById(id);
            if (recyclerChannels == null) {
                break missingId;
            }

            id = R.id.rl_channel_top;
            RelativeLayout rlChannelTop = rootView.findViewById(id);
            if (rlChannelTop == null) {
                break missingId;
            }

            id = R.id.rl_search_header;
            RelativeLayout rlSearchHeader = rootView.findViewById(id);
            if (rlSearchHeader == null) {
                break missingId;
            }

            id = R.id.text_channel_category_name;
            TextView textChannelCategoryName = rootView.findViewById(id);
            if (textChannelCategoryName == null) {
                break missingId;
            }

            id = R.id.text_downloadspeed;
            TextView textDownloadSpeed = rootView.findViewById(id);
            if (textDownloadSpeed == null) {
                break missingId;
            }

            id = R.id.view_p2p;
            View viewP2p = rootView.findViewById(id);
            if (viewP2p == null) {
                break missingId;
            }

            // The root is cast only after every child is found. A layout with all the ids but a
            // non-ConstraintLayout root passes the lookups and fails here with ClassCastException.
            return new LiveClassicBinding((ConstraintLayout) rootView, btnCastOff, btnCastOn,
                    btnSearchCancel, btnSearchIn, channelProgressBar, etSearch, flAdPlaceHolder,
                    frameCast, headerSports, ivLeftCategory, ivRightCategory, ivSearchBack,
                    liveClassicChannelName, liveClassicCurrentEpgDescription,
                    liveClassicCurrentEpgName, liveClassicCurrentEpgTime, liveClassicEpgProgress,
                    liveClassicNextEpgName, liveClassicNextEpgTime, liveClassicNoChannel,
                    liveClassicNoEpg, liveClassicSecNextEpgName, liveClassicSecNextEpgTime,
                    liveClock, liveDate, liveMenu, liveSearch, llChannel, llChannelName, llEnd,
                    llEpgDetails, llLive, aspect, mediaRouteButton, p2pIndicator, playerView,
                    recyclerChannels, rlChannelTop, rlSearchHeader, textChannelCategoryName,
                    textDownloadSpeed, viewP2p);
        }
        // Reached only through a break, with id holding the failed lookup. getResourceName turns
        // it into the package:id/entry form, ending for instance in id/live_menu, so the message
        // names the XML id.
        String missingId = rootView.getResources().getResourceName(id);
        // The method throws instead of returning null, which keeps its @NonNull result and makes a
        // mismatch between layout and binding fail at bind time rather than at a later field
        // access.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
