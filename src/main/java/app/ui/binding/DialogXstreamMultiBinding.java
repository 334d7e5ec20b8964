/*
 * Inflates dialog_xstream_multi_layout, or wraps an already inflated copy, and exposes its root
 * FrameLayout, one TextView and seven ImageViews as public final fields. Callers go through
 * inflate or bind, and both end in bind. bind looks up the eight children in a fixed order and
 * stops at the first absent one, so a binding is only built with every reference set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gogo.premium.R;

public final class DialogXstreamMultiBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView headerBackIcon;

  @NonNull
  public final TextView headerSimpleRecording;

  /**
   * type1 through type6 come from ids type_1 through type_6, and bind checks them in ascending
   * order, so if type_2 and type_5 are both absent the error names type_2.
   */
  @NonNull
  public final ImageView type1;

  @NonNull
  public final ImageView type2;

  @NonNull
  public final ImageView type3;

  @NonNull
  public final ImageView type4;

  @NonNull
  public final ImageView type5;

  @NonNull
  public final ImageView type6;

  private DialogXstreamMultiBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView headerBackIcon, @NonNull TextView headerSimpleRecording,
      @NonNull ImageView type1, @NonNull ImageView type2, @NonNull ImageView type3,
      @NonNull ImageView type4, @NonNull ImageView type5, @NonNull ImageView type6) {
    this.rootView = rootView;
    this.headerBackIcon = headerBackIcon;
    this.headerSimpleRecording = headerSimpleRecording;
    this.type1 = type1;
    this.type2 = type2;
    this.type3 = type3;
    this.type4 = type4;
    this.type5 = type5;
    this.type6 = type6;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogXstreamMultiBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's XML layout params are not resolved against any container, and
    // the root stays detached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogXstreamMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params for the root, and attaching is left to addView
    // below, which fails on a null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_xstream_multi_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogXstreamMultiBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.header_back_icon;
      ImageView headerBackIcon = rootView.findViewById(id);
      if (headerBackIcon == null) {
        break missingId;
      }

      id = R.id.header_simple_recording;
      // findViewById's generic result is cast to the local's type, so a view with this id that is
      // not a TextView throws ClassCastException instead of reaching the null check.
      TextView headerSimpleRecording = rootView.findViewById(id);
      if (headerSimpleRecording == null) {
        break missingId;
      }

      id = R.id.type_1;
      ImageView type1 = rootView.findViewById(id);
      if (type1 == null) {
        break missingId;
      }

      id = R.id.type_2;
      ImageView type2 = rootView.findViewById(id);
      if (type2 == null) {
        break missingId;
      }

      id = R.id.type_3;
      ImageView type3 = rootView.findViewById(id);
      if (type3 == null) {
        break missingId;
      }

      id = R.id.type_4;
      ImageView type4 = rootView.findViewById(id);
      if (type4 == null) {
        break missingId;
      }

      id = R.id.type_5;
      ImageView type5 = rootView.findViewById(id);
      if (type5 == null) {
        break missingId;
      }

      id = R.id.type_6;
      ImageView type6 = rootView.findViewById(id);
      if (type6 == null) {
        break missingId;
      }

      return new DialogXstreamMultiBinding((FrameLayout) rootView, headerBackIcon,
          headerSimpleRecording, type1, type2, type3, type4, type5, type6);
    }
    // getResourceName returns the full package:type/entry form, so the message names the exact id
    // that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
