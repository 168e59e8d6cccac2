/*
 * Starts the share target picked from a menu. The item id selects an intent from the provider's
 * ShareTargetModel, which is launched from the provider's context.
 */
package com.mivorio.dev345680.app512228;

import android.content.Intent;

import com.actionbarsherlock.view.MenuItem;

final class ShareItemClickListener
  implements MenuItem.OnMenuItemClickListener
{
  final ShareActionProvider provider;
  
  private ShareItemClickListener(ShareActionProvider provider)
  {
    this.provider = provider;
  }
  
  ShareItemClickListener(ShareActionProvider provider, byte marker)
  {
    this(provider);
  }
  
  @Override
  public final boolean onMenuItemClick(MenuItem item)
  {
    Intent intent = ShareTargetModel.get(this.provider.context, this.provider.modelName).chooseTarget(item.getItemId());
    // A null intent is ignored; the click counts as handled either way.
    if (intent != null) {
      this.provider.context.startActivity(intent);
    }
    return true;
  }
}
