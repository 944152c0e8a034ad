/*
 * Gives typed access to the model_exception layout. Its ConstraintLayout root holds a single
 * required text view. inflate builds the tree and bind looks up that one view by id. bind throws a
 * NullPointerException naming the id if the text view is absent.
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

import com.renbevo.vooop.R;

public final class ModelExceptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView materialTextView;

  private ModelExceptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView materialTextView) {
    this.rootView = rootView;
    this.materialTextView = materialTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelExceptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModelExceptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root is returned for bind. A requested attachment
    // goes through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.model_exception, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModelExceptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.materialTextView;
      // The view is read as a plain TextView, so any TextView subclass with this id is accepted.
      TextView materialTextView = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView == null) {
        break missingId;
      }

      return new ModelExceptionBinding((ConstraintLayout) rootView, materialTextView);
    }
    // The message uses the full package:id/materialTextView resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
