/*
 * One yes-or-no question asked to decide whether a menu item shows.
 */
package com.mivorio.dev345680.app512228;

/**
 * Asked whether a menu item should show.
 */
public interface VisibilityCheck {

	boolean isVisible();
}
