/*
 * Subclasses supply a feed URL resource, a click action and a refresh listener. onCreate wires the
 * pull-to-refresh list to a cursor over the feed's stored entries and calls refresh(false), which
 * starts RssService only when nothing is stored yet. A pull calls refresh(true). The service
 * answers through a ResultReceiver, which ends the pull. The list's cursor watches the entries URI
 * that the provider notifies on every insert.
 */
package com.mivorio.dev345680.app512228;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.support.v4.app.NavUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

/**
 * The body of the RSS screens: the feed's stored entries, newest first, refreshed on a pull and
 * opened by the screen's click action.
 */
public abstract class RssFeedActivity extends OverlayActivity implements AdapterView.OnItemClickListener {

	private final int feedUrlId;
	private final ClickAction clickAction;
	private final HomeUpHelper homeUpHelper = new HomeUpHelper();
	String feedUrl;
	PullToRefreshListView list;
	RssEntryAdapter adapter;

	protected RssFeedActivity(int feedUrlId, ClickAction clickAction) {
		this.feedUrlId = feedUrlId;
		this.clickAction = clickAction;
	}

	/**
	 * The screen's own callback, handed to the list as its OnRefreshListener.
	 */
	protected abstract OnRefreshListener createRefreshListener();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rss_feed);
		// Resolved in onCreate rather than the constructor, because the activity's resources are
		// not available before it is attached.
		feedUrl = getString(feedUrlId);
		list = (PullToRefreshListView) findViewById(R.id.entry_list);
		list.setOnRefreshListener(createRefreshListener());
		list.setEmptyView(findViewById(R.id.empty));
		// A null sort order gives the provider's newest-first order, the same order
		// RSSClassicContentActivity uses, so a row's position also indexes the pager.
		Cursor cursor = getContentResolver().query(RSSFeed.Entries.CONTENT_URI, null, "feed = ?",
				new String[] { feedUrl }, null);
		adapter = new RssEntryAdapter(this, cursor, list.getRefreshableView(), R.layout.rss_entry_row, (byte) 0);
		list.getRefreshableView().setAdapter(adapter);
		list.getRefreshableView().setOnItemClickListener(this);
		getActionBar().setDisplayHomeAsUpEnabled(homeUpHelper.shouldUseHomeAsUp(this, "none"));
		overlay.show(this, (ViewGroup) findViewById(R.id.root), SlideDirection.DOWN);
		// Fetches only on a first visit; later visits show the stored entries until the user
		// pulls.
		refresh(false);
	}

	/**
	 * Fetches the feed: always when forced, otherwise only when nothing is stored yet.
	 */
	public void refresh(boolean force) {
		// Example: opening the screen with 20 stored entries returns here, while a pull passes
		// true and fetches anyway.
		if (!force && adapter.getCount() > 0) {
			return;
		}
		Intent intent = new Intent(this, RssService.class);
		intent.putExtra(RssService.EXTRA_FEED_URL, feedUrl);
		// The receiver's Handler is created on the main thread, so onRefreshComplete runs there
		// whatever the result code is.
		intent.putExtra(RssService.EXTRA_RECEIVER, new ResultReceiver(new Handler()) {
			@Override
			protected void onReceiveResult(int resultCode, Bundle resultData) {
				list.onRefreshComplete();
			}
		});
		startService(intent);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Cases 1 and 2 open the pager at the tapped position, and OPEN_LINK_IN_APP adds LOAD_LINK
		// so the pages load the link. Case 3 hands the entry's link to LinkHelper, which lets an
		// ActivityNotFoundException reach this method.
		switch (ClickActionSwitchMap.map[clickAction.ordinal()]) {
			case 1:
			case 2:
				Intent intent = new Intent(this, RSSClassicContentActivity.class);
				intent.putExtra(RSSClassicContentActivity.EXTRA_FEED_URL, feedUrl);
				intent.putExtra(RSSClassicContentActivity.EXTRA_POSITION, position);
				if (clickAction == ClickAction.OPEN_LINK_IN_APP) {
					intent.putExtra(RSSClassicContentActivity.EXTRA_CONTENT_OPTIONS, RSSContentFragment.LOAD_LINK);
				}
				ActivityLauncher.launch(this, intent);
				break;
			case 3:
				// The adapter's getItem gives the cursor positioned on the tapped row.
				Cursor cursor = (Cursor) adapter.getItem(position);
				LinkHelper.openLink(this, cursor.getString(cursor.getColumnIndexOrThrow("link")));
				break;
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			// Up builds the manifest parent's intent and clears the activities above it, rather
			// than just finishing.
			Intent up = NavUtils.getParentActivityIntent(this);
			up.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(up);
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onDestroy() {
		// This activity opened the adapter's cursor, so it closes it here.
		adapter.getCursor().close();
		super.onDestroy();
	}
}
