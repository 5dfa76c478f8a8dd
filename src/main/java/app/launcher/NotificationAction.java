/*
 * Click callback for a prompt card: it ignores both arguments, opens the notification access
 * settings from the listener's container context, and returns Unit as Kotlin function types
 * expect.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Opens the screen that lets the launcher read notifications. */
public final class NotificationAction implements Function2<Object, Object, Object> {
    private final PromptCard.Listener listener;

    public NotificationAction(PromptCard.Listener listener) {
        this.listener = listener;
    }

    @Override public Object invoke(Object card, Object view) {
        NotificationAccessPrompt.INSTANCE.show(listener.getContainer().getContext());
        return Unit.INSTANCE;
    }
}
