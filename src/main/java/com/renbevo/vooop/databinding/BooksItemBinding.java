/*
 * Binds the books_item layout to three typed fields plus its CardView root. The inflate overloads
 * produce the tree and pass its root to bind, which finds the card, thumbnail and name children by
 * ID, in that order, and throws on the first that is absent.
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

public final class BooksItemBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * A card obtained by ID lookup, not by casting the root, so it is held apart from rootView.
     */
    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView ivBookThumbnail;

    @NonNull
    public final TextView tvBookName;

    private BooksItemBinding(@NonNull CardView rootView, @NonNull CardView cardView,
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
    public static BooksItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BooksItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout params to the root; attaching is done by the addView call
        // below when requested, which needs a non-null parent.
        View root = inflater.inflate(R.layout.books_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BooksItemBinding bind(@NonNull View rootView) {
        // A missing required child breaks out of the block to the error below.
        int id;
        missingId: {
            id = R.id.cardView;
            // This is the first check, so a root with no children, or one that is not a ViewGroup,
            // is reported as missing cardView.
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

            // The root is cast only after all lookups succeed, so a non-CardView root that has all
            // three children throws ClassCastException here.
            return new BooksItemBinding((CardView) rootView, cardView, ivBookThumbnail, tvBookName);
        }
        // Example: com.renbevo.vooop:id/tv_book_name, in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
