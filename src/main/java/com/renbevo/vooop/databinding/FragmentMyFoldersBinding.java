/*
 * Gives typed access to the seven id-bearing views of the fragment_my_folders layout. The inflate
 * overloads create the layout and pass its root to bind. bind finds the ids one after another
 * below that root and constructs the binding only if every one exists; otherwise it throws a
 * NullPointerException carrying the resource name of the first id not found. Instances come solely
 * from bind, and each field refers to the same view for the binding's whole life.
 */
package com.renbevo.vooop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbevo.vooop.R;

public final class FragmentMyFoldersBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBtnPlus;

  /**
   * Held as LinearLayoutCompat, so the layout's ll_rv_container view must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final LinearLayoutCompat llRvContainer;

  @NonNull
  public final RecyclerView rvBookmarkFoldersList;

  @NonNull
  public final TextView tvMyFolders;

  @NonNull
  public final TextView tvNewFolder;

  private FragmentMyFoldersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull ConstraintLayout clTitle,
      @NonNull ImageView ivBtnPlus, @NonNull LinearLayoutCompat llRvContainer,
      @NonNull RecyclerView rvBookmarkFoldersList, @NonNull TextView tvMyFolders,
      @NonNull TextView tvNewFolder) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.clTitle = clTitle;
    this.ivBtnPlus = ivBtnPlus;
    this.llRvContainer = llRvContainer;
    this.rvBookmarkFoldersList = rvBookmarkFoldersList;
    this.tvMyFolders = tvMyFolders;
    this.tvNewFolder = tvNewFolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyFoldersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout_ attributes are not turned into layout
    // params until a caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyFoldersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind needs; attaching
    // is done separately so the root still gets layout params derived from parent.
    View root = inflater.inflate(R.layout.fragment_my_folders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyFoldersBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // For example, if only tv_new_folder is missing, all six earlier lookups succeed and id equals
    // R.id.tv_new_folder when the block is left.
    missingId: {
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

      id = R.id.iv_btn_plus;
      ImageView ivBtnPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnPlus == null) {
        break missingId;
      }

      id = R.id.ll_rv_container;
      LinearLayoutCompat llRvContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRvContainer == null) {
        break missingId;
      }

      id = R.id.rv_bookmark_folders_list;
      RecyclerView rvBookmarkFoldersList = ViewBindings.findChildViewById(rootView, id);
      if (rvBookmarkFoldersList == null) {
        break missingId;
      }

      id = R.id.tv_my_folders;
      TextView tvMyFolders = ViewBindings.findChildViewById(rootView, id);
      if (tvMyFolders == null) {
        break missingId;
      }

      id = R.id.tv_new_folder;
      TextView tvNewFolder = ViewBindings.findChildViewById(rootView, id);
      if (tvNewFolder == null) {
        break missingId;
      }

      return new FragmentMyFoldersBinding((ConstraintLayout) rootView, btnBack, clTitle, ivBtnPlus,
          llRvContainer, rvBookmarkFoldersList, tvMyFolders, tvNewFolder);
    }
    // Converts the failing id to its full resource name so the message identifies which view in
    // the layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
