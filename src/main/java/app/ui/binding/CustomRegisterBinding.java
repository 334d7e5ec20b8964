/*
 * Keeps typed references to the views of the layout R.layout.fragment_custom_register so callers
 * can reach them without repeated lookups. Both inflate overloads build the view tree and pass it
 * to bind. bind can also be called on a view inflated elsewhere. It finds eight child views by ID
 * in a fixed order and throws as soon as one is absent. Every field is final and set once by the
 * constructor, so one binding is created per inflated view and then reused.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gogo.premium.R;

public final class CustomRegisterBinding implements ViewBinding {

   /**
    * The root is private and reached only through getRoot, which satisfies ViewBinding while
    * returning the concrete FrameLayout type.
    */
   @NonNull
   private final FrameLayout rootView;

   @NonNull
   public final TextView btnRegisterLogin;

   @NonNull
   public final TextView btnRegisterRegister;

   @NonNull
   public final TextView btnRegisterSkip;

   @NonNull
   public final EditText etRegisterConfirmPasscode;

   @NonNull
   public final EditText etRegisterPasscode;

   @NonNull
   public final EditText etRegisterUserid;

   @NonNull
   public final ProgressBar progressRegister;

   @NonNull
   public final TextView txtLegalMsg;

   /**
    * Only bind calls this, and only after every lookup has returned a view, which is what makes
    * the NonNull annotations on the fields hold.
    */
   private CustomRegisterBinding(@NonNull FrameLayout rootView, @NonNull TextView btnRegisterLogin,
         @NonNull TextView btnRegisterRegister, @NonNull TextView btnRegisterSkip,
         @NonNull EditText etRegisterConfirmPasscode, @NonNull EditText etRegisterPasscode,
         @NonNull EditText etRegisterUserid, @NonNull ProgressBar progressRegister,
         @NonNull TextView txtLegalMsg) {
      this.rootView = rootView;
      this.btnRegisterLogin = btnRegisterLogin;
      this.btnRegisterRegister = btnRegisterRegister;
      this.btnRegisterSkip = btnRegisterSkip;
      this.etRegisterConfirmPasscode = etRegisterConfirmPasscode;
      this.etRegisterPasscode = etRegisterPasscode;
      this.etRegisterUserid = etRegisterUserid;
      this.progressRegister = progressRegister;
      this.txtLegalMsg = txtLegalMsg;
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static CustomRegisterBinding bind(@NonNull View rootView) {
      int id;
      // Each step stores the ID it is about to search for before calling findViewById, so when the
      // chain stops, id names the first missing view. For example, if both buttons exist but
      // btn_register_skip does not, the nesting ends at that check with id still holding
      // R.id.btn_register_skip, and the remaining views are never searched.
      missingId: {
         id = R.id.btn_register_login;
         TextView btnRegisterLogin = rootView.findViewById(R.id.btn_register_login);
         if (btnRegisterLogin != null) {
            id = R.id.btn_register_register;
            TextView btnRegisterRegister = rootView.findViewById(R.id.btn_register_register);
            if (btnRegisterRegister != null) {
               id = R.id.btn_register_skip;
               TextView btnRegisterSkip = rootView.findViewById(R.id.btn_register_skip);
               if (btnRegisterSkip != null) {
                  id = R.id.et_register_confirm_passcode;
                  EditText etRegisterConfirmPasscode = rootView.findViewById(R.id.et_register_confirm_passcode);
                  if (etRegisterConfirmPasscode != null) {
                     id = R.id.et_register_passcode;
                     EditText etRegisterPasscode = rootView.findViewById(R.id.et_register_passcode);
                     if (etRegisterPasscode != null) {
                        id = R.id.et_register_userid;
                        EditText etRegisterUserid = rootView.findViewById(R.id.et_register_userid);
                        if (etRegisterUserid != null) {
                           id = R.id.progress_register;
                           ProgressBar progressRegister = rootView.findViewById(R.id.progress_register);
                           if (progressRegister != null) {
                              id = R.id.txtLegalMsg;
                              TextView txtLegalMsg = rootView.findViewById(R.id.txtLegalMsg);
                              if (txtLegalMsg != null) {
                                 // The cast throws ClassCastException if the layout root is not a
                                 // FrameLayout; none of the child lookups above check the root's
                                 // type.
                                 return new CustomRegisterBinding((FrameLayout) rootView,
                                       btnRegisterLogin, btnRegisterRegister, btnRegisterSkip,
                                       etRegisterConfirmPasscode, etRegisterPasscode, etRegisterUserid,
                                       progressRegister, txtLegalMsg);
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      // This is reached only when a lookup returned null; getResourceName turns the stored integer
      // into a readable name of the form package:id/entry for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static CustomRegisterBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static CustomRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
         boolean attachToParent) {
      // The parent is passed so the root's layout attributes become LayoutParams fitted to it, but
      // attaching happens separately below; when attachToParent is true the parent must be
      // non-null because addView is called on it directly.
      View root = inflater.inflate(R.layout.fragment_custom_register, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
