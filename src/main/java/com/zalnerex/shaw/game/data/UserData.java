/*
 * Keeps the player's saved progress and daily limits in the key/value store from Global.getShp(),
 * alongside static counters that last only for the running session. One shared instance comes from
 * getInstance. initiailze loads the diamond balance, fills goodsProperties from props.json and
 * reads lvDiamond.json. It then runs openGame, which compares the stored last-login day with today
 * to reset daily counters and update the login streak, and only afterwards stores the current time
 * as the last login. Star, unlock and reward keys are prefixed with SceneUtils.getScene(), so each
 * scene keeps separate values.
 */
package com.zalnerex.shaw.game.data;

import com.badlogic.gdx.maps.MapLayer;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.zalnerex.shaw.game.ui.StartUI;
import com.zalnerex.shaw.game.utils.SceneUtils;
import com.zalnerex.shaw.utils.Constants;
import com.sydavan.gdx.json.JSONData;
import com.sydavan.gdx.json.JSONSet;
import com.sydavan.gdx.math.ValueConverter;
import com.sydavan.gdx.utils.DeBug;
import com.sydavan.gdx.utils.Global;
import com.sydavan.gdx.utils.GoodsProperties;
import com.sydavan.gdx.utils.LeDate;
import com.sydavan.gdx.utils.SharePreferenceUtil;

import java.text.ParseException;
import java.util.Iterator;

import sdk.game.shaw.OpenGame;

public class UserData {

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static UserData userData;
    /**
     * Level number used by getLvDiamond to build the lvDiamond.json key.
     */
    public static int lvID;
    public static int sceneID;
    /**
     * Stored login time read in initiailze before it is overwritten; 0 means no earlier login, and
     * openGame treats its first eight digits as the day part.
     */
    private long lastLoginDate;
    public static int[] masks;
    /**
     * Days-in-a-row login streak; it is 1 when nothing is stored.
     */
    public int continuousLogin;

    private SharePreferenceUtil shp;

    /**
     * In-memory only: filled by saveUnLockLv (including through getStar) and lost when the process
     * ends.
     */
    ObjectMap<String, Boolean> unlockLvIntMap;

    /**
     * Reused by every getLvDiamond call, so callers share and overwrite the same array.
     */
    int[] diamonds = new int[3];
    public static Array<MapLayer> mapLayerArray = new Array<MapLayer>();

    /**
     * Removes every key in the store but leaves in-memory fields such as diamondValue and
     * unlockLvIntMap unchanged.
     */
    public static void clearAll() {
        getInstance().shp.removeAllKey();
    }

    public static UserData getInstance() {
        if (userData == null) {
            userData = new UserData();
        }
        return userData;
    }

    public UserData() {
        shp = Global.getShp();
        unlockLvIntMap = new ObjectMap<String, Boolean>();
    }

    /**
     * Zeroes only the two static gold counters; saved data is untouched.
     */
    public void reset() {
        UserData.numGold = 0;
        UserData.gameTotalGold = 0;
    }

    /**
     * Slot i receives the i-th key that initiailze reads from props.json.
     */
    GoodsProperties[] goodsProperties = new GoodsProperties[Constants.propsStrings.length];

    private int diamondValue;

    public JSONSet propsJsonSet;

    public JSONSet lvDiamondsJsonSet;

    public void initiailze() {
        diamondValue = loadDiamondValue();
        propsJsonSet = new JSONSet("props.json");
        int i = 0;
        for (Iterator iterator = propsJsonSet.keySet().iterator(); iterator.hasNext();) {
            String propName = (String) iterator.next();
            // price becomes an int array and result a float array, both converted from the JSON
            // arrays of this prop.
            int[] intList = ValueConverter.toInt((Object[]) propsJsonSet.get(propName).get("price"));
            float[] floatList = ValueConverter.toFloat((Object[]) propsJsonSet.get(propName).get("result"));

            goodsProperties[i] = new GoodsProperties();
            goodsProperties[i].setName(propName);
            goodsProperties[i].setPrices(intList);
            goodsProperties[i].setResult(floatList);
            // A prop's upgrade level is stored under the prop's own name (see savePropsLv).
            goodsProperties[i].setStarLv(getPropsLv(propName));
            i++;
        }
        luckyDrawStarCount = shp.loadIntSharedPreference("luckyDrawStarCount");
        lvDiamondsJsonSet = new JSONSet("lvDiamond.json");
        continuousLogin = loadContinuousLogin();
        lastLoginDate = loadLastLoginDate();
        // openGame must run after lastLoginDate and continuousLogin are loaded and before
        // saveLastLoginDate; otherwise it would compare today with today and never detect a new
        // day.
        openGame();
        // Read after openGame, so a reset to 0 made there is what gets loaded.
        ReceiveAwardNum = loadReceiveAwardNum();
        saveLastLoginDate();
    }

