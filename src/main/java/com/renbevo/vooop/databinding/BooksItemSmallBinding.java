/*
 * Binds the books_item_small layout to its card, thumbnail and name views, returning the CardView
 * root from getRoot. The inflate overloads inflate and then call bind; bind looks up the three
 * children by ID in a fixed order, throws on the first absent one, and otherwise builds the
 * binding with final fields that never change afterwards.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbevo.vooop.R;

public final class BooksItemSmallBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView ivBookThumbnail;

    @NonNull
    public final TextView tvBookName;

    private BooksItemSmallBinding(@NonNull CardView rootView, @NonNull CardView cardView,
            @NonNull ImageView ivBookThumbnail, @NonNull TextView tvBookName) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.ivBookThumbnail = ivBookThumbnail;
        this.tvBookName = tvBookName;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static BooksItemSmallBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root unattached and without container-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BooksItemSmallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding by hand means the parent shapes layout params
        // only; a true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.books_item_small, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BooksItemSmallBinding bind(@NonNull View rootView) {
        // A missing required child breaks out of the block to the error below.
        int id;
        missingId: {
            id = R.id.cardView;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.iv_book_thumbnail;
            // A view with this ID of a non-ImageView class throws ClassCastException here instead
            // of the missing-view exception.
            ImageView ivBookThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (ivBookThumbnail == null) {
                break missingId;
            }

            id = R.id.tv_book_name;
            TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
            if (tvBookName == null) {
                break missingId;
            }

            // Only after every child is found is the root cast to CardView, which throws
            // ClassCastException for any other root type.
            return new BooksItemSmallBinding((CardView) rootView, cardView, ivBookThumbnail,
                    tvBookName);
        }
        // Gives a name like com.renbevo.vooop:id/cardView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
