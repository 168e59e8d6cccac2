/*
 * Shows the dashboard list full screen. A tap launches the section class at the same index as the
 * tapped name and passes the name along. The overlay is shown only after setContentView, over the
 * content frame.
 */
package com.mivorio.dev345680.app512228;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * The start: lists the app's sections and opens the one tapped.
 */
public final class DashboardActivity extends OverlayActivity implements AdapterView.OnItemClickListener {

	ListView list;
	private ListItemBackgroundAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		list = new ListView(this);
		adapter = new ListItemBackgroundAdapter(this);
		list.setAdapter(adapter);
		list.setOnItemClickListener(this);
		setContentView(list);
		overlay.show(this, (ViewGroup) findViewById(android.R.id.content), SlideDirection.DOWN);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The class and name arrays must stay the same length and order. A position past the end
		// of the class array throws.
		ActivityLauncher.launchByName(this, adapter.getClassNamesArray(this)[position],
				(String) adapter.getItem(position));
	}
}
