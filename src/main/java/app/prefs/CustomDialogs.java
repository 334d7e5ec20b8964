/*
 * Builds and shows the app's modal dialogs for settings, parental control, sorting, installs,
 * exits, storage browsing and stream recording. Most show methods inflate a layout into a Dialog
 * styled with R.style.ThemeDialog, look up its views and wire click or focus listeners that report
 * the user's choice through a DialogCallbacks interface, then stretch the window and show it.
 * Several dialogs also write preferences directly through MyApplication's pref manager, or change
 * the shared CastManager.sortOrder. Static fields carry state between calls: the context saved by
 * the recording dialogs, the storage browser's adapter, the latest loading dialog and the view
 * last enlarged by applyFocusZoom. The recording dialogs either schedule a recording through
 * PlayerLauncher or pass an immediate one to an external plugin app through sendRecordingToPlugin.
 */
package app.prefs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.hardware.usb.UsbManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.gogo.premium.R;
import com.purpleplayer.iptv.android.MyApplication;
import com.purpleplayer.iptv.android.activities.CategoryListActivity;
import com.purpleplayer.iptv.android.activities.DashBoardActivity;
import com.purpleplayer.iptv.android.activities.LiveTVActivity;
import com.purpleplayer.iptv.android.activities.LiveTVActivity247;
import com.purpleplayer.iptv.android.activities.MovieSeriesActivity;
import com.purpleplayer.iptv.android.activities.SettingsFragmentActivity;
import com.purpleplayer.iptv.android.activities.SplashActivity;
import com.purpleplayer.iptv.android.fragments.DashboardTwelveFragment;
import com.purpleplayer.iptv.android.fragments.LiveEPGFragment;
import com.purpleplayer.iptv.android.models.ConnectionInfoModel;
import com.purpleplayer.iptv.android.models.LiveChannelModel;
import com.purpleplayer.iptv.android.models.LiveChannelModel247;
import com.purpleplayer.iptv.android.models.RecordingScheduleModel;
import com.purpleplayer.iptv.android.models.RemoteConfigModel;
import com.purpleplayer.iptv.android.receivers.OTGReceiver;
import com.purpleplayer.iptv.android.views.FlowLayout;

import androidx.documentfile.provider.DocumentFile;

import app.vod.adapter.DirectoryAdapter;
import com.google.android.gms.ads.rewarded.RewardItem;
import core.task.BackgroundTask;
import core.util.ChannelReporter;
import app.database.AppDatabase;
import app.utils.AppConstants;
import app.utils.AppUtils;
import app.utils.CastManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.annotation.Nullable;

/**
 * Holds only static members and is never instantiated in the code shown. Several methods cast
 * their Context argument to Activity to finish it or to start a permission request, so those
 * callers must pass an Activity and not an application context.
 */
public class CustomDialogs {

    private static final String TAG = "CustomDialogs";
    /**
     * Minute-precision pattern shared by formatTime and isWithinRecordingWindow, so any seconds
     * and milliseconds are dropped when a time goes through it. The recording dialogs parse their
     * picker text with the same literal pattern written out separately, so changing this field
     * alone does not change how those fields are read.
     */
    private static String dateFormatPattern = "dd-MM-yyyy HH:mm";
    private static ArrayList<RecordingScheduleModel> recordingSchedules;
    /**
     * Set by both recording dialogs and returned by getContext, which persistInBackground uses to
     * open the database. It holds whichever recording dialog opened most recently, is null until
     * one has opened, and keeps that reference until the next recording dialog replaces it.
     */
    private static Context context;

    public static UsbManager usbManager;

    public static PendingIntent usbPermissionIntent;
    public static OTGReceiver otgReceiver;
    /**
     * Shared by every view passed to applyFocusZoom. It records the view that last gained focus,
     * so the focus-loss branch can shrink that view back to normal size.
     */
    public static View focusedView;
    /**
     * A focused view is drawn 1% larger. For example, a 200 px wide tile shows at about 202 px
     * while it has focus and returns to 200 px when it loses focus.
     */
    private static final float FOCUS_SCALE = 1.01f, NORMAL_SCALE = 1f;
    /**
     * Built when the class is first loaded by adding a fixed suffix to the package name, so
     * MyApplication.getContext() must already return a context at that point. For a package named
     * com.example.app the action is com.example.app.otgusb.USB_PERMISSION.
     */
    public static final String USB_PERMISSION_ACTION = MyApplication.getContext().getPackageName() + ".otgusb.USB_PERMISSION";
    public static boolean otgPermissionPending = false;

