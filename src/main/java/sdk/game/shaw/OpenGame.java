/*
 * Static facade that forwards ad, video, offer, analytics and payment calls to a single Sdkable
 * held in mSdkable. onCreate must run first; until then mSdkable is null and every forwarding call
 * throws NullPointerException. A few methods do local work before forwarding:
 * showInterstitial(int, String) bumps a counter, both showOffer overloads record an offer entry
 * through UserData, and bonus credits diamonds. The page-name constants are the strings passed as
 * page or event arguments, and ADAgent uses PAGE_FAIL and PAGE_SUCCESS to name its end-of-level ad
 * and ask about video.
 */
package sdk.game.shaw;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.zalnerex.shaw.game.data.UserData;
import com.sydavan.gdx.utils.DeBug;

import java.util.Timer;
import java.util.TimerTask;

import sdk.game.shaw.able.GameRewardListener;
import sdk.game.shaw.able.Sdkable;

public class OpenGame {
	
	public static String TYPE_MORE = "more";
	
	public static String TYPE_INTERSTITIAL = "interstitial";

	public static String TYPE_BANNER = "banner";

	public static String TYPE_NATIVE = "native";

	public static String TYPE_PUSH = "push";

	public static String TYPE_TASK = "task";

	public static String TYPE_OFFER = "offer";

	public static String TYPE_AUTODOWN = "autodown";
	
	public static String TYPE_VIDEO = "video";
	
	public static String TYPE_DEFAULT = "default";

	public static final String TYPE_GIFT="gift";//礼金
	
	public static String TYPE_ICON = "icon";

	public static String TYPE_SELFNATIVE = "selfnative";

	public static final int TASK_ALL = 0;
	public static final int TASK_INSTALL = 1;
	public static final int TASK_FOLLOW = 2;
	
	/**
	 * Rises by one per showInterstitial(int, String) call, so one delayed page request that finds
	 * an interstitial adds 2, one for each position.
	 */
	public static int mInterstitialCount = 0;
	/**
	 * mInterstitialPos and mInterstitialPageName are written only by showInterstitialReady.
	 */
	public static int mInterstitialPos = 0;
	public static String mInterstitialPageName;
	
	public static final String PAGE_PASS = "pass";
	public static final String PAGE_FAIL = "failed";
	public static final String PAGE_SUCCESS = "success";// 通关
	public static final String PAGE_MAIN = "main";	

	public static final String PAGE_LOADING = "loading";
	public static final String PAGE_GIFT = "gift";
	public static final String PAGE_HOME = "home";
	public static final String PAGE_OTHER = "other";
	public static final String PAGE_PAUSE = "pause";
	public static final String PAGE_EXIT = "exit";
	public static final String PAGE_SWITCHIN = "switchin";
	public static final String PAGE_APPOUT = "appout";

	public static final int SHOW_NONE = 0;
	public static final int SHOW_BEFORE = 1;
	public static final int SHOW_AFTER = 2;

	/**
	 * Shared by every forwarding method, including the timer task of the delayed showInterstitial,
	 * which reads it from the timer's own thread.
	 */
	static Sdkable mSdkable;

	/**
	 * Must be called before any other method here except showInterstitialReady, which never
	 * touches mSdkable.
	 */
	public static void onCreate(Sdkable sdkable){
		mSdkable = sdkable;
	}
	
	public static void useUmengGame(boolean useUmengGame) {
		mSdkable.useUmengGame(useUmengGame);
	}

	public static void setScreenSize(float width, float height) {
		mSdkable.setScreenSize(width, height);
	}
	
	public static void setViewportSize(float width, float height) {
		mSdkable.setViewportSize(width, height);
	}
	
	public static void setOffset(float x, float y) {
		mSdkable.setOffset(x, y);
	}

	public static boolean hasInterstitial(String _event) {
		return mSdkable.hasInterstitial(_event);
	}
	
	public static void showInterstitial(int pos, String _event) {
		// The counter goes up before the SDK call, so it counts requests whether or not the SDK
		// actually shows anything.
		mInterstitialCount ++;
		mSdkable.showInterstitial(pos, _event);
	}

