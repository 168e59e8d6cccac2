/*
 * SlideOverlay that never shows anything: canShow, prepareView and show return false, and
 * getLayoutId returns 0.
 */
package com.mivorio.dev345680.app512228;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * <p>Dummy slide overlay.</p>
 */
public final class NullSlideOverlay extends SlideOverlay {
	
	@Override
	protected final boolean canShow() {
		return false;
	}
	@Override
	protected final boolean prepareView(Activity activity, View root) {
		return false;
	}
	
	/* (non-Javadoc)
	 * @see com.mivorio.dev345680.app512228.SlideOverlay#show(android.app.Activity, android.view.ViewGroup, com.mivorio.dev345680.app512228.SlideDirection)
	 */
	@Override
	public final boolean show(Activity activity, ViewGroup parent, SlideDirection mode) {
		// Skips the base show entirely, so nothing is inflated and the parent is never touched.
		return false;
	}
	
	@Override
	protected final int getLayoutId() {
		return 0;
	}
}
