/*
 * Binds the all-bookmarks screen layout, holding a linear progress indicator and an Epoxy recycler
 * view alongside the ConstraintLayout root. Both inflate overloads inflate the layout, optionally
 * attach it to the parent, and then defer to bind. bind looks up the two children in order and
 * returns a binding only if both exist, otherwise throwing a NullPointerException that names the
 * first missing one.
 */
package com.renbevo.vooop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.renbevo.vooop.R;

/**
 * 전체 북마크 화면을 보여주는 프래그먼트의 레이아웃을 바인딩합니다.
 */
public final class FragmentAllBookmarkBinding implements ViewBinding {

    /**
     * The object handed to bind, cast to ConstraintLayout; getRoot returns it.
     */
    private final ConstraintLayout rootView;
    /** 추가 로딩 진행 표시 */
    public final LinearProgressIndicator appendProgress;
    /** Epoxy 리사이클러뷰 */
    public final EpoxyRecyclerView epoxyRecyclerView;

    /**
     * Private, so instances come only from bind with both children non-null.
     */
    private FragmentAllBookmarkBinding(
            ConstraintLayout rootView,
            LinearProgressIndicator appendProgress,
            EpoxyRecyclerView epoxyRecyclerView) {
        this.rootView = rootView;
        this.appendProgress = appendProgress;
        this.epoxyRecyclerView = epoxyRecyclerView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** 레이아웃 inflate 편의 메서드 (부모 없이). */
    @NonNull
    public static FragmentAllBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and false, so the result is detached and the null parent is never
        // dereferenced.
        return inflate(inflater, null, false);
    }

    /** 레이아웃 inflate 실제 구현. */
    @NonNull
    public static FragmentAllBookmarkBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // The parent only shapes the root's layout params here; attaching is left to the explicit
        // addView below.
        View root = inflater.inflate(R.layout.fragment_all_bookmark, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 기존 리소스와 레이아웃을 바인딩합니다.
     *
     * @param rootView inflate된 루트 뷰.
     * @return 바인딩된 {@link FragmentAllBookmarkBinding} 인스턴스.
     * @throws NullPointerException 필요한 뷰가 없을 경우.
     */
    @NonNull
    public static FragmentAllBookmarkBinding bind(@NonNull View rootView) {
        // Declared before the block so that after a break it still holds the failing ID; if
        // append_progress is missing, epoxyRecyclerView is never looked up.
        int id;
        missingId:
        {
            id = R.id.append_progress;
            LinearProgressIndicator appendProgress = ViewBindings.findChildViewById(rootView, id);
            if (appendProgress == null) break missingId;

            id = R.id.epoxyRecyclerView;
            EpoxyRecyclerView epoxyRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (epoxyRecyclerView == null) break missingId;

            // Reached only when both lookups succeed; the cast throws ClassCastException if the
            // root is not a ConstraintLayout.
            return new FragmentAllBookmarkBinding((ConstraintLayout) rootView, appendProgress, epoxyRecyclerView);
        }
        // getResourceName turns the failing ID into its resource name for the message and throws
        // Resources.NotFoundException if the ID is unknown.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
