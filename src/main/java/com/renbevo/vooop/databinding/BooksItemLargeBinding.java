/*
 * Binds the books_item_large layout to a card, thumbnail and name view behind a CardView root.
 * bind is the single place where bindings are made: it resolves cardView, thumbnail and name by ID
 * in that order and throws naming the first missing one, and the inflate overloads call it after
 * inflating.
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

public final class BooksItemLargeBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Resolved by ID under the root rather than being the root itself.
     */
    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView ivBookThumbnail;

    @NonNull
    public final TextView tvBookName;

    private BooksItemLargeBinding(@NonNull CardView rootView, @NonNull CardView cardView,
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
    public static BooksItemLargeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no layout params derived from a container for the inflated root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BooksItemLargeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.books_item_large, parent, false);
        // Attaching with a null parent throws NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BooksItemLargeBinding bind(@NonNull View rootView) {
        // A missing required child breaks out of the block to the error below.
        int id;
        missingId: {
            id = R.id.cardView;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            // Here id is R.id.cardView, so a root without such a child reports that ID even if the
            // other two are also missing.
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

            // The root cast happens last; a root of another type throws ClassCastException here.
            return new BooksItemLargeBinding((CardView) rootView, cardView, ivBookThumbnail,
                    tvBookName);
        }
        // Yields a name such as com.renbevo.vooop:id/iv_book_thumbnail.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
