package app.launcher;

import kotlin.Unit;

/** Opens the hidden apps. */
public final class HideAppsAction implements BinaryCallback {
    private final PromptCard.Listener listener;

    public HideAppsAction(PromptCard.Listener listener) {
        this.listener = listener;
    }

    @Override public Object invoke(Object card, Object view) {
        HiddenAppsCategory.Companion.onAddClicked(listener.getContainer());
        return Unit.INSTANCE;
    }
}
