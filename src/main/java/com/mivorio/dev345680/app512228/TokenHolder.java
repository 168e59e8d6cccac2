/*
 * Holds the single shared AccessToken, created once when this class initializes.
 */
package com.mivorio.dev345680.app512228;

final class TokenHolder {
	public static final AccessToken INSTANCE = new AccessToken((byte) 0);
}
