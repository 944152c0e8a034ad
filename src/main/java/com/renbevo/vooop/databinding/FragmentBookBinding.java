/*
 * Keeps typed references to the views of the fragment_book layout, the root plus twenty-five named
 * children, for code that fills in and reacts to that screen. The inflate overloads turn the
 * layout into a view tree and delegate to bind. bind locates each child by id in a fixed order and
 * either builds the binding through the private constructor or throws for the first id it cannot
 * find. Every field is final and non-null once construction finishes, so callers can use any of
 * them without checks.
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

import soup.neumorphism.NeumorphCardView;

public final class FragmentBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * NeumorphCardView belongs to the soup.neumorphism library. Four fields share this type, so the
   * layout must use that class under each of their ids.
   */
  @NonNull
  public final NeumorphCardView btnDownloadEbook;

  @NonNull
  public final NeumorphCardView btnExam;

  /**
   * Held as a TextView, since bind assigns the view under R.id.btn_gift_shop to a TextView local.
   */
  @NonNull
  public final TextView btnGiftShop;

  @NonNull
  public final NeumorphCardView btnMedia;

  @NonNull
  public final NeumorphCardView btnQa;

  @NonNull
  public final ImageView btnSearch;

  /**
   * This is the androidx CardView, while the field of the same name in FragmentAnswerBinding is a
   * MaterialCardView; both read R.id.cardView, so each layout must declare the class its binding
   * expects.
   */
  @NonNull
  public final CardView cardView;

  /**
   * Bound to R.id.constraint_layout, an id distinct from the R.id.constraintLayout used for
   * constraintLayout1 below; the two differ only in spelling, so swapping them binds the other
   * view.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  /**
   * A Guideline is looked up like any other child, so removing it from the layout makes bind throw
   * even though it may hold no content.
   */
  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ImageView ivBookThumbnail;

  @NonNull
  public final ImageView ivBookmark;

  @NonNull
  public final ImageView ivDownloadEbook;

  /**
   * texView and textView come from two separate ids, R.id.texView and R.id.textView, and hold
   * different views.
   */
  @NonNull
  public final TextView texView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvAudioCount;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvDownloadEbook;

  @NonNull
  public final TextView tvGradeMajor;

  @NonNull
  public final TextView tvPdfCount;

  @NonNull
  public final TextView tvShowIndex;

  @NonNull
  public final TextView tvTestCount;

  @NonNull
  public final TextView tvVideoCount;

  /**
   * Typed as plain View, so any widget class declared under R.id.view satisfies the lookup and the
   * cast.
   */
  @NonNull
  public final View view;

  /**
   * Private, reached only from bind once all twenty-five children are known to be non-null. The
   * argument order in that call must track this signature exactly, because long runs of TextView
   * and ImageView parameters would accept a swapped pair without a compile error.
   */
  private FragmentBookBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull NeumorphCardView btnDownloadEbook, @NonNull NeumorphCardView btnExam,
      @NonNull TextView btnGiftShop, @NonNull NeumorphCardView btnMedia,
      @NonNull NeumorphCardView btnQa, @NonNull ImageView btnSearch, @NonNull CardView cardView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout1,
      @NonNull Guideline guideline4, @NonNull ImageView ivBookThumbnail,
      @NonNull ImageView ivBookmark, @NonNull ImageView ivDownloadEbook, @NonNull TextView texView,
      @NonNull TextView textView, @NonNull TextView tvAudioCount, @NonNull TextView tvBookName,
      @NonNull TextView tvDownloadEbook, @NonNull TextView tvGradeMajor,
      @NonNull TextView tvPdfCount, @NonNull TextView tvShowIndex, @NonNull TextView tvTestCount,
      @NonNull TextView tvVideoCount, @NonNull View view) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDownloadEbook = btnDownloadEbook;
    this.btnExam = btnExam;
    this.btnGiftShop = btnGiftShop;
    this.btnMedia = btnMedia;
    this.btnQa = btnQa;
    this.btnSearch = btnSearch;
    this.cardView = cardView;
    this.constraintLayout = constraintLayout;
    this.constraintLayout1 = constraintLayout1;
    this.guideline4 = guideline4;
    this.ivBookThumbnail = ivBookThumbnail;
    this.ivBookmark = ivBookmark;
    this.ivDownloadEbook = ivDownloadEbook;
    this.texView = texView;
    this.textView = textView;
    this.tvAudioCount = tvAudioCount;
    this.tvBookName = tvBookName;
    this.tvDownloadEbook = tvDownloadEbook;
    this.tvGradeMajor = tvGradeMajor;
    this.tvPdfCount = tvPdfCount;
    this.tvShowIndex = tvShowIndex;
    this.tvTestCount = tvTestCount;
    this.tvVideoCount = tvVideoCount;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root ConstraintLayout that bind was given, not a copy.
    return rootView;
  }

  @NonNull
  public static FragmentBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the layout root itself; when
    // attachToParent is true, the addView call below attaches it instead.
    View root = inflater.inflate(R.layout.fragment_book, parent, false);
    if (attachToParent) {
      // parent must be non-null in this branch. The root is added before any lookup, so a later
      // failure in bind still leaves it inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A lookup only searches the children below rootView and casts the match to the local's class; a
   * wrong class fails with ClassCastException rather than the missing-id message.
   */
  @NonNull
  public static FragmentBookBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id set, and that id is reported in the exception below.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_download_ebook;
      NeumorphCardView btnDownloadEbook = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadEbook == null) {
        break missingId;
      }

      id = R.id.btn_exam;
      NeumorphCardView btnExam = ViewBindings.findChildViewById(rootView, id);
      if (btnExam == null) {
        break missingId;
      }

      id = R.id.btn_gift_shop;
      TextView btnGiftShop = ViewBindings.findChildViewById(rootView, id);
      if (btnGiftShop == null) {
        break missingId;
      }

      id = R.id.btn_media;
      NeumorphCardView btnMedia = ViewBindings.findChildViewById(rootView, id);
      if (btnMedia == null) {
        break missingId;
      }

      id = R.id.btn_qa;
      NeumorphCardView btnQa = ViewBindings.findChildViewById(rootView, id);
      if (btnQa == null) {
        break missingId;
      }

      id = R.id.btn_search;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      // The local is named constraintLayout1 because constraintLayout is already taken for
      // R.id.constraint_layout above.
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout1 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.iv_book_thumbnail;
      ImageView ivBookThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivBookThumbnail == null) {
        break missingId;
      }

      id = R.id.iv_bookmark;
      ImageView ivBookmark = ViewBindings.findChildViewById(rootView, id);
      if (ivBookmark == null) {
        break missingId;
      }

      id = R.id.iv_download_ebook;
      ImageView ivDownloadEbook = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadEbook == null) {
        break missingId;
      }

      id = R.id.texView;
      TextView texView = ViewBindings.findChildViewById(rootView, id);
      if (texView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_audio_count;
      TextView tvAudioCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioCount == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_download_ebook;
      TextView tvDownloadEbook = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadEbook == null) {
        break missingId;
      }

      id = R.id.tv_grade_major;
      TextView tvGradeMajor = ViewBindings.findChildViewById(rootView, id);
      if (tvGradeMajor == null) {
        break missingId;
      }

      id = R.id.tv_pdf_count;
      TextView tvPdfCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPdfCount == null) {
        break missingId;
      }

      id = R.id.tv_show_index;
      TextView tvShowIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvShowIndex == null) {
        break missingId;
      }

      id = R.id.tv_test_count;
      TextView tvTestCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTestCount == null) {
        break missingId;
      }

      id = R.id.tv_video_count;
      TextView tvVideoCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCount == null) {
        break missingId;
      }

      // Last of the twenty-five lookups; reaching the return below means every required child was
      // found.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the view passed in to be a ConstraintLayout, or it throws
      // ClassCastException after all lookups succeed.
      return new FragmentBookBinding((ConstraintLayout) rootView, btnBack, btnDownloadEbook, btnExam,
          btnGiftShop, btnMedia, btnQa, btnSearch, cardView, constraintLayout, constraintLayout1,
          guideline4, ivBookThumbnail, ivBookmark, ivDownloadEbook, texView, textView, tvAudioCount,
          tvBookName, tvDownloadEbook, tvGradeMajor, tvPdfCount, tvShowIndex, tvTestCount,
          tvVideoCount, view);
    }
    // Example: if only R.id.guideline4 is missing, the ten lookups before it succeed, id still
    // equals R.id.guideline4 here, and the message ends with a name of the form
    // package:id/guideline4.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
