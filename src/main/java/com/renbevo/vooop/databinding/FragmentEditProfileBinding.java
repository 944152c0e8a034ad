/*
 * Collects the views of fragment_edit_profile into typed, non-null fields, including a nested
 * section found at include_user_info_full. inflate builds the layout and passes its root to bind.
 * bind resolves eleven child ids in a fixed order and turns the included view into its own
 * IncludeUserInfoFullBinding. It then returns a complete binding, or throws naming the first
 * absent id. The private constructor is reached only from bind and its fields never change
 * afterwards, so a binding always describes one fully resolved view tree.
 */
package com.renbevo.vooop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.renbevo.vooop.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentEditProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Button btnSubmitChanges;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout flProfilePhotoContainer;

  @NonNull
  public final FrameLayout flUserInfoFull;

  /**
   * Holds the binding built from the view found at include_user_info_full, not that view itself.
   */
  @NonNull
  public final IncludeUserInfoFullBinding includeUserInfoFull;

  @NonNull
  public final CircleImageView ivProfilePhoto;

  @NonNull
  public final LottieAnimationView progressProfilePic;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView tvChangeProfilePhoto;

  @NonNull
  public final TextView tvDeleteProfilePhoto;

  /**
   * Reached only from bind once all eleven lookups and the nested bind have succeeded, so each
   * argument is already non-null.
   */
  private FragmentEditProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull Button btnSubmitChanges, @NonNull CardView cardView,
      @NonNull FrameLayout flProfilePhotoContainer, @NonNull FrameLayout flUserInfoFull,
      @NonNull IncludeUserInfoFullBinding includeUserInfoFull,
      @NonNull CircleImageView ivProfilePhoto, @NonNull LottieAnimationView progressProfilePic,
      @NonNull TextView textView8, @NonNull TextView tvChangeProfilePhoto,
      @NonNull TextView tvDeleteProfilePhoto) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSubmitChanges = btnSubmitChanges;
    this.cardView = cardView;
    this.flProfilePhotoContainer = flProfilePhotoContainer;
    this.flUserInfoFull = flUserInfoFull;
    this.includeUserInfoFull = includeUserInfoFull;
    this.ivProfilePhoto = ivProfilePhoto;
    this.progressProfilePic = progressProfilePic;
    this.textView8 = textView8;
    this.tvChangeProfilePhoto = tvChangeProfilePhoto;
    this.tvDeleteProfilePhoto = tvDeleteProfilePhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. Attaching, when asked for, is done by addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditProfileBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_submit_changes;
      Button btnSubmitChanges = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitChanges == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.fl_profile_photo_container;
      FrameLayout flProfilePhotoContainer = ViewBindings.findChildViewById(rootView, id);
      if (flProfilePhotoContainer == null) {
        break missingId;
      }

      id = R.id.fl_user_info_full;
      FrameLayout flUserInfoFull = ViewBindings.findChildViewById(rootView, id);
      if (flUserInfoFull == null) {
        break missingId;
      }

      id = R.id.include_user_info_full;
      // Looked up as a plain View because only its binding is kept; the view is handed to
      // IncludeUserInfoFullBinding.bind next.
      View includeUserInfoFull = ViewBindings.findChildViewById(rootView, id);
      if (includeUserInfoFull == null) {
        break missingId;
      }
      // This call runs between lookups. Anything it throws leaves bind before iv_profile_photo and
      // the later ids are checked, and that exception comes from this call rather than from the
      // report at the end.
      IncludeUserInfoFullBinding binding_includeUserInfoFull = IncludeUserInfoFullBinding.bind(includeUserInfoFull);

      id = R.id.iv_profile_photo;
      CircleImageView ivProfilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePhoto == null) {
        break missingId;
      }

      id = R.id.progress_profile_pic;
      LottieAnimationView progressProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (progressProfilePic == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.tv_change_profile_photo;
      TextView tvChangeProfilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeProfilePhoto == null) {
        break missingId;
      }

      id = R.id.tv_delete_profile_photo;
      TextView tvDeleteProfilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteProfilePhoto == null) {
        break missingId;
      }

      // Passes the nested binding in place of the included view. The root is cast to
      // ConstraintLayout, which throws ClassCastException if the top view of the layout is another
      // type.
      return new FragmentEditProfileBinding((ConstraintLayout) rootView, btnClose, btnSubmitChanges,
          cardView, flProfilePhotoContainer, flUserInfoFull, binding_includeUserInfoFull,
          ivProfilePhoto, progressProfilePic, textView8, tvChangeProfilePhoto, tvDeleteProfilePhoto
          );
    }
    // The lookup order decides the message. If progress_profile_pic and textView8 were both
    // absent, bind stops at progress_profile_pic, so only the resource name ending in
    // id/progress_profile_pic appears.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
