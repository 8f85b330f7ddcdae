/*
 * Holds the views of the fragment_question layout and the FeedModel whose question is shown.
 * Instances come from the static inflate and bind overloads, and callers then call setFeed. The
 * subclass implements setFeed to store the feed and schedule a rebind that writes the question
 * text into tvQuestion. getFeed reads the stored value back. The buttons, rating bar and animation
 * view are exposed only as references, for the caller to wire up.
 */
package com.peldavel.ctmood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton;
import br.com.simplepass.loading_button_lib.customViews.CircularProgressImageButton;

import com.airbnb.lottie.LottieAnimationView;
import com.peldavel.core.feed.service.FeedModel;
import com.peldavel.ctmood.R;

import me.grantland.widget.AutofitTextView;

public abstract class FragmentQuestionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnProfile;

  @NonNull
  public final CircularProgressImageButton btnSkip;

  @NonNull
  public final CircularProgressButton btnSubmit;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final AppCompatImageView ivArc;

  @NonNull
  public final LottieAnimationView lottieViewEmoji;

  @NonNull
  public final RatingBar ratingBar;

  /**
   * The only view filled from the feed; it shows the text of the feed's question.
   */
  @NonNull
  public final AutofitTextView tvQuestion;

  @NonNull
  public final TextView txtProfile;

  @NonNull
  public final TextView txtSkip;

  /**
   * Written by setFeed; it stays null until a feed is passed in.
   */
  @Bindable
  protected FeedModel mFeed;

  /**
   * The subclass passes 0 for _localFieldCount, because nothing here is observed for field
   * changes.
   */
  protected FragmentQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnProfile, CircularProgressImageButton btnSkip,
      CircularProgressButton btnSubmit, ConstraintLayout constraint, AppCompatImageView ivArc,
      LottieAnimationView lottieViewEmoji, RatingBar ratingBar, AutofitTextView tvQuestion,
      TextView txtProfile, TextView txtSkip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnProfile = btnProfile;
    this.btnSkip = btnSkip;
    this.btnSubmit = btnSubmit;
    this.constraint = constraint;
    this.ivArc = ivArc;
    this.lottieViewEmoji = lottieViewEmoji;
    this.ratingBar = ratingBar;
    this.tvQuestion = tvQuestion;
    this.txtProfile = txtProfile;
    this.txtSkip = txtSkip;
  }

  /**
   * Null is accepted, and the question text is then set to null on the next binding pass.
   */
  public abstract void setFeed(@Nullable FeedModel feed);

  @Nullable
  public FeedModel getFeed() {
    return mFeed;
  }

  @NonNull
  public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater,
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
  public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it only when attachToRoot is true,
    // and returns its binding.
    return ViewDataBinding.<FragmentQuestionBinding>inflateInternal(inflater, R.layout.fragment_question, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the view is not attached and gets no parent layout params.
    return ViewDataBinding.<FragmentQuestionBinding>inflateInternal(inflater, R.layout.fragment_question, null, false, component);
  }

  public static FragmentQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a hierarchy inflated from fragment_question.
    return (FragmentQuestionBinding)bind(component, view, R.layout.fragment_question);
  }
}
