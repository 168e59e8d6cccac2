/*
 * Stand-in for the outside XML handler library that no registry serves: a small working
 * replacement, written from its callers (FeedParser and the element handlers).
 */
package com.parser.xml.handler;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.SAXParserFactory;

/**
 * Parses an XML stream with SAX and hands the values at each registered path to its handlers,
 * in the order they were registered. Paths are made of qNames, so prefixes such as "media:" stay.
 */
public final class ParserContext {

	private final ArrayList<ElementHandler> handlers = new ArrayList<ElementHandler>();

	void register(ElementHandler handler) {
		handlers.add(handler);
	}

	public void parse(InputStream stream, final Object item) throws Exception {
		SAXParserFactory.newInstance().newSAXParser().parse(new InputSource(stream), new DefaultHandler() {
			private final StringBuilder path = new StringBuilder();
			private final ArrayList<StringBuilder> texts = new ArrayList<StringBuilder>();

			@Override
			public void startElement(String uri, String localName, String qName, Attributes attrs) {
				path.append('/').append(qName);
				texts.add(new StringBuilder());
				for (ElementHandler handler : handlers) {
					if (handler.attributes.length > 0 && handler.path.contentEquals(path)) {
						for (int i = 0; i < handler.attributes.length; i++) {
							handler.onValue(i, attrs.getValue(handler.attributes[i]), item);
						}
					}
				}
			}

			@Override
			public void characters(char[] ch, int start, int length) {
				if (!texts.isEmpty()) {
					texts.get(texts.size() - 1).append(ch, start, length);
				}
			}

			@Override
			public void endElement(String uri, String localName, String qName) {
				String text = texts.remove(texts.size() - 1).toString().trim();
				for (ElementHandler handler : handlers) {
					if (handler.attributes.length == 0 && handler.path.contentEquals(path)) {
						handler.onValue(0, text, item);
					}
				}
				path.setLength(path.length() - qName.length() - 1);
			}
		});
	}
}
