package com.mivorio.dev345680.app512228;

// Marker interface without methods.
public interface EmptyMarker {
}
