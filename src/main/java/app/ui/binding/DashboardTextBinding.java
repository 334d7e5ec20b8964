/*
 * Gives typed access to a layout whose root is a LinearLayout with three descendant views found by
 * ID. inflate inflates the layout detached and hands the root to bind. bind resolves
 * frame_image_parent, image_dashboard and text_dashboard_mastermind in that order and throws
 * through missingId at the first one that is absent. Otherwise it builds the binding, reusing the
 * root as dashboardLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gogo.premium.R;

public final class DashboardTextBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout imageParent;
    @NonNull
    public final ImageView dashboardImage;
    /**
     * Same object as the root. bind assigns the root itself here rather than looking it up by ID,
     * so this field and getRoot() return the same view.
     */
    @NonNull
    public final LinearLayout dashboardLayout;
    @NonNull
    public final TextView mastermindText;

    private DashboardTextBinding(
            @NonNull LinearLayout rootView,
            @NonNull FrameLayout imageParent,
            @NonNull ImageView dashboardImage,
            @NonNull LinearLayout dashboardLayout,
            @NonNull TextView mastermindText
    ) {
        this.rootView = rootView;
        this.imageParent = imageParent;
        this.dashboardImage = dashboardImage;
        this.dashboardLayout = dashboardLayout;
        this.mastermindText = mastermindText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DashboardTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DashboardTextBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The root is attached separately from inflation so that bind receives the layout root and
        // not parent. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_seven_dashboard_text_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DashboardTextBinding bind(@NonNull View rootView) {
        int id = R.id.frame_image_parent;
        FrameLayout imageParent = (FrameLayout) rootView.findViewById(id);
        if (imageParent == null) {
            return missingId(rootView, id);
        }

        id = R.id.image_dashboard;
        ImageView dashboardImage = (ImageView) rootView.findViewById(id);
        if (dashboardImage == null) {
            return missingId(rootView, id);
        }

        // The root is cast here, not searched for. A root that is not a LinearLayout throws
        // ClassCastException at this step, after the first two lookups have already passed.
        LinearLayout dashboardLayout = (LinearLayout) rootView;

        id = R.id.text_dashboard_mastermind;
        TextView mastermindText = (TextView) rootView.findViewById(id);
        if (mastermindText == null) {
            return missingId(rootView, id);
        }

        return new DashboardTextBinding(
                (LinearLayout) rootView,
                imageParent,
                dashboardImage,
                dashboardLayout,
                mastermindText
        );
    }

    @NonNull
    private static DashboardTextBinding missingId(@NonNull View rootView, int id) {
        // getResourceName gives the ID's resource name for the error message. The method always
        // throws and never returns normally.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
