/*
 * Gives typed, final references to the views of the item_question_answer layout, built the same
 * way as the other bindings. inflate inflates the layout and passes the root to bind. bind looks
 * up 18 required children by ID, stops at the first one missing and reports it by resource name,
 * and otherwise passes everything to the private constructor. The LinearLayout root is not found
 * by ID: it is cast from the view handed to bind and stored twice, as rootView and
 * bestAnswerContainer.
 */
package com.renbevo.vooop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.renbevo.vooop.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every field is filled by bind before the constructor runs, and none is reassigned, so a binding
 * never has a missing view.
 */
public final class ItemQuestionAnswerBinding implements ViewBinding {
    /**
     * The same object as bestAnswerContainer; getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView baImageView;

    @NonNull
    public final MaterialCardView bestAnswerCardView;

    /**
     * Not looked up by ID: bind casts the root into it, so code that changes this container
     * changes the root returned by getRoot.
     */
    @NonNull
    public final LinearLayout bestAnswerContainer;

    @NonNull
    public final TextView bestAnswerIcon;

    @NonNull
    public final ConstraintLayout bestAnswerImageHolder;

    /**
     * The btn fields are bound as ImageView or TextView, so clicks are wired through the View
     * listener methods rather than any Button API.
     */
    @NonNull
    public final ImageView btnAnswersOfAnswer;

    @NonNull
    public final ImageView btnLikeAnswer;

    @NonNull
    public final TextView btnPreviewAnswer;

    @NonNull
    public final ConstraintLayout constraintLayout1;

    /**
     * A ShapeableImageView from the Material library, so its corner and shape settings can be
     * changed in code through this reference.
     */
    @NonNull
    public final ShapeableImageView ivBaAnswer;

    @NonNull
    public final ImageView ivBaMoreMenu;

    @NonNull
    public final CircleImageView ivBaProfileThumbnail;

    /**
     * Bound as a TextView under this name, so callers use TextView methods such as setText on it,
     * not ImageView methods.
     */
    @NonNull
    public final TextView ivBaShare;

    @NonNull
    public final ImageView ivUserType;

    @NonNull
    public final TextView tvBaAnswers;

    @NonNull
    public final TextView tvBaQuestionAnswer;

    @NonNull
    public final TextView tvBaUserName;

    @NonNull
    public final TextView tvLikeCount;

    @NonNull
    public final TextView tvReplyCount;

    /**
     * Called only from bind, with every argument already checked; it stores references and creates
     * no views.
     */
    private ItemQuestionAnswerBinding(@NonNull LinearLayout rootView, @NonNull ImageView baImageView,
            @NonNull MaterialCardView bestAnswerCardView, @NonNull LinearLayout bestAnswerContainer,
            @NonNull TextView bestAnswerIcon, @NonNull ConstraintLayout bestAnswerImageHolder,
            @NonNull ImageView btnAnswersOfAnswer, @NonNull ImageView btnLikeAnswer,
            @NonNull TextView btnPreviewAnswer, @NonNull ConstraintLayout constraintLayout1,
            @NonNull ShapeableImageView ivBaAnswer, @NonNull ImageView ivBaMoreMenu,
            @NonNull CircleImageView ivBaProfileThumbnail, @NonNull TextView ivBaShare, @NonNull ImageView ivUserType,
            @NonNull TextView tvBaAnswers, @NonNull TextView tvBaQuestionAnswer, @NonNull TextView tvBaUserName,
            @NonNull TextView tvLikeCount, @NonNull TextView tvReplyCount) {
        this.rootView = rootView;
        this.baImageView = baImageView;
        this.bestAnswerCardView = bestAnswerCardView;
        this.bestAnswerContainer = bestAnswerContainer;
        this.bestAnswerIcon = bestAnswerIcon;
        this.bestAnswerImageHolder = bestAnswerImageHolder;
        this.btnAnswersOfAnswer = btnAnswersOfAnswer;
        this.btnLikeAnswer = btnLikeAnswer;
        this.btnPreviewAnswer = btnPreviewAnswer;
        this.constraintLayout1 = constraintLayout1;
        this.ivBaAnswer = ivBaAnswer;
        this.ivBaMoreMenu = ivBaMoreMenu;
        this.ivBaProfileThumbnail = ivBaProfileThumbnail;
        this.ivBaShare = ivBaShare;
        this.ivUserType = ivUserType;
        this.tvBaAnswers = tvBaAnswers;
        this.tvBaQuestionAnswer = tvBaQuestionAnswer;
        this.tvBaUserName = tvBaUserName;
        this.tvLikeCount = tvLikeCount;
        this.tvReplyCount = tvReplyCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout that bind was given, which is also what inflate produced.
        return rootView;
    }

