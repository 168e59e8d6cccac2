package com.mivorio.dev345680.app512228;

/**
 * Marker for what hosts a slide overlay.
 */
public interface OverlayHost {
}
