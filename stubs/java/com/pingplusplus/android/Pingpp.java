// Stand-in for Pingpp of the payment SDK (billing is not rebuilt). createPayment takes no money: it answers
// "unpaid" (pay_result "fail") through the activity's onActivityResult(REQUEST_CODE_PAYMENT, RESULT_OK, data),
// posted to the main thread. Only a test may make it answer "success", through setAnswerPaidForTest.
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** Payment entry point of the billing stand-in. */
public class Pingpp {

    public static final int REQUEST_CODE_PAYMENT = 241;

    private static boolean answerPaid;

    /** For tests alone: whether payments answer paid. Unpaid by default. */
    public static void setAnswerPaidForTest(boolean paid) {
        answerPaid = paid;
    }

    /**
     * The charge is ignored and no payment screen opens, unlike the SDK, which runs a payment for
     * it.
     */
    public static void createPayment(final Activity activity, String charge) {
        final Intent data = new Intent();
        if (answerPaid) {
            data.putExtra("pay_result", "success");
            data.putExtra("error_msg", "");
            data.putExtra("extra_msg", "");
        } else {
            data.putExtra("pay_result", "fail");
            data.putExtra("error_msg", "支付未完成");
            data.putExtra("extra_msg", "本机不提供支付渠道");
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                deliver(activity, REQUEST_CODE_PAYMENT, Activity.RESULT_OK, data);
            }
        });
    }

    private static void deliver(Activity activity, int requestCode, int resultCode, Intent data) {
        try {
            // Calls onActivityResult directly, whereas the SDK's result arrives through the system
            // after its payment activity closes.
            Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            m.setAccessible(true);
            m.invoke(activity, requestCode, resultCode, data);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
