/*
 * Opens the app's Room database and registers the SQL steps that upgrade an existing on-device
 * file from schema version 40 onward. Each step is a plain function over SupportSQLiteDatabase,
 * and CallbackMigration turns it into a Room Migration with a start and end version. Room picks
 * the steps whose ranges lead from the stored version to the one declared on Database and runs
 * them in order. Later steps depend on earlier ones: 41→42 and 42→43 add AppEntity columns that
 * 43→44 copies into App before dropping AppEntity. Only UserColumnMigration keeps state, a Context
 * used to read the current user's serial number.
 */
package dralalio.launcher.savesystem

import android.content.Context
import android.os.Process
import android.os.UserManager
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object DatabaseFactory {

    /**
     * Wraps a function as a Room Migration, so each step can be a singleton object or a small
     * class instead of a Migration subclass. start and end go straight to Migration; Room uses
     * them to chain the steps into an upgrade path.
     */
    class CallbackMigration(
        start: Int,
        end: Int,
        private val callback: (SupportSQLiteDatabase) -> Unit) : Migration(start, end) {
        /**
         * Room calls this when the upgrade passes through this start→end range. Any exception from
         * execSQL in the callback propagates and the database fails to open.
         */
        override fun migrate(database: SupportSQLiteDatabase) {
            callback(database)
        }
    }

    /**
     * Adds the shortcut fields that reappear as columns of the Shortcut table in 43→44. The TEXT
     * columns become NULL on existing rows. The INTEGER columns are NOT NULL, so SQLite requires a
     * non-null DEFAULT (0 here) when adding them with ALTER TABLE.
     */
    private object Migration40To41: (SupportSQLiteDatabase) -> Unit {
        override fun invoke(db: SupportSQLiteDatabase) {
            db.execSQL("ALTER TABLE ShortcutEntity ADD COLUMN icon_res TEXT")
            db.execSQL("ALTER TABLE ShortcutEntity ADD COLUMN long_label TEXT")
            db.execSQL("ALTER TABLE ShortcutEntity ADD COLUMN rank INTEGER NOT NULL DEFAULT 0")
            db.execSQL("ALTER TABLE ShortcutEntity ADD COLUMN disabled_message TEXT")
            db.execSQL("ALTER TABLE ShortcutEntity ADD COLUMN disabled_reason INTEGER NOT NULL DEFAULT 0")
        }
    }

    private object Migration44To45: (SupportSQLiteDatabase) -> Unit {
        override fun invoke(db: SupportSQLiteDatabase) {
            // SQLite table names are case-insensitive, so `APP` names the App table created in
            // 43→44. Existing apps get bonus_order 0.
            db.execSQL("ALTER TABLE `APP` ADD COLUMN bonus_order INTEGER NOT NULL DEFAULT 0")
        }
    }
    private object Migration45To46: (SupportSQLiteDatabase) -> Unit {
        override fun invoke(db: SupportSQLiteDatabase) {
            // The leading newline and indentation in the text are whitespace that SQLite ignores.
            // IF NOT EXISTS lets the step run again on a file that already has Utility.
            db.execSQL("\n" +
                    "                        CREATE TABLE IF NOT EXISTS 'Utility' (\n" +
                    "                            'data' TEXT PRIMARY KEY NOT NULL\n" +
                    "                        )\n" +
                    "                        ")
            // Without IF EXISTS this statement throws when FeedTagSetting is absent, and that
            // aborts the whole upgrade.
            db.execSQL("DROP TABLE FeedTagSetting")
        }
    }

    /**
     * Creates the two tables added at version 47. CustomIcon is keyed by item, icon pack and
     * suggestion_index, so a single item can store several icons per launcher icon pack, one per
     * suggestion_index.
     */
    private object IconTablesMigration : (SupportSQLiteDatabase) -> Unit {
        override fun invoke(db: SupportSQLiteDatabase) {
            db.execSQL("\n" +
                    "                        CREATE TABLE IF NOT EXISTS CustomIcon (\n" +
                    "                            'item_id' INTEGER NOT NULL,\n" +
                    "                            'item_type' INTEGER NOT NULL,\n" +
                    "                            'flags' INTEGER NOT NULL,\n" +
                    "                            'icon_icon_pack_package_name' TEXT NOT NULL,\n" +
                    "                            'icon_resource_name' TEXT,\n" +
                    "                            'icon' BLOB,\n" +
                    "                            'icon_color' INTEGER NOT NULL,\n" +
                    "                            'launcher_icon_pack_package_name' TEXT NOT NULL,\n" +
                    "                            'suggestion_index' INTEGER NOT NULL,\n" +
                    "                            'version' INTEGER NOT NULL,\n" +
                    "                            PRIMARY KEY ('item_id', 'item_type', 'launcher_icon_pack_package_name', 'suggestion_index')\n" +
                    "                        )\n" +
                    "                        ")
            // The index names follow Room's index_<table>_<columns> pattern. After migrating, Room
            // checks tables and indices against its entity definitions, so these names and columns
            // must match the entity.
            db.execSQL("CREATE INDEX IF NOT EXISTS index_CustomIcon_item_id_item_type ON CustomIcon ('item_id', 'item_type')")
            db.execSQL("CREATE INDEX IF NOT EXISTS index_CustomIcon_launcher_icon_pack_package_name ON CustomIcon ('launcher_icon_pack_package_name')")
            // feed_type is INTEGER PRIMARY KEY AUTOINCREMENT, so it aliases the rowid. New ids
            // keep increasing and deleted ids are not handed out again.
            db.execSQL("\n" +
                    "                        CREATE TABLE IF NOT EXISTS ContextualProfile (\n" +
                    "                            'feed_type' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, \n" +
                    "                            'uuid' TEXT NOT NULL,\n" +
                    "                            'flags' INTEGER NOT NULL,\n" +
                    "                            'creation_time' INTEGER NOT NULL,\n" +
                    "                            'last_trigger_time' INTEGER NOT NULL\n" +
                    "                        )\n" +
                    "                        ")
            // Makes uuid unique across profiles: inserting a second profile with an existing uuid
            // fails with a constraint error.
            db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_ContextualProfile_uuid ON ContextualProfile (uuid)")
        }
    }

    /**
     * Notification is keyed by (key, post_time). The same key posted at two different times gives
     * two rows, while a repeat of the same pair conflicts on insert.
     */
    private object NotificationMigration : (SupportSQLiteDatabase) -> Unit {
        override fun invoke(db: SupportSQLiteDatabase) {
            db.execSQL("\n" +
                    "                        CREATE TABLE IF NOT EXISTS Notification (\n" +
                    "                            'key' TEXT NOT NULL,\n" +
                    "                            'package' TEXT NOT NULL,\n" +
                    "                            'user' INTEGER NOT NULL,\n" +
                    "                            'post_time' INTEGER NOT NULL,\n" +
                    "                            'reference_time' INTEGER NOT NULL,\n" +
                    "                            'removed_time' INTEGER NOT NULL,\n" +
                    "                            'time_zone_offset' INTEGER NOT NULL,\n" +
                    "                            'channel_id' TEXT,\n" +
                    "                            'parent_channel_id' TEXT,\n" +
                    "                            'channel_name' TEXT,\n" +
                    "                            'importance' INTEGER NOT NULL,\n" +
                    "                            'sentiment' INTEGER,\n" +
                    "                            'removed_reason' INTEGER NOT NULL,\n" +
                    "                            'category' TEXT,\n" +
                    "                            'shortcut_id' TEXT,\n" +
                    "                            'flags' INTEGER NOT NULL,\n" +
                    "                            PRIMARY KEY ('key', 'post_time')\n" +
                    "                        )\n" +
                    "                        ")
        }
    }

    private object Migration48To47: (SupportSQLiteDatabase) -> Unit {
        override fun invoke(db: SupportSQLiteDatabase) {

        }
    }

    /**
     * Moves the data from the old *Entity tables into new tables. The new tables are created
     * first, then the Feed, App and Oc data is copied with INSERT…SELECT, and only then are the
     * sources dropped. Widget and Shortcut are created but receive no rows from WidgetEntity or
     * ShortcutEntity.
     */
    private object LauncherTablesMigration : (SupportSQLiteDatabase) -> Unit {
        override fun invoke(database: SupportSQLiteDatabase) {
            // The copy below maps feed_type to id, feed_index to item_index, the old id and type
            // to item_id and item_type, and sets type to 0. For example, the FeedEntity row
            // (feed_type 3, feed_index 2, id 10, type 1) becomes the Feed row (id 3, type 0,
            // item_index 2, item_id 10, item_type 1).
            database.execSQL("CREATE TABLE IF NOT EXISTS Feed ( 'id' INTEGER NOT NULL, 'type' INTEGER NOT NULL, 'item_id' INTEGER NOT NULL, 'item_type' INTEGER NOT NULL,'item_index' INTEGER NOT NULL, PRIMARY KEY('id','type','item_index'))")
            // Columns are renamed during the copy. icon_color_vibrant becomes icon_color,
            // usage_rank becomes usage, app_type becomes categories, modified_icon becomes icon
            // and corrected_label becomes normalized_label. store_cat starts at 0, and rank and
            // user come from the columns added in 41→42 and 42→43.
            database.execSQL("CREATE TABLE IF NOT EXISTS App ( 'id' INTEGER NOT NULL, 'package_name' TEXT NOT NULL, 'class_name' TEXT NOT NULL, 'user' INTEGER NOT NULL, 'flags' INTEGER NOT NULL, 'icon' BLOB NOT NULL, 'icon_color' INTEGER NOT NULL, 'version_code' 'INTEGER' NOT NULL, 'install_date' INTEGER NOT NULL, 'added_to_db_date' INTEGER NOT NULL, 'last_updated_date' INTEGER NOT NULL, 'label' TEXT NOT NULL, 'normalized_label' TEXT NOT NULL, 'categories' INTEGER NOT NULL, 'store_cat' INTEGER NOT NULL, 'usage' INTEGER NOT NULL, 'rank' INTEGER NOT NULL, PRIMARY KEY(id))")
            database.execSQL("CREATE TABLE IF NOT EXISTS Widget ( 'id' INTEGER NOT NULL, 'package_name' TEXT NOT NULL, 'class_name' TEXT NOT NULL, 'user' INTEGER NOT NULL, 'time_stamp' INTEGER NOT NULL, 'widget_id' INTEGER NOT NULL, 'width' INTEGER NOT NULL, 'height' INTEGER NOT NULL, 'alignment' INTEGER NOT NULL, 'label' TEXT NOT NULL, 'normalized_label' TEXT NOT NULL, 'flags' INTEGER NOT NULL, PRIMARY KEY(`id`))")
            database.execSQL("CREATE TABLE IF NOT EXISTS Shortcut( 'id' INTEGER NOT NULL, 'package_name' TEXT NOT NULL, 'class_name' TEXT, 'user' INTEGER NOT NULL, 'shortcut_id' TEXT NOT NULL, 'launch_intents' TEXT NOT NULL, 'categories' TEXT NOT NULL, 'label' TEXT NOT NULL, 'normalized_label' TEXT NOT NULL, 'flags' INTEGER NOT NULL, 'icon' BLOB, 'icon_color' INTEGER NOT NULL, 'custom_icon' BLOB, 'custom_icon_color' INTEGER NOT NULL, 'time_stamp' INTEGER NOT NULL, 'type' INTEGER NOT NULL, 'fallback_app_id' INTEGER NOT NULL, 'app_id' INTEGER NOT NULL, 'usage' INTEGER NOT NULL, 'icon_res' TEXT, 'long_label' TEXT, 'rank' INTEGER NOT NULL, 'disabled_message' TEXT, 'disabled_reason' INTEGER NOT NULL, PRIMARY KEY(`id`))")
            // Oc is keyed by date alone, and copied rows get item_type 0 and flags 1. Two OcEntity
            // rows with the same date make the INSERT fail on the primary key.
            database.execSQL("CREATE TABLE IF NOT EXISTS Oc ( 'date' INTEGER NOT NULL, 'item_id' INTEGER NOT NULL, 'item_type' INTEGER NOT NULL, 'flags' INTEGER NOT NULL, PRIMARY KEY('date'))")

            // Copy the old FeedEntity rows into the new Feed table
            database.execSQL("INSERT INTO Feed (id, type, item_index, item_id, item_type) SELECT feed_type, 0, feed_index, id, type FROM FeedEntity")

            // Map the old AppEntity rows onto the new App table
            database.execSQL("INSERT INTO App (id, package_name, class_name, user, flags, icon_color, version_code, install_date, added_to_db_date, last_updated_date, usage ,rank, store_cat, categories,icon,label,normalized_label) SELECT id, package_name, class_name, user, flags, icon_color_vibrant, version_code, install_date, added_to_db_date, last_updated_date, usage_rank, rank, 0, app_type, modified_icon, label, corrected_label FROM AppEntity")

            // Copy the old OcEntity rows into the new Oc table
            database.execSQL("INSERT INTO Oc (date, item_id, item_type, flags) SELECT date, id, 0, 1 FROM OcEntity")

            // Remap feed id 24 to 7
            database.execSQL("UPDATE Feed SET id = 7 WHERE id = 24")

            // Drop the old entity tables
            database.execSQL("DROP TABLE AppEntity")
            // These drops must come after the INSERT…SELECT statements that read these tables.
            // Without IF EXISTS, each drop fails if its table is missing.
            database.execSQL("DROP TABLE FeedEntity")
            database.execSQL("DROP TABLE WidgetEntity")
            database.execSQL("DROP TABLE NSCEntity")
            database.execSQL("DROP TABLE ShortcutEntity")
            database.execSQL("DROP TABLE OcEntity")

            // Unique index on package, class and user for App. It is created after the copy, so
            // duplicate (package_name, class_name, user) rows in AppEntity make this statement fail
            // and abort the migration.
            database.execSQL("CREATE UNIQUE INDEX app_entity_pcu_index ON App (package_name, class_name, user)")
        }
    }
    /**
     * Existing apps get rank 0. 43→44 later copies this column into App.rank.
     */
    private object AppRankMigration : (SupportSQLiteDatabase) -> Unit {
        override fun invoke(db: SupportSQLiteDatabase) {
            db.execSQL("ALTER TABLE AppEntity ADD COLUMN rank INTEGER NOT NULL DEFAULT 0")
        }
    }
    /**
     * Gives each existing shortcut, widget, app and NSC row the serial number of the user running
     * the app. The number is written into the DDL as a DEFAULT literal, so every existing row gets
     * it, and so does any later insert that omits user. For example, serial 0 yields DEFAULT 0.
     */
    private class UserColumnMigration(private val context: Context) : (SupportSQLiteDatabase) -> Unit {
        override fun invoke(db: SupportSQLiteDatabase) {
            val userManager = context.getSystemService(Context.USER_SERVICE) as UserManager
            val serialNumber = userManager.getSerialNumberForUser(Process.myUserHandle())
            db.execSQL("ALTER TABLE ShortcutEntity ADD COLUMN user INTEGER NOT NULL DEFAULT $serialNumber")
            db.execSQL("ALTER TABLE WidgetEntity ADD COLUMN user INTEGER NOT NULL DEFAULT $serialNumber")
            db.execSQL("ALTER TABLE AppEntity ADD COLUMN user INTEGER NOT NULL DEFAULT $serialNumber")
            db.execSQL("ALTER TABLE NSCEntity ADD COLUMN user INTEGER NOT NULL DEFAULT $serialNumber")
            // The old unique index is dropped and rebuilt with user in it, so the same package and
            // class can appear once for each user. DROP INDEX throws if the old index is absent.
            db.execSQL("DROP INDEX index_AppEntity_package_name_class_name")
            db.execSQL("CREATE UNIQUE INDEX index_AppEntity_package_name_class_name_user ON `AppEntity` (package_name, class_name, user)")
        }
    }

    /**
     * Init Database instance
     */
    fun buildDatabase(context: Context): Database{
        // The database file is named "DataBase". Room runs the registered migrations when it opens
        // a file whose stored version is older. If no chain of steps reaches the current version,
        // opening fails, because no destructive fallback is set here.
        return Room.databaseBuilder(context, Database::class.java, "DataBase")
            .addMigrations(
                CallbackMigration(40, 41, Migration40To41),
                CallbackMigration(41, 42, AppRankMigration),
                CallbackMigration(42, 43, UserColumnMigration(context)),
                CallbackMigration(43, 44, LauncherTablesMigration),
                CallbackMigration(44, 45, Migration44To45),
                CallbackMigration(45, 46, Migration45To46),
                CallbackMigration(46, 47, IconTablesMigration),
                CallbackMigration(47, 48, NotificationMigration),
                CallbackMigration(48, 47, Migration48To47)
            )
            .build()
    }
}
