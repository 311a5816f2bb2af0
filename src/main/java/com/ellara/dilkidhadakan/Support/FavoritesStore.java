/*
 * Singleton SQLiteOpenHelper over messages.db with three tables: Messages keyed by id plus start
 * id, Favorites keyed by id plus text, and Images keyed by URL. cache tags each feed message with
 * the startId last set, so one message may be stored once per start id; getCachedMessages
 * collapses those copies with GROUP BY id, while getMessagesByStartId reads a single feed. query
 * turns any five-column result into Message objects. Likes are counted as Favorites rows with a
 * given id, so a different text saved under the same id counts as another like.
 */
package com.ellara.dilkidhadakan.Support;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.feed.model.Message;

import com.ellara.dilkidhadakan.Activities.ApplicationLoader;

import java.util.ArrayList;

/**
 * The app's SQLite store: feed messages cached with the start id they came under, favourites
 * (a message's likes are its favourite rows), downloaded images by URL, and the current start id.
 */
public class FavoritesStore extends SQLiteOpenHelper {

    /**
     * findMessage chooses between these two tables.
     */
    private static final String MESSAGES = "Messages";
    private static final String FAVORITES = "Favorites";
    /**
     * The order matters, because query reads columns 0 to 4 by position.
     */
    private static final String COLUMNS = "id, text, category, type, imageUrl";
    /**
     * Created lazily by getInstance, which builds it from ApplicationLoader.instance, so the
     * application object must exist before the first call.
     */
    private static FavoritesStore instance;
    /**
     * Kept only in memory, so it starts at 0 in each new process, and every cache call uses it
     * until setStartId changes it.
     */
    private int startId = 0;

    private FavoritesStore() {
        // SQLiteOpenHelper runs onCreate when the database file is first opened and does not yet
        // exist.
        super(ApplicationLoader.instance, "messages.db", null, 1);
    }

    public static synchronized FavoritesStore getInstance() {
        if (instance == null) {
            instance = new FavoritesStore();
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The composite key lets one id be stored once per start id; CONFLICT_REPLACE in cache
        // overwrites the row when the same pair comes back.
        db.execSQL("CREATE TABLE Messages (id INTEGER, text TEXT, category INTEGER, type INTEGER,"
                + " imageUrl TEXT, startId INTEGER, PRIMARY KEY (id, startId))");
        // Keyed by id and text, so saving the same message again replaces its row and leaves the
        // like count unchanged.
        db.execSQL("CREATE TABLE Favorites (id INTEGER, text TEXT, category INTEGER, type INTEGER,"
                + " imageUrl TEXT, PRIMARY KEY (id, text))");
        db.execSQL("CREATE TABLE Images (url TEXT PRIMARY KEY, data BLOB)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void setStartId(int startId) {
        this.startId = startId;
    }

    /**
     * Caches a feed message under the current start id.
     */
    public void cache(Message message) {
        ContentValues values = values(message);
        values.put("startId", startId);
        // Example: with startId 5, caching id 40 twice leaves one row (40, 5); after
        // setStartId(7), caching it again adds (40, 7).
        getWritableDatabase().insertWithOnConflict(MESSAGES, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Saves a message as a favourite, which also counts as its like.
     */
    public void saveMessage(Message message) {
        getWritableDatabase().insertWithOnConflict(FAVORITES, null, values(message), SQLiteDatabase.CONFLICT_REPLACE);
    }

    public ArrayList<Object> getCachedMessages() {
        // One row comes back per id even when the message is cached under several start ids;
        // SQLite decides which copy supplies the other columns.
        return query("SELECT " + COLUMNS + " FROM Messages GROUP BY id ORDER BY id", null);
    }

    public ArrayList<Object> getMessagesByStartId(int startId) {
        return query("SELECT " + COLUMNS + " FROM Messages WHERE startId = ? ORDER BY id",
                new String[]{String.valueOf(startId)});
    }

    public ArrayList<Object> getFavorites() {
        return query("SELECT " + COLUMNS + " FROM Favorites", null);
    }

    /**
     * Looks the id up in the Favorites table when that is named, otherwise among cached messages.
     */
    public Message findMessage(long id, String tableName) {
        // Only the two fixed table names are ever concatenated into the SQL; any other tableName
        // value, null included, reads Messages.
        ArrayList<Object> found = query("SELECT " + COLUMNS + " FROM "
                + (FAVORITES.equals(tableName) ? FAVORITES : MESSAGES) + " WHERE id = ? LIMIT 1",
                new String[]{String.valueOf(id)});
        // An empty result gives null rather than an exception.
        return found.isEmpty() ? null : (Message) found.get(0);
    }

    public int getLikeCount(long id) {
        // Counts the Favorites rows with this id; the cast narrows SQLite's long count to int.
        return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), FAVORITES, "id = ?",
                new String[]{String.valueOf(id)});
    }

    public void saveImage(String url, byte[] data) {
        ContentValues values = new ContentValues();
        values.put("url", url);
        values.put("data", data);
        getWritableDatabase().insertWithOnConflict("Images", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public Bitmap getCachedBitmap(String url) {
        // rawQuery does not accept a null bind argument, so a message without a URL returns here
        // with no bitmap.
        if (url == null) {
            return null;
        }
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT data FROM Images WHERE url = ?",
                new String[]{url})) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            byte[] data = cursor.getBlob(0);
            // decodeByteArray returns null for bytes it cannot decode, so a stored but unreadable
            // entry looks like a miss to callers.
            return BitmapFactory.decodeByteArray(data, 0, data.length);
        }
    }

    private static ContentValues values(Message message) {
        ContentValues values = new ContentValues();
        values.put("id", message.getId());
        values.put("text", message.getText());
        values.put("category", message.getCategory());
        values.put("type", message.getType());
        values.put("imageUrl", message.getImageUrl());
        return values;
    }

    private ArrayList<Object> query(String sql, String[] args) {
        ArrayList<Object> messages = new ArrayList<>();
        // The try block closes the cursor; the database itself stays open for the singleton.
        try (Cursor cursor = getReadableDatabase().rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                Message message = new Message();
                message.setId(cursor.getLong(0));
                message.setText(cursor.getString(1));
                message.setCategory(cursor.getInt(2));
                message.setType(cursor.getInt(3));
                message.setImageUrl(cursor.getString(4));
                messages.add(message);
            }
        }
        return messages;
    }
}
