/*
 * Wraps a PurchaseStatus; isPro is true only for PURCHASED, so UNKNOWN means not pro.
 */
package dralalio.launcher.purchase;

public final class PurchaseState {
    private final PurchaseStatus status;

    PurchaseState(PurchaseStatus status) {
        this.status = status;
    }

    public boolean isPro() {
        return status == PurchaseStatus.PURCHASED;
    }
}
