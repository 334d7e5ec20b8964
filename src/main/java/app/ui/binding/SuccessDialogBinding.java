/*
 * Gives typed access to the message, done and title text views of the layout
 * R.layout.dialog_sucess. inflate builds the tree and passes it to bind. bind resolves the three
 * TextViews in order and throws a NullPointerException naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gogo.premium.R;

public final class SuccessDialogBinding implements ViewBinding {

   @NonNull
   private final FrameLayout rootView;

   @NonNull
   public final TextView textMsg;

   @NonNull
   public final TextView txtDone;

   /**
    * The field is named dialogTitle, but bind looks it up under R.id.txtdialog_title.
    */
   @NonNull
   public final TextView dialogTitle;

   private SuccessDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView textMsg,
         @NonNull TextView txtDone, @NonNull TextView dialogTitle) {
      this.rootView = rootView;
      this.textMsg = textMsg;
      this.txtDone = txtDone;
      this.dialogTitle = dialogTitle;
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static SuccessDialogBinding bind(@NonNull View rootView) {
      int id;
      // Each lookup first records its ID; if R.id.text_msg and R.id.txt_done are found but
      // R.id.txtdialog_title is not, id holds that last ID when the exception is built.
      missingId: {
         id = R.id.text_msg;
         TextView textMsg = rootView.findViewById(R.id.text_msg);
         if (textMsg != null) {
            id = R.id.txt_done;
            TextView txtDone = rootView.findViewById(R.id.txt_done);
            if (txtDone != null) {
               id = R.id.txtdialog_title;
               TextView dialogTitle = rootView.findViewById(R.id.txtdialog_title);
               if (dialogTitle != null) {
                  return new SuccessDialogBinding((FrameLayout) rootView, textMsg, txtDone, dialogTitle);
               }
            }
         }
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static SuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static SuccessDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
         boolean attachToParent) {
      // The parent shapes the root's LayoutParams during inflation, while attaching happens only
      // through addView below and requires a non-null parent.
      View root = inflater.inflate(R.layout.dialog_sucess, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
