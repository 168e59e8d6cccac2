/*
 * Stand-in for the outside XML handler library that no registry serves: a small working
 * replacement, written from its callers (FeedParser and the element handlers).
 */
package com.parser.xml.handler;

/**
 * Receives the values of the elements at one path of a {@link ParserContext}. With attribute
 * names, onValue gets each listed attribute at the element's start, in index order, null for an
 * absent one; without, it gets the element's text at its end.
 */
public abstract class ElementHandler {

	final String path;
	final String[] attributes;

	/**
	 * Registers this handler with the context for the given path of qNames, such as
	 * "/rss/channel/item/title".
	 */
	protected ElementHandler(ParserContext context, String path, String... attributes) {
		this.path = path;
		this.attributes = attributes;
		context.register(this);
	}

	/**
	 * @param index The attribute's index in the constructor's list, or 0 for the element's text.
	 * @param value The value, or null for an absent attribute.
	 * @param item The object the context was given to parse into.
	 */
	public abstract void onValue(int index, String value, Object item);
}
