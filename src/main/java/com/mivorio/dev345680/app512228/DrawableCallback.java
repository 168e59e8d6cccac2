package com.mivorio.dev345680.app512228;

import android.graphics.drawable.Drawable;

/**
 * <p>Implement this interface to receive the {@link Drawable} 
 * loaded by the {@link IconLoader}.</p>
 * 
 */
public interface DrawableCallback {

	/**
	 * Called once the icon has been loaded.
	 * @param icon The icon drawable that was loaded.
	 */
	void onDrawableLoaded(Drawable icon);
	
}
