/*
 * Shows a popup that offers 30 diamonds for watching a rewarded video. The free button registers a
 * reward listener and starts playback. When the reward callback fires, the offer is hidden, a
 * toast shows the amount, the bonus is credited, and the popup closes shortly afterwards. It opens
 * and closes with TV-style animations. show() puts the offer back and hides the toast each time,
 * so every opening starts from the same state.
 */
package com.zalnerex.shaw.game.ui;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
import com.zalnerex.shaw.game.data.UserData;
import com.sydavan.gdx.psd.PsdUISecondaryUI;
import com.sydavan.gdx.psd.PsdUtils;
import com.sydavan.gdx.scene2d.LeFixedActions;
import com.sydavan.gdx.utils.DeBug;

import sdk.game.shaw.OpenGame;
import sdk.game.shaw.able.GameRewardListener;

public class GetFreeDiamond extends PsdUISecondaryUI {
    ToastDiamond toastDiamond;

    public GetFreeDiamond() {
        super("GetFreeDiamond.pson");
        setOrigin(Align.center);
    }

    /**
     * The toast value of 30 matches the 30.0 passed to OpenGame.bonus. When the toast runs its
     * callback, the popup waits one second and then hides itself. The watch-video flag is cleared
     * and the video end time is stamped afterwards.
     */
    private void reward() {
        DeBug.Log(getClass(), "获得视频奖励");
        findActor("groupGetFreeDiamond").setVisible(false);
        toastDiamond.setValue(30);
        toastDiamond.show(false, new Runnable() {
            @Override
            public void run() {
                addAction(Actions.delay(1, Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        hiddenOwn(true);
                    }
                })));
            }
        });
        OpenGame.bonus(30.0, 2);
        UserData.getInstance().setWatchVideoTime(false);
        UserData.getInstance().setVideoEndTime();
    }

    @Override
    public Action initializeShowAction(Action intoAction) {
        return LeFixedActions.turnOnTheTV();
    }

    @Override
    public Action initializeHiddenAction(Action exitAction) {
        return LeFixedActions.turnOffTheTV(Actions.run(new Runnable() {
            @Override
            public void run() {

            }
        }));
    }

    @Override
    public void statementUI() {
        // groupToast is built as a ToastDiamond, so the assignment in initialize finds that type.
        PsdUtils.ToSpecifyActorClass("groupToast", ToastDiamond.class);
    }

    @Override
    public void initialize() {
        toastDiamond = findActor("groupToast");
    }

    @Override
    public void initializeEvent() {
        getButton("btnClose").click(new Runnable() {
            @Override
            public void run() {
                hiddenOwn(true);
            }
        });

        // The reward listener is registered before playVideo is called, and it forwards to the
        // outer reward method rather than to its own.
        getButton("groupBtnFree").click(new Runnable() {
            @Override
            public void run() {
                DeBug.Log(getClass(), "点击开始播放视频按钮");
                OpenGame.trackEvent(13);
                OpenGame.setRewardListener(new GameRewardListener() {
                    @Override
                    public void reward() {
                        GetFreeDiamond.this.reward();
                    }
                });
                OpenGame.playVideo("main");
            }
        });
    }

    @Override
    public void show() {
        // Resets the view before the base show runs, so a second opening shows the offer again
        // rather than a leftover toast.
        findActor("groupGetFreeDiamond").setVisible(true);
        toastDiamond.setVisible(false);
        super.show();
    }
}
