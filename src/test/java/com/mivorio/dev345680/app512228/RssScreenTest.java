/*
 * Tests the entry list screens built on stored feeds. Stored rows and their thumbnails are listed
 * without a fetch, an empty screen fetches on open, and a pull refreshes it. It also checks what a
 * tap opens on each screen, ThumbnailProvider serving thumbnails by entry id, and the home button.
 * TestSupport runs the local feed server and the queued fetch services.
 */
package com.mivorio.dev345680.app512228;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class RssScreenTest {

	/**
	 * Reads the text of the TextView with this id inside a list row.
	 */
	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/**
	 * Sends one touch event at x 100 and the given y, with the down time and event time both now;
	 * recycle returns the event to the pool once it has been dispatched.
	 */
	private static void touch(View view, int action, float y) {
		MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 100, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	@Test
	public void storedEntriesAreListedWithTheirThumbnailsAndNoFetch() throws Exception {
		TestSupport.fetch(TestSupport.RSS_URL, 4);
		Rss71812 activity = Robolectric.setupActivity(Rss71812.class);
		// Stored entries are enough, so opening the screen starts no fetch service.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
		ListView list = activity.list.getRefreshableView();
		assertEquals(4, list.getCount());
		View row = list.getChildAt(0);
		assertEquals("Harbour bridge reopens", text(row, R.id.entry_title));
		assertEquals("The bridge is open to traffic again after repairs.", text(row, R.id.entry_description));
		// The row shows a date relative to now, so the expected text is worked out the same way
		// instead of being fixed.
		assertEquals(DateHelper.formatRelativeDate(DateHelper.parseDate("2026-12-14 09:30:00"), new Date()),
				text(row, R.id.entry_date));
		ImageView thumbnail = (ImageView) row.findViewById(R.id.thumbnail);
		// The thumbnail loads off the main thread; the row's tag is cleared when it arrives, and
		// only then is the drawable checked.
		TestSupport.idleUntil(() -> thumbnail.getTag() == null);
		assertEquals(40, thumbnail.getDrawable().getIntrinsicWidth()); // stubs/feeds/thumb.png
	}

	@Test
	public void openingAnEmptyScreenFetchesAndAPullRefreshes() throws Exception {
		// Only the server is started and nothing is stored, so the screen opens empty.
		TestSupport.serveFeeds();
		Rss71814 activity = Robolectric.setupActivity(Rss71814.class);
		PullToRefreshListView list = activity.list;
		assertEquals(View.VISIBLE, activity.findViewById(R.id.empty).getVisibility());
		// The fetch started on open is queued, and running it fills the list with the three Atom
		// entries.
		TestSupport.runNextService();
		TestSupport.idleUntil(() -> list.getRefreshableView().getCount() == 3);

		TextView label = (TextView) list.findViewById(R.id.pull_to_refresh_text);
		// Moving from y 10 to 80 pulls the header into view without reaching the release distance;
		// the negative scroll shows the header is revealed.
		touch(list, MotionEvent.ACTION_DOWN, 10);
		touch(list, MotionEvent.ACTION_MOVE, 60);
		touch(list, MotionEvent.ACTION_MOVE, 80);
		assertEquals("Pull to refresh…", label.getText().toString());
		assertTrue(list.getScrollY() < 0);
		// A pull to 400 passes the threshold and changes the label; letting go there starts the
		// refresh and a second fetch.
		touch(list, MotionEvent.ACTION_MOVE, 400);
		assertEquals("Release to refresh…", label.getText().toString());
		touch(list, MotionEvent.ACTION_UP, 400);
		assertEquals("Loading…", label.getText().toString());
		assertTrue(list.isRefreshing());

		// When the refresh fetch completes, the list leaves the refreshing state and scrolls back
		// to 0. The count stays 3 because the same entries are updated, not added.
		TestSupport.runNextService();
		TestSupport.idleUntil(() -> !list.isRefreshing() && list.getScrollY() == 0);
		assertEquals("Pull to refresh…", label.getText().toString());
		assertEquals(3, list.getRefreshableView().getCount());
	}

	@Test
	public void entryTapFollowsTheScreensClickAction() throws Exception {
		// Both feeds are stored because the screens read different feeds.
		TestSupport.fetch(TestSupport.RSS_URL, 4);
		TestSupport.fetch(TestSupport.ATOM_URL, 3);

		Rss71812 show = Robolectric.setupActivity(Rss71812.class);
		// Rss71812 opens the content pager at the tapped position with no content options.
		shadowOf(show.list.getRefreshableView()).performItemClick(1);
		Intent intent = shadowOf(show).getNextStartedActivity();
		assertEquals(RSSClassicContentActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(1, intent.getIntExtra(RSSClassicContentActivity.EXTRA_POSITION, -1));
		assertEquals(0, intent.getIntExtra(RSSClassicContentActivity.EXTRA_CONTENT_OPTIONS, 0));

		Rss71814 inApp = Robolectric.setupActivity(Rss71814.class);
		// Rss71814 opens the pager on the Atom feed with LOAD_LINK, so its pages show the article
		// itself.
		shadowOf(inApp.list.getRefreshableView()).performItemClick(0);
		intent = shadowOf(inApp).getNextStartedActivity();
		assertEquals(TestSupport.ATOM_URL, intent.getStringExtra(RSSClassicContentActivity.EXTRA_FEED_URL));
		assertEquals(RSSContentFragment.LOAD_LINK, intent.getIntExtra(RSSClassicContentActivity.EXTRA_CONTENT_OPTIONS, 0));

		Rss71815 browser = Robolectric.setupActivity(Rss71815.class);
		// Rss71815 hands the entry's link to an outside viewer.
		shadowOf(browser.list.getRefreshableView()).performItemClick(3);
		intent = shadowOf(browser).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://localhost:8765/news/rain.html", intent.getDataString());
	}

	@Test
	public void thumbnailsAreServedByEntryId() throws Exception {
		TestSupport.fetch(TestSupport.RSS_URL, 4);
		android.database.Cursor cursor = TestSupport.stored(TestSupport.RSS_URL);
		cursor.moveToFirst();
		// Column 0 of the stored rows is used as the entry id for the thumbnail URI.
		Uri uri = ContentUris.withAppendedId(ThumbnailProvider.CONTENT_URI, cursor.getLong(0));
		cursor.close();
		InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(uri);
		// The first open downloads into the cache, and the bytes served must match the source file
		// exactly.
		assertArrayEquals(Files.readAllBytes(new File(TestSupport.FEEDS, "thumb.png").toPath()), in.readAllBytes());
		in.close();

		// A row with both thumb and media_link empty, stored under another feed URL so it is the
		// only row there.
		ContentValues values = new ContentValues();
		values.put("feed", "http://h/feed.xml");
		values.put("guid", "bare");
		values.put("thumb", "");
		values.put("media_link", "");
		RuntimeEnvironment.getApplication().getContentResolver().insert(RSSFeed.Entries.CONTENT_URI, values);
		cursor = TestSupport.stored("http://h/feed.xml");
		cursor.moveToFirst();
		try {
			RuntimeEnvironment.getApplication().getContentResolver().openInputStream(
					ContentUris.withAppendedId(ThumbnailProvider.CONTENT_URI, cursor.getLong(0)));
			// Reached only if openInputStream did not throw.
			fail("an entry without a thumbnail has none to serve");
		} catch (FileNotFoundException expected) {
		}
		cursor.close();
	}

	@Test
	public void upGoesToTheDashboard() throws Exception {
		TestSupport.fetch(TestSupport.RSS_URL, 4);
		Rss71820 activity = Robolectric.setupActivity(Rss71820.class);
		// Up is enabled in the action bar, and taking it starts the dashboard.
		assertTrue((activity.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
		shadowOf(activity).clickMenuItem(android.R.id.home);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertNotNull(intent);
		assertEquals(DashboardActivity.class.getName(), intent.getComponent().getClassName());
	}
}
