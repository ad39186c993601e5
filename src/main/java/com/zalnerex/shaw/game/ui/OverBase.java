/*
 * Provides the shared end-of-round panel: each show decides failure from UserData lives and time,
 * then shows either the continue or the restart buttons. The matching SwingButtonAction group
 * animates them in, a failure is reported, a reward hook runs, and an interstitial is requested
 * before the base show. Buttons route to LifeCycleUtils continue or restart, or to the
 * ChooseScreen. The show animation depends on the static reviveToThis flag, which building the
 * hide action clears.
 */
package com.zalnerex.shaw.game.ui;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
import com.zalnerex.shaw.game.MyGame;
import com.zalnerex.shaw.game.data.UserData;
import com.zalnerex.shaw.game.screen.ChooseScreen;
import com.sydavan.gdx.graphics.g2d.G2dUtils;
import com.sydavan.gdx.psd.PsdUISecondaryUI;
import com.sydavan.gdx.psd.PsdUtils;
import com.sydavan.gdx.scene2d.LeFixedActions;
import com.sydavan.gdx.scene2d.LeLabel;
import com.sydavan.gdx.utils.DeBug;
import com.sydavan.gdx.utils.SwingButtonAction;

import sdk.game.shaw.OpenGame;

public class OverBase extends PsdUISecondaryUI {

    LeLabel getGold;
    /**
     * Kept as a field so the anonymous click handlers can pass this panel to LifeCycleUtils.
     */
    PsdUISecondaryUI overPsdUISecondaryUI = this;

    /**
     * When true, the next show slides in from the right instead of the TV-on effect; building the
     * hide action resets it, so it affects one show only.
     */
    public static boolean reviveToThis;


    public OverBase(String fileName) {
        super(fileName);
        // A centered origin makes any scaling in the show and hide animations pivot about the
        // middle of the panel.
        setOrigin(Align.center);
    }

    protected SwingButtonAction swingButtonAction;
    ToastDiamond toastDiamond;

    @Override
    public void statementUI() {
        PsdUtils.ToLable("fntOverGold", G2dUtils.createLabelStyle("fnt/win.fnt")).setText("666");
        PsdUtils.ToSpecifyActorClass("groupToast", ToastDiamond.class);
    }

