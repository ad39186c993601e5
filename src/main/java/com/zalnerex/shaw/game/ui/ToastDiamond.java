/*
 * Diamond reward toast in which setValue plays the pickup sound and writes the amount. show() then
 * resets the toast and pops its background in with the turn-on effect, after which showDiamond
 * flies a five-times-scaled diamond from the stage centre to its layout spot while it shrinks and
 * half-spins. When the diamond lands, a pooled UpgradeEffect plays on it and the amount appears.
 * The toast then either closes itself after 1 s and runs the callback, or stays up and runs the
 * callback straight away. The generic show and hide builders return null, because these methods
 * drive the animation themselves.
 */
package com.zalnerex.shaw.game.ui;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Pools;
import com.zalnerex.shaw.game.ui.widget.UpgradeEffect;
import com.sydavan.gdx.audio.SoundManager;
import com.sydavan.gdx.graphics.g2d.G2dUtils;
import com.sydavan.gdx.psd.PsdUISecondaryUI;
import com.sydavan.gdx.psd.PsdUtils;
import com.sydavan.gdx.scene2d.LeFixedActions;
import com.sydavan.gdx.scene2d.LeLabel;
import com.sydavan.gdx.utils.Tools;

public class ToastDiamond extends PsdUISecondaryUI
{
    LeLabel value;
    Image bg;
    Image diamondImage;
    /**
     * The diamond's layout centre, captured once in initialize() before any animation moves it, so
     * every flight lands on the same spot.
     */
    Vector2 diamondTarget;

    public ToastDiamond()
    {
        super("ToastDiamond.pson");
        setOrigin(Align.center);
        // It only shows: its full-screen layer must not take the taps meant for the buttons below.
        setTouchable(Touchable.disabled);
    }

    public void setValue(int amount)
    {
        SoundManager.playSound("sounds/getDiamond");
        // The amount is prefixed with "x", so 25 reads "x25"; the label stays hidden until the
        // diamond lands.
        value.setText("x" + amount);
    }

    @Override
    public void statementUI()
    {
        PsdUtils.ToLable("fntMindDiamondNum", G2dUtils.createLabelStyle("fnt/shopshuzi.fnt")).setAlign(Align.left);
    }

    @Override
    public void initialize()
    {
        value = findActor("fntMindDiamondNum");
        bg = findActor("ui21");
        diamondImage = findActor("icoDiamond0");
        diamondTarget = new Vector2(diamondImage.getX(Align.center), diamondImage.getY(Align.center));
        bg.setOrigin(Align.center);
        diamondImage.setOrigin(Align.center);
    }

    @Override
    public void initializeEvent()
    {

    }

    @Override
    public Action initializeShowAction(Action action)
    {
        return null;
    }

    public void show(final boolean hideOwn, final Runnable endRun)
    {
        // Clearing actions and resetting rotation, scale and visibility lets a new toast start
        // from the same state even if the last one was still animating.
        clearActions();
        diamondImage.clearActions();
        bg.clearActions();
        diamondImage.setRotation(0);
        setScale(1);
        setVisible(true);
        diamondImage.setVisible(false);
        value.setVisible(false);
        // The background starts at scale 0 for the turn-on effect, whose runnable starts the
        // diamond flight.
        bg.setScale(0);
        bg.addAction(Actions.sequence(LeFixedActions.turnOnTheTV(Actions.run(new Runnable()
        {
            @Override
            public void run()
            {
                showDiamond(hideOwn, endRun);
            }
        }))));
    }

    public void showDiamond(boolean hideOwn, final Runnable endRun)
    {
        diamondImage.setVisible(true);
        diamondImage.setScale(5f);
        Stage stage = getStage();
        diamondImage.setPosition(stage.getWidth() * 0.5f, stage.getHeight() * 0.5f, Align.center);

        Action endAction;

        // hideOwn chooses the ending: either wait 1 s, play the turn-off effect and run endRun
        // after it, or keep the toast up and queue endRun on it directly. A null endRun means no
        // callback in both cases.
        if (hideOwn)
        {
            endAction = Actions.delay(1f, Actions.run(new Runnable()
            {
                @Override
                public void run()
                {
                    addAction(LeFixedActions.turnOffTheTV(endRun == null ? null : Actions.run(endRun)));
                }
            }));
        } else
        {
            endAction = Actions.run(new Runnable()
            {
                @Override
                public void run()
                {
                    Runnable endRe = endRun == null ? new Runnable()
                    {
                        @Override
                        public void run()
                        {

                        }
                    } : endRun;
                    // Queued as an action rather than called here, so endRun runs on a later act
                    // of the toast.
                    addAction(Actions.run(endRe));
                }
            });
        }


        final SequenceAction score = Actions.sequence(Actions.run(new Runnable()
        {
            @Override
            public void run()
            {
                // The effect is taken from a pool and centred on the diamond icon once it has been
                // added.
                UpgradeEffect upgradeEffect = Pools.obtain(UpgradeEffect.class);
                addActor(upgradeEffect);
                upgradeEffect.play();
                Tools.setCenter(findActor("icoDiamond0"), upgradeEffect);

                value.setVisible(true);
            }
        }), endAction);


        // Over 0.3 s the diamond moves to diamondTarget, shrinks from 5 to 1 and turns to 180
        // degrees, then snaps back to 0 so the next flight starts unrotated. The score step runs
        // only after all three have finished.
        diamondImage.addAction(Actions.sequence(Actions.parallel(Actions.moveToAligned(diamondTarget.x, diamondTarget.y, Align.center, 0.3f, Interpolation.exp10Out),
                Actions.scaleTo(1f, 1f, 0.3f), Actions.sequence(Actions.rotateTo(180, 0.3f), Actions.rotateTo(0))), score));
    }

    @Override
    public Action initializeHiddenAction(Action action)
    {
        return null;
    }

    @Override
    public boolean onBackKeyDown()
    {
        return true;
    }
}
