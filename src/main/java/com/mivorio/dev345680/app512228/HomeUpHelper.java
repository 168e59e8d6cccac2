/*
 * Decides once whether home-as-up applies and caches the answer, so later calls ignore their
 * arguments.
 */
package com.mivorio.dev345680.app512228;

import android.app.Activity;

public final class HomeUpHelper
{
  private boolean homeUpEnabled;
  private boolean homeUpChecked;
  
  public final boolean shouldUseHomeAsUp(Activity activity, String parentSetting)
  {
    if (!this.homeUpChecked)
    {
      // Any setting other than "none" enables it; otherwise a found parent does.
      this.homeUpEnabled = (!"none".equals(parentSetting)) || (ParentLookup.find(activity) != null);
      this.homeUpChecked = true;
    }
    return this.homeUpEnabled;
  }
}
