/*
 * Wraps an inflated fragment_no_polls layout and exposes its seven views as final fields, so
 * callers reach them without looking them up. Every inflate and bind overload ends in a
 * ViewDataBinding helper tied to R.layout.fragment_no_polls. The overloads that take no component
 * fill one in from DataBindingUtil.getDefaultComponent(). The class holds no bound data, only view
 * references.
 */
package com.peldavel.ctmood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton;

import com.airbnb.lottie.LottieAnimationView;
import com.peldavel.ctmood.R;

public abstract class FragmentNoPollsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnProfile;

  @NonNull
  public final CircularProgressButton btnTryAgain;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final LottieAnimationView lottieViewNoPolls;

  /**
   * This is the root of the layout; the subclass takes it from slot 0 of its bindings array.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvMessage;

  /**
   * Subclasses pass in views already found in the inflated hierarchy. _localFieldCount goes to the
   * base class, which sizes its tracking of observed fields from it.
   */
  protected FragmentNoPollsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnProfile, CircularProgressButton btnTryAgain,
      ConstraintLayout constraint, LottieAnimationView lottieViewNoPolls,
      SwipeRefreshLayout swipeRefresh, TextView tvError, TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnProfile = btnProfile;
    this.btnTryAgain = btnTryAgain;
    this.constraint = constraint;
    this.lottieViewNoPolls = lottieViewNoPolls;
    this.swipeRefresh = swipeRefresh;
    this.tvError = tvError;
    this.tvMessage = tvMessage;
  }

  @NonNull
  public static FragmentNoPollsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the app-wide default component, which stays
    // null unless one was registered through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentNoPollsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it only when attachToRoot is true,
    // and returns the binding created for it.
    return ViewDataBinding.<FragmentNoPollsBinding>inflateInternal(inflater, R.layout.fragment_no_polls, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNoPollsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentNoPollsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the inflated view is attached nowhere and gets no layout
    // params from a parent.
    return ViewDataBinding.<FragmentNoPollsBinding>inflateInternal(inflater, R.layout.fragment_no_polls, null, false, component);
  }

  public static FragmentNoPollsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentNoPollsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a hierarchy inflated from fragment_no_polls for this cast to
    // match.
    return (FragmentNoPollsBinding)bind(component, view, R.layout.fragment_no_polls);
  }
}
