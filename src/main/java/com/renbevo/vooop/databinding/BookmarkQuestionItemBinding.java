/*
 * Gives typed, final references to the views of the bookmark_question_item layout, so callers
 * reach them without their own ID lookups. Both inflate overloads create the view tree and hand
 * its root to bind, which callers may also use directly on a view already inflated from this
 * layout. bind checks the required children in a fixed order and throws on the first one that is
 * absent, so a binding is never built with a null field. The card root and the cardView field end
 * up as the same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.renbevo.vooop.R;

public final class BookmarkQuestionItemBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, which returns it typed as the card instead of the plain View
     * declared by ViewBinding.
     */
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final MaterialButton btnStart;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final ImageView ivDotsMenuItem;

    @NonNull
    public final ImageView ivProfileThumbnail;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View viewHorizontal;

    /**
     * Private, so every instance comes from bind after all lookups have succeeded.
     */
    private BookmarkQuestionItemBinding(@NonNull MaterialCardView rootView,
            @NonNull MaterialButton btnStart, @NonNull MaterialCardView cardView,
            @NonNull ConstraintLayout constraintLayout, @NonNull ImageView ivDotsMenuItem,
            @NonNull ImageView ivProfileThumbnail, @NonNull TextView tvTitle,
            @NonNull View viewHorizontal) {
        this.rootView = rootView;
        this.btnStart = btnStart;
        this.cardView = cardView;
        this.constraintLayout = constraintLayout;
        this.ivDotsMenuItem = ivDotsMenuItem;
        this.ivProfileThumbnail = ivProfileThumbnail;
        this.tvTitle = tvTitle;
        this.viewHorizontal = viewHorizontal;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static BookmarkQuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container from which to derive layout params for
        // the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BookmarkQuestionItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching is left to the explicit addView
        // below, so inflation is the same whether or not the view is attached.
        View root = inflater.inflate(R.layout.bookmark_question_item, parent, false);
        // attachToParent true with a null parent throws NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BookmarkQuestionItemBinding bind(@NonNull View rootView) {
        // A missing required child breaks out of the block to the error below.
        int id;
        missingId: {
            id = R.id.btnStart;
            // A view with this ID but of another class fails with ClassCastException at this
            // assignment instead of taking the missing-view path.
            MaterialButton btnStart = ViewBindings.findChildViewById(rootView, id);
            if (btnStart == null) {
                break missingId;
            }

            // Cast rather than looked up, so it happens only after btnStart was found; a root that
            // is not a MaterialCardView throws ClassCastException here.
            MaterialCardView cardView = (MaterialCardView) rootView;

            id = R.id.constraintLayout;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.iv_dots_menu_item;
            ImageView ivDotsMenuItem = ViewBindings.findChildViewById(rootView, id);
            if (ivDotsMenuItem == null) {
                break missingId;
            }

            id = R.id.iv_profile_thumbnail;
            ImageView ivProfileThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (ivProfileThumbnail == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.viewHorizontal;
            View viewHorizontal = ViewBindings.findChildViewById(rootView, id);
            if (viewHorizontal == null) {
                break missingId;
            }

            return new BookmarkQuestionItemBinding((MaterialCardView) rootView, btnStart, cardView,
                    constraintLayout, ivDotsMenuItem, ivProfileThumbnail, tvTitle, viewHorizontal);
        }
        // Resource names have the form package:type/entry, for example com.renbevo.vooop:id/tv_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
