/*
 * Defines the Room store: nine entity tables, one DAO and the queries the launcher runs on them.
 * Room generates the concrete subclass and the DAO implementation, and callers reach the queries
 * through dao() or its Kotlin-facing alias getFeedSources. Feed rows link a feed id to App ids at
 * a position. getFeedItems joins the two tables to give each feed's apps in order, and getSources
 * turns each ContextualProfile row into a feed source. A field's Java type fixes whether its
 * column may be NULL: primitives and @NonNull fields may not, so those strings and arrays default
 * to empty to keep new rows valid.
 */
package dralalio.launcher.savesystem;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Dao;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;
import androidx.room.Query;
import androidx.room.RoomDatabase;
import androidx.room.Update;

import java.util.List;

/**
 * The launcher store at schema 48. Each entity mirrors, column for column, the table that the
 * migrations in DatabaseFactory leave, so Room's schema check after migrating passes.
 */
@androidx.room.Database(
        entities = {
                Database.App.class, Database.Feed.class, Database.Widget.class,
                Database.Shortcut.class, Database.Oc.class, Database.Utility.class,
                Database.CustomIcon.class, Database.ContextualProfile.class,
                Database.Notification.class
        },
        version = 48,
        exportSchema = false)
public abstract class Database extends RoomDatabase {

    // Room returns its generated DAO here, and getFeedSources hands out the same object under a
    // second name.
    public abstract LauncherDao dao();

    /** Kotlin callers write {@code storage.feedSources.getSources()}. */
    public LauncherDao getFeedSources() {
        return dao();
    }

    @Dao
    public interface LauncherDao {
        /**
         * The alias renames feed_type to id because Room fills the result class by matching column
         * names. Each profile row gives one source, so profiles with feed_type 1 and 2 give
         * sources 1 and 2.
         */
        @Query("SELECT feed_type AS id FROM ContextualProfile")
        List<app.launcher.FeedSource> getSources();

        /**
         * The inner join drops Feed rows whose item_id has no App row. Example: feed 1 holding L2
         * at item_index 1 and L1 at 0 returns L1, then L2.
         */
        @Query("SELECT App.* FROM Feed INNER JOIN App ON Feed.item_id = App.id"
                + " WHERE Feed.id = :feed ORDER BY Feed.item_index")
        List<App> getFeedItems(int feed);

        /**
         * Rows come back in ascending rank, and rows with equal ranks come back in no set order.
         */
        @Query("SELECT * FROM App ORDER BY `rank`")
        List<App> getApps();

        @Query("SELECT * FROM Widget ORDER BY id")
        List<Widget> getWidgets();

        /**
         * Matches the row by its primary key id and overwrites every column. If no row has that
         * id, nothing changes.
         */
        @Update
        void updateWidget(Widget widget);

        @Query("SELECT * FROM Notification ORDER BY post_time")
        List<Notification> getNotifications();

        /**
         * Deletes every notification row, with no filter.
         */
        @Query("DELETE FROM Notification")
        void clearNotifications();

        @Query("DELETE FROM Shortcut")
        void clearShortcuts();
    }

    // The unique index allows one App row per package, class and user, so a second row with the
    // same three values violates it.
    @Entity(indices = {@Index(name = "app_entity_pcu_index",
            value = {"package_name", "class_name", "user"}, unique = true)})
    public static class App {
        @PrimaryKey public long id;
        @NonNull public String package_name = "";
        @NonNull public String class_name = "";
        public long user;
        public int flags;
        @NonNull public byte[] icon = new byte[0];
        public int icon_color;
        public long version_code;
        public long install_date;
        public long added_to_db_date;
        public long last_updated_date;
        @NonNull public String label = "";
        @NonNull public String normalized_label = "";
        public int categories;
        public int store_cat;
        public int usage;
        public int rank;
        public int bonus_order;
    }

    // item_index is part of the key, so one feed and type can list the same app at several
    // positions but never two items at one position.
    @Entity(primaryKeys = {"id", "type", "item_index"})
    public static class Feed {
        public int id;
        public int type;
        public long item_id;
        public int item_type;
        public int item_index;
    }

    @Entity
    public static class Widget {
        @PrimaryKey public long id;
        @NonNull public String package_name = "";
        @NonNull public String class_name = "";
        public long user;
        public long time_stamp;
        public int widget_id;
        public int width;
        public int height;
        public int alignment;
        @NonNull public String label = "";
        @NonNull public String normalized_label = "";
        public int flags;
    }

    @Entity
    public static class Shortcut {
        @PrimaryKey public long id;
        @NonNull public String package_name = "";
        public String class_name;
        public long user;
        @NonNull public String shortcut_id = "";
        @NonNull public String launch_intents = "";
        @NonNull public String categories = "";
        @NonNull public String label = "";
        @NonNull public String normalized_label = "";
        public int flags;
        public byte[] icon;
        public int icon_color;
        public byte[] custom_icon;
        public int custom_icon_color;
        public long time_stamp;
        public int type;
        public long fallback_app_id;
        public long app_id;
        public int usage;
        public String icon_res;
        public String long_label;
        public int rank;
        public String disabled_message;
        public int disabled_reason;
    }

    @Entity
    public static class Oc {
        /**
         * The date value is the key, so two rows with the same date conflict.
         */
        @PrimaryKey public long date;
        public long item_id;
        public int item_type;
        public int flags;
    }

    @Entity
    public static class Utility {
        /**
         * The only column is also the key, so each data string is stored at most once.
         */
        @PrimaryKey @NonNull public String data = "";
    }

    // suggestion_index in the key lets one item hold several suggested icons for each launcher
    // icon pack. The two indices serve lookups by item and by pack.
    @Entity(primaryKeys = {"item_id", "item_type", "launcher_icon_pack_package_name",
            "suggestion_index"},
            indices = {@Index(value = {"item_id", "item_type"}),
                    @Index(value = {"launcher_icon_pack_package_name"})})
    public static class CustomIcon {
        public long item_id;
        public int item_type;
        public int flags;
        @NonNull public String icon_icon_pack_package_name = "";
        public String icon_resource_name;
        public byte[] icon;
        public int icon_color;
        @NonNull public String launcher_icon_pack_package_name = "";
        public int suggestion_index;
        public int version;
    }

    @Entity(indices = {@Index(value = {"uuid"}, unique = true)})
    public static class ContextualProfile {
        // SQLite assigns the value when feed_type is 0 on insert, and getSources reports it as the
        // feed source id.
        @PrimaryKey(autoGenerate = true) public int feed_type;
        @NonNull public String uuid = "";
        public int flags;
        public long creation_time;
        public long last_trigger_time;
    }

    // One key can recur with different post times, each as a separate row, and getNotifications
    // orders the rows by that time.
    @Entity(primaryKeys = {"key", "post_time"})
    public static class Notification {
        @NonNull public String key = "";
        // The column is named package, which is a Java keyword and so cannot be a field name.
        @ColumnInfo(name = "package") @NonNull public String package_name = "";
        public long user;
        public long post_time;
        public long reference_time;
        public long removed_time;
        public long time_zone_offset;
        public String channel_id;
        public String parent_channel_id;
        public String channel_name;
        public int importance;
        // The field is boxed so its column may hold NULL, unlike the int columns around it.
        public Integer sentiment;
        public int removed_reason;
        public String category;
        public String shortcut_id;
        public int flags;
    }
}
