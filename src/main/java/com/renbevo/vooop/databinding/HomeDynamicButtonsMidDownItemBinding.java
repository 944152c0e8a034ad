/*
 * Binds the home_dynamic_buttons_mid_down_item layout, whose ConstraintLayout root holds a
 * FormulableImageView icon and a service title text view. Either inflate overload inflates the
 * layout and passes the root to bind. bind resolves both children by id and returns a binding
 * whose fields stay fixed for its lifetime, or throws NullPointerException naming the missing id.
 */
package com.renbevo.vooop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbevo.vooop.R;

import io.woong.shapedimageview.FormulableImageView;

public final class HomeDynamicButtonsMidDownItemBinding implements ViewBinding {
  /**
   * This is the same object as clDynamicButtonsContainer, since bind uses the root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDynamicButtonsContainer;

  @NonNull
  public final FormulableImageView ivSuperDynamicButton;

  @NonNull
  public final TextView tvServiceTitle;

  private HomeDynamicButtonsMidDownItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDynamicButtonsContainer,
      @NonNull FormulableImageView ivSuperDynamicButton, @NonNull TextView tvServiceTitle) {
    this.rootView = rootView;
    this.clDynamicButtonsContainer = clDynamicButtonsContainer;
    this.ivSuperDynamicButton = ivSuperDynamicButton;
    this.tvServiceTitle = tvServiceTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDynamicButtonsMidDownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDynamicButtonsMidDownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind receives the layout root. When attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.home_dynamic_buttons_mid_down_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDynamicButtonsMidDownItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The root doubles as clDynamicButtonsContainer and is cast without a lookup, so a root of
      // another type throws ClassCastException.
      ConstraintLayout clDynamicButtonsContainer = (ConstraintLayout) rootView;

      id = R.id.iv_super_dynamic_button;
      // The lookup result is typed by the assignment target, so a view with this id that is not a
      // FormulableImageView also fails, with ClassCastException.
      FormulableImageView ivSuperDynamicButton = ViewBindings.findChildViewById(rootView, id);
      if (ivSuperDynamicButton == null) {
        break missingId;
      }

      id = R.id.tv_service_title;
      TextView tvServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceTitle == null) {
        break missingId;
      }

      return new HomeDynamicButtonsMidDownItemBinding((ConstraintLayout) rootView,
          clDynamicButtonsContainer, ivSuperDynamicButton, tvServiceTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
