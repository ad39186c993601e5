/*
 * Diamond purchase check against the shared UserData balance.
 */
package com.zalnerex.shaw.game.utils;

import com.zalnerex.shaw.game.data.UserData;

/**
 * Purchases paid with diamonds.
 */
public class ShopUtils {

    /** Pays the price and runs enough when the diamonds suffice; otherwise runs notEnough and pays nothing. */
    public static void onBuy(int price, Runnable enough, Runnable notEnough) {
        UserData userData = UserData.getInstance();
        if (userData.getDiamondValue() >= price) {
            // Diamonds are taken before enough runs, so it sees the new balance; a price equal to
            // the balance buys and leaves 0.
            userData.subDiamond(price);
            enough.run();
        } else {
            notEnough.run();
        }
    }
}
