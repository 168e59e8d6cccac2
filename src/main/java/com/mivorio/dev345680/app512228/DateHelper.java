/*
 * Reads DateUtil's stored text back into a Date, and renders a Date relative to a given reference
 * time.
 */
package com.mivorio.dev345680.app512228;

import android.text.format.DateUtils;

import java.text.ParsePosition;
import java.util.Date;

final class DateHelper {

	/**
	 * Reads a date in DateUtil's stored form, or returns null when it is not in that form.
	 */
	static Date parseDate(String stored) {
		// Parsing from offset zero returns null instead of throwing on text it cannot read.
		return DateUtil.storedFormat().parse(stored, new ParsePosition(0));
	}

	/**
	 * Text such as "5 minutes ago" for the date as seen at now.
	 */
	static String formatRelativeDate(Date date, Date now) {
		return DateUtils.getRelativeTimeSpanString(date.getTime(), now.getTime(),
				DateUtils.MINUTE_IN_MILLIS).toString();
	}
}
