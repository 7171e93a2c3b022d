// Stand-in for the CAS ads SDK (not served by the registries here): the events of a shown ad.
package com.cleversolutions.ads;

public interface AdCallback {
    default void onShown(AdStatusHandler adStatusHandler) {
    }

    default void onShowFailed(String message) {
    }

    default void onClicked() {
    }

    default void onClosed() {
    }

    default void onComplete() {
    }
}
