package com.mivorio.dev345680.app512228;

// Marker interface without methods of its own.
public interface ScrollableContent extends ClassNameProvider {
}
