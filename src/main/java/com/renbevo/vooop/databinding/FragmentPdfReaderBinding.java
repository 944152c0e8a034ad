/*
 * Gives typed access to the views of the fragment_pdf_reader layout, including an included bottom
 * sheet that is exposed as its own nested binding. The inflate overloads create the layout and
 * pass its root to bind, which resolves twenty-three ids in a fixed order. The bottom-sheet view
 * is wrapped in BottomSheetCommentHideableBinding as soon as it is found, before the other
 * twenty-two ids are checked. If any id is absent, bind throws a NullPointerException naming the
 * first such id; otherwise it hands all results to the private constructor, so a binding either
 * holds every view or is never created.
 */
package com.renbevo.vooop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.renbevo.vooop.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentPdfReaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a view itself but a binding built from the view found under R.id.bottom_sheet_comment.
   */
  @NonNull
  public final BottomSheetCommentHideableBinding bottomSheetComment;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnComment;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final CoordinatorLayout coordinateContainer;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivBookmark;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final CircleImageView ivThumbnail;

  /**
   * PDFView from the imported pdfviewer library; the layout must declare that class, or a
   * subclass, under R.id.pdfView.
   */
  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final TextView texView;

  @NonNull
  public final ConstraintLayout toolbarHover;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPageNumber;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewCount;

  /**
   * view and view2 are plain View instances, so bind only checks that something with each id
   * exists, not its type.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  /**
   * Receives the nested binding rather than the raw included view, so callers never have to bind
   * the bottom sheet themselves.
   */
  private FragmentPdfReaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomSheetCommentHideableBinding bottomSheetComment, @NonNull ImageView btnBack,
      @NonNull TextView btnComment, @NonNull ConstraintLayout constraintLayout3,
      @NonNull CoordinatorLayout coordinateContainer, @NonNull ImageView imageView,
      @NonNull ImageView imageView2, @NonNull ImageView ivBookmark, @NonNull ImageView ivLike,
      @NonNull ImageView ivShare, @NonNull CircleImageView ivThumbnail, @NonNull PDFView pdfView,
      @NonNull TextView texView, @NonNull ConstraintLayout toolbarHover,
      @NonNull TextView tvDescription, @NonNull TextView tvLikeCount, @NonNull TextView tvName,
      @NonNull TextView tvPageNumber, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull TextView tvViewCount, @NonNull View view, @NonNull View view2) {
    this.rootView = rootView;
    this.bottomSheetComment = bottomSheetComment;
    this.btnBack = btnBack;
    this.btnComment = btnComment;
    this.constraintLayout3 = constraintLayout3;
    this.coordinateContainer = coordinateContainer;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.ivBookmark = ivBookmark;
    this.ivLike = ivLike;
    this.ivShare = ivShare;
    this.ivThumbnail = ivThumbnail;
    this.pdfView = pdfView;
    this.texView = texView;
    this.toolbarHover = toolbarHover;
    this.tvDescription = tvDescription;
    this.tvLikeCount = tvLikeCount;
    this.tvName = tvName;
    this.tvPageNumber = tvPageNumber;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvViewCount = tvViewCount;
    this.view = view;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the outer ConstraintLayout, not the coordinate_container found inside it.
    return rootView;
  }

  @NonNull
  public static FragmentPdfReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPdfReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout's root, which bind requires, while
    // parent still supplies layout params; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pdf_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPdfReaderBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottom_sheet_comment;
      // Fetched as a plain View because it is handed as a whole to the nested binding's bind on
      // the next step.
      View bottomSheetComment = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetComment == null) {
        break missingId;
      }
      // Runs before any later id is checked, so an exception thrown by this nested bind surfaces
      // ahead of a missing btn_back or any other later view.
      BottomSheetCommentHideableBinding binding_bottomSheetComment = BottomSheetCommentHideableBinding.bind(bottomSheetComment);

      // Each lookup from here follows the same pattern: if iv_share were absent, id would hold
      // R.id.iv_share at the break and the thirteen lookups after it would never run.
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_comment;
      TextView btnComment = ViewBindings.findChildViewById(rootView, id);
      if (btnComment == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.coordinate_container;
      CoordinatorLayout coordinateContainer = ViewBindings.findChildViewById(rootView, id);
      if (coordinateContainer == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.iv_bookmark;
      ImageView ivBookmark = ViewBindings.findChildViewById(rootView, id);
      if (ivBookmark == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail;
      // CircleImageView comes from the imported circleimageview library; a plain ImageView at this
      // id in the layout would fail the typed assignment.
      CircleImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.texView;
      TextView texView = ViewBindings.findChildViewById(rootView, id);
      if (texView == null) {
        break missingId;
      }

      id = R.id.toolbar_hover;
      ConstraintLayout toolbarHover = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHover == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_page_number;
      TextView tvPageNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPageNumber == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_count;
      TextView tvViewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvViewCount == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups and the nested bind have succeeded; the nested
      // binding, not the raw view, goes into the constructor.
      return new FragmentPdfReaderBinding((ConstraintLayout) rootView, binding_bottomSheetComment,
          btnBack, btnComment, constraintLayout3, coordinateContainer, imageView, imageView2,
          ivBookmark, ivLike, ivShare, ivThumbnail, pdfView, texView, toolbarHover, tvDescription,
          tvLikeCount, tvName, tvPageNumber, tvTime, tvTitle, tvViewCount, view, view2);
    }
    // id is the last value assigned before the break, which is the first absent id; it is
    // converted to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
