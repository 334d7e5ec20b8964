/*
 * Gives typed access to a FrameLayout-rooted layout with six views found by ID: a FrameLayout, a
 * LinearLayout, a RecyclerView and three TextViews. inflate inflates the layout detached and
 * passes its root to bind. bind looks up the six IDs in a fixed order and throws through missingId
 * at the first one that is missing. It constructs the binding only when all six views are present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.gogo.premium.R;

public final class StreamFormatBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout playerSelectionFrame;
    @NonNull
    public final LinearLayout listFormatLayout;
    /**
     * The binding only finds this list. It sets no adapter or layout manager, and a RecyclerView
     * shows no items until a caller supplies both.
     */
    @NonNull
    public final RecyclerView streamFormatList;
    @NonNull
    public final TextView backText;
    @NonNull
    public final TextView resetText;
    @NonNull
    public final TextView noFormatText;

    private StreamFormatBinding(
            @NonNull FrameLayout rootView,
            @NonNull FrameLayout playerSelectionFrame,
            @NonNull LinearLayout listFormatLayout,
            @NonNull RecyclerView streamFormatList,
            @NonNull TextView backText,
            @NonNull TextView resetText,
            @NonNull TextView noFormatText
    ) {
        this.rootView = rootView;
        this.playerSelectionFrame = playerSelectionFrame;
        this.listFormatLayout = listFormatLayout;
        this.streamFormatList = streamFormatList;
        this.backText = backText;
        this.resetText = resetText;
        this.noFormatText = noFormatText;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StreamFormatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StreamFormatBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // parent is used only to build layout params; attaching happens below so that bind always
        // gets the layout root. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_settings_stream_format, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StreamFormatBinding bind(@NonNull View rootView) {
        int id = R.id.frame_player_selection;
        FrameLayout playerSelectionFrame = (FrameLayout) rootView.findViewById(id);
        if (playerSelectionFrame == null) {
            return missingId(rootView, id);
        }

        id = R.id.ll_list_format;
        LinearLayout listFormatLayout = (LinearLayout) rootView.findViewById(id);
        if (listFormatLayout == null) {
            return missingId(rootView, id);
        }

        // Cast to the AndroidX RecyclerView class, so the view under recycler_sf must be that
        // class or a subclass, or ClassCastException is thrown.
        id = R.id.recycler_sf;
        RecyclerView streamFormatList = (RecyclerView) rootView.findViewById(id);
        if (streamFormatList == null) {
            return missingId(rootView, id);
        }

        id = R.id.tv_btn_back;
        TextView backText = (TextView) rootView.findViewById(id);
        if (backText == null) {
            return missingId(rootView, id);
        }

        id = R.id.tv_btn_reset;
        TextView resetText = (TextView) rootView.findViewById(id);
        if (resetText == null) {
            return missingId(rootView, id);
        }

        id = R.id.tv_no_format;
        TextView noFormatText = (TextView) rootView.findViewById(id);
        if (noFormatText == null) {
            return missingId(rootView, id);
        }

        // The root cast to FrameLayout comes last. A root of another type throws
        // ClassCastException even after all six lookups have passed.
        return new StreamFormatBinding(
                (FrameLayout) rootView,
                playerSelectionFrame,
                listFormatLayout,
                streamFormatList,
                backText,
                resetText,
                noFormatText
        );
    }

    @NonNull
    private static StreamFormatBinding missingId(@NonNull View rootView, int id) {
        // Converts the numeric ID into its resource name so the NullPointerException names the
        // missing view. It never returns normally, which lets bind end with return missingId(...).
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