    /**
     * Sets each daily usage counter and the shop tip flag back to 0 through their setters with
     * isInit true.
     */
    public void onResetEveryDay() {
        System.out.println("UserData onResetEveryDay");
        setWatchVideoTime(true);
        setRemoveADGiftTime(true);
        setGameFreeGiftTime(true);
        setIapFreeDiamondTime(true);
        setjiesuanDoubleDiamondTime(true);
        setShopTip(true);
    }

    /**
     * 获得当前关卡的钻石评级
     */
    public int[] getLvDiamond() {
        // Key is "level_", the scene string, the literal "_0", then the level string.
        String key = "level_" + StartUI.getString(SceneUtils.getSceneValue()) + "_0" + StartUI.getString(lvID);
        JSONData currentLvJsonSet = lvDiamondsJsonSet.get(key);
        // The astar, bstar and cstar thresholds go into slots 0, 1 and 2.
        diamonds[0] = currentLvJsonSet.getInt("astar");
        diamonds[1] = currentLvJsonSet.getInt("bstar");
        diamonds[2] = currentLvJsonSet.getInt("cstar");
        return diamonds;
    }

    /**
     * Linear scan by name; returns the first match, or null when no prop has that name.
     */
    public GoodsProperties getPropGoodsPropertie(String propsName) {
        for (GoodsProperties properties : goodsProperties) {
            if (properties.getName().equals(propsName)) {
                return properties;
            }
        }
        return null;
    }

    /**
     * Truncates the current result to int and returns 0 when no prop matches.
     */
    public int getPropCurrentResult(String propsName) {
        for (GoodsProperties properties : goodsProperties) {
            if (properties.getName().equals(propsName)) {
                return (int) properties.getCurrentResult();
            }
        }
        return 0;
    }

    /**
     * The new balance is written to the store on every change.
     */
    public void addDiamond(int value) {
        diamondValue += value;
        DeBug.Log(getClass(), "增加" + value + "   " + diamondValue);
        saveDiamondValue();
    }

    /**
     * Subtracts without checking the balance, so callers check it first.
     */
    public void subDiamond(int value) {
        diamondValue -= value;
        saveDiamondValue();
    }

    public int getDiamondValue() {
        return diamondValue;
    }

    /**
     * 存储钻石
     */
    public void saveDiamondValue() {
        shp.saveSharedPreferences("diamondValue", diamondValue);
    }

    /**
     * 读取钻石
     */
    public int loadDiamondValue() {
        return (shp.loadIntSharedPreference("diamondValue"));
    }

    public void saveUnLockScene(String key) {
        shp.saveSharedPreferences(key, true);
    }

    public boolean getUnLockScene(String key) {
        return shp.loadBooleanSharedPreference(key, false);
    }

    /**
     * Returns the count before incrementing it: the first call returns 0 and stores 1.
     */
    public int enterOffer() {
        int num = shp.loadIntSharedPreference("enterOffer", 0);
        shp.saveSharedPreferences("enterOffer", num + 1);
        return num;
    }

    /**
     * Same return-then-increment counter as enterOffer, under its own key.
     */
    public int addOffer() {
        int num = shp.loadIntSharedPreference("addOffer", 0);
        shp.saveSharedPreferences("addOffer", num + 1);
        return num;
    }

    /**
     * Unlocks the level after index, for example index 3 stores the key for level 4; only the
     * in-memory map changes.
     */
    public void saveUnLockLv(int index) {
        DeBug.Log(getClass(), "存入的：" + (index + 1));
        String key = getSceneLvIndexKey(index + 1);
        unlockLvIntMap.put(key, true);
    }

