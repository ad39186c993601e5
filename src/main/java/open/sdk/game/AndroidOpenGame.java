/*
 * Connects the game's Sdkable interface to the SDKAgent ad library and Adjust analytics on
 * Android. onCreate sets up the agent and registers this object as its ad listener. When loading
 * ends, it shows a banner and a home interstitial unless the stored NoAD flag is set. Several ad
 * methods check that flag through isNOAD, which reads the preferences opened in onCreate, so
 * onCreate must run before them. Native ads are placed by getRect, which projects stage
 * coordinates through the current screen's viewport into device pixels with the axes swapped.
 * Video rewards pass from showVideo through the onRewarded and onAdClosed callbacks into the
 * one-shot listener held in mRewardListener.
 */
package open.sdk.game;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.dorvalia.jabbersuperjump.AndroidLauncher;
import com.zalnerex.android.GameActivity;
import com.zalnerex.shaw.game.MyGame;
import com.zalnerex.shaw.game.screen.GameScreen;
import com.sydavan.gdx.LeApplicationConfiguration;
import com.sydavan.gdx.LeScreen;
import com.sydavan.gdx.utils.DeBug;
import com.yifants.ads.model.AdBase;
import com.yifants.sdk.AdListener;
import com.yifants.sdk.ExitListener;
import com.yifants.sdk.InitCallback;
import com.yifants.sdk.SDKAgent;
import com.yifants.sdk.TaskActiveListener;

import java.math.BigDecimal;
import java.util.HashMap;

import sdk.game.shaw.able.GameRewardListener;
import sdk.game.shaw.able.Sdkable;
import sdk.game.shaw.googleservice.GameAppraise;

/**
 * Extends AdListener so the SDK's ad lifecycle events arrive at the onAd overrides near the end of
 * the class.
 */
public class AndroidOpenGame extends AdListener implements Sdkable {
    /**
     * Logical render size. onCreate overwrites these defaults through setViewportSize, and getRect
     * overwrites them again from LeApplicationConfiguration before each native placement.
     */
    public float SCREEN_W = 768;
    public float SCREEN_H = 1024;
    /**
     * Real device pixel size, filled by getRect from display metrics; getRect uses Height to flip
     * the projected y coordinate.
     */
    public float Width;
    public float Height;
    public final Rectangle NativeModelSize = new Rectangle(0, 0, 320, 250);
    public int Type_Anchor_UP = 0;
    public int Type_Anchor_DOWN = 1;
    /**
     * Both static fields hold the same object, cast from the Application passed to onCreate, so
     * that Application must also be an Activity. getInstance returns mActivity.
     */
    public static Activity OpenGameActivity;
    Preferences preferences;
    boolean isNormal;
    Application application;
    static Activity mActivity;
    boolean formatScreen = false;
    /**
     * Single pending reward callback. showVideoReward clears it after any video close or reward,
     * so callers must set it again before each video.
     */
    GameRewardListener mRewardListener;
    int time;

    @Override
    public void onCreate(Application application) {

        this.application = application;

        OpenGameActivity = (Activity) application;
        mActivity = (Activity) application;

        // Registered before SDKAgent.onCreate, so ad events from then on reach the overrides
        // below.
        SDKAgent.setAdListener(this);

        // TODO: 更改以下配置
        setViewportSize(768, 1136);
        SDKAgent.setFullScreenCtrl(true);
        SDKAgent.setCoinUnit("gems");
        SDKAgent.setScreenDirection(3);
        SDKAgent.setDebug(false);

        // isNOAD reads these preferences, so every ad method that checks the flag depends on this
        // line having run.
        preferences = ((GameActivity) OpenGameActivity).getPreferences("yo");

        // Read once into a final local, so the init callback uses the flag value from startup even
        // if the stored value changes before loading ends.
        final boolean noad = isNOAD();
        System.out.println("is noad: " + noad+"set Home Interstitial: " + !noad  );

        SDKAgent.setHomeShowInterstitial(!noad);
        SDKAgent.onCreate(mActivity, new InitCallback() {
            @Override
            public void onStart() {

            }
            @Override
            public void onEnd() {
                // Runs when SDK init ends. Ads are loaded first, then the main banner and home
                // interstitial appear only for players without NoAD.
                SDKAgent.onLoadAds(OpenGameActivity);
                if (!noad) {
                    showBanner("main");
                    SDKAgent.showInterstitial("home");
                }

            }
        });


    }

