/*
 * Callback with one no-argument method, onRefresh, for refresh notifications.
 */
package com.mivorio.dev345680.app512228;

public interface OnRefreshListener {

  public void onRefresh();

}
