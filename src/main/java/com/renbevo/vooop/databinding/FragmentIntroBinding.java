/*
 * Turns the fragment_intro layout into typed references to a ViewPager, its TabLayout and three
 * controls. inflate builds the tree and hands its root to bind, which checks five ids in a fixed
 * order below that root and builds the binding only when all are found; the first missing id ends
 * in a NullPointerException naming it.
 */
package com.renbevo.vooop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.renbevo.vooop.R;

/**
 * Holds the views of R.layout.fragment_intro that carry an id. Instances come only from bind(),
 * which either fills every field or throws, so no field is ever null.
 */
public final class FragmentIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLoginRegister;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TabLayout tabIndicator;

  @NonNull
  public final TextView tvNextIntro;

  /**
   * Typed as androidx.viewpager's ViewPager, so a view with this id of any other class fails with
   * a ClassCastException when bind assigns it.
   */
  @NonNull
  public final ViewPager vpIntro;

  private FragmentIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnLoginRegister, @NonNull ImageView ivClose,
      @NonNull TabLayout tabIndicator, @NonNull TextView tvNextIntro, @NonNull ViewPager vpIntro) {
    this.rootView = rootView;
    this.btnLoginRegister = btnLoginRegister;
    this.ivClose = ivClose;
    this.tabIndicator = tabIndicator;
    this.tvNextIntro = tvNextIntro;
    this.vpIntro = vpIntro;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root gets no LayoutParams from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root is what bind receives; parent still supplies the
    // layout params. attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_intro, parent, false);
    // Attachment comes before bind, so a missing id throws with the root already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that was not found.
    int id;
    missingId: {
      // Checked first, so if both btn_login_register and vp_intro are absent, the message names
      // btn_login_register.
      id = R.id.btn_login_register;
      Button btnLoginRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginRegister == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tab_indicator;
      TabLayout tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.tv_next_intro;
      TextView tvNextIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvNextIntro == null) {
        break missingId;
      }

      id = R.id.vp_intro;
      ViewPager vpIntro = ViewBindings.findChildViewById(rootView, id);
      if (vpIntro == null) {
        break missingId;
      }

      // The root is cast only after the five lookups pass; a root of another class throws
      // ClassCastException.
      return new FragmentIntroBinding((ConstraintLayout) rootView, btnLoginRegister, ivClose,
          tabIndicator, tvNextIntro, vpIntro);
    }
    // id keeps the value of the failed lookup, and getResourceName turns it into its
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
