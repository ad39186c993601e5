/*
 * Connects the game's in-app purchases to Google Play billing through a billing helper singleton.
 * The constructor configures the helper with a fixed product id list and auto-consume, and
 * registers this object as every listener. It then starts an inventory query and builds a purchase
 * verifier. pay turns a game-side index into a product id and launches the purchase.
 * onPurchaseCompleted maps the bought id back to an index for Pay.payOK, so the order of code
 * links both directions. Most callbacks are empty, and verification results are only printed.
 */
package open.sdk.game;

import android.app.Activity;
import android.content.Intent;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.yifants.sdk.purchase.GoogleBillingUtil;
import com.yifants.sdk.purchase.GooglePurchase;
import com.yifants.sdk.purchase.VerifyPurchaseUtil;

import java.util.ArrayList;
import java.util.List;

import sdk.game.shaw.Pay;
import sdk.game.shaw.able.Payable;

public class GooglePay implements Payable,
        GoogleBillingUtil.OnStartSetupFinishedListener,
        GoogleBillingUtil.OnQueryUnConsumeOrderListener,
        GoogleBillingUtil.OnQueryFinishedListener,
        GoogleBillingUtil.OnPurchaseFinishedListener,
        GoogleBillingUtil.OnConsumeFinishedListener,
        GoogleBillingUtil.OnQueryHistoryQurchaseListener,
        VerifyPurchaseUtil.OnVerifyPurchaseListener {

    String base64key = "YOUR_GOOGLE_PLAY_LICENSE_KEY";
    GoogleBillingUtil googleBillingUtil = null;
    VerifyPurchaseUtil verifyPurchaseUtil = null;
    Activity mActivity;

    /**
     * The index of each entry is the product number that the game passes to pay and that Pay.payOK
     * receives, so reordering or inserting entries changes which purchase each index unlocks.
     */
    String[] code = new String[]{"com.jabber.superjump1",
            "com.jabber.superjump2",
            "com.jabber.superjump3",
            "com.jabber.superjump4",
            "g7_spba1605037.noads.099"};

    /**
     * This array is empty, so no subscription products are registered with the helper.
     */
    String[] subsSKUS = new String[]{
    };

    public GooglePay(Activity activity) {
        mActivity = activity;

        String ids = "";
        for (String code : code) {
            ids = ids + code;
            ids += ",";
        }
        /**
         * 初始化google内购支付工具类
         */
        googleBillingUtil = GoogleBillingUtil.getInstance()
                .setDebugAble(true)//是否打开打印日志
                .setAutoVerifyPurchase(verifyPurchaseUtil)//自动验证工具，此时尚为 null
                .setInAppSKUS(code)//应用内商品设置
                .setSubsSKUS(subsSKUS)//订阅商品设置
                .setAutoConsumeAsync(true)//应用内商品自动消耗
                //数据初始化结果监听
                .setOnStartSetupFinishedListener(this)
                //数据初始化完成后查询结果监听
                .setOnQueryFinishedListener(this)
                //查询未消耗的订单
                .setOnQueryUnConsumeOrderListener(this)
                //下单结果监听
                .setOnPurchaseFinishedListener(this)
                //消耗结果监听
                .setOnConsumeFinishedListener(this)
                //历史订单查询监听
                .setOnQueryHistoryQurchaseListener(this)
                .build(mActivity);
        // This runs after build, so the listeners and product lists are already set. Query results
        // arrive in onQuerySuccess or onQueryFail, and both do nothing here.
        googleBillingUtil.queryInventoryInApp();
        // Logging stays on through build and the initial query call, then is switched off for
        // later operations.
        googleBillingUtil.setDebugAble(false);
        // This verifier reports its results through onVerifyFinish and onVerifyError.
        verifyPurchaseUtil = VerifyPurchaseUtil.getInstance()
                .setOnVerifyPurchaseListener(this)//验证结果监听
                .build(mActivity);

    }

    /**
     * Searches code one entry at a time for pid. A null or unmatched id falls back to 0, the index
     * of the first product.
     */
    private int getID(String pid) {
        for (int i = 0; i < code.length; i++) {
            if (pid != null && pid.equals(code[i])) {
                return i;
            }
        }
        return 0;
    }


    /**
     * With five entries, valid indexes run from 0 to 4; an index of 5 or -1 returns without
     * starting a purchase. Success is reported later through onPurchaseCompleted.
     */
    @Override
    public void pay(int pid, PayResultsListening listening) {
        if (!(pid >= 0 && pid < code.length)) {
            return;
        }
        String nproductid = code[pid];
        System.out.println("&&&&&&&PayManager pay nproductid =" + nproductid);
        googleBillingUtil.purchaseInApp(mActivity, nproductid);
    }

    @Override
    public void onSetupError() {

    }

    @Override
    public void onSetupSuccess() {

    }

    @Override
    public void onSetupFail(int responseCode) {

    }

    @Override
    public void onQuerySuccess(String skuType, List<SkuDetails> skuDetailsList) {

    }

    @Override
    public void onQueryError() {

    }

    @Override
    public void onQueryFail(int responseCode, String debugMessage, List<SkuDetails> skuDetailsList){

    }

    @Override
    public void onPurchaseHistoryResponse(String skuType, int responseCode, List<Purchase> purchases) {

    }

    @Override
    public void onQueryUnConsumeSuccess(int responseCode, List<GooglePurchase> unConsumePurchases) {

    }

    @Override
    public void onQueryUnConsumeFail(int responseCode, String debugMessage) {

    }

    @Override
    public void onPurchasePending(int responseCode, Purchase purchase) {

    }

    /**
     * Only the first SKU of the purchase is mapped back, so a purchase of the third entry of code
     * reports index 2. An empty SKU list returns without reporting. Consumption is left to the
     * helper's auto-consume setting.
     */
    @Override
    public void onPurchaseCompleted(int responseCode, Purchase purchase) {
        ArrayList<String> skus = purchase.getSkus();
        if (skus.isEmpty()) {
            return;
        }
        String nproductid = skus.get(0);//只处理第一个商品
        Pay.payOK(getID(nproductid));
        System.out.println("onPurchaseSuccess 111111111111");
    }

    @Override
    public void onPurchaseCanceled() {

    }

    @Override
    public void onPurchaseError(String debugMessage) {

    }

    @Override
    public void onPurchaseFailed(int responseCode) {

    }

    public void onPurchaseFailed(int responseCode, List<Purchase> purchases) {

    }

    public void onPurchaseCanceled(int responseCode, List<Purchase> purchases) {

    }

    @Override
    public void onRepeatConsume(String skuType) {

    }

    @Override
    public void onConsumeSuccess(String purchaseToken) {

    }

    @Override
    public void onConsumeFail(int responseCode, String debugMessage) {

    }


    /**
     * Only logs the state and id; the game has already been credited in onPurchaseCompleted,
     * whatever this result is.
     */
    @Override
    public void onVerifyFinish(GooglePurchase googlePurchase) {
        //验证成功
        int purchaseState = googlePurchase.getPurchaseState();
        String productID = googlePurchase.getProductId();
        System.out.println("onVerifyFinish: state: " + purchaseState + " id: " + productID);
    }

    @Override
    public void onVerifyError(int code, GooglePurchase googlePurchase) {
        //验证失败
        int purchaseState = googlePurchase.getPurchaseState();
        String productID = googlePurchase.getProductId();
        System.out.println("onVerifyError: state:" + purchaseState + " id: " + productID + "responseCode: " + code);
    }

    /**
     * Both lifecycle hooks are empty, so the helper gets no activity result or teardown from here.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onDestroy() {
    }
}
