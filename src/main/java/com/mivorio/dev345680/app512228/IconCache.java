package com.mivorio.dev345680.app512228;

import android.graphics.drawable.Drawable;

/**
 * <p>Interface that allows implementations of caches of 
 * {@link Drawable} objects.</p>
 * 
 */
public interface IconCache {
	
	/**
	 * <p>Retrieves a Drawable from the cache.</p>
	 * @param iconId The index of the Drawable in the icon array.
	 * @return A Drawable object.
	 */
	Drawable get(int iconId);
	
	/**
	 * <p>Puts a Drawable into the cache.</p>
	 * @param iconId The index of the Drawable in the icon array.
	 * @param drawable The Drawable to put into the cache.
	 */
	void put(int iconId, Drawable drawable);
	
	/**
	 * <p>Check if a Drawable with the given index is in the cache.</p>
	 * @param iconId The index of the Drawable.
	 * @return True if it is, false if it is not.
	 */
	boolean contains(int iconId);

}
