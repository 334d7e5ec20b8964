/*
 * Binds the layout R.layout.programguide_item_time_indicator, which has no child views with IDs,
 * so the binding holds only the FrameLayout root. inflate builds the tree and passes it to bind,
 * which checks for null and casts the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gogo.premium.R;

public final class ProgramTimeIndicatorBinding implements ViewBinding {

   @NonNull
   private final FrameLayout rootView;

   private ProgramTimeIndicatorBinding(@NonNull FrameLayout rootView) {
      this.rootView = rootView;
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ProgramTimeIndicatorBinding bind(@NonNull View rootView) {
      // No findViewById call runs here to dereference rootView, and casting null succeeds in Java,
      // so without this check a null argument would yield a binding whose getRoot returns null.
      if (rootView == null) {
         throw new NullPointerException("rootView");
      }

      return new ProgramTimeIndicatorBinding((FrameLayout) rootView);
   }

   @NonNull
   public static ProgramTimeIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ProgramTimeIndicatorBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent supplies LayoutParams during inflation but the root is attached only by the
      // addView call, and only when attachToParent is true.
      View root = inflater.inflate(R.layout.programguide_item_time_indicator, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
