package com.mivorio.dev345680.app512228;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class IconLoader {
	final IconCache cache;
	/**
	 * new Handler() binds to the constructing thread's Looper, so deliveries run on that thread.
	 */
	final Handler handler = new Handler();
	final LoaderWorker worker = new LoaderWorker(this, (byte) 0);
	final ArrayList queue;
	WeakReference contextRef = null;
	WeakReference iconsRef = null;
	/** Keeps the array that iconsRef points at from being collected. */
	private TypedArray icons = null;
	private int iconArrayRes = 0;
	Thread thread = new Thread(worker);
	
	IconLoader(IconCache cache, Context context) 
	{
		this.cache = cache;
		queue = new ArrayList();
		iconArrayRes = R.array.activity_000_icons;
		contextRef = new WeakReference(context);
		Resources resources = context.getResources();
		if (resources != null) {
			icons = resources.obtainTypedArray(R.array.activity_000_icons);
			iconsRef = new WeakReference(icons);
		}
	}
	
	/**
	 * Queues the icon for the worker thread and starts the thread when the queue was empty. The
	 * worker drains the queue while it holds its own lock, so a non-empty queue has a thread coming.
	 */
	public final void load(int iconId, DrawableCallback callback) 
	{
		LoadRequest request = new LoadRequest(this, (byte) 0);
		request.iconId = iconId;
		request.callback = callback;
		synchronized (worker) {
			queue.add(request);
			if (queue.size() == 1) {
				thread = new Thread(worker);
				thread.start();
			}
		}
	}
	
	/**
	 * iconsRef still points at the recycled array, so call refreshIcons before reading icons
	 * again.
	 */
	public final void recycleIcons() 
	{
		if (iconsRef != null) {
			TypedArray icons = (TypedArray)iconsRef.get();
			if (icons != null) {
				icons.recycle();
			}
		}
	}
	
	/**
	 * Recycles the old array before obtaining a new one. With null resources, iconsRef keeps the
	 * recycled array.
	 */
	public final void refreshIcons(Resources resources) 
	{
		recycleIcons();
		if (resources != null) {
			icons = resources.obtainTypedArray(iconArrayRes);
			iconsRef = new WeakReference(icons);
		}
	}
}
