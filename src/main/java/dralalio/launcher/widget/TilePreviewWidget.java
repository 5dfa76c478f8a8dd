/*
 * Runs a home-screen tile preview: it inflates the tile layout once, then fills or empties its
 * secondary icon and content text, passing the title and primary icon to the base holder's header
 * methods.
 */
package dralalio.launcher.widget;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.launcher.BaseWidgetHolder;
import app.launcher.WidgetItem;

import dralalio.launcher.core.AppContainer;
import dralalio.launcher.R;

public final class TilePreviewWidget extends BaseWidgetHolder {
	private final ImageView secondaryIconView;
	private final TextView contentTextView;

	public TilePreviewWidget(AppContainer appContainer, WidgetItem widget, ViewGroup parent) {
		// Passing false for attachToRoot makes inflate return the tile view itself, using the
		// parent only for layout parameters.
		super(appContainer, widget, LayoutInflater.from(parent.getContext()).inflate(R.layout.home_tile_widget_preview_primary, parent, false), false);
		// The views are looked up once here, so repeated binds skip the search.
		this.secondaryIconView = itemView.findViewById(R.id.secondary_icon_image_view);
		this.contentTextView = itemView.findViewById(R.id.content_text_view);
	}

	public final void bindPreview(CharSequence title, CharSequence content, Drawable primaryIcon, Drawable secondaryIcon) {
		this.secondaryIconView.setImageDrawable(secondaryIcon);
		this.contentTextView.setText(content);
		super.bindHeader(title, primaryIcon);
	}

	public final void clearPreview() {
		// A null drawable empties the icon, so a reused tile shows nothing from its last bind.
		this.secondaryIconView.setImageDrawable(null);
		this.contentTextView.setText("");
		super.clearHeader("", null);
	}
}
