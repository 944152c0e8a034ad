/*
 * Turns the fragment_book_reader layout into a typed set of view references. inflate builds the
 * view tree and hands its root to bind, which looks up each required id below that root in a fixed
 * order, binds the included bottom sheet through its own binding class, and only then calls the
 * private constructor. The first lookup that finds nothing stops the search and throws a
 * NullPointerException naming that id, so a caller gets either a complete binding or none.
 */
package com.renbevo.vooop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.renbevo.vooop.R;

/**
 * Holds the views of R.layout.fragment_book_reader that carry an id. Instances come only from
 * bind(), which either fills every field or throws, so no field is ever null. Included layouts are
 * held as their own bindings, bound from the root of the include.
 */
public final class FragmentBookReaderBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, whose return type narrows ViewBinding's View to
   * ConstraintLayout; bind casts the passed root to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a view: bind builds it from the view carrying the include's id,
   * so its own fields are looked up under that view, not under the whole screen.
   */
  @NonNull
  public final BottomSheetContentListBinding bottomSheetContentList;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnBookmark;

  @NonNull
  public final Button btnExplore;

  @NonNull
  public final Button btnFirstPage;

  @NonNull
  public final CoordinatorLayout coordinateContainer;

  @NonNull
  public final CardView cvPlayerContainer;

  @NonNull
  public final ConstraintLayout exploreContainer;

  @NonNull
  public final FloatingActionButton fabUploadContent;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to an instance; it stores each argument as given and checks
   * nothing itself.
   */
  private FragmentBookReaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomSheetContentListBinding bottomSheetContentList, @NonNull ImageView btnBack,
      @NonNull ImageView btnBookmark, @NonNull Button btnExplore, @NonNull Button btnFirstPage,
      @NonNull CoordinatorLayout coordinateContainer, @NonNull CardView cvPlayerContainer,
      @NonNull ConstraintLayout exploreContainer, @NonNull FloatingActionButton fabUploadContent,
      @NonNull PDFView pdfView, @NonNull PlayerView playerView,
      @NonNull ConstraintLayout toolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomSheetContentList = bottomSheetContentList;
    this.btnBack = btnBack;
    this.btnBookmark = btnBookmark;
    this.btnExplore = btnExplore;
    this.btnFirstPage = btnFirstPage;
    this.coordinateContainer = coordinateContainer;
    this.cvPlayerContainer = cvPlayerContainer;
    this.exploreContainer = exploreContainer;
    this.fabUploadContent = fabUploadContent;
    this.pdfView = pdfView;
    this.playerView = playerView;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no parent to build layout params from and the layout
   * root's own layout_ attributes get no LayoutParams until a later parent assigns some.
   */
  @NonNull
  public static FragmentBookReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root is what bind receives; parent still supplies the
    // layout params. attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_book_reader, parent, false);
    // Attaching happens before bind, so if an id is missing the root has already been added to
    // parent when the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookReaderBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that was not found.
    int id;
    missingId: {
      // Lookups run in this order and the first miss wins: if both btn_back and tv_title are
      // absent, the search stops at btn_back and the message names only that id.
      id = R.id.bottom_sheet_content_list;
      View bottomSheetContentList = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetContentList == null) {
        break missingId;
      }
      // Bound right after its lookup, so anything the nested bind throws leaves this method before
      // btn_back or any later id is checked.
      BottomSheetContentListBinding binding_bottomSheetContentList = BottomSheetContentListBinding.bind(bottomSheetContentList);

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_bookmark;
      ImageView btnBookmark = ViewBindings.findChildViewById(rootView, id);
      if (btnBookmark == null) {
        break missingId;
      }

      id = R.id.btn_explore;
      Button btnExplore = ViewBindings.findChildViewById(rootView, id);
      if (btnExplore == null) {
        break missingId;
      }

      id = R.id.btn_first_page;
      Button btnFirstPage = ViewBindings.findChildViewById(rootView, id);
      if (btnFirstPage == null) {
        break missingId;
      }

      id = R.id.coordinate_container;
      CoordinatorLayout coordinateContainer = ViewBindings.findChildViewById(rootView, id);
      if (coordinateContainer == null) {
        break missingId;
      }

      id = R.id.cv_player_container;
      CardView cvPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvPlayerContainer == null) {
        break missingId;
      }

      id = R.id.explore_container;
      // findChildViewById takes its return type from the variable, so a view with this id that is
      // not a ConstraintLayout fails here with a ClassCastException instead of the missing-view
      // message.
      ConstraintLayout exploreContainer = ViewBindings.findChildViewById(rootView, id);
      if (exploreContainer == null) {
        break missingId;
      }

      id = R.id.fab_upload_content;
      FloatingActionButton fabUploadContent = ViewBindings.findChildViewById(rootView, id);
      if (fabUploadContent == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has passed, so a layout whose root is not a
      // ConstraintLayout throws a ClassCastException rather than the missing-view exception.
      return new FragmentBookReaderBinding((ConstraintLayout) rootView,
          binding_bottomSheetContentList, btnBack, btnBookmark, btnExplore, btnFirstPage,
          coordinateContainer, cvPlayerContainer, exploreContainer, fabUploadContent, pdfView,
          playerView, toolbar, tvTitle);
    }
    // getResourceName returns the full package:type/entry name, so the message ends in something
    // like <package>:id/btn_back rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