    public boolean isNOAD() {
        // Defaults to false when the key was never written, so ads show until something stores
        // NoAD as true.
        return preferences.getBoolean("NoAD", false);
    }

//  屏幕逻辑尺寸
    @Override
    public void setScreenSize(float w, float h) {
        this.Width  = w;
        this.Height = h;
    }
//  渲染时的逻辑尺寸
    @Override
    public void setViewportSize(float w, float h) {
        this.SCREEN_W = w;
        this.SCREEN_H = h;
    }
//  渲染偏移
    public float offsetx;
    public float offsety;
    @Override
    public void setOffset(float x, float y) {
        this.offsetx = x;
        this.offsety = y;
    }

    /**
     * @return Activity
     */
    public static Activity getInstance() {
        return mActivity;
    }

    /**
     * @return 有否可用的全屏广告
     */
    @Override
    public boolean hasInterstitial(String place) {
        return SDKAgent.hasInterstitial(place);
    }

    /**
     * 显示全屏广告
     *
     * @param type
     * @param place
     */
    @Override
    public void showInterstitial(int type, String place) {
        if (isNOAD()) return;
        SDKAgent.showInterstitial(place, type);
    }

    /**
     * Rounds half away from zero to an int; for example 2.5 becomes 3 and -2.5 becomes -3.
     */
    private int getRound(float number){
        return new BigDecimal(number).setScale(0,BigDecimal.ROUND_HALF_UP).intValue();
    }

    /**
     * @param x 原生广告x坐标
     * @param y 原生广告y坐标
     * @param width 原生广告的宽度
     * @param height 原生广告的高度
     */
    @Override
    public void showNative(int x, int y, float width, float height,String place) {
        if (isNOAD()) return;
        // The rectangle comes back in device pixels with x and y swapped, and its fields are
        // truncated to int for the SDK call.
        Rectangle rt =  getRect(x,y,width,height);
        SDKAgent.showNative(mActivity, (int)rt.width, (int)rt.height, (int)rt.x, (int)rt.y,place);
        isNativeWithBanner();
        // The banner is hidden while the native ad shows; hideNativeAd asks for it again.
        hideBanner();

    }

    @Override
    public void showNative(Actor actor) {
    }

    /**
     * Refreshes the viewport size from LeApplicationConfiguration and the screen size from the
     * display before converting. The current stage viewport projects (x, y) to screen pixels and
     * scales width and height by the screen-to-world ratios. The result swaps axes: its x is
     * Height minus scaled height minus projected y, its y is projected x, and its width and height
     * are the scaled height and width.
     */
    private Rectangle getRect(float x, float y, float width, float height) {

        setViewportSize(LeApplicationConfiguration.getWidth(),LeApplicationConfiguration.getHight());// 配置项目画面设置

        Display display = ((WindowManager) getInstance().getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics, available from API 17, includes the system bars; older devices fall back
        // to getMetrics.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getRealMetrics(metrics);
        } else {
            display.getMetrics(metrics);
        }
        setScreenSize(metrics.widthPixels,metrics.heightPixels);// 设置屏幕的逻辑尺寸 (真实分辨率)

        DeBug.Log(AndroidOpenGame.class, "显示原生广告 传入的值-->  getRect: " + "x: " + x + ",y:" + y + ",w:" + width + ",h:" + height);


        DeBug.Log(AndroidOpenGame.class, "传入的  SCREEN_W: " + SCREEN_W+"     SCREEN_H:"+ SCREEN_H + "  Width: " + Width + "      Height: " + Height );

        // The active screen must be a LeScreen, otherwise this cast throws ClassCastException.
        Viewport vp = ((LeScreen) MyGame.getInstance().getScreen()).getStage().getViewport();
        // Example: a 1080-pixel-wide screen over a 768-unit world gives mul_x 1.40625, so a
        // 320-unit width becomes 450 pixels.
        float mul_x = vp.getScreenWidth() / vp.getWorldWidth();
        float mul_y = vp.getScreenHeight() / vp.getWorldHeight();

        Vector2 position = vp.project(new Vector2(x, y));
        int w = (int) (width * mul_x);
        int h = (int) (height * mul_y);

        DeBug.Log(AndroidOpenGame.class,"Screen : " + vp.getScreenWidth() + " , " + vp.getScreenHeight());
        DeBug.Log(AndroidOpenGame.class,"World : " + vp.getWorldWidth() + " , " + vp.getWorldHeight());

        // Example: Height 1920, scaled height 351 and projected y 100 give X = 1920 - 351 - 100 =
        // 1469.
        int X = (int) (Height - h -position.y);
        int Y = (int) (position.x);
        DeBug.Log(AndroidOpenGame.class,"计算原生 初始计算的 广告位置 X  " + X+"      Y  "+ Y );


        DeBug.Log(AndroidOpenGame.class,"计算原生 舞台偏移 Y :"+offsety + "  舞台偏移 X:"+offsetx );

        // 传入 -1 的坐标保持 -1
        if (x == -1) {
            Y = -1;
        }
        if (y == -1) {
            X = -1;
        }

        DeBug.Log(AndroidOpenGame.class,"计算原生 Rectangle  X " + X+"      Y  "+ Y );
        DeBug.Log(AndroidOpenGame.class,"计算原生 Rectangle  W " + h+"      H  "+ w );

        // 坐标轴互换，宽高随之互换
        Rectangle rt = new Rectangle(X, Y, h, w);
        DeBug.Log(AndroidOpenGame.class,"计算原生 最终计算的位置大小->  "+rt.toString() );
        return rt;
    }

