/*
 * Shows plain AlertDialogs on whatever home activity UiController holds, and drops every request
 * while no home is live. The message uses the given CharSequence when there is one, and otherwise
 * loads messageRes.
 */
package dralalio.launcher.dialog

import android.app.AlertDialog
import dralalio.launcher.R
import dralalio.launcher.core.AppContainer

/** A dialog's text: a string resource, or a title and a message. */
open class DialogContent(val messageRes: Int = 0, val title: CharSequence? = null, val message: CharSequence? = null)

class DialogRequest(val content: DialogContent)

/** Shows dialogs on the live home screen. */
class DialogManager(private val container: AppContainer) {
    fun show(request: DialogRequest) {
        val activity = container.uiController.home ?: return
        val content = request.content
        // A request needs either a message or a valid messageRes, since getText with id 0 throws
        // Resources.NotFoundException.
        AlertDialog.Builder(activity)
            .setTitle(content.title)
            .setMessage(content.message ?: activity.getText(content.messageRes))
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    /** Tells that a list is empty and offers to fill it; onConfirm runs on OK. */
    fun showEmptyListDialog(cancelable: Boolean = true, onConfirm: () -> Unit) {
        val activity = container.uiController.home ?: return
        // Only OK runs onConfirm; cancel, and back or outside taps when cancelable, just dismiss.
        AlertDialog.Builder(activity)
            .setTitle(R.string.category_blacklist)
            .setMessage("No apps are hidden yet. Choose apps to hide?")
            .setCancelable(cancelable)
            .setPositiveButton(android.R.string.ok) { _, _ -> onConfirm() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    companion object {
        /**
         * Bit 1 of mask forces cancelable to true; marker is ignored.
         */
        @JvmStatic
        fun showEmptyListDialogWithDefaults(manager: DialogManager, cancelable: Boolean, onConfirm: () -> Unit, mask: Int, marker: Any?) =
            manager.showEmptyListDialog(if (mask and 1 != 0) true else cancelable, onConfirm)
    }
}
