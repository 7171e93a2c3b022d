// Stand-in for the google_iab billing library (not served by the registries here).
package games.moisoni.google_iab;

import java.util.List;

import games.moisoni.google_iab.enums.ProductType;
import games.moisoni.google_iab.models.BillingResponse;
import games.moisoni.google_iab.models.ProductInfo;
import games.moisoni.google_iab.models.PurchaseInfo;

public interface BillingEventListener {
    void onProductsFetched(List<ProductInfo> productDetails);

    void onProductsPurchased(List<PurchaseInfo> purchases);

    void onPurchasedProductsFetched(ProductType productType, List<PurchaseInfo> purchases);

    void onPurchaseAcknowledged(PurchaseInfo purchase);

    void onPurchaseConsumed(PurchaseInfo purchase);

    void onBillingError(BillingConnector billingConnector, BillingResponse response);
}
