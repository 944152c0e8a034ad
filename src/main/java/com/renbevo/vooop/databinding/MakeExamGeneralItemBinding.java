/*
 * Gives typed access to the views of the make_exam_general_item layout, which also has a
 * MaterialCardView root. It mirrors the chapter item binding, with a select-all checkbox instead
 * of a single one, a parts button, a selected-parts count text and no divider. Both inflate
 * overloads end in bind. bind looks up all thirteen child views in a fixed order and builds the
 * binding only if each one exists. Otherwise it throws a NullPointerException that names the first
 * missing id.
 */
package com.renbevo.vooop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.renbevo.vooop.R;

public final class MakeExamGeneralItemBinding implements ViewBinding {
  /**
   * The card the item is drawn in; getRoot returns this same instance.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Typed as MaterialTextView, so the view with id btnGoToParts must be of that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final MaterialTextView btnGoToParts;

  @NonNull
  public final CheckBox checkBoxSelectAll;

  @NonNull
  public final ConstraintLayout clContentList;

  @NonNull
  public final TextView tvEasy;

  @NonNull
  public final TextView tvEasyCount;

  @NonNull
  public final TextView tvHard;

  @NonNull
  public final TextView tvHardCount;

  @NonNull
  public final TextView tvMedium;

  @NonNull
  public final TextView tvMediumCount;

  @NonNull
  public final MaterialTextView tvSelectedPartsCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewVertical1;

  @NonNull
  public final View viewVertical2;

  /**
   * Private, so every instance comes from bind after every lookup has returned non-null.
   */
  private MakeExamGeneralItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView btnGoToParts, @NonNull CheckBox checkBoxSelectAll,
      @NonNull ConstraintLayout clContentList, @NonNull TextView tvEasy,
      @NonNull TextView tvEasyCount, @NonNull TextView tvHard, @NonNull TextView tvHardCount,
      @NonNull TextView tvMedium, @NonNull TextView tvMediumCount,
      @NonNull MaterialTextView tvSelectedPartsCount, @NonNull TextView tvTitle,
      @NonNull View viewVertical1, @NonNull View viewVertical2) {
    this.rootView = rootView;
    this.btnGoToParts = btnGoToParts;
    this.checkBoxSelectAll = checkBoxSelectAll;
    this.clContentList = clContentList;
    this.tvEasy = tvEasy;
    this.tvEasyCount = tvEasyCount;
    this.tvHard = tvHard;
    this.tvHardCount = tvHardCount;
    this.tvMedium = tvMedium;
    this.tvMediumCount = tvMediumCount;
    this.tvSelectedPartsCount = tvSelectedPartsCount;
    this.tvTitle = tvTitle;
    this.viewVertical1 = viewVertical1;
    this.viewVertical2 = viewVertical2;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MakeExamGeneralItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the card is neither attached nor given parent-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MakeExamGeneralItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the card rather than parent, which is the view bind
    // expects. The separate addView below performs any attachment.
    View root = inflater.inflate(R.layout.make_exam_general_item, parent, false);
    // attachToParent set to true with a null parent fails at addView, so callers asking to attach
    // must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MakeExamGeneralItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btnGoToParts;
      // The assignment casts the found view to the declared type, so a view with this id but a
      // different class causes a ClassCastException rather than the missing-view error.
      MaterialTextView btnGoToParts = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToParts == null) {
        break missingId;
      }

      id = R.id.checkBoxSelectAll;
      CheckBox checkBoxSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxSelectAll == null) {
        break missingId;
      }

      id = R.id.clContentList;
      ConstraintLayout clContentList = ViewBindings.findChildViewById(rootView, id);
      if (clContentList == null) {
        break missingId;
      }

      id = R.id.tvEasy;
      TextView tvEasy = ViewBindings.findChildViewById(rootView, id);
      if (tvEasy == null) {
        break missingId;
      }

      id = R.id.tvEasyCount;
      TextView tvEasyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvEasyCount == null) {
        break missingId;
      }

      id = R.id.tvHard;
      TextView tvHard = ViewBindings.findChildViewById(rootView, id);
      if (tvHard == null) {
        break missingId;
      }

      id = R.id.tvHardCount;
      TextView tvHardCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHardCount == null) {
        break missingId;
      }

      id = R.id.tvMedium;
      TextView tvMedium = ViewBindings.findChildViewById(rootView, id);
      if (tvMedium == null) {
        break missingId;
      }

      id = R.id.tvMediumCount;
      TextView tvMediumCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMediumCount == null) {
        break missingId;
      }

      // Like btnGoToParts, this count text must be a MaterialTextView, unlike the difficulty count
      // texts, which only need to be TextView.
      id = R.id.tvSelectedPartsCount;
      MaterialTextView tvSelectedPartsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedPartsCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewVertical1;
      View viewVertical1 = ViewBindings.findChildViewById(rootView, id);
      if (viewVertical1 == null) {
        break missingId;
      }

      id = R.id.viewVertical2;
      View viewVertical2 = ViewBindings.findChildViewById(rootView, id);
      if (viewVertical2 == null) {
        break missingId;
      }

      // Runs only after all thirteen lookups have succeeded, and it needs the root to be a
      // MaterialCardView.
      return new MakeExamGeneralItemBinding((MaterialCardView) rootView, btnGoToParts,
          checkBoxSelectAll, clContentList, tvEasy, tvEasyCount, tvHard, tvHardCount, tvMedium,
          tvMediumCount, tvSelectedPartsCount, tvTitle, viewVertical1, viewVertical2);
    }
    // The message gives the full resource name in package:type/entry form. For example, a tree
    // without viewVertical2 reports a name ending in id/viewVertical2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
