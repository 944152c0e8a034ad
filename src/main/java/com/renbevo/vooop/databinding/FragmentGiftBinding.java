/*
 * Wraps the fragment_gift layout, whose root is a ScrollView, in a holder that exposes twenty-nine
 * of its child views as final typed fields. Both inflate overloads load the layout detached, add
 * it to a parent only when asked, and pass the root to bind. bind looks up each id in a fixed
 * order. It then either builds the binding in one constructor call or throws a
 * NullPointerException naming the first id it could not find. bind can also be called directly on
 * a view inflated elsewhere, as long as that view is a ScrollView holding every one of these ids.
 */
package com.renbevo.vooop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbevo.vooop.R;

/**
 * Every field is final and assigned once in the private constructor. The only way to obtain an
 * instance is through bind, directly or via inflate.
 */
public final class FragmentGiftBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot. It is a ScrollView because bind casts the root to that
   * class, which is unlike the ConstraintLayout root of FragmentExclusiveVideoBinding.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * An ImageView under btn_back. FragmentExclusiveVideoBinding's btnBack is a ConstraintLayout
   * under a different id, so code shared between the two screens cannot treat these fields as one
   * type.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ConstraintLayout clUserPoints;

  @NonNull
  public final CardView cvPointInstructions;

  @NonNull
  public final CardView cvPointRecyclerHolder;

  /**
   * Guideline is a View placed among ConstraintLayout's children, so the lookup finds it like any
   * widget. A layout without guideline7 fails bind just as a missing button would.
   */
  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final ImageView ivUserDiamondPoint;

  @NonNull
  public final ImageView ivUserGoldenPoint;

  @NonNull
  public final RecyclerView rvPrizeOffers;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvChangeDiamondsPrize;

  @NonNull
  public final TextView tvCoinsCount;

  @NonNull
  public final TextView tvDescGetPrize;

  @NonNull
  public final TextView tvGemsCount;

  @NonNull
  public final TextView tvHowGetPrize;

  @NonNull
  public final TextView tvMaxUserPoint;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvShareApp;

  @NonNull
  public final TextView tvShareVideo;

  @NonNull
  public final TextView tvSubmitComment;

  @NonNull
  public final TextView tvUploadFile;

  @NonNull
  public final TextView tvWatchingVideo;

  @NonNull
  public final Guideline verticalGuideline;

  /**
   * view1 through view6 and viewForRecycler are plain View fields, so their lookups can fail only
   * when the id is absent, never on type.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  @NonNull
  public final View viewForRecycler;

  /**
   * Private so that only bind constructs instances, and only after each argument has passed its
   * null check.
   */
  private FragmentGiftBinding(@NonNull ScrollView rootView, @NonNull ImageView btnBack,
      @NonNull ConstraintLayout clUserPoints, @NonNull CardView cvPointInstructions,
      @NonNull CardView cvPointRecyclerHolder, @NonNull Guideline guideline7,
      @NonNull ImageView ivUserDiamondPoint, @NonNull ImageView ivUserGoldenPoint,
      @NonNull RecyclerView rvPrizeOffers, @NonNull TextView textView,
      @NonNull TextView tvChangeDiamondsPrize, @NonNull TextView tvCoinsCount,
      @NonNull TextView tvDescGetPrize, @NonNull TextView tvGemsCount,
      @NonNull TextView tvHowGetPrize, @NonNull TextView tvMaxUserPoint,
      @NonNull TextView tvRegister, @NonNull TextView tvShareApp, @NonNull TextView tvShareVideo,
      @NonNull TextView tvSubmitComment, @NonNull TextView tvUploadFile,
      @NonNull TextView tvWatchingVideo, @NonNull Guideline verticalGuideline, @NonNull View view1,
      @NonNull View view2, @NonNull View view3, @NonNull View view4, @NonNull View view5,
      @NonNull View view6, @NonNull View viewForRecycler) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.clUserPoints = clUserPoints;
    this.cvPointInstructions = cvPointInstructions;
    this.cvPointRecyclerHolder = cvPointRecyclerHolder;
    this.guideline7 = guideline7;
    this.ivUserDiamondPoint = ivUserDiamondPoint;
    this.ivUserGoldenPoint = ivUserGoldenPoint;
    this.rvPrizeOffers = rvPrizeOffers;
    this.textView = textView;
    this.tvChangeDiamondsPrize = tvChangeDiamondsPrize;
    this.tvCoinsCount = tvCoinsCount;
    this.tvDescGetPrize = tvDescGetPrize;
    this.tvGemsCount = tvGemsCount;
    this.tvHowGetPrize = tvHowGetPrize;
    this.tvMaxUserPoint = tvMaxUserPoint;
    this.tvRegister = tvRegister;
    this.tvShareApp = tvShareApp;
    this.tvShareVideo = tvShareVideo;
    this.tvSubmitComment = tvSubmitComment;
    this.tvUploadFile = tvUploadFile;
    this.tvWatchingVideo = tvWatchingVideo;
    this.verticalGuideline = verticalGuideline;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.viewForRecycler = viewForRecycler;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params from
    // a parent. The caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view afterwards so that root is the layout's own ScrollView.
    // LayoutInflater.inflate with attach set to true would return the parent instead, and the
    // ScrollView cast in bind would fail.
    View root = inflater.inflate(R.layout.fragment_gift, parent, false);
    // attachToParent true requires a non-null parent. The one-argument overload always passes
    // false and so never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks for each id in the subtree below rootView, so the ids may be nested at any depth inside
   * the ScrollView.
   */
  @NonNull
  public static FragmentGiftBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The order of the lookups fixes which id is reported. If both tv_register and view3 are
    // missing, only tv_register appears in the message, because it is checked first.
    missingId: {
      // The generic lookup's result is cast to ImageView on assignment. A different widget class
      // under btn_back throws ClassCastException here rather than taking the missing-view path.
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.cl_user_points;
      ConstraintLayout clUserPoints = ViewBindings.findChildViewById(rootView, id);
      if (clUserPoints == null) {
        break missingId;
      }

      id = R.id.cv_point_instructions;
      CardView cvPointInstructions = ViewBindings.findChildViewById(rootView, id);
      if (cvPointInstructions == null) {
        break missingId;
      }

      id = R.id.cv_point_recycler_holder;
      CardView cvPointRecyclerHolder = ViewBindings.findChildViewById(rootView, id);
      if (cvPointRecyclerHolder == null) {
        break missingId;
      }

      id = R.id.guideline7;
      // The assignment to Guideline also checks type. If another view class holds the guideline7
      // id, bind throws ClassCastException instead of the NullPointerException below.
      Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.iv_user_diamond_point;
      ImageView ivUserDiamondPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivUserDiamondPoint == null) {
        break missingId;
      }

      id = R.id.iv_user_golden_point;
      ImageView ivUserGoldenPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivUserGoldenPoint == null) {
        break missingId;
      }

      id = R.id.rv_prize_offers;
      RecyclerView rvPrizeOffers = ViewBindings.findChildViewById(rootView, id);
      if (rvPrizeOffers == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_change_diamonds_prize;
      TextView tvChangeDiamondsPrize = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeDiamondsPrize == null) {
        break missingId;
      }

      id = R.id.tv_coins_count;
      TextView tvCoinsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinsCount == null) {
        break missingId;
      }

      id = R.id.tv_desc_get_prize;
      TextView tvDescGetPrize = ViewBindings.findChildViewById(rootView, id);
      if (tvDescGetPrize == null) {
        break missingId;
      }

      id = R.id.tv_gems_count;
      TextView tvGemsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGemsCount == null) {
        break missingId;
      }

      id = R.id.tv_how_get_prize;
      TextView tvHowGetPrize = ViewBindings.findChildViewById(rootView, id);
      if (tvHowGetPrize == null) {
        break missingId;
      }

      id = R.id.tv_max_user_point;
      TextView tvMaxUserPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxUserPoint == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tv_share_app;
      TextView tvShareApp = ViewBindings.findChildViewById(rootView, id);
      if (tvShareApp == null) {
        break missingId;
      }

      id = R.id.tv_share_video;
      TextView tvShareVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvShareVideo == null) {
        break missingId;
      }

      id = R.id.tv_submit_comment;
      TextView tvSubmitComment = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitComment == null) {
        break missingId;
      }

      id = R.id.tv_upload_file;
      TextView tvUploadFile = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadFile == null) {
        break missingId;
      }

      id = R.id.tv_watching_video;
      TextView tvWatchingVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchingVideo == null) {
        break missingId;
      }

      id = R.id.vertical_guideline;
      // The same Guideline check applies to vertical_guideline, which is the second guideline this
      // layout must contain.
      Guideline verticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view_for_recycler;
      View viewForRecycler = ViewBindings.findChildViewById(rootView, id);
      if (viewForRecycler == null) {
        break missingId;
      }

      // Reached only when all twenty-nine lookups return non-null. Calling bind on a view whose
      // class is not ScrollView throws ClassCastException at this cast.
      return new FragmentGiftBinding((ScrollView) rootView, btnBack, clUserPoints, cvPointInstructions,
          cvPointRecyclerHolder, guideline7, ivUserDiamondPoint, ivUserGoldenPoint, rvPrizeOffers,
          textView, tvChangeDiamondsPrize, tvCoinsCount, tvDescGetPrize, tvGemsCount, tvHowGetPrize,
          tvMaxUserPoint, tvRegister, tvShareApp, tvShareVideo, tvSubmitComment, tvUploadFile,
          tvWatchingVideo, verticalGuideline, view1, view2, view3, view4, view5, view6,
          viewForRecycler);
    }
    // id still names the failed lookup. For example, a layout lacking only view_for_recycler gets
    // here after the twenty-eight earlier lookups pass, with id equal to R.id.view_for_recycler.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces any return value, so a caller either gets a binding with every field
    // set or no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
