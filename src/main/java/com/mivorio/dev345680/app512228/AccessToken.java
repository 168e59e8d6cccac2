package com.mivorio.dev345680.app512228;

/**
 * <p>Empty class; the shared instance is held by {@link TokenHolder}.</p>
 * 
 */
public final class AccessToken {
	
	private AccessToken() {}
	
	/**
	 * The byte argument is ignored. It sets this package-visible constructor apart from the
	 * private one.
	 */
	AccessToken(byte b) {
		this();
	}
	
}
