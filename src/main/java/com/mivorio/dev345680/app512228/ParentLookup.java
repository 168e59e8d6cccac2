/*
 * A one-call wrapper over NavUtils.getParentActivityName that reports an activity's declared
 * parent.
 */
package com.mivorio.dev345680.app512228;

import android.app.Activity;
import android.support.v4.app.NavUtils;

final class ParentLookup {

	/**
	 * The full class name of the activity's parent, from its android.support.PARENT_ACTIVITY
	 * meta-data in the manifest, or null when it names none.
	 */
	static String find(Activity activity) {
		return NavUtils.getParentActivityName(activity);
	}
}
