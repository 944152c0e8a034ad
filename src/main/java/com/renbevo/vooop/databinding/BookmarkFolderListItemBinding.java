/*
 * Binds the bookmark_folder_list_item layout, a FrameLayout root holding a card view, a constraint
 * layout, three image views and two text views, to typed fields. inflate builds the tree and hands
 * it to bind, which looks up seven children by id in a fixed order and reuses the root as
 * flBookmarkListItem. A missing child stops construction with a NullPointerException, so every
 * field of an instance is non-null and fixed for its lifetime.
 */
package com.renbevo.vooop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbevo.vooop.R;

public final class BookmarkFolderListItemBinding implements ViewBinding {
   private final FrameLayout rootView;

   public final ConstraintLayout clBookmarkFolderContainer;

   public final CardView cvBookmarkFolderContainer;

   public final FrameLayout flBookmarkListItem;

   public final ImageView ivBookmarkFolder;

   public final ImageView ivBookmarkIcon;

   public final ImageView ivCheckIcon;

   public final TextView tvFolderTitle;

   public final TextView tvPostCount;

   /**
    * Receives the root twice, as rootView and as flBookmarkListItem, because bind passes the same
    * FrameLayout for both.
    */
   private BookmarkFolderListItemBinding(FrameLayout rootView,
         ConstraintLayout clBookmarkFolderContainer, CardView cvBookmarkFolderContainer,
         FrameLayout flBookmarkListItem, ImageView ivBookmarkFolder, ImageView ivBookmarkIcon,
         ImageView ivCheckIcon, TextView tvFolderTitle, TextView tvPostCount) {
      this.rootView = rootView;
      this.clBookmarkFolderContainer = clBookmarkFolderContainer;
      this.cvBookmarkFolderContainer = cvBookmarkFolderContainer;
      this.flBookmarkListItem = flBookmarkListItem;
      this.ivBookmarkFolder = ivBookmarkFolder;
      this.ivBookmarkIcon = ivBookmarkIcon;
      this.ivCheckIcon = ivCheckIcon;
      this.tvFolderTitle = tvFolderTitle;
      this.tvPostCount = tvPostCount;
   }

   @Override
   public FrameLayout getRoot() {
      return rootView;
   }

   public static BookmarkFolderListItemBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static BookmarkFolderListItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
         boolean attachToParent) {
      // With attachToRoot false the parent still supplies layout params. Attachment happens only
      // through the addView call below, which needs a non-null parent.
      View root = inflater.inflate(R.layout.bookmark_folder_list_item, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static BookmarkFolderListItemBinding bind(View rootView) {
      // Breaking out of the block leaves id set to the first view that was not found.
      int id;
      missingId: {
         // findChildViewById searches below the root, so a root view that itself carried one of
         // these ids would not be matched.
         id = R.id.cl_bookmark_folder_container;
         ConstraintLayout clBookmarkFolderContainer = ViewBindings.findChildViewById(rootView, id);
         if (clBookmarkFolderContainer == null) {
            break missingId;
         }

         id = R.id.cv_bookmark_folder_container;
         CardView cvBookmarkFolderContainer = ViewBindings.findChildViewById(rootView, id);
         if (cvBookmarkFolderContainer == null) {
            break missingId;
         }

         // Cast rather than looked up, so it cannot be missing. A root that is not a FrameLayout
         // throws ClassCastException here, after two lookups have already run.
         FrameLayout flBookmarkListItem = (FrameLayout) rootView;

         id = R.id.iv_bookmark_folder;
         ImageView ivBookmarkFolder = ViewBindings.findChildViewById(rootView, id);
         if (ivBookmarkFolder == null) {
            break missingId;
         }

         id = R.id.iv_bookmark_icon;
         ImageView ivBookmarkIcon = ViewBindings.findChildViewById(rootView, id);
         if (ivBookmarkIcon == null) {
            break missingId;
         }

         id = R.id.iv_check_icon;
         ImageView ivCheckIcon = ViewBindings.findChildViewById(rootView, id);
         if (ivCheckIcon == null) {
            break missingId;
         }

         id = R.id.tv_folder_title;
         TextView tvFolderTitle = ViewBindings.findChildViewById(rootView, id);
         if (tvFolderTitle == null) {
            break missingId;
         }

         id = R.id.tv_post_count;
         TextView tvPostCount = ViewBindings.findChildViewById(rootView, id);
         if (tvPostCount == null) {
            break missingId;
         }

         // Arguments follow the constructor order, and the constructor has no checks of its own.
         // Swapping two same-typed views such as ivBookmarkIcon and ivCheckIcon would still
         // compile but bind the wrong widgets.
         return new BookmarkFolderListItemBinding((FrameLayout) rootView, clBookmarkFolderContainer,
             cvBookmarkFolderContainer, flBookmarkListItem, ivBookmarkFolder, ivBookmarkIcon,
             ivCheckIcon, tvFolderTitle, tvPostCount);
      }
      // For example, if every view up to iv_check_icon exists but tv_folder_title does not, id
      // holds R.id.tv_folder_title and tv_post_count is never checked.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + missingId);
   }
}
