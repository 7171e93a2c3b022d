// Stand-in for the CAS ads SDK (not served by the registries here): the shared manager that
// CAS.getManager() hands out. It serves no ad.
package com.cleversolutions.ads;

public class MediationManager {
}
