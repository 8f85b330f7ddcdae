/*
 * Fills the profile screen's name, email, position and department texts from a UserModel and
 * drives the nested toolbar binding alongside. setUser and a change reported by the toolbar each
 * set a bit in mDirtyFlags. executeBindings takes and clears these bits under the lock, rewrites
 * the four TextViews only when the user bit or the full-rebind bit is set, and runs the toolbar's
 * bindings on every pass. invalidateAll, hasPendingBindings and setLifecycleOwner each forward to
 * the toolbar as well, which keeps the two bindings in step.
 */
package com.peldavel.ctmood.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.peldavel.core.user.service.UserModel;
import com.peldavel.ctmood.BR;
import com.peldavel.ctmood.R;
import com.peldavel.ctmood.presentation.main.profile.ProfileFragment;

public class FragmentProfileAfterBindingImpl extends FragmentProfileAfterBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // 15 slots: the root at 0, four TextViews found by tag at 1 to 4, the included toolbar at 5
    // and the nine id-mapped views at 6 to 14.
    sIncludes = new ViewDataBinding.IncludedLayouts(15);
    // Declares that the view at index 0 includes the toolbar_transparent layout, whose binding
    // lands in slot 5.
    sIncludes.setIncludes(0, 
            new String[] {"toolbar_transparent"},
            new int[] {5},
            new int[] {R.layout.toolbar_transparent});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivShade, 6);
    sViewsWithIds.put(R.id.ivCard, 7);
    sViewsWithIds.put(R.id.constraintLayout, 8);
    sViewsWithIds.put(R.id.divider1, 9);
    sViewsWithIds.put(R.id.divider2, 10);
    sViewsWithIds.put(R.id.divider3, 11);
    sViewsWithIds.put(R.id.btnSignOut, 12);
    sViewsWithIds.put(R.id.space, 13);
    sViewsWithIds.put(R.id.guideline4, 14);
  }

  public FragmentProfileAfterBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private FragmentProfileAfterBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the number of observed local fields; field 0 is layoutToolbar, handled in
    // onFieldChange.
    super(bindingComponent, root, 1
        , (br.com.simplepass.loading_button_lib.customViews.CircularProgressButton) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (android.view.View) bindings[9]
        , (android.view.View) bindings[10]
        , (android.view.View) bindings[11]
        , (androidx.constraintlayout.widget.Guideline) bindings[14]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (com.peldavel.ctmood.databinding.ToolbarTransparentBinding) bindings[5]
        , (android.widget.Space) bindings[13]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    // Clears the layout tags on the root and on the four text views that were located by tag.
    this.constraint.setTag(null);
    this.tvDepartment.setTag(null);
    this.tvDesignation.setTag(null);
    this.tvMail.setTag(null);
    this.tvName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-rebind bit; it falls inside the 0x6 mask checked in executeBindings, so
        // the next pass rewrites the texts.
        mDirtyFlags = 0x4L;
    }
    // Invalidates the nested binding too, so it rebinds even though this binding's toolbar bit is
    // clear.
    layoutToolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // mDirtyFlags starts with all bits set, so a fresh binding reports pending work and its first
    // pass writes the texts.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the toolbar counts as pending here, since executeBindings runs it.
    if (layoutToolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any id but BR.user returns false and changes nothing.
    if (BR.user == variableId) {
      setUser((com.peldavel.core.user.service.UserModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Sets bit 0x2, notifies listeners of BR.user and schedules a rebind; the texts change only when
   * executeBindings runs.
   */
  public void setUser(@Nullable UserModel User) {
    this.mUser = User;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.user);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so that the included toolbar observes the same owner.
    layoutToolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the toolbar binding; a change in any other slot is reported as no change.
        return onChangeLayoutToolbar(((com.peldavel.ctmood.databinding.ToolbarTransparentBinding) object), fieldId);
    }
    return false;
  }
  private boolean onChangeLayoutToolbar(ToolbarTransparentBinding LayoutToolbar, int fieldId) {
    // Only field id 0 sets the toolbar bit; any other field returns false and schedules nothing.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // The flags are taken and reset under the lock, so a setUser that arrives during the pass
        // sets a fresh bit and triggers another rebind instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String userPositionValue = null;
    java.lang.String userEmailValue = null;
    java.lang.String userDepartmentValue = null;
    com.peldavel.core.user.service.UserModel user = mUser;
    java.lang.String userDisplayNameValue = null;
    com.peldavel.core.user.model.vo.Position userPosition = null;
    com.peldavel.core.user.model.vo.Email userEmail = null;
    com.peldavel.core.user.model.vo.AdditionalInfo userAdditionalInfo = null;
    com.peldavel.core.user.model.vo.ContactInfo userContactInfo = null;
    com.peldavel.core.user.model.vo.Department userDepartment = null;

    // The 0x6 mask covers the user bit and the full-rebind bit, so a toolbar-only change skips
    // these reads (0x1 & 0x6 = 0). After setUser, dirtyFlags is 0x2 and 0x2 & 0x6 = 0x2, so the
    // values are read.
    if ((dirtyFlags & 0x6L) != 0) {



                // With a null user, every value below stays null; ProfileFragment.displayName
                // still receives the null user.
                if (user != null) {
                    // read user.contactInfo
                    userContactInfo = user.getContactInfo();
                    // read user.additionalInfo
                    userAdditionalInfo = user.getAdditionalInfo();
                }


                // read ProfileFragment.displayName(user)
                userDisplayNameValue = ProfileFragment.displayName(user);


                // Each step of the path is null-checked, so a missing contact info, email or value
                // object leaves that text null instead of throwing.
                if (userContactInfo != null) {
                    // read user.contactInfo.email
                    userEmail = userContactInfo.getEmail();
                }
                if (userAdditionalInfo != null) {
                    // read user.additionalInfo.position
                    userPosition = userAdditionalInfo.getPosition();
                    // read user.additionalInfo.department
                    userDepartment = userAdditionalInfo.getDepartment();
                }


                if (userEmail != null) {
                    // read user.contactInfo.email.getValue()
                    userEmailValue = userEmail.getValue();
                }
                if (userPosition != null) {
                    // read user.additionalInfo.position.getValue()
                    userPositionValue = userPosition.getValue();
                }
                if (userDepartment != null) {
                    // read user.additionalInfo.department.getValue()
                    userDepartmentValue = userDepartment.getValue();
                }
    }
    // Uses the same mask as above, so the texts are written only in passes where their values were
    // computed.
    if ((dirtyFlags & 0x6L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDepartment, userDepartmentValue);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesignation, userPositionValue);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMail, userEmailValue);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, userDisplayNameValue);
    }
    // Runs the toolbar's pending bindings on every pass, including passes that skip the texts.
    executeBindingsOn(layoutToolbar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): layoutToolbar
      flag 1 (0x2L): user
      flag 2 (0x4L): null
    flag mapping end*/
}
