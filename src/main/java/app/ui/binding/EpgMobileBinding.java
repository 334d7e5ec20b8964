/*
 * Binds the layout_epg_mobile layout, whose LinearLayout root must contain one view of type EPG,
 * exposed as epgView. inflate builds the tree and hands it to bind, which checks that child and
 * builds the instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gogo.premium.R;
import com.libsdk.epg.epg_mobile.EPG;

public final class EpgMobileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EPG epgView;

  private EpgMobileBinding(@NonNull LinearLayout rootView, @NonNull EPG epgView) {
    this.rootView = rootView;
    this.epgView = epgView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpgMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpgMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView by hand keeps one attach path; a null parent is valid
    // only while attachToParent is false.
    View root = inflater.inflate(R.layout.layout_epg_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpgMobileBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.epg_mobile;
      EPG epgView = rootView.findViewById(id);
      if (epgView == null) {
        break missingId;
      }

      return new EpgMobileBinding((LinearLayout) rootView, epgView);
    }
    // Only reached through the break above, so id is the epg_mobile id; getResourceName turns it
    // into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
