/*
 * Binds the bottom_sheet_comment layout to typed final fields, with the ConstraintLayout root
 * doubling as bsCommentContainer. The inflate overloads create the view tree and hand its root to
 * bind, which casts the root first and then resolves twelve children by ID in a fixed order. The
 * first child not found ends the attempt with an exception naming its ID; views already found in
 * that attempt are discarded, so there is never a partial binding. Each lookup must find a view of
 * the declared type or a subtype of it.
 */
package com.renbevo.vooop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.renbevo.vooop.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class BottomSheetCommentBinding implements ViewBinding {
    /**
     * Exposed through getRoot and also stored as bsCommentContainer, so both refer to the one root
     * view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout bsCommentContainer;

    @NonNull
    public final FrameLayout btnAddComment;

    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final ConstraintLayout clTitleContainer;

    @NonNull
    public final CardView cvMessageEdit;

    @NonNull
    public final EditText etComment;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView ivBottomsheetThumb;

    @NonNull
    public final ImageView ivSend;

    /**
     * Typed as CircleImageView, so the iv_thumbnail view must be that class or a subclass; a plain
     * ImageView with this ID fails bind with ClassCastException.
     */
    @NonNull
    public final CircleImageView ivThumbnail;

    @NonNull
    public final TabLayout tabComment;

    @NonNull
    public final ViewPager2 vpComment;

    /**
     * Private, so instances come only from bind once all twelve lookups have returned non-null
     * views.
     */
    private BottomSheetCommentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout bsCommentContainer, @NonNull FrameLayout btnAddComment,
            @NonNull ImageView btnClose, @NonNull ConstraintLayout clTitleContainer,
            @NonNull CardView cvMessageEdit, @NonNull EditText etComment,
            @NonNull FrameLayout frameLayout, @NonNull ImageView imageView,
            @NonNull ImageView ivBottomsheetThumb, @NonNull ImageView ivSend,
            @NonNull CircleImageView ivThumbnail, @NonNull TabLayout tabComment,
            @NonNull ViewPager2 vpComment) {
        this.rootView = rootView;
        this.bsCommentContainer = bsCommentContainer;
        this.btnAddComment = btnAddComment;
        this.btnClose = btnClose;
        this.clTitleContainer = clTitleContainer;
        this.cvMessageEdit = cvMessageEdit;
        this.etComment = etComment;
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.ivBottomsheetThumb = ivBottomsheetThumb;
        this.ivSend = ivSend;
        this.ivThumbnail = ivThumbnail;
        this.tabComment = tabComment;
        this.vpComment = vpComment;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Typed as ConstraintLayout, narrowing the View return type declared by ViewBinding.
        return rootView;
    }

    @NonNull
    public static BottomSheetCommentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so the inflater can build layout params for the root; attaching
        // is done separately below.
        View root = inflater.inflate(R.layout.bottom_sheet_comment, parent, false);
        // attachToParent true with a null parent throws NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetCommentBinding bind(@NonNull View rootView) {
        // A missing required child breaks out of the block to the error below.
        int id;
        missingId: {
            // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException instead of reporting a missing ID.
            ConstraintLayout bsCommentContainer = (ConstraintLayout) rootView;

            id = R.id.btn_add_comment;
            FrameLayout btnAddComment = ViewBindings.findChildViewById(rootView, id);
            if (btnAddComment == null) {
                break missingId;
            }

            id = R.id.btn_close;
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.cl_title_container;
            ConstraintLayout clTitleContainer = ViewBindings.findChildViewById(rootView, id);
            if (clTitleContainer == null) {
                break missingId;
            }

            id = R.id.cv_message_edit;
            CardView cvMessageEdit = ViewBindings.findChildViewById(rootView, id);
            if (cvMessageEdit == null) {
                break missingId;
            }

            id = R.id.et_comment;
            // If et_comment is absent, the four views found above are dropped and the error names
            // et_comment; frameLayout and later IDs are never checked.
            EditText etComment = ViewBindings.findChildViewById(rootView, id);
            if (etComment == null) {
                break missingId;
            }

            id = R.id.frameLayout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.iv_bottomsheet_thumb;
            ImageView ivBottomsheetThumb = ViewBindings.findChildViewById(rootView, id);
            if (ivBottomsheetThumb == null) {
                break missingId;
            }

            id = R.id.iv_send;
            ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
            if (ivSend == null) {
                break missingId;
            }

            id = R.id.iv_thumbnail;
            CircleImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (ivThumbnail == null) {
                break missingId;
            }

            id = R.id.tab_comment;
            TabLayout tabComment = ViewBindings.findChildViewById(rootView, id);
            if (tabComment == null) {
                break missingId;
            }

            id = R.id.vp_comment;
            // Last check; passing it means every one of the twelve children exists.
            ViewPager2 vpComment = ViewBindings.findChildViewById(rootView, id);
            if (vpComment == null) {
                break missingId;
            }

            // The cast root is passed twice, once as rootView and once as bsCommentContainer.
            return new BottomSheetCommentBinding((ConstraintLayout) rootView, bsCommentContainer,
                    btnAddComment, btnClose, clTitleContainer, cvMessageEdit, etComment,
                    frameLayout, imageView, ivBottomsheetThumb, ivSend, ivThumbnail, tabComment,
                    vpComment);
        }
        // Example: Missing required view with ID: com.renbevo.vooop:id/vp_comment.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
