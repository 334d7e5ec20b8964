/*
 * Binds the dialog_storage layout, giving typed access to its OK and cancel buttons, a Leanback
 * VerticalGridView and two text labels. Both inflate overloads hand the inflated root to bind.
 * bind finds the five children in a fixed order and, at the first one that is absent, throws with
 * that ID's name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;

import com.gogo.premium.R;

public final class DialogStorageBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView btnCancel;
    @NonNull
    public final TextView btnOk;
    /**
     * A Leanback VerticalGridView is a RecyclerView subclass, so callers attach an adapter and
     * layout content to it as they would with any RecyclerView.
     */
    @NonNull
    public final VerticalGridView recyclerStorage;
    @NonNull
    public final TextView textCurrentFolder;
    @NonNull
    public final TextView textTitle;

    private DialogStorageBinding(@NonNull FrameLayout rootView, @NonNull TextView btnCancel, @NonNull TextView btnOk,
            @NonNull VerticalGridView recyclerStorage, @NonNull TextView textCurrentFolder,
            @NonNull TextView textTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.recyclerStorage = recyclerStorage;
        this.textCurrentFolder = textCurrentFolder;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogStorageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogStorageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_storage, parent, false);
        // addView is called by hand instead of letting the inflater attach, so bind receives the
        // layout root; parent must be non-null when this branch runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogStorageBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress; a break leaves it at the failed ID, which the message
        // after the block uses.
        missingId:
        {
            id = R.id.btn_cancel;
            TextView btnCancel = (TextView) rootView.findViewById(id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_ok;
            TextView btnOk = (TextView) rootView.findViewById(id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.recycler_storage;
            // The cast assumes the view with this ID is a VerticalGridView; a different widget
            // under that ID fails with a ClassCastException, not with the missing-view error.
            VerticalGridView recyclerStorage = (VerticalGridView) rootView.findViewById(id);
            if (recyclerStorage == null) {
                break missingId;
            }

            id = R.id.text_current_folder;
            TextView textCurrentFolder = (TextView) rootView.findViewById(id);
            if (textCurrentFolder == null) {
                break missingId;
            }

            id = R.id.text_title;
            TextView textTitle = (TextView) rootView.findViewById(id);
            if (textTitle == null) {
                break missingId;
            }

            return new DialogStorageBinding((FrameLayout) rootView, btnCancel, btnOk, recyclerStorage,
                    textCurrentFolder, textTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
