/*
 * Turns R.layout.bottom_sheet_content_list into a typed holder: inflate builds the view tree, and
 * bind finds nine descendant views by id and takes the root as bsContentListContainer, then hands
 * them all to the private constructor as final fields. The one-argument inflate delegates to the
 * three-argument one, which always ends in bind, so every instance goes through the same lookups.
 * Lookups run in field order and stop at the first miss, whose resource name becomes the exception
 * message. rootView and bsContentListContainer end up as the same object.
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

import com.google.android.material.tabs.TabLayout;
import com.renbevo.vooop.R;

/**
 * Holds the views of R.layout.bottom_sheet_content_list that carry an id. Instances come only from
 * bind(), which either fills every field or throws, so no field is ever null.
 */
public final class BottomSheetContentListBinding implements ViewBinding {
  /**
   * Only getRoot exposes it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, exposed as a public field under the layout's own id name.
   */
  @NonNull
  public final ConstraintLayout bsContentListContainer;

  @NonNull
  public final LinearLayout btnClearFilter;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnFilter;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final ImageView ivBottomsheetThumb;

  @NonNull
  public final TabLayout tabContentList;

  @NonNull
  public final TextView tvContentListTitle;

  @NonNull
  public final TextView tvFilterCount;

  @NonNull
  public final ViewPager2 vpContentList;

  /**
   * Private, so bind is the only way in; it stores the references as given, with no checks of its
   * own.
   */
  private BottomSheetContentListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bsContentListContainer, @NonNull LinearLayout btnClearFilter,
      @NonNull ImageView btnClose, @NonNull ImageView btnFilter, @NonNull ImageView btnSearch,
      @NonNull ImageView ivBottomsheetThumb, @NonNull TabLayout tabContentList,
      @NonNull TextView tvContentListTitle, @NonNull TextView tvFilterCount,
      @NonNull ViewPager2 vpContentList) {
    this.rootView = rootView;
    this.bsContentListContainer = bsContentListContainer;
    this.btnClearFilter = btnClearFilter;
    this.btnClose = btnClose;
    this.btnFilter = btnFilter;
    this.btnSearch = btnSearch;
    this.ivBottomsheetThumb = ivBottomsheetThumb;
    this.tabContentList = tabContentList;
    this.tvContentListTitle = tvContentListTitle;
    this.tvFilterCount = tvFilterCount;
    this.vpContentList = vpContentList;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use layout methods
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflate: the root gets no parent, and the caller must add getRoot() to a hierarchy
   * itself.
   */
  @NonNull
  public static BottomSheetContentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetContentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root is what bind receives; parent still supplies the
    // layout params. attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_content_list, parent, false);
    // addView runs before bind, so if bind then throws, the root stays attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, but rootView must be a ConstraintLayout, or the
   * first cast throws ClassCastException before any lookup. Each findChildViewById result is cast
   * to its field's type, so an id on a view of another class also throws ClassCastException, not
   * the missing-view error.
   */
  @NonNull
  public static BottomSheetContentListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that was not found.
    int id;
    // The block ends in a return, so the code after it runs only through a break.
    missingId: {
      // The root itself, taken by cast; findChildViewById only searches below it.
      ConstraintLayout bsContentListContainer = (ConstraintLayout) rootView;

      id = R.id.btn_clear_filter;
      LinearLayout btnClearFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnClearFilter == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // Example: if btn_filter and tv_filter_count are both absent, the break here leaves id as
      // R.id.btn_filter, so only that name reaches the message.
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

      id = R.id.iv_bottomsheet_thumb;
      ImageView ivBottomsheetThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomsheetThumb == null) {
        break missingId;
      }

      id = R.id.tab_content_list;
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

      return new BottomSheetContentListBinding((ConstraintLayout) rootView,
          bsContentListContainer, btnClearFilter, btnClose, btnFilter, btnSearch,
          ivBottomsheetThumb, tabContentList, tvContentListTitle, tvFilterCount, vpContentList);
    }
    // getResourceName yields the package:type/entry form, so for a missing search button the
    // message ends in id/btn_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
