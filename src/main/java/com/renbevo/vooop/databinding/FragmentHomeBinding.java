/*
 * Holds direct references to the views of the fragment_home layout, so callers reach them without
 * repeated lookups. A caller either inflates the layout through one of the inflate overloads or
 * hands an already inflated view to bind. Both paths end in bind, which looks up each view by id
 * and passes the results to the private constructor. A missing required view makes bind throw a
 * NullPointerException naming the first missing id, while goAr and textView3 are accepted even
 * when absent and may be null. The root ScrollView is returned by getRoot and is also exposed as
 * scrollContainer.
 */
package com.renbevo.vooop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.renbevo.vooop.R;

import soup.neumorphism.NeumorphCardView;

/**
 * Instances come only from bind, since the constructor is private. Every field is final and set
 * once, so a binding refers to the single view tree it was built from for its whole life.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The top-level view of the inflated layout. It is kept private and reached through getRoot,
   * which returns it typed as ScrollView rather than plain View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final TextView btnBookListAll;

  @NonNull
  public final TextView btnBookmarkedListAll;

  @NonNull
  public final TextView btnChangeHomeDetail;

  @NonNull
  public final TextView btnGiftShop;

  @NonNull
  public final Button btnLoginRegister;

  @NonNull
  public final ImageView btnSearch;

  /**
   * May be null, because bind stores whatever the lookup returns without checking it; test for
   * null before using it.
   */
  @Nullable
  public final NeumorphCardView goAr;

  @NonNull
  public final NeumorphCardView goEbook;

  @NonNull
  public final NeumorphCardView goExam;

  @NonNull
  public final NeumorphCardView goMedia;

  @NonNull
  public final NeumorphCardView goQa;

  @NonNull
  public final NeumorphCardView goTeacherSite;

  @NonNull
  public final LinearLayout homeBookListContainer;

  @NonNull
  public final LinearLayout homeBookmarkedListContainer;

  @NonNull
  public final LinearLayout homeContainer;

  @NonNull
  public final TabLayout indicatorBanner;

  @NonNull
  public final ImageView ivDownloadEbook;

  @NonNull
  public final LinearLayout llDynamicButtonDown;

  @NonNull
  public final ConstraintLayout llDynamicButtonMidDown;

  @NonNull
  public final LinearLayout llDynamicButtonMidTop;

  @NonNull
  public final LinearLayout llDynamicButtonTop;

  @NonNull
  public final LinearLayout llHomeDetailNameContainer;

  @NonNull
  public final NeumorphCardView makeExam;

  @NonNull
  public final TextView makeExamTextView;

  @NonNull
  public final RecyclerView rvDynamicButtonDown;

  @NonNull
  public final RecyclerView rvDynamicButtonMidDown;

  @NonNull
  public final RecyclerView rvDynamicButtonMidTop;

  @NonNull
  public final RecyclerView rvDynamicButtonTop;

  @NonNull
  public final RecyclerView rvHomeBookListH;

  @NonNull
  public final RecyclerView rvHomeBookmarkedList;

  /**
   * Same object as rootView. bind fills it by casting the root itself rather than searching for a
   * child, so scrollContainer == getRoot() holds for every instance.
   */
  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  /**
   * Nullable for the same reason as goAr: bind does not reject a missing textView3, so callers
   * must check it before use.
   */
  @Nullable
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvBookListParent;

  @NonNull
  public final TextView tvBookmarkedListParent;

  @NonNull
  public final TextView tvDownloadEbook;

  @NonNull
  public final TextView tvGoTeacherSite;

  @NonNull
  public final TextView tvHomeDetailName;

  @NonNull
  public final TextView tvWelcome;

  @NonNull
  public final ViewPager vpBanner;

  /**
   * Stores each argument as it is, with no checks of its own. The non-null guarantees on the
   * annotated fields come from bind, which reaches this constructor only after every required
   * lookup has succeeded.
   */
  private FragmentHomeBinding(@NonNull ScrollView rootView,
      @NonNull FrameLayout bannerContainer, @NonNull TextView btnBookListAll,
      @NonNull TextView btnBookmarkedListAll, @NonNull TextView btnChangeHomeDetail,
      @NonNull TextView btnGiftShop, @NonNull Button btnLoginRegister,
      @NonNull ImageView btnSearch, @Nullable NeumorphCardView goAr,
      @NonNull NeumorphCardView goEbook, @NonNull NeumorphCardView goExam,
      @NonNull NeumorphCardView goMedia, @NonNull NeumorphCardView goQa,
      @NonNull NeumorphCardView goTeacherSite, @NonNull LinearLayout homeBookListContainer,
      @NonNull LinearLayout homeBookmarkedListContainer, @NonNull LinearLayout homeContainer,
      @NonNull TabLayout indicatorBanner, @NonNull ImageView ivDownloadEbook,
      @NonNull LinearLayout llDynamicButtonDown,
      @NonNull ConstraintLayout llDynamicButtonMidDown,
      @NonNull LinearLayout llDynamicButtonMidTop, @NonNull LinearLayout llDynamicButtonTop,
      @NonNull LinearLayout llHomeDetailNameContainer, @NonNull NeumorphCardView makeExam,
      @NonNull TextView makeExamTextView, @NonNull RecyclerView rvDynamicButtonDown,
      @NonNull RecyclerView rvDynamicButtonMidDown,
      @NonNull RecyclerView rvDynamicButtonMidTop,
      @NonNull RecyclerView rvDynamicButtonTop, @NonNull RecyclerView rvHomeBookListH,
      @NonNull RecyclerView rvHomeBookmarkedList, @NonNull ScrollView scrollContainer,
      @NonNull TextView textView, @NonNull TextView textView2, @Nullable TextView textView3,
      @NonNull TextView textView4, @NonNull TextView tvBookListParent,
      @NonNull TextView tvBookmarkedListParent, @NonNull TextView tvDownloadEbook,
      @NonNull TextView tvGoTeacherSite, @NonNull TextView tvHomeDetailName,
      @NonNull TextView tvWelcome, @NonNull ViewPager vpBanner) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.btnBookListAll = btnBookListAll;
    this.btnBookmarkedListAll = btnBookmarkedListAll;
    this.btnChangeHomeDetail = btnChangeHomeDetail;
    this.btnGiftShop = btnGiftShop;
    this.btnLoginRegister = btnLoginRegister;
    this.btnSearch = btnSearch;
    this.goAr = goAr;
    this.goEbook = goEbook;
    this.goExam = goExam;
    this.goMedia = goMedia;
    this.goQa = goQa;
    this.goTeacherSite = goTeacherSite;
    this.homeBookListContainer = homeBookListContainer;
    this.homeBookmarkedListContainer = homeBookmarkedListContainer;
    this.homeContainer = homeContainer;
    this.indicatorBanner = indicatorBanner;
    this.ivDownloadEbook = ivDownloadEbook;
    this.llDynamicButtonDown = llDynamicButtonDown;
    this.llDynamicButtonMidDown = llDynamicButtonMidDown;
    this.llDynamicButtonMidTop = llDynamicButtonMidTop;
    this.llDynamicButtonTop = llDynamicButtonTop;
    this.llHomeDetailNameContainer = llHomeDetailNameContainer;
    this.makeExam = makeExam;
    this.makeExamTextView = makeExamTextView;
    this.rvDynamicButtonDown = rvDynamicButtonDown;
    this.rvDynamicButtonMidDown = rvDynamicButtonMidDown;
    this.rvDynamicButtonMidTop = rvDynamicButtonMidTop;
    this.rvDynamicButtonTop = rvDynamicButtonTop;
    this.rvHomeBookListH = rvHomeBookListH;
    this.rvHomeBookmarkedList = rvHomeBookmarkedList;
    this.scrollContainer = scrollContainer;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.tvBookListParent = tvBookListParent;
    this.tvBookmarkedListParent = tvBookmarkedListParent;
    this.tvDownloadEbook = tvDownloadEbook;
    this.tvGoTeacherSite = tvGoTeacherSite;
    this.tvHomeDetailName = tvHomeDetailName;
    this.tvWelcome = tvWelcome;
    this.vpBanner = vpBanner;
  }

  /**
   * Satisfies ViewBinding by returning the root; the ScrollView return type lets callers skip a
   * cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the inflated root gets no layout parameters from a container and is not
   * attached anywhere, so the caller must place getRoot() into a view hierarchy itself.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * view. When attachToParent is false, parent may be null and is only handed to the inflater.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters that suit it.
    // attachToRoot is false, so the return value is the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // The view is attached here rather than by the inflater. Had the inflater attached it, the
    // inflater would return parent instead of the inflated ScrollView, and bind would search the
    // wrong tree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes a view that already holds the fragment_home layout. A missing required view ends the
   * method with a NullPointerException before any binding is built.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Holds the id of the view currently being looked up. After a break it still names the view
    // that was not found, and the code after the block turns it into the error message.
    int id;
    // This labelled block is the single failure exit. Each failed lookup breaks out past the
    // return, so only a run that finds every required view reaches the constructor call.
    missingId: {
      // Lookups run in a fixed order and stop at the first missing view. When several views are
      // absent, the message reports only the earliest in this sequence: with both banner_container
      // and vp_banner missing, it names banner_container.
      id = R.id.banner_container;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.btn_book_list_all;
      TextView btnBookListAll = ViewBindings.findChildViewById(rootView, id);
      if (btnBookListAll == null) {
        break missingId;
      }

      id = R.id.btn_bookmarked_list_all;
      TextView btnBookmarkedListAll = ViewBindings.findChildViewById(rootView, id);
      if (btnBookmarkedListAll == null) {
        break missingId;
      }

      id = R.id.btn_change_home_detail;
      TextView btnChangeHomeDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeHomeDetail == null) {
        break missingId;
      }

      id = R.id.btn_gift_shop;
      TextView btnGiftShop = ViewBindings.findChildViewById(rootView, id);
      if (btnGiftShop == null) {
        break missingId;
      }

      id = R.id.btn_login_register;
      Button btnLoginRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginRegister == null) {
        break missingId;
      }

      id = R.id.btn_search;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      // Optional view: not present in every layout variant
      NeumorphCardView goAr = ViewBindings.findChildViewById(rootView, R.id.go_ar);

      // This assignment is needed because the optional go_ar lookup above passed its id directly
      // and left id at R.id.btn_search. Without it, a missing go_ebook would be reported as
      // btn_search.
      id = R.id.go_ebook;
      NeumorphCardView goEbook = ViewBindings.findChildViewById(rootView, id);
      if (goEbook == null) {
        break missingId;
      }

      id = R.id.go_exam;
      NeumorphCardView goExam = ViewBindings.findChildViewById(rootView, id);
      if (goExam == null) {
        break missingId;
      }

      id = R.id.go_media;
      NeumorphCardView goMedia = ViewBindings.findChildViewById(rootView, id);
      if (goMedia == null) {
        break missingId;
      }

      id = R.id.go_qa;
      NeumorphCardView goQa = ViewBindings.findChildViewById(rootView, id);
      if (goQa == null) {
        break missingId;
      }

      id = R.id.goTeacherSite;
      NeumorphCardView goTeacherSite = ViewBindings.findChildViewById(rootView, id);
      if (goTeacherSite == null) {
        break missingId;
      }

      id = R.id.home_book_list_container;
      LinearLayout homeBookListContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeBookListContainer == null) {
        break missingId;
      }

      id = R.id.home_bookmarked_list_container;
      LinearLayout homeBookmarkedListContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeBookmarkedListContainer == null) {
        break missingId;
      }

      id = R.id.home_container;
      LinearLayout homeContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeContainer == null) {
        break missingId;
      }

      id = R.id.indicator_banner;
      TabLayout indicatorBanner = ViewBindings.findChildViewById(rootView, id);
      if (indicatorBanner == null) {
        break missingId;
      }

      id = R.id.iv_download_ebook;
      ImageView ivDownloadEbook = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadEbook == null) {
        break missingId;
      }

      id = R.id.ll_dynamic_button_down;
      LinearLayout llDynamicButtonDown = ViewBindings.findChildViewById(rootView, id);
      if (llDynamicButtonDown == null) {
        break missingId;
      }

      id = R.id.ll_dynamic_button_mid_down;
      ConstraintLayout llDynamicButtonMidDown = ViewBindings.findChildViewById(rootView, id);
      if (llDynamicButtonMidDown == null) {
        break missingId;
      }

      id = R.id.ll_dynamic_button_mid_top;
      LinearLayout llDynamicButtonMidTop = ViewBindings.findChildViewById(rootView, id);
      if (llDynamicButtonMidTop == null) {
        break missingId;
      }

      id = R.id.ll_dynamic_button_top;
      LinearLayout llDynamicButtonTop = ViewBindings.findChildViewById(rootView, id);
      if (llDynamicButtonTop == null) {
        break missingId;
      }

      id = R.id.ll_home_detail_name_container;
      LinearLayout llHomeDetailNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (llHomeDetailNameContainer == null) {
        break missingId;
      }

      id = R.id.makeExam;
      NeumorphCardView makeExam = ViewBindings.findChildViewById(rootView, id);
      if (makeExam == null) {
        break missingId;
      }

      id = R.id.makeExamTextView;
      TextView makeExamTextView = ViewBindings.findChildViewById(rootView, id);
      if (makeExamTextView == null) {
        break missingId;
      }

      id = R.id.rv_dynamic_button_down;
      RecyclerView rvDynamicButtonDown = ViewBindings.findChildViewById(rootView, id);
      if (rvDynamicButtonDown == null) {
        break missingId;
      }

      id = R.id.rv_dynamic_button_mid_down;
      RecyclerView rvDynamicButtonMidDown = ViewBindings.findChildViewById(rootView, id);
      if (rvDynamicButtonMidDown == null) {
        break missingId;
      }

      id = R.id.rv_dynamic_button_mid_top;
      RecyclerView rvDynamicButtonMidTop = ViewBindings.findChildViewById(rootView, id);
      if (rvDynamicButtonMidTop == null) {
        break missingId;
      }

      id = R.id.rv_dynamic_button_top;
      RecyclerView rvDynamicButtonTop = ViewBindings.findChildViewById(rootView, id);
      if (rvDynamicButtonTop == null) {
        break missingId;
      }

      id = R.id.rv_home_book_list_h;
      RecyclerView rvHomeBookListH = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeBookListH == null) {
        break missingId;
      }

      id = R.id.rv_home_bookmarked_list;
      RecyclerView rvHomeBookmarkedList = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeBookmarkedList == null) {
        break missingId;
      }

      // No lookup here: the root itself is the scroll container. A root of any other type makes
      // this cast throw ClassCastException, which is not turned into the missing-view message.
      ScrollView scrollContainer = (ScrollView) rootView;

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Optional view: not present in every layout variant
      TextView textView3 = ViewBindings.findChildViewById(rootView, R.id.textView3);

      // As with go_ebook, this replaces the textView2 id left in place by the optional textView3
      // lookup, so a missing textView4 is reported under its own name.
      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tv_book_list_parent;
      TextView tvBookListParent = ViewBindings.findChildViewById(rootView, id);
      if (tvBookListParent == null) {
        break missingId;
      }

      id = R.id.tv_bookmarked_list_parent;
      TextView tvBookmarkedListParent = ViewBindings.findChildViewById(rootView, id);
      if (tvBookmarkedListParent == null) {
        break missingId;
      }

      id = R.id.tv_download_ebook;
      TextView tvDownloadEbook = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadEbook == null) {
        break missingId;
      }

      id = R.id.tvGoTeacherSite;
      TextView tvGoTeacherSite = ViewBindings.findChildViewById(rootView, id);
      if (tvGoTeacherSite == null) {
        break missingId;
      }

      id = R.id.tv_home_detail_name;
      TextView tvHomeDetailName = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeDetailName == null) {
        break missingId;
      }

      id = R.id.tv_welcome;
      TextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      // This is the last required lookup; once it succeeds, every required view has been found and
      // the return below runs.
      id = R.id.vp_banner;
      ViewPager vpBanner = ViewBindings.findChildViewById(rootView, id);
      if (vpBanner == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. rootView is passed twice: once as the
      // private root and once, already cast, as scrollContainer.
      return new FragmentHomeBinding((ScrollView) rootView, bannerContainer, btnBookListAll,
          btnBookmarkedListAll, btnChangeHomeDetail, btnGiftShop, btnLoginRegister, btnSearch,
          goAr, goEbook, goExam, goMedia, goQa, goTeacherSite, homeBookListContainer,
          homeBookmarkedListContainer, homeContainer, indicatorBanner, ivDownloadEbook,
          llDynamicButtonDown, llDynamicButtonMidDown, llDynamicButtonMidTop, llDynamicButtonTop,
          llHomeDetailNameContainer, makeExam, makeExamTextView, rvDynamicButtonDown,
          rvDynamicButtonMidDown, rvDynamicButtonMidTop, rvDynamicButtonTop, rvHomeBookListH,
          rvHomeBookmarkedList, scrollContainer, textView, textView2, textView3, textView4,
          tvBookListParent, tvBookmarkedListParent, tvDownloadEbook, tvGoTeacherSite,
          tvHomeDetailName, tvWelcome, vpBanner);
    }
    // Turns the numeric id into its resource name, such as "com.renbevo.vooop:id/btn_search" when
    // btn_search was the first view not found, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as an exception rather than a null result, so a layout that lacks a
    // required view fails at binding time instead of at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
