// Stand-in for the google_iab billing library and the store behind it (not served by the
// registries here). It answers unpaid: once connected it reports, later on the main looper, the
// purchased subscriptions, and there are none unless a test's own call adds one to
// purchasedSubscriptions.
package games.moisoni.google_iab;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import games.moisoni.google_iab.enums.ProductType;
import games.moisoni.google_iab.models.PurchaseInfo;

public class BillingConnector {
    /** Product ids of the subscriptions the account holds: empty, unless a test adds one. */
    public static final List<String> purchasedSubscriptions = new ArrayList<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private BillingEventListener listener;

    public BillingConnector(Context context, String licenseKey) {
    }

    /**
     * The ids are ignored, and connect() never calls onProductsFetched, whereas the library
     * queries the store for these ids' product details once connected.
     */
    public BillingConnector setSubscriptionIds(List<String> subscriptionIds) {
        return this;
    }

    public BillingConnector autoAcknowledge() {
        return this;
    }

    public BillingConnector autoConsume() {
        return this;
    }

    public BillingConnector enableLogging() {
        return this;
    }

    public BillingConnector connect() {
        handler.post(() -> {
            List<PurchaseInfo> purchases = new ArrayList<>();
            for (String product : purchasedSubscriptions) purchases.add(new PurchaseInfo(product));
            if (listener != null) listener.onPurchasedProductsFetched(ProductType.SUBS, purchases);
        });
        return this;
    }

    public void setBillingEventListener(BillingEventListener listener) {
        this.listener = listener;
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
        listener = null;
    }
}
