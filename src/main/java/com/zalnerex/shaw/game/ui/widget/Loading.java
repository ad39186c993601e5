/*
 * Loading spinner group sized to its background, with the load image spinning at its centre;
 * LoadingListener wraps one loading step so that it runs at most once.
 */
package com.zalnerex.shaw.game.ui.widget;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

/**
 * Loading animation: the "load" image of the loading/loading.txt atlas turning over its "loadbg" image.
 */
public class Loading extends Group {
    private static TextureAtlas atlas;

    public Loading() {
        // The atlas is static, so only the first Loading reads it from disk and later ones share
        // it.
        if (atlas == null) atlas = new TextureAtlas("loading/loading.txt");
        Image bg = new Image(atlas.findRegion("loadbg"));
        Image load = new Image(atlas.findRegion("load"));
        setSize(bg.getWidth(), bg.getHeight());
        addActor(bg);
        addActor(load);
        load.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        // Rotating about its own centre keeps the image spinning in place, one full clockwise turn
        // a second.
        load.setOrigin(Align.center);
        load.addAction(Actions.forever(Actions.rotateBy(-360, 1)));
    }

    /** One loading step; load() runs it the first time only, however often it is called. */
    public static class LoadingListener {
        private Runnable step;

        public LoadingListener(Runnable step) {
            this.step = step;
        }

        public void load() {
            Runnable run = step;
            // Clearing step before running it means a call made from inside the step does nothing.
            step = null;
            if (run != null) run.run();
        }
    }
}
