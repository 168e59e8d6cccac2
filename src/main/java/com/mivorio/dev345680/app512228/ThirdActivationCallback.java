package com.mivorio.dev345680.app512228;

/**
 * Every refresh request is passed to the held object as refresh(true).
 */
final class ThirdActivationCallback
  implements OnRefreshListener
{
  final Rss71815 rss;
  
  ThirdActivationCallback(Rss71815 rss)
  {
    this.rss = rss;
  }
  
  @Override
  public final void onRefresh()
  {
    this.rss.refresh(true);
  }
}
