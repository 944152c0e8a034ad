/*
 * Binds one folder post list item layout and holds thirteen required child views plus the root.
 * The fields cover the thumbnail, publisher, title, media info, badge, menu and reorder icons, a
 * guideline and a plain view. The inflate overloads inflate the item and optionally attach it,
 * then pass the root to bind. bind resolves each child by ID in the declared order and builds the
 * binding only when every lookup succeeds. Otherwise it throws a NullPointerException naming the
 * first resource that was absent, so a change to the layout that drops or renames any of these IDs
 * fails at bind time, not at first use.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbevo.vooop.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 폴더 내 포스트 리스트 아이템 레이아웃을 바인딩하는 클래스입니다.
 */
public final class FolderPostsItemBinding implements ViewBinding {

    /**
     * The object passed to bind, cast to ConstraintLayout; it is returned unchanged by getRoot.
     */
    private final ConstraintLayout rootView;

    /** 가이드라인 */
    public final Guideline guideline6;

    /** 뱃지 아이콘 */
    public final ImageView ivBadge;

    /** 더보기(점세개) 아이콘 */
    public final ImageView ivDotsMenuItem;

    /** 게시자(퍼블리셔) 썸네일 */
    public final CircleImageView ivPublisherThumbnail;

    /** 순서 변경 아이콘 */
    public final ImageView ivReorderIcon;

    /** 포스트 썸네일 이미지 */
    public final ImageView ivThumbnail;

    /** 미디어 타입과 재생 시간 표시 영역 */
    public final LinearLayout llMediaInfoContainer;

    /** 카드 뷰 */
    public final CardView materialCardView;

    /** 미디어 재생 시간 표시 */
    public final TextView mediaTypeDuration;

    /** 미디어 타입 아이콘 */
    public final ImageView mediaTypeIcon;

    /** 포스트 제목 */
    public final TextView tvPostTitle;

    /** 게시자 이름 */
    public final TextView tvPublisherName;

    /**
     * Typed only as View, so any view class carrying this ID satisfies the lookup.
     */
    public final View view;

    /**
     * Private, so every instance is built by bind with all thirteen children non-null.
     */
    private FolderPostsItemBinding(
            ConstraintLayout rootView,
            Guideline guideline6,
            ImageView ivBadge,
            ImageView ivDotsMenuItem,
            CircleImageView ivPublisherThumbnail,
            ImageView ivReorderIcon,
            ImageView ivThumbnail,
            LinearLayout llMediaInfoContainer,
            CardView materialCardView,
            TextView mediaTypeDuration,
            ImageView mediaTypeIcon,
            TextView tvPostTitle,
            TextView tvPublisherName,
            View view) {
        this.rootView = rootView;
        this.guideline6 = guideline6;
        this.ivBadge = ivBadge;
        this.ivDotsMenuItem = ivDotsMenuItem;
        this.ivPublisherThumbnail = ivPublisherThumbnail;
        this.ivReorderIcon = ivReorderIcon;
        this.ivThumbnail = ivThumbnail;
        this.llMediaInfoContainer = llMediaInfoContainer;
        this.materialCardView = materialCardView;
        this.mediaTypeDuration = mediaTypeDuration;
        this.mediaTypeIcon = mediaTypeIcon;
        this.tvPostTitle = tvPostTitle;
        this.tvPublisherName = tvPublisherName;
        this.view = view;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * 레이아웃 inflate 편의 메서드 (부모 없이).
     */
    @NonNull
    public static FolderPostsItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent given, the root is inflated without layout params from a container and is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    /**
     * 레이아웃 inflate 실제 구현.
     */
    @NonNull
    public static FolderPostsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Supplying the parent while passing false lets it provide layout params for the root;
        // attaching is done separately, at most once.
        View root = inflater.inflate(R.layout.folder_posts_item, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException on this call.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 기존 리소스와 레이아웃을 바인딩합니다.
     *
     * @param rootView inflate된 루트 뷰.
     * @return 바인딩된 {@link FolderPostsItemBinding} 인스턴스.
     * @throws NullPointerException 필요한 뷰가 누락된 경우 예외 발생.
     */
    @NonNull
    public static FolderPostsItemBinding bind(@NonNull View rootView) {
        // Lives outside the labeled block so that on a break it still carries the ID of the lookup
        // that returned null, which the error message below needs.
        int id;
        missingId:
        {
            id = R.id.guideline6;
            // The first lookup; if guideline6 is absent, none of the other twelve are attempted.
            Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
            if (guideline6 == null) break missingId;

            id = R.id.iv_badge;
            ImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
            if (ivBadge == null) break missingId;

            id = R.id.iv_dots_menu_item;
            ImageView ivDotsMenuItem = ViewBindings.findChildViewById(rootView, id);
            if (ivDotsMenuItem == null) break missingId;

            id = R.id.iv_publisher_thumbnail;
            // The local is a CircleImageView from the de.hdodenhof library, so a view with this ID
            // of any other class raises ClassCastException here instead of reaching the null
            // check.
            CircleImageView ivPublisherThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (ivPublisherThumbnail == null) break missingId;

            id = R.id.iv_reorder_icon;
            ImageView ivReorderIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivReorderIcon == null) break missingId;

            id = R.id.iv_thumbnail;
            ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (ivThumbnail == null) break missingId;

            id = R.id.ll_media_info_container;
            // The LinearLayout type is enforced the same way: a different container class with
            // this ID throws ClassCastException.
            LinearLayout llMediaInfoContainer = ViewBindings.findChildViewById(rootView, id);
            if (llMediaInfoContainer == null) break missingId;

            id = R.id.materialCardView;
            CardView materialCardView = ViewBindings.findChildViewById(rootView, id);
            if (materialCardView == null) break missingId;

            id = R.id.media_type_duration;
            TextView mediaTypeDuration = ViewBindings.findChildViewById(rootView, id);
            if (mediaTypeDuration == null) break missingId;

            id = R.id.media_type_icon;
            ImageView mediaTypeIcon = ViewBindings.findChildViewById(rootView, id);
            if (mediaTypeIcon == null) break missingId;

            id = R.id.tv_post_title;
            TextView tvPostTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPostTitle == null) break missingId;

            id = R.id.tv_publisher_name;
            TextView tvPublisherName = ViewBindings.findChildViewById(rootView, id);
            if (tvPublisherName == null) break missingId;

            id = R.id.view;
            // The last lookup; reaching the return below means all thirteen children were found.
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) break missingId;

            // The cast requires the root view to be a ConstraintLayout; any other root class
            // throws ClassCastException.
            return new FolderPostsItemBinding(
                    (ConstraintLayout) rootView,
                    guideline6,
                    ivBadge,
                    ivDotsMenuItem,
                    ivPublisherThumbnail,
                    ivReorderIcon,
                    ivThumbnail,
                    llMediaInfoContainer,
                    materialCardView,
                    mediaTypeDuration,
                    mediaTypeIcon,
                    tvPostTitle,
                    tvPublisherName,
                    view);
        }
        // Names only the first missing resource in lookup order; if several are missing, fixing
        // one can expose the next on the following run.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
