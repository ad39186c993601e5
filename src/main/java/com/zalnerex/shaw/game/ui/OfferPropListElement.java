/*
 * Drives a list button that alternates between opening an offer wall and playing a rewarded video
 * for free diamonds, using three integer states. check() reads UserData to choose between a
 * countdown and the offer state, and updateUI() sets the countdown label. While counting down,
 * act() refreshes the label every frame and moves to the ready state once the wait reaches zero. A
 * click in the ready state plays a video and registers a reward listener that grants diamonds,
 * restarts the timer and picks the next state. changeState() sets which icons are visible and
 * whether the button responds, and its tint follows that.
 */
package com.zalnerex.shaw.game.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.SnapshotArray;
import com.zalnerex.shaw.game.data.UserData;
import com.zalnerex.shaw.game.ui.reward.RewardDefine;
import com.sydavan.gdx.graphics.g2d.G2dUtils;
import com.sydavan.gdx.psd.PsdUI;
import com.sydavan.gdx.psd.PsdUtils;
import com.sydavan.gdx.scene2d.LeButton;
import com.sydavan.gdx.scene2d.LeFixedActions;
import com.sydavan.gdx.scene2d.LeLabel;
import com.sydavan.gdx.utils.DeBug;
import com.sydavan.gdx.utils.LeDate;

import java.text.ParseException;

import sdk.game.shaw.OpenGame;
import sdk.game.shaw.able.GameRewardListener;

public class OfferPropListElement extends PsdUI{

	LeButton btn;

	Actor inc_video_ico;  //看视频提示
	Actor img_inc_OfferFree, img_text_ADs;

	LeLabel inc_freediamond_time;
	
	/**
	 * state starts at -1, which matches no case, so the layers and button stay as loaded until
	 * check() runs; check() needs initialize() to have found the actors first.
	 */
	private final static int Video_Countdown=2, Video_Offer=3, Video_Ready=1;
	int state = -1;
	/**
	 * Must be set through setRewardCallback before a video reward arrives, because the reward
	 * listener calls playReward on it directly.
	 */
	RewardListener rewardCallback = null;
	
	
	public OfferPropListElement() {
		super("OfferPropListElement.pson");
	}

	@Override
	public void statementUI() {
		// Turns the layout layer named inc_freediamond_time into a centered bitmap-font label with
		// placeholder text; updateUI replaces the text.
		PsdUtils.ToLable("inc_freediamond_time", G2dUtils.createLabelStyle("fnt/bigblue.fnt", Color.WHITE)).setText("00:00").setAlign(Align.center);
	}

	@Override
	public void initialize() {
		inc_freediamond_time = findActor("inc_freediamond_time");
		inc_video_ico = findActor("inc_video_ico");
		img_text_ADs = findActor("img_text_ADs");
		btn = getButton("groupBtnMax");
		img_inc_OfferFree = findActor("img_inc_OfferFree");

        // Centering the origin makes the endless 1.1x pulse grow from the icon's middle rather
        // than its corner.
        inc_video_ico.setOrigin(Align.center);
        inc_video_ico.addAction(LeFixedActions.foreverScale(1.1f, .5f));

	}
	
	//改变角标状态的时候，调用这个函数
	public void check(){
		boolean hasIapFreeDiamond = UserData.getInstance().hasIapFreeDiamond();
		System.out.println("是否有免费钻石："+hasIapFreeDiamond);
		if(hasIapFreeDiamond){
			changeState(Video_Countdown);
			// Refreshing right away shows the correct time before the first act() call, and if the
			// wait is already over it switches straight to Video_Ready.
			updateUI();
		} else {
			changeState(Video_Offer);
		}
	}
	
	//根据 State 的值，实时更新UI
	@Override
	public void act(float delta) {
		super.act(delta);
		// Only the countdown state needs per-frame work; once updateUI switches to Video_Ready the
		// polling stops.
		if(state==Video_Countdown){
			updateUI();
		}
	}
	
	public void updateUI() {
		int doingTime = doingTime();
		int needTime = needTime();
		// Example: start recorded 100 s ago gives 120 - 100 = 20 s left; after 150 s doingTime
		// clamps to 120, leaving 0, which triggers the ready state below.
		int dynamicTime = needTime - doingTime;
		if (dynamicTime <= 0) {
			dynamicTime = 0;
		}
		inc_freediamond_time.setText(LeDate.getTimeFormat(dynamicTime));
		inc_freediamond_time.setFontScale(0.8f);
		if(dynamicTime<=0){
			changeState(Video_Ready);  //倒计时结束，变为可看视频
		}
	}
	
