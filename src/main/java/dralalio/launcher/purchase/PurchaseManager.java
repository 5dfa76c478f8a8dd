/*
 * Stores the purchase status and the known order ids in preferences, and notifies listeners after
 * each change. Every write commits synchronously, then notifyListeners reads the status back and
 * gives the same PurchaseState to each listener.
 */
package dralalio.launcher.purchase;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import billing.PlayStore;
import dralalio.launcher.savesystem.PreferenceKeys;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/** The stored purchase status and order ids, restored from the store. */
public final class PurchaseManager {
    public interface Listener {
        void onPurchaseUpdated(PurchaseState state);
    }

    private final SharedPreferences prefs;
    /**
     * Copy-on-write lets a listener be added during notification; the running loop keeps the list
     * as it was when it began.
     */
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public PurchaseManager(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /** Adds listener; with notify, tells it the current state at once. */
    public void addListener(Listener listener, boolean notify) {
        listeners.add(listener);
        if (notify) listener.onPurchaseUpdated(status());
    }

    public static void addListenerWithDefaults(PurchaseManager manager, Listener listener, boolean notify, int mask, Object marker) {
        // Bit 2 of mask forces notify on; marker is ignored.
        manager.addListener(listener, (mask & 2) != 0 || notify);
    }

    public PurchaseState status() {
        // A missing key gives UNKNOWN; a stored name matching no PurchaseStatus makes valueOf
        // throw IllegalArgumentException.
        return new PurchaseState(PurchaseStatus.valueOf(prefs.getString(PreferenceKeys.PURCHASE_STATUS, PurchaseStatus.UNKNOWN.name())));
    }

    /** Stores status, and order among the order ids when given. */
    public void setStatus(String order, PurchaseStatus status) {
        // Copies the stored set before adding; ids accumulate across calls, and only clear removes
        // them.
        Set<String> orders = new HashSet<>(prefs.getStringSet(PreferenceKeys.ORDER_IDS, new HashSet<>()));
        if (order != null) orders.add(order);
        prefs.edit().putString(PreferenceKeys.PURCHASE_STATUS, status.name()).putStringSet(PreferenceKeys.ORDER_IDS, orders).commit();
        notifyListeners();
    }

    public void resetPro() {
        // Order ids stay; only the status goes back to UNKNOWN.
        prefs.edit().remove(PreferenceKeys.PURCHASE_STATUS).commit();
        notifyListeners();
    }

    public void clear() {
        prefs.edit().remove(PreferenceKeys.PURCHASE_STATUS).remove(PreferenceKeys.ORDER_IDS).commit();
        notifyListeners();
    }

    /** Asks the store for this account's purchases. */
    public void restore() {
        List<String> orders = PlayStore.queryPurchases();
        if (orders.isEmpty()) setStatus(null, PurchaseStatus.UNKNOWN);
        // Each order commits and notifies separately, so two orders mean two commits and two
        // notifications. With no orders, the status becomes UNKNOWN but the stored ids stay.
        for (String order : orders) setStatus(order, PurchaseStatus.PURCHASED);
    }

    public void setIgnoreAll(boolean ignore) {
        prefs.edit().putBoolean(PreferenceKeys.IGNORE_ALL_PURCHASES, ignore).apply();
    }

    public void sendOrderEmail(Activity activity) {
        // Ids are joined with newlines in the set's iteration order, which is unspecified.
        String orders = String.join("\n", prefs.getStringSet(PreferenceKeys.ORDER_IDS, new HashSet<>()));
        activity.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).putExtra(Intent.EXTRA_SUBJECT, "Order numbers").putExtra(Intent.EXTRA_TEXT, orders));
    }

    private void notifyListeners() {
        PurchaseState state = status();
        for (Listener listener : listeners) listener.onPurchaseUpdated(state);
    }
}
