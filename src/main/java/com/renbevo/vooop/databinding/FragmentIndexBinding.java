/*
 * Turns the fragment_index layout into typed references, including an ExpandableListView and three
 * text views. inflate creates the tree and passes its root to bind, which looks up six ids in a
 * fixed order below that root and constructs the binding only if every one is found; the first
 * miss throws with that id's name.
 */
package com.renbevo.vooop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbevo.vooop.R;

/**
 * Holds the views of R.layout.fragment_index that carry an id. Instances come only from bind(),
 * which either fills every field or throws, so no field is ever null.
 */
public final class FragmentIndexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnSearch;

  /**
   * Typed as ExpandableListView, so a view with this id of a different class fails with a
   * ClassCastException when bind assigns it.
   */
  @NonNull
  public final ExpandableListView expListIndex;

  @NonNull
  public final TextView tvLoadingData;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvTitle;

  private FragmentIndexBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnSearch, @NonNull ExpandableListView expListIndex,
      @NonNull TextView tvLoadingData, @NonNull TextView tvNoData, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSearch = btnSearch;
    this.expListIndex = expListIndex;
    this.tvLoadingData = tvLoadingData;
    this.tvNoData = tvNoData;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root's layout_ attributes yield no LayoutParams at
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root is what bind receives; parent still supplies the
    // layout params. attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_index, parent, false);
    // The root joins parent before bind runs, so a missing id throws after parent already holds
    // the view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndexBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that was not found.
    int id;
    missingId: {
      // The order sets which id is reported: if btn_back and tv_title are both absent, only
      // btn_back appears in the message.
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_search;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.exp_list_index;
      ExpandableListView expListIndex = ViewBindings.findChildViewById(rootView, id);
      if (expListIndex == null) {
        break missingId;
      }

      id = R.id.tv_loading_data;
      TextView tvLoadingData = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingData == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all six lookups, so a differently typed root
      // throws ClassCastException instead.
      return new FragmentIndexBinding((ConstraintLayout) rootView, btnBack, btnSearch,
          expListIndex, tvLoadingData, tvNoData, tvTitle);
    }
    // Reached only through a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
