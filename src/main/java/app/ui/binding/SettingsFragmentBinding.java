/*
 * Binds the layout R.layout.activity_settings_fragment: a FrameLayout root containing a
 * FrameLayout child and a PageHeaderView child. inflate builds the tree and hands the root to
 * bind. bind finds both children by ID and throws a NullPointerException naming the first one
 * absent.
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
import com.purpleplayer.iptv.android.views.PageHeaderView;

public final class SettingsFragmentBinding implements ViewBinding {

   @NonNull
   private final FrameLayout rootView;

   @NonNull
   public final FrameLayout fragmentContainer;

   /**
    * A custom view class; the lookup in bind casts to PageHeaderView, so another view type under
    * R.id.header_view throws ClassCastException there.
    */
   @NonNull
   public final PageHeaderView headerView;

   private SettingsFragmentBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fragmentContainer,
         @NonNull PageHeaderView headerView) {
      this.rootView = rootView;
      this.fragmentContainer = fragmentContainer;
      this.headerView = headerView;
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static SettingsFragmentBinding bind(@NonNull View rootView) {
      int id;
      // id tracks the ID being searched; if R.id.fragment_container is found but R.id.header_view
      // is not, the exception names header_view.
      missingId: {
         id = R.id.fragment_container;
         FrameLayout fragmentContainer = rootView.findViewById(R.id.fragment_container);
         if (fragmentContainer != null) {
            id = R.id.header_view;
            PageHeaderView headerView = rootView.findViewById(R.id.header_view);
            if (headerView != null) {
               return new SettingsFragmentBinding((FrameLayout) rootView, fragmentContainer, headerView);
            }
         }
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
         boolean attachToParent) {
      // Inflation against the parent only sets LayoutParams; the root joins the parent through
      // addView, and only when attachToParent is true.
      View root = inflater.inflate(R.layout.activity_settings_fragment, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
