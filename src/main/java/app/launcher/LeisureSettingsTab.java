/*
 * Settings tab that lists the container's leisure items, stores edited items back with a change
 * notice, and sends launch-settings requests to the navigator.
 */
package app.launcher;

import java.util.List;

import dralalio.launcher.core.AppContainer;

public final class LeisureSettingsTab extends SettingsTab {
    public LeisureSettingsTab(AppContainer container) {
        // Starts from the same leisure category that populateItems later overwrites.
        super(container, TabCategory.LEISURE, container.getCategories().getLeisureCategory().getItems(), true, false, 16, null);
    }

    @Override
    public void populateItems(List<? extends ListItem> target) {
        // Store the new leisure items, then refresh dependent views
        getContainer().getCategories().getLeisureCategory().setItems(target);
        getContainer().getUpdateNotifier().notifyChanged();
    }

    @Override
    public boolean handleLaunchSettings() {
        getContainer().getUiController().getNavigator().perform(SettingsAction.LAUNCH_SETTINGS);
        // The request is always reported as handled.
        return true;
    }
}
