/*
 * Binds the cardview_menulistitem18 layout, whose root is a LinearLayout rather than the
 * FrameLayout roots of the other bindings here. It exposes image views, nested linear containers
 * and name, URL and expiry-date text views as typed fields. The inflate overloads end in bind,
 * which resolves the ten children in a fixed order and either builds the binding or throws, naming
 * the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gogo.premium.R;

public final class MenuListItemBinding implements ViewBinding {
    /**
     * Typed as LinearLayout, which is also the return type of getRoot; bind casts the given root
     * to this type.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivBg;
    @NonNull
    public final ImageView ivDefault;
    @NonNull
    public final LinearLayout linearBottom;
    @NonNull
    public final LinearLayout llMain;
    @NonNull
    public final LinearLayout llMainPlus;
    @NonNull
    public final ImageView mediaImage;
    @NonNull
    public final ImageView mediaImageS;
    @NonNull
    public final TextView textExpireDate;
    @NonNull
    public final TextView textName;
    @NonNull
    public final TextView textUrl;

    /**
     * Only bind calls this, after every lookup has succeeded, so no argument is null.
     */
    private MenuListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBg, @NonNull ImageView ivDefault,
            @NonNull LinearLayout linearBottom, @NonNull LinearLayout llMain, @NonNull LinearLayout llMainPlus,
            @NonNull ImageView mediaImage, @NonNull ImageView mediaImageS, @NonNull TextView textExpireDate,
            @NonNull TextView textName, @NonNull TextView textUrl) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.ivDefault = ivDefault;
        this.linearBottom = linearBottom;
        this.llMain = llMain;
        this.llMainPlus = llMainPlus;
        this.mediaImage = mediaImage;
        this.mediaImageS = mediaImageS;
        this.textExpireDate = textExpireDate;
        this.textName = textName;
        this.textUrl = textUrl;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MenuListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflater ignores the root's layout_ attributes because there is
        // no container to build layout params from; use the other overload with a parent to keep
        // them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MenuListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed so the root's layout_width and layout_height become real layout
        // params. Attachment is withheld so the returned view is the card root, which bind needs.
        View root = inflater.inflate(R.layout.cardview_menulistitem18, parent, false);
        // When this is true, parent must be non-null; addView appends the root as the parent's
        // last child.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MenuListItemBinding bind(@NonNull View rootView) {
        int id;
        // A null from any lookup exits this block early, skipping the constructor and reaching the
        // throw with id still set to the missing view.
        missingId:
        {
            // For example, if iv_bg is present but iv_default is not, the second lookup breaks
            // with id equal to R.id.iv_default and the exception names that entry; the later views
            // are never searched.
            id = R.id.iv_bg;
            ImageView ivBg = (ImageView) rootView.findViewById(id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_default;
            ImageView ivDefault = (ImageView) rootView.findViewById(id);
            if (ivDefault == null) {
                break missingId;
            }

            id = R.id.linear_bottom;
            LinearLayout linearBottom = (LinearLayout) rootView.findViewById(id);
            if (linearBottom == null) {
                break missingId;
            }

            id = R.id.ll_main;
            LinearLayout llMain = (LinearLayout) rootView.findViewById(id);
            if (llMain == null) {
                break missingId;
            }

            id = R.id.ll_main_plus;
            LinearLayout llMainPlus = (LinearLayout) rootView.findViewById(id);
            if (llMainPlus == null) {
                break missingId;
            }

            id = R.id.media_image;
            ImageView mediaImage = (ImageView) rootView.findViewById(id);
            if (mediaImage == null) {
                break missingId;
            }

            id = R.id.media_image_s;
            ImageView mediaImageS = (ImageView) rootView.findViewById(id);
            if (mediaImageS == null) {
                break missingId;
            }

            id = R.id.text_expire_date;
            TextView textExpireDate = (TextView) rootView.findViewById(id);
            if (textExpireDate == null) {
                break missingId;
            }

            id = R.id.text_name;
            TextView textName = (TextView) rootView.findViewById(id);
            if (textName == null) {
                break missingId;
            }

            id = R.id.text_url;
            TextView textUrl = (TextView) rootView.findViewById(id);
            if (textUrl == null) {
                break missingId;
            }

            // The root is cast to LinearLayout; a root of any other type makes this throw a
            // ClassCastException.
            return new MenuListItemBinding((LinearLayout) rootView, ivBg, ivDefault, linearBottom,
                    llMain, llMainPlus, mediaImage, mediaImageS, textExpireDate, textName, textUrl);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
