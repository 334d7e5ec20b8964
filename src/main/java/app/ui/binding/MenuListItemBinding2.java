/*
 * Wraps the layout R.layout.cardview_menulistitem, a LinearLayout root holding four ImageViews,
 * three nested LinearLayouts and three TextViews. inflate builds the tree and passes it to bind.
 * bind looks up the ten children in a fixed order and constructs the binding only if every one is
 * present. A missing view ends the search with a NullPointerException naming its ID.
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

public final class MenuListItemBinding2 implements ViewBinding {

   /**
    * The root is typed as LinearLayout; the cast in bind fails with ClassCastException if the
    * layout's top element is of another type.
    */
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final ImageView ivBg;

   @NonNull
   public final ImageView ivDefault;

   @NonNull
   public final LinearLayout linearBottom;

   @NonNull
   public final LinearLayout llMain;

   @NonNull
   public final LinearLayout llMainPlus;

   /**
    * mediaImage and mediaImageS are distinct ImageViews found under R.id.media_image and
    * R.id.media_image_s.
    */
   @NonNull
   public final ImageView mediaImage;

   @NonNull
   public final ImageView mediaImageS;

   @NonNull
   public final TextView textExpireDate;

   @NonNull
   public final TextView textName;

   @NonNull
   public final TextView textUrl;

   /**
    * Reached only from bind; parameters of the same type sit next to each other (two ImageViews,
    * three LinearLayouts, two ImageViews, three TextViews), so reordering either list without the
    * other still compiles.
    */
   private MenuListItemBinding2(@NonNull LinearLayout rootView, @NonNull ImageView ivBg,
         @NonNull ImageView ivDefault, @NonNull LinearLayout linearBottom, @NonNull LinearLayout llMain,
         @NonNull LinearLayout llMainPlus, @NonNull ImageView mediaImage, @NonNull ImageView mediaImageS,
         @NonNull TextView textExpireDate, @NonNull TextView textName, @NonNull TextView textUrl) {
      this.rootView = rootView;
      this.ivBg = ivBg;
      this.ivDefault = ivDefault;
      this.linearBottom = linearBottom;
      this.llMain = llMain;
      this.llMainPlus = llMainPlus;
      this.mediaImage = mediaImage;
      this.mediaImageS = mediaImageS;
      this.textExpireDate = textExpireDate;
      this.textName = textName;
      this.textUrl = textUrl;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static MenuListItemBinding2 bind(@NonNull View rootView) {
      int id;
      // The ID is stored before each search so the exception names the first view that was absent.
      // For example, if everything through R.id.media_image_s is found but R.id.text_expire_date
      // is not, id holds that ID, and text_name and text_url are not looked up.
      missingId: {
         id = R.id.iv_bg;
         ImageView ivBg = rootView.findViewById(R.id.iv_bg);
         if (ivBg != null) {
            id = R.id.iv_default;
            ImageView ivDefault = rootView.findViewById(R.id.iv_default);
            if (ivDefault != null) {
               id = R.id.linear_bottom;
               // The generic findViewById result is cast to LinearLayout at this assignment, so a
               // differently typed view under this ID throws ClassCastException instead of
               // reaching the null check.
               LinearLayout linearBottom = rootView.findViewById(R.id.linear_bottom);
               if (linearBottom != null) {
                  id = R.id.ll_main;
                  LinearLayout llMain = rootView.findViewById(R.id.ll_main);
                  if (llMain != null) {
                     id = R.id.ll_main_plus;
                     LinearLayout llMainPlus = rootView.findViewById(R.id.ll_main_plus);
                     if (llMainPlus != null) {
                        id = R.id.media_image;
                        ImageView mediaImage = rootView.findViewById(R.id.media_image);
                        if (mediaImage != null) {
                           id = R.id.media_image_s;
                           ImageView mediaImageS = rootView.findViewById(R.id.media_image_s);
                           if (mediaImageS != null) {
                              id = R.id.text_expire_date;
                              TextView textExpireDate = rootView.findViewById(R.id.text_expire_date);
                              if (textExpireDate != null) {
                                 id = R.id.text_name;
                                 TextView textName = rootView.findViewById(R.id.text_name);
                                 if (textName != null) {
                                    id = R.id.text_url;
                                    TextView textUrl = rootView.findViewById(R.id.text_url);
                                    if (textUrl != null) {
                                       // All ten children are non-null at this point, which is
                                       // what lets the constructor's NonNull annotations hold.
                                       return new MenuListItemBinding2((LinearLayout) rootView, ivBg,
                                             ivDefault, linearBottom, llMain, llMainPlus, mediaImage,
                                             mediaImageS, textExpireDate, textName, textUrl);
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
      // The integer ID is converted to its resource entry name so the error message points at the
      // missing layout element.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static MenuListItemBinding2 inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static MenuListItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
         boolean attachToParent) {
      // The parent is used only to produce LayoutParams during inflation; attaching is done by
      // addView below, and only when requested.
      View root = inflater.inflate(R.layout.cardview_menulistitem, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
