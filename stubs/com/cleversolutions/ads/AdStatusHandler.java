// Stand-in for the CAS ads SDK (not served by the registries here): what onShown is given.
package com.cleversolutions.ads;

public interface AdStatusHandler {
}
