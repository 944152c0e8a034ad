/*
 * Binds nine views of the search layout below a ConstraintLayout root: two ImageViews, an
 * EditText, a TextInputLayout, two RecyclerViews, a TabLayout, a TextView and a ViewPager2. Both
 * inflate overloads hand the inflated root to bind. bind checks the ids in a fixed order and
 * throws a NullPointerException that names the first id it cannot find.
 */
package com.renbevo.vooop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.renbevo.vooop.R;

/**
 * Holds the views of R.layout.fragment_search that carry an id. Instances come only from bind(),
 * which either fills every field or throws, so no field is ever null.
 */
public final class FragmentSearchBinding implements ViewBinding {
  /**
   * getRoot returns this typed as ConstraintLayout; bind casts the root it was given to this type
   * only after every child lookup has passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final EditText etSearchField;

  @NonNull
  public final ImageView ivClearSearch;

  @NonNull
  public final TextInputLayout outlinedTextField;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final TabLayout tabSearch;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final ViewPager2 vpSearch;

  private FragmentSearchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull EditText etSearchField, @NonNull ImageView ivClearSearch,
      @NonNull TextInputLayout outlinedTextField, @NonNull RecyclerView rvCategory,
      @NonNull RecyclerView rvHistory, @NonNull TabLayout tabSearch, @NonNull TextView tvNoData,
      @NonNull ViewPager2 vpSearch) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.etSearchField = etSearchField;
    this.ivClearSearch = ivClearSearch;
    this.outlinedTextField = outlinedTextField;
    this.rvCategory = rvCategory;
    this.rvHistory = rvHistory;
    this.tabSearch = tabSearch;
    this.tvNoData = tvNoData;
    this.vpSearch = vpSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with no attach: the returned root is detached, and the caller
    // has to place it in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root is what bind receives; parent still supplies the
    // layout params. attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that was not found.
    int id;
    missingId: {
      id = R.id.btn_back;
      // findChildViewById has a generic return type, so this assignment casts to ImageView; a view
      // with this id but another class throws ClassCastException here instead of the missing-view
      // exception.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.et_search_field;
      EditText etSearchField = ViewBindings.findChildViewById(rootView, id);
      if (etSearchField == null) {
        break missingId;
      }

      id = R.id.iv_clear_search;
      ImageView ivClearSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivClearSearch == null) {
        break missingId;
      }

      // The order of these checks decides the message: if both outlined_text_field and vp_search
      // are absent, the exception names outlined_text_field, because the block is left at the
      // first null.
      id = R.id.outlined_text_field;
      TextInputLayout outlinedTextField = ViewBindings.findChildViewById(rootView, id);
      if (outlinedTextField == null) {
        break missingId;
      }

      id = R.id.rv_category;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.rv_history;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.tab_search;
      TabLayout tabSearch = ViewBindings.findChildViewById(rootView, id);
      if (tabSearch == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.vp_search;
      ViewPager2 vpSearch = ViewBindings.findChildViewById(rootView, id);
      if (vpSearch == null) {
        break missingId;
      }

      // The values go to the constructor by position, so the argument order must match its
      // parameter list; rvCategory and rvHistory share a type and could be swapped without a
      // compile error.
      return new FragmentSearchBinding((ConstraintLayout) rootView, btnBack, etSearchField,
          ivClearSearch, outlinedTextField, rvCategory, rvHistory, tabSearch, tvNoData, vpSearch);
    }
    // getResourceName turns the int into a package:type/entry string, so a missing tv_no_data
    // gives a message ending in ":id/tv_no_data".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
