/*
 * Gives typed, final references to the views of the item_media layout so callers can use each
 * child without looking it up themselves. Both inflate overloads inflate the layout and pass its
 * root to bind. bind can also be called directly on a root that was inflated elsewhere. It looks
 * up every required child by ID in a fixed order and hands them all to the private constructor.
 * The root ConstraintLayout is also stored as clContentList, so those two fields point to one
 * object, and no reference changes after construction.
 */
package com.renbevo.vooop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbevo.vooop.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances come only from bind, which returns only after every lookup succeeded, so every field
 * here is non-null whenever a caller holds a binding.
 */
public final class ItemMediaBinding implements ViewBinding {
    /**
     * The same object as clContentList; it is kept under this name so getRoot can return it as the
     * ViewBinding contract requires.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not looked up by ID: bind casts the root itself into this field, so it is the very view
     * getRoot returns.
     */
    @NonNull
    public final ConstraintLayout clContentList;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final Guideline guideline6;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView ivBadge;

    @NonNull
    public final ImageView ivMediaType;

    /**
     * Declared as CircleImageView from the de.hdodenhof library, so bind's typed assignment throws
     * ClassCastException if the layout puts a different view class under this ID.
     */
    @NonNull
    public final CircleImageView ivPublisherThumbnail;

    @NonNull
    public final ImageView ivThumbnail;

    @NonNull
    public final LinearLayout llMediaInfoContainer;

    @NonNull
    public final CardView materialCardView;

    @NonNull
    public final TextView tvBookName;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final TextView tvLikeCount;

    @NonNull
    public final TextView tvPublisherName;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvViewCount;

    /**
     * Bound as a plain View, so only View methods are available without a further cast.
     */
    @NonNull
    public final View view;

    /**
     * Only bind calls this, and only after checking each view for null; it stores the given
     * references and creates no views of its own.
     */
    private ItemMediaBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clContentList,
            @NonNull FrameLayout frameLayout, @NonNull Guideline guideline6, @NonNull ImageView imageView,
            @NonNull ImageView imageView2, @NonNull ImageView ivBadge, @NonNull ImageView ivMediaType,
            @NonNull CircleImageView ivPublisherThumbnail, @NonNull ImageView ivThumbnail,
            @NonNull LinearLayout llMediaInfoContainer, @NonNull CardView materialCardView,
            @NonNull TextView tvBookName, @NonNull TextView tvDuration, @NonNull TextView tvLikeCount,
            @NonNull TextView tvPublisherName, @NonNull TextView tvTitle, @NonNull TextView tvViewCount,
            @NonNull View view) {
        this.rootView = rootView;
        this.clContentList = clContentList;
        this.frameLayout = frameLayout;
        this.guideline6 = guideline6;
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.ivBadge = ivBadge;
        this.ivMediaType = ivMediaType;
        this.ivPublisherThumbnail = ivPublisherThumbnail;
        this.ivThumbnail = ivThumbnail;
        this.llMediaInfoContainer = llMediaInfoContainer;
        this.materialCardView = materialCardView;
        this.tvBookName = tvBookName;
        this.tvDuration = tvDuration;
        this.tvLikeCount = tvLikeCount;
        this.tvPublisherName = tvPublisherName;
        this.tvTitle = tvTitle;
        this.tvViewCount = tvViewCount;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root that bind received, which after inflate is the freshly inflated item,
        // not the parent.
        return rootView;
    }

    @NonNull
    public static ItemMediaBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater makes no LayoutParams from the layout root's layout_*
        // attributes, so the caller or a later addView decides the root's size.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false lets LayoutInflater build LayoutParams for the parent's type
        // and still return the item root; with true it would return parent, which is not the root
        // bind expects.
        View root = inflater.inflate(R.layout.item_media, parent, false);
        // If attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMediaBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required child view that is missing.
        int id;
        // Each id assignment runs before its lookup, so after a break id still holds the failed
        // ID; e.g. if tv_duration is absent, the first eleven lookups through tv_book_name succeed
        // and the error names tv_duration.
        missingId: {
            ConstraintLayout clContentList = (ConstraintLayout) rootView;

            id = R.id.frameLayout;
            // ViewBindings.findChildViewById searches the descendants of rootView and returns null
            // on no match; the generic return type lets the result go straight into a typed local.
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.guideline6;
            Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
            if (guideline6 == null) {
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

            id = R.id.iv_badge;
            ImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
            if (ivBadge == null) {
                break missingId;
            }

            id = R.id.iv_media_type;
            ImageView ivMediaType = ViewBindings.findChildViewById(rootView, id);
            if (ivMediaType == null) {
                break missingId;
            }

            id = R.id.iv_publisher_thumbnail;
            CircleImageView ivPublisherThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (ivPublisherThumbnail == null) {
                break missingId;
            }

            id = R.id.iv_thumbnail;
            ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (ivThumbnail == null) {
                break missingId;
            }

            id = R.id.ll_media_info_container;
            LinearLayout llMediaInfoContainer = ViewBindings.findChildViewById(rootView, id);
            if (llMediaInfoContainer == null) {
                break missingId;
            }

            id = R.id.materialCardView;
            CardView materialCardView = ViewBindings.findChildViewById(rootView, id);
            if (materialCardView == null) {
                break missingId;
            }

            id = R.id.tv_book_name;
            TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
            if (tvBookName == null) {
                break missingId;
            }

            id = R.id.tv_duration;
            TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            id = R.id.tv_like_count;
            TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
            if (tvLikeCount == null) {
                break missingId;
            }

            id = R.id.tv_publisher_name;
            TextView tvPublisherName = ViewBindings.findChildViewById(rootView, id);
            if (tvPublisherName == null) {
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

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // Reached only when all 17 lookups returned non-null; rootView is passed twice, once
            // as the root and once already cast as clContentList.
            return new ItemMediaBinding((ConstraintLayout) rootView, clContentList, frameLayout, guideline6,
                    imageView, imageView2, ivBadge, ivMediaType, ivPublisherThumbnail, ivThumbnail,
                    llMediaInfoContainer, materialCardView, tvBookName, tvDuration, tvLikeCount, tvPublisherName,
                    tvTitle, tvViewCount, view);
        }
        // getResourceName turns the numeric ID into its package:type/entry name, so the message
        // names the view rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked NullPointerException, so when the layout and this binding disagree, the
        // failure shows on the first bind, not later when a field is used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
