package com.peldavel.ctmood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton;

import com.peldavel.ctmood.R;

/**
 * View holder for the fragment_auth_before layout. It declares no bindable variables, so it only
 * exposes the sign-in button and the root that the transition to fragment_auth_after changes.
 */
public abstract class FragmentAuthBeforeBinding extends ViewDataBinding {
  @NonNull
  public final CircularProgressButton btnSignIn;

  @NonNull
  public final ConstraintLayout constraint;

  /**
   * Both views must come from the same inflated tree.
   */
  protected FragmentAuthBeforeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircularProgressButton btnSignIn, ConstraintLayout constraint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSignIn = btnSignIn;
    this.constraint = constraint;
  }

  @NonNull
  public static FragmentAuthBeforeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params for the inflated root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentAuthBeforeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAuthBeforeBinding>inflateInternal(inflater, R.layout.fragment_auth_before, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAuthBeforeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentAuthBeforeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAuthBeforeBinding>inflateInternal(inflater, R.layout.fragment_auth_before, null, false, component);
  }

  /**
   * The view must be the root of a fragment_auth_before layout.
   */
  public static FragmentAuthBeforeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentAuthBeforeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAuthBeforeBinding)bind(component, view, R.layout.fragment_auth_before);
  }
}
