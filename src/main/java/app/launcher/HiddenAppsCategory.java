/*
 * Shows the apps on the hidden (blacklist) list as a sorted, sectioned list, and gives an entry
 * point that opens it. Companion.onAddClicked checks the blacklist first. An empty list shows a
 * dialog whose confirm opens EditHiddenAppsScreen. A non-empty list pushes this screen, logs an
 * analytics event and sets a feature flag. Inside the screen, loadApps builds the rows: a header,
 * a section title, then one HiddenAppItem per app. A view click also opens the edit screen, this
 * time on the screen's own navigation stack.
 */
package app.launcher;

import android.view.View;

import dralalio.launcher.R;
import dralalio.launcher.core.AppContainer;
import dralalio.launcher.dialog.DialogManager;
import dralalio.launcher.scrollbar.SectionedListBuilder;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class HiddenAppsCategory extends CategoryScreen {
    public static final Companion Companion = new Companion(null);
    /**
     * Built once per screen with the edit drawable and handed out by getItem.
     */
    private final ActionIcon item = new ActionIcon(getContext(), R.drawable.ic_edit_24dp);

    public static final class Companion {
        /**
         * Static bridge so DialogCallback can reach the private addEntry through the companion
         * instance.
         */
        public static final void addEntry(Companion companion, AppContainer appContainer, Screen screen) {
            companion.addEntry(appContainer, screen);
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private final void addEntry(AppContainer appContainer, Screen screen) {
            // Resets the UI controller before pushing the screen, and logs the open event only
            // after the push.
            appContainer.getUiController().reset();
            ScreenStack.pushWithDefaults(appContainer.getScreenStack(), screen, false, 2, null);
            Analytics.logEventWithDefaults(appContainer.getAnalytics(), "menu_open_hidden_apps", null, 2, null);
        }

        public final void onAddClicked(AppContainer appContainer) {
            // An empty blacklist never opens an empty screen; the dialog's callback sends the user
            // to the editing screen instead.
            if (appContainer.getAppData().getBlacklist().getApps().isEmpty()) {
                DialogManager.showEmptyListDialogWithDefaults(appContainer.getDialogManager(), false, new DialogCallback(appContainer), 1, null);
            } else {
                addEntry(appContainer, new HiddenAppsCategory(appContainer));
                // The flag is set only on the branch that actually opens this screen.
                appContainer.getFeatureFlags().setFlag(8L);
            }
        }

        /** On confirm of the empty hidden-apps dialog, opens the screen that hides apps. */
        private static final class DialogCallback implements Function0<Unit> {
            private final AppContainer container;

            DialogCallback(AppContainer container) {
                this.container = container;
            }

            @Override public Unit invoke() {
                HiddenAppsCategory.Companion.addEntry(HiddenAppsCategory.Companion, container, new EditHiddenAppsScreen(container));
                return Unit.INSTANCE;
            }
        }
    }

    public HiddenAppsCategory(AppContainer appContainer) {
        super(appContainer, TabCategory.BLACKLIST, new Integer[]{9}, null);
    }

    @Override
    public ItemModel createItemModel() {
        return new ItemModel(getContext().getText(R.string.category_blacklist), false, 1, 2, null);
    }

    @Override
    public boolean openSettings() {
        getContainer().getUiController().getNavigator().perform(SettingsAction.LAUNCH_SETTINGS);
        return true;
    }

    @Override
    public void refresh() {
        super.refresh();
        // Runs the base refresh first, then invalidates the shared app list controller.
        getContainer().getAppListController().invalidate();
    }

    @Override
    public ActionIcon getItem() {
        return this.item;
    }

    @Override
    public void onViewClicked(View view) {
        super.onViewClicked(view);
        // Unlike Companion.addEntry, this pushes onto this screen's navigation stack and does not
        // reset the UI controller or log an event.
        ScreenStack.pushWithDefaults(getNavigationStack(), new EditHiddenAppsScreen(getContainer()), false, 2, null);
    }

    @Override
    public boolean loadApps() {
        // sortedWith returns a new sorted list, so the blacklist itself keeps its order; the
        // comparator comes from the container.
        List<ListItem> items = CollectionsKt.sortedWith(getContainer().getAppData().getBlacklist().getApps(), ListItem.Companion.createComparator(getContainer()));
        SectionedListBuilder builder = new SectionedListBuilder(getContainer(), items.size());
        // Rows are added in a fixed order: header, then section title, then apps. An empty list
        // still yields the header and title.
        builder.add(new HeaderItem(getContainer(), getContainer().getPreferences().getHeaderMode()));
        builder.add(new SectionTitleItem(getContainer(), R.string.category_blacklist, 0, null, null, 28, null));
        for (ListItem listItem : items) {
            builder.add(new HiddenAppItem(getContainer(), listItem));
        }
        // Items and sections come from the same builder, so section positions match the item list.
        setItems(builder.getItems());
        setSections(builder.getSections());
        return true;
    }
}
