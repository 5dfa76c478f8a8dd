/*
 * Helpers shared by the Robolectric tests: waiting for work that finishes off the main thread,
 * searching a whole view tree, and inserting rows without naming every required column.
 */
package dralalio.launcher

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.sqlite.db.SupportSQLiteDatabase
import org.robolectric.Shadows.shadowOf

/** Runs the main looper, with short pauses for background work, until done() or about two seconds pass. */
fun settle(done: () -> Boolean = { false }) {
    // Forty sleeps of 50 ms make the two seconds; the idle after the loop runs what other threads
    // posted during the final sleep.
    repeat(40) {
        shadowOf(Looper.getMainLooper()).idle()
        // done() is asked after each idle, so settle { true } returns after a single idle and no
        // sleep.
        if (done()) return
        Thread.sleep(50)
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** This view and every view below it. */
fun View.descendants(): List<View> =
    listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).descendants() } } ?: emptyList())

/** Inserts a row with the given values, and zero or empty in each other NOT NULL column. */
fun SupportSQLiteDatabase.insertRow(table: String, vararg values: Pair<String, Any>) {
    val row = linkedMapOf<String, Any>()
    // table_info gives the name at column 1, the declared type at 2 and the NOT NULL flag at 3.
    // Any type other than TEXT or BLOB, even no type, gets 0, and putAll then replaces these
    // fillers with the given values.
    query("PRAGMA table_info($table)").use { c ->
        while (c.moveToNext()) if (c.getInt(3) == 1) row[c.getString(1)] = when (c.getString(2)) {
            "TEXT" -> ""
            "BLOB" -> ByteArray(0)
            else -> 0
        }
    }
    row.putAll(values)
    execSQL("INSERT INTO $table (${row.keys.joinToString { "`$it`" }}) VALUES (${row.keys.joinToString { "?" }})", row.values.toTypedArray())
}
