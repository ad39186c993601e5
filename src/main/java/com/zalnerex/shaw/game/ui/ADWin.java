/*
 * Runs the win screen that carries ads, and the constructor stores itself in a static instance.
 * initialize hides one of two button sets and sets the move offset, both chosen by
 * MyGame.useBigAD. reward() registers a callback that re-shows the buttons, hides the continue
 * button, grants 50 diamonds with a toast, hides the native ad and the offer, and syncs the over
 * ad again. It then shows the free-diamond offer only when a "success" video can play. test() runs
 * the same steps as that callback with no video.
 */
package com.zalnerex.shaw.game.ui;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.zalnerex.shaw.game.MyGame;
import com.sydavan.gdx.psd.PsdUtils;
import com.sydavan.gdx.scene2d.LeFixedActions;

import sdk.game.shaw.ADAgent;
import sdk.game.shaw.OpenGame;
import sdk.game.shaw.able.GameRewardListener;

public class ADWin extends WinBase {

    /**
     * Holds the most recently constructed ADWin; it is null until one is built.
     */
    public static ADWin instance;
    public ADWin() {
        super(MyGame.useBigAD?"GADWin.pson":"ADWin.pson");
        instance = this;
    }

    public static ADWin getInstance() {
        return instance;
    }

    public void test() {
        swingButtonAction.showAll();
        Actor btnContinue = getButton("btnContinue");
        // Clearing the actions first stops any animation, such as one showAll may have queued,
        // from bringing the button back after it is scaled to 0.
        btnContinue.clearActions();
        btnContinue.setScale(0);
        //获得奖品
        //弹窗
        OpenGame.bonus(50, 4);
        toastDiamond.setValue(50);
        toastDiamond.show(true, new Runnable() {
            @Override
            public void run() {
            }
        });
        findActor("groupGetFreeDiamonds").setVisible(false);
        OpenGame.hideNativeAd();
        // The first argument is true here and false in the failure screen.
        ADAgent.setOverChangeADSize(true,true);
        //再同步一遍位置
        ADAgent.overAd.end();
        ADAgent.overAd.winEnd();
    }

    @Override
    public void initialize() {
        super.initialize();
        if(MyGame.useBigAD){
            // move comes from WinBase. It is 0,0 for the big-ad layout and 0,50 for the standard
            // one.
            move.set(0,0);
            // Each layout keeps one of the two button sets, either the plain names or the
            // "Pause"-prefixed ones, and hides the other.
            findActor("btnMenu").setVisible(false);
            findActor("btnContinue").setVisible(false);
            findActor("btnRestart").setVisible(false);
        }
        else{
            move.set(0,50);
            findActor("btnPauseMenu").setVisible(false);
            findActor("btnPauseContinue").setVisible(false);
            findActor("btnPauseRestart").setVisible(false);
        }
    }

    @Override
    public void statementUI() {
        super.statementUI();
        PsdUtils.ignoreActor("ad");
        PsdUtils.ignoreActor("ad2");
    }

    @Override
    public Action initializeShowAction(Action action) {
        SequenceAction sequenceAction  =Actions.sequence(
                LeFixedActions.turnOnTheTV(),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        // Inside the sequence, so goleRiseNumber starts only after turnOnTheTV
                        // completes.
                        goleRiseNumber.start();
                    }
                })
        );
        // Runs when the action is built, so the ad is placed and the banner hidden before the
        // animation plays.
        ADAgent.overAd.end();
        ADAgent.overAd.winEnd();
        OpenGame.hideBanner();
        return sequenceAction;
    }

    @Override
    protected void reward() {
        OpenGame.setRewardListener(new GameRewardListener() {
            @Override
            public void reward() {
                // Does the same steps as test(), so a change to one must be made to the other as
                // well.
                swingButtonAction.showAll();
                Actor btnContinue = getButton("btnContinue");
                btnContinue.clearActions();
                btnContinue.setScale(0);
                //获得奖品
                //弹窗
                OpenGame.bonus(50, 4);

                toastDiamond.setValue(50);
                toastDiamond.show(true, new Runnable() {
                    @Override
                    public void run() {
                    }
                });
                findActor("groupGetFreeDiamonds").setVisible(false);
                OpenGame.hideNativeAd();
                ADAgent.setOverChangeADSize(true,true);
                //再同步一遍位置
                ADAgent.overAd.end();
                ADAgent.overAd.winEnd();
            }
        });

        // Unlike the failure screen, this path tracks no event.
        boolean canPlayVideo = OpenGame.canPlayVideo("success");
        findActor("groupGetFreeDiamonds").setVisible(canPlayVideo);
    }
}
