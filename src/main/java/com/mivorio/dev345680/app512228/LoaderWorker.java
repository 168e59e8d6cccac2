/*
 * Drains IconLoader's queue on a background thread, answering each request from the cache or from
 * the icon TypedArray and posting the delivery to the loader's handler. It holds its own monitor,
 * the lock IconLoader.load takes, for the whole drain.
 */
package com.mivorio.dev345680.app512228;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

final class LoaderWorker implements Runnable {
	
	final IconLoader loader;
	
	private LoaderWorker(IconLoader loader) {
		this.loader = loader;
	}
	
	LoaderWorker(IconLoader loader, byte b) {
		this(loader);
	}
	
	@Override public final void run() {
		
		synchronized (this) {
			
			while(loader.queue.size() > 0)
			{
				Context context = null;
				LoadRequest request = (LoadRequest)loader.queue.remove(0);
				if (request != null) {
					Drawable drawable;
					// Cache hits go to CachedDelivery, which reads the cache again on the handler.
					if (loader.cache.contains(request.iconId) &&
							loader.cache.get(request.iconId) != null) {
						loader.handler.post(new CachedDelivery(this, request));
						continue;
					}
					if (loader.contextRef != null) {
						context = (Context)loader.contextRef.get();
					}
					TypedArray iconList = null;
					if (loader.iconsRef != null) {
						iconList = (TypedArray)loader.iconsRef.get();
					}
					// If the weakly held array was collected, it is obtained again from the
					// context's resources.
					if (iconList == null && context != null) {
						loader.refreshIcons(context.getResources());
						if (loader.iconsRef != null) {
							iconList = (TypedArray)loader.iconsRef.get();
						}
					}
					if (context != null && iconList != null &&
							request != null) {
						// The id must be non-negative and below both 0xFFFFFF and the array
						// length; id 5 in a 3-item array is dropped and its callback never runs.
						if (request.iconId >= 0 && request.iconId < 0xFFFFFF) {
							if (request.iconId < iconList.length()) {
								try {
									drawable = iconList.getDrawable(request.iconId);
									if (drawable != null) {
										loader.cache.put(request.iconId, drawable);
										loader.handler.post(new DrawableDelivery(this, request, drawable));
									}
								}
								catch (Resources.NotFoundException e) {}
							}
						}
					}
				}
			}
		}
	}
}
