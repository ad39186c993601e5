/*
 * Declares the calls the game makes into its advertising, analytics and platform layer: showing
 * and probing interstitial, banner, native, video and offer-wall ads, reporting levels, purchases
 * and rewards as events, and passing screen and viewport geometry. Reward results come back
 * through listeners registered here.
 */
package sdk.game.shaw.able;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.scenes.scene2d.Actor;

public interface Sdkable {

    boolean hasInterstitial(String flurryKey);

    boolean isGiftAdAvailable();

    void pay(double cash, double virtualCoin);

    void victoryLevel(int star);

    void bonus(double virtualCoin, int paytype);

    void buy(String item, int amount, double virtualCurrencyAmount);

    void startLevel(String level);

    void failLevel();

    void rateApp();

    void playVideo(String configId);

    boolean canPlayVideo(String configId);

    void trackEvent(int id);

    void trackEvent(String name);

    void showOffer(int allowBack, String offerWall);

    void showOffer(String offerWall);

    void appVictory(String time, int star);

    void showInterstitial(int type, String configid);

    void showGiftAd();

    void useUmengGame(boolean use);

    void hideIcon();

    void onEnterOffer(int num);

    void onAddOffer(int num);

    /**
     * Callback for offer-wall task rewards, given the number of coins earned; it is registered
     * through setTaskActivedListener or handed to exeActiveTaskReward.
     */
    interface OfferTaskActiveListener {
        void onReward(int coins);
    }

    void exeActiveTaskReward(OfferTaskActiveListener listener);

    void setGPlusVisibility(boolean visible);

    void setScreenSize(float width, float height);

    /**
     * One overload places a native ad at explicit coordinates and size, the other takes a scene2d
     * Actor instead of explicit numbers.
     */
    void showNative(int x, int y, float width, float height, String configId);

    void showNative(Actor actor);

    void hideNativeAd();

    void showMore(String flurry);

    void showBanner(String placementId);

    void hideBanner();

    void onCreate(Application app);

    void dontShowAD();

    boolean hasOffer(String place);

    boolean isNativeLoaded(String placement);

    void devAdClick();

    void devAdClick(Actor actor);

    boolean isNativeWithNgs();

    boolean getDevAdSwitch();

    boolean isNativeWithBanner();

    void setRewardListener(GameRewardListener listener);

    void exit();

    boolean hasMore(String flurryKey);

    boolean hasBanner();

    void setOffset(float x, float y);

    void setViewportSize(float width, float height);

    void setTaskActivedListener(OfferTaskActiveListener listener);

}
