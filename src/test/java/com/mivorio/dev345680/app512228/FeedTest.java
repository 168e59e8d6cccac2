/*
 * Tests fetching, parsing and storing feeds. RSS and Atom feeds from the local test server are
 * checked against stored rows, and parser edge cases are fed in as inline strings. Date
 * normalisation in DateUtil and DateHelper is checked, as is RssService's failure path.
 * TestSupport supplies the server, the fetches and the stored-row queries, and rows are read in
 * the order stored() returns them, newest first.
 */
package com.mivorio.dev345680.app512228;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;

@RunWith(RobolectricTestRunner.class)
public class FeedTest {

	/**
	 * getColumnIndexOrThrow throws IllegalArgumentException for an unknown column, so a misspelled
	 * name fails at once instead of reading a default.
	 */
	private static String column(Cursor cursor, String name) {
		return cursor.getString(cursor.getColumnIndexOrThrow(name));
	}

	/**
	 * Skips the network: the string is parsed straight into the provider under a fixed feed URL,
	 * and the rows stored for that URL are returned.
	 */
	private static Cursor parsed(String feed) throws Exception {
		new FeedParser(RuntimeEnvironment.getApplication().getContentResolver(), "http://h/feed.xml")
				.parse(new ByteArrayInputStream(feed.getBytes("UTF-8")));
		return TestSupport.stored("http://h/feed.xml");
	}

	@Test
	public void servedRssFeedEndsInStoredRowsNewestFirst() throws Exception {
		// 4 is the row count expected for the feed; the same count on the re-fetch below shows
		// rows are updated in place.
		TestSupport.fetch(TestSupport.RSS_URL, 4);
		Cursor c = TestSupport.stored(TestSupport.RSS_URL);
		String thumb = "http://localhost:8765/thumb.png";
		c.moveToFirst();
		assertEquals("Harbour bridge reopens", column(c, "title"));
		// Stored dates are normalised to one UTC form, so the feed's own zone and format don't
		// appear here.
		assertEquals("2026-12-14 09:30:00", column(c, "pubdate"));
		assertEquals(thumb, column(c, "thumb")); // media:thumbnail
		c.moveToNext();
		// Content is stored with its HTML markup intact.
		assertEquals("<p>The new wing holds <b>ten thousand</b> books.</p>", column(c, "content"));
		assertEquals(thumb, column(c, "media_link")); // media:content
		assertEquals(thumb, column(c, "thumb"));
		c.moveToNext();
		assertEquals("2026-12-12 06:15:00", column(c, "pubdate"));
		assertEquals(thumb, column(c, "thumb")); // enclosure
		c.moveToNext();
		assertEquals("http://localhost:8765/news/rain.html", column(c, "link")); // xml:base joined
		assertEquals("Showers move in from the west.", column(c, "summary"));
		assertEquals(thumb, column(c, "thumb")); // <img> in the description
		c.close();

		// a re-fetch updates the rows and adds none
		TestSupport.fetch(TestSupport.RSS_URL, 4);
	}

	@Test
	public void atomLinksAndDates() throws Exception {
		TestSupport.fetch(TestSupport.ATOM_URL, 3);
		Cursor c = TestSupport.stored(TestSupport.ATOM_URL);
		c.moveToFirst();
		// the text/html alternate is the link, the image enclosure the thumbnail and media link
		assertEquals("http://localhost:8765/tech/builds.html", column(c, "link"));
		assertEquals("http://localhost:8765/thumb.png", column(c, "media_link"));
		assertEquals("<p>Build times drop by half with the new cache.</p>", column(c, "content"));
		c.moveToNext();
		// a self link of another type is passed over for the untyped alternate; updated is the date
		assertEquals("http://localhost:8765/tech/keyboards.html", column(c, "link"));
		assertEquals("2026-12-13 06:45:30", column(c, "pubdate"));
		c.moveToNext();
		assertEquals("http://localhost:8765/tech/battery.html", column(c, "link"));
		assertEquals("2026-12-12 16:20:00", column(c, "pubdate"));
		c.close();
	}