    @Override
    public Action initializeShowAction(Action action) {
        DeBug.Log(getClass(), "复活节界面到失败界面："+reviveToThis + "       当前位置：X: " + getX() + "  Y:" + getY() + "     scaleX:" + getScaleX() + "    scaleY:" + getScaleY());
        // Revive path: jump one panel width right, reset scale to 1, then glide back left over 0.3
        // s with sineOut, ending at the starting x.
        return reviveToThis ? Actions.sequence(Actions.moveBy(getWidth(), 0), Actions.scaleTo(1,1), Actions.moveBy(-getWidth(), 0, 0.3f, Interpolation.sineOut), Actions.run(new Runnable() {
            @Override
            public void run() {
            }
        }))
                :
                Actions.sequence(LeFixedActions.turnOnTheTV(), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                    }
                }));
    }

    @Override
    public Action initializeHiddenAction(Action action) {
        Action hiddenAction=LeFixedActions.turnOffTheTV( Actions.run(new Runnable() {
            @Override
            public void run() {
            }
        }));
        reviveToThis=false;
        return hiddenAction;
    }

    @Override
    public void initialize() {
        toastDiamond = findActor("groupToast");

        // Two groups: the restart group animates on failure, the continue group otherwise; btnMenu
        // belongs to both, and each pause button joins the group matching its role.
        swingButtonActionRestart = new SwingButtonAction(this);
        swingButtonActionRestart.addButton(getButton("btnMenu"));
        swingButtonActionRestart.addButton(getButton("btnRestart"));
        swingButtonActionContinue = new SwingButtonAction(this);
        swingButtonActionRestart.delay = 0.6f;
        swingButtonActionContinue.delay = 0.6f;
        swingButtonActionContinue.addButton(getButton("btnMenu"));
        swingButtonActionContinue.addButton(getButton("btnContinue"));
        swingButtonActionRestart.addButton(getButton("btnPauseMenu"));
        swingButtonActionRestart.addButton(getButton("btnPauseRestart"));
        swingButtonActionContinue.addButton(getButton("btnPauseContinue"));

        getGold = findActor("fntOverGold");

    }

    public void changeText(){
    	// Shows collected over total gold, e.g. 12/30.
    	getGold.setText(UserData.resultGold+"/"+UserData.gameTotalGold);
	}

    private SwingButtonAction swingButtonActionContinue;
    private SwingButtonAction swingButtonActionRestart;

    @Override
    public void show() {
        toastDiamond.setVisible(false);
    	changeText();
        // Either running out of lives or time counting down to zero or below ends the round as a
        // failure.
        boolean isFail = UserData.numLife <= 0 || UserData.gameTime <= 0;

        // Only pause buttons that are currently visible get toggled, so the ones a subclass hid,
        // like OverWindow's, stay hidden. Continue and restart follow every show's result.
        if (getButton("btnPauseContinue").isVisible())
            getButton("btnPauseContinue").setVisible(!isFail);
        getButton("btnContinue").setVisible(!isFail);

        getButton("btnRestart").setVisible(isFail);
        if (getButton("btnPauseRestart").isVisible())
            getButton("btnPauseRestart").setVisible(isFail);

        // Only the group for this result gets showAll, so the other group's buttons are not
        // animated in.
        swingButtonAction = isFail ? swingButtonActionRestart : swingButtonActionContinue;
        swingButtonAction.showAll();
        if(isFail){
            //失败了
        	OpenGame.failLevel();
        }
        // Subclass hook runs before the interstitial request and the base show.
        reward();
        OpenGame.showInterstitial("failed");
        super.show();
    }

    @Override
    public void initializeEvent() {
        getButton("btnPauseContinue").click(new Runnable() {
            @Override
            public void run() {
                LifeCycleUtils.continueGame(overPsdUISecondaryUI);
            }
        });
        getButton("btnContinue").click(new Runnable() {
            @Override
            public void run() {
                LifeCycleUtils.continueGame(overPsdUISecondaryUI);
            }
        });

        getButton("btnPauseRestart").click(new Runnable() {
            @Override
            public void run() {
                LifeCycleUtils.restartGame(overPsdUISecondaryUI);
            }
        });
        getButton("btnRestart").click(new Runnable() {
            @Override
            public void run() {
                LifeCycleUtils.restartGame(overPsdUISecondaryUI);
            }
        });
        getButton("btnPauseMenu").click(new Runnable() {
            @Override
            public void run() {
                // Switches to the level-choice screen, then hides this panel with showCovered
                // false, the same as btnMenu below.
                MyGame.getInstance().setScreen(ChooseScreen.class);
                OverBase.this.hiddenOwn(false);
            }
        });
        getButton("btnMenu").click(new Runnable() {
            @Override
            public void run() {
                 MyGame.getInstance().setScreen(ChooseScreen.class);
                OverBase.this.hiddenOwn(false);
            }
        });
        getButton("groupBtnGo").click(new Runnable() {
            @Override
            public void run() {
                // Plays the "failed" placement video; in OverWindow, the listener registered in
                // reward() grants the result.
                OpenGame.trackEvent(23);
                OpenGame.playVideo("failed");
            }
        });
    }

    //返回key事件
    @Override
    public boolean onBackKeyDown() {
        DeBug.Log(getClass(), "失败界面按返回");
        // Returning true consumes the back key, so it does not leave this panel.
        return true;
    }

    /**
     * Empty by default; subclasses override it to prepare per-show rewards.
     */
    protected void reward() {
    }

    @Override
    public void hiddenOwn(boolean showCovered) {
        // The native ad is hidden before the base class hides the panel.
        OpenGame.hideNativeAd();
        System.out.println("Over Base Hide");
        super.hiddenOwn(showCovered);
    }
}
