/*
 * Daily gift box table: wait hours for each claim and a diamond formula that grows with the login
 * streak.
 */
package com.zalnerex.shaw.game.ui.reward;

/**
 * The daily gift box: hours to wait before each of the day's four claims, and diamonds a claim gives.
 */
public class RewardDefine {
    /** Hours to wait before claim n of the day (the first is ready at once). */
    public static int[] piggyTime = {0, 1, 2, 4};
    /** Diamonds of claim n of the day on the first login day. */
    private static final int[] diamonds = {10, 20, 30, 50};
    /** Each further day of the login streak adds this many, up to a week. */
    private static final int STREAK_BONUS = 5, STREAK_DAYS = 7;

    /** Diamonds for claim receiveAwardNum (from 0; later claims count as the last) on day continuousLogin of the streak. */
    public static int getDamonds(int continuousLogin, int receiveAwardNum) {
        // Streak days are clamped to 1..7 and the claim index to 0..3: day 3, claim 1 gives 20 + 5
        // × 2 = 30; day 10, claim 5 gives 50 + 5 × 6 = 80.
        int days = Math.max(1, Math.min(continuousLogin, STREAK_DAYS));
        return diamonds[Math.min(receiveAwardNum, diamonds.length - 1)] + STREAK_BONUS * (days - 1);
    }
}
