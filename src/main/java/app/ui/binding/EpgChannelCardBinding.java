/*
 * Wraps the layout R.layout.layout_epg_cardview_tvos, whose root is a LinearLayout holding four
 * ImageViews, two nested LinearLayouts and a TextView. inflate builds the tree and passes it to
 * bind. bind resolves the seven children in a fixed order and returns a binding only when all are
 * present; otherwise it throws with the name of the first missing ID. getRoot returns the
 * LinearLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gogo.premium.R;

public final class EpgChannelCardBinding implements ViewBinding {

   /**
    * The root is typed as LinearLayout, so the layout's top-level element must be a LinearLayout
    * or the cast in bind throws ClassCastException.
    */
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final ImageView epgChannelIcon;

   @NonNull
   public final ImageView epgImgFav;

   @NonNull
   public final ImageView epgImgLock;

   @NonNull
   public final ImageView epgImgRec;

   @NonNull
   public final LinearLayout horizontalRelativeView;

   @NonNull
   public final LinearLayout llEpgChannelView;

   @NonNull
   public final TextView textChannelName;

   /**
    * Reached only from bind after all seven lookups succeed; the argument order here must match
    * the call in bind, and adjacent ImageView parameters would compile even if swapped.
    */
   private EpgChannelCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView epgChannelIcon,
         @NonNull ImageView epgImgFav, @NonNull ImageView epgImgLock, @NonNull ImageView epgImgRec,
         @NonNull LinearLayout horizontalRelativeView, @NonNull LinearLayout llEpgChannelView,
         @NonNull TextView textChannelName) {
      this.rootView = rootView;
      this.epgChannelIcon = epgChannelIcon;
      this.epgImgFav = epgImgFav;
      this.epgImgLock = epgImgLock;
      this.epgImgRec = epgImgRec;
      this.horizontalRelativeView = horizontalRelativeView;
      this.llEpgChannelView = llEpgChannelView;
      this.textChannelName = textChannelName;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static EpgChannelCardBinding bind(@NonNull View rootView) {
      int id;
      // Each step records the ID before searching for it, so a failure reports exactly the view
      // that was absent. For example, with the icon and favourite image present but epg_img_lock
      // absent, id holds R.id.epg_img_lock, and epg_img_rec and later views are not looked up.
      missingId: {
         id = R.id.epg_channel_icon;
         ImageView epgChannelIcon = rootView.findViewById(R.id.epg_channel_icon);
         if (epgChannelIcon != null) {
            id = R.id.epg_img_fav;
            ImageView epgImgFav = rootView.findViewById(R.id.epg_img_fav);
            if (epgImgFav != null) {
               id = R.id.epg_img_lock;
               ImageView epgImgLock = rootView.findViewById(R.id.epg_img_lock);
               if (epgImgLock != null) {
                  id = R.id.epg_img_rec;
                  ImageView epgImgRec = rootView.findViewById(R.id.epg_img_rec);
                  if (epgImgRec != null) {
                     id = R.id.horizontal_relative_view;
                     // findViewById is generic, so the cast to LinearLayout happens at this
                     // assignment; a view of another type under this ID throws ClassCastException
                     // here instead of yielding null.
                     LinearLayout horizontalRelativeView = rootView.findViewById(R.id.horizontal_relative_view);
                     if (horizontalRelativeView != null) {
                        id = R.id.ll_epg_channel_view;
                        LinearLayout llEpgChannelView = rootView.findViewById(R.id.ll_epg_channel_view);
                        if (llEpgChannelView != null) {
                           id = R.id.text_channel_name;
                           TextView textChannelName = rootView.findViewById(R.id.text_channel_name);
                           if (textChannelName != null) {
                              return new EpgChannelCardBinding((LinearLayout) rootView, epgChannelIcon,
                                     epgImgFav, epgImgLock, epgImgRec, horizontalRelativeView, llEpgChannelView,
                                     textChannelName);
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      // The stored integer ID is turned into its resource name, so the message reads as the ID's
      // entry name rather than a raw number.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static EpgChannelCardBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static EpgChannelCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
         boolean attachToParent) {
      // The parent is used only for LayoutParams during inflation; attaching is done by addView
      // afterwards, and bind runs on the root either way.
      View root = inflater.inflate(R.layout.layout_epg_cardview_tvos, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
