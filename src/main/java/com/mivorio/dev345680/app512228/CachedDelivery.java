/*
 * Runs on the loader's handler to hand a cached icon to the request's callback.
 */
package com.mivorio.dev345680.app512228;

import android.graphics.drawable.Drawable;

final class CachedDelivery implements Runnable {
	
	final LoaderWorker worker;
	final LoadRequest request;
	
	CachedDelivery(LoaderWorker worker, LoadRequest request) {
		this.worker = worker;
		this.request = request;
	}
	
	@Override
	public final void run() {
		if (request.callback != null) {
			// The cache is read again here, so an entry evicted since the worker checked means no
			// callback.
			Drawable drawable = worker.loader.cache.get(request.iconId);
			if (drawable != null) {
				request.callback.onDrawableLoaded(drawable);
			}
		}
	}
};
