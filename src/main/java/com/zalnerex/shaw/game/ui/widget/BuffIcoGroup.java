/*
 * Buff icon strip: addBuff finds or creates one named Image child per prop and gives it a timed
 * action that keeps it steady, blinks it and then removes it, while layoutIcons places all
 * children one after another in child order. Icon names are the prop keys, so findActor finds a
 * running buff's icon and a repeat call only restarts its timer.
 */
package com.zalnerex.shaw.game.ui.widget;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;
import com.sydavan.gdx.LeGame;
import com.sydavan.gdx.utils.ScreenStyle;
import com.sydavan.gdx.utils.Tools;
import com.zalnerex.shaw.utils.Constants;

/**
 * HUD strip (the "groupBuff" node of GameUI.pson) with one shop icon for each running buff; an icon
 * blinks in its last seconds and leaves when its buff ends. Icons line up along the device's width.
 */
public class BuffIcoGroup extends Group {
    /** Seconds of blinking before a buff ends. */
    private static final float BLINK = 2f;

    /** Starts with no icons. */
    public void initialize() {
        clearBuff();
    }

    /** Removes every icon. */
    public void clearBuff() {
        clearChildren();
    }

    /**
     * Shows the icon of a shop prop (a key of Constants.propsStrings, e.g. "magnet") for that many seconds,
     * or restarts the time of the one already shown.
     */
    public void addBuff(String name, float seconds) {
        Actor icon = findActor(name);
        if (icon == null) {
            for (String[] prop : Constants.propsStrings) {
                // Rows of propsStrings hold the image path at [0] and the key at [1]; a name with
                // no matching row adds nothing.
                if (prop[1].equals(name)) icon = new Image(Tools.loadDrawable(prop[0]));
            }
            if (icon == null) return;
            icon.setName(name);
            addActor(icon);
        }
        icon.clearActions();
        // Restoring full alpha matters when a buff is renewed mid-blink, since clearActions stops
        // the fade wherever it was.
        icon.getColor().a = 1;
        // A 10 s buff stays steady for 8 s, then 4 fade-out/fade-in pairs of 0.25 s each fill the
        // last 2 s; a buff shorter than 2 s starts blinking at once and so lasts 2 s.
        icon.addAction(Actions.sequence(Actions.delay(Math.max(0, seconds - BLINK)),
                Actions.repeat(4, Actions.sequence(Actions.fadeOut(BLINK / 8), Actions.fadeIn(BLINK / 8))),
                Actions.removeActor(), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        layoutIcons();
                    }
                })));
        layoutIcons();
    }

    private void layoutIcons() {
        Array<Actor> icons = getChildren();
        float at = 0;
        for (Actor icon : icons) {
            // In the special screen style icons stack downward from the group's top; otherwise
            // they run rightward from x = 0.
            if (LeGame.screenStyle == ScreenStyle.special) {
                icon.setPosition(0, getHeight() - at - icon.getHeight());
                at += icon.getHeight();
            } else {
                icon.setPosition(at, 0);
                at += icon.getWidth();
            }
        }
    }
}
