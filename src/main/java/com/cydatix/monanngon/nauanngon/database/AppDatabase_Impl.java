/*
 * Creates and checks the SQLite file behind AppDatabase and hands out its DAO. createOpenHelper
 * wraps a RoomOpenHelper whose delegate builds the three tables on first creation, drops them when
 * asked, and on every open compares the file's schema with the expected columns before the app may
 * use it. createInvalidationTracker tells Room which tables to watch for change notifications.
 * clearAllTables empties all three tables in one transaction, and foodDao lazily creates a single
 * FoodDao_Impl that every caller shares.
 */
package com.cydatix.monanngon.nauanngon.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.Delegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room implementation of AppDatabase: the schema of the Post, Recent and Favorite tables (one
 * column per field of Post, id the primary key) and the FoodDao_Impl over them.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Stored in room_master_table when the tables are created. RoomOpenHelper compares the stored
  // value with this one on open, so a file made for a different schema is noticed.
  private static final String IDENTITY_HASH = "eef7c176b085fd4c6280697f821a3546";

  // Second hash handed to RoomOpenHelper alongside IDENTITY_HASH; it is only compared, never
  // written by this class.
  private static final String LEGACY_HASH = "6abdda02d759bb63f4c292fe7120f871";

  // volatile, so a thread that reads it outside the lock sees a fully built FoodDao_Impl or null,
  // never a half-made one.
  private volatile FoodDao _foodDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's version 1 matches the version in AppDatabase's @Database annotation. If the
    // two differed, Room would look for a migration between them.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every column but id may hold NULL. id is INTEGER NOT NULL and the primary key, so a
        // table holds at most one row per id, and a REPLACE insert in FoodDao with an existing id
        // overwrites that row. IF NOT EXISTS leaves a table that is already there untouched.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Post` (`uuid` TEXT, `slug` TEXT, `cus_id` TEXT, `rid` TEXT, `thumb` TEXT, `content` TEXT, `title` TEXT, `id` INTEGER NOT NULL, `category_id` TEXT, `note` TEXT, `reserve1` TEXT, `reserve2` TEXT, `reserve3` TEXT, `reserve4` TEXT, `reserve5` TEXT, PRIMARY KEY(`id`))");
        // Recent and Favorite repeat Post's columns exactly, so their rows map to the same fields
        // and FoodDao can read Recent rows as Post objects.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Recent` (`uuid` TEXT, `slug` TEXT, `cus_id` TEXT, `rid` TEXT, `thumb` TEXT, `content` TEXT, `title` TEXT, `id` INTEGER NOT NULL, `category_id` TEXT, `note` TEXT, `reserve1` TEXT, `reserve2` TEXT, `reserve3` TEXT, `reserve4` TEXT, `reserve5` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Favorite` (`uuid` TEXT, `slug` TEXT, `cus_id` TEXT, `rid` TEXT, `thumb` TEXT, `content` TEXT, `title` TEXT, `id` INTEGER NOT NULL, `category_id` TEXT, `note` TEXT, `reserve1` TEXT, `reserve2` TEXT, `reserve3` TEXT, `reserve4` TEXT, `reserve5` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed key keeps a single hash row, overwriting it rather than
        // adding another if the tables are created again.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(?, ?)", new Object[] {42, IDENTITY_HASH});
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the three entity tables; room_master_table stays and is rewritten by
        // createAllTables.
        _db.execSQL("DROP TABLE IF EXISTS `Post`");
        _db.execSQL("DROP TABLE IF EXISTS `Recent`");
        _db.execSQL("DROP TABLE IF EXISTS `Favorite`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Callbacks are optional, so the list is checked for null before each one is told the file
        // was first created.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is recorded and the invalidation tracker set up before any callback's
        // onOpen runs, so callbacks already see a working database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Runs before any migration step to remove FTS sync triggers; onPostMigrate has nothing to
        // restore afterwards.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected shape of Post, with capacity for its 15 columns. The Column arguments are name,
        // type, not-null flag, position in the primary key (0 for none), default value and origin.
        // Only id is not-null, at key position 1.
        final HashMap<String, TableInfo.Column> _columnsPost = new HashMap<String, TableInfo.Column>(15);
        _columnsPost.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("slug", new TableInfo.Column("slug", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("cus_id", new TableInfo.Column("cus_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("rid", new TableInfo.Column("rid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("thumb", new TableInfo.Column("thumb", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("category_id", new TableInfo.Column("category_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("reserve1", new TableInfo.Column("reserve1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("reserve2", new TableInfo.Column("reserve2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("reserve3", new TableInfo.Column("reserve3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("reserve4", new TableInfo.Column("reserve4", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("reserve5", new TableInfo.Column("reserve5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPost = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPost = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPost = new TableInfo("Post", _columnsPost, _foreignKeysPost, _indicesPost);
        // Reads the table as it really is in the file. If, say, the file's Post had no note
        // column, the two TableInfos differ and validation fails with both printed.
        final TableInfo _existingPost = TableInfo.read(_db, "Post");
        // Returning false stops the open. The tables are checked in the order Post, Recent,
        // Favorite, so only the first mismatch is reported.
        if (! _infoPost.equals(_existingPost)) {
          return new RoomOpenHelper.ValidationResult(false, "Post(com.cydatix.monanngon.nauanngon.model.Post).\n"
                  + " Expected:\n" + _infoPost + "\n"
                  + " Found:\n" + _existingPost);
        }
        // Recent is checked against the same 15 columns as Post; only the table name differs.
        final HashMap<String, TableInfo.Column> _columnsRecent = new HashMap<String, TableInfo.Column>(15);
        _columnsRecent.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecent.put("slug", new TableInfo.Column("slug", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecent.put("cus_id", new TableInfo.Column("cus_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecent.put("rid", new TableInfo.Column("rid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecent.put("thumb", new TableInfo.Column("thumb", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecent.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecent.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecent.put("category_id", new TableInfo.Column("category_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecent.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecent.put("reserve1", new TableInfo.Column("reserve1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecent.put("reserve2", new TableInfo.Column("reserve2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecent.put("reserve3", new TableInfo.Column("reserve3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecent.put("reserve4", new TableInfo.Column("reserve4", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecent.put("reserve5", new TableInfo.Column("reserve5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecent = new TableInfo("Recent", _columnsRecent, _foreignKeysRecent, _indicesRecent);
        final TableInfo _existingRecent = TableInfo.read(_db, "Recent");
        if (! _infoRecent.equals(_existingRecent)) {
          return new RoomOpenHelper.ValidationResult(false, "Recent(com.cydatix.monanngon.nauanngon.model.Recent).\n"
                  + " Expected:\n" + _infoRecent + "\n"
                  + " Found:\n" + _existingRecent);
        }
        // Favorite gets the same check again, column for column.
        final HashMap<String, TableInfo.Column> _columnsFavorite = new HashMap<String, TableInfo.Column>(15);
        _columnsFavorite.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorite.put("slug", new TableInfo.Column("slug", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorite.put("cus_id", new TableInfo.Column("cus_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorite.put("rid", new TableInfo.Column("rid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorite.put("thumb", new TableInfo.Column("thumb", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorite.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorite.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorite.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorite.put("category_id", new TableInfo.Column("category_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorite.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorite.put("reserve1", new TableInfo.Column("reserve1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorite.put("reserve2", new TableInfo.Column("reserve2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorite.put("reserve3", new TableInfo.Column("reserve3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorite.put("reserve4", new TableInfo.Column("reserve4", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorite.put("reserve5", new TableInfo.Column("reserve5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavorite = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavorite = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavorite = new TableInfo("Favorite", _columnsFavorite, _foreignKeysFavorite, _indicesFavorite);
        final TableInfo _existingFavorite = TableInfo.read(_db, "Favorite");
        if (! _infoFavorite.equals(_existingFavorite)) {
          return new RoomOpenHelper.ValidationResult(false, "Favorite(com.cydatix.monanngon.nauanngon.model.Favorite).\n"
                  + " Expected:\n" + _infoFavorite + "\n"
                  + " Found:\n" + _existingFavorite);
        }
        // Reached only when all three tables match what the code expects.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, LEGACY_HASH);
    // The helper takes the file name from the configuration, which is the name given to
    // Room.databaseBuilder in AppDatabase.getDatabase, together with the callback built above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The configured factory builds the helper. The file is opened, and the delegate run, only
    // when the database is first accessed, not here.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views, so both maps are empty and the tracker watches only the
    // three named tables. A write to any of them notifies the observers of that table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Post","Recent","Favorite");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three DELETEs run in one transaction, so either every table is emptied or, on failure,
      // none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Post`");
      _db.execSQL("DELETE FROM `Recent`");
      _db.execSQL("DELETE FROM `Favorite`");
      super.setTransactionSuccessful();
    } finally {
      // Sitting in finally, endTransaction runs whether or not a DELETE threw. Without
      // setTransactionSuccessful it rolls the deletes back.
      super.endTransaction();
      // A full WAL checkpoint writes the changes back to the main file. The query's cursor is
      // closed at once because only its side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it runs only when none is open; VACUUM then
      // rebuilds the file to release the freed space.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public FoodDao foodDao() {
    // Fast path without locking once the DAO exists.
    if (_foodDao != null) {
      return _foodDao;
    } else {
      synchronized(this) {
        // Checked again under the lock, so two threads that both saw null still create only one
        // FoodDao_Impl.
        if(_foodDao == null) {
          _foodDao = new FoodDao_Impl(this);
        }
        return _foodDao;
      }
    }
  }
}
