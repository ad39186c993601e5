/*
 * Builds the result panel from Over.pson, with the pause buttons kept hidden and a free-diamond
 * video offer added. Each show registers a reward listener that grants 50 diamonds, then sets the
 * offer group's visibility and the lose group's offset based on whether a "failed" video can play.
 */
package com.zalnerex.shaw.game.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.sydavan.gdx.psd.Info;

import sdk.game.shaw.OpenGame;
import sdk.game.shaw.able.GameRewardListener;

public class OverWindow extends OverBase {

    public OverWindow() {
        super("Over.pson");
    }
    
    @Override
    public void initialize() {
    	super.initialize();
    	// These stay hidden, because OverBase.show only toggles pause buttons that are already visible.
    	findActor("btnPauseMenu").setVisible(false);
    	findActor("btnPauseRestart").setVisible(false);
    	findActor("btnPauseContinue").setVisible(false);
    }
    @Override
    protected void reward(){

        // Registered on every show, so watching a video from this panel grants 50 diamonds, hides
        // the offer and shows the toast.
        OpenGame.setRewardListener(new GameRewardListener() {
            @Override
            public void reward() {
                OpenGame.bonus(50, 4);
                findActor("groupGetFreeDiamonds").setVisible(false);
                setGroupWinPosition(false,true);
            }
        });
        setGroupWinPosition(OpenGame.canPlayVideo("failed"),false);
    }
    //设置窗口位置
    private void setGroupWinPosition(boolean accessDiamonds,boolean rewarded){
        Actor groupGetFreeDiamonds=findActor("groupGetFreeDiamonds");
        groupGetFreeDiamonds.setVisible(accessDiamonds);
        Info groupLose=findInfo("groupLose");
        // Example: with no video available and no reward yet, groupLose sits 40 px left of its
        // layout x; with the offer visible, or after a reward, it stays at the layout x.
        findActor("groupLose").setPosition(groupLose.x-(accessDiamonds?0:(rewarded?0:40)),groupLose.y);
        if(rewarded){
            // The toast value matches the 50 granted by the bonus call above.
            toastDiamond.setValue(50);
            toastDiamond.show(false,null);
        }
        else{
            toastDiamond.setVisible(false);
        }
    }


}
