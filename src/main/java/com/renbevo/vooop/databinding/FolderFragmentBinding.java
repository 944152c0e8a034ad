/*
 * Wraps a single inflated folder screen layout and exposes its seven required child views as final
 * fields, plus the root through getRoot. Callers either inflate through one of the two inflate
 * overloads, which both end in bind, or call bind directly on a view they already have. bind
 * resolves every child by ID in a fixed order and builds the instance only if all of them are
 * found. A missing child stops the lookups at that point and raises a NullPointerException naming
 * the first absent resource.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.renbevo.vooop.R;

/**
 * 폴더 프래그먼트 레이아웃을 바인딩하는 클래스입니다.
 */
public final class FolderFragmentBinding implements ViewBinding {

    /**
     * Holds the same object bind received, cast to ConstraintLayout; it is private and reached
     * only through getRoot.
     */
    private final ConstraintLayout rootView;

    /** 뒤로가기 버튼 */
    public final ImageView btnBack;

    /** 제목 컨테이너 */
    public final ConstraintLayout clTitle;

    /** 북마크 폴더 목록 영역 */
    public final ConstraintLayout flBookmarkFoldersList;

    /** 더보기 메뉴 아이콘 */
    public final ImageView ivMoreMenu;

    /** 탭 레이아웃 */
    public final TabLayout tabLayout;

    /** 폴더 제목 텍스트 */
    public final TextView tvFolderTitle;

    /** 뷰 페이저 */
    public final ViewPager2 viewPager;

    /**
     * Private, so the only way to get an instance is through bind, which passes non-null values
     * for every argument.
     */
    private FolderFragmentBinding(
            ConstraintLayout rootView,
            ImageView btnBack,
            ConstraintLayout clTitle,
            ConstraintLayout flBookmarkFoldersList,
            ImageView ivMoreMenu,
            TabLayout tabLayout,
            TextView tvFolderTitle,
            ViewPager2 viewPager) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.clTitle = clTitle;
        this.flBookmarkFoldersList = flBookmarkFoldersList;
        this.ivMoreMenu = ivMoreMenu;
        this.tabLayout = tabLayout;
        this.tvFolderTitle = tvFolderTitle;
        this.viewPager = viewPager;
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
    public static FolderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * 레이아웃 inflate 실제 구현.
     */
    @NonNull
    public static FolderFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // Passing the parent with false lets the inflater build layout params for the root from
        // the parent without attaching it, so attaching happens at most once, below, and only when
        // asked.
        View root = inflater.inflate(R.layout.folder_fragment, parent, false);
        if (attachToParent) {
            // With attachToParent true the parent must be non-null, or this call throws
            // NullPointerException; the one-argument overload avoids this by passing false.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 기존 리소스와 레이아웃을 바인딩합니다.
     *
     * @param rootView inflate된 루트 뷰.
     * @return 바인딩된 {@link FolderFragmentBinding} 인스턴스.
     * @throws NullPointerException 필요한 뷰가 누락된 경우 예외 발생.
     */
    @NonNull
    public static FolderFragmentBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the ID of the
        // lookup that failed; for example, if btn_back is found but cl_title is not, id equals
        // R.id.cl_title when control leaves the block.
        int id;
        missingId:
        {
            id = R.id.btn_back;
            // The assignment to a typed local means a view that has this ID but a different class
            // raises ClassCastException here rather than reaching the null check.
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) break missingId;

            id = R.id.cl_title;
            ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
            if (clTitle == null) break missingId;

            id = R.id.fl_bookmark_folders_list;
            ConstraintLayout flBookmarkFoldersList = ViewBindings.findChildViewById(rootView, id);
            if (flBookmarkFoldersList == null) break missingId;

            id = R.id.iv_more_menu;
            ImageView ivMoreMenu = ViewBindings.findChildViewById(rootView, id);
            if (ivMoreMenu == null) break missingId;

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) break missingId;

            id = R.id.tv_folder_title;
            TextView tvFolderTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvFolderTitle == null) break missingId;

            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) break missingId;

            // Reached only when all seven lookups return non-null; the root itself must be a
            // ConstraintLayout or the cast throws ClassCastException.
            return new FolderFragmentBinding(
                    (ConstraintLayout) rootView,
                    btnBack,
                    clTitle,
                    flBookmarkFoldersList,
                    ivMoreMenu,
                    tabLayout,
                    tvFolderTitle,
                    viewPager);
        }
        // Only the first missing view is reported, because lookups after the failing one are never
        // attempted; getResourceName throws Resources.NotFoundException if the ID has no resource
        // entry.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
