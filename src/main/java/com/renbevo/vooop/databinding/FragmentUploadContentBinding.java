/*
 * Binds eleven views of the upload-content layout below a ConstraintLayout root: a LinearLayout,
 * an ImageView, a Button, two EditTexts, a ChipGroup and five TextViews. Both inflate overloads
 * feed the root to bind. bind finds the ids one by one in a fixed order and throws a
 * NullPointerException naming the first absent id.
 */
package com.renbevo.vooop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.renbevo.vooop.R;

/**
 * Holds the views of R.layout.fragment_upload_content that carry an id. Instances come only from
 * bind(), which either fills every field or throws, so no field is ever null.
 */
public final class FragmentUploadContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as LinearLayout despite its btn prefix; bind requires the view with this id to be a
   * LinearLayout, or it throws ClassCastException.
   */
  @NonNull
  public final LinearLayout btnChooseSubsection;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText etContentDescription;

  @NonNull
  public final EditText etContentTitle;

  /**
   * Only the ChipGroup itself is bound; any children it holds have no field here and must be
   * reached through the group.
   */
  @NonNull
  public final ChipGroup tagsContainer;

  /**
   * textView5 and textView8 are bound the same way as the other text views; all five share the
   * TextView type, so their positions in the constructor call must match its parameter list.
   */
  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvSectionName;

  @NonNull
  public final TextView tvSubsection;

  private FragmentUploadContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnChooseSubsection, @NonNull ImageView btnClose,
      @NonNull Button btnSend, @NonNull EditText etContentDescription,
      @NonNull EditText etContentTitle, @NonNull ChipGroup tagsContainer,
      @NonNull TextView textView5, @NonNull TextView textView8, @NonNull TextView tvBookName,
      @NonNull TextView tvSectionName, @NonNull TextView tvSubsection) {
    this.rootView = rootView;
    this.btnChooseSubsection = btnChooseSubsection;
    this.btnClose = btnClose;
    this.btnSend = btnSend;
    this.etContentDescription = etContentDescription;
    this.etContentTitle = etContentTitle;
    this.tagsContainer = tagsContainer;
    this.textView5 = textView5;
    this.textView8 = textView8;
    this.tvBookName = tvBookName;
    this.tvSectionName = tvSectionName;
    this.tvSubsection = tvSubsection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUploadContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater drops the root's XML layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUploadContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root is what bind receives; parent still supplies the
    // layout params. attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_upload_content, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if an id is missing the exception is thrown with the
      // root already added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUploadContentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that was not found.
    int id;
    missingId: {
      // Lookups run in this fixed order; if both btn_send and tv_subsection are missing, the
      // message names btn_send, because the block exits at the first null.
      id = R.id.btn_choose_subsection;
      LinearLayout btnChooseSubsection = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseSubsection == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_send;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.et_content_description;
      EditText etContentDescription = ViewBindings.findChildViewById(rootView, id);
      if (etContentDescription == null) {
        break missingId;
      }

      id = R.id.et_content_title;
      EditText etContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (etContentTitle == null) {
        break missingId;
      }

      id = R.id.tags_container;
      ChipGroup tagsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagsContainer == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_section_name;
      TextView tvSectionName = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionName == null) {
        break missingId;
      }

      id = R.id.tv_subsection;
      TextView tvSubsection = ViewBindings.findChildViewById(rootView, id);
      if (tvSubsection == null) {
        break missingId;
      }

      // Reached only once all eleven lookups have returned non-null; the root cast is the final
      // check.
      return new FragmentUploadContentBinding((ConstraintLayout) rootView, btnChooseSubsection,
          btnClose, btnSend, etContentDescription, etContentTitle, tagsContainer, textView5,
          textView8, tvBookName, tvSectionName, tvSubsection);
    }
    // getResourceName gives the full name, so a missing tags_container produces a message ending
    // in ":id/tags_container"; throwing here means no partly filled binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
