/*
 * Plays effects and looping music from Android assets behind GDXAudio. Effects are loaded into one
 * SoundPool on demand and keyed by their extension-less path. Only one MediaPlayer, the current
 * track, exists at a time. The stopped and closed flags gate every play call: stopped pauses
 * playback, closed stops the music, and closeAll releases everything.
 */
package com.zalnerex.android.audio;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.util.Log;

import com.zalnerex.audio.GDXAudio;

import java.io.IOException;
import java.util.HashMap;

/**
 * Android audio backend: effects through SoundPool, music through MediaPlayer, both read from the
 * assets as "sounds/&lt;name&gt;" plus EXTENSION.
 */
public class GDXSoundAndroid implements GDXAudio {
	/** The audio files' extension, which the callers' paths leave out. */
	public static final String EXTENSION = ".ogg";

	private final Context context;
	/**
	 * At most eight effects sound at once; the pool is created with the object and lives until
	 * closeAll.
	 */
	private final SoundPool soundPool = new SoundPool.Builder().setMaxStreams(8).build();
	/**
	 * Path (no extension) to SoundPool sample id; a path that failed to load has no entry.
	 */
	private final HashMap<String, Integer> soundIds = new HashMap<String, Integer>();
	/**
	 * The current track and its path; both are null when no music is loaded.
	 */
	private MediaPlayer music;
	private String musicName;
	/**
	 * Remembered so a track created later, and every effect played later, use the last volumes
	 * set.
	 */
	private float musicVolume = 1, soundVolume = 1;
	/**
	 * stopped pauses (background), closed switches audio off; playSound and playMusic do nothing
	 * while either is set.
	 */
	private boolean stopped, closed;

	public GDXSoundAndroid(Context context) {
		this.context = context;
	}

	@Override
	public void loadSound(String path) {
		// A failed load leaves no entry, so the next playSound for that path tries to open the
		// file again.
		if (soundIds.containsKey(path))
			return;
		try (AssetFileDescriptor fd = context.getAssets().openFd(path + EXTENSION)) {
			// Priority 1; the returned id is what play needs.
			soundIds.put(path, soundPool.load(fd, 1));
		} catch (IOException e) {
			Log.e("GDXSoundAndroid", "no sound " + path, e);
		}
	}

	@Override
	public void playSound(String path) {
		if (stopped || closed)
			return;
		// Lets callers skip loadSound: the first play of a path loads it.
		loadSound(path);
		Integer id = soundIds.get(path);
		if (id != null)
			soundPool.play(id, soundVolume, soundVolume, 1, 0, 1);
	}

	/** Plays the named music in a loop; the same name resumes the paused track. */
	@Override
	public void playMusic(String path) {
		if (stopped || closed)
			return;
		// Only a missing track or a different path builds a new player; the same path falls
		// through to start, which resumes a paused track.
		if (music == null || !path.equals(musicName)) {
			// Releases the old player first, so a failed load below leaves music null rather than
			// the old track.
			stopMusic();
			try (AssetFileDescriptor fd = context.getAssets().openFd(path + EXTENSION)) {
				MediaPlayer player = new MediaPlayer();
				player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
				player.setLooping(true);
				// Prepares synchronously, so start below can be called right away.
				player.prepare();
				music = player;
				musicName = path;
			} catch (IOException e) {
				Log.e("GDXSoundAndroid", "no music " + path, e);
				return;
			}
		}
		// Reapplied on every call because the volume may have changed while the track was paused.
		music.setVolume(musicVolume, musicVolume);
		music.start();
	}

	@Override
	public boolean isPlayingMusic() {
		return music != null && music.isPlaying();
	}

	@Override
	public void pauseMusic() {
		if (isPlayingMusic())
			music.pause();
	}

	@Override
	public void stopMusic() {
		if (music != null) {
			music.stop();
			// A released MediaPlayer cannot be reused, so the fields are cleared and the next
			// playMusic builds a new one.
			music.release();
			music = null;
			musicName = null;
		}
	}

	@Override
	public void setVolumeMusic(float volume) {
		musicVolume = volume;
		// Music changes at once; effect volume only applies to effects started afterwards.
		if (music != null)
			music.setVolume(volume, volume);
	}

	@Override
	public void setVolumeSound(float volume) {
		soundVolume = volume;
	}

	/** Stopped: effects and music are held (music paused) until set false again. */
	@Override
	public void setStopped(boolean stopped) {
		this.stopped = stopped;
		if (stopped) {
			pauseMusic();
			soundPool.autoPause();
		} else {
			// Only effects resume; paused music restarts only on the next playMusic call.
			soundPool.autoResume();
		}
	}

	/** Closed: nothing plays and the music is stopped. */
	@Override
	public void setClosed(boolean closed) {
		this.closed = closed;
		if (closed)
			stopMusic();
	}

	/** Ends all audio for good: the music and the loaded effects are released. */
	@Override
	public void closeAll() {
		closed = true;
		stopMusic();
		// The pool is not recreated, and closed stays true, so no play call reaches the released
		// pool.
		soundPool.release();
		soundIds.clear();
	}
}
