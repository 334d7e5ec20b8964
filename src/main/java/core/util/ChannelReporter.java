/*
 * Three static helpers answer storage questions: whether scoped storage applies, the app's path
 * under the public Movies folder, and whether the saved recording path is on USB. reportChannel
 * builds a full-screen dialog whose OK handler accepts any issue except the first list entry. It
 * then opens a mail composer and dismisses the dialog.
 */
package core.util;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.gogo.premium.R;
import com.purpleplayer.iptv.android.MyApplication;
import com.purpleplayer.iptv.android.models.BaseModel;
import com.purpleplayer.iptv.android.models.ConnectionInfoModel;
import com.purpleplayer.iptv.android.models.LiveChannelModel;
import com.purpleplayer.iptv.android.models.LiveChannelModel247;

import java.util.Arrays;

import app.channel.adapter.ClassicChannelAdapter;
import app.ui.binding.DialogChannelReportingBinding;

public class ChannelReporter {
    /** Since Android 10 an app writes only to its own and the shared media folders. */
    public static boolean isScopedStorage() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /** The app's folder in the shared movies folder. */
    public static String getAppStoragePath(Context context) {
        // The result is the public Movies directory, a slash, then the package name. It only
        // builds the path string and does not create the folder.
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getAbsolutePath() + "/" + context.getPackageName();
    }

    /** Whether the recording folder chosen is on a USB (OTG) drive. */
    public static boolean isOTGPathSelected() {
        return MyApplication.getInstance().getPrefManager().isUsbOtgSelectedPath();
    }

    /**
     * Asks what is wrong with the channel (an issue from the list and a description) and mails
     * the report to the support address of the remote configuration.
     */
    public void reportChannel(BaseModel channel, ConnectionInfoModel connection, Context context) {
        // The channel must be a LiveChannelModel or a LiveChannelModel247, because any other type
        // reaches the second cast and throws ClassCastException.
        String name = channel instanceof LiveChannelModel ? ((LiveChannelModel) channel).getName() : ((LiveChannelModel247) channel).getName();
        Dialog dialog = new Dialog(context, R.style.ThemeDialog);
        DialogChannelReportingBinding binding = DialogChannelReportingBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        binding.headerSimpleRecording.setText(name);
        String[] issues = context.getResources().getStringArray(R.array.channel_issues);
        // The first entry of channel_issues is the placeholder shown at first, and the OK handler
        // below rejects it.
        binding.txtIssueType.setText(issues[0]);
        // The popup receives every entry of the array, the placeholder included.
        binding.txtIssueType.setOnClickListener(v -> ClassicChannelAdapter.showIssueReportPopup(v, Arrays.asList(issues), context));
        binding.btnCancel.setOnClickListener(v -> dialog.dismiss());
        binding.btnOk.setOnClickListener(v -> {
            String issue = binding.txtIssueType.getText().toString();
            // Comparing the field's text with the placeholder keeps the dialog open with an error
            // until some other issue has been chosen.
            if (issue.equals(issues[0])) {
                binding.txtIssueType.setError(context.getString(R.string.str_select_issue));
                return;
            }
            // The subject is the channel_reporting string, a colon and the channel name. The body
            // has three lines: the issue, the typed description and the connection's friendly
            // name. The address comes from the remote config's support email.
            Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + MyApplication.getRemoteConfig().getSupport_email()))
                    .putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.channel_reporting) + ": " + name)
                    .putExtra(Intent.EXTRA_TEXT, issue + "\n" + binding.etDes.getText() + "\n" + connection.getFriendly_name());
            context.startActivity(mail);
            dialog.dismiss();
        });
        // The size is set after setContentView and before show, so the dialog fills the screen.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.show();
    }
}
