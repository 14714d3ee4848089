package com.belnofen.oasis.view;

/**
 * A simple class holding a <code>StringComparator</code> instance.
 */
public final class StringComparatorHolder {

  /**
   * One shared instance for the whole process, created when the class loads.
   */
  private static StringComparator comparator = new AndroidLogger();

  public static StringComparator getComparator() {
    return comparator;
  }

}
