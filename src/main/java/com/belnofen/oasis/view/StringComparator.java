package com.belnofen.oasis.view;

/**
 * Implementations are obtained through StringComparatorHolder.getComparator().
 */
public interface StringComparator {

  public int compare(String str1, String str2);

  public int compareIgnoreCase(String str1, String str2);

}
