/*
 * Declares the queries on the Post, Recent and Favorite tables, which AppDatabase.foodDao hands
 * out. Every method is synchronous and returns a plain value, so it runs on the caller's thread.
 */
package com.cydatix.monanngon.nauanngon.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.cydatix.monanngon.nauanngon.model.Favorite;
import com.cydatix.monanngon.nauanngon.model.Post;
import com.cydatix.monanngon.nauanngon.model.Recent;

import java.util.List;

/**
 * Reads and writes of the Post, Recent and Favorite tables (implemented by FoodDao_Impl).
 */
@Dao
public interface FoodDao {
    /**
     * With REPLACE, a row whose id is already in the table replaces the old row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAllFood(List<Post> postForSearches);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertFood(Post food);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertRecent(Recent recent);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertFavorite(Favorite favorite);

    @Delete
    void deleteRecent(Recent recent);

    @Delete
    void deleteFavorite(Favorite favorite);

    @Query("DELETE FROM Post")
    void deleteAllFood();

    @Query("DELETE FROM Recent")
    void deleteAllRecent();

    @Query("SELECT * FROM Post")
    List<Post> findAllFood();

    /**
     * Matches titles containing the text anywhere, so "soup" finds "Tomato soup"; SQLite's LIKE
     * ignores ASCII case.
     */
    @Query("SELECT * FROM Post Where title Like '%' || :search || '%'")
    List<Post> newSearch(String search);

    @Query("SELECT * FROM Post Where category_id = :idQuery")
    List<Post> getPostByCategoryId(String idQuery);

    /**
     * Recent has Post's columns, so its rows are read into Post objects.
     */
    @Query("SELECT * FROM Recent")
    List<Post> findAllRecent();

    /**
     * Returns null when no row has this uuid.
     */
    @Query("SELECT * FROM Recent Where uuid = :idQuery")
    Post getRecentByUUID(String idQuery);

    @Query("SELECT * FROM Favorite")
    List<Favorite> findAllFavorite();

    @Query("SELECT * FROM Favorite Where uuid = :idQuery")
    Favorite checkFavorite(String idQuery);

    @Query("SELECT * FROM Post Where id = :idQuery")
    Post getPost(String idQuery);

    /**
     * A NULL note never passes !=, so only rows with a non-null note that differs from the
     * argument are returned.
     */
    @Query("SELECT * FROM Post Where note != :idQuery")
    List<Post> getAllNote(String idQuery);
}
