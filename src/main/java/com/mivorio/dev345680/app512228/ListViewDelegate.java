/*
 * ListView that hands setEmptyView calls to its owning PullToRefreshListView, while applyEmptyView
 * still reaches ListView's own empty-view handling; getContextMenuInfo is overridden only to make
 * the protected method public.
 */
package com.mivorio.dev345680.app512228;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.View;
import android.widget.ListView;

final class ListViewDelegate extends ListView implements EmptyViewHost {
  final PullToRefreshListView owner;

  public ListViewDelegate(PullToRefreshListView owner, Context context, AttributeSet attrs) {
    super(context, attrs);
    this.owner = owner;
  }

  @Override
  public final void applyEmptyView(View emptyView) {
    super.setEmptyView(emptyView);
  }

  @Override
  public final ContextMenu.ContextMenuInfo getContextMenuInfo() {
    return super.getContextMenuInfo();
  }

  @Override
  public final void setEmptyView(View emptyView) {
    owner.setEmptyView(emptyView);
  }
}
