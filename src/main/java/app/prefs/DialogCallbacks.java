/*
 * Groups the listener interfaces that dialog code calls back into. Each interface only declares
 * methods and holds no state, and most of them receive the Dialog, so the receiver has the dialog
 * in hand when the user's choice arrives.
 */
package app.prefs;

import android.app.Dialog;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The callbacks through which the dialogs of CustomDialogs report what the user chose.
 */
public class DialogCallbacks {

    /**
     * Gets the entered URL text as given, or a cancel without one.
     */
    public interface EpgUrlCallback {
        void onSave(Dialog dialog, String url);

        void onCancel(Dialog dialog);
    }

    public interface InstructionCallback {
        void onConfirm();
    }

    public interface LayoutTypeCallback {
        void onLayoutSelected(int layoutType);
    }

    public interface ConfirmCallback {
        void onConfirm(Dialog dialog);

        void onCancel(Dialog dialog);
    }

    /**
     * installBy is an int passed through unchanged; its meaning comes from the dialog that calls
     * it.
     */
    public interface InstallCallback {
        void onInstall(Dialog dialog, int installBy);

        void onCancel(Dialog dialog);
    }

    public interface YesNoCallback {
        void onYes(Dialog dialog);

        void onNo(Dialog dialog);
    }

    public interface SmartTvCallback {
        void onSubmit(Dialog dialog, String code);

        void onCloseApp(Dialog dialog);
    }

    public interface SortCallback {
        void onSort(Dialog dialog, int sortOrder);
    }

    public interface StoragePathCallback {
        void onPathSelected(String path);
    }

    public interface VersionCallback {
        void onRemindMe(Dialog dialog);

        void onUpdate(Dialog dialog);
    }

    public interface AskPermissionCallback {
        void onAllow(Dialog dialog);

        void onDeny(Dialog dialog);
    }

    public interface NoInternetCallback {
        void onOk(Dialog dialog);

        void onCancel(Dialog dialog);
    }

    public interface ActionCallback {
        void onYes(Dialog dialog);

        void onNo(Dialog dialog);
    }

    public interface AutoBootCallback {
        void onDone(Dialog dialog);
    }

    public interface DeclinePermissionCallback {
        void onYes(Dialog dialog);

        void onNo(Dialog dialog);
    }

    /**
     * Unlike most callbacks here, neither method receives a dialog.
     */
    public interface ExitMultiscreenCallback {
        void onExit();

        void onChangeLayout();
    }

    /**
     * onCreated passes the dialog's progress bar and percentage text so the receiver can update
     * them itself.
     */
    public interface ProgressCallback {
        void onCreated(Dialog dialog, ProgressBar progressBar, TextView percentageText);

        void onCancel(Dialog dialog);
    }

    public interface ConfirmListener {
        void onConfirm(Dialog dialog);
    }

    public interface DeviceTypeCallback {
        void onSelected(Dialog dialog);
    }
}
