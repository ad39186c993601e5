/*
 * Shared int constants: event ids 1 to 10 and diamond amounts. Pay.payOK passes 1, the value of
 * normal, as the event argument to OpenGame.bonus.
 */
package sdk.game.shaw;

public interface Bonus {
    public  int normal = 1;

    public  int mapVideo = 2;

    public  int reviveVideo = 3;

    public  int victoryVideo = 4;

    public  int scene1Video = 5;

    public  int scene2Video = 6;

    public  int scene3Video = 7;

    public  int scene4Video = 8;

    public  int scene5Video = 9;

    public  int rateVideo = 10;

    public  int reviveVideoDiamond = 100;

    public  int victoryVideoDiamond = 50;

    public  int mapVideoDiamond = 30;

    public  int rateVideoDiamond = 1100;

    public int[] sceneVideoDiamond = {2000, 3000, 4000, 5000, 6000};
}
