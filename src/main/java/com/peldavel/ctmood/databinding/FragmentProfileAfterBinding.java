/*
 * Holds the views of the fragment_profile_after layout, the nested toolbar binding and the
 * UserModel shown on the profile screen. Callers inflate or bind through the static overloads,
 * then pass a user to setUser. The subclass implements setUser to store the user in mUser and
 * schedule a rebind, and getUser reads that field back. The toolbar is a separate
 * ToolbarTransparentBinding, registered with this binding as its container.
 */
package com.peldavel.ctmood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton;

import com.peldavel.core.user.service.UserModel;
import com.peldavel.ctmood.R;

public abstract class FragmentProfileAfterBinding extends ViewDataBinding {
  @NonNull
  public final CircularProgressButton btnSignOut;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final AppCompatImageView ivCard;

  @NonNull
  public final AppCompatImageView ivShade;

  /**
   * This is the binding of the included toolbar layout rather than a plain view; the toolbar's own
   * views are reached through it.
   */
  @NonNull
  public final ToolbarTransparentBinding layoutToolbar;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvDesignation;

  @NonNull
  public final TextView tvMail;

  @NonNull
  public final TextView tvName;

  /**
   * Written by setUser; it stays null until a user has been passed in.
   */
  @Bindable
  protected UserModel mUser;

  /**
   * The subclass passes 1 for _localFieldCount, the one observed field being the nested toolbar
   * binding.
   */
  protected FragmentProfileAfterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircularProgressButton btnSignOut, ConstraintLayout constraint,
      ConstraintLayout constraintLayout, View divider1, View divider2, View divider3,
      Guideline guideline4, AppCompatImageView ivCard, AppCompatImageView ivShade,
      ToolbarTransparentBinding layoutToolbar, Space space, TextView tvDepartment,
      TextView tvDesignation, TextView tvMail, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSignOut = btnSignOut;
    this.constraint = constraint;
    this.constraintLayout = constraintLayout;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.guideline4 = guideline4;
    this.ivCard = ivCard;
    this.ivShade = ivShade;
    this.layoutToolbar = layoutToolbar;
    // Links the toolbar binding to this one as its container, so the child does not act as an
    // independent binding.
    setContainedBinding(this.layoutToolbar);
    this.space = space;
    this.tvDepartment = tvDepartment;
    this.tvDesignation = tvDesignation;
    this.tvMail = tvMail;
    this.tvName = tvName;
  }

  /**
   * The implementation stores the user, marks it dirty and requests a rebind. Null is allowed, and
   * on the next pass the four texts are then set to null.
   */
  public abstract void setUser(@Nullable UserModel user);

  @Nullable
  public UserModel getUser() {
    return mUser;
  }

  @NonNull
  public static FragmentProfileAfterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless one was registered through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentProfileAfterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it only when attachToRoot is true,
    // and returns its binding.
    return ViewDataBinding.<FragmentProfileAfterBinding>inflateInternal(inflater, R.layout.fragment_profile_after, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileAfterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentProfileAfterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the view is not attached and gets no parent layout params.
    return ViewDataBinding.<FragmentProfileAfterBinding>inflateInternal(inflater, R.layout.fragment_profile_after, null, false, component);
  }

  public static FragmentProfileAfterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentProfileAfterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a hierarchy inflated from fragment_profile_after.
    return (FragmentProfileAfterBinding)bind(component, view, R.layout.fragment_profile_after);
  }
}
