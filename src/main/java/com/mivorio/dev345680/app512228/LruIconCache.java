package com.mivorio.dev345680.app512228;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.LruCache;

import java.lang.ref.WeakReference;

/**
 * <p>An LRU cache for the icons.</p>
 * 
 */
public final class LruIconCache implements IconCache {

	private WeakReference contextRef = null;
	
	/**
	 * Keys are the icon id as a decimal string. For example, id 7 is stored under "7".
	 */
	private final LruCache cache;
	
	/**
	 * <p>Create a new LRU cache for icons.</p>
	 * @param context Your current {@link Context} object.
	 */
	public LruIconCache(Context context) 
	{
		cache = new LruCache(context);
		contextRef = new WeakReference(context);
	}
	
	/**
	 * <p>Retrieves an icon from the cache.</p>
	 * @param iconId The index of the icon to retrieve.
	 * @return A Drawable icon.
	 */
	@Override
	public final Drawable get(int iconId) 
	{
		// Returns null when no bitmap is cached. It also returns null when the context has been
		// collected, even if the bitmap is cached. Each hit wraps the bitmap in a new
		// BitmapDrawable.
		Bitmap bitmap = cache.get(Integer.toString(iconId));
		Resources resources = null;
		if (contextRef != null) {
			Context context = (Context)contextRef.get();
			if (context != null) {
				resources = context.getResources();
			}
		}
		if (bitmap != null && resources != null) {
			return new BitmapDrawable(resources, bitmap);
		}
		return null;
	}
	
	/**
	 * <p>Puts an icon into the LRU cache.</p>
	 * @param iconId The index of the icon.
	 * @param drawable The icon to put into the cache.
	 */
	@Override
	public final void put(int iconId, Drawable drawable) 
	{
		Bitmap bitmap;
		// drawable must not be null. A BitmapDrawable whose getBitmap() is null caches nothing.
		if (drawable instanceof BitmapDrawable) {
			bitmap = ((BitmapDrawable)drawable).getBitmap();
		} else {
			// Other drawables are rendered into a new ARGB_8888 bitmap at their intrinsic size. A
			// size of 0 or -1 (no intrinsic size) becomes 1, so such a drawable is cached as a 1×1
			// bitmap.
			int width = drawable.getIntrinsicWidth();
			int height = drawable.getIntrinsicHeight();
			if (width <= 0) width = 1;
			if (height <= 0) height = 1;
			bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			// Bounds must be set before draw(). A drawable draws only inside its bounds.
			drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
			drawable.draw(canvas);
		}
		if (bitmap != null) {
			cache.set(Integer.toString(iconId), bitmap);
		}
	}
	
	/**
	 * <p>Check if an icon with the given index is in the cache.</p>
	 * @param iconId The index of the icon.
	 * @return True if it is, false if it is not.
	 */
	@Override
	public final boolean contains(int iconId) {
		Bitmap bitmap = cache.get(Integer.toString(iconId));
		return bitmap != null;
	}
	
}
