/*
 * Inflates the dialog_download_book layout, or wraps a copy already inflated, and exposes its
 * FrameLayout root plus sixteen descendant views as final, non-null fields. Both inflate overloads
 * end in bind. bind looks up every required view by ID and calls the private constructor only
 * after every lookup succeeded, so a binding object never holds a null view. If a view is absent,
 * bind stops at the first one in its lookup order and throws a NullPointerException naming that
 * ID. The object keeps only view references, and callers place getRoot() wherever the layout is
 * shown.
 */
package com.renbevo.vooop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.microdevrj.superellipse.custom_superellipse_views.SuperellipseImageView;
import com.renbevo.vooop.R;

public final class DialogDownloadBookBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts it to FrameLayout, so the root element of the layout must be a
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SuperellipseImageView btnDownloadEbook;

  @NonNull
  public final ConstraintLayout clDialogDownloadBook;

  @NonNull
  public final ConstraintLayout clDialogDownloadTheBook;

  @NonNull
  public final ConstraintLayout clDialogInnerDownloadNew;

  @NonNull
  public final CardView cvBookImage;

  @NonNull
  public final CardView cvDialogDownloadNew;

  @NonNull
  public final CardView cvDialogDownloadTheBook;

  /**
   * Same object as rootView. bind fills it by casting the root instead of looking up an ID, so it
   * can never be the cause of a missing-view failure.
   */
  @NonNull
  public final FrameLayout flDialogDownloadBook;

  @NonNull
  public final ImageView ivBookImage;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMoreReadTheBook;

  @NonNull
  public final TextView tvBookNameDialogDownload;

  @NonNull
  public final TextView tvBookSizeInMegabyte;

  @NonNull
  public final TextView tvCopyright;

  @NonNull
  public final TextView tvDownloadTheBook;

  @NonNull
  public final TextView tvMegabyteHolder;

  @NonNull
  public final TextView tvParentNameDialogDownload;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument. The
   * constructor only stores references.
   */
  private DialogDownloadBookBinding(@NonNull FrameLayout rootView,
      @NonNull SuperellipseImageView btnDownloadEbook,
      @NonNull ConstraintLayout clDialogDownloadBook,
      @NonNull ConstraintLayout clDialogDownloadTheBook,
      @NonNull ConstraintLayout clDialogInnerDownloadNew, @NonNull CardView cvBookImage,
      @NonNull CardView cvDialogDownloadNew, @NonNull CardView cvDialogDownloadTheBook,
      @NonNull FrameLayout flDialogDownloadBook, @NonNull ImageView ivBookImage,
      @NonNull ImageView ivClose, @NonNull ImageView ivMoreReadTheBook,
      @NonNull TextView tvBookNameDialogDownload, @NonNull TextView tvBookSizeInMegabyte,
      @NonNull TextView tvCopyright, @NonNull TextView tvDownloadTheBook,
      @NonNull TextView tvMegabyteHolder, @NonNull TextView tvParentNameDialogDownload) {
    this.rootView = rootView;
    this.btnDownloadEbook = btnDownloadEbook;
    this.clDialogDownloadBook = clDialogDownloadBook;
    this.clDialogDownloadTheBook = clDialogDownloadTheBook;
    this.clDialogInnerDownloadNew = clDialogInnerDownloadNew;
    this.cvBookImage = cvBookImage;
    this.cvDialogDownloadNew = cvDialogDownloadNew;
    this.cvDialogDownloadTheBook = cvDialogDownloadTheBook;
    this.flDialogDownloadBook = flDialogDownloadBook;
    this.ivBookImage = ivBookImage;
    this.ivClose = ivClose;
    this.ivMoreReadTheBook = ivMoreReadTheBook;
    this.tvBookNameDialogDownload = tvBookNameDialogDownload;
    this.tvBookSizeInMegabyte = tvBookSizeInMegabyte;
    this.tvCopyright = tvCopyright;
    this.tvDownloadTheBook = tvDownloadTheBook;
    this.tvMegabyteHolder = tvMegabyteHolder;
    this.tvParentNameDialogDownload = tvParentNameDialogDownload;
  }

  /**
   * Returns the FrameLayout root. Every other view field was found by searching below this view.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching. The root's layout_ attributes get no parent to build layout
   * params from, and the caller must add getRoot() somewhere itself.
   */
  @NonNull
  public static DialogDownloadBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so a given parent only supplies layout params and
   * addView attaches the root exactly once. parent must be non-null when attachToParent is true,
   * or addView throws a NullPointerException.
   */
  @NonNull
  public static DialogDownloadBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_download_book, parent, false);
    // Attaching happens before bind. If bind then throws, the root stays added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each view in a fixed order inside the labeled block missingId. Each step writes the
   * ID into id before searching, so a break leaves id naming the view that was not found. For
   * example, if both cv_book_image and iv_close are absent, the break happens at cv_book_image and
   * only that name reaches the exception.
   */
  @NonNull
  public static DialogDownloadBookBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_download_ebook;
      // findChildViewById searches the descendants of rootView and returns null instead of
      // throwing when nothing matches, which is what each null check tests.
      SuperellipseImageView btnDownloadEbook = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadEbook == null) {
        break missingId;
      }

      id = R.id.cl_dialog_download_book;
      ConstraintLayout clDialogDownloadBook = ViewBindings.findChildViewById(rootView, id);
      if (clDialogDownloadBook == null) {
        break missingId;
      }

      id = R.id.cl_dialog_download_the_book;
      ConstraintLayout clDialogDownloadTheBook = ViewBindings.findChildViewById(rootView, id);
      if (clDialogDownloadTheBook == null) {
        break missingId;
      }

      id = R.id.cl_dialog_inner_download_new;
      ConstraintLayout clDialogInnerDownloadNew = ViewBindings.findChildViewById(rootView, id);
      if (clDialogInnerDownloadNew == null) {
        break missingId;
      }

      id = R.id.cv_book_image;
      CardView cvBookImage = ViewBindings.findChildViewById(rootView, id);
      if (cvBookImage == null) {
        break missingId;
      }

      id = R.id.cv_dialog_download_new;
      CardView cvDialogDownloadNew = ViewBindings.findChildViewById(rootView, id);
      if (cvDialogDownloadNew == null) {
        break missingId;
      }

      id = R.id.cv_dialog_download_the_book;
      CardView cvDialogDownloadTheBook = ViewBindings.findChildViewById(rootView, id);
      if (cvDialogDownloadTheBook == null) {
        break missingId;
      }

      // This step has no lookup and no break: the root itself fills this field. The cast throws
      // ClassCastException if the layout root is not a FrameLayout, before the remaining lookups
      // run.
      FrameLayout flDialogDownloadBook = (FrameLayout) rootView;

      id = R.id.iv_book_image;
      ImageView ivBookImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBookImage == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_more_read_the_book;
      ImageView ivMoreReadTheBook = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreReadTheBook == null) {
        break missingId;
      }

      id = R.id.tv_book_name_dialog_download;
      TextView tvBookNameDialogDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvBookNameDialogDownload == null) {
        break missingId;
      }

      id = R.id.tv_book_size_in_megabyte;
      TextView tvBookSizeInMegabyte = ViewBindings.findChildViewById(rootView, id);
      if (tvBookSizeInMegabyte == null) {
        break missingId;
      }

      id = R.id.tv_copyright;
      TextView tvCopyright = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyright == null) {
        break missingId;
      }

      id = R.id.tv_download_the_book;
      TextView tvDownloadTheBook = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadTheBook == null) {
        break missingId;
      }

      id = R.id.tv_megabyte_holder;
      TextView tvMegabyteHolder = ViewBindings.findChildViewById(rootView, id);
      if (tvMegabyteHolder == null) {
        break missingId;
      }

      id = R.id.tv_parent_name_dialog_download;
      TextView tvParentNameDialogDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvParentNameDialogDownload == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for the rootView
      // parameter, so it is the same object as flDialogDownloadBook.
      return new DialogDownloadBookBinding((FrameLayout) rootView, btnDownloadEbook,
          clDialogDownloadBook, clDialogDownloadTheBook, clDialogInnerDownloadNew, cvBookImage,
          cvDialogDownloadNew, cvDialogDownloadTheBook, flDialogDownloadBook, ivBookImage, ivClose,
          ivMoreReadTheBook, tvBookNameDialogDownload, tvBookSizeInMegabyte, tvCopyright,
          tvDownloadTheBook, tvMegabyteHolder, tvParentNameDialogDownload);
    }
    // Runs only after a break. getResourceName turns the numeric ID into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view therefore surfaces to callers of bind or inflate as a
    // NullPointerException, not as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
