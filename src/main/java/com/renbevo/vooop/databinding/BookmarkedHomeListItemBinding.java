/*
 * Binds the bookmarked_home_list_item layout to typed fields, with a ConstraintLayout root that
 * also serves as constraintLayoutBookmark. The inflate overloads build the tree and defer to bind,
 * which casts the root and then resolves four children by ID in a fixed order, stopping at the
 * first that is missing. Every field is final and set once in the private constructor, so a
 * binding always reflects the views present when bind ran.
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

public final class BookmarkedHomeListItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout constraintLayoutBookmark;

    @NonNull
    public final CardView innerCardViewBookmark;

    @NonNull
    public final ImageView ivBookThumbnailBookmark;

    @NonNull
    public final TextView tvBookNameBookmark;

    @NonNull
    public final TextView tvGradeMajorNameBookmark;

    private BookmarkedHomeListItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout constraintLayoutBookmark,
            @NonNull CardView innerCardViewBookmark, @NonNull ImageView ivBookThumbnailBookmark,
            @NonNull TextView tvBookNameBookmark, @NonNull TextView tvGradeMajorNameBookmark) {
        this.rootView = rootView;
        this.constraintLayoutBookmark = constraintLayoutBookmark;
        this.innerCardViewBookmark = innerCardViewBookmark;
        this.ivBookThumbnailBookmark = ivBookThumbnailBookmark;
        this.tvBookNameBookmark = tvBookNameBookmark;
        this.tvGradeMajorNameBookmark = tvGradeMajorNameBookmark;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BookmarkedHomeListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BookmarkedHomeListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater build layout params for the root, while the false
        // flag defers attaching to the addView below.
        View root = inflater.inflate(R.layout.bookmarked_home_list_item, parent, false);
        // Requires a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BookmarkedHomeListItemBinding bind(@NonNull View rootView) {
        // A missing required child breaks out of the block to the error below.
        int id;
        missingId: {
            // The cast comes before any lookup, so a root of the wrong type fails with
            // ClassCastException before a missing child can be reported.
            ConstraintLayout constraintLayoutBookmark = (ConstraintLayout) rootView;

            id = R.id.inner_cardView_bookmark;
            CardView innerCardViewBookmark = ViewBindings.findChildViewById(rootView, id);
            if (innerCardViewBookmark == null) {
                break missingId;
            }

            id = R.id.iv_book_thumbnail_bookmark;
            // If the thumbnail and the book name were both absent, id would still hold the
            // thumbnail's ID when the break fires, so only that one is reported.
            ImageView ivBookThumbnailBookmark = ViewBindings.findChildViewById(rootView, id);
            if (ivBookThumbnailBookmark == null) {
                break missingId;
            }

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

            // The single root reference fills two constructor slots, rootView and
            // constraintLayoutBookmark.
            return new BookmarkedHomeListItemBinding((ConstraintLayout) rootView,
                    constraintLayoutBookmark, innerCardViewBookmark, ivBookThumbnailBookmark,
                    tvBookNameBookmark, tvGradeMajorNameBookmark);
        }
        // id still holds the failed lookup, giving names such as
        // com.renbevo.vooop:id/tv_book_name_bookmark.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
