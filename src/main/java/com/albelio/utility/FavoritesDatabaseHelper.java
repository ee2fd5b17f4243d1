/*
 * Stores three lists of wallpapers in SQLite database "app_db": downloaded, liked and favourite,
 * each in a table of the same shape. The first helper constructed opens the database into a static
 * field, which every static method uses. A helper must therefore be constructed before any of them
 * is called. Inserts copy the id and three image URLs from a ModelWallpaper. The is* checks look
 * for a row with the given image_id, and the get* methods read rows newest first into new
 * ModelWallpaper objects.
 */
package com.albelio.utility;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.albelio.model.ModelWallpaper;

import java.util.ArrayList;

public final class FavoritesDatabaseHelper extends SQLiteOpenHelper {

    /**
     * Static and set only once, so every later helper instance reuses the first connection.
     */
    private static SQLiteDatabase database;

    public FavoritesDatabaseHelper(Context context) {
        // Raising the version number makes onUpgrade run, which deletes all stored data.
        super(context, "app_db", null, 1);
        // getReadableDatabase normally returns a writable database, which the insert and delete
        // methods depend on.
        if (database == null) {
            database = getReadableDatabase();
        }
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // image_id has no UNIQUE constraint, so the CONFLICT_IGNORE inserts below still add a
        // second row for a repeated id. The AUTOINCREMENT id gives the insertion order that the
        // get* methods sort by.
        db.execSQL("CREATE TABLE downloaded_images(id INTEGER PRIMARY KEY AUTOINCREMENT , image_id INTEGER , image_small TEXT , image_medium TEXT , image_original TEXT )");
        db.execSQL("CREATE TABLE liked_images(id INTEGER PRIMARY KEY AUTOINCREMENT , image_id INTEGER , image_small TEXT , image_medium TEXT , image_original TEXT )");
        db.execSQL("CREATE TABLE fav_images(id INTEGER PRIMARY KEY AUTOINCREMENT , image_id INTEGER , image_small TEXT , image_medium TEXT , image_original TEXT )");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int i, int i2) {
        // Drops the three tables and recreates them empty; no rows are carried over.
        db.execSQL("DROP TABLE IF EXISTS downloaded_images");
        db.execSQL("DROP TABLE IF EXISTS liked_images");
        db.execSQL("DROP TABLE IF EXISTS fav_images");
        onCreate(db);
    }

    public static void clearDownloaded() {
        // A null where clause deletes every row in the table.
        database.delete("downloaded_images", null, null);
    }

