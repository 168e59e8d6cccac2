/*
 * The three ways a shown overlay can go when dismissed.
 */
package com.mivorio.dev345680.app512228;

/**
 * Where a shown overlay slides out to. NONE leaves it in place.
 */
public enum SlideDirection {
	DOWN,
	UP,
	NONE
}
