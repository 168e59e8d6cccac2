/*
 * Wraps a single startActivity call as a Runnable, so the caller decides when it runs; the
 * activity and intent are fixed at construction.
 */
package com.mivorio.dev345680.app512228;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts the intent from the activity when the launch gate lets it through.
 */
final class StartActivityTask implements Runnable {

	final Activity activity;
	final Intent intent;

	StartActivityTask(Activity activity, Intent intent) {
		this.activity = activity;
		this.intent = intent;
	}

	@Override
	public final void run() {
		activity.startActivity(intent);
	}
}
