/*
 * SlideOverlay whose methods all refuse: canShow, prepareView and show return false and
 * getLayoutId returns 0, so this overlay never shows and supplies no layout.
 */
package com.mivorio.dev345680.app512228;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class NoOpOverscrollHandler extends SlideOverlay {
  @Override
  protected final boolean prepareView(Activity activity, View overlayView) {
    return false;
  }

  @Override
  protected final int getLayoutId() {
    return 0;
  }

  @Override
  protected final boolean canShow() {
    return false;
  }

  @Override
  public final boolean show(Activity activity, ViewGroup parentView, SlideDirection mode) {
    return false;
  }
}
