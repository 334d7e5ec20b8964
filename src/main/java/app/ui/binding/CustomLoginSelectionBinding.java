/*
 * Inflates or wraps the fragment_custom_login_selection layout and resolves its twelve required
 * child views once, so callers get typed, non-null references instead of repeated lookups. Both
 * inflate overloads end in bind, and a caller that already has an inflated root can call bind
 * directly. bind looks up the children in a fixed order and builds the instance only when all are
 * found; otherwise it throws, naming the first ID that was absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gogo.premium.R;
import com.purpleplayer.iptv.android.views.SplashSubBtnTextView;

public final class CustomLoginSelectionBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot; it is kept private so it is reached only
     * through that method.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView btnLoginSkip;
    @NonNull
    public final HorizontalScrollView hsCustomLogin;
    @NonNull
    public final ImageView imgLogoExtra;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RelativeLayout rlExtraScreen;
    @NonNull
    public final SplashSubBtnTextView txtActivateDevice;
    @NonNull
    public final SplashSubBtnTextView txtIDPassword;
    @NonNull
    public final TextView txtLegalMsg;
    @NonNull
    public final SplashSubBtnTextView txtLoginWithCode;
    @NonNull
    public final SplashSubBtnTextView txtLoginWithMac;
    @NonNull
    public final SplashSubBtnTextView txtLoginWithQR;

    private CustomLoginSelectionBinding(@NonNull FrameLayout rootView, @NonNull TextView btnLoginSkip,
            @NonNull HorizontalScrollView hsCustomLogin, @NonNull ImageView imgLogoExtra,
            @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlExtraScreen,
            @NonNull SplashSubBtnTextView txtActivateDevice, @NonNull SplashSubBtnTextView txtIDPassword,
            @NonNull TextView txtLegalMsg, @NonNull SplashSubBtnTextView txtLoginWithCode,
            @NonNull SplashSubBtnTextView txtLoginWithMac, @NonNull SplashSubBtnTextView txtLoginWithQR) {
        this.rootView = rootView;
        this.btnLoginSkip = btnLoginSkip;
        this.hsCustomLogin = hsCustomLogin;
        this.imgLogoExtra = imgLogoExtra;
        this.progressBar = progressBar;
        this.rlExtraScreen = rlExtraScreen;
        this.txtActivateDevice = txtActivateDevice;
        this.txtIDPassword = txtIDPassword;
        this.txtLegalMsg = txtLegalMsg;
        this.txtLoginWithCode = txtLoginWithCode;
        this.txtLoginWithMac = txtLoginWithMac;
        this.txtLoginWithQR = txtLoginWithQR;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomLoginSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is not attached and gets no layout params from a
        // container; the caller adds getRoot() to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomLoginSelectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attachment is held back here and done below, so the returned view is the layout root
        // rather than the parent.
        View root = inflater.inflate(R.layout.fragment_custom_login_selection, parent, false);
        // parent is marked nullable, but it must be non-null when attachToParent is true, because
        // addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomLoginSelectionBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this labeled block to the throw below; reaching the return
        // inside the block means every required view was found.
        missingId:
        {
            // id is assigned before each lookup so that, on a break, it still holds the ID that
            // failed; only the first absent view in this order is reported.
            id = R.id.btn_login_skip;
            TextView btnLoginSkip = (TextView) rootView.findViewById(id);
            if (btnLoginSkip == null) {
                break missingId;
            }

            id = R.id.hsCustomLogin;
            HorizontalScrollView hsCustomLogin = (HorizontalScrollView) rootView.findViewById(id);
            if (hsCustomLogin == null) {
                break missingId;
            }

            id = R.id.img_logo_extra;
            ImageView imgLogoExtra = (ImageView) rootView.findViewById(id);
            if (imgLogoExtra == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rl_extra_screen;
            RelativeLayout rlExtraScreen = (RelativeLayout) rootView.findViewById(id);
            if (rlExtraScreen == null) {
                break missingId;
            }

            id = R.id.txtActivateDevice;
            SplashSubBtnTextView txtActivateDevice = (SplashSubBtnTextView) rootView.findViewById(id);
            if (txtActivateDevice == null) {
                break missingId;
            }

            id = R.id.txtIDPassword;
            SplashSubBtnTextView txtIDPassword = (SplashSubBtnTextView) rootView.findViewById(id);
            if (txtIDPassword == null) {
                break missingId;
            }

            id = R.id.txtLegalMsg;
            TextView txtLegalMsg = (TextView) rootView.findViewById(id);
            if (txtLegalMsg == null) {
                break missingId;
            }

            id = R.id.txtLoginWithCode;
            SplashSubBtnTextView txtLoginWithCode = (SplashSubBtnTextView) rootView.findViewById(id);
            if (txtLoginWithCode == null) {
                break missingId;
            }

            id = R.id.txtLoginWithMac;
            SplashSubBtnTextView txtLoginWithMac = (SplashSubBtnTextView) rootView.findViewById(id);
            if (txtLoginWithMac == null) {
                break missingId;
            }

            id = R.id.txtLoginWithQR;
            SplashSubBtnTextView txtLoginWithQR = (SplashSubBtnTextView) rootView.findViewById(id);
            if (txtLoginWithQR == null) {
                break missingId;
            }

            // The root itself is cast to FrameLayout, so a root of another type fails here with a
            // ClassCastException rather than with the missing-view error.
            return new CustomLoginSelectionBinding((FrameLayout) rootView, btnLoginSkip, hsCustomLogin,
                    imgLogoExtra, progressBar, rlExtraScreen, txtActivateDevice, txtIDPassword,
                    txtLegalMsg, txtLoginWithCode, txtLoginWithMac, txtLoginWithQR);
        }
        // Turns the numeric ID into its resource name, so a missing skip button reports an entry
        // name such as package:id/btn_login_skip instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
