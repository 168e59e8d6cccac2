/*
 * Lets a wrapper hand an empty view to the list it holds.
 */
package com.mivorio.dev345680.app512228;

import android.view.View;

/**
 * A list whose own empty view handling is reached through applyEmptyView.
 */
public interface EmptyViewHost {

	void applyEmptyView(View emptyView);
}
