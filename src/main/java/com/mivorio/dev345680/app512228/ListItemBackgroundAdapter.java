/*
 * List adapter that takes each row view from BaseListAdapter and sets its background drawable by
 * position. When backgroundMode and backgroundLevel are both nonzero, rows get panel-style top,
 * middle, bottom or single backgrounds, or only top and middle when stretched; otherwise every row
 * gets defaultBackground. A null row view is passed back unchanged.
 */
package com.mivorio.dev345680.app512228;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public final class ListItemBackgroundAdapter extends BaseListAdapter {
  private boolean stretched;
  private int backgroundMode = 0;
  private int backgroundLevel = 3;
  private int defaultBackground = R.drawable.dash_list_selector_holo_light_000;
  private int stretchedTopBackground = R.drawable.selector_panel_list_top_when_stretched_000;
  private int stretchedMiddleBackground = R.drawable.selector_panel_list_middle_when_stretched_000;
  private int singleBackground = R.drawable.selector_panel_list_single_000;
  private int topBackground = R.drawable.selector_panel_list_top_000;
  private int middleBackground = R.drawable.selector_panel_list_middle_000;
  private int bottomBackground = R.drawable.selector_panel_list_bottom_000;

  public ListItemBackgroundAdapter(final Context context) {
    super(context);
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    final View retval = super.getView(position, convertView, parent);
    // Pick the background by the item's position, or the default one if no background mode is set
    if (retval == null) {
      return retval;
    }
    if ((this.backgroundMode != 0) && (this.backgroundLevel != 0)) {
      if (this.stretched) {
        // Stretched lists never use a bottom background: row 0 is top and every later row is
        // middle.
        if (position == 0) {
          retval.setBackgroundResource(this.stretchedTopBackground);
        } else {
          retval.setBackgroundResource(this.stretchedMiddleBackground);
        }
      } else {
        // For three rows this gives top, middle, bottom; a one-row list gets the single background
        // instead of top.
        if (position == 0) {
          if (super.getCount() == 1) {
            retval.setBackgroundResource(this.singleBackground);
          } else {
            retval.setBackgroundResource(this.topBackground);
          }
        } else {
          if (position == (super.getCount() - 1)) {
            retval.setBackgroundResource(this.bottomBackground);
          } else {
            retval.setBackgroundResource(this.middleBackground);
          }
        }
      }
    } else {
      retval.setBackgroundResource(defaultBackground);
    }
    return(retval);
  }
}
