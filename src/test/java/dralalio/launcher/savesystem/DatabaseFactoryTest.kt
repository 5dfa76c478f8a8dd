/*
 * Checks DatabaseFactory.buildDatabase on a new file and on a version 40 file that createV40
 * writes by hand. The upgrade must reach version 48 with each old value moved to its new table and
 * column. A version 40 file without FeedTagSetting must fail on open with an error that names that
 * table.
 */
package dralalio.launcher.savesystem

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.os.Process
import android.os.UserManager
import androidx.sqlite.db.SupportSQLiteDatabase
import kotlin.concurrent.thread
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DatabaseFactoryTest {
    private val context = RuntimeEnvironment.getApplication()
    private val tables = "App Feed Widget Shortcut Oc Utility CustomIcon ContextualProfile Notification".split(" ")

    // Room refuses queries on the main thread, which is the test thread.
    private fun <T> bg(block: () -> T): T {
        var result: Result<T>? = null
        // join makes the worker's write to result visible before it is read, and runCatching
        // carries any failure back so that getOrThrow rethrows it on the test thread.
        thread { result = runCatching(block) }.join()
        return result!!.getOrThrow()
    }

    /**
     * Every column of every row comes back as text, so numbers compare as strings: 17 reads as
     * "17".
     */
    private fun rows(db: SupportSQLiteDatabase, sql: String, vararg args: Any) = db.query(sql, args).use { c ->
        buildList { while (c.moveToNext()) add((0 until c.columnCount).map { c.getString(it) }) }
    }

    private fun names(db: SupportSQLiteDatabase, type: String) =
        rows(db, "SELECT name FROM sqlite_master WHERE type = ?", type).map { "${it[0]}" }

    private fun createV40(withFeedTagSetting: Boolean) {
        // This is the file buildDatabase opens. Its folder may not exist yet in a new app, hence
        // mkdirs.
        val file = context.getDatabasePath("DataBase").apply { parentFile?.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            // Only the columns the migrations read or alter; SQLite columns need no type.
            listOf("AppEntity (id INTEGER PRIMARY KEY, package_name, class_name, flags, icon_color_vibrant, version_code, install_date, added_to_db_date, last_updated_date, usage_rank, app_type, modified_icon, label, corrected_label)",
                "FeedEntity (feed_type, feed_index, id, type)", "WidgetEntity (id)", "NSCEntity (id)", "ShortcutEntity (id)",
                "OcEntity (date INTEGER PRIMARY KEY, id)").forEach { db.execSQL("CREATE TABLE $it") }
            db.execSQL("CREATE UNIQUE INDEX index_AppEntity_package_name_class_name ON AppEntity (package_name, class_name)")
            if (withFeedTagSetting) db.execSQL("CREATE TABLE FeedTagSetting (feed_type)")
            // upgradesFrom40To48 expects these values in the new App table: icon_color_vibrant 17
            // in icon_color, usage_rank 4 in usage, app_type 1 in categories, corrected_label in
            // normalized_label, and rank and bonus_order at 0.
            for (id in 5..6) db.execSQL("INSERT INTO AppEntity VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                arrayOf(id, "pkg$id", "Main", 2, 17, 9, 100, 200, 300, 4, 1, byteArrayOf(1, 2), "App $id", "app $id"))
            // Rows are given as feed_type, feed_index, id, type. feed_type 24 is expected back as
            // Feed id 7 and 3 stays 3, with feed_index becoming item_index and the old id becoming
            // item_id; for example, (24, 1, 5, 0) becomes (7, 1, 5, 0).
            for (r in listOf(arrayOf(24, 0, 6, 0), arrayOf(24, 1, 5, 0), arrayOf(3, 0, 5, 0)))
                db.execSQL("INSERT INTO FeedEntity (feed_type, feed_index, id, type) VALUES (?, ?, ?, ?)", r)
            // This row is expected to come through with item_type 0 and flags 1 added.
            db.execSQL("INSERT INTO OcEntity (date, id) VALUES (?, ?)", arrayOf(1000, 5))
            // user_version 40 is what makes Room apply its migrations from 40 when the file is
            // next opened.
            db.version = 40
        }
    }

    @Test
    fun freshInstall() {
        val db = DatabaseFactory.buildDatabase(context)
        assertEquals(listOf<Any>(), bg { db.dao().getApps() + db.feedSources.getSources() })
        // On a new install, the first writable open is where the schema gets created.
        assertTrue(names(db.openHelper.writableDatabase, "table").containsAll(tables))
        db.close()
    }

    @Test
    fun upgradesFrom40To48() {
        createV40(withFeedTagSetting = true)
        // The upgrade is expected to put the running user's serial into the user column of every
        // App row.
        val serial = (context.getSystemService(Context.USER_SERVICE) as UserManager).getSerialNumberForUser(Process.myUserHandle())
        val db = DatabaseFactory.buildDatabase(context)
        val sql = db.openHelper.writableDatabase
        assertEquals(48, sql.version)
        assertEquals(listOf(5, 6).map { listOf("$it", "pkg$it", "$serial", "0", "0", "17", "4", "1", "App $it", "app $it") },
            rows(sql, "SELECT id, package_name, user, rank, bonus_order, icon_color, usage, categories, label, normalized_label FROM App ORDER BY id"))
        assertEquals(listOf(listOf("3", "0", "5", "0"), listOf("7", "0", "6", "0"), listOf("7", "1", "5", "0")),
            rows(sql, "SELECT id, item_index, item_id, type FROM Feed ORDER BY id, item_index"))
        assertEquals(listOf(listOf("1000", "5", "0", "1")), rows(sql, "SELECT date, item_id, item_type, flags FROM Oc"))
        val all = names(sql, "table")
        // No old table ending in Entity, and no FeedTagSetting, may remain.
        assertTrue(all.containsAll(tables) && all.none { it.endsWith("Entity") || it == "FeedTagSetting" })
        assertTrue("app_entity_pcu_index" in names(sql, "index"))
        // Feed 7's items are expected in item_index order: item 6 at index 0, before item 5 at
        // index 1.
        assertEquals(listOf(6L, 5L), bg { db.dao().getFeedItems(7) }.map { it.id })
        db.close()
    }

    @Test
    fun upgradeWithoutFeedTagSettingFails() {
        createV40(withFeedTagSetting = false)
        val db = DatabaseFactory.buildDatabase(context)
        // buildDatabase itself returned without error; the failure is expected only when opening
        // the file runs the migration.
        val e = assertThrows(Exception::class.java) { db.openHelper.writableDatabase }
        // The messages of the exception and all its causes are joined, so the table name counts
        // wherever it appears in the chain.
        val messages = generateSequence<Throwable>(e) { it.cause }.joinToString { "${it.message}" }
        assertTrue(messages, "FeedTagSetting" in messages)
        db.close()
    }
}