	/**
	 * Each call starts a new java.util.Timer, and the task runs on that timer's thread, not the
	 * caller's; the timer ends after it. When the page has an interstitial, both position 1 and
	 * position 2 are requested.
	 */
	public static void showInterstitial(final String _Page) {
		System.out.println("showInterstitial: " + _Page);
		// show after a 500 ms delay
		final Timer timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				System.out.println("showInterstitial: delay show ");
				// hasInterstitial is asked when the timer fires, not when the page is requested,
				// so the answer reflects the SDK state 500 ms later.
				if(hasInterstitial(_Page)) {
					showInterstitial(1, _Page);
					showInterstitial(2, _Page);
				}
				timer.cancel();
			}
		}, 500);
	}

	/**
	 * Only stores the position and page name; nothing is shown and the SDK is not called.
	 */
	public static void showInterstitialReady(int pos, String _event) {
		OpenGame.mInterstitialPageName = _event;
		OpenGame.mInterstitialPos = pos;
	}
	
	public static void showNative(int x, int y, float width, float height, String pageName) {
		mSdkable.showNative(x, y, width, height, pageName);
	}

	public static boolean isNativeWithBanner(){
		return mSdkable.isNativeWithBanner();
	}


	public static boolean isNativeWithNgs(){
		return mSdkable.isNativeWithNgs();
	}
	
	public static boolean isNativeLoaded(String pageName){
		return mSdkable.isNativeLoaded(pageName);
	}
	
	public static void hideNativeAd() {
		mSdkable.hideNativeAd();
	}

	public static void hideBanner() {
		mSdkable.hideBanner();
	}
	
	public static void showBanner(String pageName) {
		mSdkable.showBanner(pageName);
	}
	
	public static void dontShowAD() {
		mSdkable.dontShowAD();
	}
	
	public static boolean getDevAdSwitch(){
		return mSdkable.getDevAdSwitch();
	}
	
	public static void devAdClick(){
		mSdkable.devAdClick();
	}
	
	public static void devAdClick(Actor actor){
		mSdkable.devAdClick(actor);
	}
	
	public static void hideIcon() {
		mSdkable.hideIcon();
	}
	
	public static void setRewardListener(GameRewardListener listener) {
		mSdkable.setRewardListener(listener);
	}
	
	/**
	 * ADAgent calls this with PAGE_FAIL or PAGE_SUCCESS to pick between the normal and the "2" ad
	 * layout when the big ad is off.
	 */
	public static boolean canPlayVideo(String _Page){
		return mSdkable.canPlayVideo(_Page);
	}
	
	public static void playVideo(String _Page){
		mSdkable.playVideo(_Page);
	}
	
	public static boolean hasBanner(){
		return mSdkable.hasBanner();
	}
	
	public static boolean hasOffer(String _event) {
		return mSdkable.hasOffer(_event);
	}
	
	/**
	 * Both overloads run onEnterOffer first, so the SDK receives the updated UserData value before
	 * it is asked to show the offer.
	 */
	public static void showOffer(String _event) {

		onEnterOffer();

		mSdkable.showOffer(_event);
	}

	public static void showOffer(int pos,String _page) {

		onEnterOffer();
		mSdkable.showOffer(pos,_page);
	}

	public static void setTaskActivedListener(Sdkable.OfferTaskActiveListener listener) {
		mSdkable.setTaskActivedListener(listener);
	}

	public static void exeActiveTaskReward(Sdkable.OfferTaskActiveListener listener) {
		mSdkable.exeActiveTaskReward(listener);
	}

	public static boolean hasMore(String _event) {
		return mSdkable.hasMore(_event);
	}

	public static void showMore(String _event) {
		mSdkable.showMore(_event);
	}
	
	public static void setGPlusVisibility(boolean visibility) {
		mSdkable.setGPlusVisibility(visibility);
	}
	
	public static boolean isGiftAdAvailable() {
		return mSdkable.isGiftAdAvailable();
	}
	
	public static void showGiftAd() {
		mSdkable.showGiftAd();
	}

	public static void rateApp() {
		mSdkable.rateApp();
	}
	
	public static void startLevel(String _event) {
		mSdkable.startLevel(_event);
	}

	
	public static void failLevel() {
		mSdkable.failLevel();
	}

	public static void victoryLevel(int star) {
		mSdkable.victoryLevel(star);
	}
	
	
	public static void appVictory(String time, int star) {
		mSdkable.appVictory(time, star);
	}
	
	/**
	 * UserData.enterOffer() is called first and its return value is handed to the SDK; onAddOffer
	 * follows the same pattern with addOffer().
	 */
	public static void onEnterOffer() {
		mSdkable.onEnterOffer(UserData.getInstance().enterOffer());
	}
	
	public static void onAddOffer() {
		mSdkable.onAddOffer(UserData.getInstance().addOffer());
	}

	public static void trackEvent(int id) {
		mSdkable.trackEvent(id);
	}

	public static void trackEvent(String _event) {
		mSdkable.trackEvent(_event);
	}
		
	public static void buy(String name, int num, double price) {
		mSdkable.buy(name, num, price);
	}

	public static void pay(double money, double coin) {
		mSdkable.pay(money, coin);
	}

	public static void bonus(double coin, int event) {

		// Also reached from Pay.payOK with the purchased diamond count and event 1.
		DeBug.Log(OpenGame.class, "bonus");

		// The cast drops any fraction for the local balance, so a coin of 30.9 adds 30 diamonds,
		// while the SDK below still receives the full double; the balance is updated before the
		// SDK call.
		UserData.getInstance().addDiamond((int)coin);

		mSdkable.bonus(coin, event);
	}
	
	public static void exit() {
		mSdkable.exit();
	}

	
}
