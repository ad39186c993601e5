/*
 * Runs the failure screen that carries ads. The constructor picks a big or standard layout from
 * MyGame.useBigAD. reward() registers a callback that grants 50 diamonds, shows the diamond toast,
 * hides the free-diamond offer and the native ad, and then syncs the over-screen ad again. It also
 * shows the offer only when a "failed" video can play. The over ad and banner calls in
 * initializeShowAction run as soon as the show action is built, before the TV-on animation plays.
 */
package com.zalnerex.shaw.game.ui;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.zalnerex.shaw.game.MyGame;
import com.sydavan.gdx.psd.PsdUtils;
import com.sydavan.gdx.scene2d.LeFixedActions;

import sdk.game.shaw.ADAgent;
import sdk.game.shaw.OpenGame;
import sdk.game.shaw.able.GameRewardListener;

public class ADOver extends OverBase{

    public ADOver() {
        super(MyGame.useBigAD?"GADOver.pson":"ADOver.pson");
    }

    @Override
    public void statementUI() {
        super.statementUI();
        PsdUtils.ignoreActor("ad");
        PsdUtils.ignoreActor("ad2");
    }

    @Override
    public void initialize() {
        super.initialize();
        // The layout also holds the pause-menu buttons, so they are hidden on this screen.
        findActor("btnPauseMenu").setVisible(false);
        findActor("btnPauseRestart").setVisible(false);
        findActor("btnPauseContinue").setVisible(false);
    }

    @Override
    protected void reward() {
        OpenGame.setRewardListener(new GameRewardListener() {
            @Override
            public void reward() {
                OpenGame.bonus(50, 4);
                toastDiamond.setValue(50);
                toastDiamond.show(true, new Runnable() {
                    @Override
                    public void run() {
                    }
                });
                findActor("groupGetFreeDiamonds").setVisible(false);
                OpenGame.hideNativeAd();
                // ADWin passes true as the first argument here; the failure screen passes false.
                ADAgent.setOverChangeADSize( false,true);
                //再同步一遍位置
                ADAgent.overAd.end();
                // Runs the same end/FailureEnd pair as initializeShowAction, so the ad is placed
                // again after the offer group disappears.
                ADAgent.overAd.FailureEnd();
            }
        });
        // The event is tracked only when a video is available, and the offer group's visibility
        // follows the same flag.
        boolean canPlayVideo = OpenGame.canPlayVideo("failed");
        if (canPlayVideo) {
            OpenGame.trackEvent(24);
        }
        findActor("groupGetFreeDiamonds").setVisible(canPlayVideo);
    }

    @Override
    public Action initializeShowAction(Action action) {
        // The run step does nothing, so the sequence only plays turnOnTheTV.
        SequenceAction sequenceAction = Actions.sequence(
                LeFixedActions.turnOnTheTV(),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                    }
                })
        );
        ADAgent.overAd.end();
        ADAgent.overAd.FailureEnd();
        OpenGame.hideBanner();
        return sequenceAction;
    }
}
