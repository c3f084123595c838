package com.cydatix.monanngon.nauanngon.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.cydatix.monanngon.nauanngon.model.Favorite;
import com.cydatix.monanngon.nauanngon.model.Post;
import com.cydatix.monanngon.nauanngon.model.Recent;

/**
 * The app's Room database; Room finds its implementation, AppDatabase_Impl, by name.
 */
@Database(entities = {Post.class, Recent.class, Favorite.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    public abstract FoodDao foodDao();

    /**
     * Opens the database kept in the app's file "food.db", so its posts, favourites and recent posts
     * outlive the process. The screens query it on the main thread, so that is allowed.
     */
    public static AppDatabase getDatabase(Context context) {
        return Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "food.db")
                .allowMainThreadQueries()
                .build();
    }
}
