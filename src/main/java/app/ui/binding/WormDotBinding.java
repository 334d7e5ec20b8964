/*
 * Gives typed access to a layout made of a RelativeLayout root and one ImageView under worm_dot.
 * inflate inflates the layout detached and passes the root to bind. bind throws through missingId
 * when worm_dot is absent and otherwise wraps both views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gogo.premium.R;

public final class WormDotBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView wormDot;

    private WormDotBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageView wormDot
    ) {
        this.rootView = rootView;
        this.wormDot = wormDot;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WormDotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WormDotBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The root is attached after inflation so that bind receives the layout root rather than
        // parent. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.worm_dot_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WormDotBinding bind(@NonNull View rootView) {
        int id = R.id.worm_dot;
        ImageView wormDot = (ImageView) rootView.findViewById(id);
        if (wormDot == null) {
            return missingId(rootView, id);
        }

        // The root is cast to RelativeLayout here. A root of another type throws
        // ClassCastException even when worm_dot was found.
        return new WormDotBinding(
                (RelativeLayout) rootView,
                wormDot
        );
    }

    @NonNull
    private static WormDotBinding missingId(@NonNull View rootView, int id) {
        // The resource name of the missing ID goes into the exception message. This method always
        // throws.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
