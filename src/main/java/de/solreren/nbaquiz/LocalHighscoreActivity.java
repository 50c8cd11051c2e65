/*
 * Shows the highscores saved on the device for the current game type. chooseDatabaseCursor opens
 * the helper that matches the type in the shared Globals and takes its highscore cursor. viewData
 * numbers the rows, copies columns 1 and 2 into the name and score lists and sets the adapter. It
 * then closes the cursor and whichever helper was opened.
 */
package de.solreren.nbaquiz;

import android.database.Cursor;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import de.solreren.nbaquiz.db.DbHelper10;
import de.solreren.nbaquiz.db.DbHelper2;

import java.util.ArrayList;

public class LocalHighscoreActivity extends AppCompatActivity{
    ArrayList<Integer> rank;
    ArrayList<String> name;
    ArrayList<String> score;
    Cursor cursor;
    DbHelper2 db2;
    DbHelper10 db10;
    ListView highscore_list;
    Globals sharedData = Globals.getInstance();
    String gameType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_highscore);
        rank = new ArrayList<Integer>();
        name = new ArrayList<String>();
        score = new ArrayList<String>();
        viewData();
    }

    private void viewData() {
        chooseDatabaseCursor();
        // Ranks follow the cursor order, so 3 rows give rank [1, 2, 3]; any sorting has to come
        // from the query.
        for(int i = 1; i<=cursor.getCount(); i++){
            rank.add(i);
        }
        // With no rows a toast appears and no adapter is set, but the cursor and helper are still
        // closed below.
        if(cursor.getCount() == 0){
            Toast.makeText(LocalHighscoreActivity.this, "No Highscores to show", Toast.LENGTH_SHORT).show();
        }
        else {
            while(cursor.moveToNext()){
                name.add(cursor.getString(1));
                score.add(cursor.getString(2));
            }
            LocalHighscoreListView listView = new LocalHighscoreListView(this, rank, name, score);
            highscore_list = findViewById(R.id.highscore);
            highscore_list.setAdapter(listView);
        }
        cursor.close();
        // Only one helper is created, so a non-null db10 means the normal-game path ran.
        if (db10 != null) {
            db10.close();
        } else {
            db2.close();
        }
    }


    private void chooseDatabaseCursor() {
        gameType = sharedData.getGameType();
        // Any type other than "normal" uses DbHelper2.
        if (gameType.equals("normal")){
            db10 = new DbHelper10(this);
            cursor = db10.viewHighscore();
        }
        else{
            db2 = new DbHelper2(this);
            cursor = db2.viewHighscore();
        }
    }
}
