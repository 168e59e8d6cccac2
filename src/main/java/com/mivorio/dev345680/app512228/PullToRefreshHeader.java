/*
 * Header view for pull-to-refresh: it inflates the header layout into itself, keeps its text
 * label, arrow and progress bar, and switches them between states. showPullLabel shows the arrow
 * and pull text, showReleaseLabel rotates the arrow up with the release text, flipToPull rotates
 * it back with the pull text, and showRefreshingLabel hides the arrow and shows the progress bar.
 */
package com.mivorio.dev345680.app512228;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class PullToRefreshHeader extends FrameLayout {

  private final ImageView arrow;
  private final ProgressBar progressBar;
  private final TextView label;
  private final Animation flipUpAnimation;
  private final Animation flipDownAnimation;
  
  private String releaseLabel;
  private String pullLabel;
  private String refreshingLabel;

  public PullToRefreshHeader(Context context, int pullToRefreshMode, String releaseLabel, String pullLabel, String refreshingLabel) {
    super(context);

    // Passing this as root attaches the inflated layout to this FrameLayout and returns this, so
    // the lookups search the header's own children.
    ViewGroup header = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.pull_to_refresh_header, this);
    label = (TextView) header.findViewById(R.id.pull_to_refresh_text);
    arrow = (ImageView) header.findViewById(R.id.pull_to_refresh_image);
    progressBar = (ProgressBar) header.findViewById(R.id.pull_to_refresh_progress);

    final Interpolator interpolator = new LinearInterpolator();
    flipUpAnimation = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
        RotateAnimation.RELATIVE_TO_SELF, 0.5f);
    flipUpAnimation.setInterpolator(interpolator);
    flipUpAnimation.setDuration(150);
    // Fill-after keeps the arrow at its rotated angle once the 150 ms animation ends;
    // flipDownAnimation starts from -180, matching where flipUpAnimation leaves the arrow.
    flipUpAnimation.setFillAfter(true);
    flipDownAnimation = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
        RotateAnimation.RELATIVE_TO_SELF, 0.5f);
    flipDownAnimation.setInterpolator(interpolator);
    flipDownAnimation.setDuration(150);
    flipDownAnimation.setFillAfter(true);

    this.releaseLabel = releaseLabel;
    this.pullLabel = pullLabel;
    this.refreshingLabel = refreshingLabel;

    // Only mode 2 selects the up arrow; any other value uses the down arrow.
    switch (pullToRefreshMode) {
      case 2:
        arrow.setImageResource(R.drawable.pulltorefresh_up_arrow);
        break;
      default:
        arrow.setImageResource(R.drawable.pulltorefresh_down_arrow);
        break;
    }
  }

  public final void showPullLabel() {
    label.setText(pullLabel);
    arrow.setVisibility(View.VISIBLE);
    progressBar.setVisibility(View.GONE);
  }

  public final void showReleaseLabel() {
    label.setText(releaseLabel);
    arrow.clearAnimation();
    arrow.startAnimation(flipUpAnimation);
  }

  public final void showRefreshingLabel() {
    label.setText(refreshingLabel);
    arrow.clearAnimation();
    arrow.setVisibility(View.INVISIBLE);
    progressBar.setVisibility(View.VISIBLE);
  }

  public final void flipToPull() {
    label.setText(pullLabel);
    arrow.clearAnimation();
    arrow.startAnimation(flipDownAnimation);
  }

  /**
   * Label setters do not touch the TextView; new text appears only when a state method next sets
   * the label.
   */
  public final void setPullLabel(String pullLabel) {
    this.pullLabel = pullLabel;
  }

  public final void setRefreshingLabel(String refreshingLabel) {
    this.refreshingLabel = refreshingLabel;
  }

  public final void setReleaseLabel(String releaseLabel) {
    this.releaseLabel = releaseLabel;
  }

  public final void setTextColor(int color) {
    label.setTextColor(color);
  }

}
