/*
 * Gives typed access to the five id-bearing views of the fragment_my_downloads layout: inflate
 * builds the layout and hands its root to bind, which resolves the ids in a fixed order. A binding
 * is created only when all five are found; otherwise bind throws a NullPointerException naming the
 * first missing id. The constructor is private, so it is reached through bind alone.
 */
package com.renbevo.vooop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbevo.vooop.R;

public final class FragmentMyDownloadsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ImageView, so the layout must use an ImageView or a subclass under R.id.btn_back, or
   * the typed assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final RecyclerView rvMyDownloads;

  @NonNull
  public final TextView tvDownloadsTitle;

  @NonNull
  public final TextView tvThereIsNoContent;

  private FragmentMyDownloadsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull ConstraintLayout clTitle,
      @NonNull RecyclerView rvMyDownloads, @NonNull TextView tvDownloadsTitle,
      @NonNull TextView tvThereIsNoContent) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.clTitle = clTitle;
    this.rvMyDownloads = rvMyDownloads;
    this.tvDownloadsTitle = tvDownloadsTitle;
    this.tvThereIsNoContent = tvThereIsNoContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyDownloadsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyDownloadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent while
    // still returning the root itself; attachToParent true needs a non-null parent for the addView
    // below.
    View root = inflater.inflate(R.layout.fragment_my_downloads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyDownloadsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order decides the error: if both rv_my_downloads and tv_there_is_no_content are
      // absent, id holds R.id.rv_my_downloads at the break and only that name is reported.
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.rv_my_downloads;
      RecyclerView rvMyDownloads = ViewBindings.findChildViewById(rootView, id);
      if (rvMyDownloads == null) {
        break missingId;
      }

      id = R.id.tv_downloads_title;
      TextView tvDownloadsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadsTitle == null) {
        break missingId;
      }

      id = R.id.tv_there_is_no_content;
      TextView tvThereIsNoContent = ViewBindings.findChildViewById(rootView, id);
      if (tvThereIsNoContent == null) {
        break missingId;
      }

      return new FragmentMyDownloadsBinding((ConstraintLayout) rootView, btnBack, clTitle,
          rvMyDownloads, tvDownloadsTitle, tvThereIsNoContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
