/*
 * Tracks which launcher onboarding prompts are still pending in one long bitmask, where a set bit
 * means the step is done, and keeps that mask in SharedPreferences. The dialog router reaches this
 * class as a PromptProvider through shouldShow and createDialog. flagSteps translates between bits
 * and OnboardingStep values in both directions. Flag changes from card clicks, bundle status and
 * applyPurchase all go through setFlag, which saves the mask and asks the router to refresh that
 * step. Calendar and weather steps also depend on pro status, so purchase updates push those two
 * steps to the router again.
 */
package app.launcher;

import android.content.SharedPreferences;
import android.view.View;

import dralalio.launcher.R;
import dralalio.launcher.core.AppContainer;
import dralalio.launcher.core.LauncherCore;
import dralalio.launcher.dialog.DialogRequest;
import dralalio.launcher.purchase.PurchaseManager;
import dralalio.launcher.purchase.PurchaseState;
import dralalio.launcher.util.SwitchCaseException;

import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class OnboardingController implements PromptProvider,
    PurchaseManager.Listener {

  private final SharedPreferences prefs;
  private final LauncherCore core;
  private final PurchaseManager purchaseManager;
  private final DialogRouter dialogRouter;

  /**
   * Each step owns one bit (bit 1 is not used in this set), and these values give meaning to the
   * mask saved under Keys.ONBOARDING_FLAGS, so renumbering a bit changes how existing saved masks
   * are read.
   */
  private static final long ONBOARDING_CALENDAR         = 1L << 0;
  private static final long PROMOTION                   = 1L << 2;
  private static final long HIDE_APPS                   = 1L << 3;
  private static final long NOTIFICATION                = 1L << 4;
  private static final long LEFT_ALPHABET               = 1L << 5;
  private static final long ONBOARDING_BUNDLE           = 1L << 6;
  private static final long SEARCH_GESTURE_CHANGED      = 1L << 7;
  private static final long FAMILIARIZE_ONBOARDING      = 1L << 8;
  private static final long SETTINGS_ONBOARDING         = 1L << 9;
  private static final long ONBOARDING_WEATHER          = 1L << 10;

  // Steps that are only shown to pro users.
  private static final long PURCHASE_DEPENDANT =
      ONBOARDING_CALENDAR | ONBOARDING_WEATHER;

  /**
   * A set bit means the step is completed or dismissed, and a clear bit means it is still pending;
   * setFlag writes the value to prefs on each change.
   */
  private long onboardingFlags;

  /**
   * Ordered pairs searched in both directions; the first match wins, so a duplicate flag or step
   * would hide any later entry.
   */
  private final List<Pair<Long, OnboardingStep>> flagSteps;


  /**
   * When the stored key is absent, the default marks six steps done and leaves calendar,
   * promotion, bundle and weather pending; the resetOnboarding toggle forces that same default and
   * ignores any saved mask.
   */
  public OnboardingController(LauncherCore core, PurchaseManager purchaseManager) {
    this.core = core;
    this.purchaseManager = purchaseManager;

    prefs = core.preferences();
    dialogRouter = core.dialogRouter();

    onboardingFlags = FeatureToggles.INSTANCE
        .resetOnboarding() ? HIDE_APPS | NOTIFICATION | LEFT_ALPHABET | SEARCH_GESTURE_CHANGED
        | FAMILIARIZE_ONBOARDING | SETTINGS_ONBOARDING : //
        prefs.getLong(Keys.ONBOARDING_FLAGS, HIDE_APPS | NOTIFICATION | LEFT_ALPHABET
            | SEARCH_GESTURE_CHANGED | FAMILIARIZE_ONBOARDING | SETTINGS_ONBOARDING);

    flagSteps = CollectionsKt.listOf(
        TuplesKt.to(ONBOARDING_CALENDAR, OnboardingStep.PRO_ONBOARDING_CALENDAR),
        TuplesKt.to(PROMOTION, OnboardingStep.PRO_PROMOTION),
        TuplesKt.to(HIDE_APPS, OnboardingStep.HIDE_APPS_ONBOARDING),
        TuplesKt.to(NOTIFICATION, OnboardingStep.NOTIFICATION_ONBOARDING),
        TuplesKt.to(LEFT_ALPHABET, OnboardingStep.LEFT_ALPHABET_ONBOARDING),
        TuplesKt.to(ONBOARDING_BUNDLE, OnboardingStep.ONBOARDING_BUNDLE),
        TuplesKt.to(SEARCH_GESTURE_CHANGED, OnboardingStep.SEARCH_GESTURE_CHANGED),
        TuplesKt.to(FAMILIARIZE_ONBOARDING, OnboardingStep.FAMILIARIZE_ONBOARDING),
        TuplesKt.to(SETTINGS_ONBOARDING, OnboardingStep.SETTINGS_ONBOARDING),
        TuplesKt.to(ONBOARDING_WEATHER, OnboardingStep.PRO_ONBOARDING_WEATHER));

    // flagSteps must already be built at this point, because observeFlags resolves each step
    // through stepForFlag.
    observeFlags();
    PurchaseManager.addListenerWithDefaults(purchaseManager, this, false, 2, null);
  }

  private void setFlag(final long flag, boolean state) {
    // Parses as (bit already set) == state, so it returns early when the bit already holds the
    // requested value; e.g. markDone on a finished step writes nothing and sends the router
    // nothing.
    if ((flag & onboardingFlags) == flag == state) return;

    onboardingFlags = (state) ? onboardingFlags | flag : onboardingFlags & ~flag;

    final SharedPreferences.Editor editor = prefs.edit();
    editor.putLong(Keys.ONBOARDING_FLAGS, onboardingFlags);
    editor.apply();

    // A flag with no pair in flagSteps makes stepForFlag throw; the new mask is still saved and
    // only the router update is skipped.
    try {
      dialogRouter.update(stepForFlag(flag), this);
    } catch (SwitchCaseException ex) {
      /* No step for this flag */
    }
  }

  private void observeFlags() {
    purchaseManager.status().isPro();

    // Returns when every bit of the 1016L mask is already set; otherwise each flag that
    // Bits.forEachBit hands the updater is pushed to the router. There is no catch here, so an
    // unmapped flag would throw SwitchCaseException out of the constructor.
    if ((onboardingFlags & 1016L) == 1016L) return;

    final class FlagPromptUpdater extends Lambda<Object> implements Function1<Object, Object> {
      FlagPromptUpdater() {
        super(1);
      }

      @Override public Object invoke(Object o) {
        invoke(((Number) o).longValue());
        return Unit.INSTANCE;
      }

      public final void invoke(long flag) {
        dialogRouter.update(stepForFlag(flag), OnboardingController.this);
      }
    }
    Bits.forEachBit(1016L, new FlagPromptUpdater());
  }

  @Override public boolean shouldShow(OnboardingStep value) {
    return needsShow(flagForStep(value));
  }

  /**
   * True only when the flag's bit is clear and, for calendar or weather, the user is pro. Example:
   * with PROMOTION clear the result is true whatever the purchase state, while with
   * ONBOARDING_WEATHER clear and a non-pro status it is false.
   */
  public boolean needsShow(long flag) {
    return (onboardingFlags & flag) != flag //
        && ((flag & PURCHASE_DEPENDANT) == 0 || purchaseManager.status()
        .isPro());
  }

  /**
   * Linear scan of flagSteps; a step with no pair throws SwitchCaseException, so shouldShow fails
   * for such a step instead of returning false.
   */
  public long flagForStep(OnboardingStep value) {
    final Pair<Long, OnboardingStep> entry = flagSteps
        .stream()
        .filter(pair -> pair.getSecond() == value)
        .findFirst()
        .orElse(null);

    if (entry != null && entry.getFirst() != null) {
      return entry.getFirst();
    }
    throw new SwitchCaseException(value);
  }

  /**
   * Reverse lookup. The filter compares a boxed Long with a primitive long, which unboxes and
   * compares values rather than references. An unknown flag throws with the number as text.
   */
  public OnboardingStep stepForFlag(long flag) {
    final Pair<Long, OnboardingStep> entry = flagSteps
        .stream()
        .filter(pair -> pair.getFirst() == flag)
        .findFirst()
        .orElse(null);

    if (entry != null && entry.getSecond() != null) {
      return entry.getSecond();
    }
    throw new SwitchCaseException(String.valueOf(flag));
  }

  @Override public PromptCard createDialog(OnboardingStep value, PromptCard.Listener listener) {
    PromptCard dialog;
    // Each card gets its own message, button label and icon, and its click handler decides what
    // completes the step. Steps with no case here, PRO_PROMOTION among them, throw
    // SwitchCaseException even though they have a flag.
    switch (value) {
      case HIDE_APPS_ONBOARDING:
        dialog = new PromptCard(listener, R.string.hide_apps_optimize_app_list, null,
            R.string.button_sure, null, R.drawable.ic_clean_up_24dp, null,
            null, new HideAppsAction(listener), 212, null);
        break;
      case NOTIFICATION_ONBOARDING:
        dialog = new PromptCard(listener, R.string.notification_onboarding_title,
            null, R.string.button_enable, null,
            R.drawable.ic_message_24dp, null, null,
            new NotificationAction(listener), 212, null);
        break;
      case LEFT_ALPHABET_ONBOARDING:
        final class LeftAlphabetClick extends Lambda<Object> implements Function2<Object, Object, Object> {
          LeftAlphabetClick() {
            super(2);
          }

          @Override public Object invoke(Object o, Object o1) {
            invoke((PromptCard) o, (View) o1);
            return Unit.INSTANCE;
          }

          // Opens the left-alphabet dialog first and then marks the step done; markDone saves the
          // bit and makes the router re-evaluate this card.
          public final void invoke(PromptCard card, View view) {
            core.dialogHost()
                .show(new DialogRequest(LeftAlphabetDialogContent.INSTANCE));
            OnboardingController.this.markDone(LEFT_ALPHABET);
          }
        }
        dialog = new PromptCard(listener, R.string.left_alphabet_onboarding_message, null,
            R.string.button_okay, null, R.drawable.ic_arrow_back_24dp, null,
            null, new LeftAlphabetClick(), 212, null);
        break;
      case ONBOARDING_BUNDLE:
        final class BundleClick extends Lambda<Object> implements Function2<Object, Object, Object> {
          BundleClick() {
            super(2);
          }

          @Override public Object invoke(Object o, Object o1) {
            invoke((PromptCard) o, (View) o1);
            return Unit.INSTANCE;
          }

          // The bundle bit is set before the reset loop runs, so this card is dismissed while
          // other steps reopen.
          public final void invoke(PromptCard card, View view) {
            OnboardingController.this.markDone(ONBOARDING_BUNDLE);
            Analytics.logEventWithDefaults(core.tracker(), "onboarding_open_bundle", null, 2, null);
            // The flag source is chosen in this order: the showAllOnboarding toggle, then the
            // remote-config value, then 56L when remote config returns null.
            final long bundleFlags;
            if (FeatureToggles.INSTANCE.showAllOnboarding()) {
              bundleFlags = 824L;
            } else {
              final Long remoteFlags = core.remoteConfig().getLong("onboarding_bundle_flags");
              bundleFlags = remoteFlags != null ? remoteFlags.longValue() : 56L;
            }
            // Re-open every bundled step that is enabled in bundleFlags.
            final class BundleFlagReset extends Lambda<Object> implements Function1<Object, Object> {
              BundleFlagReset() {
                super(1);
              }

              @Override public Object invoke(Object o) {
                invoke(((Number) o).longValue());
                return Unit.INSTANCE;
              }

              public final void invoke(long flag) {
                // A flag from the 824L mask is cleared only when bundleFlags contains it;
                // otherwise its bit is left as it is. Each clear goes through setFlag, which skips
                // steps that are already pending and saves and pushes reopened ones to the router.
                if ((bundleFlags & flag) == flag) {
                  OnboardingController.this.setFlag(flag, false);
                }
              }
            }
            Bits.forEachBit(824L, new BundleFlagReset());
          }
        }
        dialog = new PromptCard(listener, R.string.onboarding_bundle, null,
            R.string.button_show_me_how, null,
            R.drawable.ic_light_bulb_24dp, null, null, new BundleClick(),
            212, null);
        break;
      case SEARCH_GESTURE_CHANGED:
        final class SearchGestureClick extends Lambda<Object> implements Function2<Object, Object, Object> {
          SearchGestureClick() {
            super(2);
          }

          @Override public Object invoke(Object o, Object o1) {
            invoke((PromptCard) o, (View) o1);
            return Unit.INSTANCE;
          }

          public final void invoke(PromptCard card, View view) {
            OnboardingController.this.markDone(SEARCH_GESTURE_CHANGED);
          }
        }
        dialog = new PromptCard(listener,
            R.string.pref_search_gesture_change_message, null,
            R.string.button_great, null,
            R.drawable.ic_arrow_upward_24dp, null, null, new SearchGestureClick(), 212, null);
        break;
      case FAMILIARIZE_ONBOARDING:
        final class FamiliarizeClick extends Lambda<Object> implements Function2<Object, Object, Object> {
          FamiliarizeClick() {
            super(2);
          }

          @Override public Object invoke(Object o, Object o1) {
            invoke((PromptCard) o, (View) o1);
            return Unit.INSTANCE;
          }

          public final void invoke(PromptCard card, View view) {
            OnboardingController.this.markDone(FAMILIARIZE_ONBOARDING);
          }
        }
        dialog = new PromptCard(listener, R.string.familiarize_onboarding_message, null,
            R.string.button_alright, null, R.drawable.ic_trending_up_24dp,
            null, null, new FamiliarizeClick(), 212, null);
        break;
      case SETTINGS_ONBOARDING:
        final class SettingsClick extends Lambda<Object> implements Function2<Object, Object, Object> {
          SettingsClick() {
            super(2);
          }

          @Override public Object invoke(Object o, Object o1) {
            invoke((PromptCard) o, (View) o1);
            return Unit.INSTANCE;
          }

          public final void invoke(PromptCard card, View view) {
            core.dialogHost()
                .show(new DialogRequest(SettingsDialogContent.INSTANCE));
            OnboardingController.this.markDone(SETTINGS_ONBOARDING);
          }
        }
        dialog = new PromptCard(listener, R.string.settings_onboarding_message, null,
            R.string.button_great, null, R.drawable.settings_gear, null,
            null, new SettingsClick(), 212, null);
        break;
      // Unlike the closures above, these two cards use shared singleton handlers. The weather
      // step's completion is recorded by onBundleStatus.
      case PRO_ONBOARDING_CALENDAR:
        dialog = new PromptCard(listener, R.string.pref_calendar_home_events_explanation,
            null, R.string.button_more, null, R.drawable.ic_event_24dp,
            null, null, CalendarAction.INSTANCE, 212, null);
        break;
      case PRO_ONBOARDING_WEATHER:
        dialog = new PromptCard(listener, R.string.weather_enable_prompt, null,
            R.string.button_show_me_how, null, R.drawable.ic_sun_24dp,
            null, null, WeatherAction.INSTANCE, 212, null);
        break;
      default:
        throw new SwitchCaseException(value);
    }

    return dialog;
  }

  /**
   * The state argument is not read. needsShow asks purchaseManager directly, so pushing the
   * calendar and weather steps again makes the router check them against the new pro status.
   */
  @Override public void onPurchaseUpdated(PurchaseState state) {
    final class PurchasePromptUpdater extends Lambda<Object> implements Function1<Object, Object> {
      PurchasePromptUpdater() {
        super(1);
      }

      @Override public Object invoke(Object o) {
        invoke(((Number) o).longValue());
        return Unit.INSTANCE;
      }

      public final void invoke(long flag) {
        dialogRouter.update(stepForFlag(flag), OnboardingController.this);
      }
    }
    Bits.forEachBit(PURCHASE_DEPENDANT, new PurchasePromptUpdater());
  }

  /**
   * Sets the weather bit once weather reports itself enabled. A disabled status leaves the bit
   * unchanged rather than clearing it.
   */
  public void onBundleStatus(AppContainer container) {
    if (container.weather().isEnabled()) {
      markDone(ONBOARDING_WEATHER);
    }
  }

  /**
   * Each setFlag call saves and notifies on its own. SEARCH_GESTURE_CHANGED stays pending only
   * while the home search pref is true, and HIDE_APPS only while the blacklist is empty.
   * LEFT_ALPHABET is reopened every time, and the remaining four steps are marked done.
   */
  public void applyPurchase(AppContainer container) {
    // Sync the flags with the user's current settings.
    setFlag(SEARCH_GESTURE_CHANGED, !prefs.getBoolean(Keys.HOME_SEARCH, false));
    setFlag(HIDE_APPS, container.getAppData().getBlacklist().hasEntries());
    setFlag(LEFT_ALPHABET, false);
    markDone(ONBOARDING_BUNDLE);
    markDone(NOTIFICATION);
    markDone(SETTINGS_ONBOARDING);
    markDone(FAMILIARIZE_ONBOARDING);
  }

  public void markDone(long flag) {
    setFlag(flag, true);
  }

  /**
   * Writes the in-memory mask as it is, without the router update that setFlag performs; apply()
   * saves asynchronously.
   */
  public void saveFlags() {
    final SharedPreferences.Editor editor = prefs.edit();
    editor.putLong(Keys.ONBOARDING_FLAGS, onboardingFlags);
    editor.apply();
  }

  /**
   * Preference key names: ONBOARDING_FLAGS holds the bitmask, and HOME_SEARCH is read by
   * applyPurchase.
   */
  private static final class Keys {
    private static final String ONBOARDING_FLAGS = "dralalio.launcher.key.ONBOARDING_FLAGS";

    private static final String HOME_SEARCH = "dralalio.launcher.key.HOME_SEARCH";
  }
}
