/*
 * Keeps typed references to the views of the cardview_storage layout: a folder name text, a
 * storage type image and two show texts. inflate creates the layout and passes its root to bind.
 * bind finds the four children by id, casts the root to FrameLayout and builds the binding,
 * throwing if any child is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gogo.premium.R;

public final class StorageCardBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    /**
     * Found under R.id.folder_name, the first id bind checks.
     */
    @NonNull
            public final TextView folderNameText;
    @NonNull
            public final ImageView storageTypeImage;
    /**
     * Found under R.id.text_show_name, the same id name CatchupChannelBinding looks up. Each
     * binding searches only the root it is given, so the two do not clash.
     */
    @NonNull
            public final TextView showNameText;
    @NonNull
    public final TextView showTimeText;

    private StorageCardBinding(@NonNull FrameLayout rootView, @NonNull TextView folderNameText, @NonNull ImageView storageTypeImage, @NonNull TextView showNameText, @NonNull TextView showTimeText) {
        this.rootView = rootView;
        this.folderNameText = folderNameText;
        this.storageTypeImage = storageTypeImage;
        this.showNameText = showNameText;
        this.showTimeText = showTimeText;
    }

    /**
     * The lookups run in constructor order, each storing its id first for the error message. The
     * FrameLayout cast sits inside the constructor call, after all four lookups, so a wrong root
     * type raises ClassCastException only once every child is found. There is no separate
     * rootLayout field here; getRoot is the only way to reach the root.
     */
    @NonNull
    public static StorageCardBinding bind(@NonNull View view) {
        int id;
                id = R.id.folder_name;
        TextView folder_name = view.findViewById(id);
        if (folder_name != null) {
                    id = R.id.storage_type_image;
                    ImageView storage_type_image = view.findViewById(id);
                    if (storage_type_image != null) {
                        id = R.id.text_show_name;
                        TextView text_show_name = view.findViewById(id);
                        if (text_show_name != null) {
                            id = R.id.text_show_time;
                            TextView text_show_time = view.findViewById(id);
                            if (text_show_time != null) {
                                return new StorageCardBinding((FrameLayout) view, folder_name, storage_type_image, text_show_name, text_show_time);
                            }
                        }
                    }
                }
                // Reached when any of the four lookups returns null. The message carries the
                // resource name of the first id that failed.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }

    @NonNull
    public static StorageCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so that the inflater returns the new root for bind. It adds the
     * root to parent only when attachToParent is true, which then needs a non-null parent.
     */
    @NonNull
    public static StorageCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cardview_storage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
