/*
 * Supplies a ListViewDelegate as the pullable view and decides whether a pull can start from the
 * list's scroll position.
 */
package com.mivorio.dev345680.app512228;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * A ListView that refreshes on a pull.
 */
public final class PullToRefreshListView extends PullToRefreshBase {

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected View createRefreshableView(Context context, AttributeSet attrs) {
		ListViewDelegate listView = new ListViewDelegate(this, context, attrs);
		// The delegate is built from this view's attrs, which carry the layout's id. Clearing its
		// id keeps the list from sharing the wrapper's id.
		listView.setId(View.NO_ID);
		return listView;
	}

	public ListView getRefreshableView() {
		return (ListView) refreshableView;
	}

	/**
	 * Shown by the list in its place while it has no rows.
	 */
	public void setEmptyView(View emptyView) {
		((EmptyViewHost) refreshableView).applyEmptyView(emptyView);
	}

	@Override
	protected boolean isReadyForPull() {
		ListView listView = getRefreshableView();
		// An empty list is always ready. Otherwise the first row must be showing, with no part of
		// it scrolled above the top edge.
		return listView.getCount() == 0 || (listView.getFirstVisiblePosition() == 0
				&& listView.getChildAt(0) != null && listView.getChildAt(0).getTop() >= 0);
	}
}
