/*
 * Gives typed, final references to the views of the item_question layout, whose root is a
 * MaterialCardView. inflate inflates the layout and passes its root to bind. bind casts that root
 * into cardView, then looks up nine children by ID in order and either builds the binding or
 * throws, naming the first ID it could not find. rootView and cardView are the same object, and no
 * reference changes once the constructor has run.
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

import com.google.android.material.card.MaterialCardView;
import com.renbevo.vooop.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemQuestionBinding implements ViewBinding {
    /**
     * The same object as cardView; getRoot returns it under the ViewBinding type.
     */
    @NonNull
    private final MaterialCardView rootView;

    /**
     * Not found by ID: bind casts the root into it, so card styling applied here changes the root
     * view itself.
     */
    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final ImageView ivPreview;

    @NonNull
    public final CircleImageView ivProfileThumbnail;

    @NonNull
    public final TextView tvLikeCount;

    @NonNull
    public final TextView tvReplyCount;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvViewCount;

    /**
     * Private and reached only from bind, after every lookup has passed its null check.
     */
    private ItemQuestionBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView cardView,
            @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull ImageView imageView2,
            @NonNull ImageView imageView3, @NonNull ImageView ivPreview, @NonNull CircleImageView ivProfileThumbnail,
            @NonNull TextView tvLikeCount, @NonNull TextView tvReplyCount, @NonNull TextView tvTitle,
            @NonNull TextView tvViewCount) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.constraintLayout = constraintLayout;
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.ivPreview = ivPreview;
        this.ivProfileThumbnail = ivProfileThumbnail;
        this.tvLikeCount = tvLikeCount;
        this.tvReplyCount = tvReplyCount;
        this.tvTitle = tvTitle;
        this.tvViewCount = tvViewCount;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        // Returns the card that bind was given.
        return rootView;
    }

    @NonNull
    public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the card gets no LayoutParams from its layout_* attributes until some
        // container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is passed only so LayoutInflater can make matching LayoutParams; attaching is
        // done by hand below so that root stays the card, which bind must receive.
        View root = inflater.inflate(R.layout.item_question, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemQuestionBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required child view that is missing.
        int id;
        // Each lookup sets id first, so a break reports the first absent view; e.g. with
        // iv_preview missing, the constraintLayout and imageView lookups pass and the error names
        // iv_preview.
        missingId: {
            MaterialCardView cardView = (MaterialCardView) rootView;

            id = R.id.constraintLayout;
            // Searches the card's descendants only; a null result means the ID is absent from this
            // inflated layout.
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.imageView2;
            ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.imageView3;
            ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
            if (imageView3 == null) {
                break missingId;
            }

            id = R.id.iv_preview;
            ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
            if (ivPreview == null) {
                break missingId;
            }

            id = R.id.iv_profile_thumbnail;
            CircleImageView ivProfileThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (ivProfileThumbnail == null) {
                break missingId;
            }

            id = R.id.tv_like_count;
            TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
            if (tvLikeCount == null) {
                break missingId;
            }

            id = R.id.tv_reply_count;
            TextView tvReplyCount = ViewBindings.findChildViewById(rootView, id);
            if (tvReplyCount == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_view_count;
            TextView tvViewCount = ViewBindings.findChildViewById(rootView, id);
            if (tvViewCount == null) {
                break missingId;
            }

            // Reached only when all nine lookups returned non-null; rootView is cast a second time
            // for the root argument.
            return new ItemQuestionBinding((MaterialCardView) rootView, cardView, constraintLayout, imageView,
                    imageView2, imageView3, ivPreview, ivProfileThumbnail, tvLikeCount, tvReplyCount, tvTitle,
                    tvViewCount);
        }
        // Resolves the numeric ID to its package:type/entry resource name so the error is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