    /**
     * 检查手机是否有[虚拟键]导航栏
     * @param context
     * @return 菜单键和返回键都不存在时返回 true
     */
        public static boolean checkDeviceHasNavigationBar(Context context) {
            // Reports a navigation bar when neither a hardware menu key nor a back key exists. The
            // menu key is queried only on API 14 and later; older versions are treated as having
            // none.
            boolean hasMenuKey = false;
            // 有无 MENU KEY
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
                hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
            else hasMenuKey = false;

            // 有无 BACK KEY
            boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
            DeBug.Log(AndroidOpenGame.class,"checkDeviceHasNavigationBar: 导航栏 has Menu Key" + hasMenuKey);
            DeBug.Log(AndroidOpenGame.class,"checkDeviceHasNavigationBar: 导航栏 has Back Key" + hasBackKey);
            return !hasMenuKey && !hasBackKey;
        }


    /**
     * @return 是否有可用原生广告
     */
    @Override
    public boolean isNativeLoaded(String place) {
        return SDKAgent.hasNative(place);
    }

    /**
     * 隐藏原生广告
     */
    @Override
    public void hideNativeAd() {
        // Hiding the native ad always asks for the main banner again, which showBanner still
        // suppresses under NoAD.
        SDKAgent.hideNative(mActivity);
        DeBug.Log(AndroidOpenGame.class, "hideNativeAd: will showBanner");
        showBanner("main");
    }

    /**
     * 隐藏Banner
     */
    @Override
    public void hideBanner() {
        SDKAgent.hideBanner(getInstance());
    }

    /**
     * 显示Banner广告
     */
    @Override
    public void showBanner(String place) {
        if (isNOAD()) return;
        // The banner is anchored to Gravity.BOTTOM whatever place is passed.
        SDKAgent.showBanner(getInstance(), Gravity.BOTTOM);
    }
    /**
     * @return 是否有可用的礼物广告
     */
    @Override
    public boolean isGiftAdAvailable() {
        // Gift ads are videos under the gift place, so they use the same reward path as playVideo.
        return canPlayVideo("gift");
    }
    /**
     * 显示激励广告礼物类型
     */
    @Override
    public void showGiftAd() {
        playVideo("gift");
    }


    /**
     * @return 是否有可用的广告墙
     */
    @Override
    public boolean hasOffer(String place) {
        return SDKAgent.hasOffer();
    }

    /**
     * 显示广告墙
     */
    @Override
    public void showOffer(String place) {
        SDKAgent.showOffer();
    }

    /**
     * 按type打开相应商店的积分墙
     */
    @Override
    public void showOffer(int type, String place) {
        SDKAgent.showOffer(type);
    }

    /**
     * 监听积分墙安装激活任务奖励
     */
    @Override
    public void setTaskActivedListener(final OfferTaskActiveListener offerTaskActiveListener) {
        // Wraps the game's listener so SDK coin rewards reach it without the Context.
        SDKAgent.setTaskActivedListener(new TaskActiveListener() {
            @Override
            public void onReward(Context context, int coins) {
                offerTaskActiveListener.onReward(coins);
            }
        });
    }

    @Override
    public void exeActiveTaskReward(OfferTaskActiveListener offerTaskActiveListener) {
        SDKAgent.exeActiveTaskReward();
    }

    @Override
    public boolean hasMore(String place) {
        return SDKAgent.hasMore();
    }

    @Override
    public void showMore(String place) {
        SDKAgent.showMore();
    }

