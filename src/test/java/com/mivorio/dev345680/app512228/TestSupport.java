/*
 * Serves the files under stubs/feeds over HTTP and drives RssService and the main looper until the
 * app's work shows up in its content provider. serveFeeds starts one server per JVM, on the port
 * parsed from the feed_url_71812 string; fetch starts it itself. runNextService and fetch start
 * RssService through Robolectric's service controller, and idleUntil then polls the looper until a
 * condition holds. count and stored query stored entries by their feed column.
 */
package com.mivorio.dev345680.app512228;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * The feed server of stubs/feeds on the port that the feed URL settings name, and waits for the
 * app's background work.
 */
final class TestSupport {

	/**
	 * These fixed URLs reach the server only while feed_url_71812 names the same port, 8765.
	 */
	static final String RSS_URL = "http://localhost:8765/rss.xml";
	static final String ATOM_URL = "http://localhost:8765/atom.xml";
	static final File FEEDS = new File("stubs/feeds");
	private static HttpServer server;

	static synchronized void serveFeeds() throws Exception {
		// The server is static and never stopped, so later calls in the same JVM reuse it.
		// synchronized keeps concurrent callers from binding twice.
		if (server != null) {
			return;
		}
		// A URL without an explicit port gives -1 here, which InetSocketAddress rejects with an
		// exception.
		int port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.feed_url_71812)).getPort();
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> {
			// The request path is resolved under FEEDS, relative to the working directory. For
			// example, "/rss.xml" becomes stubs/feeds/rss.xml.
			File file = new File(FEEDS, exchange.getRequestURI().getPath());
			byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
			// A length of -1 tells HttpServer there is no body, whereas 0 would mean chunked. A
			// missing file gets 404 and an empty one gets 200, both without a body.
			exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length > 0 ? body.length : -1);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
	}

	/** Waits, running the main looper, until the condition holds. */
	static void idleUntil(Callable<Boolean> condition) throws Exception {
		// The ten-second limit is wall-clock time. Each pass sleeps 20 ms for real, giving
		// background threads time to post.
		for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
			// idleFor advances Robolectric's clock by 20 ms and runs any tasks that become due, so
			// delayed posts are delivered as well.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			if (condition.call()) {
				return;
			}
		}
		fail("timed out");
	}

	/** Runs the next RssService that the app started, as the phone would. */
	static void runNextService() {
		Application app = RuntimeEnvironment.getApplication();
		Intent intent = shadowOf(app).getNextStartedService();
		// This calls onStartCommand with flags 0 and start id 1 on a fresh service built from the
		// recorded intent.
		Robolectric.buildService(RssService.class, intent).create().startCommand(0, 1);
	}

	/** Fetches a feed through RssService and waits until its entries are stored. */
	static void fetch(String feedUrl, int entries) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), RssService.class);
		intent.putExtra(RssService.EXTRA_FEED_URL, feedUrl);
		serveFeeds();
		Robolectric.buildService(RssService.class, intent).create().startCommand(0, 1);
		// This waits for an exact count. If the feed table already holds a different number of
		// rows for this URL, the wait times out.
		idleUntil(() -> count(feedUrl) == entries);
	}

	static int count(String feedUrl) {
		Cursor cursor = stored(feedUrl);
		int count = cursor.getCount();
		cursor.close();
		return count;
	}

	static Cursor stored(String feedUrl) {
		return RuntimeEnvironment.getApplication().getContentResolver().query(RSSFeed.Entries.CONTENT_URI, null,
				"feed = ?", new String[] { feedUrl }, null);
	}
}
