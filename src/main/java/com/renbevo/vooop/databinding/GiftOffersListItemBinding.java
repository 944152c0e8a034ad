/*
 * Binds the views of the gift_offers_list_item layout to typed fields so callers can reach them
 * without repeated lookups. Callers get an instance from either inflate overload, which inflates
 * the layout and hands its root to bind, or by calling bind on a root that is already inflated.
 * bind resolves each required child by id and throws if any is absent, so a constructed binding
 * never holds a missing view. The fields are final and are set once, in the private constructor.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbevo.vooop.R;

public final class GiftOffersListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same root object in as clListItem too.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout clListItem;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivEthCoin;

  @NonNull
  public final ImageView ivGem;

  @NonNull
  public final TextView tvCoinCount;

  @NonNull
  public final TextView tvGemCount;

  @NonNull
  public final TextView tvVoucher;

  @NonNull
  public final TextView tvVoucherPriceDesc;

  @NonNull
  public final TextView tvVoucherValue;

  private GiftOffersListItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull ConstraintLayout clListItem, @NonNull Guideline guideline,
      @NonNull ImageView imageView, @NonNull ImageView ivEthCoin, @NonNull ImageView ivGem,
      @NonNull TextView tvCoinCount, @NonNull TextView tvGemCount, @NonNull TextView tvVoucher,
      @NonNull TextView tvVoucherPriceDesc, @NonNull TextView tvVoucherValue) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.clListItem = clListItem;
    this.guideline = guideline;
    this.imageView = imageView;
    this.ivEthCoin = ivEthCoin;
    this.ivGem = ivGem;
    this.tvCoinCount = tvCoinCount;
    this.tvGemCount = tvGemCount;
    this.tvVoucher = tvVoucher;
    this.tvVoucherPriceDesc = tvVoucherPriceDesc;
    this.tvVoucherValue = tvVoucherValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftOffersListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to resolve the root's layout_ attributes against,
    // so those attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftOffersListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached. Passing parent still lets the inflater build
    // layout params for the root, and attaching is done separately below so bind gets the item
    // root rather than the parent, which a true attachToRoot would return.
    View root = inflater.inflate(R.layout.gift_offers_list_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftOffersListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block, which skips the return and falls through to the
    // throw below with id still set to the view that was not found.
    missingId: {
      id = R.id.cardView;
      // Lookups run in a fixed order, so if several views are absent only the first is reported:
      // with cardView and guideline both missing, the message names cardView.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // The root itself serves as clListItem, and this cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      ConstraintLayout clListItem = (ConstraintLayout) rootView;

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_eth_coin;
      ImageView ivEthCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivEthCoin == null) {
        break missingId;
      }

      id = R.id.iv_gem;
      ImageView ivGem = ViewBindings.findChildViewById(rootView, id);
      if (ivGem == null) {
        break missingId;
      }

      id = R.id.tv_coin_count;
      TextView tvCoinCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinCount == null) {
        break missingId;
      }

      id = R.id.tv_gem_count;
      TextView tvGemCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGemCount == null) {
        break missingId;
      }

      id = R.id.tv_voucher;
      TextView tvVoucher = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucher == null) {
        break missingId;
      }

      id = R.id.tv_voucher_price_desc;
      TextView tvVoucherPriceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherPriceDesc == null) {
        break missingId;
      }

      id = R.id.tv_voucher_value;
      TextView tvVoucherValue = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherValue == null) {
        break missingId;
      }

      // By this point the same cast has already succeeded at clListItem, so it cannot fail here.
      return new GiftOffersListItemBinding((ConstraintLayout) rootView, cardView, clListItem,
          guideline, imageView, ivEthCoin, ivGem, tvCoinCount, tvGemCount, tvVoucher,
          tvVoucherPriceDesc, tvVoucherValue);
    }
    // getResourceName turns the integer id into its full package:type/entry name, which gives a
    // readable message instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
