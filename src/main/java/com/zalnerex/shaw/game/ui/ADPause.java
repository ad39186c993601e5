/*
 * Runs the pause dialog that sits over the game screen. show() sets MessageCenter.gamePause and
 * makes the buttons swing in. Every close path goes through hiddenOwn, which clears the flag and
 * hides the native ad before the base class hides the dialog. Continue closes with showCovered
 * true. Menu and restart pass false, then change screen or restart the round. initialize must run
 * before show, because show uses the swingButton built there.
 */
package com.zalnerex.shaw.game.ui;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
import com.zalnerex.shaw.game.MessageCenter;
import com.zalnerex.shaw.game.MyGame;
import com.zalnerex.shaw.game.screen.ChooseScreen;
import com.zalnerex.shaw.game.screen.GameScreen;
import com.sydavan.gdx.psd.PsdUISecondaryUI;
import com.sydavan.gdx.psd.PsdUtils;
import com.sydavan.gdx.scene2d.LeFixedActions;
import com.sydavan.gdx.utils.SwingButtonAction;

import sdk.game.shaw.ADAgent;
import sdk.game.shaw.OpenGame;

public class ADPause extends PsdUISecondaryUI{

    public ADPause(){
        super(MyGame.useBigAD?"GADPause.pson":"ADPause.pson");
    }
    @Override
    public Action initializeShowAction(Action action) {
        // These ad calls run when the show action is built, not when the animation finishes.
        ADAgent.pauseAD.end();
        ADAgent.pauseAD.pauseEnd();
        return Actions.sequence(
                LeFixedActions.turnOnTheTV(),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                    }
                })
        );
    }

    @Override
    public Action initializeHiddenAction(Action action) {
        return LeFixedActions.turnOffTheTV( null);
    }

    @Override
    public void initialize() {
        // The center origin makes scale animations pivot around the middle of the dialog.
        setOrigin(Align.center);
        swingButton = new SwingButtonAction(this);
        swingButton.delay = 0.3f;

        swingButton.setEndRun(new Runnable() {
            @Override
            public void run() {
            }
        });
        // The order of registration differs by layout: restart, continue, menu for the big-ad
        // layout, and menu, restart, continue otherwise.
        if(MyGame.useBigAD){
            swingButton.addButton(
                    getButton("btnPauseRestart"),
                    getButton("btnPauseContinue"),
                    getButton("btnPauseMenu")
            );
        }
        else{
            swingButton.addButton(
                    getButton("btnPauseMenu"),
                    getButton("btnPauseRestart"),
                    getButton("btnPauseContinue")
            );
        }
    }

    @Override
    public void initializeEvent() {
        // The "addi" and "adpause" layers stay hidden whatever the layout.
        findActor("addi").setVisible(false);
        findActor("adpause").setVisible(false);
        getButton("btnPauseContinue").click(new Runnable() {
            @Override
            public void run() {
                hiddenOwn(true);
            }
        });
        getButton("btnPauseMenu").click(new Runnable() {
            @Override
            public void run() {
                hiddenOwn(false);
                MyGame.getInstance().setScreen(ChooseScreen.class);
            }
        });
        getButton("btnPauseRestart").click(new Runnable() {
            @Override
            public void run() {
                hiddenOwn(false);
                // The cast assumes the pause dialog only opens over a GameScreen; any other screen
                // throws ClassCastException. The round is reset by hide, then initGame, then
                // startGame, in that order.
                GameScreen screen = (GameScreen) MyGame.getInstance().getScreen();
                screen.hide();
                screen.initGame();
                screen.startGame();
            }
        });
    }

    @Override
    public void statementUI() {
        PsdUtils.ignoreActor("ad");
    }




    /**
     * Set in initialize and used by show; it is null until initialize has run.
     */
    SwingButtonAction swingButton;
    @Override
    public void hiddenOwn(boolean showCovered) {
        // Cleared before the hide animation starts, so the game resumes right away.
        MessageCenter.gamePause = false;
        OpenGame.hideNativeAd();
        super.hiddenOwn(showCovered);
    }

    @Override
    public void show() {
        MessageCenter.gamePause = true;
        swingButton.showAll();
        super.show();
    }
}
