/*
 * Binds RssFeedActivity to the feed_url_71815 string and the OPEN_LINK_IN_BROWSER click action,
 * with a forcing refresh listener.
 */
package com.mivorio.dev345680.app512228;

public final class Rss71815 extends RssFeedActivity {

	public Rss71815() {
		super(R.string.feed_url_71815, ClickAction.OPEN_LINK_IN_BROWSER);
	}

	@Override
	protected OnRefreshListener createRefreshListener() {
		return new Rss71815RefreshListener(this);
	}
}
