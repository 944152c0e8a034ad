/*
 * Binds the dialog_subsections layout to typed fields for its close icon, confirm button, card,
 * guideline, title text and subsection list. inflate creates the view tree from the layout and
 * passes the root to bind. bind finds each child in order and either builds the binding or throws
 * for the first missing ID. The root ConstraintLayout is exposed both through getRoot and as
 * dialogSubsectionsContainer. Nothing here configures the list, so rvSubsections has no adapter or
 * layout manager set by this code.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.renbevo.vooop.R;

public final class DialogSubsectionsBinding implements ViewBinding {
  /**
   * Same object as dialogSubsectionsContainer; held privately and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ConstraintLayout dialogSubsectionsContainer;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView materialTextView;

  /**
   * bind sets no adapter or layout manager on this list; whoever uses the binding sets them.
   */
  @NonNull
  public final RecyclerView rvSubsections;

  /**
   * Private, so the only way to get an instance is through bind or inflate, which check every view
   * first.
   */
  private DialogSubsectionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull Button btnConfirm,
      @NonNull MaterialCardView cardView,
      @NonNull ConstraintLayout dialogSubsectionsContainer, @NonNull Guideline guideline,
      @NonNull TextView materialTextView, @NonNull RecyclerView rvSubsections) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.cardView = cardView;
    this.dialogSubsectionsContainer = dialogSubsectionsContainer;
    this.guideline = guideline;
    this.materialTextView = materialTextView;
    this.rvSubsections = rvSubsections;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubsectionsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root carries no container layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubsectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only guides layout params here; the explicit addView below does the attaching, and a
    // null parent with a true flag throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_subsections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubsectionsBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order: btn_close, btn_confirm, cardView, root cast, guideline, materialTextView,
    // rv_subsections. Example: if btn_confirm is absent, id is R.id.btn_confirm at the break and
    // nothing after it is searched.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // Taken by casting the root, because the child search never returns the root; a root that is
      // not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout dialogSubsectionsContainer = (ConstraintLayout) rootView;

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.materialTextView;
      TextView materialTextView = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView == null) {
        break missingId;
      }

      id = R.id.rv_subsections;
      RecyclerView rvSubsections = ViewBindings.findChildViewById(rootView, id);
      if (rvSubsections == null) {
        break missingId;
      }

      return new DialogSubsectionsBinding((ConstraintLayout) rootView, btnClose, btnConfirm,
          cardView, dialogSubsectionsContainer, guideline, materialTextView, rvSubsections);
    }
    // Reached only after a break, naming the first absent ID in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
