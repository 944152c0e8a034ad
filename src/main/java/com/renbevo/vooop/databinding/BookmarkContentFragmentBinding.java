/*
 * Binds the bookmark_content_fragment layout, a ConstraintLayout holding close and confirm
 * controls, a folder list, an add-folder label and a heading label, to typed fields. inflate
 * builds the tree and passes it to bind, which resolves five children by id in declaration order
 * and reuses the root as dialogFilterContentContainer. Any missing child aborts construction with
 * a NullPointerException naming its resource, so every field of a created instance is set.
 */
package com.renbevo.vooop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbevo.vooop.R;

public final class BookmarkContentFragmentBinding implements ViewBinding {
   private final ConstraintLayout rootView;

   public final ImageView btnClose;

   public final Button btnConfirm;

   public final ConstraintLayout dialogFilterContentContainer;

   public final RecyclerView rvBookmarkFoldersList;

   public final TextView tvAddFolder;

   public final TextView tvSaveWhichFolder;

   private BookmarkContentFragmentBinding(ConstraintLayout rootView, ImageView btnClose,
         Button btnConfirm, ConstraintLayout dialogFilterContentContainer,
         RecyclerView rvBookmarkFoldersList, TextView tvAddFolder, TextView tvSaveWhichFolder) {
      this.rootView = rootView;
      this.btnClose = btnClose;
      this.btnConfirm = btnConfirm;
      this.dialogFilterContentContainer = dialogFilterContentContainer;
      this.rvBookmarkFoldersList = rvBookmarkFoldersList;
      this.tvAddFolder = tvAddFolder;
      this.tvSaveWhichFolder = tvSaveWhichFolder;
   }

   @Override
   public ConstraintLayout getRoot() {
      return rootView;
   }

   public static BookmarkContentFragmentBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static BookmarkContentFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
         boolean attachToParent) {
      // Parent layout params are applied without attaching the view; if attachToParent is true and
      // parent is null, the call fails at addView.
      View root = inflater.inflate(R.layout.bookmark_content_fragment, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static BookmarkContentFragmentBinding bind(View rootView) {
      // Breaking out of the block leaves id set to the first view that was not found.
      int id;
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

         // This is the same object as the root. Taking it by cast rather than by lookup means it
         // is never reported missing, but the cast throws ClassCastException if bind receives a
         // root of another type.
         ConstraintLayout dialogFilterContentContainer = (ConstraintLayout) rootView;

         // Only the view is bound here; no adapter or layout manager is set, and a RecyclerView
         // shows no items until both are supplied.
         id = R.id.rv_bookmark_folders_list;
         RecyclerView rvBookmarkFoldersList = ViewBindings.findChildViewById(rootView, id);
         if (rvBookmarkFoldersList == null) {
            break missingId;
         }

         id = R.id.tv_add_folder;
         TextView tvAddFolder = ViewBindings.findChildViewById(rootView, id);
         if (tvAddFolder == null) {
            break missingId;
         }

         id = R.id.tv_save_which_folder;
         TextView tvSaveWhichFolder = ViewBindings.findChildViewById(rootView, id);
         if (tvSaveWhichFolder == null) {
            break missingId;
         }

         return new BookmarkContentFragmentBinding((ConstraintLayout) rootView, btnClose, btnConfirm,
             dialogFilterContentContainer, rvBookmarkFoldersList, tvAddFolder, tvSaveWhichFolder);
      }
      // getResourceName turns the numeric id into a package:type/entry name. So if btn_close is
      // present but btn_confirm is not, the message ends with id/btn_confirm.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + missingId);
   }
}
