/*
 * Opens a URL through an ACTION_VIEW intent, leaving the system to choose which app handles it.
 */
package com.mivorio.dev345680.app512228;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class LinkHelper {

	/**
	 * Opens the URL in the app that views it. ActivityNotFoundException reaches the caller when
	 * there is none.
	 */
	public static void openLink(Context context, String url) {
		// Uri.parse does not validate the URL.
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
