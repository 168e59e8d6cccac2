/*
 * Reports whether the device's animator duration scale leaves animations on.
 */
package com.mivorio.dev345680.app512228;

import android.app.Activity;
import android.provider.Settings;

public final class AnimationSupport {

	/**
	 * Animations run unless the device's animator duration scale is set to 0.
	 */
	public static boolean isEnabled(Activity activity) {
		// An absent setting defaults to 1.0, which counts as on.
		return Settings.Global.getFloat(activity.getContentResolver(),
				Settings.Global.ANIMATOR_DURATION_SCALE, 1.0f) != 0.0f;
	}
}
