/*
 * Records the activity the launcher passes to runIntent, so the launcher test can check it.
 */
package com.mivorio.dev345680.app512228;

import android.app.Activity;

/** A section that is not an activity: the launcher runs its runIntent. */
public class LaunchProbe {

	static Activity ranWith;

	public void runIntent(Activity activity) {
		ranWith = activity;
	}
}
