/*
 * Exercises the app's dialog helpers under Robolectric, with a movie screen as the host activity.
 * Each test opens a dialog, types into or clicks its views and then checks one of four results:
 * what the callbacks received, the error a field shows, what was written to preferences, or which
 * activity was started. The helpers shown() and click() idle the main looper, so posted work
 * finishes before anything is asserted. Callbacks append to the shared calls list in the order
 * they fire. Preferences go through the application's shared manager, so a value set in one step
 * is the one the dialog code sees in the next.
 */
package app.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gogo.premium.R;
import com.purpleplayer.iptv.android.MyApplication;
import com.purpleplayer.iptv.android.activities.MovieSeriesActivity;
import com.purpleplayer.iptv.android.activities.SettingsFragmentActivity;
import com.purpleplayer.iptv.android.activities.SplashActivity;
import com.purpleplayer.iptv.android.models.ConnectionInfoModel;
import com.purpleplayer.iptv.android.models.LiveChannelModel;
import com.purpleplayer.iptv.android.models.RemoteConfigModel;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.database.AppDatabase;

@RunWith(RobolectricTestRunner.class)
public class CustomDialogsTest {
    /**
     * Host for every dialog in a test; rebuilt in setUp.
     */
    private Activity activity;
    private AppPreferences prefs;
    /**
     * Callback log in firing order; JUnit creates a new test instance per test method, so it
     * starts empty in each test.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so the dialogs have a live
        // window to attach to; the extras are the connection and media type the movie screen is
        // opened with.
        activity = Robolectric.buildActivity(MovieSeriesActivity.class, new Intent()
                .putExtra("connectionInfoModel", new ConnectionInfoModel()).putExtra("media_type", "movie")).setup().get();
        // Tests write settings through this instance and later assert what the dialog code changed
        // in it.
        prefs = MyApplication.getInstance().getPrefManager();
    }

    /**
     * Idling first runs any posted show call, so the newest dialog is already up; ShadowDialog
     * returns null if no dialog was ever shown.
     */
    private static Dialog shown() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * performClick runs the listener synchronously; idling afterwards lets what it posted (a
     * dismissal, a follow-up dialog, a started activity) land before the caller asserts. An id
     * missing from the dialog fails with NullPointerException.
     */
    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * No idle is needed here because setText notifies text watchers synchronously.
     */
    private static void type(Dialog dialog, int id, String text) {
        ((TextView) dialog.findViewById(id)).setText(text);
    }

    /**
     * Logs only which way the dialog closed, so a test can check both the branch and how many
     * times it fired.
     */
    private DialogCallbacks.ConfirmCallback confirm() {
        return new DialogCallbacks.ConfirmCallback() {
            @Override
            public void onConfirm(Dialog dialog) {
                calls.add("confirm");
            }

            @Override
            public void onCancel(Dialog dialog) {
                calls.add("cancel");
            }
        };
    }

