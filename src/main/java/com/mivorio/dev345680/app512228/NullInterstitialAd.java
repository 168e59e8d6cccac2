/*
 * An overlay that never shows: canShow, prepareView and show all return false, and it has no
 * layout.
 */
package com.mivorio.dev345680.app512228;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class NullInterstitialAd
  extends SlideOverlay
{
  @Override
  protected final boolean canShow()
  {
    return false;
  }
  
  @Override
  protected final int getLayoutId()
  {
    // Zero stands for no layout resource.
    return 0;
  }
  
  @Override
  protected final boolean prepareView(Activity activity, View view)
  {
    return false;
  }
  
  @Override
  public final boolean show(Activity activity, ViewGroup container, SlideDirection mode)
  {
    return false;
  }
}
