package com.mivorio.dev345680.app512228;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseIntArray;
import android.view.ViewGroup;

import java.util.HashMap;

/**
 * <p>Abstract class meant to provide easy adapters for FragmentPagers.</p>
 * 
 */
public abstract class CursorPagerAdapter extends FragmentPagerAdapter {
	
	/**
	 * Maps each instantiated page object to its cursor _id. Entries are added in instantiateItem
	 * and removed in destroyItem.
	 */
	protected HashMap itemIds = new HashMap();
	/**
	 * Maps _id to page position. It is never assigned in this class, and while it is null every
	 * page reports POSITION_NONE.
	 */
	protected SparseIntArray idToPosition;
	protected Cursor cursor;
	protected boolean cursorValid;
	protected int idColumn;
	protected Context context;
	
	public CursorPagerAdapter(Context context, FragmentManager fm, Cursor c) {
		super(fm);
		// A null cursor makes the adapter empty. A non-null cursor must have an "_id" column, or
		// getColumnIndexOrThrow throws IllegalArgumentException.
		boolean valid = c != null;
		cursor = c;
		cursorValid = valid;
		this.context = context;
		idColumn = valid ? c.getColumnIndexOrThrow("_id") : -1;
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		itemIds.remove(object);
		super.destroyItem(container, position, object);
	}
	
	@Override
	public int getCount() {
		return this.cursorValid ? this.cursor.getCount() : 0;
	}
	
	/**
	 * <p>Use this method to get the Fragment to use for the given cursor.</p>
	 * @param cursor Cursor that points to the data row the page represents
	 * @return The page Fragment
	 */
	public abstract Fragment createFragment(Cursor cursor);
	
	/**
	 * <p>Moves the cursor to the given position and creates the page with 
	 * {@link #createFragment(Cursor)}.</p>
	 */
	@Override
	public Fragment getItem(int position) {
		Fragment retVal = null;
		// createFragment receives the cursor already moved to position. An invalid cursor returns
		// null.
		if (this.cursorValid) {
			this.cursor.moveToPosition(position);
			retVal = this.createFragment(cursor);
		}
		return retVal;
	}
	@Override
	public long getItemId(int position) {
		// Ids come from _id, read as int. FragmentPagerAdapter uses this id to find an existing
		// fragment, so a page follows its row. If the row can't be reached, super's position-based
		// id is used.
		if (this.cursorValid && this.cursor.moveToPosition(position)) {
			return cursor.getInt(idColumn);
		} else {
			return super.getItemId(position);
		}
	}
	
	@Override
	public int getItemPosition(Object object) {
		// Pages missing from itemIds or idToPosition report POSITION_NONE, so the pager removes
		// them.
		Integer realId = (Integer)itemIds.get(object);
		if (realId == null) {
			return POSITION_NONE;
		}
		if (idToPosition == null) {
			return POSITION_NONE;
		}
		return idToPosition.get(realId.intValue(), POSITION_NONE);
	}
	/**
	 * <p>Will throw an IllegalStateException if the Cursor is not valid.</p>
	 */
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		if (!this.cursorValid) {
			throw new IllegalStateException("this should only be called when the cursor is valid");
		}
		if (!this.cursor.moveToPosition(position)) {
			throw new IllegalStateException("couldn't move cursor to position " + position);
		}
		int realId = this.cursor.getInt(idColumn);
		Object page = super.instantiateItem(container, position);
		// Records the page's _id so getItemPosition can relocate the page after the data changes.
		itemIds.put(page, realId);
		return page;
	}
}
