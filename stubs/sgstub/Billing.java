/*
 * 计费服务的替身 (stand-in): the card-payment service is not rebuilt. It takes an order and
 * answers unpaid; nothing is credited without payment.
 */
package sgstub;

public class Billing {
    public static String lastOrder;    // 最后收到的订单


    /** Hands an order to the payment service; the stand-in answers unpaid. */
    public static boolean pay(String orderId, String product, String rmb, String callbackUrl, String seller) {
        lastOrder = orderId;
        System.out.println("billing stand-in: order " + orderId + " (" + product + ", " + rmb + ") unpaid");
        return false;
    }
}
