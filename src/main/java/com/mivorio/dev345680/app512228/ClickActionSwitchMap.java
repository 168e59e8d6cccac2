/*
 * Table indexed by ClickAction ordinal that gives each constant a case number from 1 to 3, so code
 * can switch on an int; any slot left unset stays 0.
 */
package com.mivorio.dev345680.app512228;

final class ClickActionSwitchMap {
  // maps each ClickAction to its switch case number
  static final int[] map = new int[ClickAction.values().length];

  static {
    try {
      map[ClickAction.SHOW_RSS_CONTENT.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }

    try {
      map[ClickAction.OPEN_LINK_IN_APP.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }

    try {
      map[ClickAction.OPEN_LINK_IN_BROWSER.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }
  }
}
