/*
 * Binds the layout R.layout.fragment_login_with_qr, which has sixteen required child views of
 * mixed types: a progress bar, several TextViews, a Material TextInputEditText and
 * TextInputLayout, three ImageViews, a ConstraintLayout, a nested FrameLayout and a plain View.
 * inflate builds the tree and passes the root to bind. bind works through the IDs one nested check
 * at a time and builds the binding only when all are found. The first ID that is absent ends the
 * search and is named in a NullPointerException. The root must be a FrameLayout because bind casts
 * it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gogo.premium.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class LoginWithQrBinding implements ViewBinding {

   /**
    * The root of the inflated tree, exposed through getRoot; it is a separate object from
    * fragmentFrame even though both are FrameLayouts.
    */
   @NonNull
   private final FrameLayout rootView;

   /**
    * The field name is camel case, while the layout ID it is looked up under is
    * R.id.QRProgressBar.
    */
   @NonNull
   public final ProgressBar qrProgressBar;

   @NonNull
   public final TextView btnLoginAddPlaylist;

   @NonNull
   public final TextView btnLoginCodeSubmit;

   @NonNull
   public final TextInputEditText edtLoginActiveCode;

   /**
    * A FrameLayout child found under R.id.fragmentFrame; because it shares its type with rootView,
    * passing one where the other is meant still compiles.
    */
   @NonNull
   public final FrameLayout fragmentFrame;

   @NonNull
   public final ImageView imgAppIcon;

   @NonNull
   public final ImageView imgQrCode;

   @NonNull
   public final ImageView imgQrFrame;

   @NonNull
   public final ConstraintLayout llCode;

   /**
    * Looked up on its own by ID, just like edtLoginActiveCode; bind does not check how the two
    * views are nested in the layout.
    */
   @NonNull
   public final TextInputLayout txtActiveCode;

   @NonNull
   public final TextView txtCode;

   @NonNull
   public final TextView txtLegalMsg;

   @NonNull
   public final TextView txtScanQr;

   @NonNull
   public final TextView txtScanQrMsg;

   @NonNull
   public final TextView txtSteps;

   /**
    * Typed as plain View, so any view class under R.id.viewDivider passes bind, and callers get
    * only View methods on it.
    */
   @NonNull
   public final View viewDivider;

   /**
    * Seventeen parameters, many of them TextViews in a row, so the order here and in bind's
    * constructor call must stay in step; a swap of two TextViews compiles and silently binds the
    * wrong view.
    */
   private LoginWithQrBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar qrProgressBar,
         @NonNull TextView btnLoginAddPlaylist, @NonNull TextView btnLoginCodeSubmit,
         @NonNull TextInputEditText edtLoginActiveCode, @NonNull FrameLayout fragmentFrame,
         @NonNull ImageView imgAppIcon, @NonNull ImageView imgQrCode, @NonNull ImageView imgQrFrame,
         @NonNull ConstraintLayout llCode, @NonNull TextInputLayout txtActiveCode, @NonNull TextView txtCode,
         @NonNull TextView txtLegalMsg, @NonNull TextView txtScanQr, @NonNull TextView txtScanQrMsg,
         @NonNull TextView txtSteps, @NonNull View viewDivider) {
      this.rootView = rootView;
      this.qrProgressBar = qrProgressBar;
      this.btnLoginAddPlaylist = btnLoginAddPlaylist;
      this.btnLoginCodeSubmit = btnLoginCodeSubmit;
      this.edtLoginActiveCode = edtLoginActiveCode;
      this.fragmentFrame = fragmentFrame;
      this.imgAppIcon = imgAppIcon;
      this.imgQrCode = imgQrCode;
      this.imgQrFrame = imgQrFrame;
      this.llCode = llCode;
      this.txtActiveCode = txtActiveCode;
      this.txtCode = txtCode;
      this.txtLegalMsg = txtLegalMsg;
      this.txtScanQr = txtScanQr;
      this.txtScanQrMsg = txtScanQrMsg;
      this.txtSteps = txtSteps;
      this.viewDivider = viewDivider;
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static LoginWithQrBinding bind(@NonNull View rootView) {
      int id;
      // id is updated before every lookup so the failure path can name the exact missing view. For
      // example, if the first ten views are found but R.id.txtCode is absent, id holds
      // R.id.txtCode, the exception names it, and txtLegalMsg through viewDivider are never
      // searched.
      missingId: {
         id = R.id.QRProgressBar;
         ProgressBar qrProgressBar = rootView.findViewById(R.id.QRProgressBar);
         if (qrProgressBar != null) {
            id = R.id.btnLoginAddPlaylist;
            TextView btnLoginAddPlaylist = rootView.findViewById(R.id.btnLoginAddPlaylist);
            if (btnLoginAddPlaylist != null) {
               id = R.id.btnLoginCodeSubmit;
               TextView btnLoginCodeSubmit = rootView.findViewById(R.id.btnLoginCodeSubmit);
               if (btnLoginCodeSubmit != null) {
                  id = R.id.edtLoginActiveCode;
                  // findViewById's generic return is cast to TextInputEditText here, so a plain
                  // EditText under this ID throws ClassCastException rather than returning null.
                  TextInputEditText edtLoginActiveCode = rootView.findViewById(R.id.edtLoginActiveCode);
                  if (edtLoginActiveCode != null) {
                     id = R.id.fragmentFrame;
                     FrameLayout fragmentFrame = rootView.findViewById(R.id.fragmentFrame);
                     if (fragmentFrame != null) {
                        id = R.id.imgAppIcon;
                        ImageView imgAppIcon = rootView.findViewById(R.id.imgAppIcon);
                        if (imgAppIcon != null) {
                           id = R.id.imgQrCode;
                           ImageView imgQrCode = rootView.findViewById(R.id.imgQrCode);
                           if (imgQrCode != null) {
                              id = R.id.imgQrFrame;
                              ImageView imgQrFrame = rootView.findViewById(R.id.imgQrFrame);
                              if (imgQrFrame != null) {
                                 id = R.id.llCode;
                                 ConstraintLayout llCode = rootView.findViewById(R.id.llCode);
                                 if (llCode != null) {
                                    id = R.id.txtActiveCode;
                                    TextInputLayout txtActiveCode = rootView.findViewById(R.id.txtActiveCode);
                                    if (txtActiveCode != null) {
                                       id = R.id.txtCode;
                                       TextView txtCode = rootView.findViewById(R.id.txtCode);
                                       if (txtCode != null) {
                                          id = R.id.txtLegalMsg;
                                          TextView txtLegalMsg = rootView.findViewById(R.id.txtLegalMsg);
                                          if (txtLegalMsg != null) {
                                             id = R.id.txtScanQr;
                                             TextView txtScanQr = rootView.findViewById(R.id.txtScanQr);
                                             if (txtScanQr != null) {
                                                id = R.id.txtScanQrMsg;
                                                TextView txtScanQrMsg = rootView.findViewById(R.id.txtScanQrMsg);
                                                if (txtScanQrMsg != null) {
                                                   id = R.id.txtSteps;
                                                   TextView txtSteps = rootView.findViewById(R.id.txtSteps);
                                                   if (txtSteps != null) {
                                                      id = R.id.viewDivider;
                                                      View viewDivider = rootView.findViewById(R.id.viewDivider);
                                                      if (viewDivider != null) {
                                                         // All sixteen children are known to be non-null
                                                         // here; the cast of the root throws
                                                         // ClassCastException if the layout's top element is
                                                         // not a FrameLayout.
                                                         return new LoginWithQrBinding((FrameLayout) rootView,
                                                               qrProgressBar, btnLoginAddPlaylist, btnLoginCodeSubmit,
                                                               edtLoginActiveCode, fragmentFrame, imgAppIcon,
                                                               imgQrCode, imgQrFrame, llCode, txtActiveCode, txtCode,
                                                               txtLegalMsg, txtScanQr, txtScanQrMsg, txtSteps,
                                                               viewDivider);
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      // Only a null lookup reaches this line; getResourceName maps the recorded integer back to
      // its package:id/entry name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static LoginWithQrBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static LoginWithQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
         boolean attachToParent) {
      // Inflating with the parent but not attaching gives the root LayoutParams from the parent's
      // type; addView attaches it only when asked, and requires a non-null parent in that case.
      View root = inflater.inflate(R.layout.fragment_login_with_qr, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
