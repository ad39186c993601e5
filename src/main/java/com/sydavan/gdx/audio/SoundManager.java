/*
 * Static front for background music and sound effects that forwards each call to the one GDXAudio
 * set through initGDXAudio. Until it is set, playback and pause calls reach no player, though the
 * volume setters still store their value in Global. playBgm records the track in currentMusic, and
 * resumeBgm replays that track unless it was paused through pauseBgm and visible is true. Music
 * and sound playback are each skipped while Global reports that setting off.
 */
package com.sydavan.gdx.audio;

import com.zalnerex.audio.GDXAudio;
import com.sydavan.gdx.utils.DeBug;
import com.sydavan.gdx.utils.Global;

public class SoundManager {
    private static GDXAudio gdxAudio;

    /**
     * Set by pauseBgm and cleared by pauseBgmB and playBgm; while it is set, resumeBgm(true)
     * leaves the music paused.
     */
    private static boolean pauseBgm;

    /**
     * Holds the text "null" until the first playBgm, and resumeBgm passes that text on if no track
     * has been played yet.
     */
    public static String currentMusic = "null";

    public static void initGDXAudio(GDXAudio audio) {
        gdxAudio = audio;
    }

    public static void loadSound(String path){
        if(gdxAudio != null) gdxAudio.loadSound(path);
    }

    public static void pauseBgm() {
        if (gdxAudio == null)
            return;
        if (!gdxAudio.isPlayingMusic())
            return;
        pauseBgm = true;
        gdxAudio.pauseMusic();
    }

    public static void pauseBgmB() {
        if (gdxAudio == null)
            return;
        if (!gdxAudio.isPlayingMusic())
            return;
        pauseBgm = false;
        gdxAudio.pauseMusic();
    }

    public static void playBgm(String bgmName) {
        if(!Global.getMusic())return;

        currentMusic = bgmName;
        DeBug.Log(SoundManager.class, "播放音乐" + currentMusic);
        if (gdxAudio != null)
            gdxAudio.playMusic(bgmName);

        pauseBgm = false;
    }

    public static void resumeBgm(boolean visible) {
        DeBug.Log(SoundManager.class, "恢复音乐：" + currentMusic);
        if (pauseBgm && visible)
            return;
        playBgm(currentMusic);
    }

    public static void setMusicVolume(float percent) {
        if (gdxAudio != null)
            gdxAudio.setVolumeMusic(percent);
        Global.setMusicPercent(percent);
    }

    public static void setSoundVolume(float percent) {
        if (gdxAudio != null)
            gdxAudio.setVolumeSound(percent);
        Global.setSoundPercent(percent);
    }

    public static void setStopped(boolean stopped) {
        if (gdxAudio != null)
            gdxAudio.setStopped(stopped);
    }

    public static void setClosed(boolean closed) {
        if (gdxAudio != null)
            gdxAudio.setClosed(closed);
    }

    public static void pauseSound() {
    }

    public static void playSound(String soundName) {
        if(!Global.getSound())return;

        if (gdxAudio != null)
            gdxAudio.playSound(soundName);
    }

    public static void stopMusic() {
        if (gdxAudio != null)
            gdxAudio.stopMusic();
    }

    public static void closeAll() {
        if (gdxAudio != null)
            gdxAudio.closeAll();
    }
}