	@Test
	public void mediaContentKeepsAnEarlierThumbnailAndChannelImageFillsIn() throws Exception {
		// The first item has both a thumbnail and an image media:content. The second has only a
		// video, which must fill neither media_link nor thumb.
		String feed = "<rss><channel><image><url>http://h/channel.png</url></image>"
				+ "<item><guid>a</guid><media:thumbnail url='http://h/small.png'/>"
				+ "<media:content url='http://h/big.jpg' type='image/jpeg'/></item>"
				+ "<item><guid>b</guid><media:content url='http://h/clip.mp4' type='video/mp4'/></item>"
				+ "</channel></rss>";
		Cursor c = parsed(feed);
		c.moveToFirst();
		// The earlier media:thumbnail stays as thumb, while the image media:content still fills
		// media_link.
		assertEquals("http://h/small.png", column(c, "thumb"));
		assertEquals("http://h/big.jpg", column(c, "media_link"));
		c.moveToNext();
		assertEquals("", column(c, "media_link")); // not an image
		// With no image of its own, the item takes the channel image as its thumb.
		assertEquals("http://h/channel.png", column(c, "thumb"));
		c.close();
	}

	@Test
	public void absoluteLinksStayWholeUnderAnXmlBase() throws Exception {
		// Both items share an xml:base, but only the second has a relative link to resolve against
		// it.
		String feed = "<rss><channel><item xml:base='http://h/news/'><guid>a</guid>"
				+ "<link>https://s/a.html</link><media:content url='https://s/a.jpg' type='image/jpeg'/>"
				+ "</item><item xml:base='http://h/news/'><guid>b</guid><link>b.html</link>"
				+ "<pubDate>1 Dec 2026 07:15:00 GMT</pubDate>"
				+ "</item></channel></rss>";
		Cursor c = parsed(feed);
		c.moveToFirst();
		// An absolute link or media URL is kept as given, scheme and host included, even under a
		// base.
		assertEquals("https://s/a.html", column(c, "link"));
		assertEquals("https://s/a.jpg", column(c, "media_link"));
		c.moveToNext();
		// b.html joined to the base directory gives the full URL.
		assertEquals("http://h/news/b.html", column(c, "link"));
		c.close();
	}

	@Test
	public void feedDatesTakeOneStoredForm() {
		// Offsets are folded into UTC: +0100 takes off one hour and +02:00 two hours. Z and GMT
		// leave the time as it is, and fractional seconds are dropped.
		assertEquals("2026-12-12 06:15:00", DateUtil.parseDate("Sat, 12 Dec 2026 07:15:00 +0100"));
		assertEquals("2026-12-12 07:15:00", DateUtil.parseDate("12 Dec 2026 07:15:00 GMT"));
		assertEquals("2026-12-13 06:45:30", DateUtil.parseDate("2026-12-13T08:45:30+02:00"));
		assertEquals("2026-12-12 16:20:00", DateUtil.parseDate("2026-12-12T16:20:00.000Z"));
		// Text that matches no known format comes back unchanged from DateUtil, while DateHelper
		// returns null for it.
		assertEquals("next Tuesday", DateUtil.parseDate("next Tuesday"));
		assertNull(DateHelper.parseDate("next Tuesday"));
		// DateHelper reads the stored form back into a Date; the expected value is its epoch
		// milliseconds.
		assertEquals(1797240600000L, DateHelper.parseDate("2026-12-14 09:30:00").getTime());
	}

	@Test
	public void failedFetchShowsToastAndKeepsStoredEntries() throws Exception {
		// Stores four entries first, so the test can show that a failed fetch leaves them
		// untouched.
		TestSupport.fetch(TestSupport.RSS_URL, 4);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), RssService.class);
		// The test server is not expected to answer 200 for this path, so RssService takes its
		// error path.
		intent.putExtra(RssService.EXTRA_FEED_URL, "http://localhost:8765/missing.xml");
		// No receiver extra is set, so the toast is the only sign that the fetch has ended.
		Robolectric.buildService(RssService.class, intent).create().startCommand(0, 1);
		// The toast is posted from the service's worker thread, so the main looper is idled until
		// it shows up.
		TestSupport.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("The feed could not be fetched.", ShadowToast.getTextOfLatestToast());
		// The count stays at four because the parser never ran.
		assertEquals(4, TestSupport.count(TestSupport.RSS_URL));
	}
}
