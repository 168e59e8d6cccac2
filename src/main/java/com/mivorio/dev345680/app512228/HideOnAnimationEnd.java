/*
 * Hides a view once an animation ends, holding it only weakly so that a view already collected is
 * simply skipped.
 */
package com.mivorio.dev345680.app512228;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class HideOnAnimationEnd
  implements Animation.AnimationListener
{
  /**
   * Weak so this listener does not keep the view alive; get() may return null by the time the
   * animation ends.
   */
  final WeakReference<View> viewRef;
  final int hiddenVisibility;
  
  public HideOnAnimationEnd(View view)
  {
    this.viewRef = new WeakReference<View>(view);
    // GONE, so the view also gives up its layout space.
    this.hiddenVisibility = View.GONE;
  }
  
  @Override
  public final void onAnimationEnd(Animation animation)
  {
    View view = this.viewRef.get();
    if (view != null) {
      // Applied only at the end, so the view stays visible while it animates.
      view.setVisibility(this.hiddenVisibility);
    }
  }
  
  @Override
  public final void onAnimationRepeat(Animation animation) {}
  
  @Override
  public final void onAnimationStart(Animation animation) {}
}
