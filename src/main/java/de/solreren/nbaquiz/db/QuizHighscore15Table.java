/*
 * Holds the schema for highscore15: an autoincrement _id, a required name and a nullable integer
 * score. createTable throws if the table already exists.
 */
package de.solreren.nbaquiz.db;

import android.database.sqlite.SQLiteDatabase;

final class QuizHighscore15Table
{
    private static final String CREATE_TABLE = "CREATE TABLE highscore15 " +
            "(_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "name TEXT NOT NULL, " +
            "score INTEGER)";

    static void createTable(SQLiteDatabase db)
    {
        db.execSQL(CREATE_TABLE);
    }
}
