/*
 * One yes/no check for whether sharing is currently available.
 */
package com.mivorio.dev345680.app512228;

public interface ShareAvailability
{
  public boolean isAvailable();
}
