/*
 * Binds the bookmarked_list_item layout, whose CardView root doubles as cardViewBookmark, to typed
 * final fields. Construction always goes through bind: the inflate overloads create the tree
 * first, then bind casts the root and looks up five children in a fixed order. The first absent
 * child aborts the binding with an exception naming its ID, so callers never see a partly filled
 * binding.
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

public final class BookmarkedListItemBinding implements ViewBinding {
    /**
     * Shared with cardViewBookmark; both fields hold the root card cast once in bind.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final CardView cardViewBookmark;

    @NonNull
    public final ConstraintLayout constraintLayoutBookmark;

    /**
     * A nested card found by ID lookup, separate from the root card held in cardViewBookmark.
     */
    @NonNull
    public final CardView innerCardViewBookmark;

    @NonNull
    public final ImageView ivBookThumbnailBookmark;

    @NonNull
    public final TextView tvBookNameBookmark;

    @NonNull
    public final TextView tvGradeMajorNameBookmark;

    private BookmarkedListItemBinding(@NonNull CardView rootView,
            @NonNull CardView cardViewBookmark,
            @NonNull ConstraintLayout constraintLayoutBookmark,
            @NonNull CardView innerCardViewBookmark, @NonNull ImageView ivBookThumbnailBookmark,
            @NonNull TextView tvBookNameBookmark, @NonNull TextView tvGradeMajorNameBookmark) {
        this.rootView = rootView;
        this.cardViewBookmark = cardViewBookmark;
        this.constraintLayoutBookmark = constraintLayoutBookmark;
        this.innerCardViewBookmark = innerCardViewBookmark;
        this.ivBookThumbnailBookmark = ivBookThumbnailBookmark;
        this.tvBookNameBookmark = tvBookNameBookmark;
        this.tvGradeMajorNameBookmark = tvGradeMajorNameBookmark;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static BookmarkedListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, so the root gets no container-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BookmarkedListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is fixed at false; the parent is used only for layout params, and attaching
        // happens in the next step if requested.
        View root = inflater.inflate(R.layout.bookmarked_list_item, parent, false);
        // A true flag with a null parent ends in NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BookmarkedListItemBinding bind(@NonNull View rootView) {
        // A missing required child breaks out of the block to the error below.
        int id;
        missingId: {
            // A root that is not a CardView throws ClassCastException here, before any child
            // lookup runs.
            CardView cardViewBookmark = (CardView) rootView;

            id = R.id.constraint_layout_bookmark;
            // Each lookup is generic, so a view with the right ID but an incompatible class throws
            // ClassCastException at the assignment rather than breaking out.
            ConstraintLayout constraintLayoutBookmark = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayoutBookmark == null) {
                break missingId;
            }

            id = R.id.inner_cardView_bookmark;
            CardView innerCardViewBookmark = ViewBindings.findChildViewById(rootView, id);
            if (innerCardViewBookmark == null) {
                break missingId;
            }

            id = R.id.iv_book_thumbnail_bookmark;
            ImageView ivBookThumbnailBookmark = ViewBindings.findChildViewById(rootView, id);
            if (ivBookThumbnailBookmark == null) {
                break missingId;
            }

            // If tv_book_name_bookmark is absent, the block exits here with id set to that ID, and
            // tv_grade_major_name_bookmark is never looked up.
            id = R.id.tv_book_name_bookmark;
            TextView tvBookNameBookmark = ViewBindings.findChildViewById(rootView, id);
            if (tvBookNameBookmark == null) {
                break missingId;
            }

            id = R.id.tv_grade_major_name_bookmark;
            TextView tvGradeMajorNameBookmark = ViewBindings.findChildViewById(rootView, id);
            if (tvGradeMajorNameBookmark == null) {
                break missingId;
            }

            return new BookmarkedListItemBinding((CardView) rootView, cardViewBookmark,
                    constraintLayoutBookmark, innerCardViewBookmark, ivBookThumbnailBookmark,
                    tvBookNameBookmark, tvGradeMajorNameBookmark);
        }
        // Example message: Missing required view with ID:
        // com.renbevo.vooop:id/inner_cardView_bookmark.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
