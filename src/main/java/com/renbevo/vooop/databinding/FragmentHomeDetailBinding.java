/*
 * Binds the four views of the fragment_home_detail layout to fields under a ConstraintLayout root.
 * Both inflate overloads inflate the layout and pass its root to bind. bind finds frameLayout,
 * tabGradeSection, textview and vpGradeSection by id, in that order, and builds the binding only
 * when all four exist. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.renbevo.vooop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.renbevo.vooop.R;

public final class FragmentHomeDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TabLayout tabGradeSection;

  @NonNull
  public final TextView textview;

  @NonNull
  public final ViewPager2 vpGradeSection;

  /**
   * Private and unchecked; the non-null guarantee on every field comes from bind, its only caller.
   */
  private FragmentHomeDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull TabLayout tabGradeSection,
      @NonNull TextView textview, @NonNull ViewPager2 vpGradeSection) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.tabGradeSection = tabGradeSection;
    this.textview = textview;
    this.vpGradeSection = vpGradeSection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root that bind casts to
    // ConstraintLayout. parent, when given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_home_detail, parent, false);
    // parent must not be null when attachToParent is true, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.tab_grade_section;
      TabLayout tabGradeSection = ViewBindings.findChildViewById(rootView, id);
      if (tabGradeSection == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      id = R.id.vp_grade_section;
      ViewPager2 vpGradeSection = ViewBindings.findChildViewById(rootView, id);
      if (vpGradeSection == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException even though
      // all four lookups succeeded.
      return new FragmentHomeDetailBinding((ConstraintLayout) rootView, frameLayout,
          tabGradeSection, textview, vpGradeSection);
    }
    // id still holds the lookup that failed, since each step assigns it before searching, so the
    // message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
