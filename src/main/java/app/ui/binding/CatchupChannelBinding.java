/*
 * Keeps typed references to the views of the cardview_catchup_channel layout, so callers reach
 * them without looking them up again. Either inflate overload creates the layout and passes its
 * root to bind. bind can also wrap a view that was inflated elsewhere: it finds six child views by
 * id and builds the instance. Fields are set once in the private constructor. bind throws instead
 * of returning a partly filled binding, so no field is ever null on a built instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gogo.premium.R;

/**
 * Implements ViewBinding so that code written against that interface can get the root through
 * getRoot without knowing the layout.
 */
public final class CatchupChannelBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    /**
     * This is the same object as rootView, because bind casts the view it receives and passes that
     * one reference for both arguments.
     */
    @NonNull
            public final FrameLayout rootLayout;
    @NonNull
            public final ImageView mediaImage;
    @NonNull
            public final ProgressBar progressShowDuration;
    @NonNull
            public final TextView channelNameText;
    @NonNull
            public final TextView channelNumText;
    @NonNull
            public final TextView showNameText;
    @NonNull
    public final TextView showTimeText;

    /**
     * Only bind calls this. The arguments are positional and four of them are TextViews, so
     * swapping two of them in the call would still compile but wire the wrong views.
     */
    private CatchupChannelBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rootLayout, @NonNull ImageView mediaImage, @NonNull ProgressBar progressShowDuration, @NonNull TextView channelNameText, @NonNull TextView channelNumText, @NonNull TextView showNameText, @NonNull TextView showTimeText) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.mediaImage = mediaImage;
        this.progressShowDuration = progressShowDuration;
        this.channelNameText = channelNameText;
        this.channelNumText = channelNumText;
        this.showNameText = showNameText;
        this.showTimeText = showTimeText;
    }

    /**
     * Looks up each child in a fixed order and writes its id into id before each lookup, so the
     * final throw can name the first view that was missing. For example, if text_channel_num is
     * absent, the first three lookups succeed and id still holds R.id.text_channel_num. The
     * message then ends with that resource name, and text_show_name and text_show_time are never
     * searched. findViewById also checks the root view itself, and with a repeated id it returns
     * the first match it finds.
     */
    @NonNull
    public static CatchupChannelBinding bind(@NonNull View view) {
        int id;
                // The cast runs before any lookup, so a root that is not a FrameLayout fails with
                // ClassCastException rather than the missing-view message.
                FrameLayout rootLayout = (FrameLayout) view;
        id = R.id.media_image;
        ImageView media_image = view.findViewById(id);
        if (media_image != null) {
                    id = R.id.progress_show_duration;
                    ProgressBar progress_show_duration = view.findViewById(id);
                    if (progress_show_duration != null) {
                        id = R.id.text_channel_name;
                        TextView text_channel_name = view.findViewById(id);
                        if (text_channel_name != null) {
                            id = R.id.text_channel_num;
                            TextView text_channel_num = view.findViewById(id);
                            if (text_channel_num != null) {
                                id = R.id.text_show_name;
                                TextView text_show_name = view.findViewById(id);
                                if (text_show_name != null) {
                                    id = R.id.text_show_time;
                                    TextView text_show_time = view.findViewById(id);
                                    if (text_show_time != null) {
                                        return new CatchupChannelBinding(rootLayout, rootLayout, media_image, progress_show_duration, text_channel_name, text_channel_num, text_show_name, text_show_time);
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when some lookup returned null. getResourceName turns the int id
                // into its package:type/entry form for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }

    /**
     * With no parent, the inflater cannot build layout params for the root, so the layout_
     * attributes on the root in the XML are not applied.
     */
    @NonNull
    public static CatchupChannelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent lets the root take layout params from it. Inflating with attachToRoot true
     * would make the inflater return the parent, and bind would then search the wrong view, so
     * attaching is done separately. attachToParent true with a null parent fails at addView.
     */
    @NonNull
    public static CatchupChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cardview_catchup_channel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the addView, so the lookups see the same subtree either way, because the
        // children belong to root and not to parent.
        return bind(root);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
