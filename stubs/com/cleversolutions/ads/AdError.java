// Stand-in for the CAS ads SDK (not served by the registries here): the error that a failed load
// reports; it carries no details.
package com.cleversolutions.ads;

public class AdError {
}
