/*
 * A ContentProvider over one SQLite table of entries, unique per feed and guid. query filters by
 * _id when the URI has an id segment, and by default orders the newest pubdate first. insert tries
 * an update on (feed, guid), inserts only when no row matched, and then notifies observers on the
 * entries URI. update and delete change nothing and return 0.
 */
package com.mivorio.dev345680.app512228;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * Stores the feeds' entries in SQLite. Entries are listed newest first; an entry stored again for
 * the same feed and guid updates its row and keeps its _id.
 */
public final class RSSFeed extends ContentProvider {

	public static final class Entries {
		public static final Uri CONTENT_URI =
				Uri.parse("content://com.mivorio.dev345680.app512228.rssfeed/entries");
	}

	private SQLiteOpenHelper helper;

	@Override
	public boolean onCreate() {
		helper = new SQLiteOpenHelper(getContext(), "rssfeed.db", null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				// UNIQUE (feed, guid) is the key that insert's update-then-insert relies on.
				db.execSQL("CREATE TABLE entries (_id INTEGER PRIMARY KEY AUTOINCREMENT, feed TEXT, guid TEXT,"
						+ " title TEXT, summary TEXT, link TEXT, content TEXT, pubdate TEXT, thumb TEXT,"
						+ " media_link TEXT, UNIQUE (feed, guid))");
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		// Example: ".../entries/42" has two path segments, so any given selection is replaced by
		// "_id = 42".
		if (uri.getPathSegments().size() > 1) {
			selection = "_id = ?";
			selectionArgs = new String[] { uri.getLastPathSegment() };
		}
		Cursor cursor = helper.getReadableDatabase().query("entries", projection, selection, selectionArgs,
				null, null, sortOrder == null ? "pubdate DESC, _id ASC" : sortOrder);
		// Cursors watch the entries URI that insert notifies, so open lists can see new rows.
		cursor.setNotificationUri(getContext().getContentResolver(), Entries.CONTENT_URI);
		return cursor;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		SQLiteDatabase db = helper.getWritableDatabase();
		String[] key = { values.getAsString("feed"), values.getAsString("guid") };
		// update returns the number of rows changed. Zero means this feed and guid are not stored
		// yet, so a new row is inserted. An update keeps the existing row's _id.
		if (db.update("entries", values, "feed = ? AND guid = ?", key) == 0) {
			db.insert("entries", null, values);
		}
		getContext().getContentResolver().notifyChange(Entries.CONTENT_URI, null);
		// Returns the URI it was given, not one that names the new row.
		return uri;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}
}
