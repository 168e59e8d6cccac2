/*
 * SlideOverlay stub in which canShow, prepareView and show each report false and getLayoutId gives
 * 0, so it never appears and names no layout resource.
 */
package com.mivorio.dev345680.app512228;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class NoOpRefreshHandler extends SlideOverlay {
  @Override
  protected final boolean canShow() {
    return (false);
  }
  
  @Override
  protected final boolean prepareView(
      final Activity activity,
      final View overlayView) {
    return (false);
  }
  
  @Override
  public final boolean show(
      final Activity activity,
      final ViewGroup parentView,
      final SlideDirection mode) {
    return (false);
  }

  @Override
  protected final int getLayoutId() {
    return (0);
  }
}
