/*
 * Gives typed access to the close icon, the two material buttons and the inner constraint layout
 * of the dialog_save_exam layout. inflate builds the view tree and hands its root to bind. bind
 * searches the four children in order and either returns a binding or throws for the first one
 * missing. The root must be a FrameLayout, and it is held both as rootView and as
 * flDialogSaveExam.
 */
package com.renbevo.vooop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.renbevo.vooop.R;

public final class DialogSaveExamBinding implements ViewBinding {
  /**
   * The same object as flDialogSaveExam; getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final MaterialButton btnMyExams;

  @NonNull
  public final MaterialButton btnNewExam;

  @NonNull
  public final ConstraintLayout clDialogSaveExam;

  @NonNull
  public final FrameLayout flDialogSaveExam;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private DialogSaveExamBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnClose,
      @NonNull MaterialButton btnMyExams, @NonNull MaterialButton btnNewExam,
      @NonNull ConstraintLayout clDialogSaveExam, @NonNull FrameLayout flDialogSaveExam) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnMyExams = btnMyExams;
    this.btnNewExam = btnNewExam;
    this.clDialogSaveExam = clDialogSaveExam;
    this.flDialogSaveExam = flDialogSaveExam;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSaveExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaveExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done separately below. It must be
    // non-null when attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_save_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaveExamBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID currently being searched. Example: if btnClose and btnMyExams are
    // found but btnNewExam is not, the break leaves id at R.id.btnNewExam and cl_dialog_save_exam
    // is never searched.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnMyExams;
      MaterialButton btnMyExams = ViewBindings.findChildViewById(rootView, id);
      if (btnMyExams == null) {
        break missingId;
      }

      id = R.id.btnNewExam;
      MaterialButton btnNewExam = ViewBindings.findChildViewById(rootView, id);
      if (btnNewExam == null) {
        break missingId;
      }

      id = R.id.cl_dialog_save_exam;
      ConstraintLayout clDialogSaveExam = ViewBindings.findChildViewById(rootView, id);
      if (clDialogSaveExam == null) {
        break missingId;
      }

      // The root is cast only after all four children exist, so a root of the wrong type that has
      // every child present fails with ClassCastException rather than the missing-view message.
      FrameLayout flDialogSaveExam = (FrameLayout) rootView;

      return new DialogSaveExamBinding((FrameLayout) rootView, btnClose, btnMyExams, btnNewExam,
          clDialogSaveExam, flDialogSaveExam);
    }
    // Reached only by a break, so id is the first ID in lookup order whose view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