    /**
     * Asks for an EPG URL. Save is refused while the field is empty, and both outcomes are
     * reported through the callback.
     */
    public static void showEpgUrlDialog(final Context context, final DialogCallbacks.EpgUrlCallback callback) {
        AppUtils.log("m3uepg123_","showM3uEpgDialog");
        final Dialog dialog = new Dialog(context, R.style.ThemeDialog);
        dialog.setContentView(R.layout.dialog_epg);

        final EditText urlEditText = dialog.findViewById(R.id.et_epg_url);

        TextView okButton = dialog.findViewById(R.id.btn_ok);
        TextView cancelButton = dialog.findViewById(R.id.btn_cancel);
        // The keyboard is opened as the dialog is built, so the user can start typing the URL
        // right away.
        AppUtils.showSoftKeyboard(context, urlEditText);
        AppUtils.log("m3uepg123_", urlEditText.getText().toString());

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keyboard is hidden before dismissal, so it does not stay on screen over the
                // host activity. onCancel runs after the dialog has closed.
                AppUtils.hideSoftKeyboard(context, urlEditText);
                dialog.dismiss();
                if (callback != null) {
                    callback.onCancel(dialog);
                }
            }
        });

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url = urlEditText.getText().toString();
                // Only an empty field is rejected. A URL made only of spaces has a length above
                // zero and is passed on unchanged, and the field is never trimmed.
                if (url.length() > 0) {
                    AppUtils.hideSoftKeyboard(context, urlEditText);
                    if (callback != null) {
                        // onSave runs before dismiss, so the callback still sees a dialog that is
                        // showing. On empty input the dialog stays open with an error on the
                        // field.
                        callback.onSave(dialog, url);
                    }
                    dialog.dismiss();
                } else {
                    urlEditText.setError(context.getString(R.string.str_enter_epg_url));
                }
            }
        });

        // The themed dialog window is stretched to the full width and height of the screen. Most
        // dialogs in this class repeat this step just before showing.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.show();
    }


    /**
     * Not cancelable, so the Back key does nothing and only the two buttons close it. Cancel
     * dismisses without any callback, and OK calls onConfirm before dismissing.
     */
    public static void showMultiInstructionDialog(final Context context, String instruction, final DialogCallbacks.InstructionCallback callback) {
        final Dialog dialog = new Dialog(context, R.style.ThemeDialog);
        dialog.setContentView(R.layout.dialog_xstream_multi);
        dialog.setCancelable(false);


        TextView textIns = dialog.findViewById(R.id.text_instruction);
        TextView okButton = dialog.findViewById(R.id.btn_ok);
        TextView cancelButton = dialog.findViewById(R.id.btn_cancel);
        // Focus starts on OK, so a D-pad or remote user can confirm with a single press.
        okButton.requestFocus();

        textIns.setText(instruction);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    callback.onConfirm();
                }
                dialog.dismiss();
            }
        });

        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.show();

    }

    public static void showLayoutTypeDialog(final Context context, final DialogCallbacks.LayoutTypeCallback callback) {
        // Back is overridden to finish the host activity instead of only closing the dialog, so
        // the context passed in must be an Activity. Because the dialog is also not cancelable,
        // the user must either pick a layout or leave the screen.
        final Dialog dialog = new Dialog(context, R.style.ThemeDialog) {
            @Override
            public void onBackPressed() {
                ((Activity) context).finish();
            }
        };
        dialog.setContentView(R.layout.dialog_xstream_multi_layout);
        dialog.setCancelable(false);

        ImageView type_1 = dialog.findViewById(R.id.type_1);
        ImageView type_2 = dialog.findViewById(R.id.type_2);
        ImageView type_3 = dialog.findViewById(R.id.type_3);
        ImageView type_4 = dialog.findViewById(R.id.type_4);
        ImageView type_5 = dialog.findViewById(R.id.type_5);
        ImageView type_6 = dialog.findViewById(R.id.type_6);

        ImageView header_back_icon = dialog.findViewById(R.id.header_back_icon);

        // Each of the six layout tiles gets the shared focus-zoom listener, so the tile under
        // D-pad focus is drawn slightly larger.
        applyFocusZoom(type_1);
        applyFocusZoom(type_2);
        applyFocusZoom(type_3);
        applyFocusZoom(type_4);
        applyFocusZoom(type_5);
        applyFocusZoom(type_6);

        // The header back icon finishes the activity first and then dismisses the dialog. No
        // layout callback is sent on this path.
        header_back_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((Activity) context).finish();
                dialog.dismiss();
            }
        });

        // Initial focus goes to the first tile so remote navigation has a starting point.
        type_1.requestFocus();

        // Each tile reports its own FlowLayout layout constant, type_1 through type_6 in order,
        // and then closes the dialog. The callback is optional, so with a null callback a tap only
        // dismisses.
        type_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    callback.onLayoutSelected(FlowLayout.LAYOUT_TYPE_1);
                }
                dialog.dismiss();
            }
        });

        type_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    callback.onLayoutSelected(FlowLayout.LAYOUT_TYPE_2);
                }
                dialog.dismiss();
            }
        });

        type_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    callback.onLayoutSelected(FlowLayout.LAYOUT_TYPE_3);
                }
                dialog.dismiss();
            }
        });

        type_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    callback.onLayoutSelected(FlowLayout.LAYOUT_TYPE_4);
                }
                dialog.dismiss();
            }
        });

        type_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    callback.onLayoutSelected(FlowLayout.LAYOUT_TYPE_5);
                }
                dialog.dismiss();
            }
        });

        type_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    callback.onLayoutSelected(FlowLayout.LAYOUT_TYPE_6);
                }
                dialog.dismiss();
            }
        });


        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.show();
    }

    /**
     * Checks the entered text against the stored parental password. onConfirm fires only on an
     * exact match, and the dialog stays open after a wrong entry.
     */
    public static void showParentalControlDialog(final Context context, final DialogCallbacks.ConfirmCallback callback) {
        final Dialog dialog = new Dialog(context, R.style.ThemeDialog);
        dialog.setContentView(R.layout.dialog_parental_control);

        final EditText passwordEditText = dialog.findViewById(R.id.et_password);

        TextView okButton = dialog.findViewById(R.id.btn_ok);
        TextView cancelButton = dialog.findViewById(R.id.btn_cancel);


        passwordEditText.requestFocus();
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keyboard is hidden using the cancel button's window token before the cancel
                // callback runs and the dialog closes.
                AppUtils.hideSoftKeyboard(context, cancelButton);
                if (callback != null) {
                    callback.onCancel(dialog);
                }
                dialog.dismiss();
            }
        });

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String password = passwordEditText.getText().toString();
                // Empty input shows the enter-password error. A wrong password shows the
                // incorrect-password error and clears the field. Both failure paths fall through
                // to requestFocus below, while success returns early before it.
                if (!TextUtils.isEmpty(password)) {
                    // String.equals compares exactly and is case-sensitive, so "abc" does not
                    // match a stored "ABC". If the stored password is null, equals returns false
                    // and every entry is treated as incorrect.
                    if (password.equals(MyApplication.getInstance().getPrefManager().getParentalPassword())) {
                        if (callback != null) {
                            callback.onConfirm(dialog);
                        }
                        dialog.dismiss();
                        return;
                    } else {
                        passwordEditText.setError(context.getString(R.string.str_error_incorrect_parental_password));
                        passwordEditText.setText("");
                    }
                } else {
                    passwordEditText.setError(context.getString(R.string.str_enter_parental_password));
                }
                // Only reached on failure. It puts the cursor back in the field for another try.
                passwordEditText.requestFocus();
            }
        });

        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.show();
    }

    /**
     * Lets the user choose how to install: row 1 through the Play Store or row 2 through an APK.
     * The choice reaches the callback only once a row has been picked.
     */
    public static void showInstallByDialog(final Context context, final DialogCallbacks.InstallCallback callback) {
        final Dialog dialog = new Dialog(context, R.style.ThemeDialog);
        dialog.setContentView(R.layout.dialog_update_by);

        LinearLayout llByPlayStore = dialog.findViewById(R.id.ll_by_playstore);
        LinearLayout llByApk = dialog.findViewById(R.id.ll_by_apk);
        TextView btnUpdate = dialog.findViewById(R.id.btn_update);
        TextView txtupdatetitle = dialog.findViewById(R.id.txtupdatetitle);
        // The shared update layout is reused here, so its title and button text are overwritten in
        // code to read as an install prompt.
        txtupdatetitle.setText("Install By");
        btnUpdate.setText("Install Now");
        TextView btnCancel = dialog.findViewById(R.id.btn_cancel);
        // A one-element array lets the anonymous listeners change the choice. -1 means none has
        // been made yet, 1 means the Play Store row and 2 means the APK row.
        final int[] updateBy = {-1};

        llByPlayStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Selecting one row clears the other, so the highlight always matches the last
                // value stored in updateBy.
                llByPlayStore.setSelected(true);
                llByApk.setSelected(false);
                updateBy[0] = 1;
            }
        });

        llByApk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llByPlayStore.setSelected(false);
                llByApk.setSelected(true);
                updateBy[0] = 2;
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (callback != null) {
                    callback.onCancel(dialog);
                }
            }
        });

        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no row chosen, a toast asks for a method and the dialog stays open.
                // Otherwise it dismisses first and then passes the chosen number to onInstall.
                if (updateBy[0] != -1) {
                    dialog.dismiss();
                    if (callback != null) {
                        callback.onInstall(dialog, updateBy[0]);
                    }
                } else {
                    Toast.makeText(context, context.getString(R.string.str_select_any_method), Toast.LENGTH_LONG).show();
                }
            }
        });
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.show();
    }

    /**
     * Restart prompt that shows the layout's own text. Both buttons notify the callback first and
     * then dismiss.
     */
    public static void showRestartDialog(final Context context, final DialogCallbacks.YesNoCallback callback) {
        final Dialog dialog = new Dialog(context, R.style.ThemeDialog);
        dialog.setContentView(R.layout.dialog_restart);

        TextView textExit = dialog.findViewById(R.id.text_exit);
        TextView btnYes = dialog.findViewById(R.id.btn_yes);
        TextView btnNo = dialog.findViewById(R.id.btn_no);

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    callback.onNo(dialog);
                }
                dialog.dismiss();
            }
        });

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    callback.onYes(dialog);
                }
                dialog.dismiss();
            }
        });

        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.show();
    }


    /**
     * Same restart prompt, except the layout text is replaced with the caller's message.
     */
    public static void showRestartDialogWithMessage(final Context context, final DialogCallbacks.YesNoCallback callback, String message) {
        final Dialog dialog = new Dialog(context, R.style.ThemeDialog);
        dialog.setContentView(R.layout.dialog_restart);

        TextView textExit = dialog.findViewById(R.id.text_exit);
        TextView btnYes = dialog.findViewById(R.id.btn_yes);
        TextView btnNo = dialog.findViewById(R.id.btn_no);
        textExit.setText(message);


        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    callback.onNo(dialog);
                }
                dialog.dismiss();
            }
        });

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    callback.onYes(dialog);
                }
                dialog.dismiss();
            }
        });
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.show();
    }


    /**
     * Tells the user that write access to the SD card at path is needed. OK closes the dialog and
     * starts the permission request.
     */
    public static void showSdPermissionDialog(final Context context, String path) {
        final Dialog dialog = new Dialog(context, R.style.ThemeDialog);
        dialog.setContentView(R.layout.dialog_sd_permission);

        TextView textIns = dialog.findViewById(R.id.text_instruction);
        TextView okButton = dialog.findViewById(R.id.btn_ok);
        TextView cancelButton = dialog.findViewById(R.id.btn_cancel);

        // The path is inserted into the string resource with String.format, so the resource must
        // hold exactly one format slot for it.
        textIns.setText(String.format(context.getString(R.string.dialog_ins_write_access_required_sd_card), path));

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The dialog is dismissed before the request starts. The context is cast to
                // Activity here, so an application context would throw ClassCastException on OK.
                PlayerLauncher.requestSdCardPermission((Activity) context);
            }
        });

        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.show();
    }

    /**
     * Compares the entry with the settings passcode from the remote config, not with a locally
     * stored value. onConfirm fires only on an exact, case-sensitive match.
     */
    public static void showSetPasscodeDialog(final Context context, final DialogCallbacks.ConfirmCallback callback) {
        final Dialog dialog = new Dialog(context, R.style.ThemeDialog);
        dialog.setContentView(R.layout.dialog_setting_passcode);

        final EditText passwordEditText = dialog.findViewById(R.id.et_password);

        TextView okButton = dialog.findViewById(R.id.btn_ok);
        TextView cancelButton = dialog.findViewById(R.id.btn_cancel);


        passwordEditText.requestFocus();
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.hideSoftKeyboard(context, cancelButton);
                if (callback != null) {
                    callback.onCancel(dialog);
                }
                dialog.dismiss();
            }
        });

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String password = passwordEditText.getText().toString();
                if (!TextUtils.isEmpty(password)) {
                    // On a mismatch the field is cleared and refocused for another try. The
                    // empty-field branch shows its error but leaves focus where it is.
                    if (password.equals(MyApplication.getRemoteConfig().getApp_settings_passcode())) {
                        if (callback != null) {
                            callback.onConfirm(dialog);
                        }
                        dialog.dismiss();
                    } else {
                        passwordEditText.setError(context.getString(R.string.str_error_incorrect_passcode));
                        passwordEditText.setText("");
                        passwordEditText.requestFocus();
                    }
                } else {
                    passwordEditText.setError(context.getString(R.string.str_enter_passcode));
                }
            }
        });

        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.show();
    }

    /**
     * Not cancelable, so the user must either submit a code or close the app through the callback.
     */
    public static void showSmartTvProCodeDialog(final Context context, final DialogCallbacks.SmartTvCallback callback) {
        final Dialog dialog = new Dialog(context, R.style.ThemeDialog);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_smarttvprocode);

        final EditText codeEditText = dialog.findViewById(R.id.et_code);

        TextView btnSubmit = dialog.findViewById(R.id.btn_submit);
        TextView btnCloseApp = dialog.findViewById(R.id.btn_close_app);

        btnCloseApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (callback != null) {
                    callback.onCloseApp(dialog);
                }
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The code is upper-cased before it is checked and passed on, so "ab12" is
                // submitted as "AB12". Only an empty entry is rejected; length and characters are
                // not checked further.
                String enteredCode = codeEditText.getText().toString().toUpperCase();
                if (enteredCode.length() > 0) {
                    if (callback != null) {
                        callback.onSubmit(dialog, enteredCode);
                    }
                    dialog.dismiss();
                } else {
                    codeEditText.setError(context.getString(R.string.str_enter_code));
                }
            }
        });

        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.show();
    }

    /**
     * Shows the four sort choices with the current one highlighted. Tapping a row writes
     * CastManager.sortOrder at once, and OK reports the tapped value through the callback.
     */
    public static void showSortByDialog(Context context, final DialogCallbacks.SortCallback callback, @Nullable final String media_type) {
        final Dialog dialog = new Dialog(context, R.style.ThemeDialog);
        dialog.setContentView(R.layout.dialog_sort_by);
        LinearLayout llDefault = dialog.findViewById(R.id.ll_default);
        LinearLayout llAz = dialog.findViewById(R.id.ll_az);
        LinearLayout llZa = dialog.findViewById(R.id.ll_za);
        LinearLayout llLatest = dialog.findViewById(R.id.ll_latest);

        TextView btnOk = dialog.findViewById(R.id.btn_ok);
        TextView btnCancel = dialog.findViewById(R.id.btn_cancel);

        TextView txtlatestrecentlyadded = dialog.findViewById(R.id.txtlatestrecentlyadded);

        // The latest row is made visible, and relabelled as recently added, only for
        // MovieSeriesActivity. For any other activity its visibility comes from the layout.
        if (context instanceof MovieSeriesActivity) {
            llLatest.setVisibility(View.VISIBLE);
            txtlatestrecentlyadded.setText(context.getResources().getString(R.string.str_recently_added));
        }


        // First pass: a media type of movie or series loads that type's sort mode. A null or empty
        // type, or any other value, leaves CastManager.sortOrder as it was.
        if (!(media_type == null || media_type.equals(""))) {
            if (media_type.equals("movie")) {
                CastManager.sortOrder = MyApplication.getInstance().getPrefManager().getMovieSortMode();
            } else if (media_type.equals("series")) {
                CastManager.sortOrder = MyApplication.getInstance().getPrefManager().getSeriesSortMode();
            }
        }

        AppUtils.log("currently_selecte before", String.valueOf(CastManager.sortOrder));

        // Second pass by activity, which overrides the first pass. For example, in
        // CategoryListActivity with "series", the category series order replaces the series sort
        // mode loaded above. Only this branch calls media_type.equals without first checking for
        // null.
        if (context instanceof CategoryListActivity) {
            Log.e(TAG, "showSortingDialog: mContext isn of cat & mediatype = " + media_type);
            if (media_type.equals("movie")) {
                CastManager.sortOrder = MyApplication.getInstance().getPrefManager().getCategoryMovieSortOrder();
            } else if (media_type.equals("series")) {
                CastManager.sortOrder = MyApplication.getInstance().getPrefManager().getCategorySeriesSortOrder();
            } else if (media_type.equals("live") || media_type.equals("epg") || media_type.equals("catch_up")) {
                CastManager.sortOrder = MyApplication.getInstance().getPrefManager().getCategoryLiveSortOrder();
            } else if (media_type.equals("24_7")) {
                CastManager.sortOrder = MyApplication.getInstance().getPrefManager().getCategory247SortOrder();
            }
        } else if (context instanceof LiveTVActivity) {
            Log.e(TAG, "showSortingDialog: mContext not isn of cat");
            // Live, EPG and catch-up all share the one live sort order in LiveTVActivity.
            if (media_type != null && (media_type.equals("live") || media_type.equals("epg") || media_type.equals("catch_up"))) {
                CastManager.sortOrder = MyApplication.getInstance().getPrefManager().getLiveSortOrder();
            }
        } else if (context instanceof LiveTVActivity247) {
            Log.e(TAG, "showSortingDialog: mContext not isn of cat");
            if (media_type != null && media_type.equals("24_7")) {
                CastManager.sortOrder = MyApplication.getInstance().getPrefManager().get247SortOrder();
            }
        } else {
            Log.e(TAG, "showSortingDialog: mContext not isn of cat and LiveTVActivity");
        }


        AppUtils.log("currently_selecte after", String.valueOf(CastManager.sortOrder));

        // 1 = default, 2 = latest, 3 = A-Z, 4 = Z-A
        if (CastManager.sortOrder == 3) {
            // Only values 1 to 4 highlight a row. Any other stored value opens the dialog with
            // nothing selected.
            llAz.setSelected(true);
        } else if (CastManager.sortOrder == 4) {
            llZa.setSelected(true);
        } else if (CastManager.sortOrder == 1) {
            llDefault.setSelected(true);
        } else if (CastManager.sortOrder == 2) {
            llLatest.setSelected(true);
        }

        // sort[0] stays 0 until a row is tapped. That is how OK tells a real choice apart from a
        // highlight restored from the stored order.
        final int[] sort = new int[1];

        llDefault.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                llDefault.setSelected(true);
                llAz.setSelected(false);
                llZa.setSelected(false);
                llLatest.setSelected(false);
                sort[0] = 1;
                // The shared order changes on every tap, before OK or Cancel is pressed, so Cancel
                // closes the dialog but keeps the last tapped value in CastManager.sortOrder.
                CastManager.sortOrder = 1;
            }
        });

        llAz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llDefault.setSelected(false);
                llAz.setSelected(true);
                llZa.setSelected(false);
                llLatest.setSelected(false);
                sort[0] = 3;
                CastManager.sortOrder = 3;
            }
        });

        llZa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llDefault.setSelected(false);
                llAz.setSelected(false);
                llZa.setSelected(true);
                llLatest.setSelected(false);
                sort[0] = 4;
                CastManager.sortOrder = 4;
            }
        });

        llLatest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llDefault.setSelected(false);
                llAz.setSelected(false);
                llZa.setSelected(false);
                llLatest.setSelected(true);
                sort[0] = 2;
                CastManager.sortOrder = 2;
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog always closes on OK. onSort is called only when a row was tapped
                // during this showing, so pressing OK straight away sends nothing even when a row
                // is highlighted.
                dialog.dismiss();
                if (callback != null) {
                    Log.e(TAG, "onClick: onSortData :" + sort[0]);
                    if (sort[0] != 0) {
                        callback.onSort(dialog, sort[0]);
                    }
                }
            }
        });
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.show();
    }

    /**
     * Recording dialog for a 24/7 channel. It switches between recording now for a set number of
     * minutes and scheduling a recording between two picked times, and checks the input before
     * acting.
     */
    public static void showStartRecordingDialog247(final Context context, LiveChannelModel247 Channel, final String show_name, final String recording_url, final ConnectionInfoModel connection_info) {
        // Saved so that getContext can later supply it to background database work such as
        // persistInBackground.
        CustomDialogs.context = context;
        final Dialog dialog = new Dialog(context, R.style.ThemeDialog);
        dialog.setContentView(R.layout.dialog_start_recording);

        TextView header_simple_recording = dialog.findViewById(R.id.header_simple_recording);
        TextView header_schedule_recording = dialog.findViewById(R.id.header_schedule_recording);
        EditText et_name = dialog.findViewById(R.id.et_name);
        EditText et_duration = dialog.findViewById(R.id.et_duration);

        TextView et_start_time = dialog.findViewById(R.id.et_start_time);
        TextView et_end_time = dialog.findViewById(R.id.et_end_time);

        LinearLayout ll_schedule_recording_field = dialog.findViewById(R.id.ll_schedule_recording_field);

        TextView btn_ok = dialog.findViewById(R.id.btn_ok);
        TextView btn_cancel = dialog.findViewById(R.id.btn_cancel);
        TextView btn_change_directory = dialog.findViewById(R.id.btn_change_directory);
        TextView text_recording_path = dialog.findViewById(R.id.text_recording_path);


        // A one-element array so the header listeners can switch the mode that the OK handler
        // reads. It starts in simple mode.
        final boolean[] isScheduleMode = new boolean[]{false};

        // Focus starts on the simple-recording header, and the simple layout is applied directly
        // below because the focus listener is not attached yet.
        header_simple_recording.requestFocus();

        header_schedule_recording.setSelected(false);
        header_simple_recording.setSelected(true);
        ll_schedule_recording_field.setVisibility(View.GONE);
        et_duration.setVisibility(View.VISIBLE);

        // Click and focus listeners on both headers do the same switch, so moving the D-pad onto a
        // header changes the mode without a press.
        header_simple_recording.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                header_schedule_recording.setSelected(false);
                view.setSelected(true);

                ll_schedule_recording_field.setVisibility(View.GONE);
                et_duration.setVisibility(View.VISIBLE);
                isScheduleMode[0] = false;

                // Simple-mode D-pad chain: name, then duration, then change directory, then OK.
                // This chain skips the hidden schedule fields.
                et_name.setNextFocusDownId(R.id.et_duration);
                et_duration.setNextFocusDownId(R.id.btn_change_directory);
                btn_change_directory.setNextFocusDownId(R.id.btn_ok);
            }
        });
        header_schedule_recording.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                header_simple_recording.setSelected(false);
                view.setSelected(true);

                ll_schedule_recording_field.setVisibility(View.VISIBLE);
                et_duration.setVisibility(View.GONE);
                isScheduleMode[0] = true;

                // Schedule-mode chain: name goes down to the start time, and the start time goes
                // right to the end time.
                et_name.setNextFocusDownId(R.id.et_start_time);
                et_start_time.setNextFocusRightId(R.id.et_end_time);
            }
        });


        header_simple_recording.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    header_schedule_recording.setSelected(false);
                    view.setSelected(true);

                    ll_schedule_recording_field.setVisibility(View.GONE);
                    et_duration.setVisibility(View.VISIBLE);
                    isScheduleMode[0] = false;

                    et_name.setNextFocusDownId(R.id.et_duration);
                    et_duration.setNextFocusDownId(R.id.btn_change_directory);
                    btn_change_directory.setNextFocusDownId(R.id.btn_ok);
                }
            }
        });

        header_schedule_recording.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    header_simple_recording.setSelected(false);
                    view.setSelected(true);

                    ll_schedule_recording_field.setVisibility(View.VISIBLE);
                    et_duration.setVisibility(View.GONE);
                    isScheduleMode[0] = true;

                    et_name.setNextFocusDownId(R.id.et_start_time);
                    et_start_time.setNextFocusRightId(R.id.et_end_time);
                }
            }
        });

        // Still in the initial simple mode at this point, so the else branch sets the simple-mode
        // focus chain.
        if (isScheduleMode[0]) {
            et_name.setNextFocusDownId(R.id.et_start_time);
            et_start_time.setNextFocusRightId(R.id.et_end_time);
        } else {
            et_name.setNextFocusDownId(R.id.et_duration);
            et_duration.setNextFocusDownId(R.id.btn_change_directory);
            btn_change_directory.setNextFocusDownId(R.id.btn_ok);
        }

        AppUtils.log("recording_dialog1212_name", String.valueOf(show_name));
        // The default name comes back with a .mp4 suffix, which is removed for editing. OK adds
        // .mp4 again, so the user never types the extension.
        String name1 = PlayerLauncher.getDefaultRecordingName(show_name);
        AppUtils.log("recording_dialog1212_name1111", String.valueOf(name1));
        et_name.setText(name1.replace(".mp4", ""));

        // The label shows the stored recording path. Scheduling reads the path again from
        // preferences on OK, not from this label.
        String storage_path = MyApplication.getInstance().getPrefManager().getRecordingPath();
        AppUtils.log("recording_dialog1212_storage_path", String.valueOf(storage_path));
        text_recording_path.setText(storage_path);

        // Each time field opens a picker that writes the chosen date and time into that field as
        // text. OK later parses that text with the minute-precision pattern.
        et_start_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PlayerLauncher.showDatePicker(context, et_start_time);
            }
        });

        et_end_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PlayerLauncher.showDatePicker(context, et_end_time);
            }
        });

        btn_change_directory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The folder picker is given the path label to update. The null third argument is
                // passed through unchanged.
                PlayerLauncher.showFolderPicker(context, text_recording_path, null);
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.hideSoftKeyboard(context, btn_cancel);
                dialog.dismiss();
            }
        });

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("StaticFieldLeak")
            @Override
            public void onClick(View view) {
                String name = et_name.getText().toString();
                // Every run of characters other than letters, digits, "&" and "." becomes one
                // underscore. For example "My Show: Ep 1" becomes "My_Show_Ep_1". A non-empty name
                // therefore never becomes empty, so the next check only catches an empty field.
                name = name.replaceAll("[^a-zA-Z0-9&.]+", "_");
                if (name.length() == 0) {
                    et_name.setError(context.getString(R.string.dialog_enter_name));
                    return;
                }


                if (isScheduleMode[0]) {
                    String startTime = et_start_time.getText().toString();
                    String endTime = et_end_time.getText().toString();

                    if (TextUtils.isEmpty(startTime)) {
                        et_start_time.setError(context.getString(R.string.dialog_enter_start_time));
                        return;
                    }

                    if (TextUtils.isEmpty(endTime)) {
                        et_end_time.setError(context.getString(R.string.dialog_enter_end_time));
                        return;
                    }


                    // The start must not be earlier than now, down to the millisecond. A start
                    // picked in the current minute can already be in the past by the time OK is
                    // pressed.
                    long startMills = AppUtils.parseDateTimeMillis(et_start_time.getText().toString(), "dd-MM-yyyy HH:mm");
                    long startTimeCurrent = System.currentTimeMillis();
                    if (startMills < startTimeCurrent) {
                        et_start_time.setError("Start time should be grater than current time.");
                        return;
                    }


                    long endMills = AppUtils.parseDateTimeMillis(et_end_time.getText().toString(), "dd-MM-yyyy HH:mm");
                    // Only an end earlier than the start is rejected, so an end equal to the start
                    // is accepted. With start 10:00 and end 10:00, endMills < startMills is false
                    // and the schedule goes ahead.
                    if (endMills < startMills) {
                        et_end_time.setError("End time should be grater than start time.");
                        return;
                    }

                    RecordingScheduleModel recordingScheduleModel;
                    recordingScheduleModel = new RecordingScheduleModel();

                    SimpleDateFormat timeFormat = PlayerLauncher.getDateTimeFormat(context);
                    // These logs format the end time of the newly created model, before any setter
                    // on it has run.
                    Log.e(TAG, "onPostExecute: before time:" + timeFormat.format(recordingScheduleModel.getEndTime()));
                    Log.e(TAG, "onPostExecute: after time:" + timeFormat.format(LiveEPGFragment.adjustEndTime(recordingScheduleModel.getEndTime())));

                    recordingScheduleModel.setConnection_id(Channel.getConnection_id());
                    recordingScheduleModel.setShowName(name + ".mp4");
                    recordingScheduleModel.setChannelName(Channel.getName());
                    recordingScheduleModel.setStartTime(startMills);
                    // The stored end time goes through LiveEPGFragment.adjustEndTime, while the
                    // start is stored exactly as parsed. The name gets .mp4 added back and the
                    // status starts as the pending string.
                    recordingScheduleModel.setEndTime(LiveEPGFragment.adjustEndTime(endMills));
                    recordingScheduleModel.setUrl(recording_url);
                    recordingScheduleModel.setRecordpath(MyApplication.getInstance().getPrefManager().getRecordingPath());
                    recordingScheduleModel.setPkgname(MyApplication.getContext().getPackageName());
                    recordingScheduleModel.setStatus(context.getString(R.string.recording_panding));

                    PlayerLauncher.startRecordingSchedule(context, recordingScheduleModel, connection_info, !MyApplication.getInstance().getPrefManager().getRecordingPath().startsWith("/"));

                } else {
                    String duration = et_duration.getText().toString();
                    // An empty duration counts as 0 minutes and is rejected with the duration
                    // error. A positive whole number of minutes goes to the plugin.
                    int durationInMinute = duration.equals("") ? 0 : Integer.parseInt(duration);

                    if (durationInMinute == 0) {
                        et_duration.setError(context.getString(R.string.dialog_duration_error));
                        return;
                    }

                    sendRecordingToPlugin(context, name + ".mp4", recording_url, durationInMinute, connection_info, !MyApplication.getInstance().getPrefManager().getRecordingPath().startsWith("/"));
                }

                // Every failed check returns earlier, so the dialog closes only after a schedule
                // was started or the recording was passed to the plugin.
                dialog.dismiss();
            }
        });

        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.show();
    }


    /**
     * Recording dialog for a regular live channel. Its flow and checks match the 24/7 version, but
     * it also has a save-location label that appears only in OTG mode.
     */
    public static void showStartRecordingDialog(final Context context, LiveChannelModel Channel, final String show_name, final String recording_url, final ConnectionInfoModel connection_info) {
        CustomDialogs.context = context;
        final Dialog dialog = new Dialog(context, R.style.ThemeDialog);
        dialog.setContentView(R.layout.dialog_start_recording);

        TextView header_simple_recording = dialog.findViewById(R.id.header_simple_recording);
        TextView header_schedule_recording = dialog.findViewById(R.id.header_schedule_recording);
        EditText et_name = dialog.findViewById(R.id.et_name);
        EditText et_duration = dialog.findViewById(R.id.et_duration);
        TextView textRecordingSaveLabel = dialog.findViewById(R.id.textRecordingSaveLabel);
        // The save-location label is hidden first and shown again only when the OTG path check
        // below passes.
        textRecordingSaveLabel.setVisibility(View.GONE);

        TextView et_start_time = dialog.findViewById(R.id.et_start_time);
        TextView et_end_time = dialog.findViewById(R.id.et_end_time);

        LinearLayout ll_schedule_recording_field = dialog.findViewById(R.id.ll_schedule_recording_field);

        TextView btn_ok = dialog.findViewById(R.id.btn_ok);
        TextView btn_cancel = dialog.findViewById(R.id.btn_cancel);
        TextView btn_change_directory = dialog.findViewById(R.id.btn_change_directory);
        TextView text_recording_path = dialog.findViewById(R.id.text_recording_path);

        final boolean[] isScheduleMode = new boolean[]{false};

        header_simple_recording.requestFocus();

        header_schedule_recording.setSelected(false);
        header_simple_recording.setSelected(true);
        ll_schedule_recording_field.setVisibility(View.GONE);
        et_duration.setVisibility(View.VISIBLE);

        // When the OTG path check reports true, the path is shown as plain text over at most two
        // lines, and the change-directory button is hidden, so the user cannot move the recording
        // elsewhere.
        if (((ChannelReporter) null).isOTGPathSelected()) {
            textRecordingSaveLabel.setVisibility(View.VISIBLE);
            text_recording_path.setMaxLines(2);
            text_recording_path.setBackground(null);
            btn_change_directory.setVisibility(View.GONE);
        } else {
            textRecordingSaveLabel.setVisibility(View.GONE);
        }


        // The header click and focus listeners work as in the 24/7 dialog, switching
        // isScheduleMode and the D-pad chain between simple and schedule modes.
        header_simple_recording.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                header_schedule_recording.setSelected(false);
                view.setSelected(true);

                ll_schedule_recording_field.setVisibility(View.GONE);
                et_duration.setVisibility(View.VISIBLE);
                isScheduleMode[0] = false;

                et_name.setNextFocusDownId(R.id.et_duration);
                et_duration.setNextFocusDownId(R.id.btn_change_directory);
                btn_change_directory.setNextFocusDownId(R.id.btn_ok);
            }
        });
        header_schedule_recording.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                header_simple_recording.setSelected(false);
                view.setSelected(true);

                ll_schedule_recording_field.setVisibility(View.VISIBLE);
                et_duration.setVisibility(View.GONE);
                isScheduleMode[0] = true;

                et_name.setNextFocusDownId(R.id.et_start_time);
                et_start_time.setNextFocusRightId(R.id.et_end_time);
            }
        });


        header_simple_recording.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    header_schedule_recording.setSelected(false);
                    view.setSelected(true);

                    ll_schedule_recording_field.setVisibility(View.GONE);
                    et_duration.setVisibility(View.VISIBLE);
                    isScheduleMode[0] = false;

                    et_name.setNextFocusDownId(R.id.et_duration);
                    et_duration.setNextFocusDownId(R.id.btn_change_directory);
                    btn_change_directory.setNextFocusDownId(R.id.btn_ok);
                }
            }
        });

        header_schedule_recording.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    header_simple_recording.setSelected(false);
                    view.setSelected(true);

                    ll_schedule_recording_field.setVisibility(View.VISIBLE);
                    et_duration.setVisibility(View.GONE);
                    isScheduleMode[0] = true;

                    et_name.setNextFocusDownId(R.id.et_start_time);
                    et_start_time.setNextFocusRightId(R.id.et_end_time);
                }
            }
        });

        // The mode is still simple at this point, so the simple-mode focus chain is applied.
        if (isScheduleMode[0]) {
            et_name.setNextFocusDownId(R.id.et_start_time);
            et_start_time.setNextFocusRightId(R.id.et_end_time);
        } else {
            et_name.setNextFocusDownId(R.id.et_duration);
            et_duration.setNextFocusDownId(R.id.btn_change_directory);
            btn_change_directory.setNextFocusDownId(R.id.btn_ok);
        }

        AppUtils.log("recording_dialog1212_name", String.valueOf(show_name));
        String name1 = PlayerLauncher.getDefaultRecordingName(show_name);
        AppUtils.log("recording_dialog1212_name1111", String.valueOf(name1));
        // The default name is shown without .mp4, and OK adds the extension back.
        et_name.setText(name1.replace(".mp4", ""));

        String storage_path = MyApplication.getInstance().getPrefManager().getRecordingPath();
        AppUtils.log("recording_dialog1212_storage_path", String.valueOf(storage_path));
        text_recording_path.setText(storage_path);

        et_start_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PlayerLauncher.showDatePicker(context, et_start_time);
            }
        });

        et_end_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PlayerLauncher.showDatePicker(context, et_end_time);
            }
        });

        btn_change_directory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PlayerLauncher.showFolderPicker(context, text_recording_path, null);
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.hideSoftKeyboard(context, btn_cancel);
                dialog.dismiss();
            }
        });

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("StaticFieldLeak")
            @Override
            public void onClick(View view) {
                String name = et_name.getText().toString();
                // Same name cleaning as the 24/7 dialog. Any run of characters other than letters,
                // digits, "&" and "." becomes one underscore.
                name = name.replaceAll("[^a-zA-Z0-9&.]+", "_");
                if (name.length() == 0) {
                    et_name.setError(context.getString(R.string.dialog_enter_name));
                    return;
                }


                if (isScheduleMode[0]) {
                    String startTime = et_start_time.getText().toString();
                    String endTime = et_end_time.getText().toString();

                    if (TextUtils.isEmpty(startTime)) {
                        et_start_time.setError(context.getString(R.string.dialog_enter_start_time));
                        return;
                    }

                    if (TextUtils.isEmpty(endTime)) {
                        et_end_time.setError(context.getString(R.string.dialog_enter_end_time));
                        return;
                    }


                    // Times are parsed from the picker text at minute precision. The start must
                    // not be earlier than now, and the end must not be earlier than the start.
                    long startMills = AppUtils.parseDateTimeMillis(et_start_time.getText().toString(), "dd-MM-yyyy HH:mm");
                    long startTimeCurrent = System.currentTimeMillis();
                    if (startMills < startTimeCurrent) {
                        et_start_time.setError("Start time should be grater than current time.");
                        return;
                    }


                    long endMills = AppUtils.parseDateTimeMillis(et_end_time.getText().toString(), "dd-MM-yyyy HH:mm");
                    if (endMills < startMills) {
                        et_end_time.setError("End time should be grater than start time.");
                        return;
                    }

                    RecordingScheduleModel recordingScheduleModel;
                    recordingScheduleModel = new RecordingScheduleModel();

                    SimpleDateFormat timeFormat = PlayerLauncher.getDateTimeFormat(context);
                    Log.e(TAG, "onPostExecute: before time:" + timeFormat.format(recordingScheduleModel.getEndTime()));
                    Log.e(TAG, "onPostExecute: after time:" + timeFormat.format(LiveEPGFragment.adjustEndTime(recordingScheduleModel.getEndTime())));

                    recordingScheduleModel.setConnection_id(Channel.getConnection_id());
                    recordingScheduleModel.setShowName(name + ".mp4");
                    recordingScheduleModel.setChannelName(Channel.getName());
                    recordingScheduleModel.setStartTime(startMills);
                    recordingScheduleModel.setEndTime(LiveEPGFragment.adjustEndTime(endMills));
                    recordingScheduleModel.setUrl(recording_url);
                    recordingScheduleModel.setRecordpath(MyApplication.getInstance().getPrefManager().getRecordingPath());
                    recordingScheduleModel.setPkgname(MyApplication.getContext().getPackageName());
                    recordingScheduleModel.setStatus(context.getString(R.string.recording_panding));


                    // The model is built the same way as for 24/7 channels, from the
                    // LiveChannelModel's connection id and name. The last flag is true when the
                    // recording path does not start with "/".
                    PlayerLauncher.startRecordingSchedule(context, recordingScheduleModel, connection_info, !MyApplication.getInstance().getPrefManager().getRecordingPath().startsWith("/"));

                } else {
                    String duration = et_duration.getText().toString();
                    int durationInMinute = duration.equals("") ? 0 : Integer.parseInt(duration);

                    if (durationInMinute == 0) {
                        et_duration.setError(context.getString(R.string.dialog_duration_error));
                        return;
                    }

                    // An immediate recording is passed to the plugin only with a duration of at
                    // least one minute. An empty field counts as zero and keeps the dialog open.
                    sendRecordingToPlugin(context, name + ".mp4", recording_url, durationInMinute, connection_info, !MyApplication.getInstance().getPrefManager().getRecordingPath().startsWith("/"));
                }

                dialog.dismiss();
            }
        });

        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.show();
    }

    /**
     * Browses folders from the storage roots down and reports the folder finally chosen. Each tap
     * replaces the list contents and refreshes the shared adapter.
     */
    public static void showStorageDialog(final Context context, String title, DialogCallbacks.StoragePathCallback callback) {
        Dialog dialog = new Dialog(context, R.style.ThemeDialog);
        dialog.setContentView(R.layout.dialog_storage);

        VerticalGridView recyclerStorage = dialog.findViewById(R.id.recycler_storage);
        TextView textTitle = dialog.findViewById(R.id.text_title);
        TextView textCurrentFolder = dialog.findViewById(R.id.text_current_folder);
        TextView btnOk = dialog.findViewById(R.id.btn_ok);
        TextView btnCancel = dialog.findViewById(R.id.btn_cancel);

        textTitle.setText(title);
        // The label starts at the roots level. At that level OK stays hidden, so a root entry
        // itself can never be chosen.
        textCurrentFolder.setText("/storage");

        PrefStore prefStore = new PrefStore(context);

        ArrayList<PrefStore.StorageItem> storageItems = prefStore.getStorageRoots();

        btnOk.setVisibility(View.GONE);
        // The adapter is kept in the static storageAdapter field, and the click listener reads it
        // through getStorageAdapter. storageItems is the same list the adapter shows, so it is
        // cleared and refilled in place before notifyDataSetChanged.
        storageAdapter = new DirectoryAdapter(context, storageItems, new DirectoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(DirectoryAdapter.ViewHolder viewHolder, int position) {
                PrefStore.StorageItem model = storageItems.get(position);
                // Tapping the primary external storage root opens its folders and enables OK. No
                // SD-card permission check happens on this path.
                if (model.getPath().equals(Environment.getExternalStorageDirectory().getAbsolutePath())) {
                    Log.e(TAG, "onClick: if");
                    String path = Environment.getExternalStorageDirectory().getAbsolutePath();
                    textCurrentFolder.setText(path);
                    storageItems.clear();
                    ArrayList<PrefStore.StorageItem> list = prefStore.getFolders(path, false);
                    storageItems.addAll(list);
                    if (getStorageAdapter() != null) {
                        getStorageAdapter().notifyDataSetChanged();
                    }
                    btnOk.setVisibility(View.VISIBLE);
                } else if (model.getPath().equals("root")) {
                    Log.e(TAG, "onClick: else if");
                    btnOk.setVisibility(View.GONE);
                    textCurrentFolder.setText("/storage");
                    storageItems.clear();
                    ArrayList<PrefStore.StorageItem> list = prefStore.getStorageRoots();
                    storageItems.addAll(list);
                    if (getStorageAdapter() != null) {
                        getStorageAdapter().notifyDataSetChanged();
                    }
                } else {
                    Log.e(TAG, "onClick: else ");
                    String external_uri = MyApplication.getInstance().getPrefManager().getExternalStorageUri();
                    AppUtils.log("per123_external_uri", String.valueOf(external_uri));
                    // permission starts true, meaning no access has been granted yet. It turns
                    // false only when a stored tree URI exists and DocumentFile.fromTreeUri
                    // returns a document for it.
                    boolean permission = true;
                    if (external_uri != null) {
                        DocumentFile document = DocumentFile.fromTreeUri(context, Uri.parse(external_uri));
                        AppUtils.log("per123_document", String.valueOf(document));
                        if (document != null)
                            permission = false;
                    }
                    AppUtils.log("per123_", String.valueOf(permission));
                    AppUtils.log("per123_model.getFile_path()", String.valueOf(model.getPath()));
                    // Uses contains, not startsWith. Any path that includes the primary storage
                    // path is treated as internal and opened directly. Other paths, such as a
                    // removable card under /storage/sdcard1, need a granted tree URI; without one,
                    // the SD permission dialog opens over this dialog.
                    if (!model.getPath().contains(Environment.getExternalStorageDirectory().getAbsolutePath())) {
                        if (permission) {
                            AppUtils.log("per123_", "ifff");
                            showSdPermissionDialog(context, model.getPath());
                        } else {
                            btnOk.setVisibility(View.VISIBLE);
                            String path = model.getPath();
                            textCurrentFolder.setText(path);
                            storageItems.clear();
                            ArrayList<PrefStore.StorageItem> list = prefStore.getFolders(path, false);
                            storageItems.addAll(list);
                            if (getStorageAdapter() != null) {
                                getStorageAdapter().notifyDataSetChanged();
                            }
                        }
                    } else {
                        btnOk.setVisibility(View.VISIBLE);
                        String path = model.getPath();
                        textCurrentFolder.setText(path);
                        storageItems.clear();
                        ArrayList<PrefStore.StorageItem> list = prefStore.getFolders(path, false);
                        storageItems.addAll(list);
                        if (getStorageAdapter() != null) {
                            getStorageAdapter().notifyDataSetChanged();
                        }
                    }

                }
            }
        });
        recyclerStorage.setLayoutManager(new LinearLayoutManager(context));
        recyclerStorage.setAdapter(storageAdapter);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    // The chosen folder is whatever the label shows, which is always the folder
                    // whose contents are listed.
                    callback.onPathSelected(textCurrentFolder.getText().toString());
                }
                dialog.dismiss();
            }
        });

        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.show();
    }


    /**
     * Replaced each time showStorageDialog runs, so it always belongs to the newest storage
     * dialog. It stays null until that first call.
     */
    private static DirectoryAdapter storageAdapter = null;

    /**
     * Returns the context saved by the last recording dialog, or null if none has opened yet.
     */
    public static Context getContext() {
        return context;
    }

    public static DirectoryAdapter getStorageAdapter() {
        return storageAdapter;
    }

    /**
     * Same two-choice picker as showInstallByDialog: -1 means no choice, 1 the Play Store row and
     * 2 the APK row. The layout's own title and button text are kept here.
     */
    public static void showInstallMethodDialog(final Context context, final DialogCallbacks.InstallCallback callback) {
        final Dialog dialog = new Dialog(context, R.style.ThemeDialog);
        dialog.setContentView(R.layout.dialog_update_by);

        LinearLayout llByPlayStore = dialog.findViewById(R.id.ll_by_playstore);
        LinearLayout llByApk = dialog.findViewById(R.id.ll_by_apk);
        TextView btnUpdate = dialog.findViewById(R.id.btn_update);
        TextView btnCancel = dialog.findViewById(R.id.btn_cancel);
        final int[] installBy = new int[]{-1};

        llByPlayStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llByPlayStore.setSelected(true);
                llByApk.setSelected(false);
                installBy[0] = 1;
            }
        });

        llByApk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llByPlayStore.setSelected(false);
                llByApk.setSelected(true);
                installBy[0] = 2;
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (callback != null) {
                    callback.onCancel(dialog);
                }
            }
        });

        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (installBy[0] != -1) {
                    dialog.dismiss();
                    if (callback != null) {
                        callback.onInstall(dialog, installBy[0]);
                    }
                } else {
                    Toast.makeText(context, context.getString(R.string.str_select_any_method), Toast.LENGTH_LONG).show();
                }
            }
        });
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.show();
    }

    /**
     * Not cancelable, so the user must choose either remind me or update.
     */
    public static void showVersionUpdateDialog(final Context context, final DialogCallbacks.VersionCallback callback) {
        final Dialog dialog = new Dialog(context, R.style.ThemeDialog);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_version);

        TextView textMsg = dialog.findViewById(R.id.text_msg);
        TextView btnRemindMe = dialog.findViewById(R.id.btn_remind_me);

        TextView btnUpdate = dialog.findViewById(R.id.btn_update);

        // A null remote config leaves the layout's message in place and keeps the remind-me button
        // visible.
        RemoteConfigModel remoteConfigModel = MyApplication.getInstance().getPrefManager().getRemoteConfig();
        if (remoteConfigModel != null) {
            textMsg.setText(remoteConfigModel.getVersion_message());
        }

        // Remind me is hidden only when the remote config asks for a forced update, which leaves
        // update as the only way out.
        btnRemindMe.setVisibility(remoteConfigModel != null && remoteConfigModel.isVersion_force_update() ? View.GONE : View.VISIBLE);

        btnRemindMe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    callback.onRemindMe(dialog);
                }
                dialog.dismiss();
            }
        });

        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    callback.onUpdate(dialog);
                }
                dialog.dismiss();
            }
        });

        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.show();
    }


    /**
     * Both buttons dismiss first and then call onDeny or onAllow, so the callback runs after the
     * dialog has closed.
     */
    public static void showAskPermissionDialog(final Context context, final DialogCallbacks.AskPermissionCallback callback) {
        final Dialog dialog = new Dialog(context, R.style.ThemeDialog);
        dialog.setContentView(R.layout.dialog_askpermission);

        TextView textExit = dialog.findViewById(R.id.text_exit);
        TextView btnYes = dialog.findViewById(R.id.btn_yes);
        TextView btnNo = dialog.findViewById(R.id.btn_no);

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (callback != null) {
                    callback.onDeny(dialog);
                }
            }
        });

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (callback != null) {
                    callback.onAllow(dialog);
                }
            }
        });

        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.show();
    }


    /**
     * Holds only the latest loading dialog. Each showLoadingDialog call overwrites it, so
     * dismissLoadingDialog reaches only the most recent one.
     */
    public static Dialog loadingDialog;


    /**
     * Unlike the other dialogs, this one uses the default dialog theme and keeps its default
     * window size. It is not cancelable and stays up until dismissLoadingDialog is called.
     */
    public static void showLoadingDialog(Context context, String loading_text) {
        loadingDialog = new Dialog(context);
        loadingDialog.setContentView(R.layout.dialog_loading);

        LottieAnimationView lavLoading = loadingDialog.findViewById(R.id.lav_loading);
        // The animation repeats forever, restarting from the first frame each time, until the
        // dialog is dismissed.
        lavLoading.setRepeatCount(LottieDrawable.INFINITE);
        lavLoading.setRepeatMode(LottieDrawable.RESTART);
        lavLoading.playAnimation();

        TextView txt_loading = loadingDialog.findViewById(R.id.txt_loading);
        txt_loading.setText(loading_text);

        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    /**
     * A null context returns early and shows nothing. Both buttons only dismiss, and neither calls
     * back to the caller.
     */
    public static void showRewardedVideoDialog(final Context context, String header, String reward, RewardItem rewardItem) {

        if (context == null) {
            return;
        }
        final Dialog dialog = new Dialog(context, R.style.ThemeDialog);
        dialog.setContentView(R.layout.dialog_watch_rewarded_video);

        TextView textReward = dialog.findViewById(R.id.text_reward);
        TextView textHeader = dialog.findViewById(R.id.text_header);
        TextView btnWatch = dialog.findViewById(R.id.btn_watch);
        TextView btnCancel = dialog.findViewById(R.id.btn_cancel);

        textReward.setText(reward);
        textHeader.setText(header);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        btnWatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.show();
    }


    /**
     * Reports a recording issue caused by a lost connection, with OK and Cancel. The window is
     * made an overlay type before it is shown.
     */
    public static void showNoInternetRecordingDialog(final Context context, String instruction, final DialogCallbacks.NoInternetCallback callback) {
        final Dialog dialog = new Dialog(context, R.style.ThemeDialog);
        dialog.setContentView(R.layout.dialog_recording_no_internet_);

        TextView textIns = dialog.findViewById(R.id.text_instruction);
        TextView btnCancel = dialog.findViewById(R.id.btn_cancel);
        TextView btnOk = dialog.findViewById(R.id.btn_ok);

        textIns.setText(instruction);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (callback != null) {
                    callback.onCancel(dialog);
                }
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (callback != null) {
                    callback.onOk(dialog);
                }
            }
        });

        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // The three checks run in order, so the last one that applies wins. From API 26 the window
        // ends as TYPE_APPLICATION_OVERLAY, because that replaces the TYPE_TOAST set just before.
        // API 23 to 25 keep TYPE_TOAST, and below 23 it is TYPE_SYSTEM_ALERT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.setType(WindowManager.LayoutParams.TYPE_TOAST);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            window.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        }

        dialog.show();
    }

    /**
     * The callback is called with no null check, so the caller must pass one. Both buttons dismiss
     * before calling back.
     */
    public static void showRefreshDataWarningDialog(final Context context, String message, final DialogCallbacks.ActionCallback callback) {
        final Dialog dialog = new Dialog(context, R.style.ThemeDialog);
        dialog.setContentView(R.layout.dialog_refreshdatawarning);

        TextView textViewMsg = dialog.findViewById(R.id.text_msg);
        TextView btnNo = dialog.findViewById(R.id.btn_no);
        TextView btnYes = dialog.findViewById(R.id.btn_yes);

        textViewMsg.setText(message);

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                callback.onNo(dialog);
            }
        });

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                callback.onYes(dialog);
            }
        });

        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.show();
    }


    /**
     * The auto-boot preference is saved before the dialog closes and before onDone runs, so the
     * callback can already read the new value.
     */
    public static void showAutoBootDialog(final Context context, final DialogCallbacks.AutoBootCallback callback) {
        final Dialog dialog = new Dialog(context, R.style.ThemeDialog);
        dialog.setContentView(R.layout.dialog_auto_boot);

        TextView textExit = dialog.findViewById(R.id.text_exit);
        TextView btnYes = dialog.findViewById(R.id.btn_yes);
        TextView btnNo = dialog.findViewById(R.id.btn_no);

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyApplication.getInstance().getPrefManager().setAutoBootEnabled(false);
                dialog.dismiss();
                if (callback != null) {
                    callback.onDone(dialog);
                }
            }
        });

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyApplication.getInstance().getPrefManager().setAutoBootEnabled(true);
                dialog.dismiss();
                if (callback != null) {
                    callback.onDone(dialog);
                }
            }
        });

        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.show();
    }


    // True when neither the current time nor the start time falls between startTime and endTime.
    private static boolean isWithinRecordingWindow(long startTime, long endTime, long current_time_mills, long start_time_mills) {
        // Each time is turned into minute-precision text and parsed back, which drops seconds;
        // 10:30:45 becomes 10:30. Every value is then moved one day ahead, which keeps the
        // comparisons between them unchanged.
        Date startDateVal = null;
        Date endDateVal;
        Date currentDateVal = null;
        Date currentTimeValue;
        Date startMillsValue;
        boolean isWithin = false;
        try {
            endDateVal = new SimpleDateFormat(dateFormatPattern).parse(formatTime(endTime));
            Calendar endTimeCalendar = Calendar.getInstance();
            endTimeCalendar.setTime(endDateVal);

            endTimeCalendar.add(Calendar.DATE, 1);
            startDateVal = new SimpleDateFormat(dateFormatPattern).parse(formatTime(startTime));
            Calendar startTimeCalendar = Calendar.getInstance();
            startTimeCalendar.setTime(startDateVal);
            startTimeCalendar.add(Calendar.DATE, 1);

            currentDateVal = new SimpleDateFormat(dateFormatPattern).parse(formatTime(current_time_mills));
            Calendar currentTimeCalendar = Calendar.getInstance();
            currentTimeCalendar.setTime(currentDateVal);
            currentTimeCalendar.add(Calendar.DATE, 1);

            Date startMillsDateVal = new SimpleDateFormat(dateFormatPattern).parse(formatTime(start_time_mills));
            Calendar startMillsCalendar = Calendar.getInstance();
            startMillsCalendar.setTime(startMillsDateVal);
            startMillsCalendar.add(Calendar.DATE, 1);

            currentTimeValue = currentTimeCalendar.getTime();
            // after and before are strict, so a time exactly on a boundary counts as outside. With
            // a window from 10:00 to 11:00, 10:30 is inside but 11:00 is not.
            isWithin = currentTimeValue.after(startTimeCalendar.getTime()) && currentTimeValue.before(endTimeCalendar.getTime());

            startMillsValue = startMillsCalendar.getTime();
            boolean isWithin1 = startMillsValue.after(startTimeCalendar.getTime()) && startMillsValue.before(endTimeCalendar.getTime());

            return !isWithin1 && !isWithin;
        } catch (ParseException e) {
            e.printStackTrace();
            // If any value fails to parse, the method returns false.
            return false;
        }
    }


    /**
     * Runs the database update on a BackgroundTask, away from the calling thread. It uses the
     * static context, so a recording dialog must have set it first.
     */
    @SuppressLint("StaticFieldLeak")
    private static void persistInBackground(long mills) {
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                AppDatabase.getInstance(getContext()).updateRecordingSchedule(mills);
                return null;
            }
        }.execute(new Void[0]);
    }


    /**
     * Enlarges a view while it has focus and returns it to normal size when focus leaves, using
     * the shared focusedView field.
     */
    public static void applyFocusZoom(View view) {
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Any running animation on the view is cleared first, so it cannot fight the scale
                // set below.
                v.clearAnimation();
                if (hasFocus) {
                    focusedView = v;
                    ViewScaler.setScaleX(focusedView, FOCUS_SCALE);
                    ViewScaler.setScaleY(focusedView, FOCUS_SCALE);
                } else {
                    // The loss branch resets focusedView, the view that last gained focus, rather
                    // than v. It also clears that view's selected state.
                    if (focusedView != null) {
                        ViewScaler.setScaleX(focusedView, NORMAL_SCALE);
                        ViewScaler.setScaleY(focusedView, NORMAL_SCALE);
                        focusedView.setSelected(false);
                    }
                }
            }
        });
    }

    /**
     * Formats the time in the default time zone and locale at minute precision. For example, 0 ms
     * is "01-01-1970 00:00" when the zone is UTC.
     */
    public static String formatTime(long milliseconds) {
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormatPattern);

        Calendar cal = Calendar.getInstance(); // creates calendar
        cal.setTimeInMillis(milliseconds);

        return formatter.format(cal.getTime());
    }

    /**
     * Only closes the last dialog saved by showLoadingDialog. If none has been shown, nothing
     * happens.
     */
    public static void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Not cancelable. Both buttons call the callback first and then dismiss.
     */
    public static void showDeclinePermissionDialog(Context context, DialogCallbacks.DeclinePermissionCallback callback) {
        Dialog dialog = new Dialog(context, R.style.ThemeDialog);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_decline_permission);

        TextView textMsg = dialog.findViewById(R.id.text_msg);
        TextView btnNo = dialog.findViewById(R.id.btn_no);
        TextView btnYes = dialog.findViewById(R.id.btn_yes);

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    callback.onNo(dialog);
                }
                dialog.dismiss();
            }
        });

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    callback.onYes(dialog);
                }
                dialog.dismiss();
            }
        });

        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.show();
    }

    /**
     * Not cancelable, so the user must choose either exit or change layout. Each button calls its
     * callback before dismissing.
     */
    public static void showExitMultiscreenDialog(final Context context, DialogCallbacks.ExitMultiscreenCallback callback) {
        Dialog dialog = new Dialog(context, R.style.ThemeDialog);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_exit_multiscreen);

        TextView btnExit = dialog.findViewById(R.id.btn_exit);
        TextView btnChangeLayout = dialog.findViewById(R.id.btn_change_layout);

        btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    callback.onExit();
                }
                dialog.dismiss();
            }
        });

        btnChangeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    callback.onChangeLayout();
                }
                dialog.dismiss();
            }
        });

        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.show();
    }


    /**
     * onCreated receives the progress bar and percentage label before the dialog is shown, so the
     * caller can keep them and update progress. The dialog is returned so the caller can close it
     * once the work is done.
     */
    public static Dialog showProgressDialog(Context context, DialogCallbacks.ProgressCallback callback) {
        Dialog dialog = new Dialog(context, R.style.ThemeDialog);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_percentage_progress);

        ProgressBar percentage_progressBar = dialog.findViewById(R.id.percentage_progressBar);
        TextView text_progress_percentage = dialog.findViewById(R.id.text_progress_percentage);
        TextView btn_cancel = dialog.findViewById(R.id.btn_cancel);

        if (callback != null) {
            callback.onCreated(dialog, percentage_progressBar, text_progress_percentage);
        }

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    callback.onCancel(dialog);
                }
                dialog.dismiss();
            }
        });

        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.show();
        return dialog;
    }

    /**
     * When the recording plugin is installed, sends it an immediate recording request through a
     * chooser. Otherwise opens the plugins screen in settings so the user can install it.
     */
    public static void sendRecordingToPlugin(Context context, String recoding_file_name, String downloadUrl, int minute, ConnectionInfoModel connectionInfo, boolean isotgselected) {
        Log.e(TAG, "abc called : sendplugintorecordnow: ");

        if (AppUtils.isPackageInstalled(context, CastManager.RECORDING_PLUGIN_PACKAGE)) {
            List<Intent> targetedShareIntents = new ArrayList<Intent>();
            PackageManager pm = context.getPackageManager();

            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("*/*");
            // All activities that handle ACTION_SEND with any MIME type are listed. Only those
            // whose package name contains the plugin package are kept as targets.
            List<ResolveInfo> resInfo = pm.queryIntentActivities(share, 0);
            for (int i = 0; i < resInfo.size(); i++) {
                ResolveInfo info = resInfo.get(i);
                String packageName = info.activityInfo.packageName;
                Log.e("Package Name", packageName);

                if (packageName.contains(CastManager.RECORDING_PLUGIN_PACKAGE)) {
                    Intent targetedShareIntent = new Intent();
                    targetedShareIntent.setComponent(new ComponentName(packageName, info.activityInfo.name));
                    targetedShareIntent.setAction(Intent.ACTION_SEND);
                    targetedShareIntent.setType("*/*");
                    targetedShareIntent.putExtra("recoding_file_name", recoding_file_name);
                    targetedShareIntent.putExtra("downloadUrl", downloadUrl);
                    targetedShareIntent.putExtra("minute", minute);
                    targetedShareIntent.putExtra("pkgname", context.getPackageName());
                    targetedShareIntent.putExtra("getdirectrecord", "true");
                    // The ispathotgselected extra comes from
                    // DashBoardActivity.isOtgPathSelected(), not from the isotgselected argument.
                    // The path extra is read fresh from the recording-path preference.
                    targetedShareIntent.putExtra("ispathotgselected", DashBoardActivity.isOtgPathSelected());
                    targetedShareIntent.putExtra("path", MyApplication.getInstance().getPrefManager().getRecordingPath());
                    targetedShareIntent.setPackage(packageName);
                    targetedShareIntents.add(targetedShareIntent);
                }
            }
                if (targetedShareIntents.isEmpty()) {
                    System.out.println("Do not Have Intent");
                } else {
                    // The first target becomes the chooser's main intent, and the rest are added
                    // as extra initial choices. When no activity matched, a message is printed and
                    // nothing starts.
                    Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), "Choose app to share");
                    chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[]{}));
                    context.startActivity(chooserIntent);
                }
        } else {
            Intent callSettingsActivity = new Intent(context, SettingsFragmentActivity.class);
            // Opens the plugins page in settings with the connection info, so the recording can
            // continue there after the plugin is installed.
            callSettingsActivity.putExtra("req_name", AppConstants.PLUGINS_SCREEN);
            callSettingsActivity.putExtra("req_tag", 12);
            callSettingsActivity.putExtra("connectionInfoModel", connectionInfo);
            callSettingsActivity.putExtra("reqfor", "Recording Plugin");
            context.startActivity(callSettingsActivity);
        }
    }

    /**
     * Offers clearing the cache, restarting the app, cancelling or reporting the channel. Only
     * cancel and report use the callback.
     */
    public static void showChannelReportDialog(final Context context, final DialogCallbacks.YesNoCallback callback) {
        final Dialog dialog = new Dialog(context, R.style.ThemeDialog);
        dialog.setContentView(R.layout.dialog_channel_report_alert);

        TextView btnClearCache = dialog.findViewById(R.id.btn_clearcache);
        TextView btnCancel = dialog.findViewById(R.id.btn_cancel);
        TextView btnRestart = dialog.findViewById(R.id.btn_restart_app);
        TextView btnReportChannel = dialog.findViewById(R.id.btn_report_channel);

        btnClearCache.setOnClickListener(view -> {
            dialog.dismiss();
            DashboardTwelveFragment.clearCache(context);
        });

        btnRestart.setOnClickListener(view -> {
            // A restart starts SplashActivity and then finishes every activity in the task, so the
            // app starts over from the splash screen.
            dialog.dismiss();
            context.startActivity(new Intent(context, SplashActivity.class));
            ((Activity) context).finishAffinity();
        });

        btnCancel.setOnClickListener(view -> {
            AppUtils.hideSoftKeyboard(context, btnCancel);
            if (callback != null) {
                callback.onNo(dialog);
            }
            dialog.dismiss();
        });

        btnReportChannel.setOnClickListener(view -> {
            if (callback != null) {
                callback.onYes(dialog);
            }
            dialog.dismiss();
        });

        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The context must be an Activity. The dialog is shown only if that activity has not been
        // destroyed, so nothing appears if it closed while the dialog was being built.
        if (!((Activity) context).isDestroyed())
            dialog.show();
    }

    public static void showResumeAlertDialog(final Context context, String title, String message, final DialogCallbacks.YesNoCallback callback) {
        // Back first runs the normal dialog back handling and then finishes the host activity, so
        // leaving this prompt also leaves the screen.
        final Dialog dialog = new Dialog(context, R.style.ThemeDialog) {
            @Override
            public void onBackPressed() {
                super.onBackPressed();
                ((Activity) context).finish();
            }
        };
        dialog.setContentView(R.layout.dialog_resume_alert);
        TextView txtins = dialog.findViewById(R.id.text_instruction);
        TextView header = dialog.findViewById(R.id.header_simple_recording);
        TextView btnresume = dialog.findViewById(R.id.btn_resume);
        TextView btnstartover = dialog.findViewById(R.id.btn_startover);
        LinearLayout rememberlinear = dialog.findViewById(R.id.sf_linear);
        TextView txtremember = dialog.findViewById(R.id.txt_remember);

        txtremember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the label or the row toggles the same remember-choice state, so either
                // one works as the checkbox.
                rememberlinear.setSelected(!rememberlinear.isSelected() ? true : false);
            }
        });

        rememberlinear.setOnClickListener(view -> {
            rememberlinear.setSelected(!rememberlinear.isSelected() ? true : false);
        });

        header.setText(title);
        txtins.setText(message);

        btnstartover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback runs before the choice is saved. When remember is selected,
                // "startover" or "resume" is stored so later playback can skip this prompt.
                if (callback != null) {
                    callback.onNo(dialog);
                }
                if (rememberlinear.isSelected()) {
                    MyApplication.getInstance().getPrefManager().setResumeRemembered(true);
                    MyApplication.getInstance().getPrefManager().setResumeAction("startover");
                }
                dialog.dismiss();
            }
        });

        btnresume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    callback.onYes(dialog);
                }
                if (rememberlinear.isSelected()) {
                    MyApplication.getInstance().getPrefManager().setResumeRemembered(true);
                    MyApplication.getInstance().getPrefManager().setResumeAction("resume");
                }
                dialog.dismiss();
            }
        });

        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        dialog.show();

    }

    /**
     * Shows the caller's message as it is. Both buttons call the callback first and then dismiss.
     */
    public static void showDeleteAlertDialog(final Context context, String message, final DialogCallbacks.YesNoCallback callback) {
        final Dialog dialog = new Dialog(context, R.style.ThemeDialog);
        dialog.setContentView(R.layout.dialog_delete_alert);

        TextView textIns = dialog.findViewById(R.id.text_instruction);
        TextView btnOk = dialog.findViewById(R.id.btn_ok);
        TextView btnCancel = dialog.findViewById(R.id.btn_cancel);

        textIns.setText(message);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    callback.onNo(dialog);
                }
                dialog.dismiss();
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    callback.onYes(dialog);
                }
                dialog.dismiss();
            }
        });

        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.show();
    }

    /**
     * Puts the item name into the are-you-sure-to-delete string. Cancel only dismisses, and the
     * listener hears only about a confirmed delete.
     */
    public static void showDeleteConfirmDialog(final Context context, String message, DialogCallbacks.ConfirmListener listener) {
        final Dialog dialog = new Dialog(context, R.style.ThemeDialog);
        dialog.setContentView(R.layout.dialog_delete_alert);

        TextView textIns = dialog.findViewById(R.id.text_instruction);
        TextView btnOk = dialog.findViewById(R.id.btn_ok);
        TextView btnCancel = dialog.findViewById(R.id.btn_cancel);

        textIns.setText(String.format(context.getString(R.string.are_you_sure_want_to_delete_s), message));

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onConfirm(dialog);
                }
                dialog.dismiss();
            }
        });

        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.show();
    }

    public static void showDeviceTypeDialog(final Context context, DialogCallbacks.DeviceTypeCallback callback) {
        final Dialog dialog = new Dialog(context, R.style.ThemeDialog);
        dialog.setContentView(R.layout.dialog_device_type);

        LinearLayout llMobile = dialog.findViewById(R.id.ll_mobile);
        LinearLayout llTv = dialog.findViewById(R.id.ll_tv);

        TextView btnOk = dialog.findViewById(R.id.btn_ok);
        TextView btnCancel = dialog.findViewById(R.id.btn_cancel);
        TextView textIns = dialog.findViewById(R.id.text_ins);

        // The detected device type is selected and saved as the layout preference as soon as the
        // dialog opens. Cancel therefore still leaves that detected layout stored.
        if (PlayerLauncher.isTvDevice(context)) {
            MyApplication.getInstance().getPrefManager().setTvLayout(true);
            llMobile.setSelected(false);
            llTv.setSelected(true);
        } else {
            MyApplication.getInstance().getPrefManager().setTvLayout(false);
            MyApplication.getInstance().getPrefManager().setDeviceTypeSource("showDeviceTypeDialog");
            llMobile.setSelected(true);
            llTv.setSelected(false);
        }

        // The message is formatted once with Locale.US, using the layout selected at opening.
        // Later taps on the rows do not change it.
        textIns.setText(String.format(Locale.US, context.getString(R.string.str_device_type_dialog), llMobile.isSelected() ? context.getString(R.string.setting_mobile_layout) : context.getString(R.string.setting_tv_layout)));

        llMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each row saves its layout choice at once. Only the mobile paths also record a
                // device-type source string, and OK just reports that a choice was made.
                MyApplication.getInstance().getPrefManager().setTvLayout(false);
                MyApplication.getInstance().getPrefManager().setDeviceTypeSource("showDeviceTypeDialog ll mob");
                llMobile.setSelected(true);
                llTv.setSelected(false);
            }
        });

        llTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyApplication.getInstance().getPrefManager().setTvLayout(true);
                llMobile.setSelected(false);
                llTv.setSelected(true);
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    callback.onSelected(dialog);
                }
                dialog.dismiss();
            }
        });

        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.show();

    }

    public static void showExitDialog(final Context context) {
        final Dialog dialog = new Dialog(context, R.style.ThemeDialog);
        dialog.setContentView(R.layout.dialog_exit);

        TextView txtExit = dialog.findViewById(R.id.text_exit);
        TextView btnYes = dialog.findViewById(R.id.btn_yes);
        TextView btnNo = dialog.findViewById(R.id.btn_no);

        // When a provider name is saved, the No button becomes a change-provider action. Otherwise
        // No only closes the dialog.
        String provider = MyApplication.getInstance().getPrefManager().getProviderName();
        if (provider != null) {
            btnNo.setText(context.getString(R.string.str_change_provider));
        }

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (provider != null) {
                    // The provider name is cleared before SplashActivity starts, so the app starts
                    // without a saved provider.
                    MyApplication.getInstance().getPrefManager().setProviderName(null);
                    Intent intent = new Intent(context, SplashActivity.class);
                    context.startActivity(intent);
                }
            }
        });

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The app-exited flag is saved before every activity in the task is finished. The
                // context must be an Activity for that call.
                MyApplication.getInstance().getPrefManager().setAppExited(true);
                dialog.dismiss();
                ((Activity) context).finishAffinity();
            }
        });

        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.show();
    }

    /**
     * Generic confirm dialog on the exit layout showing the caller's message. Both buttons dismiss
     * first and then call onNo or onYes.
     */
    public static void showExitConfirmDialog(final Context context, String message, final DialogCallbacks.ActionCallback callback) {
        final Dialog dialog = new Dialog(context, R.style.ThemeDialog);
        dialog.setContentView(R.layout.dialog_exit);

        TextView txtExit = dialog.findViewById(R.id.text_exit);
        TextView btnYes = dialog.findViewById(R.id.btn_yes);
        TextView btnNo = dialog.findViewById(R.id.btn_no);

        txtExit.setText(message);

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (callback != null) {
                    callback.onNo(dialog);
                }
            }
        });

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (callback != null) {
                    callback.onYes(dialog);
                }
            }
        });

        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.show();
    }
}