    @NonNull
    public static ItemQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no LayoutParams come from the layout root's layout_*
        // attributes until it is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with false and adding by hand keeps root as the item itself; passing true
        // would make LayoutInflater return parent instead, and bind would then look for children
        // in the wrong view.
        View root = inflater.inflate(R.layout.item_question_answer, parent, false);
        // Requires a non-null parent whenever attachToParent is true, because parent.addView is
        // called without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemQuestionAnswerBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required child view that is missing.
        int id;
        // id is reassigned before each lookup, so a break leaves it naming the first absent view;
        // e.g. if btn_like_answer is missing, the first five lookups succeed and the error names
        // btn_like_answer.
        missingId: {
            id = R.id.ba_imageView;
            ImageView baImageView = ViewBindings.findChildViewById(rootView, id);
            if (baImageView == null) {
                break missingId;
            }

            id = R.id.bestAnswerCardView;
            MaterialCardView bestAnswerCardView = ViewBindings.findChildViewById(rootView, id);
            if (bestAnswerCardView == null) {
                break missingId;
            }

            // The cast comes after two lookups, so if ba_imageView or bestAnswerCardView is
            // missing, that missing-view error is thrown before a wrong root type can raise
            // ClassCastException here.
            LinearLayout bestAnswerContainer = (LinearLayout) rootView;

            id = R.id.bestAnswerIcon;
            TextView bestAnswerIcon = ViewBindings.findChildViewById(rootView, id);
            if (bestAnswerIcon == null) {
                break missingId;
            }

            id = R.id.best_answer_image_holder;
            ConstraintLayout bestAnswerImageHolder = ViewBindings.findChildViewById(rootView, id);
            if (bestAnswerImageHolder == null) {
                break missingId;
            }

            id = R.id.btn_answers_of_answer;
            ImageView btnAnswersOfAnswer = ViewBindings.findChildViewById(rootView, id);
            if (btnAnswersOfAnswer == null) {
                break missingId;
            }

            id = R.id.btn_like_answer;
            ImageView btnLikeAnswer = ViewBindings.findChildViewById(rootView, id);
            if (btnLikeAnswer == null) {
                break missingId;
            }

            id = R.id.btn_preview_answer;
            TextView btnPreviewAnswer = ViewBindings.findChildViewById(rootView, id);
            if (btnPreviewAnswer == null) {
                break missingId;
            }

            id = R.id.constraintLayout1;
            ConstraintLayout constraintLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout1 == null) {
                break missingId;
            }

            id = R.id.iv_ba_answer;
            ShapeableImageView ivBaAnswer = ViewBindings.findChildViewById(rootView, id);
            if (ivBaAnswer == null) {
                break missingId;
            }

            id = R.id.iv_ba_more_menu;
            ImageView ivBaMoreMenu = ViewBindings.findChildViewById(rootView, id);
            if (ivBaMoreMenu == null) {
                break missingId;
            }

            id = R.id.iv_ba_profile_thumbnail;
            CircleImageView ivBaProfileThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (ivBaProfileThumbnail == null) {
                break missingId;
            }

            id = R.id.iv_ba_share;
            TextView ivBaShare = ViewBindings.findChildViewById(rootView, id);
            if (ivBaShare == null) {
                break missingId;
            }

            id = R.id.iv_user_type;
            ImageView ivUserType = ViewBindings.findChildViewById(rootView, id);
            if (ivUserType == null) {
                break missingId;
            }

            id = R.id.tv_ba_answers;
            TextView tvBaAnswers = ViewBindings.findChildViewById(rootView, id);
            if (tvBaAnswers == null) {
                break missingId;
            }

            id = R.id.tv_ba_question_answer;
            TextView tvBaQuestionAnswer = ViewBindings.findChildViewById(rootView, id);
            if (tvBaQuestionAnswer == null) {
                break missingId;
            }

            id = R.id.tv_ba_user_name;
            TextView tvBaUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvBaUserName == null) {
                break missingId;
            }

            // tv_like_count and tv_reply_count are also used in other item layouts, but the search
            // stays inside this rootView, so it finds only this item's copy.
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

            // Reached only when all 18 lookups succeeded; the root is cast again for the rootView
            // argument and is the same object as bestAnswerContainer.
            return new ItemQuestionAnswerBinding((LinearLayout) rootView, baImageView, bestAnswerCardView,
                    bestAnswerContainer, bestAnswerIcon, bestAnswerImageHolder, btnAnswersOfAnswer, btnLikeAnswer,
                    btnPreviewAnswer, constraintLayout1, ivBaAnswer, ivBaMoreMenu, ivBaProfileThumbnail, ivBaShare,
                    ivUserType, tvBaAnswers, tvBaQuestionAnswer, tvBaUserName, tvLikeCount, tvReplyCount);
        }
        // Converts the failing numeric ID into its package:type/entry resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked, so callers need not catch it; a layout that no longer matches this binding
        // fails on the first bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
