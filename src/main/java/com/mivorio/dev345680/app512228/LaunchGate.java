/*
 * prepare does nothing, and proceed runs the task synchronously on the caller's thread before
 * returning.
 */
package com.mivorio.dev345680.app512228;

import android.app.Activity;

/**
 * The interstitial gate before a screen opens. Ads are off (AdConfig.isEnabled() is false), so
 * nothing is prepared and every launch goes through at once.
 */
final class LaunchGate {

	static void prepare() {
	}

	static void proceed(Activity activity, StartActivityTask task) {
		task.run();
	}
}
