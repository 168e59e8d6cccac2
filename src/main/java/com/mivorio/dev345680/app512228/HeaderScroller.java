/*
 * Runnable that moves a PullToRefreshBase header from startY to endY over DURATION milliseconds
 * along an accelerate-decelerate curve, posting itself on the given Handler between frames. The
 * first run only records the start time; later runs set the header scroll until currentScroll
 * reaches endY, or until stop() clears the flag and removes pending posts.
 */
package com.mivorio.dev345680.app512228;

import android.os.Handler;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

final class HeaderScroller implements Runnable {

  static final int DURATION = 190;
  final PullToRefreshBase refreshView; 
  private final Handler handler;
  private final int startY;
  private final int endY;
  private boolean running;
  private long startTime;
  private int currentScroll;
  private final Interpolator interpolator;

  public HeaderScroller(PullToRefreshBase refreshView, Handler handler, int startY, int endY) {
    this.refreshView = refreshView;
    running = true;
    startTime = -1;
    currentScroll = -1;
    this.handler = handler;
    this.startY = startY;
    this.endY = endY;
    interpolator = new AccelerateDecelerateInterpolator();
  }

  public final void stop() {
    running = false;
    handler.removeCallbacks(this);
  }
  
  @Override
  public final void run() {
    if (startTime == -1) {
      startTime = System.currentTimeMillis();
    } else {
      // Elapsed time is scaled to 0..1000 and clamped, so late frames land exactly on endY; e.g.
      // 95 ms gives 500, 0.5 interpolates to 0.5, and startY 0 with endY -100 scrolls to -50.
      long normalized = (System.currentTimeMillis() - startTime) * 1000 / DURATION;
      normalized = Math.max(Math.min(normalized, 1000), 0);
      final float normalizedTime = normalized / 1000f;
      final float delta = startY - endY;
      final int y = Math.round(interpolator.getInterpolation(normalizedTime) * delta);
      currentScroll = startY - y;
      refreshView.setHeaderScroll(currentScroll);
    }

    if (running && (endY != currentScroll)) {
      // 1000 / 60 is integer division, so frames are 16 ms apart.
      handler.postDelayed(this, 1000 / 60);
    }
  }
}
