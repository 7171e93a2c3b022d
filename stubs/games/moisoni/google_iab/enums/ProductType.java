// Stand-in for the google_iab billing library (not served by the registries here).
package games.moisoni.google_iab.enums;

public enum ProductType {
    INAPP, SUBS
}
