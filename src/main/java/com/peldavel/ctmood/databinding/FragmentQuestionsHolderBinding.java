package com.peldavel.ctmood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldavel.ctmood.R;

/**
 * Binding for fragment_questions_holder: a switcher whose two children are the included question
 * and no-polls layouts.
 */
public abstract class FragmentQuestionsHolderBinding extends ViewDataBinding {
  @NonNull
  public final ViewSwitcher switcher;

  /**
   * The binding of the included fragment_no_polls layout, the switcher's second child.
   */
  @NonNull
  public final FragmentNoPollsBinding viewNoQuestions;

  /**
   * The binding of the included fragment_question layout, the switcher's first child.
   */
  @NonNull
  public final FragmentQuestionBinding viewQuestions;

  /**
   * Both included bindings must come from the switcher of this same root.
   */
  protected FragmentQuestionsHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewSwitcher switcher, FragmentNoPollsBinding viewNoQuestions,
      FragmentQuestionBinding viewQuestions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switcher = switcher;
    this.viewNoQuestions = viewNoQuestions;
    // Registers each include as a child, so its rebind requests are routed through this binding.
    setContainedBinding(this.viewNoQuestions);
    this.viewQuestions = viewQuestions;
    setContainedBinding(this.viewQuestions);
  }

  @NonNull
  public static FragmentQuestionsHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params for the inflated root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentQuestionsHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentQuestionsHolderBinding>inflateInternal(inflater, R.layout.fragment_questions_holder, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQuestionsHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentQuestionsHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentQuestionsHolderBinding>inflateInternal(inflater, R.layout.fragment_questions_holder, null, false, component);
  }

  /**
   * The view must be the root of a fragment_questions_holder layout.
   */
  public static FragmentQuestionsHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentQuestionsHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentQuestionsHolderBinding)bind(component, view, R.layout.fragment_questions_holder);
  }
}
