package com.mivorio.dev345680.app512228;

import android.view.View;
import android.view.animation.Animation;

final class HidePanelAnimationListener
  implements Animation.AnimationListener
{
  final SlidingPanel panel;
  
  HidePanelAnimationListener(SlidingPanel panel)
  {
    this.panel = panel;
  }
  
  @Override
  public final void onAnimationEnd(Animation animation)
  {
    // The panel is removed only after the animation ends, not while it runs.
    this.panel.setVisibility(View.GONE);
  }
  
  @Override
  public final void onAnimationRepeat(Animation animation) {}
  
  @Override
  public final void onAnimationStart(Animation animation) {}
}
