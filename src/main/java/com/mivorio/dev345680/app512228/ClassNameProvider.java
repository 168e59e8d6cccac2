package com.mivorio.dev345680.app512228;

import android.content.Context;

/**
 * <p>Provides a list of class names.</p>
 * 
 */
public interface ClassNameProvider {
	/**
	 * Implementations return the class names for the given context.
	 */
	String[] getClassNamesArray(Context context);
}
