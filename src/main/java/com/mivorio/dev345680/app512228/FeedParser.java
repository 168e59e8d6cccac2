/*
 * Maps RSS 2.0 and Atom element paths to handlers built on one ParserContext, then streams the XML
 * through that context with a single shared FeedEntry. An item's start handler resets the entry
 * and field handlers fill it. The item's end handler calls storeEntry, which picks fallbacks and
 * inserts a row through the content resolver. RSSFeed turns repeated items into updates. The
 * handlers are not kept; each is built against the shared context. For that reason parse must come
 * after construction, and each FeedParser reads a single stream.
 */
package com.mivorio.dev345680.app512228;

import android.content.ContentResolver;
import android.content.ContentValues;

import com.parser.xml.handler.ElementHandler;
import com.parser.xml.handler.ParserContext;

import org.jsoup.Jsoup;

import java.io.InputStream;

/**
 * Parses an RSS 2.0 or Atom feed into one FeedEntry per item and stores each entry under the
 * feed's URL.
 */
final class FeedParser {

	/**
	 * Written as every stored entry's feed column, so it is also half of the provider's (feed,
	 * guid) key.
	 */
	final String feedUrl;
	final FeedEntry entry;
	private final ParserContext context = new ParserContext();

	FeedParser(ContentResolver resolver, String feedUrl) {
		this.feedUrl = feedUrl;
		// One entry is reused for every item; the reset at each item's start clears the previous
		// item's fields.
		entry = new FeedEntry(resolver, System.currentTimeMillis(), false, false);
		// Set before any item is read, as the default xml:base.
		entry.setField("feed_xmlbase", feedUrl);

		// RSS 2.0
		new FieldHandler(this, context, "/rss/channel/image/url", "channel_image");
		// Registered with the xml:base attribute, so each item's start both resets the entry and
		// records that item's own base.
		new ItemStartHandler(this, context, "/rss/channel/item", "xml:base");
		new FieldHandler(this, context, "/rss/channel/item/title", "title");
		new FieldHandler(this, context, "/rss/channel/item/link", "link");
		new FieldHandler(this, context, "/rss/channel/item/description", "description");
		new FieldHandler(this, context, "/rss/channel/item/guid", "guid");
		new FieldHandler(this, context, "/rss/channel/item/pubDate", "pubdate");
		new FieldHandler(this, context, "/rss/channel/item/content:encoded", "encoded");
		// media:content and enclosure share a handler that reads both url and type;
		// media:thumbnail reads only url.
		new MediaThumbHandler(this, context, "/rss/channel/item/media:content", "url", "type");
		new ThumbAttrHandler(this, context, "/rss/channel/item/media:thumbnail", "url");
		new MediaThumbHandler(this, context, "/rss/channel/item/enclosure", "url", "type");
		// Uses the same path as ItemStartHandler; this handler stores the entry instead.
		new ItemEndHandler(this, context, "/rss/channel/item");

		// Atom
		new ItemStartHandler(this, context, "/feed/entry", "xml:base");
		new FieldHandler(this, context, "/feed/entry/title", "title");
		// Atom links carry their URL in href, and type and rel tell them apart.
		new AtomLinkHandler(this, context, "/feed/entry/link", "type", "rel", "href");
		new FieldHandler(this, context, "/feed/entry/summary", "description");
		new FieldHandler(this, context, "/feed/entry/content", "content");
		new FieldHandler(this, context, "/feed/entry/id", "guid");
		new FieldHandler(this, context, "/feed/entry/published", "pubdate");
		// updated is kept apart from published, and storeEntry prefers it as the row's date.
		new FieldHandler(this, context, "/feed/entry/updated", "updated");
		new ThumbElementHandler(this, context, "/feed/entry/media:thumbnail", "url");
		new ItemEndHandler(this, context, "/feed/entry");
	}

	/**
	 * The entry is handed to the context as the item object every handler receives.
	 */
	void parse(InputStream stream) throws Exception {
		context.parse(stream, entry);
	}

	/**
	 * At an item's end: a thumbnail from the item's HTML or the channel image when none came, then
	 * the entry is stored. A re-fetched item (same feed and guid) updates its stored row.
	 */
	void storeEntry() {
		// The description, content and encoded HTML are searched together; the spaces keep the end
		// of one from running into the start of the next.
		String html = entry.description + " " + entry.content + " " + entry.encoded;
		// The channel image is used only when findThumbnail finds nothing and no media handler has
		// already set a thumbnail.
		if (!entry.findThumbnail(html) && "".equals(entry.thumbnail)) {
			entry.thumbnail = entry.channelImage;
		}
		ContentValues values = new ContentValues();
		values.put("feed", feedUrl);
		// Items without a guid are keyed by their link, so the (feed, guid) unique key can still
		// find a re-fetched item.
		values.put("guid", "".equals(entry.guid) ? entry.link : entry.guid);
		values.put("title", entry.title);
		// the list shows the summary as text; the pager shows the content, else the item's HTML
		values.put("summary", Jsoup.parse(entry.description).text());
		values.put("link", entry.link);
		// Content falls back from Atom content to content:encoded, and then to the description, so
		// the pager gets HTML whenever the item had any.
		String content = "".equals(entry.content) ? entry.encoded : entry.content;
		values.put("content", "".equals(content) ? entry.description : content);
		// An Atom updated time wins over published; RSS items only ever set pubdate.
		values.put("pubdate", "".equals(entry.updatedDate) ? entry.pubDate : entry.updatedDate);
		values.put("thumb", entry.thumbnail);
		values.put("media_link", entry.mediaLink);
		// RSSFeed first tries to update the row with the same feed and guid, and inserts only when
		// none matched.
		entry.cr.insert(RSSFeed.Entries.CONTENT_URI, values);
	}

	/**
	 * Hands an element's text, or its one attribute, to FeedEntry.setField. Absent values are
	 * skipped.
	 */
	private static class FieldHandler extends ElementHandler {
		final FeedParser parser;
		final String field;

		/**
		 * Any attributes after field go to ElementHandler, and onValue then receives an
		 * attribute's value instead of the element's text.
		 */
		FieldHandler(FeedParser parser, ParserContext context, String path, String field, String... attributes) {
			super(context, path, attributes);
			this.parser = parser;
			this.field = field;
		}

		@Override
		public void onValue(int index, String value, Object item) {
			// Null values are skipped, so a missing attribute never clears a field that was set
			// earlier.
			if (value != null) {
				((FeedEntry) item).setField(field, value);
			}
		}
	}

	/**
	 * At an item's start: clears the last item and takes the item's xml:base.
	 */
	private static final class ItemStartHandler extends FieldHandler {
		ItemStartHandler(FeedParser parser, ParserContext context, String path, String attribute) {
			// The xml:base value is stored in the entry's xmlbase field.
			super(parser, context, path, "xmlbase", attribute);
		}

		@Override
		public void onValue(int index, String value, Object item) {
			((FeedEntry) item).reset();
			// Reset runs before the value is set, so the new item's xml:base survives the
			// clearing.
			super.onValue(index, value, item);
		}
	}

	/**
	 * Ignores the value it receives; its firing alone stores the current entry.
	 */
	private static final class ItemEndHandler extends ElementHandler {
		final FeedParser parser;

		ItemEndHandler(FeedParser parser, ParserContext context, String path) {
			super(context, path);
			this.parser = parser;
		}

		@Override
		public void onValue(int index, String value, Object item) {
			parser.storeEntry();
		}
	}
}
