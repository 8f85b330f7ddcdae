/*
 * Binds a FeedModel's question text into tvQuestion. setFeed stores the feed and sets bit 0x1,
 * while invalidateAll sets bit 0x2. executeBindings takes and clears these bits under the lock,
 * then reads feed.question.text and writes it when either bit was set.
 */
package com.peldavel.ctmood.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldavel.core.feed.service.FeedModel;
import com.peldavel.ctmood.BR;
import com.peldavel.ctmood.R;

public class FragmentQuestionBindingImpl extends FragmentQuestionBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Ids are mapped to slots 2 to 9; slot 0 is the root constraint layout, and slot 1 is
   * tvQuestion, which is found by tag instead of by id.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivArc, 2);
    sViewsWithIds.put(R.id.ratingBar, 3);
    sViewsWithIds.put(R.id.btnSkip, 4);
    sViewsWithIds.put(R.id.txt_skip, 5);
    sViewsWithIds.put(R.id.btnSubmit, 6);
    sViewsWithIds.put(R.id.btnProfile, 7);
    sViewsWithIds.put(R.id.txt_profile, 8);
    sViewsWithIds.put(R.id.lottie_view_emoji, 9);
  }

  public FragmentQuestionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 10 slots: the root, tvQuestion and the eight id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private FragmentQuestionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        , (br.com.simplepass.loading_button_lib.customViews.CircularProgressImageButton) bindings[4]
        , (br.com.simplepass.loading_button_lib.customViews.CircularProgressButton) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (com.airbnb.lottie.LottieAnimationView) bindings[9]
        , (android.widget.RatingBar) bindings[3]
        , (me.grantland.widget.AutofitTextView) bindings[1]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[5]
        );
    // Clears the layout tags of the two views that were located by tag.
    this.constraint.setTag(null);
    this.tvQuestion.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-rebind bit, which the 0x3 mask in executeBindings covers.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // mDirtyFlags starts with all bits set, so a new binding reports pending work and its first
    // pass fills the text.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids other than BR.feed return false.
    if (BR.feed == variableId) {
      // A value of another type fails this cast with a ClassCastException.
      setFeed((com.peldavel.core.feed.service.FeedModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setFeed(@Nullable FeedModel Feed) {
    this.mFeed = Feed;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // Listeners of BR.feed are notified here, before the rebind, which runs later.
    notifyPropertyChanged(BR.feed);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // Because the flags are taken and cleared under the lock, a setFeed during the pass sets a
        // new bit and requests another rebind.
        mDirtyFlags = 0;
    }
    java.lang.String feedQuestionText = null;
    com.peldavel.core.feed.service.FeedModel feed = mFeed;
    com.peldavel.core.feed.model.vo.Question feedQuestion = null;

    // The 0x3 mask is the feed bit plus the full-rebind bit. After setFeed, dirtyFlags is 0x1 and
    // 0x1 & 0x3 = 1, so the text is read.
    if ((dirtyFlags & 0x3L) != 0) {



                // A null feed, or a feed without a question, leaves feedQuestionText null, and
                // setText then receives null.
                if (feed != null) {
                    // read feed.question
                    feedQuestion = feed.getQuestion();
                }


                if (feedQuestion != null) {
                    // read feed.question.text
                    feedQuestionText = feedQuestion.getText();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // The text is written only in passes where it was computed above.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvQuestion, feedQuestionText);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): feed
      flag 1 (0x2L): null
    flag mapping end*/
}
