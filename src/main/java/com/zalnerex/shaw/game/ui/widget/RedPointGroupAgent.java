/*
 * Shows a red-point hint on a button group while its flag is set, and hides the whole group when
 * OpenGame reports no offer or more-games content for the "main" placement. Flags live in a static
 * map keyed by name, so agents with the same name share one flag, and each new agent sets its flag
 * to true. Clicking the button clears the flag, runs check to update visibility, then opens the
 * matching OpenGame page; checkForever repeats check on a timer.
 */
package com.zalnerex.shaw.game.ui.widget;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.zalnerex.shaw.widget.SpineActor;
import com.sydavan.gdx.graphics.g2d.G2dUtils;
import com.sydavan.gdx.scene2d.LeButton;
import com.sydavan.gdx.utils.DeBug;

import java.util.HashMap;
import java.util.Iterator;

import sdk.game.shaw.OpenGame;

/**
 * 为按钮添加红点提示，并根据 SDK 是否可用控制按钮显示
 */
public class RedPointGroupAgent {
    public enum RedPointType {
        offer, moreGame
    }

    /**
     * Shared by all agents; refreshAllFlag sets every entry back to true, so each red point
     * reappears at its next check.
     */
    private static HashMap<String, Boolean> flagMap = new HashMap<>();

    Group root;
    RedPointType type;
    String name;
    Actor redpoint;

    public RedPointGroupAgent(LeButton root, RedPointType type, String name) {
        this.root = root;
        this.type = type;
        this.name = name;
        flagMap.put(name, true);
        initialize(root);

        DeBug.Log(RedPointGroupAgent.class,"RedPointGroupAgent: "+root.getName());

        // Only the group named groupBtnOffer hides its btnMenuOffer child, which must exist, and
        // adds a looping spine animation in its place.
        if(root.getName().equals("groupBtnOffer")){
            DeBug.Log(RedPointGroupAgent.class,"RedPointGroupAgent: --------------");
            Actor btnMenuOffer = root.findActor("btnMenuOffer");
            btnMenuOffer.setVisible(false);
            SpineActor spineActor = new SpineActor(G2dUtils.creatSpine("spine/jifenqiang.json", 1));
            root.addActor(spineActor);
            spineActor.setPremultipliedAlpha(false);

            // toBack draws the animation behind the group's other children; it is then turned 270
            // degrees and raised by half the hidden button's height.
            spineActor.toBack();
            spineActor.setRotation(270);
            spineActor.setY(btnMenuOffer.getHeight()/2);
            spineActor.play("play", true);
        }
    }

    public void initialize(LeButton btn) {
        // The button must contain an actor named imgRedPoint, or the next line fails; touches are
        // disabled on it so taps reach the button.
        redpoint = btn.findActor("imgRedPoint");
        redpoint.setVisible(false);
        redpoint.setTouchable(Touchable.disabled);

        btn.click(new Runnable() {
            @Override
            public void run() {
                setFlag(false);
                check();
                showSDK();
            }
        });
    }

    public RedPointGroupAgent checkForever() {
        checkForever(1);
        return this;
    }

    public RedPointGroupAgent checkForever(float seconds) {
        // Adds an endless action to root that waits the given seconds and then runs check, so
        // visibility follows SDK state; each call adds another such loop.
        root.addAction(Actions.forever(Actions.sequence(
                Actions.delay(seconds, Actions.run(new Runnable() {
            @Override
            public void run() {
                check();
            }
        })))));
        return this;
    }

    public RedPointGroupAgent check() {
        if (hasSDK()) {
            root.setVisible(true);
            if (getFlag()) {
                redpoint.setVisible(true);
            } else {
                redpoint.setVisible(false);
            }
        } else {
            root.setVisible(false);
        }
        return this;
    }

    public static void refreshAllFlag() {
        Iterator<String> iterator = flagMap.keySet().iterator();
        while (iterator.hasNext()) {
            String next = iterator.next();
            flagMap.put(next, true);
        }
    }

    private boolean getFlag() {
        return flagMap.get(name);
    }

    public void setFlag(boolean flag) {
        flagMap.put(name, flag);
    }

    private boolean hasSDK() {
        boolean status = false;
        switch (type) {
            case offer:
                status = OpenGame.hasOffer("main");
                break;
            case moreGame:
                status = OpenGame.hasMore("main");
                break;
        }
        return status;
    }

    private void showSDK() {
        switch (type) {
            case offer:
                OpenGame.showOffer("main");
                break;
            case moreGame:
                OpenGame.showMore("main");
                break;
        }
    }
}
