/*
 * Opens a cursor over one feed's entries in the provider's default order and feeds it to a
 * ViewPager through RssFragmentFactory. Each page change rebuilds the share intent in the shared
 * ShareTargetModel and invalidates the menu. The share item's visibility then follows the
 * ShareActionProvider. The cursor lives as long as the activity and is closed in onDestroy.
 */
package com.mivorio.dev345680.app512228;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

/**
 * Pages through a feed's stored entries, in the list's order, starting at the tapped one, and
 * shares the entry on show.
 */
public final class RSSClassicContentActivity extends SherlockFragmentActivity {

	/**
	 * Intent extras read in onCreate; RssFeedActivity fills them when it opens this screen.
	 */
	static final String EXTRA_FEED_URL = "feed_url";
	static final String EXTRA_POSITION = "position";
	static final String EXTRA_CONTENT_OPTIONS = "content_options";
	/**
	 * The key that ties the model written in updateShareIntent to the provider built in
	 * onCreateOptionsMenu.
	 */
	static final String SHARE_MODEL = "entry_share";

	/**
	 * Handed to every page: RSSContentFragment.LOAD_LINK makes pages load the entry's link.
	 */
	int contentOptions;
	private final HomeUpHelper homeUpHelper = new HomeUpHelper();
	private Cursor cursor;
	private ViewPager pager;
	private ShareActionProvider shareProvider;

	/**
	 * The entry's stored content, else its summary.
	 */
	static String extractContent(Cursor cursor) {
		String content = cursor.getString(cursor.getColumnIndexOrThrow("content"));
		// A null or empty content falls back to the summary, which storeEntry fills with plain
		// text taken from the description.
		if (content == null || content.equals("")) {
			content = cursor.getString(cursor.getColumnIndexOrThrow("summary"));
		}
		return content;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rss_content);
		// Defaults to 0, so pages show the stored content unless LOAD_LINK was passed.
		contentOptions = getIntent().getIntExtra(EXTRA_CONTENT_OPTIONS, 0);
		// A null sort order makes RSSFeed use "pubdate DESC, _id ASC", the same order as the feed
		// list. EXTRA_POSITION therefore points at the entry that was tapped.
		cursor = getContentResolver().query(RSSFeed.Entries.CONTENT_URI, null, "feed = ?",
				new String[] { getIntent().getStringExtra(EXTRA_FEED_URL) }, null);
		pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(new RssFragmentFactory(this, this, getSupportFragmentManager(), cursor));
		pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				updateShareIntent();
			}
		});
		// Falls back to the first page when no position was passed.
		pager.setCurrentItem(getIntent().getIntExtra(EXTRA_POSITION, 0));
		// The pager's parent is whichever RSS screen opened it, so Up goes back to that one.
		getSupportActionBar().setDisplayHomeAsUpEnabled(homeUpHelper.shouldUseHomeAsUp(this, "opener"));
		// Called once directly, so the starting page has a share intent even before any page
		// change.
		updateShareIntent();
	}

	/**
	 * Shares the current entry's title and link.
	 */
	void updateShareIntent() {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		// When the position is not on the cursor, as with an empty feed, the intent is shared with
		// no subject or text.
		if (cursor.moveToPosition(pager.getCurrentItem())) {
			intent.putExtra(Intent.EXTRA_SUBJECT, cursor.getString(cursor.getColumnIndexOrThrow("title")));
			intent.putExtra(Intent.EXTRA_TEXT, cursor.getString(cursor.getColumnIndexOrThrow("link")));
		}
		ShareTargetModel.get(this, SHARE_MODEL).setShareIntent(intent);
		// Invalidating the menu reruns onPrepareOptionsMenu, which refreshes the share item's
		// visibility.
		supportInvalidateOptionsMenu();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The provider reads the same SHARE_MODEL that updateShareIntent writes.
		shareProvider = new ShareActionProvider(this, SHARE_MODEL);
		menu.addSubMenu(Menu.NONE, R.id.menu_share, Menu.NONE, R.string.share).getItem()
				.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_IF_ROOM)
				.setActionProvider(shareProvider);
		return true;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		menu.findItem(R.id.menu_share).setVisible(shareProvider.isVisible());
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			// Up finishes this screen instead of starting a parent, so the opener comes back with
			// its state intact.
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onDestroy() {
		// The pager's adapter reads this cursor, so it is closed only as the activity goes away.
		cursor.close();
		super.onDestroy();
	}
}
