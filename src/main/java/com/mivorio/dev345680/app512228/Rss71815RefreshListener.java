/*
 * Forcing matters: refresh(false) returns without fetching once the list has entries, so otherwise
 * a pull would do nothing.
 */
package com.mivorio.dev345680.app512228;

/**
 * Every refresh request is passed to the held object as refresh(true).
 */
final class Rss71815RefreshListener
  implements OnRefreshListener
{
  final Rss71815 rss;
  
  Rss71815RefreshListener(Rss71815 rss)
  {
    this.rss = rss;
  }
  
  @Override
  public final void onRefresh()
  {
    this.rss.refresh(true);
  }
}
