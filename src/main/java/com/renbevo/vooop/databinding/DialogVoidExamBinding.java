/*
 * Binds the dialog_void_exam layout's close image, button and info text, and the root
 * ConstraintLayout doubles as dialogFilterExamContainer. inflate creates the view tree and passes
 * it to bind. bind resolves the three children by ID and throws on the first one missing, so a
 * returned binding always holds all of them.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbevo.vooop.R;

public final class DialogVoidExamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Button btnGoToExams;

  /**
   * Holds the root view itself, the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout dialogFilterExamContainer;

  @NonNull
  public final TextView tvInfo;

  private DialogVoidExamBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose,
      @NonNull Button btnGoToExams, @NonNull ConstraintLayout dialogFilterExamContainer,
      @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnGoToExams = btnGoToExams;
    this.dialogFilterExamContainer = dialogFilterExamContainer;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVoidExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVoidExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below; a non-null parent here only provides layout params.
    View root = inflater.inflate(R.layout.dialog_void_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVoidExamBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Missing views are reported in lookup order: btnClose first, then btnGoToExams, then
      // tvInfo.
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnGoToExams;
      Button btnGoToExams = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToExams == null) {
        break missingId;
      }

      // Root cast without an ID check; a root that is not a ConstraintLayout throws
      // ClassCastException.
      ConstraintLayout dialogFilterExamContainer = (ConstraintLayout) rootView;

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      return new DialogVoidExamBinding((ConstraintLayout) rootView, btnClose, btnGoToExams,
          dialogFilterExamContainer, tvInfo);
    }
    // id is whichever lookup broke out of the block, turned into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
