/*
 * Gives typed, final references to the views of the include_user_info_full layout, whose root is a
 * ScrollView. Control runs one way: either inflate overload inflates the layout and passes the new
 * root to bind. bind finds each required child by id, in a fixed order, and passes them all to the
 * private constructor. Callers that already hold an inflated view can call bind directly and get
 * the same checks. A binding keeps no state beyond these references, and bind either returns an
 * instance whose child lookups all succeeded or throws.
 */
package com.renbevo.vooop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbevo.vooop.R;

public final class IncludeUserInfoFullBinding implements ViewBinding {
  /**
   * This is the same object that bind received. getRoot returns it as a ScrollView, so callers
   * need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout btnFemale;

  @NonNull
  public final LinearLayout btnMale;

  @NonNull
  public final CheckBox checkBoxFemale;

  @NonNull
  public final CheckBox checkBoxMale;

  @NonNull
  public final ConstraintLayout clGradeMajorContainer;

  @NonNull
  public final CardView cvGradeMajorContainer;

  @NonNull
  public final EditText etName;

  @NonNull
  public final FrameLayout flPhoneNumber;

  @NonNull
  public final ImageView ivExpandMore;

  /**
   * Only the reference is bound here; nothing in this class sets an adapter or layout manager, so
   * the caller must configure it before it can show items.
   */
  @NonNull
  public final RecyclerView rvGradeMajor;

  @NonNull
  public final Spinner spCity;

  @NonNull
  public final Spinner spState;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvGradeMajor;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvUserCity;

  @NonNull
  public final TextView tvUserState;

  /**
   * The constructor is private, so instances come only from bind, which has already null-checked
   * every child; the constructor itself only stores the references.
   */
  private IncludeUserInfoFullBinding(@NonNull ScrollView rootView, @NonNull LinearLayout btnFemale,
      @NonNull LinearLayout btnMale, @NonNull CheckBox checkBoxFemale,
      @NonNull CheckBox checkBoxMale, @NonNull ConstraintLayout clGradeMajorContainer,
      @NonNull CardView cvGradeMajorContainer, @NonNull EditText etName,
      @NonNull FrameLayout flPhoneNumber, @NonNull ImageView ivExpandMore,
      @NonNull RecyclerView rvGradeMajor, @NonNull Spinner spCity, @NonNull Spinner spState,
      @NonNull TextView textView, @NonNull TextView textView3, @NonNull TextView textView9,
      @NonNull TextView tvGradeMajor, @NonNull TextView tvPhoneNumber, @NonNull TextView tvUserCity,
      @NonNull TextView tvUserState) {
    this.rootView = rootView;
    this.btnFemale = btnFemale;
    this.btnMale = btnMale;
    this.checkBoxFemale = checkBoxFemale;
    this.checkBoxMale = checkBoxMale;
    this.clGradeMajorContainer = clGradeMajorContainer;
    this.cvGradeMajorContainer = cvGradeMajorContainer;
    this.etName = etName;
    this.flPhoneNumber = flPhoneNumber;
    this.ivExpandMore = ivExpandMore;
    this.rvGradeMajor = rvGradeMajor;
    this.spCity = spCity;
    this.spState = spState;
    this.textView = textView;
    this.textView3 = textView3;
    this.textView9 = textView9;
    this.tvGradeMajor = tvGradeMajor;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvUserCity = tvUserCity;
    this.tvUserState = tvUserState;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater does not turn the root's layout_ attributes into layout params.
   * The caller has to add the returned root to a hierarchy itself.
   */
  @NonNull
  public static IncludeUserInfoFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeUserInfoFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This passes false even when attaching. The parent still supplies layout params for the root,
    // but with true the inflater would return the parent instead of the layout root, and bind
    // needs the layout root.
    View root = inflater.inflate(R.layout.include_user_info_full, parent, false);
    // Attaching is done by hand after inflating. If attachToParent is true and parent is null,
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so a freshly inflated layout gets the same missing-view
    // checks as a view supplied by a caller.
    return bind(root);
  }

  @NonNull
  public static IncludeUserInfoFullBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    // The labeled block is the single failure exit. Any lookup that returns null breaks out, skips
    // the return and falls through to the throw below, with id still holding the id that failed.
    missingId: {
      id = R.id.btn_female;
      // Lookups stop at the first miss, so only the first absent view is reported. The generic
      // result is inferred from the variable's type, so a view with this id but of another class
      // fails here with a ClassCastException rather than returning null.
      LinearLayout btnFemale = ViewBindings.findChildViewById(rootView, id);
      if (btnFemale == null) {
        break missingId;
      }

      id = R.id.btn_male;
      LinearLayout btnMale = ViewBindings.findChildViewById(rootView, id);
      if (btnMale == null) {
        break missingId;
      }

      id = R.id.checkBox_female;
      CheckBox checkBoxFemale = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxFemale == null) {
        break missingId;
      }

      id = R.id.checkBox_male;
      CheckBox checkBoxMale = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxMale == null) {
        break missingId;
      }

      id = R.id.cl_grade_major_container;
      ConstraintLayout clGradeMajorContainer = ViewBindings.findChildViewById(rootView, id);
      if (clGradeMajorContainer == null) {
        break missingId;
      }

      id = R.id.cv_grade_major_container;
      CardView cvGradeMajorContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvGradeMajorContainer == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.fl_phone_number;
      FrameLayout flPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (flPhoneNumber == null) {
        break missingId;
      }

      id = R.id.iv_expand_more;
      ImageView ivExpandMore = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandMore == null) {
        break missingId;
      }

      id = R.id.rv_grade_major;
      RecyclerView rvGradeMajor = ViewBindings.findChildViewById(rootView, id);
      if (rvGradeMajor == null) {
        break missingId;
      }

      id = R.id.sp_city;
      Spinner spCity = ViewBindings.findChildViewById(rootView, id);
      if (spCity == null) {
        break missingId;
      }

      id = R.id.sp_state;
      Spinner spState = ViewBindings.findChildViewById(rootView, id);
      if (spState == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.tv_grade_major;
      TextView tvGradeMajor = ViewBindings.findChildViewById(rootView, id);
      if (tvGradeMajor == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_user_city;
      TextView tvUserCity = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCity == null) {
        break missingId;
      }

      id = R.id.tv_user_state;
      TextView tvUserState = ViewBindings.findChildViewById(rootView, id);
      if (tvUserState == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded. A root that is not a ScrollView
      // therefore fails here with a ClassCastException, not with the missing-view exception.
      return new IncludeUserInfoFullBinding((ScrollView) rootView, btnFemale, btnMale,
          checkBoxFemale, checkBoxMale, clGradeMajorContainer, cvGradeMajorContainer, etName,
          flPhoneNumber, ivExpandMore, rvGradeMajor, spCity, spState, textView, textView3, textView9,
          tvGradeMajor, tvPhoneNumber, tvUserCity, tvUserState);
    }
    // getResourceName turns the numeric id into its full resource name. For example, if everything
    // up to tv_user_city was found but tv_user_city was not, id still equals R.id.tv_user_city,
    // and the message ends with a name of the form package:id/tv_user_city.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
