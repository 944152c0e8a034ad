/*
 * Binds the home_dynamic_buttons_item layout: a CardView root with a ConstraintLayout container,
 * an icon image and a service title. inflate creates the layout and hands the root to bind, which
 * resolves each required child by id and builds the binding, or throws an error naming the first
 * missing id. The root card is also published as cvDynamicButtonsContainer, so that field and
 * getRoot return the same view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbevo.vooop.R;

public final class HomeDynamicButtonsItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clDynamicButtonsContainer;

  @NonNull
  public final CardView cvDynamicButtonsContainer;

  @NonNull
  public final ImageView ivDynamicButton;

  @NonNull
  public final TextView tvServiceTitle;

  private HomeDynamicButtonsItemBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout clDynamicButtonsContainer,
      @NonNull CardView cvDynamicButtonsContainer, @NonNull ImageView ivDynamicButton,
      @NonNull TextView tvServiceTitle) {
    this.rootView = rootView;
    this.clDynamicButtonsContainer = clDynamicButtonsContainer;
    this.cvDynamicButtonsContainer = cvDynamicButtonsContainer;
    this.ivDynamicButton = ivDynamicButton;
    this.tvServiceTitle = tvServiceTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDynamicButtonsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDynamicButtonsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind gets the card root. A true attachToParent
    // needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.home_dynamic_buttons_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDynamicButtonsItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The lookups run in this order: the container, then the icon, then the title. The first one
    // not found is the one reported after the block.
    missingId: {
      id = R.id.cl_dynamic_buttons_container;
      ConstraintLayout clDynamicButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (clDynamicButtonsContainer == null) {
        break missingId;
      }

      // There is no lookup here. The root is cast directly, which throws ClassCastException if the
      // layout root is not a CardView.
      CardView cvDynamicButtonsContainer = (CardView) rootView;

      id = R.id.iv_dynamic_button;
      ImageView ivDynamicButton = ViewBindings.findChildViewById(rootView, id);
      if (ivDynamicButton == null) {
        break missingId;
      }

      id = R.id.tv_service_title;
      TextView tvServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceTitle == null) {
        break missingId;
      }

      return new HomeDynamicButtonsItemBinding((CardView) rootView, clDynamicButtonsContainer,
          cvDynamicButtonsContainer, ivDynamicButton, tvServiceTitle);
    }
    // This line is reached only through a break, so id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
