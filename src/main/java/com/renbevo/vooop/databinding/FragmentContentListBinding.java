/*
 * Binds the views of the fragment_content_list layout into typed final fields. inflate inflates
 * the layout without attaching, optionally adds it to the given parent, and passes the root to
 * bind. bind looks up ten required children by id and hands them to the private constructor, or
 * throws NullPointerException naming the first id it cannot find. The root must be a
 * ConstraintLayout, since bind casts it.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.renbevo.vooop.R;

public final class FragmentContentListBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; set from the view passed to bind after casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout btnClearFilter;

  @NonNull
  public final ImageView btnFilter;

  @NonNull
  public final ImageView btnSearch;

  /**
   * A ConstraintLayout child looked up by id constraint_layout; it is not the root, which is held
   * separately in rootView.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final FloatingActionButton fabUploadContent;

  @NonNull
  public final TabLayout tabContentList;

  @NonNull
  public final TextView tvContentListTitle;

  @NonNull
  public final TextView tvFilterCount;

  @NonNull
  public final ViewPager2 vpContentList;

  private FragmentContentListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull LinearLayout btnClearFilter,
      @NonNull ImageView btnFilter, @NonNull ImageView btnSearch,
      @NonNull ConstraintLayout constraintLayout,
      @NonNull FloatingActionButton fabUploadContent, @NonNull TabLayout tabContentList,
      @NonNull TextView tvContentListTitle, @NonNull TextView tvFilterCount,
      @NonNull ViewPager2 vpContentList) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClearFilter = btnClearFilter;
    this.btnFilter = btnFilter;
    this.btnSearch = btnSearch;
    this.constraintLayout = constraintLayout;
    this.fabUploadContent = fabUploadContent;
    this.tabContentList = tabContentList;
    this.tvContentListTitle = tvContentListTitle;
    this.tvFilterCount = tvFilterCount;
    this.vpContentList = vpContentList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, not attached, so the returned root carries no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns this layout's root; attaching is
    // done separately below, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_content_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in declaration order; with btn_filter and vp_content_list both missing, the thrown
   * message names btn_filter because it is checked third and the block is left at once.
   */
  @NonNull
  public static FragmentContentListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_clear_filter;
      LinearLayout btnClearFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnClearFilter == null) {
        break missingId;
      }

      id = R.id.btn_filter;
      ImageView btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.btn_search;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.fab_upload_content;
      FloatingActionButton fabUploadContent = ViewBindings.findChildViewById(rootView, id);
      if (fabUploadContent == null) {
        break missingId;
      }

      id = R.id.tab_content_list;
      // TabLayout and ViewPager2 are both bound here but not connected to each other; any linking
      // between them happens outside this class.
      TabLayout tabContentList = ViewBindings.findChildViewById(rootView, id);
      if (tabContentList == null) {
        break missingId;
      }

      id = R.id.tv_content_list_title;
      TextView tvContentListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContentListTitle == null) {
        break missingId;
      }

      id = R.id.tv_filter_count;
      TextView tvFilterCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterCount == null) {
        break missingId;
      }

      id = R.id.vp_content_list;
      ViewPager2 vpContentList = ViewBindings.findChildViewById(rootView, id);
      if (vpContentList == null) {
        break missingId;
      }

      // Every lookup above succeeded, so all ten fields are non-null; a root that is not a
      // ConstraintLayout fails this cast with ClassCastException.
      return new FragmentContentListBinding((ConstraintLayout) rootView, btnBack, btnClearFilter,
          btnFilter, btnSearch, constraintLayout, fabUploadContent, tabContentList,
          tvContentListTitle, tvFilterCount, vpContentList);
    }
    // Only reached through a break, with id holding the first missing view's id, which is
    // converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