    @Test
    public void everyOtherDialogOpensItsLayoutAndReportsItsButton() {
        // DialogCallbacks.getClasses() returns its public nested interfaces, and the proxy
        // implements all of them at once, so the one object can be cast to each callback type
        // below. Each invoked method appends its own name. The handler returns the Boolean from
        // add, which is dropped for void methods; a method with any other return type would fail
        // with ClassCastException.
        Object cb = Proxy.newProxyInstance(getClass().getClassLoader(), DialogCallbacks.class.getClasses(),
                (proxy, method, args) -> calls.add(method.getName()));
        CustomDialogs.showEpgUrlDialog(activity, (DialogCallbacks.EpgUrlCallback) cb);
        Dialog dialog = shown();
        // This submit leaves the field empty, so it must only set the error; the expected list has
        // a single onSave, which shows that this attempt reported nothing.
        click(dialog, R.id.btn_ok);
        assertEquals(activity.getString(R.string.str_enter_epg_url),
                ((EditText) dialog.findViewById(R.id.et_epg_url)).getError().toString());
        type(dialog, R.id.et_epg_url, "http://127.0.0.1/epg.xml");
        // With a URL filled in, the same button now reports onSave.
        click(dialog, R.id.btn_ok);
        CustomDialogs.showMultiInstructionDialog(activity, "Read me", (DialogCallbacks.InstructionCallback) cb);
        click(shown(), R.id.btn_ok);
        CustomDialogs.showLayoutTypeDialog(activity, (DialogCallbacks.LayoutTypeCallback) cb);
        click(shown(), R.id.type_3);
        CustomDialogs.showInstallByDialog(activity, (DialogCallbacks.InstallCallback) cb);
        dialog = shown();
        // Picking the APK option and then pressing update yields the single onInstall entry.
        click(dialog, R.id.ll_by_apk);
        click(dialog, R.id.btn_update);
        CustomDialogs.showRestartDialogWithMessage(activity, (DialogCallbacks.YesNoCallback) cb, "Restart?");
        click(shown(), R.id.btn_yes);
        CustomDialogs.showSmartTvProCodeDialog(activity, (DialogCallbacks.SmartTvCallback) cb);
        dialog = shown();
        type(dialog, R.id.et_code, "abc");
        // Any non-empty code is enough to produce onSubmit; the value itself is not checked here.
        click(dialog, R.id.btn_submit);
        CustomDialogs.showVersionUpdateDialog(activity, (DialogCallbacks.VersionCallback) cb);
        click(shown(), R.id.btn_update);
        CustomDialogs.showAskPermissionDialog(activity, (DialogCallbacks.AskPermissionCallback) cb);
        click(shown(), R.id.btn_yes);
        CustomDialogs.showNoInternetRecordingDialog(activity, "Offline", (DialogCallbacks.NoInternetCallback) cb);
        click(shown(), R.id.btn_ok);
        CustomDialogs.showRefreshDataWarningDialog(activity, "Refresh?", (DialogCallbacks.ActionCallback) cb);
        click(shown(), R.id.btn_no);
        CustomDialogs.showDeclinePermissionDialog(activity, (DialogCallbacks.DeclinePermissionCallback) cb);
        click(shown(), R.id.btn_no);
        CustomDialogs.showExitMultiscreenDialog(activity, (DialogCallbacks.ExitMultiscreenCallback) cb);
        click(shown(), R.id.btn_change_layout);
        // This dialog reports twice: onCreated once it is shown, then onCancel from the cancel
        // button.
        CustomDialogs.showProgressDialog(activity, (DialogCallbacks.ProgressCallback) cb);
        click(shown(), R.id.btn_cancel);
        CustomDialogs.showChannelReportDialog(activity, (DialogCallbacks.YesNoCallback) cb);
        click(shown(), R.id.btn_report_channel);
        CustomDialogs.showDeleteAlertDialog(activity, "Delete?", (DialogCallbacks.YesNoCallback) cb);
        click(shown(), R.id.btn_cancel);
        CustomDialogs.showDeleteConfirmDialog(activity, "Show", (DialogCallbacks.ConfirmListener) cb);
        dialog = shown();
        assertEquals(activity.getString(R.string.are_you_sure_want_to_delete_s, "Show"),
                ((TextView) dialog.findViewById(R.id.text_instruction)).getText().toString());
        click(dialog, R.id.btn_ok);
        CustomDialogs.showExitConfirmDialog(activity, "Leave?", (DialogCallbacks.ActionCallback) cb);
        click(shown(), R.id.btn_yes);
        // One entry per dialog in the order they were opened. The EPG dialog's empty submit adds
        // nothing, and the progress dialog adds two, which gives 18 entries for 17 dialogs.
        assertEquals(List.of("onSave", "onConfirm", "onLayoutSelected", "onInstall", "onYes", "onSubmit", "onUpdate",
                "onAllow", "onOk", "onNo", "onNo", "onChangeLayout", "onCreated", "onCancel", "onYes", "onNo",
                "onConfirm", "onYes"), calls);

        // The dialogs from here on take no recording callback, so their effect is checked
        // directly.
        CustomDialogs.showLoadingDialog(activity, "Loading");
        assertTrue(shown().isShowing());
        CustomDialogs.dismissLoadingDialog();
        // The listener is null, and the cancel click below must still go through without it.
        CustomDialogs.showRewardedVideoDialog(activity, "Reward", "More channels", null);
        click(shown(), R.id.btn_cancel);
        CustomDialogs.showSdPermissionDialog(activity, "/storage/sd");
        click(shown(), R.id.btn_ok);
        // OK on the SD-card dialog opens the system folder-tree picker; getNextStartedActivity
        // consumes the recorded intent and returns null when none was started.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void settingsAreKeptAcrossARestartAndTheRemoteConfigIsServed() {
        // Both values are written through the shared manager before a second instance is created.
        prefs.setProviderName("provider");
        RemoteConfigModel config = new RemoteConfigModel();
        config.setApp_settings_passcode("1234");
        config.setVersion_message("new version");
        prefs.saveRemoteConfig(config);

        // A new AppPreferences on the same context has to read the values back from storage, which
        // shows they are not held only in the first object.
        AppPreferences restarted = new AppPreferences(activity.getApplicationContext());
        assertEquals("provider", restarted.getProviderName());
        // The static accessor on the application serves the saved config as well.
        assertEquals("1234", MyApplication.getRemoteConfig().getApp_settings_passcode());
        assertEquals("new version", restarted.getRemoteConfig().getVersion_message());
    }

