package com.mivorio.dev345680.app512228;

/**
 * Asked each time share visibility is checked.
 */
public abstract interface ShareAvailability
{
  public abstract boolean isAvailable();
}
