package com.mivorio.dev345680.app512228;

import android.app.ListActivity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

/**
 * The start: lists the app's sections and opens the one tapped.
 */
public final class DashboardActivity extends ListActivity {

	private final NullSlideOverlay overlay = new NullSlideOverlay();
	private ListItemBackgroundAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		adapter = new ListItemBackgroundAdapter(this);
		setListAdapter(adapter);
		overlay.show(this, (ViewGroup) findViewById(android.R.id.content), SlideDirection.DOWN);
	}

	@Override
	protected void onListItemClick(ListView list, View view, int position, long id) {
		ActivityLauncher.launchByName(this, adapter.getClassNamesArray(this)[position],
				(String) adapter.getItem(position));
	}

	@Override
	protected void onStart() {
		super.onStart();
		overlay.onStart(this);
	}

	@Override
	protected void onStop() {
		overlay.onStop(this);
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		overlay.onDestroy(this);
		super.onDestroy();
	}
}