    @Test
    public void parentalPinChecksEmptyWrongAndRightEntries() {
        // The PIN is stored before the dialog opens, since the dialog checks entries against it.
        prefs.setParentalControlPassword("0000");
        CustomDialogs.showParentalControlDialog(activity, confirm());
        Dialog dialog = shown();
        EditText pin = dialog.findViewById(R.id.et_password);

        // Empty entry: the field gets the "enter password" error.
        click(dialog, R.id.btn_ok);
        assertEquals(activity.getString(R.string.str_enter_parental_password), pin.getError().toString());

        type(dialog, R.id.et_password, "1111");
        click(dialog, R.id.btn_ok);
        // A wrong PIN sets a different error, clears the field and fires no callback.
        assertEquals(activity.getString(R.string.str_error_incorrect_parental_password), pin.getError().toString());
        assertEquals("", pin.getText().toString());
        assertTrue(calls.isEmpty());

        type(dialog, R.id.et_password, "0000");
        // The correct PIN confirms exactly once and dismisses the dialog.
        click(dialog, R.id.btn_ok);
        assertEquals(List.of("confirm"), calls);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void settingsPasscodeIsCheckedAgainstTheRemoteConfig() {
        // The passcode comes from the saved remote config; nothing local is set.
        RemoteConfigModel config = new RemoteConfigModel();
        config.setApp_settings_passcode("4321");
        prefs.saveRemoteConfig(config);
        CustomDialogs.showSetPasscodeDialog(activity, confirm());
        Dialog dialog = shown();
        type(dialog, R.id.et_password, "1234");
        click(dialog, R.id.btn_ok);
        assertEquals(activity.getString(R.string.str_error_incorrect_passcode),
                ((EditText) dialog.findViewById(R.id.et_password)).getError().toString());
        type(dialog, R.id.et_password, "4321");
        click(dialog, R.id.btn_ok);
        assertEquals(List.of("confirm"), calls);
    }

    @Test
    public void sortDialogPreselectsTheSavedOrderAndReportsTheChoice() {
        // The lambda records the sort value the dialog reports.
        CustomDialogs.showSortByDialog(activity, (dialog, sort) -> calls.add("sort " + sort), "movie");
        Dialog dialog = shown();
        // movies default to the latest first, shown only on the movie screen
        assertTrue(dialog.findViewById(R.id.ll_latest).isShown());
        // isSelected is how the saved default row is shown as preselected.
        assertTrue(dialog.findViewById(R.id.ll_latest).isSelected());
        click(dialog, R.id.ll_az);
        click(dialog, R.id.btn_ok);
        // Choosing the A–Z row reports 3; the expected string pins that mapping.
        assertEquals(List.of("sort 3"), calls);
    }

    @Test
    public void recordingNowChecksTheDurationAndOpensThePluginSettingsWithoutThePlugin() {
        LiveChannelModel channel = new LiveChannelModel();
        channel.setName("News");
        ConnectionInfoModel connection = new ConnectionInfoModel();
        CustomDialogs.showStartRecordingDialog(activity, channel, "Evening news", "http://127.0.0.1/live.ts", connection);
        Dialog dialog = shown();
        // The path label shows the recording path held in preferences.
        assertEquals(prefs.getRecordingPath(), ((TextView) dialog.findViewById(R.id.text_recording_path)).getText().toString());

        // OK with no duration sets the duration error and records nothing.
        click(dialog, R.id.btn_ok);
        assertEquals(activity.getString(R.string.dialog_duration_error),
                ((EditText) dialog.findViewById(R.id.et_duration)).getError().toString());

        // With a valid duration of 30 and no recording plugin in the test environment, OK opens
        // the settings screen with the extras asserted below.
        type(dialog, R.id.et_duration, "30");
        click(dialog, R.id.btn_ok);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingsFragmentActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(12, started.getIntExtra("req_tag", 0));
        assertEquals("Recording Plugin", started.getStringExtra("reqfor"));
    }

    @Test
    public void scheduledRecordingRejectsBadTimesAndKeepsAGoodSchedule() {
        LiveChannelModel channel = new LiveChannelModel();
        channel.setConnection_id(7);
        channel.setName("News");
        CustomDialogs.showStartRecordingDialog(activity, channel, "Show", "http://127.0.0.1/live.ts", new ConnectionInfoModel());
        Dialog dialog = shown();
        // The header switches the dialog to schedule mode, where it checks the start and end
        // fields instead of the duration.
        click(dialog, R.id.header_schedule_recording);

        // Missing start time is checked first.
        click(dialog, R.id.btn_ok);
        assertEquals(activity.getString(R.string.dialog_enter_start_time),
                ((TextView) dialog.findViewById(R.id.et_start_time)).getError().toString());

        // Start is one hour ahead and end one minute ahead, so end comes before start and the end
        // field gets the error.
        type(dialog, R.id.et_start_time, CustomDialogs.formatTime(System.currentTimeMillis() + 3_600_000L));
        type(dialog, R.id.et_end_time, CustomDialogs.formatTime(System.currentTimeMillis() + 60_000L));
        click(dialog, R.id.btn_ok);
        assertEquals("End time should be grater than start time.",
                ((TextView) dialog.findViewById(R.id.et_end_time)).getError().toString());

        // Start moves to one hour ago while end stays a minute ahead. End is now after start, so
        // the next rule fires: start must be later than the current time.
        type(dialog, R.id.et_start_time, CustomDialogs.formatTime(System.currentTimeMillis() - 3_600_000L));
        click(dialog, R.id.btn_ok);
        assertEquals("Start time should be grater than current time.",
                ((TextView) dialog.findViewById(R.id.et_start_time)).getError().toString());

        // Start one hour and end two hours ahead passes every check, so the dialog closes and a
        // schedule row is written.
        type(dialog, R.id.et_start_time, CustomDialogs.formatTime(System.currentTimeMillis() + 3_600_000L));
        type(dialog, R.id.et_end_time, CustomDialogs.formatTime(System.currentTimeMillis() + 7_200_000L));
        click(dialog, R.id.btn_ok);
        assertFalse(dialog.isShowing());
        // The table is read directly. The row keeps the channel's connection id 7 and its name, a
        // show name ending in .mp4, and the pending status string. try-with-resources closes the
        // cursor.
        try (Cursor row = AppDatabase.getInstance(activity).getReadableDatabase()
                .rawQuery("SELECT connection_id, channelName, showName, status FROM recording_schedule", null)) {
            assertTrue(row.moveToFirst());
            assertEquals(7, row.getLong(0));
            assertEquals("News", row.getString(1));
            assertTrue(row.getString(2).endsWith(".mp4"));
            assertEquals(activity.getString(R.string.recording_panding), row.getString(3));
        }
    }

    /**
     * Robolectric runs no real layout pass, so the list is measured and laid out at an exact
     * 1000×2000 to create its child views. Only children bound inside that area are searched, and
     * a name not among them fails with AssertionError.
     */
    private static void clickFolder(RecyclerView list, String name) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView folder = list.getChildAt(i).findViewById(R.id.folder_name);
            if (folder.getText().toString().equals(name)) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no folder " + name);
    }

