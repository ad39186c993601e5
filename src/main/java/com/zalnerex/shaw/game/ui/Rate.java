/*
 * Rating prompt dialog that opens and closes with TV-style animations. Tapping rate opens the app
 * rating, grants a bonus through OpenGame.bonus, records the rating in UserData, swaps the main
 * group for a ToastDiamond showing 1100, and closes itself after the toast callback plus one
 * second. Every close re-shows the actor passed to setDialog.
 */
package com.zalnerex.shaw.game.ui;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
import com.zalnerex.shaw.game.data.UserData;
import com.sydavan.gdx.psd.PsdUISecondaryUI;
import com.sydavan.gdx.psd.PsdUtils;
import com.sydavan.gdx.scene2d.LeFixedActions;

import sdk.game.shaw.ADAgent;
import sdk.game.shaw.OpenGame;

public class Rate extends PsdUISecondaryUI {

    public Rate(){super("Rate.pson");}
    @Override
    public Action initializeShowAction(Action showAction) {
        return LeFixedActions.turnOnTheTV();
    }

    @Override
    public Action initializeHiddenAction(Action hiddenAction) {
        return LeFixedActions.turnOffTheTV(null);
    }

    @Override
    public void statementUI() {
         // The "groupToast" layer is built as a ToastDiamond so findActor can return it with that
         // type.
         PsdUtils.ToSpecifyActorClass("groupToast",ToastDiamond.class);
    }

    @Override
    public void initialize() {
        setOrigin(Align.center);
    }

    @Override
    public void initializeEvent() {
        getButton("btnRate").click(new Runnable() {
            @Override
            public void run() {
                OpenGame.rateApp();
                OpenGame.bonus(1100, 10);
                UserData.getInstance().setRate();
                findActor("groupMainRate").setVisible(false);
                ToastDiamond toast = findActor("groupToast");
                toast.setValue(1100);
                // The callback given to the toast queues a 1s delay before the dialog closes
                // itself.
                toast.show(false, new Runnable() {
                    @Override
                    public void run() {
                     addAction(Actions.delay(1,Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            hiddenOwn(true);
                        }
                    }))); }
                });
            }
        });

        getButton("btnClose").click(new Runnable() {
            @Override
            public void run() {
                hiddenOwn(true);
            }
        });
    }

    @Override
    public void hiddenOwn(boolean reverse) {
        super.hiddenOwn(reverse);
        // The actor given to setDialog is made visible again, so setDialog must be called before
        // the dialog can close.
        actor.setVisible(true);

        //展示原生广告
        if (actor instanceof ADWin) {
            // When that actor is an ADWin and UserData.hasLuckyDraw is false, the native ad is
            // resized and its end calls are made.
            if (!UserData.hasLuckyDraw) {
                System.out.println("显示原生广告");
                ADAgent.setOverChangeADSize(true, false);
                ADAgent.overAd.end();
                ADAgent.overAd.winEnd();
            }
        }
    }

    @Override
    public void show() {
        // Each show restores the main group and hides any toast left over from an earlier rating.
        findActor("groupMainRate").setVisible(true);
        findActor("groupToast").setVisible(false);
        OpenGame.hideNativeAd();
        super.show();
    }

    Actor actor;

    public void setDialog(Actor actor) {
        this.actor = actor;
    }

    @Override
    public boolean onBackKeyDown() {
        return true;
    }
}
