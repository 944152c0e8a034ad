/*
 * Binds the item_grade_rv layout, whose root is a ConstraintLayout, to two typed final fields.
 * inflate creates the layout and passes the root to bind. bind finds both children by id, then
 * casts the root and builds the binding, or throws naming the first id that was not found.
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

import com.renbevo.vooop.R;

public final class ItemGradeRvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView tvGradeMajor;

  private ItemGradeRvBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox,
      @NonNull TextView tvGradeMajor) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.tvGradeMajor = tvGradeMajor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGradeRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGradeRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This passes false so that the inflater returns the layout root for bind. Attachment, when
    // asked for, is done by the explicit addView call.
    View root = inflater.inflate(R.layout.item_grade_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGradeRvBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // checkBox is searched first, so when both children are absent the exception names checkBox,
      // not tv_grade_major.
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.tv_grade_major;
      TextView tvGradeMajor = ViewBindings.findChildViewById(rootView, id);
      if (tvGradeMajor == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root of the wrong class throws a
      // ClassCastException here rather than the missing-view exception.
      return new ItemGradeRvBinding((ConstraintLayout) rootView, checkBox, tvGradeMajor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
