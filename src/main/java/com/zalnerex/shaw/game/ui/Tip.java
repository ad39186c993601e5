/*
 * Signpost tip popup built from the Tip.pson layout: setTip swaps the picture, show starts a
 * scale-up animation and arms a 3 second auto-close, and both that timer and the close button go
 * through hiddenOwn, which plays the shrink animation.
 */
package com.zalnerex.shaw.game.ui;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Scaling;
import com.sydavan.gdx.psd.PsdUISecondaryUI;
import com.sydavan.gdx.utils.Tools;

/**
 * Dialog showing a signpost's tip image (Tip.pson; the image replaces that of its "tipSpring" node). It
 * closes itself after a few seconds, or at once with its close button.
 */
public class Tip extends PsdUISecondaryUI {
    private static final float SHOW_TIME = 3f;

    public Tip() {
        super("Tip.pson");
    }

    /** Shows the image named so, e.g. "tipSpring" for tipSpring.png. */
    public void setTip(String imageName) {
        Image image = findActor("tipSpring");
        image.setDrawable(Tools.loadDrawable(imageName + ".png"));
        // Fit keeps the picture's aspect ratio inside the node's bounds.
        image.setScaling(Scaling.fit);
    }

    @Override
    public void statementUI() {
    }

    @Override
    public void initialize() {
        // A centred origin makes the scale animations grow and shrink from the middle.
        setOrigin(Align.center);
    }

    @Override
    public void initializeEvent() {
        getButton("btnClose").click(new Runnable() {
            @Override
            public void run() {
                // The isShow check stops a second close from running when the timer has already
                // hidden the dialog.
                if (isShow()) hiddenOwn(true);
            }
        });
    }

    @Override
    public void show() {
        // Dropping pending actions cancels the timer of an earlier show, which would otherwise
        // close this one early.
        clearActions();
        super.show();
        addAction(Actions.delay(SHOW_TIME, Actions.run(new Runnable() {
            @Override
            public void run() {
                if (isShow()) hiddenOwn(true);
            }
        })));
    }

    @Override
    public Action initializeShowAction(Action action) {
        // Snapping to scale 0 first makes every opening start from nothing, then swingOut
        // overshoots slightly on its way to full size over 0.2 s.
        return Actions.sequence(Actions.scaleTo(0, 0), Actions.scaleTo(1, 1, 0.2f, Interpolation.swingOut));
    }

    @Override
    public Action initializeHiddenAction(Action action) {
        return Actions.scaleTo(0, 0, 0.2f);
    }
}
