/*
 * Binds the views of the fragment_exam_hardness layout to typed, final fields so callers reach
 * them without repeated lookups. An instance comes from one of the two inflate methods or from
 * handing an already inflated root to bind. Both paths end in bind, which finds every child view
 * by ID and passes them all to the private constructor. The root must be a ConstraintLayout, and
 * an instance exists only when all seventeen child views were found, so none of the public fields
 * can be null.
 */
package com.renbevo.vooop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.renbevo.vooop.R;

public final class FragmentExamHardnessBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it is kept private and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView btnBack;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etEasyField;

  @NonNull
  public final EditText etHardField;

  @NonNull
  public final EditText etMediumField;

  @NonNull
  public final TextInputLayout tiEasy;

  @NonNull
  public final TextInputLayout tiHard;

  @NonNull
  public final TextInputLayout tiMedium;

  @NonNull
  public final SwitchMaterial toggleConsiderUsedQuestion;

  @NonNull
  public final MaterialTextView tvEasyCount;

  @NonNull
  public final MaterialTextView tvEasyTitle;

  @NonNull
  public final MaterialTextView tvHardCount;

  @NonNull
  public final MaterialTextView tvHardTitle;

  @NonNull
  public final MaterialTextView tvMediumCount;

  @NonNull
  public final MaterialTextView tvMediumTitle;

  @NonNull
  public final MaterialTextView tvNoData;

  /**
   * A Guideline only positions other views, yet it is still a required lookup, so bind fails if
   * the layout lacks it.
   */
  @NonNull
  public final Guideline verticalGuideline;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is already
   * known to be non-null; the references are stored as given with no further checks.
   */
  private FragmentExamHardnessBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView btnBack, @NonNull Button btnConfirm, @NonNull EditText etEasyField,
      @NonNull EditText etHardField, @NonNull EditText etMediumField,
      @NonNull TextInputLayout tiEasy, @NonNull TextInputLayout tiHard,
      @NonNull TextInputLayout tiMedium, @NonNull SwitchMaterial toggleConsiderUsedQuestion,
      @NonNull MaterialTextView tvEasyCount, @NonNull MaterialTextView tvEasyTitle,
      @NonNull MaterialTextView tvHardCount, @NonNull MaterialTextView tvHardTitle,
      @NonNull MaterialTextView tvMediumCount, @NonNull MaterialTextView tvMediumTitle,
      @NonNull MaterialTextView tvNoData, @NonNull Guideline verticalGuideline) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnConfirm = btnConfirm;
    this.etEasyField = etEasyField;
    this.etHardField = etHardField;
    this.etMediumField = etMediumField;
    this.tiEasy = tiEasy;
    this.tiHard = tiHard;
    this.tiMedium = tiMedium;
    this.toggleConsiderUsedQuestion = toggleConsiderUsedQuestion;
    this.tvEasyCount = tvEasyCount;
    this.tvEasyTitle = tvEasyTitle;
    this.tvHardCount = tvHardCount;
    this.tvHardTitle = tvHardTitle;
    this.tvMediumCount = tvMediumCount;
    this.tvMediumTitle = tvMediumTitle;
    this.tvNoData = tvNoData;
    this.verticalGuideline = verticalGuideline;
  }

  /**
   * Returns the same ConstraintLayout that bind received, which is the view to place on screen or
   * add to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes get no parent to resolve against and the
   * view is not attached anywhere.
   */
  @NonNull
  public static FragmentExamHardnessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExamHardnessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. Passing the parent lets it supply
    // layout params, while attaching separately makes inflate return the layout's own root instead
    // of the parent, and bind needs that root.
    View root = inflater.inflate(R.layout.fragment_exam_hardness, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExamHardnessBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets any failed lookup break straight to the throw below, with id still
    // holding the ID that was being searched for.
    missingId: {
      id = R.id.btn_back;
      // findChildViewById searches the root's descendants and yields null when no view has this
      // ID. The result is cast to the declared type, so a view of another class under this ID
      // fails with a ClassCastException rather than a null.
      MaterialTextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_easy_field;
      EditText etEasyField = ViewBindings.findChildViewById(rootView, id);
      if (etEasyField == null) {
        break missingId;
      }

      id = R.id.et_hard_field;
      EditText etHardField = ViewBindings.findChildViewById(rootView, id);
      if (etHardField == null) {
        break missingId;
      }

      id = R.id.et_medium_field;
      EditText etMediumField = ViewBindings.findChildViewById(rootView, id);
      if (etMediumField == null) {
        break missingId;
      }

      id = R.id.ti_easy;
      TextInputLayout tiEasy = ViewBindings.findChildViewById(rootView, id);
      if (tiEasy == null) {
        break missingId;
      }

      id = R.id.ti_hard;
      TextInputLayout tiHard = ViewBindings.findChildViewById(rootView, id);
      if (tiHard == null) {
        break missingId;
      }

      id = R.id.ti_medium;
      TextInputLayout tiMedium = ViewBindings.findChildViewById(rootView, id);
      if (tiMedium == null) {
        break missingId;
      }

      id = R.id.toggleConsiderUsedQuestion;
      SwitchMaterial toggleConsiderUsedQuestion = ViewBindings.findChildViewById(rootView, id);
      if (toggleConsiderUsedQuestion == null) {
        break missingId;
      }

      id = R.id.tv_easy_count;
      MaterialTextView tvEasyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvEasyCount == null) {
        break missingId;
      }

      id = R.id.tv_easy_title;
      MaterialTextView tvEasyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEasyTitle == null) {
        break missingId;
      }

      id = R.id.tv_hard_count;
      MaterialTextView tvHardCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHardCount == null) {
        break missingId;
      }

      id = R.id.tv_hard_title;
      MaterialTextView tvHardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHardTitle == null) {
        break missingId;
      }

      id = R.id.tv_medium_count;
      MaterialTextView tvMediumCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMediumCount == null) {
        break missingId;
      }

      id = R.id.tv_medium_title;
      MaterialTextView tvMediumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMediumTitle == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      MaterialTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.vertical_guideline;
      Guideline verticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The cast requires the layout's root to
      // be a ConstraintLayout; any other root type throws a ClassCastException here.
      return new FragmentExamHardnessBinding((ConstraintLayout) rootView, btnBack, btnConfirm,
          etEasyField, etHardField, etMediumField, tiEasy, tiHard, tiMedium,
          toggleConsiderUsedQuestion, tvEasyCount, tvEasyTitle, tvHardCount, tvHardTitle,
          tvMediumCount, tvMediumTitle, tvNoData, verticalGuideline);
    }
    // getResourceName turns the numeric ID into its full resource name so the message names the
    // view. If tv_no_data is absent, the fifteen lookups before it succeed, id is left as
    // R.id.tv_no_data, and the message ends in id/tv_no_data.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
