/*
 * Logs callbacks from the Vungle publisher SDK; when a video ends, it pays any pending reward
 * through AdManager's reward listener and clears the shared AdState.rewardPending flag.
 */
package com.dorvalia.one.ads.video;

import com.vungle.publisher.EventListener;

import y.c.AdManager;
import y.c.AdState;
import y.c.Logger;

public class MyVungleListener implements EventListener {

    @Override
    public void onAdEnd(boolean b) {
       Logger.log(" onAdEnd ","Video Vungle");
        // Pays out only if a listener is registered and a reward was requested.
        if(AdManager.getInstance().rewardListener != null && AdState.rewardPending){
            Logger.log(" onAdEnd ","Vungle Start reward ... ");
            AdManager.getInstance().rewardListener.reward(AdManager.getInstance().rewardItem);
        }
        // Cleared on every ad end, even when nothing was paid.
        AdState.rewardPending = false;
    }

    @Override
    public void onAdPlayableChanged(boolean b) {
        Logger.log(" onAdEnd ","Vungle onAdPlayableChanged");
    }

    @Override
    public void onAdStart() {

        Logger.log("Vungle"," onAdStart ");
    }

    @Override
    public void onAdUnavailable(String s) {
        Logger.log(" onAdEnd ","Vungle onAdUnavailable");
    }

    @Override
    public void onVideoView(boolean b, int i, int i2) {
        Logger.log("Vungle", " onVideoView ");
    }
}