    @Override
    public void dontShowAD() {
        // hideBanner must come after hideNativeAd, because hideNativeAd shows the banner again.
        // The NoAD preference is not written here.
        hideNativeAd();
        hideBanner();
        SDKAgent.setHomeShowInterstitial(false);
    }

    /**
     * @return 打开是否有显示官方广告
     */
    @Override
    public boolean getDevAdSwitch() {
        DeBug.Log(AndroidOpenGame.class,"getDevAdSwitch: " + SDKAgent.hasIcon());
        return SDKAgent.hasIcon();
    }

    @Override
    public void devAdClick() {
        SDKAgent.iconClick();
    }

    @Override
    public void devAdClick(Actor actor) {
    }

    @Override
    public void hideIcon() {
        SDKAgent.hideIcon(mActivity);

    }

    @Override
    public void setRewardListener(GameRewardListener listener) {
        this.mRewardListener = listener;
    }

    @Override
    public boolean canPlayVideo(String place) {
        boolean can = SDKAgent.hasVideo(place);
        DeBug.Log(AndroidOpenGame.class,"canPlayVideo: " + can);
        return can;
    }

    @Override
    public void playVideo(String place) {
        // When no video is ready nothing is shown, and any reward listener stays set until a later
        // video closes or rewards.
        if (canPlayVideo(place)) {
            System.out.println("showVideo " + place);
            SDKAgent.showVideo(place);
        }
    }
    /**
     * Pays out only when isReward is true and a listener is set, then clears the listener either
     * way. If onRewarded fires before onAdClosed, the reward is paid once and the later close
     * finds no listener.
     */
    private void showVideoReward(boolean isReward) {
        DeBug.Log(getClass() , "showVideoReward   " + (isReward ? "获得视频奖励" : "不获得视频奖励") );
        if (mRewardListener != null && isReward) {
            mRewardListener.reward();
        }
        this.mRewardListener = null;
    }

    @Override
    public boolean hasBanner() {
        return true;
    }

    @Override
    public boolean isNativeWithBanner() {
        return false;
    }
    @Override
    public boolean isNativeWithNgs() {
        return false;
    }