    /**
     * With Bool.loadMapFormLocal or Bool.openAllLevel set, every index below 20 is open. Level 1
     * is always open. Any other level is open only if saveUnLockLv has recorded it in this
     * session.
     */
    public boolean getUnLockLv(int index) {
        if ((Bool.loadMapFormLocal || Bool.openAllLevel) && index < 20) {
            return true;
        }
        if (index == 1) {
            return true;
        }
        String key = getSceneLvIndexKey(index);
        return unlockLvIntMap.get(key, false);
    }

    /**
     * 存放星星
     *
     * @param index 关卡
     * @param star  星星数量
     */
    public void saveStar(int index, int star) {
        // The write is skipped whenever shp.hasBigger(key, star) is true.
        String key = getSceneLvIndexKey(index);
        if (shp.hasBigger(key, star))
            return;

        shp.saveSharedPreferences(key, star);
    }

    /**
     * Reading stars also unlocks the following level in memory. For example, 2 stars on level 3
     * unlocks level 4, so callers rebuild unlocks by reading stars.
     */
    public int getStar(int index) {
        int star = shp.loadIntSharedPreference(getSceneLvIndexKey(index));

        if (star > 0) {
            saveUnLockLv(index);
        }

        return star;
    }

    /**
     * Scene prefix plus level number; star values are stored under this key.
     */
    public String getSceneLvIndexKey(int lv) {
        return SceneUtils.getScene() + lv;
    }

    /**
     * Adds 1 to the stored level. goodsProperties keeps the level it read during initiailze.
     */
    public void savePropsLv(String pName) {
        int lv = getPropsLv(pName);
        lv++;
        shp.saveSharedPreferences(pName, lv);
    }

    public int getPropsLv(String pName) {
        return shp.loadIntSharedPreference(pName);
    }

    public void setPlot() {
        shp.saveSharedPreferences("plot", true);
    }

    public boolean getPlot() {
        return true;
    }

    public boolean isGetTheRewards() {
        // The reward flag is kept separately for each scene.
        return shp.loadBooleanSharedPreference("gettherewards" + SceneUtils.getScene(), false);
    }

    public void setGetTheRewards() {
        shp.saveSharedPreferences("gettherewards" + SceneUtils.getScene(), true);
    }

    /**
     * Adds price to the stored running total as a float and returns it; for example 0.99 then 1.98
     * gives 2.97.
     */
    public float setPay(double price) {
        float pay = (float) (price + getPay());
        shp.saveSharedPreferences("pay", pay);
        return pay;
    }

    public double getPay() {
        return shp.loadFloatSharedPreference("pay", 0);
    }

    public void setNoAD() {
        shp.saveSharedPreferences("NoAD", true);
    }

    public boolean getNoAD() {
        return shp.loadBooleanSharedPreference("NoAD", false);
    }

    public void setWIN(int value) {
        shp.saveSharedPreferences("WinGalopen", value);
    }

    public int getWIN() {
        return shp.loadIntSharedPreference("WinGalopen");
    }

    /**
     * winTime counts calls in this process only, so the prompt is offered on the 5th, 10th and
     * later calls until setRate has been stored.
     */
    public boolean showRate() {
        winTime++;
        return winTime % 5 == 0 && !shp.loadBooleanSharedPreference("rate", false);
    }

    public void setRate() {
        shp.saveSharedPreferences("rate", true);
    }

    /**
     * Saved under "luckyDrawStarCount" and loaded in initiailze.
     */
    public static int luckyDrawStarCount;
    public static boolean hasLuckyDraw;

    public void luckyDrawStarADD() {
        UserData.luckyDrawStarCount++;
        updateLuckyDrawStarCount();

    }

    /**
     * Has side effects: when the threshold is reached, it subtracts it and saves the rest. For
     * example, a count of 12 with a threshold of 10 saves 2 and returns true.
     */
    public boolean canShowLuckyDraw() {

        DeBug.Log(getClass(), "抽奖 canShowLuckyDraw  luckyDrawStarCount-> " + UserData.luckyDrawStarCount + "   Constants.luckyDrawStarNum = " + Constants.luckyDrawStarNum);

        if (UserData.luckyDrawStarCount >= Constants.luckyDrawStarNum) {
            UserData.hasLuckyDraw = true;
            UserData.luckyDrawStarCount -= Constants.luckyDrawStarNum;
            updateLuckyDrawStarCount();
            return true;
        } else {
            UserData.hasLuckyDraw = false;
            return false;
        }

    }

