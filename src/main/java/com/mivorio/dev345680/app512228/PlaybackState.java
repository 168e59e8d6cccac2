/*
 * Four playback states: stopped, preparing, playing and paused.
 */
package com.mivorio.dev345680.app512228;

enum PlaybackState {
	Stopped,
	Preparing,
	Playing,
	Paused
};
