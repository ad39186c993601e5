/*
 * Revive dialog with a countdown: the player can continue by watching a video or paying 500
 * diamonds, or give up through a close button that appears once the countdown is near zero. Both
 * continue paths add a life, restore UserData.gameTime from its cache and call
 * LifeCycleUtils.continueGame; the video path does so from the reward listener registered in
 * show(). The countdown is the public static timing, which act() lowers every frame.
 */
package com.zalnerex.shaw.game.ui;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
import com.zalnerex.shaw.game.data.UserData;
import com.zalnerex.shaw.game.utils.ShopUtils;
import com.sydavan.gdx.graphics.g2d.G2dUtils;
import com.sydavan.gdx.psd.Info;
import com.sydavan.gdx.psd.PsdUISecondaryUI;
import com.sydavan.gdx.psd.PsdUtils;
import com.sydavan.gdx.scene2d.LeFixedActions;
import com.sydavan.gdx.scene2d.LeLabel;
import com.sydavan.gdx.utils.Global;
import com.sydavan.gdx.utils.LeDate;
import com.sydavan.gdx.utils.UIUtils;

import sdk.game.shaw.OpenGame;
import sdk.game.shaw.able.GameRewardListener;

public class Revive extends PsdUISecondaryUI {

    /**
     * Public static flag cleared when the free-video button is tapped.
     */
    public static boolean canPlayVideo;
    public static float timing;
    /**
     * Latch so showCloseBtn runs once each time the countdown reaches 1s; being static, all
     * instances share it.
     */
    private static boolean lose;

    public Revive() {
        super("Revive.pson");
    }

    @Override
    public Action initializeShowAction(Action showAction) {
        return LeFixedActions.turnOnTheTV();
    }

    @Override
    public Action initializeHiddenAction(Action hiddenAction) {
        return LeFixedActions.turnOffTheTV(null);
    }

    @Override
    public void show() {
        OpenGame.trackEvent(22);
        fntDiamondNum.setText(""+UserData.getInstance().getDiamondValue());
        // The listener is replaced on every show, so a video reward continues the game through
        // this dialog instance.
        OpenGame.setRewardListener(new GameRewardListener() {
            @Override
            public void reward() {
                UserData.numLife++;
                UserData.gameTime = UserData.gameTimeCache;
                LifeCycleUtils.continueGame(Revive.this);
            }
        });

        // Video availability for the "main" placement decides whether the free button shows and
        // where btnYes sits.
        setGroupWinPosition(OpenGame.canPlayVideo("main"),false);
        // Each show hides the close button again until the countdown brings it back.
        getButton("btnClose").setScale(0);
        getButton("btnClose").setVisible(false);
        super.show();
    }

    private void setGroupWinPosition(boolean canPlayVideo,boolean overChangeADSize){
        Info info = findInfo("groupReviveMain");
        // The main group is moved 30 units left of its layout position.
        findActor("groupReviveMain").setPosition(info.x - 30,info.y);
        findActor("groupBtnReviveFree").setVisible(canPlayVideo);
        Info btnYes = findInfo("btnYes");
        // Without a video, btnYes is centred vertically in the main group's height: height 400 and
        // button 80 give y = 160.
        if (canPlayVideo) findActor("btnYes").setY(btnYes.getY());
        else findActor("btnYes").setY(info.getHeight() * 0.5f - btnYes.getHeight() * 0.5f);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        fntDiamondNum.setText(""+UserData.getInstance().getDiamondValue());

        // Counts down by frame time and clamps at 0, then formats whole seconds, e.g. 3.7 shows as
        // 3.
        timing -= delta;
        if (timing <= 0) timing = 0;
        fntTiming.setText(LeDate.getTimeFormat((int) timing));

        // At 1s or less the close button pops in on the first such frame only: 1.2 minus a 0.3
        // delta gives 0.9, which sets lose and calls showCloseBtn, and later frames return early.
        // Timing back above 1 clears the latch.
        if (timing <= 1.0f) {
            if (lose){
                return;
            }
            lose = true;
            showCloseBtn();
        }else {
            lose = false;
        }
    }

    private void showCloseBtn(){
        Actor close = getButton("btnClose");
        close.setVisible(true);
        // Grows from the scale 0 set in initialize and show, with a 0.3s swing-out.
        close.addAction(Actions.scaleTo(1,1,0.3f, Interpolation.swingOut));
    }

    @Override
    public void statementUI() {
        PsdUtils.ToLable("fntDiamondNum",G2dUtils.createLabelStyle("fnt/bigblue.fnt"));
        PsdUtils.ToLable("fntTiming",G2dUtils.createLabelStyle("fnt/fntBegin.fnt"));
    }

    @Override
    public void initialize() {
        setOrigin(Align.center);
        fntDiamondNum = findActor("fntDiamondNum");
        fntTiming = findActor("fntTiming");
        Actor btnClose = getButton("btnClose");
        // Starts hidden at scale 0 so showCloseBtn can animate it in.
        btnClose.setScale(0);
        btnClose.setVisible(false);
    }

    @Override
    public void initializeEvent() {
        getButton("btnClose").click(new Runnable() {
            public void run() {
                // Giving up sets OverBase.reviveToThis and opens the over dialog class returned by
                // GameUI.getOverClass(false).
                OverBase.reviveToThis = true;
                Global.getScreen().addDialog(UIUtils.obtain(GameUI.getOverClass(false)),false);
            }
        });

        getButton("btnYes").click(new Runnable() {
            @Override
            public void run() {
                // Paid revive: the first runnable reports the buy and continues the game; the
                // second sets BuyDiamond.reviveToThis and opens BuyDiamond.
                ShopUtils.onBuy(500, new Runnable() {
                    @Override
                    public void run() {
                        OpenGame.buy("revive",1,500);
                        UserData.numLife++;
                        UserData.gameTime = UserData.gameTimeCache;
                        LifeCycleUtils.continueGame(Revive.this);
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        BuyDiamond.reviveToThis = true;
                        Global.getScreen().addDialog(UIUtils.obtain(BuyDiamond.class),true);
                    }
                });
            }
        });

        getButton("groupBtnReviveFree").click(new Runnable() {
            @Override
            public void run() {
                // This only starts the video; the life is granted later by the reward listener set
                // in show().
                OpenGame.trackEvent(21);
                canPlayVideo = false;
                OpenGame.playVideo("main");
            }
        });
    }

    LeLabel fntDiamondNum,fntTiming;

    @Override
    public boolean onBackKeyDown() {
        return true;
    }
}
