/*
 * Decides, at pause, win and failure moments, whether to show an interstitial and whether a native
 * ad may be displayed. When that moment ends, it replays the decision. A show variant records
 * flags, and the matching pauseEnd, winEnd or FailureEnd reads them to make the second
 * interstitial call. That end method also redraws the native ad at the rectangle stored by
 * setSize. setName and setSize must come first, because every ad call uses the name and the stored
 * bounds. The UserData no-ads flag stops every path except the deprecated listener variant.
 */
package open.sdk.game;

import com.zalnerex.shaw.game.data.UserData;
import com.sydavan.gdx.utils.DeBug;
import com.sydavan.gdx.utils.LeDate;

import java.text.ParseException;

import sdk.game.shaw.OpenGame;
import sdk.game.shaw.able.GameAdable;

/**
 * 特殊处理
 * show(boolean useTime, boolean useWin);
 * 胜利次数达到3次后 : 有插屏广告
 */
public class ShowAD implements GameAdable {

    /**
     * The bounds are used only when a native ad is drawn, so calling this later moves where the
     * next end method redraws it.
     */
    @Override
    public void setSize(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean isShowNative() {
        return showNative;
    }

    /**
     * True sends the call into the win/failure flow of showUseTime, and false sends it to the
     * pause flow of show(). useTime is kept because pauseEnd and FailureEnd accept it in place of
     * their own flags.
     */
    @Override
    public boolean show(boolean useTime, boolean useWin) {
        this.useTime = useTime;
        return useTime ? showUseTime(useWin) : show();
    }

    /**
     * Clears showGameAd, so a following end method makes no interstitial call and only redraws the
     * native ad if one is loaded.
     */
    @Override
    public boolean showNativeOnly() {
        showGameAd = false;
        showNative = OpenGame.isNativeLoaded(name);
        return showNative;
    }

    /**
     * A value of 0 means no timer has started yet; showUseTime then starts it on first use.
     */
    private long start = 0;

    @Override
    public void startTime() {
        start = LeDate.currentTime();
    }

    /**
     * Resets all three decision flags first, so the previous round's decision never carries into
     * this one.
     */
    @Override
    public boolean showUseTime(boolean isWin) {
        showGameAd = false;
        showNative = false;
        winAdAllowed = false;

        if (isWin) {
            // The stored win count grows by one per win until it reaches 10, then stays there;
            // from the third win on, interstitials are allowed. For example, a stored 2 becomes 3
            // and sets winAdAllowed, while a stored 10 stays 10.
            winCount = UserData.getInstance().getWIN();
            if (winCount < 10) {
                UserData.getInstance().setWIN(++winCount);
            }
            if (winCount >= 3) {
                winAdAllowed = true;
            }
        } else {
            // On a failure, the decision depends only on whether an interstitial is ready right
            // now.
            timeFailure = OpenGame.hasInterstitial(name);
        }

        // This check comes after the win counter update, so wins are still counted for users with
        // no ads.
        if (UserData.getInstance().getNoAD()) {

            return false;
        }

        if (start == 0) {
            start = LeDate.currentTime();
        }
        long now = LeDate.currentTime();
        try {
            // The timestamps are passed as decimal strings. Once 3 or more minutes have passed,
            // start moves to now, so the next interval counts from here. A ParseException is only
            // printed and leaves start unchanged.
            int minutes = LeDate.minuteBetween("" + start, "" + now);
            DeBug.Log(getClass(), "插屏广告间隔时间：" + minutes);
            if (minutes >= 3) {
                DeBug.Log(getClass(), "时间大于3分钟显示插屏广告");
                start = now;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A win always sets showGameAd, but the interstitial itself is shown only if winAdAllowed
        // is also true; winEnd checks the same pair.
        if (isWin) {
            showGameAd = true;
        } else if (timeFailure) {
            showGameAd = true;
        }
        if (showGameAd) {
            if (isWin) {
                if (winAdAllowed) {
                    OpenGame.showInterstitialReady(1, name);
                }
            } else {
                OpenGame.showInterstitialReady(1, name);
            }
            // When an interstitial is being shown, a native ad is considered only if
            // isNativeWithNgs allows both together; otherwise any loaded native ad is used.
            if (OpenGame.isNativeWithNgs()) {
                showNative = OpenGame.isNativeLoaded(name);
            }
        } else {
            showNative = OpenGame.isNativeLoaded(name);
        }
        DeBug.Log(getClass(), (showNative ? "有" : "没有") + "显示原生广告");
        return showNative;
    }

    boolean showGameAd;
    private boolean showNative;
    private boolean sdkTime;
    private boolean timeFailure;
    private boolean useTime;
    boolean winAdAllowed;
    int winCount;

    @Override
    public boolean show() {
        DeBug.Log(ShowAD.class, "暂停3333333333 ");
        showGameAd = false;
        showNative = false;
        // DeBug.DeBug is forced on so this method's logs appear, and the saved value is restored
        // before each return; any new return path must restore it as well.
        boolean debug = DeBug.DeBug;
        DeBug.DeBug = true;
        if (UserData.getInstance().getNoAD()) {
            DeBug.Log(getClass(), "测试为：不显示广告");
            DeBug.DeBug = debug;
            return false;
        }
        boolean hasInterstitial;
        // sdkTime keeps this answer so that pauseEnd can decide on its second interstitial call.
        hasInterstitial = sdkTime = OpenGame.hasInterstitial(name);
        if (hasInterstitial) {
            DeBug.Log(ShowAD.class, "暂停 44444444");
            showGameAd = true;
            OpenGame.showInterstitialReady(1, name);
            if (OpenGame.isNativeWithNgs()) {
                DeBug.Log(ShowAD.class, "暂停 5555555");
                showNative = OpenGame.isNativeLoaded(name);
            }
        } else {
            showNative = OpenGame.isNativeLoaded(name);
        }
        DeBug.Log(getClass(), "测试    " + (showNative ? "有" : "没有") + "显示原生广告");
        DeBug.DeBug = debug;
        return showNative;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Draws the native ad directly instead of leaving it to an end method, and skips the no-ads
     * check that the other paths make.
     */
    @Override
    @Deprecated
    public void show(ShowGameAdListener listener) {
        showNative = false;
        boolean hasInterstitial;
        hasInterstitial = sdkTime = OpenGame.hasInterstitial(name);
        if (hasInterstitial) {
            OpenGame.showInterstitialReady(1, name);
            if (OpenGame.isNativeWithNgs()) {
                DeBug.Log(ShowAD.class, "show1111: 显示原生广告-> " + name);
                log();
                OpenGame.showNative(x, y, width, height, name);
                showNative = true;
            }
        } else {
            DeBug.Log(ShowAD.class, "show2222: 显示原生广告-> " + name);
            log();
            OpenGame.showNative(x, y, width, height, name);
            showNative = true;
        }
    }

    @Override
    public void end() {

    }

    @Override
    public void pauseEnd() {
        if (UserData.getInstance().getNoAD()) {

            return;
        }
        // Makes the second interstitial call only when the preceding show chose to show one, and
        // either the pause flow found one ready or the time flow was used.
        if ((sdkTime || useTime) && showGameAd) {
            OpenGame.showInterstitialReady(2, name);
        }
        if (showNative) {
            DeBug.Log(ShowAD.class, "pauseEnd: 显示原生广告-> " + name);
            log();
            // Hiding first keeps a single native ad on screen when it is redrawn at the stored
            // bounds.
            OpenGame.hideNativeAd();
            OpenGame.showNative(x, y, width, height, name);
        }
    }

    @Override
    public void winEnd() {
        if (UserData.getInstance().getNoAD()) {

            return;
        }
        // Needs both flags set by a winning showUseTime, so no interstitial follows a win before
        // the third one.
        if (winAdAllowed && showGameAd) {
            OpenGame.showInterstitialReady(2, name);
        }
        if (showNative) {
            DeBug.Log(ShowAD.class, "winEnd: 显示原生广告-> " + name);
            log();
            OpenGame.hideNativeAd();
            OpenGame.showNative(x, y, width, height, name);
        }
    }

    @Override
    public void FailureEnd() {
        if (UserData.getInstance().getNoAD()) {

            return;
        }
        // Works like pauseEnd, but uses timeFailure from the failure branch in place of sdkTime.
        if ((timeFailure || useTime) && showGameAd) {
            OpenGame.showInterstitialReady(2, name);
        }
        if (showNative) {
            DeBug.Log(ShowAD.class, "FailureEnd: 显示原生广告-> " + name);
            log();
            OpenGame.hideNativeAd();
            OpenGame.showNative(x, y, width, height, name);

        }
    }

    public void log() {
        DeBug.Log(ShowAD.class, "显示原生广告 log: x: " + x + ",y:" + y + ",w:" + width + ",h:" + height);
    }

    /**
     * This placement name goes into every OpenGame call and is null until setName runs.
     */
    String name;

    int x, y, width, height;
}
