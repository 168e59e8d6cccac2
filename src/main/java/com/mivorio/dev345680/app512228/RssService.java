/*
 * Fetches one feed on the IntentService worker thread: it opens the URL from the intent, requires
 * HTTP 200, and passes the body and the content resolver to FeedParser. Any exception, a non-200
 * status included, is caught and posted to the main looper as a toast, and stored entries are left
 * alone. After that the optional ResultReceiver gets code 0 on the main thread, whether the fetch
 * worked or not.
 */
package com.mivorio.dev345680.app512228;

import android.app.IntentService;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches and parses a feed off the main thread. A failure shows a toast and keeps what is
 * stored; the receiver given by the screen hears when the fetch ends, either way.
 */
public final class RssService extends IntentService {

	static final String EXTRA_FEED_URL = "feed_url";
	static final String EXTRA_RECEIVER = "receiver";

	public RssService() {
		super("RssService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		String feedUrl = intent.getStringExtra(EXTRA_FEED_URL);
		// Built once and shared by both posts, because the toast and the receiver call must both
		// run on the main looper.
		Handler mainHandler = new Handler(Looper.getMainLooper());
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(feedUrl).openConnection();
			try {
				if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
					// A bad status is thrown so that it takes the same toast path as network and
					// parse errors.
					throw new Exception("HTTP " + connection.getResponseCode());
				}
				InputStream stream = connection.getInputStream();
				new FeedParser(getContentResolver(), feedUrl).parse(stream);
				stream.close();
			} finally {
				connection.disconnect();
			}
		} catch (Exception e) {
			mainHandler.post(new ToastRunnable(this, getString(R.string.feed_failed)));
		}
		final ResultReceiver receiver = intent.getParcelableExtra(EXTRA_RECEIVER);
		if (receiver != null) {
			// sent from the main thread, so the screen hears it there wherever the receiver lives
			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					receiver.send(0, null);
				}
			});
		}
	}
}
