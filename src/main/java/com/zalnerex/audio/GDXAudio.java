/*
 * Defines what the game asks of a platform audio backend: effects by path, one music track, two
 * volumes, and the stopped, closed and closeAll switches that hold or end playback.
 */
package com.zalnerex.audio;

/** The audio backend SoundManager plays through. Paths have no extension ("sounds/btn"); the backend adds one. */
public interface GDXAudio {
	/**
	 * Loading ahead is optional; playSound is expected to load a path it has not seen.
	 */
	void loadSound(String path);

	void playSound(String path);

	/**
	 * Meant to loop one track at a time.
	 */
	void playMusic(String path);

	boolean isPlayingMusic();

	void pauseMusic();

	void stopMusic();

	/** Volumes from 0 to 1. */
	void setVolumeMusic(float volume);

	void setVolumeSound(float volume);

	/** Stopped: the app is in the background, nothing plays until it is cleared. */
	void setStopped(boolean stopped);

	/** Closed: audio is switched off. */
	void setClosed(boolean closed);

	/** Releases every sound and the music. */
	void closeAll();
}
