/*
 * Binds the views of the intro_item layout, whose root is a ConstraintLayout, to typed final
 * fields. inflate creates the layout and passes its root to bind. bind casts the root, looks up
 * five children by id in a fixed order and hands everything to the private constructor. The
 * container field and the private root refer to the same object.
 */
package com.renbevo.vooop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbevo.vooop.R;

import soup.neumorphism.NeumorphCardView;

public final class IntroItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field aliases rootView: bind fills both from the same cast, so any change made through
   * one is seen through the other.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final NeumorphCardView neumorphCardView;

  @NonNull
  public final TextView tvDescriptionIntro;

  @NonNull
  public final TextView tvTitleIntro;

  private IntroItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull Guideline guideline, @NonNull ImageView imageView, @NonNull ImageView ivIcon,
      @NonNull NeumorphCardView neumorphCardView, @NonNull TextView tvDescriptionIntro,
      @NonNull TextView tvTitleIntro) {
    this.rootView = rootView;
    this.container = container;
    this.guideline = guideline;
    this.imageView = imageView;
    this.ivIcon = ivIcon;
    this.neumorphCardView = neumorphCardView;
    this.tvDescriptionIntro = tvDescriptionIntro;
    this.tvTitleIntro = tvTitleIntro;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This passes false so that the inflater returns the layout root rather than the parent. The
    // parent still supplies layout params, and attaching happens on the next lines.
    View root = inflater.inflate(R.layout.intro_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroItemBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of the wrong class fails here with a
      // ClassCastException before any child is searched.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.guideline;
      // A Guideline is a View, so it is found like any other child. If it is absent, the throw
      // below reports R.id.guideline.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.neumorphCardView;
      // The type is inferred from this declaration, so a view that has this id but is not a
      // NeumorphCardView throws a ClassCastException instead of being reported as missing.
      NeumorphCardView neumorphCardView = ViewBindings.findChildViewById(rootView, id);
      if (neumorphCardView == null) {
        break missingId;
      }

      id = R.id.tv_description_intro;
      TextView tvDescriptionIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionIntro == null) {
        break missingId;
      }

      id = R.id.tv_title_intro;
      TextView tvTitleIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleIntro == null) {
        break missingId;
      }

      return new IntroItemBinding((ConstraintLayout) rootView, container, guideline, imageView,
          ivIcon, neumorphCardView, tvDescriptionIntro, tvTitleIntro);
    }
    // This is reached only through a break, so id names the first child that was missing. For
    // example, if guideline and imageView were found but iv_icon was not, the message names
    // iv_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
