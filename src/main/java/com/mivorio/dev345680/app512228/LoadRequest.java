/*
 * One queued icon load; IconLoader.load fills iconId and callback before queueing it.
 */
package com.mivorio.dev345680.app512228;

final class LoadRequest {
	
	final IconLoader owner;
	
	private LoadRequest(IconLoader owner) {
		this.owner = owner;
	}
	
	LoadRequest(IconLoader owner, byte b) {
		this(owner);
	}
	
	public DrawableCallback callback;
	public int iconId;
	
}
