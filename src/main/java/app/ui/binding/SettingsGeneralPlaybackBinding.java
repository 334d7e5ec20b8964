/*
 * Binds the fragment_settings_general_playback layout, which has only three required children, all
 * LinearLayout containers, under a FrameLayout root. Inflation follows the same path as the other
 * bindings: inflate hands the root to bind, which finds each child or throws, naming the first
 * missing ID.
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

public final class SettingsGeneralPlaybackBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final LinearLayout llRpAtstarup;
    @NonNull
    public final LinearLayout llRpNo;
    @NonNull
    public final LinearLayout llRpYes;

    private SettingsGeneralPlaybackBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llRpAtstarup,
            @NonNull LinearLayout llRpNo, @NonNull LinearLayout llRpYes) {
        this.rootView = rootView;
        this.llRpAtstarup = llRpAtstarup;
        this.llRpNo = llRpNo;
        this.llRpYes = llRpYes;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsGeneralPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsGeneralPlaybackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is deferred to the step below so bind gets the layout root; a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_settings_general_playback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsGeneralPlaybackBinding bind(@NonNull View rootView) {
        int id;
        // With only three lookups, the failure message names ll_rp_atstarup, ll_rp_no or
        // ll_rp_yes, whichever of the absent ones comes first in that order.
        missingId:
        {
            id = R.id.ll_rp_atstarup;
            LinearLayout llRpAtstarup = (LinearLayout) rootView.findViewById(id);
            if (llRpAtstarup == null) {
                break missingId;
            }

            id = R.id.ll_rp_no;
            LinearLayout llRpNo = (LinearLayout) rootView.findViewById(id);
            if (llRpNo == null) {
                break missingId;
            }

            id = R.id.ll_rp_yes;
            LinearLayout llRpYes = (LinearLayout) rootView.findViewById(id);
            if (llRpYes == null) {
                break missingId;
            }

            // Reached only when all three containers exist; the root must also be a FrameLayout
            // for the cast to succeed.
            return new SettingsGeneralPlaybackBinding((FrameLayout) rootView, llRpAtstarup, llRpNo,
                    llRpYes);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
