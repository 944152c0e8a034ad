/*
 * Gives typed access to the views of the make_exam_chapter_item layout, whose root is a
 * MaterialCardView. The inflate overloads create the tree and delegate to bind. bind resolves the
 * select checkbox, the content container, the divider, the easy, medium and hard labels with their
 * count texts, the title and two vertical views, in a fixed order. The binding exists only if all
 * twelve lookups succeed; otherwise a NullPointerException names the first id that is absent.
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
import com.renbevo.vooop.R;

public final class MakeExamChapterItemBinding implements ViewBinding {
  /**
   * The card view the whole item sits in, and what getRoot returns to callers, for example to hand
   * to a list as the item view.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final CheckBox checkBoxSelect;

  @NonNull
  public final ConstraintLayout clContentList;

  @NonNull
  public final View divider;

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
  public final TextView tvTitle;

  @NonNull
  public final View viewVertical1;

  @NonNull
  public final View viewVertical2;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only once every view
   * has been found. This keeps every public field non-null.
   */
  private MakeExamChapterItemBinding(@NonNull MaterialCardView rootView,
      @NonNull CheckBox checkBoxSelect, @NonNull ConstraintLayout clContentList,
      @NonNull View divider, @NonNull TextView tvEasy, @NonNull TextView tvEasyCount,
      @NonNull TextView tvHard, @NonNull TextView tvHardCount, @NonNull TextView tvMedium,
      @NonNull TextView tvMediumCount, @NonNull TextView tvTitle, @NonNull View viewVertical1,
      @NonNull View viewVertical2) {
    this.rootView = rootView;
    this.checkBoxSelect = checkBoxSelect;
    this.clContentList = clContentList;
    this.divider = divider;
    this.tvEasy = tvEasy;
    this.tvEasyCount = tvEasyCount;
    this.tvHard = tvHard;
    this.tvHardCount = tvHardCount;
    this.tvMedium = tvMedium;
    this.tvMediumCount = tvMediumCount;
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
  public static MakeExamChapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not generated against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MakeExamChapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the card itself, which bind needs. With a
    // parent given, the card still gets layout parameters suited to that parent.
    View root = inflater.inflate(R.layout.make_exam_chapter_item, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MakeExamChapterItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.checkBoxSelect;
      // The declared type of each local is a cast target. A view that has this id but is not a
      // CheckBox raises a ClassCastException here, not a missing-view error.
      CheckBox checkBoxSelect = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxSelect == null) {
        break missingId;
      }

      id = R.id.clContentList;
      ConstraintLayout clContentList = ViewBindings.findChildViewById(rootView, id);
      if (clContentList == null) {
        break missingId;
      }

      // divider, viewVertical1 and viewVertical2 are declared as plain View, so any view class
      // with these ids satisfies them.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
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

      // The cast requires the layout's root to be a MaterialCardView, or a subclass of it.
      return new MakeExamChapterItemBinding((MaterialCardView) rootView, checkBoxSelect,
          clContentList, divider, tvEasy, tvEasyCount, tvHard, tvHardCount, tvMedium,
          tvMediumCount, tvTitle, viewVertical1, viewVertical2);
    }
    // Only the first absent id is reported. If both tvEasy and tvTitle are missing, the message
    // names tvEasy, because it is looked up earlier, in package:id/tvEasy form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
