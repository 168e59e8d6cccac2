/*
 * Lists three click actions; their ordinals index the table in ClickActionSwitchMap.
 */
package com.mivorio.dev345680.app512228;

public enum ClickAction {

  SHOW_RSS_CONTENT,
  OPEN_LINK_IN_APP,
  OPEN_LINK_IN_BROWSER

}
