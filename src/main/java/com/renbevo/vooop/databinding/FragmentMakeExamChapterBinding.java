/*
 * Gives typed, non-null access to the views of the fragment_make_exam_chapter layout. Either
 * inflate overload inflates that layout and passes its root to bind. bind looks up eighteen ids in
 * a fixed order and builds the binding only when all of them are present; otherwise it throws a
 * NullPointerException naming the first absent id. The private constructor only stores what bind
 * found, so bind, directly or through inflate, is the only way to get an instance, and the final
 * fields keep the same views for the binding's lifetime.
 */
package com.renbevo.vooop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.renbevo.vooop.R;

public final class FragmentMakeExamChapterBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts its argument to ConstraintLayout,
   * so a root of another type fails with ClassCastException, and only after all lookups have
   * succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.btnBack, which is a different id from R.id.btn_back; the view for
   * R.id.btn_back is held in btnBack1.
   */
  @NonNull
  public final LinearLayout btnBack;

  /**
   * Found under R.id.btn_back and typed as MaterialTextView, separate from the LinearLayout held
   * in btnBack.
   */
  @NonNull
  public final MaterialTextView btnBack1;

  @NonNull
  public final CheckBox checkBoxSelectAll;

  @NonNull
  public final ConstraintLayout clContentList;

  @NonNull
  public final EpoxyRecyclerView epoxyRecyclerView;

  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final MaterialCardView topCardView;

  @NonNull
  public final TextView tvBackTitle;

  @NonNull
  public final TextView tvChapterTitle;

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
  public final TextView tvNoData;

  @NonNull
  public final View viewVertical1;

  @NonNull
  public final View viewVertical2;

  private FragmentMakeExamChapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnBack, @NonNull MaterialTextView btnBack1,
      @NonNull CheckBox checkBoxSelectAll, @NonNull ConstraintLayout clContentList,
      @NonNull EpoxyRecyclerView epoxyRecyclerView, @NonNull MaterialCardView materialCardView,
      @NonNull MaterialCardView topCardView, @NonNull TextView tvBackTitle,
      @NonNull TextView tvChapterTitle, @NonNull TextView tvEasy, @NonNull TextView tvEasyCount,
      @NonNull TextView tvHard, @NonNull TextView tvHardCount, @NonNull TextView tvMedium,
      @NonNull TextView tvMediumCount, @NonNull TextView tvNoData, @NonNull View viewVertical1,
      @NonNull View viewVertical2) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnBack1 = btnBack1;
    this.checkBoxSelectAll = checkBoxSelectAll;
    this.clContentList = clContentList;
    this.epoxyRecyclerView = epoxyRecyclerView;
    this.materialCardView = materialCardView;
    this.topCardView = topCardView;
    this.tvBackTitle = tvBackTitle;
    this.tvChapterTitle = tvChapterTitle;
    this.tvEasy = tvEasy;
    this.tvEasyCount = tvEasyCount;
    this.tvHard = tvHard;
    this.tvHardCount = tvHardCount;
    this.tvMedium = tvMedium;
    this.tvMediumCount = tvMediumCount;
    this.tvNoData = tvNoData;
    this.viewVertical1 = viewVertical1;
    this.viewVertical2 = viewVertical2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the instance stored at construction each time; no lookup happens here.
    return rootView;
  }

  @NonNull
  public static FragmentMakeExamChapterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so layout_
    // attributes on the layout's root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMakeExamChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params suited to the
    // parent while still returning the layout's own root rather than the parent; if attachment is
    // asked for, it is done by hand below.
    View root = inflater.inflate(R.layout.fragment_make_exam_chapter, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    // The root is bound whether or not it was attached, and bind sees only rootView and what lies
    // beneath it.
    return bind(root);
  }

  /**
   * Maps an already inflated fragment_make_exam_chapter root to a binding; each lookup searches
   * below rootView and is null-checked before the next id is tried.
   */
  @NonNull
  public static FragmentMakeExamChapterBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // If tvHard were absent, id would hold R.id.tvHard at the break, the eleven views found
      // before it would be discarded, and the six later ids would never be searched.
      id = R.id.btnBack;
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_back;
      MaterialTextView btnBack1 = ViewBindings.findChildViewById(rootView, id);
      if (btnBack1 == null) {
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

      id = R.id.epoxyRecyclerView;
      EpoxyRecyclerView epoxyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (epoxyRecyclerView == null) {
        break missingId;
      }

      id = R.id.materialCardView;
      MaterialCardView materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

      id = R.id.topCardView;
      MaterialCardView topCardView = ViewBindings.findChildViewById(rootView, id);
      if (topCardView == null) {
        break missingId;
      }

      id = R.id.tvBackTitle;
      TextView tvBackTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBackTitle == null) {
        break missingId;
      }

      id = R.id.tvChapterTitle;
      TextView tvChapterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterTitle == null) {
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

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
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

      // Reached only when all eighteen lookups returned non-null; the cast is the one remaining
      // way this branch can fail.
      return new FragmentMakeExamChapterBinding((ConstraintLayout) rootView, btnBack, btnBack1,
          checkBoxSelectAll, clContentList, epoxyRecyclerView, materialCardView, topCardView,
          tvBackTitle, tvChapterTitle, tvEasy, tvEasyCount, tvHard, tvHardCount, tvMedium,
          tvMediumCount, tvNoData, viewVertical1, viewVertical2);
    }
    // id still holds the value assigned just before the failed lookup, and getResourceName turns
    // it into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
