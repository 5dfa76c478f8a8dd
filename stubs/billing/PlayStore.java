package billing;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the app store's billing service: it answers unpaid. Only a test's own call to
 * grant gives it a purchase.
 */
public final class PlayStore {
    private static final List<String> orders = new ArrayList<>();

    private PlayStore() {
    }

    public static List<String> queryPurchases() {
        return new ArrayList<>(orders);
    }

    /** For tests only. */
    public static void grant(String orderId) {
        orders.add(orderId);
    }
}
