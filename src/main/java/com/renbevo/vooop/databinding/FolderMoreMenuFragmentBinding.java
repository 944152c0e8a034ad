/*
 * Binds the folder more-menu layout, holding three required child views and the root, which it
 * also exposes a second time as the dialog content container. The inflate overloads inflate the
 * layout, optionally attach it, and hand the root to bind. bind looks up the children by ID in
 * order and stops at the first one that is missing, then throws a NullPointerException that names
 * it. On success, getRoot and dialogFilterContentContainer return the same object.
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

/**
 * 폴더 더보기 메뉴 레이아웃을 바인딩하는 클래스입니다.
 */
public final class FolderMoreMenuFragmentBinding implements ViewBinding {

    /**
     * The same object as dialogFilterContentContainer; both are set from the single root passed to
     * bind.
     */
    private final ConstraintLayout rootView;

    /** 닫기 버튼 */
    public final ImageView btnClose;

    /** 카드 뷰 */
    public final CardView cardView;

    /** 폴더 컨테이너 */
    public final ConstraintLayout clFolder;

    /** 필터 다이얼로그 콘텐츠 컨테이너 (루트 뷰) */
    public final ConstraintLayout dialogFilterContentContainer;

    /** 폴더 삭제 텍스트 */
    public final TextView tvFolderDelete;

    /**
     * Private, so instances come only from bind after every required child has been found.
     */
    private FolderMoreMenuFragmentBinding(
            ConstraintLayout rootView,
            ImageView btnClose,
            CardView cardView,
            ConstraintLayout clFolder,
            ConstraintLayout dialogFilterContentContainer,
            TextView tvFolderDelete) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.cardView = cardView;
        this.clFolder = clFolder;
        this.dialogFilterContentContainer = dialogFilterContentContainer;
        this.tvFolderDelete = tvFolderDelete;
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
    public static FolderMoreMenuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * 레이아웃 inflate 실제 구현.
     */
    @NonNull
    public static FolderMoreMenuFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // The parent is used only for layout params here; attaching is left to the explicit
        // addView below.
        View root = inflater.inflate(R.layout.folder_more_menu_fragment, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true; the one-argument overload
            // always passes false.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 기존 리소스와 레이아웃을 바인딩합니다.
     *
     * @param rootView inflate된 루트 뷰.
     * @return 바인딩된 {@link FolderMoreMenuFragmentBinding} 인스턴스.
     * @throws NullPointerException 필요한 뷰가 누락된 경우 예외 발생.
     */
    @NonNull
    public static FolderMoreMenuFragmentBinding bind(@NonNull View rootView) {
        // Kept outside the block so that after a break it names the failed lookup, for example
        // R.id.cl_folder if btn_close and cardView were found but cl_folder was not.
        int id;
        missingId:
        {
            id = R.id.btn_close;
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) break missingId;

            id = R.id.cardView;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) break missingId;

            id = R.id.cl_folder;
            ConstraintLayout clFolder = ViewBindings.findChildViewById(rootView, id);
            if (clFolder == null) break missingId;

            // 루트 뷰 자체가 다이얼로그 콘텐츠 컨테이너
            ConstraintLayout dialogFilterContentContainer = (ConstraintLayout) rootView;

            // The dialog container above comes from a cast, not from a lookup, so it can never
            // cause a break; tv_folder_delete is the last check that can.
            id = R.id.tv_folder_delete;
            TextView tvFolderDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvFolderDelete == null) break missingId;

            // The root is passed twice, once as the root and once as the dialog container, so both
            // fields point at one view.
            return new FolderMoreMenuFragmentBinding(
                    (ConstraintLayout) rootView,
                    btnClose,
                    cardView,
                    clFolder,
                    dialogFilterContentContainer,
                    tvFolderDelete);
        }
        // Reports only the first missing ID in lookup order; getResourceName throws
        // Resources.NotFoundException if the ID is not a known resource.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
