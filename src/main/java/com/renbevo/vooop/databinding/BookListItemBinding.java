/*
 * Binds the book_list_item layout, whose root is a CardView, to typed fields for a card, a
 * thumbnail image and a book name label. inflate creates the view tree and hands it to bind, which
 * resolves each field by id once and throws if any of them is absent.
 */
package com.renbevo.vooop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbevo.vooop.R;

public final class BookListItemBinding implements ViewBinding {
   private final CardView rootView;

   public final CardView cardView;

   public final ImageView ivBookThumbnail;

   public final TextView tvBookName;

   private BookListItemBinding(CardView rootView, CardView cardView, ImageView ivBookThumbnail,
         TextView tvBookName) {
      this.rootView = rootView;
      this.cardView = cardView;
      this.ivBookThumbnail = ivBookThumbnail;
      this.tvBookName = tvBookName;
   }

   @Override
   public CardView getRoot() {
      return rootView;
   }

   public static BookListItemBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static BookListItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
         boolean attachToParent) {
      // The parent only supplies layout params here. The view is added to it separately when
      // attachToParent is true, which requires a non-null parent.
      View root = inflater.inflate(R.layout.book_list_item, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static BookListItemBinding bind(View rootView) {
      // Breaking out of the block leaves id set to the first view that was not found.
      int id;
      missingId: {
         // The cardView field is a child found by id below the root, not the root CardView that
         // getRoot returns.
         id = R.id.cardView;
         CardView cardView = ViewBindings.findChildViewById(rootView, id);
         if (cardView == null) {
            break missingId;
         }

         id = R.id.iv_book_thumbnail;
         ImageView ivBookThumbnail = ViewBindings.findChildViewById(rootView, id);
         if (ivBookThumbnail == null) {
            break missingId;
         }

         id = R.id.tv_book_name;
         TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
         if (tvBookName == null) {
            break missingId;
         }

         // Lookups run in the order cardView, ivBookThumbnail, tvBookName. When several are
         // missing, the exception names only the first, for example R.id.cardView.
         return new BookListItemBinding((CardView) rootView, cardView, ivBookThumbnail, tvBookName);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + missingId);
   }
}