    public static void insertDownloaded(ModelWallpaper modelWallpaper) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("image_id", modelWallpaper.id);
        contentValues.put("image_small", modelWallpaper.thumb);
        contentValues.put("image_medium", modelWallpaper.thumbMedium);
        contentValues.put("image_original", modelWallpaper.thumbOriginal);
        // 4 = CONFLICT_IGNORE
        long insertWithOnConflict = database.insertWithOnConflict("downloaded_images", null, contentValues, 4);
        new StringBuilder().append(insertWithOnConflict);
    }

    public static boolean isLiked(String str) {
        String str2 = "Select * from liked_images where image_id = ?";
        // A null id is bound as the text "null".
        Cursor rawQuery = database.rawQuery(str2, new String[]{String.valueOf(str)});
        boolean z = false;
        // No matching row means not liked; the cursor is closed on both branches before returning.
        if (rawQuery.getCount() <= 0) {
            z = true;
        }
        if (z) {
            rawQuery.close();
            return false;
        }
        rawQuery.close();
        return true;
    }

    public static void clearLiked() {
        database.delete("liked_images", null, null);
    }

    public static void insertLiked(ModelWallpaper modelWallpaper) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("image_id", modelWallpaper.id);
        contentValues.put("image_small", modelWallpaper.thumb);
        contentValues.put("image_medium", modelWallpaper.thumbMedium);
        contentValues.put("image_original", modelWallpaper.thumbOriginal);
        // Same as insertDownloaded, but into liked_images.
        long insertWithOnConflict = database.insertWithOnConflict("liked_images", null, contentValues, 4);
        new StringBuilder().append(insertWithOnConflict);
    }

    public static boolean isFav(String str) {
        String str2 = "Select * from fav_images where image_id = ?";
        Cursor rawQuery = database.rawQuery(str2, new String[]{String.valueOf(str)});
        boolean z = false;
        // No matching row means not a favourite; the cursor is closed on both branches.
        if (rawQuery.getCount() <= 0) {
            z = true;
        }
        if (z) {
            rawQuery.close();
            return false;
        }
        rawQuery.close();
        return true;
    }

    public static void clearFav() {
        database.delete("fav_images", null, null);
    }

    public static void insertFav(ModelWallpaper modelWallpaper) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("image_id", modelWallpaper.id);
        contentValues.put("image_small", modelWallpaper.thumb);
        contentValues.put("image_medium", modelWallpaper.thumbMedium);
        contentValues.put("image_original", modelWallpaper.thumbOriginal);
        // Same as insertDownloaded, but into fav_images.
        long insertWithOnConflict = database.insertWithOnConflict("fav_images", null, contentValues, 4);
        new StringBuilder().append(insertWithOnConflict);
    }

    public static void removeLiked(String str) {
        // Deletes every row with that image_id, duplicates included.
        database.delete("liked_images", "image_id = ?", new String[]{String.valueOf(str)});
    }

    public static ArrayList getDownloaded() {
        ArrayList arrayList = new ArrayList();
        // Newest first: the row inserted last comes out at index 0.
        Cursor rawQuery = database.rawQuery("SELECT  * FROM downloaded_images ORDER BY id DESC", null);
        // An empty table makes moveToFirst false, so an empty list is returned.
        if (rawQuery.moveToFirst()) {
            while (true) {
                String string = rawQuery.getString(rawQuery.getColumnIndex("image_id"));
                String string2 = rawQuery.getString(rawQuery.getColumnIndex("image_small"));
                String string3 = rawQuery.getString(rawQuery.getColumnIndex("image_medium"));
                String string4 = rawQuery.getString(rawQuery.getColumnIndex("image_original"));

                ModelWallpaper modelWallpaper = new ModelWallpaper(1);
                modelWallpaper.id = string;
                modelWallpaper.thumb = string2;
                modelWallpaper.thumbMedium = string3;
                modelWallpaper.thumbOriginal = string4;
                // position is the index in the returned list. For example, with three rows, the
                // newest gets 0 and the oldest gets 2.
                modelWallpaper.position = arrayList.size();
                arrayList.add(modelWallpaper);
                if (!rawQuery.moveToNext()) {
                    break;
                }
            }
        }
        rawQuery.close();
        return arrayList;
    }

    public static void removeFav(String str) {
        // Deletes every row with that image_id, duplicates included.
        database.delete("fav_images", "image_id = ?", new String[]{String.valueOf(str)});
    }

    public static ArrayList getLiked() {
        ArrayList arrayList = new ArrayList();
        // Same reading as getDownloaded, from liked_images: newest first, positions from 0.
        Cursor rawQuery = database.rawQuery("SELECT  * FROM liked_images ORDER BY id DESC", null);
        if (rawQuery.moveToFirst()) {
            while (true) {
                String string = rawQuery.getString(rawQuery.getColumnIndex("image_id"));
                String string2 = rawQuery.getString(rawQuery.getColumnIndex("image_small"));
                String string3 = rawQuery.getString(rawQuery.getColumnIndex("image_medium"));
                String string4 = rawQuery.getString(rawQuery.getColumnIndex("image_original"));

                ModelWallpaper modelWallpaper = new ModelWallpaper(1);
                modelWallpaper.id = string;
                modelWallpaper.thumb = string2;
                modelWallpaper.thumbMedium = string3;
                modelWallpaper.thumbOriginal = string4;
                modelWallpaper.position = arrayList.size();
                arrayList.add(modelWallpaper);
                if (!rawQuery.moveToNext()) {
                    break;
                }
            }
        }
        rawQuery.close();
        return arrayList;
    }

    public static ArrayList getFav() {
        ArrayList arrayList = new ArrayList();
        // Same reading as getDownloaded, from fav_images: newest first, positions from 0.
        Cursor rawQuery = database.rawQuery("SELECT  * FROM fav_images ORDER BY id DESC", null);
        if (rawQuery.moveToFirst()) {
            while (true) {
                String string = rawQuery.getString(rawQuery.getColumnIndex("image_id"));
                String string2 = rawQuery.getString(rawQuery.getColumnIndex("image_small"));
                String string3 = rawQuery.getString(rawQuery.getColumnIndex("image_medium"));
                String string4 = rawQuery.getString(rawQuery.getColumnIndex("image_original"));

                ModelWallpaper modelWallpaper = new ModelWallpaper(1);
                modelWallpaper.id = string;
                modelWallpaper.thumb = string2;
                modelWallpaper.thumbMedium = string3;
                modelWallpaper.thumbOriginal = string4;
                modelWallpaper.position = arrayList.size();
                arrayList.add(modelWallpaper);
                if (!rawQuery.moveToNext()) {
                    break;
                }
            }
        }
        rawQuery.close();
        return arrayList;
    }
}
