/*
 * Base activity that passes start, stop and destroy on to its overlay.
 */
package com.mivorio.dev345680.app512228;

import android.app.Activity;

/**
 * An activity that holds a slide overlay (the ad stand-in) and passes it its lifecycle.
 */
public abstract class OverlayActivity extends Activity {

	final NullSlideOverlay overlay = new NullSlideOverlay();

	@Override
	protected void onStart() {
		super.onStart();
		// The overlay is called after super on start, and before super on stop and destroy.
		overlay.onStart(this);
	}

	@Override
	protected void onStop() {
		overlay.onStop(this);
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		overlay.onDestroy(this);
		super.onDestroy();
	}
}
