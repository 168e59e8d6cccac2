/*
 * Reports the share item as visible only when the provider has an availability check and that
 * check says yes.
 */
package com.mivorio.dev345680.app512228;

final class ShareVisibilityCallback
  implements VisibilityCheck
{
  final ShareActionProvider provider;
  
  private ShareVisibilityCallback(ShareActionProvider provider)
  {
    this.provider = provider;
  }
  
  ShareVisibilityCallback(ShareActionProvider provider, byte marker)
  {
    this(provider);
  }
  
  @Override
  public final boolean isVisible()
  {
    boolean visible = false;
    // With no availability source, the item stays hidden.
    if (this.provider.availability != null) {
      visible = this.provider.availability.isAvailable();
    }
    return visible;
  }
}
