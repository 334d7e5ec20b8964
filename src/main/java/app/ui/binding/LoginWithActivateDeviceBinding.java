/*
 * Binds the fragment_login_with_activate_device layout: a code entry field inside a Material
 * TextInputLayout, submit and add-playlist buttons, a QR image with its labels, an icon, a
 * progress bar, a nested frame and a divider. Both inflate overloads end in bind, which resolves
 * fourteen children in declaration order. It builds the instance only if all of them exist, and
 * otherwise throws with the first missing ID's name. Callers then read views directly from the
 * public fields, which all belong to this one tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gogo.premium.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class LoginWithActivateDeviceBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView btnLoginAddPlaylist;
    @NonNull
    public final TextView btnLoginCodeSubmit;
    @NonNull
    public final TextInputEditText edtLoginActiveCode;
    /**
     * Found by ID under the root and kept as a separate field from rootView, even though both are
     * FrameLayouts; getRoot and this field refer to different views.
     */
    @NonNull
    public final FrameLayout fragmentFrame;
    @NonNull
    public final ImageView imgAppIcon;
    @NonNull
    public final ImageView imgQrCode;
    @NonNull
    public final ConstraintLayout llCode;
    @NonNull
    public final ProgressBar progressBar;
    /**
     * This is the TextInputLayout wrapper, while edtLoginActiveCode is the TextInputEditText that
     * holds the typed code; wrapper-level settings such as error text belong on this one.
     */
    @NonNull
    public final TextInputLayout txtActiveCode;
    @NonNull
    public final TextView txtLegalMsg;
    @NonNull
    public final TextView txtScanQr;
    @NonNull
    public final TextView txtScanQrMsg;
    @NonNull
    public final TextView txtSteps;
    /**
     * Held as a plain View, so its lookup below needs no cast and accepts any widget type under
     * this ID.
     */
    @NonNull
    public final View viewDivider;

    /**
     * Takes fifteen parameters in the order bind passes them. Adding a view means extending this
     * list, the fields and the lookup sequence together.
     */
    private LoginWithActivateDeviceBinding(@NonNull FrameLayout rootView, @NonNull TextView btnLoginAddPlaylist,
            @NonNull TextView btnLoginCodeSubmit, @NonNull TextInputEditText edtLoginActiveCode,
            @NonNull FrameLayout fragmentFrame, @NonNull ImageView imgAppIcon, @NonNull ImageView imgQrCode,
            @NonNull ConstraintLayout llCode, @NonNull ProgressBar progressBar,
            @NonNull TextInputLayout txtActiveCode, @NonNull TextView txtLegalMsg, @NonNull TextView txtScanQr,
            @NonNull TextView txtScanQrMsg, @NonNull TextView txtSteps, @NonNull View viewDivider) {
        this.rootView = rootView;
        this.btnLoginAddPlaylist = btnLoginAddPlaylist;
        this.btnLoginCodeSubmit = btnLoginCodeSubmit;
        this.edtLoginActiveCode = edtLoginActiveCode;
        this.fragmentFrame = fragmentFrame;
        this.imgAppIcon = imgAppIcon;
        this.imgQrCode = imgQrCode;
        this.llCode = llCode;
        this.progressBar = progressBar;
        this.txtActiveCode = txtActiveCode;
        this.txtLegalMsg = txtLegalMsg;
        this.txtScanQr = txtScanQr;
        this.txtScanQrMsg = txtScanQrMsg;
        this.txtSteps = txtSteps;
        this.viewDivider = viewDivider;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginWithActivateDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginWithActivateDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching even when attachment is requested, then adds the root by hand
        // below, so the value passed to bind is the layout root and not the parent.
        View root = inflater.inflate(R.layout.fragment_login_with_activate_device, parent, false);
        // Requires a non-null parent; with a null parent and true here, addView would throw.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginWithActivateDeviceBinding bind(@NonNull View rootView) {
        int id;
        // Any null result jumps out of this block to the throw after it, and id keeps the value of
        // the lookup that failed.
        missingId:
        {
            id = R.id.btnLoginAddPlaylist;
            TextView btnLoginAddPlaylist = (TextView) rootView.findViewById(id);
            if (btnLoginAddPlaylist == null) {
                break missingId;
            }

            id = R.id.btnLoginCodeSubmit;
            TextView btnLoginCodeSubmit = (TextView) rootView.findViewById(id);
            if (btnLoginCodeSubmit == null) {
                break missingId;
            }

            id = R.id.edtLoginActiveCode;
            TextInputEditText edtLoginActiveCode = (TextInputEditText) rootView.findViewById(id);
            if (edtLoginActiveCode == null) {
                break missingId;
            }

            id = R.id.fragmentFrame;
            FrameLayout fragmentFrame = (FrameLayout) rootView.findViewById(id);
            if (fragmentFrame == null) {
                break missingId;
            }

            id = R.id.imgAppIcon;
            ImageView imgAppIcon = (ImageView) rootView.findViewById(id);
            if (imgAppIcon == null) {
                break missingId;
            }

            id = R.id.imgQrCode;
            ImageView imgQrCode = (ImageView) rootView.findViewById(id);
            if (imgQrCode == null) {
                break missingId;
            }

            id = R.id.llCode;
            ConstraintLayout llCode = (ConstraintLayout) rootView.findViewById(id);
            if (llCode == null) {
                break missingId;
            }

            // progressBar and txtLegalMsg reuse IDs that CustomLoginSelectionBinding also looks
            // up; findViewById is scoped to this rootView, so only views in this tree are matched.
            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.txtActiveCode;
            TextInputLayout txtActiveCode = (TextInputLayout) rootView.findViewById(id);
            if (txtActiveCode == null) {
                break missingId;
            }

            id = R.id.txtLegalMsg;
            TextView txtLegalMsg = (TextView) rootView.findViewById(id);
            if (txtLegalMsg == null) {
                break missingId;
            }

            id = R.id.txtScanQr;
            TextView txtScanQr = (TextView) rootView.findViewById(id);
            if (txtScanQr == null) {
                break missingId;
            }

            id = R.id.txtScanQrMsg;
            TextView txtScanQrMsg = (TextView) rootView.findViewById(id);
            if (txtScanQrMsg == null) {
                break missingId;
            }

            id = R.id.txtSteps;
            TextView txtSteps = (TextView) rootView.findViewById(id);
            if (txtSteps == null) {
                break missingId;
            }

            id = R.id.viewDivider;
            // There is no cast here, so unlike the other lookups this one cannot fail on type,
            // only on absence.
            View viewDivider = rootView.findViewById(id);
            if (viewDivider == null) {
                break missingId;
            }

            // The root must be a FrameLayout for this cast to succeed.
            return new LoginWithActivateDeviceBinding((FrameLayout) rootView, btnLoginAddPlaylist,
                    btnLoginCodeSubmit, edtLoginActiveCode, fragmentFrame, imgAppIcon, imgQrCode,
                    llCode, progressBar, txtActiveCode, txtLegalMsg, txtScanQr, txtScanQrMsg,
                    txtSteps, viewDivider);
        }
        // The name comes from the root's resources, so the message shows the resource entry rather
        // than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
