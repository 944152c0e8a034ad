/*
 * Binds the home_detail_item layout, whose root is a CardView containing an image view and a grade
 * major text view. Instances come from inflate, which inflates the layout and delegates to bind,
 * or from calling bind on an existing root. bind throws NullPointerException naming the first
 * child id it cannot find.
 */
package com.renbevo.vooop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbevo.vooop.R;

public final class HomeDetailItemBinding implements ViewBinding {
  /**
   * This is the same object as cvContainer, so the layout root is exposed both through getRoot and
   * as a public field.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvContainer;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final TextView tvGradeMajor;

  private HomeDetailItemBinding(@NonNull CardView rootView, @NonNull CardView cvContainer,
      @NonNull ImageView imageview, @NonNull TextView tvGradeMajor) {
    this.rootView = rootView;
    this.cvContainer = cvContainer;
    this.imageview = imageview;
    this.tvGradeMajor = tvGradeMajor;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that bind receives the card itself. parent must
    // be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.home_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDetailItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The root stands in as cvContainer and is cast without any lookup, so a root that is not a
      // CardView fails with ClassCastException before any id is checked.
      CardView cvContainer = (CardView) rootView;

      id = R.id.imageview;
      ImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.tv_grade_major;
      TextView tvGradeMajor = ViewBindings.findChildViewById(rootView, id);
      if (tvGradeMajor == null) {
        break missingId;
      }

      return new HomeDetailItemBinding((CardView) rootView, cvContainer, imageview, tvGradeMajor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
