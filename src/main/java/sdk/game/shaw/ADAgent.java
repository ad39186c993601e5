/*
 * Positions and shows two injected native ad slots, one for pause and one for level end, using
 * bounds looked up by string key in adSizeHashMap. Each successful show records the slot, its Info
 * and whether it was a pause or a win, and showCacheNative later replays that record. onCreate
 * must run before any show method, and the map must already hold every key those methods look up.
 */
package sdk.game.shaw;

import com.zalnerex.shaw.game.MyGame;
import com.zalnerex.shaw.game.ui.GameUI;
import com.sydavan.gdx.psd.Info;
import com.sydavan.gdx.utils.DeBug;

import java.util.HashMap;

import sdk.game.shaw.able.GameAdable;

public class ADAgent {

    /**
     * Both slots are null until onCreate assigns them, so a show method called earlier throws
     * NullPointerException.
     */
    public static GameAdable pauseAD;
    public static GameAdable overAd;



    public static final String pauseString = "pause";

    public static final String overString="over";

    public static final String winString = "win";

    /**
     * Keys are "pause", "over", "win" and the last two with "2" appended; the float bounds are
     * truncated to int when passed to setSize, so an x of 12.7 becomes 12.
     */
    public static HashMap<String, Info> adSizeHashMap = new HashMap<String, Info>();

    /**
     * isPause, isWin and the two cache fields are written only after a successful show, so a
     * failed show leaves the previous record in place for showCacheNative.
     */
    private static boolean isPause = false;

    private static boolean isWin = false;

    private static GameAdable cacheLastGameAdable;

    private static Info cacheLastADInfo;


    public static void onCreate(GameAdable pauseAD, GameAdable overAD){

        ADAgent.pauseAD = pauseAD;

        ADAgent.overAd = overAD;
    }

    /**
     * Needs a "pause" entry in adSizeHashMap; without it info is null and the log line throws
     * before anything is shown.
     */
    public static boolean setPause(){

        DeBug.Log(ADAgent.class, "暂停111111111 ");

        Info info = adSizeHashMap.get(pauseString);

        //显示原生广告
        DeBug.Log(ADAgent.class, "setPause:  显示原生广告 " + info.toString());
        pauseAD.setSize((int) info.x, (int) info.y, (int) info.width, (int) info.height);

        pauseAD.setName(pauseString);
        boolean isShow = pauseAD.show();

        // Only isPause is set here; isWin keeps its old value, which is harmless because
        // showCacheNative tests isPause first.
        if(isShow){
            DeBug.Log(ADAgent.class, "暂停22222222 ");
            isPause = true;
            cacheLastGameAdable = pauseAD;
            cacheLastADInfo = info;
        }

        return isShow;
    }


    public static boolean setOver(boolean isWing){

        // A win returns false without showing anything, so past this point isWing is false: the
        // key is "over" or "over2" and the slot is named PAGE_FAIL.
        if(isWing){
            return false;
        }

        String suffix = "";
        // without the big ad and without a video, the alternative layout ("2") is used
        if(!MyGame.useBigAD && !OpenGame.canPlayVideo(!isWing ? OpenGame.PAGE_FAIL : OpenGame.PAGE_SUCCESS)){
            suffix = "2";
        }

        String adType = isWing ? winString : overString;

        Info info = adSizeHashMap.get(adType + suffix);

        DeBug.Log(ADAgent.class, "setOver: " + info.toString());

        //显示原生广告
        overAd.setName(!isWing ? OpenGame.PAGE_FAIL : OpenGame.PAGE_SUCCESS);
        overAd.setSize((int) info.x, (int) info.y, (int) info.width, (int) info.height);

        // The second argument is GameUI.wing, the UI's own flag, not the isWing parameter.
        boolean isShow = overAd.show(true, GameUI.wing);

        if(isShow) {
            // Clearing isPause makes showCacheNative choose between winEnd and FailureEnd instead
            // of pauseEnd.
            isPause = false;
            isWin = isWing;
            cacheLastGameAdable = overAd;
            cacheLastADInfo = info;
        }

        return isShow;
    }

    /**
     * Uses the same key choice as setOver but also handles a win ("win" or "win2"), never renames
     * the slot and calls showNativeOnly; isDie is not read.
     */
    public static boolean setOverChangeADSize(boolean isWing, boolean isDie){

        String suffix = "";
        if(!MyGame.useBigAD && !OpenGame.canPlayVideo(!isWing ? OpenGame.PAGE_FAIL : OpenGame.PAGE_SUCCESS)){
            suffix = "2";
        }

        String adType = isWing ? winString : overString;

        Info adInfo = adSizeHashMap.get(adType + suffix);

        //显示原生广告
        overAd.setSize((int) adInfo.x, (int) adInfo.y, (int) adInfo.width, (int) adInfo.height);

        DeBug.Log(ADAgent.class, "setOverChangeADSize: 显示原生广告 " + adInfo.toString());
        boolean isShow = overAd.showNativeOnly();

        if(isShow) {
            isPause = false;
            isWin = isWing;
            cacheLastGameAdable = overAd;
            cacheLastADInfo = adInfo;
        }

        return isShow;
    }


    /**
     * Needs an earlier successful show, otherwise the cached fields are null. isPause chooses
     * pauseEnd after a pause ad; after an over ad isWin chooses winEnd or FailureEnd.
     */
    public static void showCacheNative(){

        Info adInfo = cacheLastADInfo;

        DeBug.Log(ADAgent.class, "showCacheNative: " + adInfo.toString());

        cacheLastGameAdable.setSize((int) adInfo.x, (int) adInfo.y, (int) adInfo.width, (int) adInfo.height);



        // end() always runs before the matching pauseEnd, winEnd or FailureEnd call.
        cacheLastGameAdable.end();

        if(isPause){
            cacheLastGameAdable.pauseEnd();
        } else if(isWin){
            cacheLastGameAdable.winEnd();
        } else {
            cacheLastGameAdable.FailureEnd();
        }
    }


}
