/*
 * Holds typed references to a fixed set of views from the fragment_question layout, so callers
 * read fields instead of searching the view tree. Both inflate methods build the hierarchy from
 * that layout and hand its root to bind. bind looks up each required child by id in a fixed order,
 * turns the include with id includeQuestionItem into its own ItemQuestionAnswerBinding, and passes
 * everything to the private constructor. The first lookup that comes back empty ends the search
 * and throws a NullPointerException naming that id, so an instance exists only when all its fields
 * are non-null.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.renbevo.vooop.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Because the class is final and its constructor private, bind is the only way to create an
 * instance. The ViewBinding interface lets generic code reach the root through getRoot.
 */
public final class FragmentQuestionBinding implements ViewBinding {
  /**
   * This field is private and reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names are the layout ids in camelCase, e.g. btn_bookmark becomes btnBookmark and
   * more_about_cardView becomes moreAboutCardView. Each field's declared type is the class bind
   * expects to find at that id.
   */
  @NonNull
  public final ConstraintLayout btnBack;

  @NonNull
  public final ImageView btnBookmark;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ConstraintLayout btnExclusiveVideo;

  @NonNull
  public final ConstraintLayout btnGoNextQuestion;

  @NonNull
  public final ImageView btnLike;

  @NonNull
  public final ImageView btnMoreAnswers;

  @NonNull
  public final TextView btnPreviewQuestion;

  @NonNull
  public final ImageView btnSend;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final ImageView btnUpload;

  @NonNull
  public final ConstraintLayout clPreviewUploadsContainer;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final EditText etUserAnswer;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  /**
   * Holds the nested binding of the included layout rather than a View, so the included layout's
   * views are reached through this object.
   */
  @NonNull
  public final ItemQuestionAnswerBinding includeQuestionItem;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMoreMenu;

  @NonNull
  public final CircleImageView ivProfileThumbnail;

  @NonNull
  public final MaterialCardView moreAboutCardView;

  @NonNull
  public final ConstraintLayout moreAboutVideosContainer;

  @NonNull
  public final ConstraintLayout moreAnswersContainer;

  @NonNull
  public final NestedScrollView nestedScrollContainer;

  @NonNull
  public final RecyclerView rvMoreAboutAnswers;

  @NonNull
  public final RecyclerView rvMorePosts;

  @NonNull
  public final TabLayout tabIndicator;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textview;

  @NonNull
  public final TextView textview2;

  @NonNull
  public final TextView tvAnotherAnswers;

  @NonNull
  public final TextView tvAnswerCount;

  @NonNull
  public final TextView tvCommentsCount;

  @NonNull
  public final TextView tvContinueQa;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvMoreAboutLesson;

  @NonNull
  public final TextView tvNoAnswer;

  @NonNull
  public final TextView tvSelectedPicsCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewCount;

  @NonNull
  public final ViewPager vpImages;

