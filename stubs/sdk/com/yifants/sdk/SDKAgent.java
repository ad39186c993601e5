package com.yifants.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

import com.yifants.ads.model.AdBase;

import java.util.HashSet;

/**
 * Stand-in for the yifants ad SDK (not the real SDK; no network, no ads). Nothing is loaded:
 * every has* answers false and shows do nothing, until a test calls makeAvailable. An available
 * video, once shown, reports show, reward and close to the AdListener later on the main thread.
 * Offer-wall tasks pay only when a test calls completeTask.
 */
public final class SDKAgent {
	private static final Handler MAIN = new Handler(Looper.getMainLooper());
	private static final HashSet<String> available = new HashSet<String>();
	private static AdListener adListener;
	private static TaskActiveListener taskListener;
	private static Activity activity;
	private static boolean bannerShowing;
	private static int pendingTaskCoins;

	private SDKAgent() {
	}

	/** Test hook: an ad of this type ("video", "banner", "interstitial", "native", "offer", "more", "icon") is loaded. */
	public static void makeAvailable(String type) {
		available.add(type);
	}

	/** Test hook: an offer-wall task is done; its coins go to the task listener (now, or once one is set). */
	public static void completeTask(final int coins) {
		pendingTaskCoins += coins;
		MAIN.post(SDKAgent::exeActiveTaskReward);
	}

	public static boolean isBannerShowing() {
		return bannerShowing;
	}

	public static void onCreate(Activity act, InitCallback callback) {
		activity = act;
		callback.onStart();
		callback.onEnd();
	}

	public static void setAdListener(AdListener listener) {
		adListener = listener;
	}

	public static void setFullScreenCtrl(boolean ctrl) {
	}

	public static void setCoinUnit(String unit) {
	}

	public static void setScreenDirection(int direction) {
	}

	public static void setDebug(boolean debug) {
	}

	public static void setHomeShowInterstitial(boolean show) {
	}

	public static void onLoadAds(Activity act) {
	}

	public static void setLevel(int level) {
	}

	public static void onResume(Activity act) {
	}

	public static void onPause(Activity act) {
	}

	public static void onDestroy(Activity act) {
	}

	public static boolean hasInterstitial(String place) {
		return available.contains("interstitial");
	}

	public static void showInterstitial(String place) {
	}

	public static void showInterstitial(String place, int type) {
	}

	public static boolean hasNative(String place) {
		return available.contains("native");
	}

	public static void showNative(Activity act, int height, int width, int top, int left, String place) {
	}

	public static void hideNative(Activity act) {
	}

	public static void showBanner(Activity act, int gravity) {
		bannerShowing = available.contains("banner");
	}

	public static void hideBanner(Activity act) {
		bannerShowing = false;
	}

	public static boolean hasOffer() {
		return available.contains("offer");
	}

	public static void showOffer() {
	}

	public static void showOffer(int type) {
	}

	public static void setTaskActivedListener(TaskActiveListener listener) {
		taskListener = listener;
	}

	/** Pays the coins of finished tasks to the task listener. */
	public static void exeActiveTaskReward() {
		if (taskListener != null && pendingTaskCoins > 0) {
			int coins = pendingTaskCoins;
			pendingTaskCoins = 0;
			taskListener.onReward(activity, coins);
		}
	}

	public static boolean hasMore() {
		return available.contains("more");
	}

	public static void showMore() {
	}

	public static boolean hasIcon() {
		return available.contains("icon");
	}

	public static void iconClick() {
	}

	public static void hideIcon(Activity act) {
	}

	public static boolean hasVideo(String place) {
		return available.contains("video");
	}

	/** Plays the loaded video (it is used up): show, reward and close are reported later. */
	public static void showVideo(String place) {
		if (!available.remove("video"))
			return;
		final AdBase ad = new AdBase("video");
		MAIN.post(() -> {
			adListener.onAdShow(ad);
			adListener.onRewarded(ad);
			adListener.onAdClosed(ad);
		});
	}

	/** The exit dialog: its two buttons answer onExit and onNo. */
	public static void showExit(final Activity act, final ExitListener listener) {
		act.runOnUiThread(() -> new AlertDialog.Builder(act).setMessage("Exit the game?")
				.setPositiveButton("Yes", (d, w) -> listener.onExit())
				.setNegativeButton("No", (d, w) -> listener.onNo()).show());
	}

	public static void exit(Activity act) {
		act.finish();
	}
}
