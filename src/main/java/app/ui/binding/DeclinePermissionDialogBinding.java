/*
 * Gives typed access to the two buttons and the message text of the layout
 * R.layout.dialog_decline_permission. inflate builds the tree and passes it to bind. bind looks up
 * the three children in order and throws a NullPointerException naming the first one it cannot
 * find.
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

public final class DeclinePermissionDialogBinding implements ViewBinding {

   @NonNull
   private final FrameLayout rootView;

   @NonNull
   public final TextView btnNo;

   @NonNull
   public final TextView btnYes;

   @NonNull
   public final TextView textMsg;

   private DeclinePermissionDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView btnNo,
         @NonNull TextView btnYes, @NonNull TextView textMsg) {
      this.rootView = rootView;
      this.btnNo = btnNo;
      this.btnYes = btnYes;
      this.textMsg = textMsg;
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static DeclinePermissionDialogBinding bind(@NonNull View rootView) {
      int id;
      // id always holds the ID currently being searched; if btn_no is found but btn_yes is not,
      // the chain stops there and the message reports btn_yes, not text_msg.
      missingId: {
         id = R.id.btn_no;
         TextView btnNo = rootView.findViewById(R.id.btn_no);
         if (btnNo != null) {
            id = R.id.btn_yes;
            TextView btnYes = rootView.findViewById(R.id.btn_yes);
            if (btnYes != null) {
               id = R.id.text_msg;
               TextView textMsg = rootView.findViewById(R.id.text_msg);
               if (textMsg != null) {
                  return new DeclinePermissionDialogBinding((FrameLayout) rootView, btnNo, btnYes, textMsg);
               }
            }
         }
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static DeclinePermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static DeclinePermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating against the parent without attaching applies the root's layout attributes as
      // LayoutParams, and addView then attaches it only on request; a null parent with
      // attachToParent true fails at addView.
      View root = inflater.inflate(R.layout.dialog_decline_permission, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
