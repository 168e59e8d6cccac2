/*
 * Forcing matters: refresh(false) returns without fetching once the list has entries, so otherwise
 * a pull would do nothing.
 */
package com.mivorio.dev345680.app512228;

/**
 * Every refresh request is passed to the held object as refresh(true).
 */
final class Rss71814RefreshListener
  implements OnRefreshListener
{
  final Rss71814 rss;
  
  Rss71814RefreshListener(Rss71814 rss)
  {
    this.rss = rss;
  }
  
  @Override
  public final void onRefresh()
  {
    this.rss.refresh(true);
  }
}
