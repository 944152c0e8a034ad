/*
 * Gives typed access to the views of the make_exam_list_fragment screen layout, rooted at a
 * ConstraintLayout. inflate creates the tree and bind resolves its seven views by id. These are
 * two back controls, a confirm button, an Epoxy RecyclerView, a book icon, the book name text and
 * a no-data text. If any of them is absent, a NullPointerException names the first missing id;
 * otherwise the binding keeps a reference to each view.
 */
package com.renbevo.vooop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.textview.MaterialTextView;
import com.renbevo.vooop.R;

public final class MakeExamListFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the LinearLayout with id btnBack. The field btnBack1 below holds a different view, with
   * id btn_back, so the two are not the same control.
   */
  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final MaterialTextView btnBack1;

  @NonNull
  public final Button btnConfirm;

  /**
   * The list view from the Epoxy library, exposed with its own type so callers can use its
   * Epoxy-specific methods without casting.
   */
  @NonNull
  public final EpoxyRecyclerView epoxyRecyclerView;

  @NonNull
  public final MaterialTextView tvBookIcon;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvNoData;

  private MakeExamListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnBack, @NonNull MaterialTextView btnBack1, @NonNull Button btnConfirm,
      @NonNull EpoxyRecyclerView epoxyRecyclerView, @NonNull MaterialTextView tvBookIcon,
      @NonNull TextView tvBookName, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnBack1 = btnBack1;
    this.btnConfirm = btnConfirm;
    this.epoxyRecyclerView = epoxyRecyclerView;
    this.tvBookIcon = tvBookIcon;
    this.tvBookName = tvBookName;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MakeExamListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MakeExamListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the screen's own root comes back for bind. Any attaching is
    // done by the addView call below.
    View root = inflater.inflate(R.layout.make_exam_list_fragment, parent, false);
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MakeExamListFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btnBack;
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // btn_back and btnBack are separate ids, and both must be present. A tree that has only one
      // of them fails at the other.
      id = R.id.btn_back;
      MaterialTextView btnBack1 = ViewBindings.findChildViewById(rootView, id);
      if (btnBack1 == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.epoxyRecyclerView;
      EpoxyRecyclerView epoxyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (epoxyRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvBookIcon;
      MaterialTextView tvBookIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvBookIcon == null) {
        break missingId;
      }

      id = R.id.tvBookName;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout, and it is reached only when all seven
      // views were found.
      return new MakeExamListFragmentBinding((ConstraintLayout) rootView, btnBack, btnBack1,
          btnConfirm, epoxyRecyclerView, tvBookIcon, tvBookName, tvNoData);
    }
    // With tvNoData missing, the message ends in id/tvNoData, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
