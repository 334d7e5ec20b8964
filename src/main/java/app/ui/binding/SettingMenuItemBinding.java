/*
 * Binds the list_item_setting_menu layout: inflate creates the tree, and bind checks for the image
 * and name views. It returns a binding whose itemLayout is the root itself. A missing view raises
 * NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gogo.premium.R;

public final class SettingMenuItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView, since bind casts the root rather than looking it up by id.
     */
    @NonNull
    public final ConstraintLayout itemLayout;

    @NonNull
    public final ImageView ivSettingImage;

    @NonNull
    public final TextView txtSettingName;

    private SettingMenuItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout itemLayout, @NonNull ImageView ivSettingImage,
            @NonNull TextView txtSettingName) {
        this.rootView = rootView;
        this.itemLayout = itemLayout;
        this.ivSettingImage = ivSettingImage;
        this.txtSettingName = txtSettingName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingMenuItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here because inflate would return the parent when attaching, and bind
        // needs the item root; parent still supplies its LayoutParams. attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.list_item_setting_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingMenuItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Cast before any lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException even when both child ids are present.
            ConstraintLayout itemLayout = (ConstraintLayout) rootView;

            id = R.id.iv_setting_image;
            ImageView ivSettingImage = rootView.findViewById(id);
            if (ivSettingImage == null) {
                break missingId;
            }

            id = R.id.txt_setting_name;
            TextView txtSettingName = rootView.findViewById(id);
            if (txtSettingName == null) {
                break missingId;
            }

            return new SettingMenuItemBinding((ConstraintLayout) rootView, itemLayout, ivSettingImage, txtSettingName);
        }
        // Only the image or name lookup can get here; the root needs no id lookup, so it never
        // appears in this message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
