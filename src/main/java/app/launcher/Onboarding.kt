/*
 * Onboarding prompt cards and first-run dialogs. DialogRouter keeps at most one card per step and
 * refreshes the home after each update. Card buttons receive the card and the clicked view, and
 * CalendarAction and WeatherAction read the context from that view. OnboardingFlow shows its
 * dialog once, storing a seen flag first.
 */
package app.launcher

import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import dralalio.launcher.R
import dralalio.launcher.container
import dralalio.launcher.core.AppContainer
import dralalio.launcher.dialog.DialogContent
import dralalio.launcher.dialog.DialogRequest
import dralalio.launcher.savesystem.PreferenceKeys
import java.util.Calendar
import java.util.TreeMap
import kotlin.jvm.internal.DefaultConstructorMarker

enum class OnboardingStep {
    PRO_ONBOARDING_CALENDAR,
    PRO_PROMOTION,
    HIDE_APPS_ONBOARDING,
    NOTIFICATION_ONBOARDING,
    LEFT_ALPHABET_ONBOARDING,
    ONBOARDING_BUNDLE,
    SEARCH_GESTURE_CHANGED,
    FAMILIARIZE_ONBOARDING,
    SETTINGS_ONBOARDING,
    PRO_ONBOARDING_WEATHER
}

interface PromptProvider {
    fun shouldShow(value: OnboardingStep): Boolean
    fun createDialog(value: OnboardingStep, listener: PromptCard.Listener): PromptCard
}

/** Developer toggles for onboarding, off in the app. */
object FeatureToggles {
    fun resetOnboarding() = false
    fun showAllOnboarding() = false
}

/** Holds the prompt cards the home shows, one a step. */
class DialogRouter(override val container: AppContainer) : PromptCard.Listener {
    /**
     * Sorted by enum ordinal, so iteration follows declaration order: HIDE_APPS_ONBOARDING comes
     * before SETTINGS_ONBOARDING whatever order they were added in.
     */
    val cards = TreeMap<OnboardingStep, PromptCard>()

    fun update(step: OnboardingStep, provider: PromptProvider) {
        // Calling update again for a step replaces its card or drops it; the refresh runs either
        // way.
        if (provider.shouldShow(step)) cards[step] = provider.createDialog(step, this) else cards.remove(step)
        container.uiController.refresh()
    }
}

/** A card of icon, title and button; the button calls onClick(card, view). */
class PromptCard(val listener: Listener, val title: Int, val button: Int, val icon: Int, val onClick: (Any?, Any?) -> Any?) {
    interface Listener {
        val container: AppContainer
    }

    /**
     * Accepts the fuller option set but keeps only listener, title, button, icon and onClick.
     */
    constructor(
        listener: Listener, title: Int, message: Int?, button: Int, secondaryButton: Int?, icon: Int,
        iconTint: Int?, secondaryClick: ((Any?, Any?) -> Any?)?, onClick: (Any?, Any?) -> Any?, mask: Int, marker: DefaultConstructorMarker?
    ) : this(listener, title, button, icon, onClick)

    fun createView(context: Context): View = LinearLayout(context).apply {
        addView(ImageView(context).apply { setImageResource(icon) })
        // Zero width with weight 1 lets the title take the room left between the icon and the
        // button.
        addView(TextView(context).apply { setText(title) }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        addView(Button(context).apply { setText(button); setOnClickListener { onClick.invoke(this@PromptCard, it) } })
    }
}

/** Opens the calendar app. */
object CalendarAction : (Any?, Any?) -> Unit {
    /**
     * The view argument must be a View, or the cast throws; the system then picks an app of the
     * calendar category.
     */
    override fun invoke(card: Any?, view: Any?) = (view as View).context.startActivity(
        Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_CALENDAR).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    )
}

/** Turns the weather on. */
object WeatherAction : (Any?, Any?) -> Unit {
    override fun invoke(card: Any?, view: Any?) = (view as View).context.container.weather().setEnabled(true)
}

object LeftAlphabetDialogContent : DialogContent(R.string.left_alphabet_onboarding_message)

object SettingsDialogContent : DialogContent(R.string.settings_onboarding_message)

/** Shows the first-run dialog when forced or not yet seen. */
class OnboardingFlow(container: AppContainer, force: Boolean) {
    init {
        val prefs = container.preferences()
        // The flag is stored before showing, and DialogManager.show does nothing without a live
        // home, so in that case the dialog still counts as seen until force is passed.
        if (force || !prefs.getBoolean(PreferenceKeys.ONBOARDING_SEEN, false)) {
            prefs.edit().putBoolean(PreferenceKeys.ONBOARDING_SEEN, true).apply()
            container.dialogManager.show(DialogRequest(DialogContent(R.string.onboarding_bundle)))
        }
    }
}

class YearEasterEgg(private val container: AppContainer) {
    /**
     * The year is read from a calendar in the default time zone at call time.
     */
    fun run() = Toast.makeText(container.context, "Happy ${Calendar.getInstance().get(Calendar.YEAR)}!", Toast.LENGTH_LONG).show()
}

/**
 * NEW_TASK is needed because callers may pass the application context, as NotificationAction does.
 */
object NotificationAccessPrompt {
    /** Opens the screen where the user lets this app read notifications. */
    fun show(context: Context) =
        context.startActivity(Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
