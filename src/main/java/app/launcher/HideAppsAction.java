/*
 * Click callback for a prompt card: it ignores both arguments, passes the listener's container to
 * HiddenAppsCategory.Companion.onAddClicked and returns Unit, as Kotlin function types expect.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Opens the hidden apps. */
public final class HideAppsAction implements Function2<Object, Object, Object> {
    private final PromptCard.Listener listener;

    public HideAppsAction(PromptCard.Listener listener) {
        this.listener = listener;
    }

    @Override public Object invoke(Object card, Object view) {
        HiddenAppsCategory.Companion.onAddClicked(listener.getContainer());
        return Unit.INSTANCE;
    }
}