  /**
   * The constructor only stores references; all lookup and null checking happens in bind. Many
   * parameters share a type (ImageView, TextView, ConstraintLayout), so two swapped arguments in
   * bind would still compile and wire a field to the wrong view. Keep the call in bind matched to
   * this parameter order.
   */
  private FragmentQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnBack, @NonNull ImageView btnBookmark, @NonNull ImageView btnClose,
      @NonNull ConstraintLayout btnExclusiveVideo, @NonNull ConstraintLayout btnGoNextQuestion,
      @NonNull ImageView btnLike, @NonNull ImageView btnMoreAnswers,
      @NonNull TextView btnPreviewQuestion, @NonNull ImageView btnSend,
      @NonNull ImageView btnShare, @NonNull ImageView btnUpload,
      @NonNull ConstraintLayout clPreviewUploadsContainer, @NonNull ConstraintLayout constraintLayout,
      @NonNull ConstraintLayout constraintLayout2, @NonNull EditText etUserAnswer,
      @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull ItemQuestionAnswerBinding includeQuestionItem, @NonNull ImageView ivBack,
      @NonNull ImageView ivMoreMenu, @NonNull CircleImageView ivProfileThumbnail,
      @NonNull MaterialCardView moreAboutCardView,
      @NonNull ConstraintLayout moreAboutVideosContainer,
      @NonNull ConstraintLayout moreAnswersContainer, @NonNull NestedScrollView nestedScrollContainer,
      @NonNull RecyclerView rvMoreAboutAnswers, @NonNull RecyclerView rvMorePosts,
      @NonNull TabLayout tabIndicator, @NonNull TextView textView3, @NonNull TextView textview,
      @NonNull TextView textview2, @NonNull TextView tvAnotherAnswers,
      @NonNull TextView tvAnswerCount, @NonNull TextView tvCommentsCount,
      @NonNull TextView tvContinueQa, @NonNull TextView tvLikeCount,
      @NonNull TextView tvMoreAboutLesson, @NonNull TextView tvNoAnswer,
      @NonNull TextView tvSelectedPicsCount, @NonNull TextView tvTitle,
      @NonNull TextView tvViewCount, @NonNull ViewPager vpImages) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnBookmark = btnBookmark;
    this.btnClose = btnClose;
    this.btnExclusiveVideo = btnExclusiveVideo;
    this.btnGoNextQuestion = btnGoNextQuestion;
    this.btnLike = btnLike;
    this.btnMoreAnswers = btnMoreAnswers;
    this.btnPreviewQuestion = btnPreviewQuestion;
    this.btnSend = btnSend;
    this.btnShare = btnShare;
    this.btnUpload = btnUpload;
    this.clPreviewUploadsContainer = clPreviewUploadsContainer;
    this.constraintLayout = constraintLayout;
    this.constraintLayout2 = constraintLayout2;
    this.etUserAnswer = etUserAnswer;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.includeQuestionItem = includeQuestionItem;
    this.ivBack = ivBack;
    this.ivMoreMenu = ivMoreMenu;
    this.ivProfileThumbnail = ivProfileThumbnail;
    this.moreAboutCardView = moreAboutCardView;
    this.moreAboutVideosContainer = moreAboutVideosContainer;
    this.moreAnswersContainer = moreAnswersContainer;
    this.nestedScrollContainer = nestedScrollContainer;
    this.rvMoreAboutAnswers = rvMoreAboutAnswers;
    this.rvMorePosts = rvMorePosts;
    this.tabIndicator = tabIndicator;
    this.textView3 = textView3;
    this.textview = textview;
    this.textview2 = textview2;
    this.tvAnotherAnswers = tvAnotherAnswers;
    this.tvAnswerCount = tvAnswerCount;
    this.tvCommentsCount = tvCommentsCount;
    this.tvContinueQa = tvContinueQa;
    this.tvLikeCount = tvLikeCount;
    this.tvMoreAboutLesson = tvMoreAboutLesson;
    this.tvNoAnswer = tvNoAnswer;
    this.tvSelectedPicsCount = tvSelectedPicsCount;
    this.tvTitle = tvTitle;
    this.tvViewCount = tvViewCount;
    this.vpImages = vpImages;
  }

  /**
   * Returns the view that bind received, narrowed from ViewBinding's View to ConstraintLayout by a
   * covariant override.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes get no LayoutParams from a container and the
   * view stays detached, so the caller must add it to a hierarchy.
   */
  @NonNull
  public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed only so the root's layout_ attributes produce matching LayoutParams;
   * attaching is done by hand afterward. Passing true for attachToParent needs a non-null parent,
   * because addView is then called on it.
   */
  @NonNull
  public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true LayoutInflater returns the parent instead of the
    // layout's root. bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a root built elsewhere, such as a view already inflated from fragment_question.
   * The root must be a ConstraintLayout, or the cast at the end throws ClassCastException after
   * all lookups have passed.
   */
  @NonNull
  public static FragmentQuestionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which goes into the error message.
    int id;
    // Each step stores the id before its lookup, so at any break id names the view that failed.
    // The order of steps decides which id is reported when several are absent: if btn_close and
    // tv_title are both missing, only btn_close appears in the message.
    missingId: {
      // Ids are used as the layout spells them, some camelCase (btnBack) and some snake_case
      // (btn_bookmark). Renaming an id in the layout renames its R.id constant, so the matching
      // step here must change with it.
      id = R.id.btnBack;
      // findChildViewById searches below rootView and returns null when no descendant has the id.
      // The result is cast to the declared type at assignment, so a view with the right id but
      // another class throws ClassCastException instead of reaching the break.
      ConstraintLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_bookmark;
      ImageView btnBookmark = ViewBindings.findChildViewById(rootView, id);
      if (btnBookmark == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_exclusive_video;
      ConstraintLayout btnExclusiveVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnExclusiveVideo == null) {
        break missingId;
      }

      id = R.id.btn_go_next_question;
      ConstraintLayout btnGoNextQuestion = ViewBindings.findChildViewById(rootView, id);
      if (btnGoNextQuestion == null) {
        break missingId;
      }

      id = R.id.btn_like;
      ImageView btnLike = ViewBindings.findChildViewById(rootView, id);
      if (btnLike == null) {
        break missingId;
      }

      id = R.id.btn_more_answers;
      ImageView btnMoreAnswers = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreAnswers == null) {
        break missingId;
      }

      id = R.id.btn_preview_question;
      // This view is expected to be a TextView even though its name starts with btn, so the layout
      // must keep a TextView (or subclass) at this id.
      TextView btnPreviewQuestion = ViewBindings.findChildViewById(rootView, id);
      if (btnPreviewQuestion == null) {
        break missingId;
      }

      id = R.id.btn_send;
      ImageView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btn_share;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btn_upload;
      ImageView btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.cl_preview_uploads_container;
      ConstraintLayout clPreviewUploadsContainer = ViewBindings.findChildViewById(rootView, id);
      if (clPreviewUploadsContainer == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.et_user_answer;
      EditText etUserAnswer = ViewBindings.findChildViewById(rootView, id);
      if (etUserAnswer == null) {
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

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.includeQuestionItem;
      // Looked up as a plain View, because the nested binding is created from it on the next line.
      View includeQuestionItem = ViewBindings.findChildViewById(rootView, id);
      if (includeQuestionItem == null) {
        break missingId;
      }
      // The nested binding is built here, before the remaining lookups. Any failure it raises
      // therefore surfaces ahead of the checks for iv_back and the later ids.
      ItemQuestionAnswerBinding binding_includeQuestionItem = ItemQuestionAnswerBinding.bind(includeQuestionItem);

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_more_menu;
      ImageView ivMoreMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreMenu == null) {
        break missingId;
      }

      id = R.id.iv_profile_thumbnail;
      // The declared type is the CircleImageView class from the imported library, so a plain
      // ImageView at this id fails the assignment cast.
      CircleImageView ivProfileThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileThumbnail == null) {
        break missingId;
      }

      id = R.id.more_about_cardView;
      MaterialCardView moreAboutCardView = ViewBindings.findChildViewById(rootView, id);
      if (moreAboutCardView == null) {
        break missingId;
      }

      id = R.id.more_about_videos_container;
      ConstraintLayout moreAboutVideosContainer = ViewBindings.findChildViewById(rootView, id);
      if (moreAboutVideosContainer == null) {
        break missingId;
      }

      id = R.id.moreAnswersContainer;
      ConstraintLayout moreAnswersContainer = ViewBindings.findChildViewById(rootView, id);
      if (moreAnswersContainer == null) {
        break missingId;
      }

      id = R.id.nested_scroll_container;
      NestedScrollView nestedScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollContainer == null) {
        break missingId;
      }

      id = R.id.rv_more_about_answers;
      RecyclerView rvMoreAboutAnswers = ViewBindings.findChildViewById(rootView, id);
      if (rvMoreAboutAnswers == null) {
        break missingId;
      }

      id = R.id.rv_more_posts;
      RecyclerView rvMorePosts = ViewBindings.findChildViewById(rootView, id);
      if (rvMorePosts == null) {
        break missingId;
      }

      id = R.id.tab_indicator;
      TabLayout tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      id = R.id.textview2;
      TextView textview2 = ViewBindings.findChildViewById(rootView, id);
      if (textview2 == null) {
        break missingId;
      }

      id = R.id.tv_another_answers;
      TextView tvAnotherAnswers = ViewBindings.findChildViewById(rootView, id);
      if (tvAnotherAnswers == null) {
        break missingId;
      }

      id = R.id.tv_answer_count;
      TextView tvAnswerCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerCount == null) {
        break missingId;
      }

      id = R.id.tv_comments_count;
      TextView tvCommentsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentsCount == null) {
        break missingId;
      }

      id = R.id.tv_continue_qa;
      TextView tvContinueQa = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueQa == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_more_about_lesson;
      TextView tvMoreAboutLesson = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreAboutLesson == null) {
        break missingId;
      }

      id = R.id.tv_no_answer;
      TextView tvNoAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAnswer == null) {
        break missingId;
      }

      id = R.id.tv_selected_pics_count;
      TextView tvSelectedPicsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedPicsCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      // Example: if the layout lacks tv_title, every earlier lookup succeeds, the break here
      // leaves id equal to R.id.tv_title, and the thrown message names tv_title.
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_count;
      TextView tvViewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvViewCount == null) {
        break missingId;
      }

      id = R.id.vp_images;
      // This is the last check, so a missing vp_images is reported only after all other views were
      // found.
      ViewPager vpImages = ViewBindings.findChildViewById(rootView, id);
      if (vpImages == null) {
        break missingId;
      }

      // Reached only when no lookup broke out, so every argument is non-null. Arguments are
      // positional and must follow the constructor's parameter order.
      return new FragmentQuestionBinding((ConstraintLayout) rootView, btnBack, btnBookmark,
          btnClose, btnExclusiveVideo, btnGoNextQuestion, btnLike, btnMoreAnswers,
          btnPreviewQuestion, btnSend, btnShare, btnUpload, clPreviewUploadsContainer,
          constraintLayout, constraintLayout2, etUserAnswer, imageView, imageView2, imageView3,
          binding_includeQuestionItem, ivBack, ivMoreMenu, ivProfileThumbnail, moreAboutCardView,
          moreAboutVideosContainer, moreAnswersContainer, nestedScrollContainer, rvMoreAboutAnswers,
          rvMorePosts, tabIndicator, textView3, textview, textview2, tvAnotherAnswers, tvAnswerCount,
          tvCommentsCount, tvContinueQa, tvLikeCount, tvMoreAboutLesson, tvNoAnswer,
          tvSelectedPicsCount, tvTitle, tvViewCount, vpImages);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName turns the
    // int into a string of the form package:id/entry. The label missingId and this local of the
    // same name do not clash, because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name from the line above, e.g. "Missing required view
    // with ID: package:id/tv_title"; only this text tells which view was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
