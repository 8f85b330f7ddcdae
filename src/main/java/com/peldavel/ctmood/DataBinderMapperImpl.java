package com.peldavel.ctmood;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldavel.ctmood.databinding.ActivityRootBindingImpl;
import com.peldavel.ctmood.databinding.FragmentAuthBeforeBindingImpl;
import com.peldavel.ctmood.databinding.FragmentNoPollsBindingImpl;
import com.peldavel.ctmood.databinding.FragmentProfileAfterBindingImpl;
import com.peldavel.ctmood.databinding.FragmentQuestionBindingImpl;
import com.peldavel.ctmood.databinding.FragmentQuestionsHolderBindingImpl;
import com.peldavel.ctmood.databinding.ToolbarTransparentBindingImpl;

/**
 * Maps the app's binding layouts to their binding classes. A layout's root carries the tag
 * layout/<name>_0, which is checked before the binding is built.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  private static final String[] BR_NAMES = {"_all", "feed", "user"};

  private static final String[] LAYOUT_NAMES = {"activity_root", "fragment_auth_before",
      "fragment_no_polls", "fragment_profile_after", "fragment_question",
      "fragment_questions_holder", "toolbar_transparent"};

  private static final int[] LAYOUT_IDS = {R.layout.activity_root, R.layout.fragment_auth_before,
      R.layout.fragment_no_polls, R.layout.fragment_profile_after, R.layout.fragment_question,
      R.layout.fragment_questions_holder, R.layout.toolbar_transparent};

  /**
   * Returns null for a layout of another module, so the merged mapper can ask the next one.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int index = indexOf(layoutId);
    if (index < 0) {
      return null;
    }
    Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    if (!("layout/" + LAYOUT_NAMES[index] + "_0").equals(tag)) {
      throw new IllegalArgumentException("The tag for " + LAYOUT_NAMES[index] + " is invalid. Received: " + tag);
    }
    switch (index) {
      case 0:
        return new ActivityRootBindingImpl(component, view);
      case 1:
        return new FragmentAuthBeforeBindingImpl(component, view);
      case 2:
        return new FragmentNoPollsBindingImpl(component, view);
      case 3:
        return new FragmentProfileAfterBindingImpl(component, view);
      case 4:
        return new FragmentQuestionBindingImpl(component, view);
      case 5:
        return new FragmentQuestionsHolderBindingImpl(component, view);
      default:
        return new ToolbarTransparentBindingImpl(component, view);
    }
  }

  /**
   * Only merge-rooted layouts are bound from several views; this app has none.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    return null;
  }

  /**
   * Gives the layout id for a root tag such as layout/fragment_question_0, or 0 if it is not one
   * of this app's.
   */
  @Override
  public int getLayoutId(String tag) {
    for (int i = 0; i < LAYOUT_NAMES.length; i++) {
      if (("layout/" + LAYOUT_NAMES[i] + "_0").equals(tag)) {
        return LAYOUT_IDS[i];
      }
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return localId >= 0 && localId < BR_NAMES.length ? BR_NAMES[localId] : null;
  }

  private static int indexOf(int layoutId) {
    for (int i = 0; i < LAYOUT_IDS.length; i++) {
      if (LAYOUT_IDS[i] == layoutId) {
        return i;
      }
    }
    return -1;
  }
}
