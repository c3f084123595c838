/*
 * Keeps three tables of food posts, Post, Recent and Favorite, which share the same fifteen
 * columns, and moves rows between those tables and the model objects of the same names. Writes use
 * insertion and deletion adapters and two shared statements that the constructor builds once and
 * keeps in final fields. Each write method wraps its work in a transaction on the one database, so
 * an exception partway through leaves no partial change. Each read acquires a pooled query, binds
 * at most one string argument and looks up column positions by name. It then copies every column
 * of each cursor row into a new model object through its setters, and finally closes the cursor
 * and releases the query. The constructor does no SQL, so nothing touches the database until one
 * of the public methods is called.
 */
package com.cydatix.monanngon.nauanngon.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cydatix.monanngon.nauanngon.model.Favorite;
import com.cydatix.monanngon.nauanngon.model.Post;
import com.cydatix.monanngon.nauanngon.model.Recent;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements every FoodDao method over one RoomDatabase; the instance keeps no row data of its
 * own, only reusable statement builders.
 */
public final class FoodDao_Impl implements FoodDao {
  /**
   * The database that every adapter, shared statement and query in this class runs against; it
   * also owns the transactions that each write method opens and closes.
   */
  private final RoomDatabase __db;

  /**
   * Writes Post rows. The adapter takes its SQL from createQuery and fills the placeholders
   * through bind, once for each entity it is given.
   */
  private final EntityInsertionAdapter<Post> __insertionAdapterOfPost;

  private final EntityInsertionAdapter<Recent> __insertionAdapterOfRecent;

  private final EntityInsertionAdapter<Favorite> __insertionAdapterOfFavorite;

  /**
   * Deletes a Recent row. Only the id placeholder is filled from the entity passed in.
   */
  private final EntityDeletionOrUpdateAdapter<Recent> __deletionAdapterOfRecent;

  private final EntityDeletionOrUpdateAdapter<Favorite> __deletionAdapterOfFavorite;

