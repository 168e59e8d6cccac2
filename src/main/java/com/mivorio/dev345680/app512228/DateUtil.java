/*
 * Normalizes feed dates by trying each known feed pattern in turn and reformatting the first match
 * into the UTC stored form. currentDate gives the present time in that same form. Stored strings
 * compare correctly as plain text.
 */
package com.mivorio.dev345680.app512228;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Turns feed dates into one stored text form, UTC "yyyy-MM-dd HH:mm:ss", which sorts as text.
 */
final class DateUtil {

	// RFC 822 (RSS 2.0) and ISO 8601 (Atom) forms, longest first
	private static final String[] FEED_FORMATS = {
		"EEE, d MMM yyyy HH:mm:ss z",
		"EEE, d MMM yyyy HH:mm z",
		"d MMM yyyy HH:mm:ss z",
		"yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
		"yyyy-MM-dd'T'HH:mm:ssXXX",
		"yyyy-MM-dd'T'HH:mmXXX",
		"yyyy-MM-dd"
	};

	/**
	 * A new instance on every call, because SimpleDateFormat is not thread-safe.
	 */
	static SimpleDateFormat storedFormat() {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
		format.setTimeZone(TimeZone.getTimeZone("UTC"));
		return format;
	}

	static String currentDate() {
		return storedFormat().format(new Date());
	}

	/**
	 * An unparsable date is returned as given.
	 */
	static String parseDate(String date) {
		String trimmed = date.trim();
		for (String pattern : FEED_FORMATS) {
			SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
			// Patterns without a zone field, such as "yyyy-MM-dd", are read as midnight UTC.
			format.setTimeZone(TimeZone.getTimeZone("UTC"));
			// ParsePosition parsing accepts a match on a prefix of the text, so longer patterns
			// must come first. Otherwise "yyyy-MM-dd" would match the start of an ISO timestamp
			// and drop its time.
			Date parsed = format.parse(trimmed, new ParsePosition(0));
			if (parsed != null) {
				return storedFormat().format(parsed);
			}
		}
		// The untrimmed original is returned, not the trimmed copy.
		return date;
	}
}
