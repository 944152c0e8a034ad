/*
 * Holds typed references into one inflated exam row of the created_exam_item layout, whose root is
 * a ConstraintLayout: the book label card, the card holding the row, the title, creation time,
 * question and question count texts, and a MaterialButton. inflate builds the tree and passes it
 * to bind, or bind is called on an existing tree. bind searches for each child in a fixed order
 * and either returns a binding with all fields set or throws NullPointerException naming the first
 * child it could not find.
 */
package com.renbevo.vooop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.renbevo.vooop.R;

public final class CreatedExamItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView bookLabel;

  /**
   * Unlike the other list rows, this one is found by its own id rather than taken from the root,
   * so it is a separate view from rootView.
   */
  @NonNull
  public final ConstraintLayout clContentList;

  @NonNull
  public final MaterialCardView examParentCardView;

  @NonNull
  public final MaterialTextView tvBookName;

  @NonNull
  public final TextView tvCreatedAt;

  @NonNull
  public final TextView tvExamTitle;

  @NonNull
  public final MaterialTextView tvQuestion;

  @NonNull
  public final MaterialTextView tvQuestionCount;

  /**
   * Typed as MaterialButton. A view with this id of a class that is not a MaterialButton makes
   * bind throw ClassCastException.
   */
  @NonNull
  public final MaterialButton tvScoreDetails;

  /**
   * Private, so every instance comes from bind after all nine lookups have succeeded.
   */
  private CreatedExamItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView bookLabel, @NonNull ConstraintLayout clContentList,
      @NonNull MaterialCardView examParentCardView, @NonNull MaterialTextView tvBookName,
      @NonNull TextView tvCreatedAt, @NonNull TextView tvExamTitle,
      @NonNull MaterialTextView tvQuestion, @NonNull MaterialTextView tvQuestionCount,
      @NonNull MaterialButton tvScoreDetails) {
    this.rootView = rootView;
    this.bookLabel = bookLabel;
    this.clContentList = clContentList;
    this.examParentCardView = examParentCardView;
    this.tvBookName = tvBookName;
    this.tvCreatedAt = tvCreatedAt;
    this.tvExamTitle = tvExamTitle;
    this.tvQuestion = tvQuestion;
    this.tvQuestionCount = tvQuestionCount;
    this.tvScoreDetails = tvScoreDetails;
  }

  /**
   * Returns the root typed as ConstraintLayout, the class bind casts it to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatedExamItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatedExamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters for the root. Attaching is done by the
    // check below.
    View root = inflater.inflate(R.layout.created_exam_item, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root's class is only checked at the final cast, after every child has been found. So a
   * layout with both a missing child and a wrong root class reports the missing child.
   */
  @NonNull
  public static CreatedExamItemBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its id.
    int id;
    // Each failed lookup breaks out of this block to the throw, with id left at the value that
    // failed.
    missingId: {
      id = R.id.book_label;
      MaterialCardView bookLabel = ViewBindings.findChildViewById(rootView, id);
      if (bookLabel == null) {
        break missingId;
      }

      // The container is looked up like any other child, so its absence is reported by name.
      id = R.id.clContentList;
      ConstraintLayout clContentList = ViewBindings.findChildViewById(rootView, id);
      if (clContentList == null) {
        break missingId;
      }

      id = R.id.exam_parent_card_view;
      MaterialCardView examParentCardView = ViewBindings.findChildViewById(rootView, id);
      if (examParentCardView == null) {
        break missingId;
      }

      id = R.id.tvBookName;
      MaterialTextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tvCreatedAt;
      TextView tvCreatedAt = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedAt == null) {
        break missingId;
      }

      id = R.id.tvExamTitle;
      TextView tvExamTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExamTitle == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      MaterialTextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tvQuestionCount;
      MaterialTextView tvQuestionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionCount == null) {
        break missingId;
      }

      id = R.id.tvScoreDetails;
      MaterialButton tvScoreDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreDetails == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new CreatedExamItemBinding((ConstraintLayout) rootView, bookLabel, clContentList,
          examParentCardView, tvBookName, tvCreatedAt, tvExamTitle, tvQuestion, tvQuestionCount,
          tvScoreDetails);
    }
    // For example, if tvCreatedAt and tvScoreDetails are both absent, the break happens at
    // tvCreatedAt, and only that name is in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