  /**
   * Reused statement that clears the Post table. Callers must pair each acquire with a release so
   * the compiled statement can serve the next call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllFood;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllRecent;

  /**
   * Only wires the adapters and shared statements to the database; no statement is compiled or run
   * until a method uses it.
   */
  public FoodDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPost = new EntityInsertionAdapter<Post>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a conflicting insert overwrite the stored row instead of throwing, so
        // inserting the same post twice leaves one row with the newer values. The order of the
        // column list fixes placeholder positions 1 to 15, which bind below must follow.
        return "INSERT OR REPLACE INTO `Post`(`uuid`,`slug`,`cus_id`,`rid`,`thumb`,`content`,`title`,`id`,`category_id`,`note`,`reserve1`,`reserve2`,`reserve3`,`reserve4`,`reserve5`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Post value) {
        // Android's SQLite binding does not accept a null string, so each nullable field is routed
        // to bindNull and stored as SQL NULL; the same pattern repeats for every text column.
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getSlug() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSlug());
        }
        if (value.getCus_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCus_id());
        }
        if (value.getRid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRid());
        }
        if (value.getThumb() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getThumb());
        }
        if (value.getContent() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getContent());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTitle());
        }
        // Position 8 is `id`. It is bound as an integer with no null check, unlike the text
        // columns around it.
        stmt.bindLong(8, value.getId());
        if (value.getCategory_id() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCategory_id());
        }
        if (value.getNote() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getNote());
        }
        if (value.getReserve1() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getReserve1());
        }
        if (value.getReserve2() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getReserve2());
        }
        if (value.getReserve3() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getReserve3());
        }
        if (value.getReserve4() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getReserve4());
        }
        if (value.getReserve5() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getReserve5());
        }
      }
    };
    // Same column list and binding order as the Post adapter. Recent rows therefore line up column
    // for column with Post rows, and a column change must be made here, in bind and in every read
    // below.
    this.__insertionAdapterOfRecent = new EntityInsertionAdapter<Recent>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Recent`(`uuid`,`slug`,`cus_id`,`rid`,`thumb`,`content`,`title`,`id`,`category_id`,`note`,`reserve1`,`reserve2`,`reserve3`,`reserve4`,`reserve5`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Recent value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getSlug() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSlug());
        }
        if (value.getCus_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCus_id());
        }
        if (value.getRid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRid());
        }
        if (value.getThumb() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getThumb());
        }
        if (value.getContent() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getContent());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTitle());
        }
        stmt.bindLong(8, value.getId());
        if (value.getCategory_id() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCategory_id());
        }
        if (value.getNote() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getNote());
        }
        if (value.getReserve1() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getReserve1());
        }
        if (value.getReserve2() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getReserve2());
        }
        if (value.getReserve3() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getReserve3());
        }
        if (value.getReserve4() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getReserve4());
        }
        if (value.getReserve5() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getReserve5());
        }
      }
    };
    // Same fifteen columns and positions again, this time for the Favorite table.
    this.__insertionAdapterOfFavorite = new EntityInsertionAdapter<Favorite>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Favorite`(`uuid`,`slug`,`cus_id`,`rid`,`thumb`,`content`,`title`,`id`,`category_id`,`note`,`reserve1`,`reserve2`,`reserve3`,`reserve4`,`reserve5`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Favorite value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getSlug() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSlug());
        }
        if (value.getCus_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCus_id());
        }
        if (value.getRid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRid());
        }
        if (value.getThumb() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getThumb());
        }
        if (value.getContent() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getContent());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTitle());
        }
        stmt.bindLong(8, value.getId());
        if (value.getCategory_id() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCategory_id());
        }
        if (value.getNote() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getNote());
        }
        if (value.getReserve1() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getReserve1());
        }
        if (value.getReserve2() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getReserve2());
        }
        if (value.getReserve3() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getReserve3());
        }
        if (value.getReserve4() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getReserve4());
        }
        if (value.getReserve5() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getReserve5());
        }
      }
    };
    this.__deletionAdapterOfRecent = new EntityDeletionOrUpdateAdapter<Recent>(__db) {
      @Override
      public String createQuery() {
        // Matches on id alone. The other fields of the Recent passed in are ignored, and if no row
        // has that id nothing is removed and no error is raised.
        return "DELETE FROM `Recent` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Recent value) {
        // Fills the single placeholder in the WHERE clause; getId is the only getter this adapter
        // calls.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__deletionAdapterOfFavorite = new EntityDeletionOrUpdateAdapter<Favorite>(__db) {
      @Override
      public String createQuery() {
        // Deletes by id only, with the same behaviour as the Recent deletion above.
        return "DELETE FROM `Favorite` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Favorite value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllFood = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so running it removes every Post row.
        final String _query = "DELETE FROM Post";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllRecent = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Empties the Recent table; no shared statement clears Favorite.
        final String _query = "DELETE FROM Recent";
        return _query;
      }
    };
  }

  /**
   * All inserts for the list run in one transaction. If one row fails, the rows already written
   * from the same list roll back with it, and an empty list commits without writing anything.
   */
  @Override
  public void insertAllFood(List<Post> postForSearches) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfPost.insert(postForSearches);
      // Marks the transaction for commit. If insert throws, this line is skipped and the
      // transaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs in finally so the transaction always ends: it commits when marked successful and
      // rolls back otherwise. Without it the database would stay inside an open transaction.
      __db.endTransaction();
    }
  }

  @Override
  public void insertFood(Post food) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfPost.insert(food);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertRecent(Recent recent) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfRecent.insert(recent);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertFavorite(Favorite favorite) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfFavorite.insert(favorite);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteRecent(Recent recent) {
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, which this method discards, so callers cannot
      // tell whether the row existed.
      __deletionAdapterOfRecent.handle(recent);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteFavorite(Favorite favorite) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfFavorite.handle(favorite);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllFood() {
    // The statement is acquired before the transaction begins and released after it ends. It is
    // already compiled, so no SQL is prepared inside the transaction.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllFood.acquire();
    __db.beginTransaction();
    try {
      // Returns the count of rows removed, which is ignored here; an already empty table is not an
      // error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returning the statement lets the next acquire reuse the same compiled statement. If it
      // were not released, later calls would have to build a new one.
      __preparedStmtOfDeleteAllFood.release(_stmt);
    }
  }

  @Override
  public void deleteAllRecent() {
    // Same acquire, execute, release order as deleteAllFood, applied to the Recent table.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllRecent.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllRecent.release(_stmt);
    }
  }

  /**
   * Loads every Post row. With no ORDER BY, the list follows whatever order SQLite returns, and an
   * empty table gives an empty list rather than null.
   */
  @Override
  public List<Post> findAllFood() {
    final String _sql = "SELECT * FROM Post";
    // Takes a query object from Room's pool, sized for 0 arguments; it must be released in the
    // finally below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs outside any explicit transaction, so a write on another thread may land before or after
    // this read, but not during it.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Looks up columns by name rather than position, so the table's column order does not
      // matter. If a column is missing, IllegalArgumentException is thrown before any row is read.
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
      final int _cursorIndexOfSlug = _cursor.getColumnIndexOrThrow("slug");
      final int _cursorIndexOfCusId = _cursor.getColumnIndexOrThrow("cus_id");
      final int _cursorIndexOfRid = _cursor.getColumnIndexOrThrow("rid");
      final int _cursorIndexOfThumb = _cursor.getColumnIndexOrThrow("thumb");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
      final int _cursorIndexOfNote = _cursor.getColumnIndexOrThrow("note");
      final int _cursorIndexOfReserve1 = _cursor.getColumnIndexOrThrow("reserve1");
      final int _cursorIndexOfReserve2 = _cursor.getColumnIndexOrThrow("reserve2");
      final int _cursorIndexOfReserve3 = _cursor.getColumnIndexOrThrow("reserve3");
      final int _cursorIndexOfReserve4 = _cursor.getColumnIndexOrThrow("reserve4");
      final int _cursorIndexOfReserve5 = _cursor.getColumnIndexOrThrow("reserve5");
      // Presizes the list to the cursor's row count so it never has to grow while rows are added.
      final List<Post> _result = new ArrayList<Post>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Post _item;
        _item = new Post();
        // For a SQL NULL column getString returns null, so a null field saved through the adapters
        // comes back as null.
        _item.setUuid(_cursor.getString(_cursorIndexOfUuid));
        _item.setSlug(_cursor.getString(_cursorIndexOfSlug));
        _item.setCus_id(_cursor.getString(_cursorIndexOfCusId));
        _item.setRid(_cursor.getString(_cursorIndexOfRid));
        _item.setThumb(_cursor.getString(_cursorIndexOfThumb));
        _item.setContent(_cursor.getString(_cursorIndexOfContent));
        _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        // id is read as an int, pairing with the bindLong used when it was written.
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setCategory_id(_cursor.getString(_cursorIndexOfCategoryId));
        _item.setNote(_cursor.getString(_cursorIndexOfNote));
        _item.setReserve1(_cursor.getString(_cursorIndexOfReserve1));
        _item.setReserve2(_cursor.getString(_cursorIndexOfReserve2));
        _item.setReserve3(_cursor.getString(_cursorIndexOfReserve3));
        _item.setReserve4(_cursor.getString(_cursorIndexOfReserve4));
        _item.setReserve5(_cursor.getString(_cursorIndexOfReserve5));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor before releasing the pooled query. Both run in finally, so an exception
      // while mapping rows still frees them.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns Posts whose title contains the search text anywhere.
   */
  @Override
  public List<Post> newSearch(String search) {
    // Wraps the argument as '%' || ? || '%'. For example, search "soup" becomes the pattern
    // %soup%, which matches the title "Chicken Soup" because SQLite's LIKE ignores ASCII case by
    // default. A % or _ typed inside the search also acts as a wildcard.
    final String _sql = "SELECT * FROM Post Where title Like '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null search binds NULL. '%' || NULL || '%' evaluates to NULL, and LIKE NULL matches no
    // row, so the result is an empty list.
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    // Executes the filtered query; mapping below is identical to findAllFood.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
      final int _cursorIndexOfSlug = _cursor.getColumnIndexOrThrow("slug");
      final int _cursorIndexOfCusId = _cursor.getColumnIndexOrThrow("cus_id");
      final int _cursorIndexOfRid = _cursor.getColumnIndexOrThrow("rid");
      final int _cursorIndexOfThumb = _cursor.getColumnIndexOrThrow("thumb");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
      final int _cursorIndexOfNote = _cursor.getColumnIndexOrThrow("note");
      final int _cursorIndexOfReserve1 = _cursor.getColumnIndexOrThrow("reserve1");
      final int _cursorIndexOfReserve2 = _cursor.getColumnIndexOrThrow("reserve2");
      final int _cursorIndexOfReserve3 = _cursor.getColumnIndexOrThrow("reserve3");
      final int _cursorIndexOfReserve4 = _cursor.getColumnIndexOrThrow("reserve4");
      final int _cursorIndexOfReserve5 = _cursor.getColumnIndexOrThrow("reserve5");
      // As in findAllFood, the list is sized from the match count, and no match yields an empty
      // list.
      final List<Post> _result = new ArrayList<Post>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Post _item;
        _item = new Post();
        _item.setUuid(_cursor.getString(_cursorIndexOfUuid));
        _item.setSlug(_cursor.getString(_cursorIndexOfSlug));
        _item.setCus_id(_cursor.getString(_cursorIndexOfCusId));
        _item.setRid(_cursor.getString(_cursorIndexOfRid));
        _item.setThumb(_cursor.getString(_cursorIndexOfThumb));
        _item.setContent(_cursor.getString(_cursorIndexOfContent));
        _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setCategory_id(_cursor.getString(_cursorIndexOfCategoryId));
        _item.setNote(_cursor.getString(_cursorIndexOfNote));
        _item.setReserve1(_cursor.getString(_cursorIndexOfReserve1));
        _item.setReserve2(_cursor.getString(_cursorIndexOfReserve2));
        _item.setReserve3(_cursor.getString(_cursorIndexOfReserve3));
        _item.setReserve4(_cursor.getString(_cursorIndexOfReserve4));
        _item.setReserve5(_cursor.getString(_cursorIndexOfReserve5));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns Posts whose category_id equals the argument exactly, as a string.
   */
  @Override
  public List<Post> getPostByCategoryId(String idQuery) {
    final String _sql = "SELECT * FROM Post Where category_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding NULL makes `category_id = NULL` unknown for every row, so a null id returns an empty
    // list rather than uncategorised posts.
    if (idQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idQuery);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
      final int _cursorIndexOfSlug = _cursor.getColumnIndexOrThrow("slug");
      final int _cursorIndexOfCusId = _cursor.getColumnIndexOrThrow("cus_id");
      final int _cursorIndexOfRid = _cursor.getColumnIndexOrThrow("rid");
      final int _cursorIndexOfThumb = _cursor.getColumnIndexOrThrow("thumb");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
      final int _cursorIndexOfNote = _cursor.getColumnIndexOrThrow("note");
      final int _cursorIndexOfReserve1 = _cursor.getColumnIndexOrThrow("reserve1");
      final int _cursorIndexOfReserve2 = _cursor.getColumnIndexOrThrow("reserve2");
      final int _cursorIndexOfReserve3 = _cursor.getColumnIndexOrThrow("reserve3");
      final int _cursorIndexOfReserve4 = _cursor.getColumnIndexOrThrow("reserve4");
      final int _cursorIndexOfReserve5 = _cursor.getColumnIndexOrThrow("reserve5");
      final List<Post> _result = new ArrayList<Post>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Post _item;
        _item = new Post();
        _item.setUuid(_cursor.getString(_cursorIndexOfUuid));
        _item.setSlug(_cursor.getString(_cursorIndexOfSlug));
        _item.setCus_id(_cursor.getString(_cursorIndexOfCusId));
        _item.setRid(_cursor.getString(_cursorIndexOfRid));
        _item.setThumb(_cursor.getString(_cursorIndexOfThumb));
        _item.setContent(_cursor.getString(_cursorIndexOfContent));
        _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setCategory_id(_cursor.getString(_cursorIndexOfCategoryId));
        _item.setNote(_cursor.getString(_cursorIndexOfNote));
        _item.setReserve1(_cursor.getString(_cursorIndexOfReserve1));
        _item.setReserve2(_cursor.getString(_cursorIndexOfReserve2));
        _item.setReserve3(_cursor.getString(_cursorIndexOfReserve3));
        _item.setReserve4(_cursor.getString(_cursorIndexOfReserve4));
        _item.setReserve5(_cursor.getString(_cursorIndexOfReserve5));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads the Recent table but builds Post objects. This works because Recent stores the same
   * fifteen column names that the Post setters are fed from.
   */
  @Override
  public List<Post> findAllRecent() {
    final String _sql = "SELECT * FROM Recent";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // No ordering or limit is applied, so every Recent row is returned in the order SQLite returns
    // them.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
      final int _cursorIndexOfSlug = _cursor.getColumnIndexOrThrow("slug");
      final int _cursorIndexOfCusId = _cursor.getColumnIndexOrThrow("cus_id");
      final int _cursorIndexOfRid = _cursor.getColumnIndexOrThrow("rid");
      final int _cursorIndexOfThumb = _cursor.getColumnIndexOrThrow("thumb");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
      final int _cursorIndexOfNote = _cursor.getColumnIndexOrThrow("note");
      final int _cursorIndexOfReserve1 = _cursor.getColumnIndexOrThrow("reserve1");
      final int _cursorIndexOfReserve2 = _cursor.getColumnIndexOrThrow("reserve2");
      final int _cursorIndexOfReserve3 = _cursor.getColumnIndexOrThrow("reserve3");
      final int _cursorIndexOfReserve4 = _cursor.getColumnIndexOrThrow("reserve4");
      final int _cursorIndexOfReserve5 = _cursor.getColumnIndexOrThrow("reserve5");
      final List<Post> _result = new ArrayList<Post>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Post _item;
        _item = new Post();
        _item.setUuid(_cursor.getString(_cursorIndexOfUuid));
        _item.setSlug(_cursor.getString(_cursorIndexOfSlug));
        _item.setCus_id(_cursor.getString(_cursorIndexOfCusId));
        _item.setRid(_cursor.getString(_cursorIndexOfRid));
        _item.setThumb(_cursor.getString(_cursorIndexOfThumb));
        _item.setContent(_cursor.getString(_cursorIndexOfContent));
        _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setCategory_id(_cursor.getString(_cursorIndexOfCategoryId));
        _item.setNote(_cursor.getString(_cursorIndexOfNote));
        _item.setReserve1(_cursor.getString(_cursorIndexOfReserve1));
        _item.setReserve2(_cursor.getString(_cursorIndexOfReserve2));
        _item.setReserve3(_cursor.getString(_cursorIndexOfReserve3));
        _item.setReserve4(_cursor.getString(_cursorIndexOfReserve4));
        _item.setReserve5(_cursor.getString(_cursorIndexOfReserve5));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up a Recent row by uuid and returns it as a Post, or null when none matches.
   */
  @Override
  public Post getRecentByUUID(String idQuery) {
    final String _sql = "SELECT * FROM Recent Where uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uuid binds NULL, and `uuid = NULL` matches nothing, so the method returns null.
    if (idQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idQuery);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
      final int _cursorIndexOfSlug = _cursor.getColumnIndexOrThrow("slug");
      final int _cursorIndexOfCusId = _cursor.getColumnIndexOrThrow("cus_id");
      final int _cursorIndexOfRid = _cursor.getColumnIndexOrThrow("rid");
      final int _cursorIndexOfThumb = _cursor.getColumnIndexOrThrow("thumb");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
      final int _cursorIndexOfNote = _cursor.getColumnIndexOrThrow("note");
      final int _cursorIndexOfReserve1 = _cursor.getColumnIndexOrThrow("reserve1");
      final int _cursorIndexOfReserve2 = _cursor.getColumnIndexOrThrow("reserve2");
      final int _cursorIndexOfReserve3 = _cursor.getColumnIndexOrThrow("reserve3");
      final int _cursorIndexOfReserve4 = _cursor.getColumnIndexOrThrow("reserve4");
      final int _cursorIndexOfReserve5 = _cursor.getColumnIndexOrThrow("reserve5");
      final Post _result;
      // Reads only the first row. No match gives null, and if several rows share the uuid, the
      // rest are ignored.
      if(_cursor.moveToFirst()) {
        _result = new Post();
        _result.setUuid(_cursor.getString(_cursorIndexOfUuid));
        _result.setSlug(_cursor.getString(_cursorIndexOfSlug));
        _result.setCus_id(_cursor.getString(_cursorIndexOfCusId));
        _result.setRid(_cursor.getString(_cursorIndexOfRid));
        _result.setThumb(_cursor.getString(_cursorIndexOfThumb));
        _result.setContent(_cursor.getString(_cursorIndexOfContent));
        _result.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setCategory_id(_cursor.getString(_cursorIndexOfCategoryId));
        _result.setNote(_cursor.getString(_cursorIndexOfNote));
        _result.setReserve1(_cursor.getString(_cursorIndexOfReserve1));
        _result.setReserve2(_cursor.getString(_cursorIndexOfReserve2));
        _result.setReserve3(_cursor.getString(_cursorIndexOfReserve3));
        _result.setReserve4(_cursor.getString(_cursorIndexOfReserve4));
        _result.setReserve5(_cursor.getString(_cursorIndexOfReserve5));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Loads every Favorite row as Favorite objects, mapped the same way as Post rows.
   */
  @Override
  public List<Favorite> findAllFavorite() {
    final String _sql = "SELECT * FROM Favorite";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
      final int _cursorIndexOfSlug = _cursor.getColumnIndexOrThrow("slug");
      final int _cursorIndexOfCusId = _cursor.getColumnIndexOrThrow("cus_id");
      final int _cursorIndexOfRid = _cursor.getColumnIndexOrThrow("rid");
      final int _cursorIndexOfThumb = _cursor.getColumnIndexOrThrow("thumb");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
      final int _cursorIndexOfNote = _cursor.getColumnIndexOrThrow("note");
      final int _cursorIndexOfReserve1 = _cursor.getColumnIndexOrThrow("reserve1");
      final int _cursorIndexOfReserve2 = _cursor.getColumnIndexOrThrow("reserve2");
      final int _cursorIndexOfReserve3 = _cursor.getColumnIndexOrThrow("reserve3");
      final int _cursorIndexOfReserve4 = _cursor.getColumnIndexOrThrow("reserve4");
      final int _cursorIndexOfReserve5 = _cursor.getColumnIndexOrThrow("reserve5");
      // An empty Favorite table yields an empty list, not null.
      final List<Favorite> _result = new ArrayList<Favorite>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Favorite _item;
        _item = new Favorite();
        _item.setUuid(_cursor.getString(_cursorIndexOfUuid));
        _item.setSlug(_cursor.getString(_cursorIndexOfSlug));
        _item.setCus_id(_cursor.getString(_cursorIndexOfCusId));
        _item.setRid(_cursor.getString(_cursorIndexOfRid));
        _item.setThumb(_cursor.getString(_cursorIndexOfThumb));
        _item.setContent(_cursor.getString(_cursorIndexOfContent));
        _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setCategory_id(_cursor.getString(_cursorIndexOfCategoryId));
        _item.setNote(_cursor.getString(_cursorIndexOfNote));
        _item.setReserve1(_cursor.getString(_cursorIndexOfReserve1));
        _item.setReserve2(_cursor.getString(_cursorIndexOfReserve2));
        _item.setReserve3(_cursor.getString(_cursorIndexOfReserve3));
        _item.setReserve4(_cursor.getString(_cursorIndexOfReserve4));
        _item.setReserve5(_cursor.getString(_cursorIndexOfReserve5));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up a Favorite by uuid. A non-null result means a Favorite row with that uuid is stored;
   * null means none is.
   */
  @Override
  public Favorite checkFavorite(String idQuery) {
    final String _sql = "SELECT * FROM Favorite Where uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uuid matches no row here either, so the result is null.
    if (idQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idQuery);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
      final int _cursorIndexOfSlug = _cursor.getColumnIndexOrThrow("slug");
      final int _cursorIndexOfCusId = _cursor.getColumnIndexOrThrow("cus_id");
      final int _cursorIndexOfRid = _cursor.getColumnIndexOrThrow("rid");
      final int _cursorIndexOfThumb = _cursor.getColumnIndexOrThrow("thumb");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
      final int _cursorIndexOfNote = _cursor.getColumnIndexOrThrow("note");
      final int _cursorIndexOfReserve1 = _cursor.getColumnIndexOrThrow("reserve1");
      final int _cursorIndexOfReserve2 = _cursor.getColumnIndexOrThrow("reserve2");
      final int _cursorIndexOfReserve3 = _cursor.getColumnIndexOrThrow("reserve3");
      final int _cursorIndexOfReserve4 = _cursor.getColumnIndexOrThrow("reserve4");
      final int _cursorIndexOfReserve5 = _cursor.getColumnIndexOrThrow("reserve5");
      final Favorite _result;
      // Only the first matching row is copied into the result; any duplicates with the same uuid
      // are skipped.
      if(_cursor.moveToFirst()) {
        _result = new Favorite();
        _result.setUuid(_cursor.getString(_cursorIndexOfUuid));
        _result.setSlug(_cursor.getString(_cursorIndexOfSlug));
        _result.setCus_id(_cursor.getString(_cursorIndexOfCusId));
        _result.setRid(_cursor.getString(_cursorIndexOfRid));
        _result.setThumb(_cursor.getString(_cursorIndexOfThumb));
        _result.setContent(_cursor.getString(_cursorIndexOfContent));
        _result.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setCategory_id(_cursor.getString(_cursorIndexOfCategoryId));
        _result.setNote(_cursor.getString(_cursorIndexOfNote));
        _result.setReserve1(_cursor.getString(_cursorIndexOfReserve1));
        _result.setReserve2(_cursor.getString(_cursorIndexOfReserve2));
        _result.setReserve3(_cursor.getString(_cursorIndexOfReserve3));
        _result.setReserve4(_cursor.getString(_cursorIndexOfReserve4));
        _result.setReserve5(_cursor.getString(_cursorIndexOfReserve5));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Fetches a Post by id, with the id given as a string. If the id column has integer affinity,
   * SQLite converts a numeric text such as "12" to 12 before comparing, so it finds the row whose
   * id is 12.
   */
  @Override
  public Post getPost(String idQuery) {
    final String _sql = "SELECT * FROM Post Where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, which equals nothing, so the method returns null.
    if (idQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idQuery);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
      final int _cursorIndexOfSlug = _cursor.getColumnIndexOrThrow("slug");
      final int _cursorIndexOfCusId = _cursor.getColumnIndexOrThrow("cus_id");
      final int _cursorIndexOfRid = _cursor.getColumnIndexOrThrow("rid");
      final int _cursorIndexOfThumb = _cursor.getColumnIndexOrThrow("thumb");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
      final int _cursorIndexOfNote = _cursor.getColumnIndexOrThrow("note");
      final int _cursorIndexOfReserve1 = _cursor.getColumnIndexOrThrow("reserve1");
      final int _cursorIndexOfReserve2 = _cursor.getColumnIndexOrThrow("reserve2");
      final int _cursorIndexOfReserve3 = _cursor.getColumnIndexOrThrow("reserve3");
      final int _cursorIndexOfReserve4 = _cursor.getColumnIndexOrThrow("reserve4");
      final int _cursorIndexOfReserve5 = _cursor.getColumnIndexOrThrow("reserve5");
      final Post _result;
      // Returns null when no row has that id; otherwise only the first row is used.
      if(_cursor.moveToFirst()) {
        _result = new Post();
        _result.setUuid(_cursor.getString(_cursorIndexOfUuid));
        _result.setSlug(_cursor.getString(_cursorIndexOfSlug));
        _result.setCus_id(_cursor.getString(_cursorIndexOfCusId));
        _result.setRid(_cursor.getString(_cursorIndexOfRid));
        _result.setThumb(_cursor.getString(_cursorIndexOfThumb));
        _result.setContent(_cursor.getString(_cursorIndexOfContent));
        _result.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setCategory_id(_cursor.getString(_cursorIndexOfCategoryId));
        _result.setNote(_cursor.getString(_cursorIndexOfNote));
        _result.setReserve1(_cursor.getString(_cursorIndexOfReserve1));
        _result.setReserve2(_cursor.getString(_cursorIndexOfReserve2));
        _result.setReserve3(_cursor.getString(_cursorIndexOfReserve3));
        _result.setReserve4(_cursor.getString(_cursorIndexOfReserve4));
        _result.setReserve5(_cursor.getString(_cursorIndexOfReserve5));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns Posts whose note differs from the argument. For example, with the argument "x", a note
   * of "y" matches, a note of "x" does not, and a NULL note does not either, because comparing
   * NULL gives unknown.
   */
  @Override
  public List<Post> getAllNote(String idQuery) {
    final String _sql = "SELECT * FROM Post Where note != ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument makes `note != NULL` unknown for every row, so the list comes back empty.
    if (idQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idQuery);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
      final int _cursorIndexOfSlug = _cursor.getColumnIndexOrThrow("slug");
      final int _cursorIndexOfCusId = _cursor.getColumnIndexOrThrow("cus_id");
      final int _cursorIndexOfRid = _cursor.getColumnIndexOrThrow("rid");
      final int _cursorIndexOfThumb = _cursor.getColumnIndexOrThrow("thumb");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
      final int _cursorIndexOfNote = _cursor.getColumnIndexOrThrow("note");
      final int _cursorIndexOfReserve1 = _cursor.getColumnIndexOrThrow("reserve1");
      final int _cursorIndexOfReserve2 = _cursor.getColumnIndexOrThrow("reserve2");
      final int _cursorIndexOfReserve3 = _cursor.getColumnIndexOrThrow("reserve3");
      final int _cursorIndexOfReserve4 = _cursor.getColumnIndexOrThrow("reserve4");
      final int _cursorIndexOfReserve5 = _cursor.getColumnIndexOrThrow("reserve5");
      // Presized from the match count. As with the other list reads, no match gives an empty list.
      final List<Post> _result = new ArrayList<Post>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Post _item;
        _item = new Post();
        _item.setUuid(_cursor.getString(_cursorIndexOfUuid));
        _item.setSlug(_cursor.getString(_cursorIndexOfSlug));
        _item.setCus_id(_cursor.getString(_cursorIndexOfCusId));
        _item.setRid(_cursor.getString(_cursorIndexOfRid));
        _item.setThumb(_cursor.getString(_cursorIndexOfThumb));
        _item.setContent(_cursor.getString(_cursorIndexOfContent));
        _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setCategory_id(_cursor.getString(_cursorIndexOfCategoryId));
        _item.setNote(_cursor.getString(_cursorIndexOfNote));
        _item.setReserve1(_cursor.getString(_cursorIndexOfReserve1));
        _item.setReserve2(_cursor.getString(_cursorIndexOfReserve2));
        _item.setReserve3(_cursor.getString(_cursorIndexOfReserve3));
        _item.setReserve4(_cursor.getString(_cursorIndexOfReserve4));
        _item.setReserve5(_cursor.getString(_cursorIndexOfReserve5));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor closing and query release run even if a column lookup or setter throws.
      _cursor.close();
      _statement.release();
    }
  }
}
