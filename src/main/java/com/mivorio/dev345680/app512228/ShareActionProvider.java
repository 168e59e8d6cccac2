/*
 * Turns a named ShareTargetModel into a share sub-menu. Each prepare call clears and rebuilds the
 * items from the model's current targets, using each target's label and icon and an item id equal
 * to its index. A ShareItemClickListener goes on every item. The model is looked up by name again
 * on each prepare, so a model that get() has since replaced is still picked up. Visibility is
 * delegated to a ShareVisibilityCallback.
 */
package com.mivorio.dev345680.app512228;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.actionbarsherlock.view.ActionProvider;
import com.actionbarsherlock.view.SubMenu;

import java.util.List;

/**
 * A share item whose sub-menu lists the apps that take the model's share intent.
 */
public final class ShareActionProvider extends ActionProvider {

	final Context context;
	final String modelName;
	/**
	 * Taken once, at construction; onPrepareSubMenu fetches the model afresh.
	 */
	ShareAvailability availability;
	private final VisibilityCheck visibilityCheck = new ShareVisibilityCallback(this, (byte) 0);

	public ShareActionProvider(Context context, String modelName) {
		super(context);
		this.context = context;
		this.modelName = modelName;
		availability = ShareTargetModel.get(context, modelName);
	}

	@Override
	public View onCreateActionView() {
		// With no action view, the item acts as a plain entry that opens its sub-menu.
		return null;
	}

	@Override
	public boolean hasSubMenu() {
		return true;
	}

	/**
	 * One item a target, its id the target's index in the model.
	 */
	@Override
	public void onPrepareSubMenu(SubMenu subMenu) {
		// Cleared first so that repeated prepares don't pile up duplicate items.
		subMenu.clear();
		PackageManager packageManager = context.getPackageManager();
		List<ResolveInfo> targets = ShareTargetModel.get(context, modelName).getTargets();
		for (int i = 0; i < targets.size(); i++) {
			ResolveInfo target = targets.get(i);
			subMenu.add(0, i, i, target.loadLabel(packageManager))
					.setIcon(target.loadIcon(packageManager))
					.setOnMenuItemClickListener(new ShareItemClickListener(this, (byte) 0));
		}
	}

	boolean isVisible() {
		return visibilityCheck.isVisible();
	}
}
