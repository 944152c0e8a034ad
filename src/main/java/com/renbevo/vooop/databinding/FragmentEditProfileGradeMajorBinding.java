/*
 * Collects the views of fragment_edit_profile_grade_major into typed, non-null fields: close and
 * submit buttons, a card, a guideline, a TabLayout and a ViewPager2. inflate turns the layout
 * resource into a view tree and passes its root to bind. bind looks up seven children by id in
 * order and returns a full binding, or throws naming the first id it could not find. The root is
 * stored twice, as rootView and as dialogFilterContentContainer, and no field changes after the
 * private constructor sets it.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.renbevo.vooop.R;

public final class FragmentEditProfileGradeMajorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Button btnSubmitChanges;

  @NonNull
  public final CardView cardView5;

  /**
   * Holds the same object as rootView; it is the top view of the layout, not one of its children.
   */
  @NonNull
  public final ConstraintLayout dialogFilterContentContainer;

  /**
   * A Guideline is a View, so it is found by id like the others, even though ConstraintLayout does
   * not draw it.
   */
  @NonNull
  public final Guideline glHorizontal30;

  @NonNull
  public final TabLayout tabGradeSection;

  @NonNull
  public final TextView tvGradeMajor;

  @NonNull
  public final ViewPager2 vpGradeSection;

  private FragmentEditProfileGradeMajorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull Button btnSubmitChanges, @NonNull CardView cardView5,
      @NonNull ConstraintLayout dialogFilterContentContainer, @NonNull Guideline glHorizontal30,
      @NonNull TabLayout tabGradeSection, @NonNull TextView tvGradeMajor,
      @NonNull ViewPager2 vpGradeSection) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSubmitChanges = btnSubmitChanges;
    this.cardView5 = cardView5;
    this.dialogFilterContentContainer = dialogFilterContentContainer;
    this.glHorizontal30 = glHorizontal30;
    this.tabGradeSection = tabGradeSection;
    this.tvGradeMajor = tvGradeMajor;
    this.vpGradeSection = vpGradeSection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditProfileGradeMajorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditProfileGradeMajorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and attaches through addView when asked, so passing true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_edit_profile_grade_major, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditProfileGradeMajorBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_submit_changes;
      Button btnSubmitChanges = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitChanges == null) {
        break missingId;
      }

      id = R.id.cardView5;
      CardView cardView5 = ViewBindings.findChildViewById(rootView, id);
      if (cardView5 == null) {
        break missingId;
      }

      // Taken by casting the root, because the lookups search only its descendants. No null check
      // is needed here and id is left unchanged, since this step never reports a missing view.
      ConstraintLayout dialogFilterContentContainer = (ConstraintLayout) rootView;

      id = R.id.gl_horizontal_30;
      Guideline glHorizontal30 = ViewBindings.findChildViewById(rootView, id);
      if (glHorizontal30 == null) {
        break missingId;
      }

      id = R.id.tab_grade_section;
      TabLayout tabGradeSection = ViewBindings.findChildViewById(rootView, id);
      if (tabGradeSection == null) {
        break missingId;
      }

      id = R.id.tv_grade_major;
      TextView tvGradeMajor = ViewBindings.findChildViewById(rootView, id);
      if (tvGradeMajor == null) {
        break missingId;
      }

      id = R.id.vp_grade_section;
      ViewPager2 vpGradeSection = ViewBindings.findChildViewById(rootView, id);
      if (vpGradeSection == null) {
        break missingId;
      }

      // Casts the root again for rootView, so both root fields hold one object. The cast throws
      // ClassCastException if the top view is not a ConstraintLayout.
      return new FragmentEditProfileGradeMajorBinding((ConstraintLayout) rootView, btnClose,
          btnSubmitChanges, cardView5, dialogFilterContentContainer, glHorizontal30, tabGradeSection,
          tvGradeMajor, vpGradeSection);
    }
    // If tab_grade_section were absent while vp_grade_section was present, the message would name
    // the resource ending in id/tab_grade_section, because the block exits there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
