package com.xmxgame.pay;

import android.content.Context;

/**
 * Stand-in for TVPayment of the TV payment SDK (com.xmxgame.pay), a billing service that no
 * registry here serves. It takes no money: each order is created (status 1, with an order id) and
 * then reported not paid (status 12). Only a test's own call to answerPaidForTest makes it report
 * paid (status 11); init resets that.
 */
public class TVPayment {

    public interface Callback {
        void onStatusChanged(int status, PayInfo response);
    }

    private static Context context;
    private static boolean answerPaid;
    private static int orderCount;
    private static PayInfo lastOrder;

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
        answerPaid = false;
    }

    public static void create(PayInfo payInfo, Callback callback) {
        if (context == null) {
            callback.onStatusChanged(2, payInfo);
            return;
        }
        payInfo.callbackOrderID = "TV" + System.currentTimeMillis() + "-" + (++orderCount);
        lastOrder = payInfo;
        callback.onStatusChanged(1, payInfo);
        callback.onStatusChanged(answerPaid ? 11 : 12, payInfo);
    }

    /** For tests only: the last order created. */
    public static PayInfo lastOrderForTest() {
        return lastOrder;
    }

    /** For tests only: whether later orders are reported paid. */
    public static void answerPaidForTest(boolean paid) {
        answerPaid = paid;
    }
}
