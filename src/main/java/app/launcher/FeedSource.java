/*
 * Holds a single feed id as an immutable value.
 */
package app.launcher;

/** One feed id, as read by LauncherDao.getSources() (one ContextualProfile row each). */
public final class FeedSource {
    public final int id;

    public FeedSource(int id) {
        this.id = id;
    }
}
