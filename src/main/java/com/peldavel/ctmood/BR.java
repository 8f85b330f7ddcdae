package com.peldavel.ctmood;

/**
 * Ids of the bindable variables, as the binding classes pass them to notifyPropertyChanged and
 * setVariable. 0 stands for all properties at once.
 */
public class BR {
  public static final int _all = 0;

  public static final int feed = 1;

  public static final int user = 2;
}
