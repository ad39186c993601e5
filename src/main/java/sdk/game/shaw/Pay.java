package sdk.game.shaw;

import com.zalnerex.shaw.game.data.UserData;
import com.zalnerex.shaw.utils.Constants;
import com.sydavan.gdx.utils.DeBug;

import java.util.HashMap;

import sdk.game.shaw.able.Payable;

public class Pay {

	private static HashMap<Integer, Payable.PayResultsListening> payListeningMap = new HashMap<Integer, Payable.PayResultsListening>();

	private static Payable mPayable;

	public static void onCreate(Payable payable){
		Pay.mPayable = payable;
	}

	/**
	 * The latest listener per sel is kept (NoAdDialog and BuyDiamond both buy sel 4), so the
	 * buyer's own listener is the one paid. It is stored after mPayable.pay returns.
	 */
	public static void pay(final int sel, Payable.PayResultsListening listening) {

		//支付(点击购买)
		mPayable.pay(sel, listening);

		DeBug.Log(Pay.class ,"pay: " + sel);

		payListeningMap.put(sel, listening);
	}

	/**
	 * index must be in range for Constants.diamonds and Constants.dollars. It is also the sel key
	 * used in pay. The credit is reported with event 1.
	 */
	public static void payOK(int index) {

		int point = Constants.diamonds[index];

		//统计
		double money = Constants.dollars[index];
		double coin = point;
		OpenGame.pay(money, coin);

		//统计
		OpenGame.bonus(point, 1);

		UserData.getInstance().setPay(Constants.dollars[index]);


		Payable.PayResultsListening listening = payListeningMap.get(index);
		if(listening != null)
			listening.payOk(point);

		if(UserData.getInstance().getNoAD())
			OpenGame.dontShowAD();
	}

	public static void payFail(int index) {
		Payable.PayResultsListening listening = payListeningMap.get(index);
		if(listening != null)
			listening.payFail(index);
	}
}
