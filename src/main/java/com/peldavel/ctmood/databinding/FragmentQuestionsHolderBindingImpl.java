package com.peldavel.ctmood.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.peldavel.ctmood.R;

public class FragmentQuestionsHolderBindingImpl extends FragmentQuestionsHolderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  static {
    // 3 slots: 0 is the root switcher, whose two includes bind fragment_question into slot 1 and
    // fragment_no_polls into slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
            new String[] {"fragment_question", "fragment_no_polls"},
            new int[] {1, 2},
            new int[] {R.layout.fragment_question, R.layout.fragment_no_polls});
  }

  public FragmentQuestionsHolderBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 3 must equal the highest slot plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentQuestionsHolderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two local fields are tracked, one per include: viewNoQuestions as 0 and viewQuestions as 1,
    // which onFieldChange relies on.
    super(bindingComponent, root, 2
        , (android.widget.ViewSwitcher) bindings[0]
        , (com.peldavel.ctmood.databinding.FragmentNoPollsBinding) bindings[2]
        , (com.peldavel.ctmood.databinding.FragmentQuestionBinding) bindings[1]
        );
    this.switcher.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 means rebind everything. The includes are invalidated too, because they keep their
        // own flags.
        mDirtyFlags = 0x4L;
    }
    viewQuestions.invalidateAll();
    viewNoQuestions.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Bindings also count as pending when only an include has work left.
    if (viewQuestions.hasPendingBindings()) {
        return true;
    }
    if (viewNoQuestions.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner on, so both includes observe with the same lifecycle.
    viewQuestions.setLifecycleOwner(lifecycleOwner);
    viewNoQuestions.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewNoQuestions(((com.peldavel.ctmood.databinding.FragmentNoPollsBinding) object), fieldId);
      case 1 :
        return onChangeViewQuestions(((com.peldavel.ctmood.databinding.FragmentQuestionBinding) object), fieldId);
    }
    return false;
  }
  private boolean onChangeViewNoQuestions(FragmentNoPollsBinding ViewNoQuestions, int fieldId) {
    // Only fieldId 0, a change to the whole include, sets its flag.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewQuestions(FragmentQuestionBinding ViewQuestions, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // There are no expressions of its own; clearing the flags under the lock means a change
        // during this pass schedules another one.
        mDirtyFlags = 0;
    }
    // Each include runs its own pending bindings on every pass, whatever the flags say here.
    executeBindingsOn(viewQuestions);
    executeBindingsOn(viewNoQuestions);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewNoQuestions
      flag 1 (0x2L): viewQuestions
      flag 2 (0x4L): null
    flag mapping end*/
}
