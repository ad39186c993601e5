/*
 * Static record of the current chapter: setScene selects it by card group name, and the getters
 * read its name, number, theme and level count; sceneStrings and groups share one index per
 * chapter.
 */
package com.zalnerex.shaw.game.utils;

import com.badlogic.gdx.utils.IntArray;

/**
 * The chapter (scene) being played: its card group in Choose.pson ("groupForest"…), its 1-based number
 * and its levels.
 */
public class SceneUtils {
    /**
     * One row a scene, in chapter order: [0] a layer inside the scene's card group in Choose.pson, [1] the
     * scene's theme (as in Constants.sceneLvString).
     */
    public static String[][] sceneStrings = {
            {"levelForest", "forest"},
            {"levelDesert", "desert"},
            {"levelIce", "ice"},
            {"levelNight", "night"},
            {"levelVolcano", "volcano"},
    };
    /** Card group names, in the same order as sceneStrings. */
    private static final String[] groups = {"groupForest", "groupDesert", "groupIce", "groupNight", "groupVolcano"};
    private static final int LEVELS = 20;
    /** Level numbers of a scene, in the order the level chooser shows them. */
    public static IntArray lvIDs = new IntArray();
    /**
     * Index into groups and sceneStrings; 0, the first chapter, until setScene finds a name.
     */
    private static int scene;

    static {
        for (int i = 1; i <= LEVELS; i++) {
            // The level list is filled once, 1 to 20, when the class loads.
            lvIDs.add(i);
        }
    }

    /** The current scene's card group name, e.g. "groupForest". */
    public static String getScene() {
        return groups[scene];
    }

    public static void setScene(String groupName) {
        for (int i = 0; i < groups.length; i++) {
            // A name not in groups leaves the current scene as it was.
            if (groups[i].equals(groupName)) scene = i;
        }
    }

    /** The current scene's number, from 1. */
    public static int getSceneValue() {
        // For example, after setScene("groupIce") this returns 3.
        return scene + 1;
    }

    public static int getSceneLvsNum() {
        return LEVELS;
    }

    /** Whether the current scene has this theme, e.g. "ice". */
    public static boolean isScene(String theme) {
        // Reads column [1], so with the current scene at index 2, isScene("ice") is true.
        return sceneStrings[scene][1].equals(theme);
    }
}
