/*
 * Implements the no-polls binding by locating its views and then running an empty binding pass.
 * The constructor fills a seven-slot array through mapBindings and hands the entries to the parent
 * constructor. invalidateAll then sets the single dirty bit and schedules a rebind, and
 * executeBindings only clears that bit, because no expressions are bound.
 */
package com.peldavel.ctmood.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldavel.ctmood.R;

public class FragmentNoPollsBindingImpl extends FragmentNoPollsBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array; slot 0 is left for the root, which
   * becomes swipeRefresh.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.constraint, 1);
    sViewsWithIds.put(R.id.lottie_view_no_polls, 2);
    sViewsWithIds.put(R.id.tvError, 3);
    sViewsWithIds.put(R.id.btnProfile, 4);
    sViewsWithIds.put(R.id.tvMessage, 5);
    sViewsWithIds.put(R.id.btnTryAgain, 6);
  }

  public FragmentNoPollsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the slot count: the root at index 0 plus the six ids listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentNoPollsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (br.com.simplepass.loading_button_lib.customViews.CircularProgressButton) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (com.airbnb.lottie.LottieAnimationView) bindings[2]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        );
    // Clears the root's layout tag once the view has been mapped.
    this.swipeRefresh.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag this binding has, and it stands for a full rebind.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // mDirtyFlags starts with every bit set, so a new binding reports pending work until
    // executeBindings first clears it.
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
      // Returns true for every id without storing the value.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }


  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
