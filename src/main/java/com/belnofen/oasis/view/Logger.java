package com.belnofen.oasis.view;

/**
 * Implementations are obtained through LogManager.getLogger().
 */
public interface Logger {

  public int d(String tag, String msg);

  public int i(String tag, String msg);

}
