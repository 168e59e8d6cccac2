/*
 * Holds ad counters as shared static fields; ads always report disabled.
 */
package com.mivorio.dev345680.app512228;

public final class AdConfig
{
  public static int shownCount = 0;
  public static int maxCount = 0;
  
  public static boolean isEnabled()
  {
    return false;
  }
}