    @Test
    public void storagePickerBrowsesRealFoldersAndHandsBackThePath() {
        // Robolectric backs external storage with a real directory, so mkdirs creates an actual
        // Shows folder for the picker to list.
        File primary = Environment.getExternalStorageDirectory();
        new File(primary, "Shows").mkdirs();
        CustomDialogs.showStorageDialog(activity, "Pick", path -> calls.add(path));
        Dialog dialog = shown();
        RecyclerView list = dialog.findViewById(R.id.recycler_storage);
        // The top-level entry is labelled with the storage root's absolute path. Opening it
        // updates the current-folder label and shows the OK button.
        clickFolder(list, primary.getAbsolutePath());
        assertEquals(primary.getAbsolutePath(), ((TextView) dialog.findViewById(R.id.text_current_folder)).getText().toString());
        assertTrue(dialog.findViewById(R.id.btn_ok).isShown());
        clickFolder(list, "Shows");
        // OK hands back the folder that is currently open, once.
        click(dialog, R.id.btn_ok);
        assertEquals(List.of(new File(primary, "Shows").getAbsolutePath()), calls);
    }

    @Test
    public void dialogChoicesAreSaved() {
        CustomDialogs.showAutoBootDialog(activity, dialog -> calls.add("done"));
        // Yes on the auto-boot dialog must persist start-on-boot.
        click(shown(), R.id.btn_yes);
        assertTrue(prefs.isStartOnBootUp());

        CustomDialogs.showDeviceTypeDialog(activity, dialog -> calls.add("selected"));
        Dialog deviceType = shown();
        click(deviceType, R.id.ll_tv);
        click(deviceType, R.id.btn_ok);
        // Choosing the TV row and confirming sets the wanted-layout flag.
        assertTrue(prefs.isWantedLayout());

        CustomDialogs.showResumeAlertDialog(activity, "Resume", "Go on?", new DialogCallbacks.YesNoCallback() {
            @Override
            public void onYes(Dialog dialog) {
                calls.add("resume");
            }

            @Override
            public void onNo(Dialog dialog) {
                calls.add("start over");
            }
        });
        Dialog resume = shown();
        // Clicking sf_linear before resume is what makes the choice remembered: the flag becomes
        // true and "resume" is stored under the choice key.
        click(resume, R.id.sf_linear);
        click(resume, R.id.btn_resume);
        assertTrue(prefs.isUserRemembred());
        assertEquals("resume", prefs.settingsPrefs.getString("user_remembred_choice", null));
        // Each dialog fired only its chosen callback, so "start over" never appears.
        assertEquals(List.of("done", "selected", "resume"), calls);
    }

    @Test
    public void exitWithAProviderChangesProviderAndExitSavesThatTheAppExited() {
        // With a provider saved, the exit dialog's no button is relabelled to change provider.
        // Pressing it clears the name and restarts at the splash screen.
        prefs.setProviderName("provider");
        CustomDialogs.showExitDialog(activity);
        Dialog dialog = shown();
        assertEquals(activity.getString(R.string.str_change_provider), ((TextView) dialog.findViewById(R.id.btn_no)).getText().toString());
        click(dialog, R.id.btn_no);
        assertNull(prefs.getProviderName());
        assertEquals(SplashActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // A second exit, this time answered yes, stores the app_exited flag and finishes the
        // activity.
        CustomDialogs.showExitDialog(activity);
        click(shown(), R.id.btn_yes);
        assertTrue(prefs.settingsPrefs.getBoolean("app_exited", false));
        assertTrue(activity.isFinishing());
    }
}
