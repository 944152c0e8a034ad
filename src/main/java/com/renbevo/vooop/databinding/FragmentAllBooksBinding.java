/*
 * Binds the all-books screen layout, holding a GridView and a SwipeRefreshLayout under a
 * ConstraintLayout root. The inflate overloads inflate the layout, attach it only when asked, and
 * pass the root to bind. bind checks the grid first and then the refresh container. It builds the
 * binding only if both are present, and otherwise throws a NullPointerException naming the first
 * missing ID.
 */
package com.renbevo.vooop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbevo.vooop.R;

/**
 * 전체 도서 목록 화면의 레이아웃을 바인딩합니다.
 * (그리드 목록과 스와이프 새로고침 컨테이너 포함)
 */
public final class FragmentAllBooksBinding implements ViewBinding {

    /**
     * The root passed to bind, cast to ConstraintLayout and returned by getRoot.
     */
    private final ConstraintLayout rootView;

    /** 전체 도서 그리드 뷰 */
    public final GridView gvAllBooks;

    /** 아래로 당겨서 새로고침하는 SwipeRefreshLayout */
    public final SwipeRefreshLayout swipeContainer;

    /**
     * Private, so bind is the only caller and always supplies non-null children.
     */
    private FragmentAllBooksBinding(ConstraintLayout rootView,
                                    GridView gvAllBooks,
                                    SwipeRefreshLayout swipeContainer) {
        this.rootView = rootView;
        this.gvAllBooks = gvAllBooks;
        this.swipeContainer = swipeContainer;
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
    public static FragmentAllBooksBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root stays detached.
        return inflate(inflater, null, false);
    }

    /**
     * 레이아웃 inflate 실제 구현.
     */
    @NonNull
    public static FragmentAllBooksBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // The parent supplies layout params for the root without attaching it, so addView below is
        // the only attach.
        View root = inflater.inflate(R.layout.fragment_all_books, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 기존 리소스와 레이아웃을 바인딩합니다.
     *
     * @param rootView inflate된 루트 뷰.
     * @return 바인딩된 {@link FragmentAllBooksBinding} 인스턴스.
     * @throws NullPointerException 필요한 뷰가 없을 경우.
     */
    @NonNull
    public static FragmentAllBooksBinding bind(@NonNull View rootView) {
        // Kept outside the block so that after a break it holds the ID that was not found, which
        // is used for the message below.
        int id;
        missingId:
        {
            id = R.id.gv_all_books;
            GridView gvAllBooks = ViewBindings.findChildViewById(rootView, id);
            // A null here skips the swipe_container lookup entirely, so only gv_all_books is
            // reported.
            if (gvAllBooks == null) break missingId;

            id = R.id.swipe_container;
            SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
            if (swipeContainer == null) break missingId;

            // The cast requires a ConstraintLayout root, or it throws ClassCastException.
            return new FragmentAllBooksBinding((ConstraintLayout) rootView, gvAllBooks, swipeContainer);
        }
        // Resolves the failing ID to its resource name for the exception message; an unknown ID
        // makes getResourceName throw Resources.NotFoundException instead.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