    private void updateLuckyDrawStarCount() {
        shp.saveSharedPreferences("luckyDrawStarCount", UserData.luckyDrawStarCount);
    }

    public void setShopTip(boolean isInit) {
        // 0 means the tip is due; getShopTip returns true only for 0.
        int value = isInit ? 0 : 1;
        shp.saveSharedPreferences("ShopTip", value);
        System.out.println("UserData setShopTip: " + value);
    }

    public boolean getShopTip() {
        int value = shp.loadIntSharedPreference("ShopTip");
        System.out.println("UserData getShopTip: " + value);
        return value == 0;
    }

    /**
     * Daily counter pattern shared by the setters below: isInit writes 0, otherwise the stored
     * value plus 1.
     */
    public void setRemoveADGiftTime(boolean isInit) {
        int count = getRemoveADGiftTime() + 1;
        System.out.println("setRemoveADGiftTime count: " + count);
        shp.saveSharedPreferences("RemoveADGiftTime", isInit ? 0 : count);
    }

    public int getRemoveADGiftTime() {
        return shp.loadIntSharedPreference("RemoveADGiftTime");
    }

    public boolean canShowRemoveADGift() {
        // Passes only when the interstitial count is a nonzero multiple of 3 (3, 6, 9 and so on),
        // then allows up to three gifts while ads are still on.
        if (OpenGame.mInterstitialCount == 0 || OpenGame.mInterstitialCount % 3 != 0) {
            return false;
        }
        int count = getRemoveADGiftTime();
        System.out.println("getRemoveADGiftTime count: " + count);
        boolean isNotAd = getNoAD();
        System.out.println("getNoAD noad: " + isNotAd);
        return count < 3 && !isNotAd;
    }

    public void setjiesuanDoubleDiamondTime(boolean isInit) {
        int count = getjiesuanDoubleDiamondTime() + 1;
        System.out.println("setjiesuanDoubleDiamondTime count: " + count);
        shp.saveSharedPreferences("jiesuanDoubleDiamondTime", isInit ? 0 : count);
    }

    public int getjiesuanDoubleDiamondTime() {
        return shp.loadIntSharedPreference("jiesuanDoubleDiamondTime");
    }

    /**
     * Allows two uses per day, counts 0 and 1.
     */
    public boolean hasjiesuanDoubleDiamondTime() {
        return getjiesuanDoubleDiamondTime() < 2;
    }

    public void setIapFreeDiamondTime(boolean isInit) {
        int count = getIapFreeDiamondTime() + 1;
        System.out.println("setIapFreeDiamondTime count: " + count);
        shp.saveSharedPreferences("IapFreeDiamondTime", isInit ? 0 : count);
    }

    public int getIapFreeDiamondTime() {
        return shp.loadIntSharedPreference("IapFreeDiamondTime");
    }

    /**
     * Allows three uses per day.
     */
    public boolean hasIapFreeDiamond() {
        return getIapFreeDiamondTime() < 3;
    }

    public void setGameFreeGiftTime(boolean isInit) {
        int count = getGameFreeGiftTime() + 1;
        System.out.println("setGameFreeGiftTime count: " + count);
        shp.saveSharedPreferences("GameFreeGiftTime", isInit ? 0 : count);
    }

    public int getGameFreeGiftTime() {
        return shp.loadIntSharedPreference("GameFreeGiftTime");
    }

    /**
     * Allows two uses per day.
     */
    public boolean hasGameFreeGifts() {
        return getGameFreeGiftTime() < 2;
    }

    public void setWatchVideoTime(boolean isInit) {
        int count = getWatchVideoTime() + 1;
        System.out.println("setWatchVideoTime count: " + count);
        shp.saveSharedPreferences("WatchVideoTime", isInit ? 0 : count);
    }

    public int getWatchVideoTime() {
        return shp.loadIntSharedPreference("WatchVideoTime");
    }

    public void setVideoEndTime() {
        shp.saveSharedPreferences("VideoEndTime", LeDate.currentTime());
    }

