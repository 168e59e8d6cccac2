/*
 * Carries a newly loaded drawable from the worker thread to the loader's handler, which calls the
 * request's callback; a null callback gets nothing.
 */
package com.mivorio.dev345680.app512228;

import android.graphics.drawable.Drawable;

final class DrawableDelivery implements Runnable {
	
	final LoaderWorker worker;
	final LoadRequest request;
	final Drawable drawable;
	
	DrawableDelivery(LoaderWorker worker, LoadRequest request, Drawable drawable) {
		this.worker = worker;
		this.request = request;
		this.drawable = drawable;
	}
	
	@Override
	public final void run() {
		if (request.callback != null) {
			request.callback.onDrawableLoaded(drawable);
		}
	}
};
