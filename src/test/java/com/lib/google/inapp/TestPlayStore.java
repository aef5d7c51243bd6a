package com.lib.google.inapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Binder;
import android.os.Bundle;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;

// A Play Store for tests: the billing library binds to it, and it answers the setup, the product details
// and the buy screen. It reports no purchase of its own: a test hands one in as the store does, by broadcast.
public final class TestPlayStore {

    private static final String STORE = "com.android.vending";

    private TestPlayStore() {}

    public static void install() {
        final Application app = RuntimeEnvironment.getApplication();
        ComponentName service = new ComponentName(STORE, STORE + ".billing.InAppBillingService");
        ResolveInfo info = new ResolveInfo();
        info.serviceInfo = new ServiceInfo();
        info.serviceInfo.packageName = STORE;
        info.serviceInfo.name = service.getClassName();
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage(STORE), info);

        try {
            Class<?> billing = Class.forName("com.google.android.gms.internal.play_billing.zzd");
            Object answers = Proxy.newProxyInstance(billing.getClassLoader(), new Class<?>[] {billing}, new InvocationHandler() {
                @Override
                public Object invoke(Object proxy, Method method, Object[] args) {
                    if (method.getReturnType() == int.class) return 0;
                    if (method.getReturnType() != Bundle.class) return null;
                    Bundle answer = new Bundle();
                    answer.putInt("RESPONSE_CODE", 0);
                    ArrayList<String> details = new ArrayList<>();
                    for (Object arg : args) {
                        if (arg instanceof Bundle && ((Bundle) arg).containsKey("ITEM_ID_LIST")) {
                            for (String sku : ((Bundle) arg).getStringArrayList("ITEM_ID_LIST")) {
                                details.add("{\"productId\":\"" + sku + "\",\"type\":\"inapp\",\"price\":\"1\"}");
                            }
                        }
                    }
                    answer.putStringArrayList("DETAILS_LIST", details);
                    answer.putParcelable("BUY_INTENT", PendingIntent.getActivity(app, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE));
                    answer.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<String>());
                    answer.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<String>());
                    answer.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<String>());
                    return answer;
                }
            });
            Binder binder = new Binder();
            binder.attachInterface((android.os.IInterface) answers, "com.android.vending.billing.IInAppBillingService");
            shadowOf(app).setComponentNameAndServiceForBindService(service, binder);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    // Waits until the store's buy screen is started over the activity.
    public static void awaitBuyScreen(Activity activity) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (started != null && started.hasExtra("BUY_INTENT")) return;
            Thread.sleep(10);
        }
        throw new AssertionError("the buy screen was not started");
    }

    // The store reports the purchase of the product.
    public static void handInPurchase(Activity activity, String sku) {
        ArrayList<String> data = new ArrayList<>();
        data.add("{\"orderId\":\"GPA.1\",\"packageName\":\"" + activity.getPackageName() + "\",\"productId\":\"" + sku + "\","
                + "\"purchaseTime\":1,\"purchaseState\":0,\"purchaseToken\":\"token-" + sku + "\"}");
        ArrayList<String> signatures = new ArrayList<>();
        signatures.add("signature");
        activity.sendBroadcast(new Intent("com.android.vending.billing.PURCHASES_UPDATED")
                .putExtra("RESPONSE_CODE", 0)
                .putStringArrayListExtra("INAPP_PURCHASE_DATA_LIST", data)
                .putStringArrayListExtra("INAPP_DATA_SIGNATURE_LIST", signatures));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
