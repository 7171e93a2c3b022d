// Stand-in for the google_iab billing library (not served by the registries here): the stand-in
// fetches no product details.
package games.moisoni.google_iab.models;

public class ProductInfo {
}
