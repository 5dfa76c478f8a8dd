/*
 * The two purchase states, where only PURCHASED makes PurchaseState report pro.
 */
package dralalio.launcher.purchase;

public enum PurchaseStatus {
    UNKNOWN,
    PURCHASED
}