    /**
     * The first call with nothing stored records now, so the elapsed time starts at zero. The wait
     * is 1 minute in debug and 30 otherwise, after which it also needs fewer than three videos
     * today. A parse failure leaves the delta at 0 and returns false.
     */
    public boolean moreThanHalfAnHour() {
        long endTime = shp.loadLongSharedPreference("VideoEndTime");
        long curTime = LeDate.currentTime();
        if (endTime == 0) {
            endTime = curTime;
            setVideoEndTime();
        }
        int deltaTime = 0;
        try {
            deltaTime = LeDate.minuteBetween(String.valueOf(endTime), String.valueOf(curTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (deltaTime >= (DeBug.DeBug ? 1 : 30)) {
            int deltaDays = 0;
            try {
                deltaDays = LeDate.daysBetween(String.valueOf(endTime).substring(0, 8), String.valueOf(curTime).substring(0, 8));
            } catch (ParseException e) {
                e.printStackTrace();

            }
            return getWatchVideoTime() < 3;
        }

        return false;
    }

    public void guide() {
        shp.saveSharedPreferences("uiguide", true);
    }

    public boolean isGuide() {
        return shp.loadBooleanSharedPreference("uiguide", false);
    }

    /**
     * When there is no stored login, only the award count is reset. When the day changed by 1, the
     * streak grows; when it changed by more, the streak restarts at 1. In both cases the award
     * count and daily counters reset. On the same day, or if parsing fails, nothing changes.
     */
    public void openGame() {
        long curTime = LeDate.currentTime();

        if (lastLoginDate == 0) {
            saveReceiveAwardNum(true);
        } else {
            try {
                int deltaDays = LeDate.daysBetween(String.valueOf(lastLoginDate).substring(0, 8), String.valueOf(curTime).substring(0, 8));
                System.out.println("最后一次登录和本次登录的间隔时间：" + deltaDays);
                if (deltaDays == 1) {
                    //新的一天
                    saveReceiveAwardNum(true);
                    continuousLogin(false);
                    onResetEveryDay();
                } else if (deltaDays > 1) {
                    saveReceiveAwardNum(true);
                    continuousLogin(true);
                    onResetEveryDay();
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }


    }

    public void saveNextReceiveAwardDate() {

        shp.saveSharedPreferences("NextReceiveAwardDate", LeDate.currentTime());
    }

    public long loadNextReceiveAwardDate() {
        return shp.loadLongSharedPreference("NextReceiveAwardDate");
    }

    public void saveLastLoginDate() {
        shp.saveSharedPreferences("lastLoginDate", LeDate.currentTime());
    }

    public long loadLastLoginDate() {
        return shp.loadLongSharedPreference("lastLoginDate");
    }

    /**
     * Rewards claimed since the last reset; saved on every change.
     */
    public int ReceiveAwardNum;

    public int loadReceiveAwardNum() {
        return shp.loadIntSharedPreference("ReceiveAwardNum", 0);
    }

    /**
     * A reset also clears the piggy bank start time to 0.
     */
    public void saveReceiveAwardNum(boolean init) {
        if (init) {
            setPiggyBankStartTime(0);
            ReceiveAwardNum = 0;
        } else {
            ReceiveAwardNum++;
        }
        shp.saveSharedPreferences("ReceiveAwardNum", ReceiveAwardNum);
    }

    /**
     * init starts a new streak at 1; otherwise the streak grows by one. Both are saved.
     */
    public void continuousLogin(boolean init) {
        if (init) {
            continuousLogin = 1;
        } else {
            continuousLogin++;
        }
        shp.saveSharedPreferences("continuousLogin", continuousLogin);
    }

    public int loadContinuousLogin() {
        return shp.loadIntSharedPreference("continuousLogin", 1);
    }

    public void setPiggyBankStartTime(long millis) {
        shp.saveSharedPreferences("piggystartTime", millis);
    }

    public long getPiggyBankStartTime() {
        return shp.loadLongSharedPreference("piggystartTime");
    }

    public void setIapFreeDiamondStartTime(long millis) {
        shp.saveSharedPreferences("IapFreeDiamondStart", millis);
    }

    public long getIapFreeDiamondStartTime() {
        return shp.loadLongSharedPreference("IapFreeDiamondStart");
    }

    public static float gameTime;
    public static float gameTimeCache;
    /**
     * Counts showRate calls and is never saved.
     */
    private static int winTime;
    public static int numBullet;
    /**
     * Starts at 3; nothing in this class changes it.
     */
    public static int numLife = 3;
    public static int numBulletCeiling;
    public static int gameTotalGold;
    public static int numGold;
    public static float resultTime;
    public static int resultGold;
}
