/*
 * Manages the SQLite file highscore25.db, whose table QuizHighscore25Table creates the first time
 * the file is opened. addScore opens the writable database, inserts one name and score row, and
 * closes it. viewHighscore returns a cursor over the ten best rows, and the caller must close that
 * cursor.
 */
package de.solreren.nbaquiz.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DbHelper25 extends SQLiteOpenHelper
{
    private static final String DB_FILE_NAME = "highscore25.db";
    private static final int DB_VERSION = 1;

    private static final String TABLE_NAME = "highscore25";

    private static final String COLUMN_SCORE = "score";

    public DbHelper25(Context context)
    {
        super(context, DB_FILE_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        QuizHighscore25Table.createTable(db);
    }

    /**
     * Runs only after DB_VERSION is raised; it drops the table with every stored score and
     * recreates it empty.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        db.execSQL(" DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    /**
     * A rejected row, such as a null name against the NOT NULL column, makes insert return -1
     * without throwing, and nothing is stored.
     */
    public void addScore(String name, int score)
    {
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put("name", name);
        values.put(COLUMN_SCORE, score);

        database.insert(TABLE_NAME, null, values);
        database.close();
    }

    /**
     * Returns the highest scores first, at most 10 rows; equal scores come back in no fixed order.
     * The database stays open while the cursor is in use.
     */
    public Cursor viewHighscore()
    {
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        return sqLiteDatabase.rawQuery("Select * from highscore25 ORDER BY score DESC LIMIT 10", null);
    }
}
