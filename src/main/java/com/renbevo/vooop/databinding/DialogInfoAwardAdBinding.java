/*
 * Binds the award video info dialog layout's play button and title, along with its root
 * ConstraintLayout, to typed fields. inflate builds the tree from R.layout.dialog_info_award_ad,
 * adds it to parent only when asked, and then calls bind. bind finds btn_play_video and tv_title
 * in turn, and throws a NullPointerException naming the first missing id. The root is exposed
 * through getRoot and as dialogInfoAwardAdContainer.
 */
package com.renbevo.vooop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbevo.vooop.R;

public final class DialogInfoAwardAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPlayVideo;

  @NonNull
  public final ConstraintLayout dialogInfoAwardAdContainer;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind creates each instance only after both children have been found.
   */
  private DialogInfoAwardAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnPlayVideo, @NonNull ConstraintLayout dialogInfoAwardAdContainer,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnPlayVideo = btnPlayVideo;
    this.dialogInfoAwardAdContainer = dialogInfoAwardAdContainer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInfoAwardAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and false, so nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInfoAwardAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes root the layout's own top view; parent, if given, only sets its
    // layout params.
    View root = inflater.inflate(R.layout.dialog_info_award_ad, parent, false);
    // parent must be non-null here, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInfoAwardAdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If both views are missing, btn_play_video is checked first and is the one reported.
    missingId: {
      id = R.id.btn_play_video;
      Button btnPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayVideo == null) {
        break missingId;
      }

      // Cast from the root with no lookup; a root of another type throws ClassCastException.
      ConstraintLayout dialogInfoAwardAdContainer = (ConstraintLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogInfoAwardAdBinding((ConstraintLayout) rootView, btnPlayVideo,
          dialogInfoAwardAdContainer, tvTitle);
    }
    // The id left by the failed lookup is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
