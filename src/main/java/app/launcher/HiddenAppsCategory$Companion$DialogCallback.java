package app.launcher;

import dralalio.launcher.core.AppContainer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** On confirm of the empty hidden-apps dialog, opens the screen that hides apps. */
public final class HiddenAppsCategory$Companion$DialogCallback implements Function0<Unit> {
    private final AppContainer container;

    public HiddenAppsCategory$Companion$DialogCallback(AppContainer container) {
        this.container = container;
    }

    @Override public Unit invoke() {
        HiddenAppsCategory.Companion.addToBlacklist(HiddenAppsCategory.Companion, container, new EditHiddenAppsScreen(container));
        return Unit.INSTANCE;
    }
}
