/*
 * Adds the Win.pson layout variant of the win panel, which starts the gold counter after a TV-on
 * show animation. Its own initializeEvent replaces the base wiring, so the go-button video is not
 * attached here. The double button then either doubles the diamond counter or grants a flat 50
 * diamonds, depending on the mode that checkshowbtn chose.
 */
package com.zalnerex.shaw.game.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.zalnerex.shaw.game.data.UserData;
import com.sydavan.gdx.psd.Info;
import com.sydavan.gdx.scene2d.LeFixedActions;

import sdk.game.shaw.OpenGame;
import sdk.game.shaw.able.GameRewardListener;

public class WinWindow extends WinBase {

    public WinWindow() {
        super("Win.pson");
    }

    @Override
    public void initialize() {
        super.initialize();
        move.set(22, 0);
    }

    @Override
    public Action initializeShowAction(Action showAction) {
        // The gold counter starts only after the show animation, and that start kicks off the star
        // sequence.
        return Actions.sequence(LeFixedActions.turnOnTheTV(), Actions.run(new Runnable() {
            @Override
            public void run() {
                goleRiseNumber.start();
            }
        }));
    }

    @Override
    protected void reward() {
        // Hides the free-diamond group and the toast and shifts groupWin 40 left from its layout
        // position.
        setGroupWinPosition(false, false, 0);
    }


    @Override
    public void initializeEvent() {
        getButton("groupBtnDouble").click(new Runnable() {
            public void run() {
                // The offer flag is cleared before the video plays. The listener then doubles the
                // diamond counter's target, so 30 becomes 60, and replays the count-up.
                if (isdoublegems) {
                    OpenGame.trackEvent(4);
                    UserData.getInstance().setjiesuanDoubleDiamondTime(false);
                    OpenGame.setRewardListener(new GameRewardListener() {
                        @Override
                        public void reward() {
                            setDoubleBtnColor(Color.GRAY);
                            float reward = riseNumber.getActualValue();
                            OpenGame.bonus(reward, 4);
                            riseNumber.setActualValue(reward * 2);
                            riseNumber.start();

                        }
                    });
                } else {
                    OpenGame.trackEvent(19);
                    // Without double mode, a watched video grants a flat 50 diamonds and shows
                    // them in the toast.
                    OpenGame.setRewardListener(new GameRewardListener() {
                        @Override
                        public void reward() {
                            setDoubleBtnColor(Color.GRAY);
                            OpenGame.bonus(50.0, 4);
                            setGroupWinPosition(false, true, 50);
                        }
                    });
                }
                OpenGame.playVideo("success");
            }
        });
        // The base initializeEvent is not called, so the shared buttons are wired here.
        opbtnEvent();
    }

    private void setGroupWinPosition(boolean showGgroupGetFreeDiamonds, boolean showToast, int value) {
        findActor("groupGetFreeDiamonds").setVisible(showGgroupGetFreeDiamonds);
        Info info = findInfo("groupWin");
        Actor groupWin = findActor("groupWin");
        // groupWin moves 40 left of its layout x only when neither the free-diamond group nor the
        // toast is shown.
        groupWin.setPosition(info.x - (showGgroupGetFreeDiamonds == false && showToast == false ? 40 : 0), info.y);
        if (showToast) {
            toastDiamond.setValue(value);
            toastDiamond.show(false, null);
        } else {
            toastDiamond.setVisible(false);
        }
    }

    @Override
    public void show() {
        System.out.println("-----------------");
        super.show();
    }
}