	private void changeState(int state) {
		this.state = state;
		System.out.println("change state :  " + this.state);
		switch (this.state) {
		case Video_Countdown:
			img_inc_OfferFree.setVisible(false);
			inc_freediamond_time.setVisible(true);
			inc_video_ico.setVisible(true);
			img_text_ADs.setVisible(true);
			// Enabling first resets the children to white; turning touch off afterwards keeps the
			// button looking active but ignoring taps during the countdown.
			setBtnState(btn, Touchable.enabled);
			btn.setTouchable(Touchable.disabled);
			break;
		case Video_Offer:
			// In the offer state the button is tappable and white only when an offer exists for
			// the "main" placement, otherwise gray and inert.
			boolean hasOffer = OpenGame.hasOffer("main");
			img_inc_OfferFree.setVisible(true);
			inc_freediamond_time.setVisible(false);
			inc_video_ico.setVisible(false);
			img_text_ADs.setVisible(false);
			setBtnState(btn, hasOffer ?Touchable.enabled:Touchable.disabled);
			break;
		case Video_Ready:
			// The stored count only selects a tracking event: 0 and 2 each send one, any other
			// value sends none.
			int count = UserData.getInstance().getIapFreeDiamondTime();
			System.out.println("check:" + count);

			if (count == 0) {
				OpenGame.trackEvent(5);
			} else if (count == 2) {
				OpenGame.trackEvent(7);
			}
			
			img_inc_OfferFree.setVisible(true);
			inc_freediamond_time.setVisible(false);
			inc_video_ico.setVisible(true);
			img_text_ADs.setVisible(true);
			setBtnState(btn, Touchable.enabled);
			break;
		}
	}
	
	/**
	 * Tints each direct child of the button white when touch is enabled and gray otherwise, so the
	 * look matches whether taps are accepted.
	 */
	private void setBtnState(LeButton btn,Touchable touch){
		Color disableColor = Color.GRAY;
		Color enableColor = Color.WHITE;
		
		btn.setTouchable(touch);
		Color color = touch==Touchable.enabled ? enableColor : disableColor;
		
		SnapshotArray<Actor> children = btn.getChildren();
		for(Actor a : children){
			a.setColor(color);
		}
	}

	@Override
	public void setName(String name) {
		super.setName(name);
	}
	
	
	@Override
	public void initializeEvent() {
		DeBug.Log(OfferPropListElement.class, "initializeEvent: OfferPropListElement");
		

		btn.click(new Runnable() {
			
			@Override
			public void run() {
				// Clicks in Video_Countdown fall through both branches and do nothing.
				System.out.println("btn click state: "+state);
				if(state==Video_Offer){
					OpenGame.showOffer("main");
				} else if(state==Video_Ready){
					clickBtnWithVideo();
				}
			}
		});
		
	}
	
	public void setRewardCallback(RewardListener rewardCallback){
		this.rewardCallback = rewardCallback;
	}

	private void clickBtnWithVideo(){
		// The tracking event and the reward listener below are set whether or not a video could
		// start.
		boolean canPlayVideo = OpenGame.canPlayVideo("main");
		System.out.println("clickBtnWithVideo:" + canPlayVideo);
		if (canPlayVideo) {
			OpenGame.playVideo("main");
		}

		int count = UserData.getInstance().getIapFreeDiamondTime();
		System.out.println("clickBtnWithVideo count: " + count);
		if (count == 0) {
			OpenGame.trackEvent(6);
		} else if (count == 2) {
			OpenGame.trackEvent(8);
		}

		OpenGame.setRewardListener(new GameRewardListener() {
			
			@Override
			public void reward() {
                // The diamond amount comes from RewardDefine using the login streak and the count
                // of rewards already received.
                int diamonds=RewardDefine.getDamonds(UserData.getInstance().continuousLogin, UserData.getInstance().ReceiveAwardNum);
				OpenGame.bonus(diamonds, 2);
				// Recording now as the new start time restarts the 120 s countdown before the
				// state is chosen below.
				UserData.getInstance().setIapFreeDiamondStartTime(LeDate.currentTime());
				rewardCallback.playReward(diamonds);
				UserData.getInstance().setIapFreeDiamondTime(false);
				if(UserData.getInstance().hasIapFreeDiamond()){
					changeState(Video_Countdown);
				} else {
					changeState(Video_Offer);
				}
			}
		});
	}
	
	/**
	 * Returns the seconds elapsed since the stored start time, capped at needTime(). A stored
	 * value of 0 means no timer yet: it records now and returns 0, so the first call starts the
	 * countdown. If parsing the times fails, the trace is printed and 0 is returned.
	 */
	public static int doingTime() {
		long startTime = UserData.getInstance().getIapFreeDiamondStartTime();
		int time = 0;
		try {
			if (startTime != 0) {
				time = LeDate.secondBetween(startTime + "", LeDate.currentTime() + "");
				if (time >= needTime()) {
					time = needTime();
				}
			} else {
				UserData.getInstance().setIapFreeDiamondStartTime(LeDate.currentTime());
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return time;
	}
	
	/**
	 * Countdown length: 2 minutes, i.e. 120 seconds.
	 */
	public static int needTime() {
		return 2 * 60;
	}
	
	/**
	 * Lets the owner play a reward animation for the granted diamond amount.
	 */
	public interface RewardListener {
		void playReward(int amount);
	}
}
