/*
 * Keeps one model per name in a process-wide map, each tied to the application context. A model
 * holds a share intent and the activities the package manager resolves for it. setShareIntent must
 * run first: it stores the intent and queries the targets again. chooseTarget then copies that
 * intent and pins the copy to one target's component.
 */
package com.mivorio.dev345680.app512228;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * The activities that take a share intent. One model per name.
 */
final class ShareTargetModel implements ShareAvailability {

	private static final HashMap<String, ShareTargetModel> models = new HashMap<String, ShareTargetModel>();

	private final Context context;
	private Intent shareIntent;
	/**
	 * Empty until setShareIntent runs, so before then isAvailable is false and chooseTarget
	 * returns null.
	 */
	private List<ResolveInfo> targets = Collections.emptyList();

	private ShareTargetModel(Context context) {
		this.context = context;
	}

	static synchronized ShareTargetModel get(Context context, String name) {
		ShareTargetModel model = models.get(name);
		// The application context is compared, so lookups through different activity contexts
		// reuse one model. A model bound to another application context is replaced, which drops
		// its intent and targets.
		if (model == null || model.context != context.getApplicationContext()) {
			model = new ShareTargetModel(context.getApplicationContext());
			models.put(name, model);
		}
		return model;
	}

	void setShareIntent(Intent intent) {
		shareIntent = intent;
		targets = context.getPackageManager().queryIntentActivities(intent, 0);
	}

	List<ResolveInfo> getTargets() {
		return targets;
	}

	/**
	 * The share intent aimed at the target with this index, or null when there is none.
	 */
	Intent chooseTarget(int index) {
		if (shareIntent == null || index < 0 || index >= targets.size()) {
			return null;
		}
		ActivityInfo target = targets.get(index).activityInfo;
		// A copy, so the stored intent never gains a component and can be aimed at other targets
		// later.
		Intent intent = new Intent(shareIntent);
		intent.setComponent(new ComponentName(target.packageName, target.name));
		return intent;
	}

	@Override
	public boolean isAvailable() {
		return !targets.isEmpty();
	}
}
