/*
 * Binds the fragment_setting_sub_profile layout: inflate creates the tree, and bind requires its
 * one child, ll_subprofile, under a FrameLayout root. bind throws NullPointerException with the id
 * name if that child is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gogo.premium.R;

public final class SubProfileBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout llSubprofile;

    private SubProfileBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llSubprofile) {
        this.rootView = rootView;
        this.llSubprofile = llSubprofile;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SubProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SubProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is left to addView so that bind receives the layout's own root; a null parent
        // with attachToParent true throws there.
        View root = inflater.inflate(R.layout.fragment_setting_sub_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SubProfileBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.ll_subprofile;
            LinearLayout llSubprofile = rootView.findViewById(id);
            if (llSubprofile == null) {
                break missingId;
            }

            // The root is cast to FrameLayout only after the child is found, so a different root
            // class surfaces as ClassCastException here.
            return new SubProfileBinding((FrameLayout) rootView, llSubprofile);
        }
        // Only ll_subprofile can be named here, as it is the single lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
