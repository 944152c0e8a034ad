/*
 * Gives typed access to the root and twenty-two child views of the fragment_profile layout.
 * Callers either inflate the layout through one of the two inflate overloads or pass an already
 * inflated root to bind; both paths end in bind. bind searches for every child by id in a fixed
 * order. It builds the binding through the private constructor only when all are found, and
 * otherwise throws, naming the first id that was absent. Because the fields are final and set
 * once, a binding never holds a missing view, and its views stay tied to the one tree it was built
 * from.
 */
package com.renbevo.vooop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbevo.vooop.R;

import de.hdodenhof.circleimageview.CircleImageView;

import soup.neumorphism.NeumorphCardView;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NeumorphCardView btnExamReport;

  @NonNull
  public final NeumorphCardView btnInviteFriends;

  @NonNull
  public final NeumorphCardView btnLivebookGifts;

  @NonNull
  public final NeumorphCardView btnMyDownloads;

  @NonNull
  public final NeumorphCardView btnMyExams;

  @NonNull
  public final NeumorphCardView btnMyFolders;

  @NonNull
  public final NeumorphCardView btnTeacherCourseList;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ImageView ivDownloadEbook;

  @NonNull
  public final CircleImageView ivProfilePhoto;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LinearLayout pointContainer;

  @NonNull
  public final TextView tvDownloadEbook;

  @NonNull
  public final TextView tvEditProfile;

  @NonNull
  public final TextView tvGradeMajor;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSettings;

  @NonNull
  public final TextView tvUserGem;

  @NonNull
  public final TextView tvUserPoint;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final CardView userProfileCv;

  /**
   * Stores each view exactly as given, without checks; bind is its only caller, so the non-null
   * guarantee rests entirely on bind's lookups.
   */
  private FragmentProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull NeumorphCardView btnExamReport, @NonNull NeumorphCardView btnInviteFriends,
      @NonNull NeumorphCardView btnLivebookGifts, @NonNull NeumorphCardView btnMyDownloads,
      @NonNull NeumorphCardView btnMyExams, @NonNull NeumorphCardView btnMyFolders,
      @NonNull NeumorphCardView btnTeacherCourseList, @NonNull ConstraintLayout clContainer,
      @NonNull Guideline guideline4, @NonNull ImageView ivDownloadEbook,
      @NonNull CircleImageView ivProfilePhoto, @NonNull NestedScrollView nestedScrollView,
      @NonNull LinearLayout pointContainer, @NonNull TextView tvDownloadEbook,
      @NonNull TextView tvEditProfile, @NonNull TextView tvGradeMajor, @NonNull TextView tvName,
      @NonNull TextView tvSettings, @NonNull TextView tvUserGem, @NonNull TextView tvUserPoint,
      @NonNull TextView tvVersion, @NonNull CardView userProfileCv) {
    this.rootView = rootView;
    this.btnExamReport = btnExamReport;
    this.btnInviteFriends = btnInviteFriends;
    this.btnLivebookGifts = btnLivebookGifts;
    this.btnMyDownloads = btnMyDownloads;
    this.btnMyExams = btnMyExams;
    this.btnMyFolders = btnMyFolders;
    this.btnTeacherCourseList = btnTeacherCourseList;
    this.clContainer = clContainer;
    this.guideline4 = guideline4;
    this.ivDownloadEbook = ivDownloadEbook;
    this.ivProfilePhoto = ivProfilePhoto;
    this.nestedScrollView = nestedScrollView;
    this.pointContainer = pointContainer;
    this.tvDownloadEbook = tvDownloadEbook;
    this.tvEditProfile = tvEditProfile;
    this.tvGradeMajor = tvGradeMajor;
    this.tvName = tvName;
    this.tvSettings = tvSettings;
    this.tvUserGem = tvUserGem;
    this.tvUserPoint = tvUserPoint;
    this.tvVersion = tvVersion;
    this.userProfileCv = userProfileCv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the returned root has no parent and gets no layout params from one; the
    // caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the root detached even when a parent is passed, so bind always receives the
    // layout's own root and not the parent.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor's parameters. When several views are
      // missing, only the first one in this order is reported: with both tv_name and tv_version
      // absent, the message names tv_name.
      id = R.id.btnExamReport;
      NeumorphCardView btnExamReport = ViewBindings.findChildViewById(rootView, id);
      if (btnExamReport == null) {
        break missingId;
      }

      id = R.id.btn_invite_friends;
      NeumorphCardView btnInviteFriends = ViewBindings.findChildViewById(rootView, id);
      if (btnInviteFriends == null) {
        break missingId;
      }

      id = R.id.btn_livebook_gifts;
      NeumorphCardView btnLivebookGifts = ViewBindings.findChildViewById(rootView, id);
      if (btnLivebookGifts == null) {
        break missingId;
      }

      id = R.id.btn_my_downloads;
      NeumorphCardView btnMyDownloads = ViewBindings.findChildViewById(rootView, id);
      if (btnMyDownloads == null) {
        break missingId;
      }

      id = R.id.btnMyExams;
      NeumorphCardView btnMyExams = ViewBindings.findChildViewById(rootView, id);
      if (btnMyExams == null) {
        break missingId;
      }

      id = R.id.btn_my_folders;
      NeumorphCardView btnMyFolders = ViewBindings.findChildViewById(rootView, id);
      if (btnMyFolders == null) {
        break missingId;
      }

      id = R.id.btnTeacherCourseList;
      NeumorphCardView btnTeacherCourseList = ViewBindings.findChildViewById(rootView, id);
      if (btnTeacherCourseList == null) {
        break missingId;
      }

      id = R.id.cl_container;
      // This is a ConstraintLayout found among the root's descendants and is distinct from
      // rootView, which is obtained by casting below.
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.guideline4;
      // Every id here is required, this Guideline included; removing any of them from the layout
      // makes bind throw rather than leave a field null.
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.iv_download_ebook;
      ImageView ivDownloadEbook = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadEbook == null) {
        break missingId;
      }

      id = R.id.iv_profile_photo;
      // findChildViewById takes its return type from this assignment. A view of another class
      // under this id therefore fails with ClassCastException here rather than returning null.
      CircleImageView ivProfilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePhoto == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.point_container;
      LinearLayout pointContainer = ViewBindings.findChildViewById(rootView, id);
      if (pointContainer == null) {
        break missingId;
      }

      id = R.id.tv_download_ebook;
      TextView tvDownloadEbook = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadEbook == null) {
        break missingId;
      }

      id = R.id.tv_edit_profile;
      TextView tvEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvEditProfile == null) {
        break missingId;
      }

      id = R.id.tv_grade_major;
      TextView tvGradeMajor = ViewBindings.findChildViewById(rootView, id);
      if (tvGradeMajor == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_settings;
      TextView tvSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvSettings == null) {
        break missingId;
      }

      id = R.id.tv_user_gem;
      TextView tvUserGem = ViewBindings.findChildViewById(rootView, id);
      if (tvUserGem == null) {
        break missingId;
      }

      id = R.id.tv_user_point;
      TextView tvUserPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPoint == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // This is the last required lookup; reaching the return below means all twenty-two views
      // were found.
      id = R.id.user_profile_cv;
      CardView userProfileCv = ViewBindings.findChildViewById(rootView, id);
      if (userProfileCv == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Seven of them are
      // NeumorphCardView and eight are TextView, so swapping two of the same type still compiles
      // but binds the wrong view. The root is also cast unchecked to ConstraintLayout.
      return new FragmentProfileBinding((ConstraintLayout) rootView, btnExamReport,
          btnInviteFriends, btnLivebookGifts, btnMyDownloads, btnMyExams, btnMyFolders,
          btnTeacherCourseList, clContainer, guideline4, ivDownloadEbook, ivProfilePhoto,
          nestedScrollView, pointContainer, tvDownloadEbook, tvEditProfile, tvGradeMajor, tvName,
          tvSettings, tvUserGem, tvUserPoint, tvVersion, userProfileCv);
    }
    // Only reached through a break, so id still holds the lookup that failed; getResourceName
    // turns it into the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException, so code that wants to handle a missing view
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
