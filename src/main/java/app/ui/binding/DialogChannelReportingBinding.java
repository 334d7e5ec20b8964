/*
 * Binds the dialog_channel_reporting layout, exposing its two buttons, its description EditText
 * and two text views as typed fields. The inflate overloads lead into bind, which resolves the
 * five children in order and either constructs the binding or throws, naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gogo.premium.R;

public final class DialogChannelReportingBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView btnCancel;
    @NonNull
    public final TextView btnOk;
    @NonNull
    public final EditText etDes;
    @NonNull
    public final TextView headerSimpleRecording;
    @NonNull
    public final TextView txtIssueType;

    private DialogChannelReportingBinding(@NonNull FrameLayout rootView, @NonNull TextView btnCancel,
            @NonNull TextView btnOk, @NonNull EditText etDes, @NonNull TextView headerSimpleRecording,
            @NonNull TextView txtIssueType) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.etDes = etDes;
        this.headerSimpleRecording = headerSimpleRecording;
        this.txtIssueType = txtIssueType;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogChannelReportingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogChannelReportingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build layout params for the root. Attachment happens in the
        // next step, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_channel_reporting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogChannelReportingBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run inside a labeled block, so any null skips the constructor call and goes
        // straight to the error path, with id left at the value of the failed lookup.
        missingId:
        {
            // btn_cancel and btn_ok are also looked up by DialogStorageBinding, but findViewById
            // searches only under this rootView, so the shared IDs do not clash.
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

            id = R.id.et_des;
            EditText etDes = (EditText) rootView.findViewById(id);
            if (etDes == null) {
                break missingId;
            }

            id = R.id.header_simple_recording;
            TextView headerSimpleRecording = (TextView) rootView.findViewById(id);
            if (headerSimpleRecording == null) {
                break missingId;
            }

            id = R.id.txt_issue_type;
            TextView txtIssueType = (TextView) rootView.findViewById(id);
            if (txtIssueType == null) {
                break missingId;
            }

            // Reached only after all five lookups return non-null, which the field annotations
            // depend on; the root must also be a FrameLayout for the cast to succeed.
            return new DialogChannelReportingBinding((FrameLayout) rootView, btnCancel, btnOk, etDes,
                    headerSimpleRecording, txtIssueType);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
