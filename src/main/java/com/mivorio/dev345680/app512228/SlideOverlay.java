package com.mivorio.dev345680.app512228;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * <p>Base abstract class for slide overlays.</p>
 *
 */
public abstract class SlideOverlay {
	
	boolean visible = false;
	OverlayHost host;
	private boolean animating = false;
	
	/**
	 * <p>Tells whether the overlay may be shown.</p>
	 * @return True if the overlay should be shown.
	 */
	protected abstract boolean canShow();
	
	/**
	 * <p>Gets called when the view is prepared.</p>
	 * @param activity The host activity.
	 * @param root The inflated root view.
	 */
	protected abstract boolean prepareView(Activity activity, View root);
	
	/**
	 * <p>Shows the slide overlay.</p>
	 */
	public boolean show(Activity activity, ViewGroup parent, SlideDirection mode) {
		boolean retVal = false;
		// A null activity or parent returns false without calling canShow().
		if (activity != null && parent != null) {
			LayoutInflater inflater = activity.getLayoutInflater();
			View root = null;
			// Inflates only when canShow() is true. The result of prepareView is ignored. Returns
			// true exactly when a view was added to parent.
			int layoutId = this.getLayoutId();
			if (canShow() && inflater != null) {
				// Inflating with a null parent drops the root's layout_* attributes. addView then
				// gives it the parent's default layout params.
				root = inflater.inflate(layoutId, null);
				if (root != null) {
					prepareView(activity, root);
				}
			}
			// mode must not be null once a view is added, since the switch reads it. Directions
			// other than DOWN and UP leave the overlay in place.
			if (root != null) {
				retVal = true;
				parent.addView(root);
				
				// Slide the overlay out after a delay, in the given direction
				switch (mode) {
					case DOWN : {
						if (AnimationSupport.isEnabled(activity)) {
							// new Handler() needs a Looper on the calling thread, so show() must
							// run on a thread that has one.
							Handler handler = new Handler();
							// Moves the view down by its own height (toY 1.0 relative to self).
							// For example, a 100px-tall overlay moves 100px over 500 ms.
							Animation slideAnimation = new TranslateAnimation(
									Animation.RELATIVE_TO_SELF, 
									0.0f, Animation.RELATIVE_TO_SELF, 
									0.0f, Animation.RELATIVE_TO_SELF, 
									0.0f, Animation.RELATIVE_TO_SELF, 
									1.0f);
							slideAnimation.setDuration(500);
							slideAnimation.setInterpolator(new AccelerateInterpolator(1.0f));
							slideAnimation.setAnimationListener(new HideOnAnimationEnd(root));
							// Starts after 20 s. AnimationStarter skips the start if root was
							// collected or is GONE by then.
							handler.postDelayed(new AnimationStarter(root, slideAnimation), 20000L);
						}
						break;
					}
					case UP : {
						if (AnimationSupport.isEnabled(activity)) {
							Handler handler = new Handler();
							// toY -1.0 moves the view up by its own height.
							Animation slideAnimation = new TranslateAnimation(
									Animation.RELATIVE_TO_SELF, 
									0.0f, Animation.RELATIVE_TO_SELF, 
									0.0f, Animation.RELATIVE_TO_SELF, 
									0.0f, Animation.RELATIVE_TO_SELF, 
									-1.0f);
							slideAnimation.setDuration(500);
							slideAnimation.setInterpolator(new AccelerateInterpolator(1.0f));
							slideAnimation.setAnimationListener(new HideOnAnimationEnd(root));
							handler.postDelayed(new AnimationStarter(root, slideAnimation), 20000L);
						}
						break;
					}
					default : break;
				}
			}
		}
		return retVal;
	}
	
	/**
	 * <p>Get the resource id of the layout of the overlay.</p>
	 * @return The layout resource id.
	 */
	protected abstract int getLayoutId();
	
	/**
	 * Lifecycle hooks do nothing by default.
	 */
	protected void onStart(Activity activity) {}
	protected void onStop(Activity activity) {}
	protected void onDestroy(Activity activity) {}
}
