package com.belnofen.oasis.view;

/**
 * A simple class holding a <code>Logger</code> instance.
 */
public final class LogManager {

  /**
   * One shared instance for the whole process, created when the class loads.
   */
  private static Logger logger = new AndroidLogger();

  public static Logger getLogger() {
    return logger;
  }

}
