/*
 * Builds a binding for the exam-detail layout over a ConstraintLayout root from seven views: one
 * ImageView, two Buttons, two CheckBoxes and two EditTexts. The inflate overloads pass the
 * inflated root to bind. bind looks up each id in a fixed order below the root and throws a
 * NullPointerException naming the first id it could not find.
 */
package com.renbevo.vooop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbevo.vooop.R;

/**
 * Holds the views of R.layout.fragment_take_exam_detail that carry an id. Instances come only from
 * bind(), which either fills every field or throws, so no field is ever null.
 */
public final class FragmentTakeExamDetailBinding implements ViewBinding {
  /**
   * getRoot returns this very object, so the binding and whatever container it is placed in share
   * the same view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnSaveExam;

  /**
   * The two CheckBoxes, like the two EditTexts, have the same type, so their order in the
   * constructor call decides which field receives which view.
   */
  @NonNull
  public final CheckBox checkBoxNegativeScore;

  @NonNull
  public final CheckBox checkBoxRepetitiveOldExam;

  @NonNull
  public final EditText etExamTime;

  @NonNull
  public final EditText etExamTitle;

  private FragmentTakeExamDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull Button btnConfirm, @NonNull Button btnSaveExam,
      @NonNull CheckBox checkBoxNegativeScore, @NonNull CheckBox checkBoxRepetitiveOldExam,
      @NonNull EditText etExamTime, @NonNull EditText etExamTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnConfirm = btnConfirm;
    this.btnSaveExam = btnSaveExam;
    this.checkBoxNegativeScore = checkBoxNegativeScore;
    this.checkBoxRepetitiveOldExam = checkBoxRepetitiveOldExam;
    this.etExamTime = etExamTime;
    this.etExamTitle = etExamTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTakeExamDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): nothing is attached, and no layout params come from
    // the root's XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTakeExamDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root is what bind receives; parent still supplies the
    // layout params. attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_take_exam_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTakeExamDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that was not found.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_save_exam;
      Button btnSaveExam = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveExam == null) {
        break missingId;
      }

      // findChildViewById's generic result is cast on assignment, so a view with this id that is
      // not a CheckBox fails with ClassCastException rather than the missing-view exception.
      id = R.id.check_box_negative_score;
      CheckBox checkBoxNegativeScore = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxNegativeScore == null) {
        break missingId;
      }

      id = R.id.check_box_repetitive_old_exam;
      CheckBox checkBoxRepetitiveOldExam = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxRepetitiveOldExam == null) {
        break missingId;
      }

      id = R.id.et_exam_time;
      EditText etExamTime = ViewBindings.findChildViewById(rootView, id);
      if (etExamTime == null) {
        break missingId;
      }

      id = R.id.et_exam_title;
      EditText etExamTitle = ViewBindings.findChildViewById(rootView, id);
      if (etExamTitle == null) {
        break missingId;
      }

      // Reached only if all seven lookups returned non-null; the ConstraintLayout cast runs last,
      // so a wrong root type fails only after every child was found.
      return new FragmentTakeExamDetailBinding((ConstraintLayout) rootView, btnBack, btnConfirm,
          btnSaveExam, checkBoxNegativeScore, checkBoxRepetitiveOldExam, etExamTime, etExamTitle);
    }
    // For a missing et_exam_time the message ends in ":id/et_exam_time", because getResourceName
    // returns the package, type and entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
