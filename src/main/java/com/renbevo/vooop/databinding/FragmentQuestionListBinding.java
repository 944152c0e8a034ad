/*
 * Binds the fragment_question_list layout, exposing a RecyclerView and two TextViews under a
 * ConstraintLayout root. The inflate methods build the tree from the layout and hand its root to
 * bind. bind checks rv_question_list, tv_loading and tv_no_data in that order and builds the
 * binding only when all three are found; otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package com.renbevo.vooop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbevo.vooop.R;

public final class FragmentQuestionListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvQuestionList;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvNoData;

  private FragmentQuestionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvQuestionList, @NonNull TextView tvLoading,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.rvQuestionList = rvQuestionList;
    this.tvLoading = tvLoading;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the root's layout_ attributes become LayoutParams, while attaching happens
   * through addView, so attachToParent true with a null parent fails there.
   */
  @NonNull
  public static FragmentQuestionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_question_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which goes into the error message.
    int id;
    missingId: {
      id = R.id.rv_question_list;
      RecyclerView rvQuestionList = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestionList == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // Both TextViews share a type, so swapping tvLoading and tvNoData here would compile yet
      // wire each field to the other view.
      return new FragmentQuestionListBinding((ConstraintLayout) rootView, rvQuestionList, tvLoading,
          tvNoData);
    }
    // Only a break reaches here; id still holds the failed lookup, e.g. R.id.tv_no_data when the
    // first two views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
