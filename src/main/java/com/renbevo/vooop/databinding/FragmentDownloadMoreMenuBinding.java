/*
 * Collects the views of the fragment_download_more_menu layout into one object with typed,
 * non-null fields. Either inflate overload builds the layout from resources and hands its root to
 * bind. bind looks up each child by id in a fixed order and returns a fully filled binding, or
 * throws on the first id it cannot find. Only bind reaches the private constructor and the fields
 * are final, so every field of a returned binding refers to a view in the same tree and never
 * changes.
 */
package com.renbevo.vooop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbevo.vooop.R;

public final class FragmentDownloadMoreMenuBinding implements ViewBinding {
  /**
   * Holds the same object as clDownloadMore; getRoot hands it out as the top view of the layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout clDeleteFolder;

  @NonNull
  public final ConstraintLayout clDownloadMore;

  @NonNull
  public final TextView tvClickPostDelete;

  @NonNull
  public final TextView tvClickPostShare;

  /**
   * Called only from bind after every argument has been found, so it stores them without further
   * checks.
   */
  private FragmentDownloadMoreMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull CardView cardView,
      @NonNull ConstraintLayout clDeleteFolder, @NonNull ConstraintLayout clDownloadMore,
      @NonNull TextView tvClickPostDelete, @NonNull TextView tvClickPostShare) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.cardView = cardView;
    this.clDeleteFolder = clDeleteFolder;
    this.clDownloadMore = clDownloadMore;
    this.tvClickPostDelete = tvClickPostDelete;
    this.tvClickPostShare = tvClickPostShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadMoreMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is built without a parent to resolve its layout_
    // attributes against and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadMoreMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the parent here only supplies layout params
    // and attaching happens through addView below. Passing true therefore needs a non-null parent,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_download_more_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadMoreMenuBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cl_delete_folder;
      ConstraintLayout clDeleteFolder = ViewBindings.findChildViewById(rootView, id);
      if (clDeleteFolder == null) {
        break missingId;
      }

      // The root is itself the cl_download_more container, so it is cast rather than looked up,
      // because findChildViewById searches only below the root. If the top view of the layout is
      // another type, this cast throws ClassCastException.
      ConstraintLayout clDownloadMore = (ConstraintLayout) rootView;

      id = R.id.tv_click_post_delete;
      TextView tvClickPostDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvClickPostDelete == null) {
        break missingId;
      }

      id = R.id.tv_click_post_share;
      TextView tvClickPostShare = ViewBindings.findChildViewById(rootView, id);
      if (tvClickPostShare == null) {
        break missingId;
      }

      return new FragmentDownloadMoreMenuBinding((ConstraintLayout) rootView, btnClose, cardView,
          clDeleteFolder, clDownloadMore, tvClickPostDelete, tvClickPostShare);
    }
    // Reports only the first id missing in lookup order. If btn_close and cardView were both
    // absent, the message would name btn_close alone, as the full resource name ending in
    // id/btn_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
