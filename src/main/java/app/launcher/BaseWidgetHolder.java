/*
 * Base for widget view holders: the subclass passes in its inflated view, the header's title and
 * icon views are looked up once by id, and bindHeader fills them later.
 */
package app.launcher;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dralalio.launcher.R;
import dralalio.launcher.core.AppContainer;

/** Holds a widget's view, whose header shows a title and an icon. */
public abstract class BaseWidgetHolder {
    protected final AppContainer container;
    protected final WidgetItem widget;
    public final View itemView;
    private final TextView titleView;
    private final ImageView iconView;

    protected BaseWidgetHolder(AppContainer container, WidgetItem widget, View itemView, boolean large) {
        this.container = container;
        this.widget = widget;
        this.itemView = itemView;
        // Both ids must exist in the item view; otherwise these fields are null and bindHeader
        // fails.
        this.titleView = itemView.findViewById(R.id.header_title_text_view);
        this.iconView = itemView.findViewById(R.id.header_icon_image_view);
    }

    protected void bindHeader(CharSequence title, Drawable icon) {
        titleView.setText(title);
        iconView.setImageDrawable(icon);
    }

    /**
     * Sets the header exactly as bindHeader does, with the given values.
     */
    protected void clearHeader(CharSequence title, Drawable icon) {
        bindHeader(title, icon);
    }
}