    /**
     * 显示点赞分享
     */
    @Override
    public void setGPlusVisibility(final boolean visibility) {
        DeBug.Log(AndroidOpenGame.class, "00000000显示G+" + visibility);
        // Posted to the UI thread because Android views may only be changed there.
        OpenGameActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                GameAppraise.setVisibility(visibility);
            }
        });
    }

    /**
     * 打开app评分
     */
    @Override
    public void rateApp() {
        OpenGameActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Opens the store page by market URI. If no app handles it,
                    // ActivityNotFoundException is caught and nothing happens.
                    String url = "market://details?id=" + OpenGameActivity.getPackageName();
                    Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    OpenGameActivity.startActivity(rateIntent);
                } catch (ActivityNotFoundException e) {
                }
            }
        });
    }


    /**
     * @param whatevent 统计事件索引
     * @return 对应的事件 token
     */
    public String getEventToken(int whatevent) {
        // Maps an index to one of 25 Adjust event tokens, rebuilding the array on each call. An
        // index outside 0 to 24 throws ArrayIndexOutOfBoundsException.
        return new String[]{"9c5uii",
        "my1dhp",
        "z2y7jp",
        "g0hh3a",
        "f42boz",
        "iecfc5",
        "uo7kqd",
        "kdb3qb",
        "5y0q2b",
        "n71oqo",
        "yr0c8j",
        "971r4g",
        "rv1yqv",
        "9zak5g",
        "bbgivm",
        "5skzbb",
        "mbn5wt",
        "kw4pwa",
        "uve5k7",
        "jysjxp",
        "pjkoru",
        "a9dewi",
        "n4xxty",
        "4l8ys2",
        "kwbpj9",
        }[whatevent];
    }

    /**
     * 通过索引value 统计自定义事件 可选
     */
    @Override
    public void trackEvent(int whatevent) {
        trackEvent(getEventToken(whatevent));
    }
    /**
     * 通过事件 token 统计自定义事件 可选
     */
    @Override
    public void trackEvent(String whatevent) {

        // The string is used as-is as the Adjust event token.
        AdjustEvent event = new AdjustEvent(whatevent);
        Adjust.trackEvent(event);
    }


    @Override
    public void pay(double priceInDollar, double currencyCountInGame) {

    }

    @Override
    public void buy(String item, int itemNumber, double priceInDollar) {
        // TODO 付费
    }

    @Override
    public void bonus(double bonusDollar, int coinNum) {

    }

    @Override
    public void useUmengGame(boolean useUmengGame) {
    }

    public void onResume() {
        // These hooks pass the host's lifecycle to SDKAgent, using the activity stored in
        // onCreate.
        SDKAgent.onResume(getInstance());
    }

    public void onPause() {

        SDKAgent.onPause(getInstance());
    }

    public void onDestroy() {
        SDKAgent.onDestroy(getInstance());
    }

    public void onStart() {
    }

    public boolean onBackPressed() {
        return false;
    }

    public void onStop() {

    }

    /**
     * Label set by startLevel. The fail, victory and appVictory logs read it, so they report
     * level_ until startLevel runs.
     */
    private String level = "level_";

    @Override
    public void startLevel(String levelinfo) {
        // Input such as 2_5 gives chapter 2 and level 5, sent to the SDK as (2-1)*20+5 = 25.
        // Non-numeric parts throw NumberFormatException. Other shapes skip the SDK call but still
        // update the label.
        String[] arr = levelinfo.split("_");
        if (arr != null && arr.length == 2) {
            int chapter = Integer.parseInt(arr[0]);
            int level = Integer.parseInt(arr[1]);
            SDKAgent.setLevel(((chapter - 1) * 20) + level);
        }
        level = "level_" + levelinfo;
        DeBug.Log(AndroidOpenGame.class, "统计进入新关卡："+ level);
    }

    @Override
    public void failLevel() {
        DeBug.Log(AndroidOpenGame.class, "统计失败关卡："+ level);
    }

    @Override
    public void victoryLevel(int star) {
        DeBug.Log(AndroidOpenGame.class, "统计胜利关卡："+ level);
    }

    @Override
    public void appVictory(String time, int star) {
        HashMap<String, String> map = new HashMap<String, String>();
        // 关卡编号
        map.put("关卡编号", "" + level);
        // 用时
        map.put("用时", "" + (level+"用时"+time));
        // 星级
        map.put("星级", "" + level+"星级"+star);

        DeBug.Log(AndroidOpenGame.class, "胜利_关卡_" + level + "  用时_" +time+"  星级_"+ star);
    }

    @Override
    public void onEnterOffer(int rewardcount) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("进入积分墙次数", rewardcount + "");
        DeBug.Log(AndroidOpenGame.class, map.toString());
    }

    @Override
    public void onAddOffer(int count) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("积分墙奖励次数", count + "");
        DeBug.Log(AndroidOpenGame.class, map.toString());
    }



    @Override
    public void exit() {
        // The SDK shows its exit dialog. Only onExit tears down: it calls
        // AndroidLauncher.openService, exits libGDX, exits the SDK and then kills the process.
        // onNo leaves the game running.
        SDKAgent.showExit(mActivity, new ExitListener() {
            @Override
            public void onExit() {
                AndroidLauncher.openService();
                Gdx.app.exit();
                SDKAgent.exit(mActivity);
                android.os.Process.killProcess(android.os.Process.myPid());
            }

            @Override
            public void onNo() {
            }
        });
    }

    @Override
    public void onAdShow(AdBase adBase) {
        super.onAdShow(adBase);
    }

    @Override
    public void onAdClosed(AdBase adBase) {
        DeBug.Log(getClass(), "关闭广告");
        checkNative(adBase);
        //  如果是一个全屏预览视频广告，需要处理视频广告奖励
        if (adBase.type!=null && "video".equals(adBase.type)) {
            DeBug.Log( getClass(), "关闭视频广告");
            showVideoReward(false);
        }
    }

    @Override
    public void onAdViewEnd(AdBase adBase) {
        checkNative(adBase);
    }

    /**
     * After a video, hides the native ad unless the current screen is a GameScreen; through
     * hideNativeAd this also asks for the banner again.
     */
    private void checkNative(AdBase adBase) {
        if (adBase.type.equals("video") && !(MyGame.getInstance().getScreen() instanceof GameScreen)) {
            hideNativeAd();
        }
    }

    @Override
    public void onRewarded(AdBase adBase) {
        DeBug.Log( getClass(), "获得奖励");
        if (adBase.type!=null && "video".equals(adBase.type)) {
            DeBug.Log( getClass(), "视频广告获得奖励");
            showVideoReward(true);
        }
    }

    @Override
    public void onAdClicked(AdBase adBase) {
        super.onAdClicked(adBase);
    }

    @Override
    public void onAdLoadSucceeded(AdBase adBase) {

    }

    @Override
    public void onAdNoFound(AdBase adBase) {

    }

    @Override
    public void onAdError(AdBase adBase, String message, Exception e) {

    }

}
