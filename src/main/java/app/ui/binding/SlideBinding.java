/*
 * Binds the fragment_slide layout, whose root is a ParallaxLinearLayout holding an image and two
 * text views. inflate builds the tree, and bind looks up the children by id, throwing
 * NullPointerException with the first missing id's name. parallaxLayout and the root are the same
 * object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gogo.premium.R;
import com.purpleplayer.iptv.android.introScreen.parallax.ParallaxLinearLayout;

public final class SlideBinding implements ViewBinding {
    @NonNull
    private final ParallaxLinearLayout rootView;

    @NonNull
    public final ImageView imageSlide;

    /**
     * Points at the root itself, the same object getRoot returns, not a separate child.
     */
    @NonNull
    public final ParallaxLinearLayout parallaxLayout;

    @NonNull
    public final TextView txtDescriptionSlide;

    @NonNull
    public final TextView txtTitleSlide;

    private SlideBinding(@NonNull ParallaxLinearLayout rootView, @NonNull ImageView imageSlide,
            @NonNull ParallaxLinearLayout parallaxLayout,
            @NonNull TextView txtDescriptionSlide, @NonNull TextView txtTitleSlide) {
        this.rootView = rootView;
        this.imageSlide = imageSlide;
        this.parallaxLayout = parallaxLayout;
        this.txtDescriptionSlide = txtDescriptionSlide;
        this.txtTitleSlide = txtTitleSlide;
    }

    @Override
    @NonNull
    public ParallaxLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SlideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SlideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching so bind gets the slide root, not the parent that an attaching
        // inflate would return. A true attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.fragment_slide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SlideBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.image_slide;
            ImageView imageSlide = rootView.findViewById(id);
            if (imageSlide == null) {
                break missingId;
            }

            // The root cast sits between lookups. If image_slide is missing, that
            // NullPointerException wins; otherwise a root of another class throws
            // ClassCastException here before the text views are checked.
            ParallaxLinearLayout parallaxLayout = (ParallaxLinearLayout) rootView;

            id = R.id.txt_description_slide;
            TextView txtDescriptionSlide = rootView.findViewById(id);
            if (txtDescriptionSlide == null) {
                break missingId;
            }

            id = R.id.txt_title_slide;
            TextView txtTitleSlide = rootView.findViewById(id);
            if (txtTitleSlide == null) {
                break missingId;
            }

            return new SlideBinding((ParallaxLinearLayout) rootView, imageSlide, parallaxLayout,
                    txtDescriptionSlide, txtTitleSlide);
        }
        // id still holds image_slide, txt_description_slide or txt_title_slide, whichever lookup
        // broke out.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
