/*
 * Gives typed access to the root and eleven child views of the fragment_profile_setup layout.
 * Inflating through either overload ends in bind, which finds each child by id in declaration
 * order. bind returns a binding only when all eleven are present, and otherwise throws with the
 * first missing id's resource name. The child views are public final fields set once, so callers
 * read them directly.
 */
package com.renbevo.vooop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.renbevo.vooop.R;

public final class FragmentProfileSetupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddProfile;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final LinearLayout btnStudent;

  @NonNull
  public final LinearLayout btnTeacher;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CheckBox checkBoxStudent;

  @NonNull
  public final CheckBox checkBoxTeacher;

  @NonNull
  public final EditText etName;

  @NonNull
  public final TabLayout tabGradeSection;

  @NonNull
  public final TextView tvTeacherInfo;

  @NonNull
  public final ViewPager2 vpGradeSection;

  /**
   * Assigns the views without checks; only bind calls it, after confirming every lookup returned a
   * view.
   */
  private FragmentProfileSetupBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddProfile, @NonNull ImageView btnClose, @NonNull LinearLayout btnStudent,
      @NonNull LinearLayout btnTeacher, @NonNull CardView cardView,
      @NonNull CheckBox checkBoxStudent, @NonNull CheckBox checkBoxTeacher,
      @NonNull EditText etName, @NonNull TabLayout tabGradeSection, @NonNull TextView tvTeacherInfo,
      @NonNull ViewPager2 vpGradeSection) {
    this.rootView = rootView;
    this.btnAddProfile = btnAddProfile;
    this.btnClose = btnClose;
    this.btnStudent = btnStudent;
    this.btnTeacher = btnTeacher;
    this.cardView = cardView;
    this.checkBoxStudent = checkBoxStudent;
    this.checkBoxTeacher = checkBoxTeacher;
    this.etName = etName;
    this.tabGradeSection = tabGradeSection;
    this.tvTeacherInfo = tvTeacherInfo;
    this.vpGradeSection = vpGradeSection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only lets the inflater create layout params for the root; false leaves
    // it detached so attaching stays under the caller's control.
    View root = inflater.inflate(R.layout.fragment_profile_setup, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileSetupBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Lookup order decides which id the error names: if both et_name and vp_grade_section are
      // missing, the message names et_name, because the search stops at the first failure.
      id = R.id.btn_add_profile;
      Button btnAddProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnAddProfile == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_student;
      LinearLayout btnStudent = ViewBindings.findChildViewById(rootView, id);
      if (btnStudent == null) {
        break missingId;
      }

      id = R.id.btn_teacher;
      LinearLayout btnTeacher = ViewBindings.findChildViewById(rootView, id);
      if (btnTeacher == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // The two CheckBoxes are found independently; nothing in this class links their checked
      // states.
      id = R.id.checkBox_student;
      CheckBox checkBoxStudent = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxStudent == null) {
        break missingId;
      }

      id = R.id.checkBox_teacher;
      CheckBox checkBoxTeacher = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxTeacher == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.tab_grade_section;
      // TabLayout and ViewPager2 are only located here, and this class does not connect them to
      // each other.
      TabLayout tabGradeSection = ViewBindings.findChildViewById(rootView, id);
      if (tabGradeSection == null) {
        break missingId;
      }

      id = R.id.tv_teacher_info;
      TextView tvTeacherInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherInfo == null) {
        break missingId;
      }

      id = R.id.vp_grade_section;
      ViewPager2 vpGradeSection = ViewBindings.findChildViewById(rootView, id);
      if (vpGradeSection == null) {
        break missingId;
      }

      // The root is cast unchecked, so a layout whose top view is not a ConstraintLayout throws
      // ClassCastException. Arguments must match the constructor's parameter order, and same-typed
      // neighbours such as the two LinearLayouts or two CheckBoxes would compile if swapped.
      return new FragmentProfileSetupBinding((ConstraintLayout) rootView, btnAddProfile, btnClose,
          btnStudent, btnTeacher, cardView, checkBoxStudent, checkBoxTeacher, etName,
          tabGradeSection, tvTeacherInfo, vpGradeSection);
    }
    // id still holds the lookup that broke out of the block; its resource name makes the message
    // identify the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
