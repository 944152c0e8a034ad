package com.renbevo.vooop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbevo.vooop.R;

/**
 * Holds the views of R.layout.teacher_course_item that carry an id. Instances come only from
 * bind(), which either fills every field or throws, so no field is ever null.
 */
public final class TeacherCourseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnViewCourse;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLecturerName;

  @NonNull
  public final TextView tvTitle;

  private TeacherCourseItemBinding(@NonNull LinearLayout rootView, @NonNull Button btnViewCourse,
      @NonNull ImageView ivThumbnail, @NonNull TextView tvLabel,
      @NonNull TextView tvLecturerName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnViewCourse = btnViewCourse;
    this.ivThumbnail = ivThumbnail;
    this.tvLabel = tvLabel;
    this.tvLecturerName = tvLecturerName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root is what bind receives; parent still supplies the
    // layout params. attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.teacher_course_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherCourseItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that was not found.
    int id;
    missingId: {
      id = R.id.btn_view_course;
      Button btnViewCourse = ViewBindings.findChildViewById(rootView, id);
      if (btnViewCourse == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_lecturer_name;
      TextView tvLecturerName = ViewBindings.findChildViewById(rootView, id);
      if (tvLecturerName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new TeacherCourseItemBinding((LinearLayout) rootView, btnViewCourse, ivThumbnail,
          tvLabel, tvLecturerName, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
