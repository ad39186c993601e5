/*
 * pay takes an item index and reports the outcome through the listener's payOk or payFail.
 */
package sdk.game.shaw.able;

/**
 * A store that sells the item at index pid (Constants.diamonds/dollars); GooglePay implements it.
 */
public interface Payable {

	/** Result of a purchase: payOk gets the diamonds of the pack. */
	interface PayResultsListening {
		void payOk(int value);

		void payFail(int code);
	}

	void pay(int pid, PayResultsListening listening);
}
