/*
 * Runnable, posted with a delay, that starts an animation on a view held weakly, so the view can
 * be collected before it runs.
 */
package com.mivorio.dev345680.app512228;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class AnimationStarter implements Runnable {
	
	private final WeakReference viewRef;
	private final Animation animation;
	
	public AnimationStarter(View view, Animation animation) 
	{
		viewRef = new WeakReference(view);
		this.animation = animation;
	}
	
	@Override
	public final void run() 
	{
		View view = (View)viewRef.get();
		if (view != null && animation != null) {
			// A view that is GONE by then gets no animation.
			if (view.getVisibility() == View.GONE) {
				return;
			}
			view.startAnimation(animation);
		}
	}
}
