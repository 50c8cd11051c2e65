/*
 * Shows the score of the game just finished, read from the intent extra "score", and records it in
 * three places: a GET request to an online leaderboard, a row in a local SQLite table chosen by
 * game type, and a best score per mode in shared preferences. Player name and game type come from
 * the shared Globals singleton, so earlier screens must set them first. The online and database
 * writes run only on first creation. The preference best is checked on every creation, which does
 * no harm because it only ever rises. Buttons open the local and global high score lists, and back
 * opens MainActivity.
 */
package de.solreren.nbaquiz;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import de.solreren.nbaquiz.db.DbHelper10;
import de.solreren.nbaquiz.db.DbHelper2;

public class ResultActivity extends AppCompatActivity
{
    TextView totalScoreLabel;
    TextView highScoreLabel;

    private AdView mAdView;

    DbHelper2 db2;
    DbHelper10 db10;

    String username;

    String gameType;
    Button goToLocalHighScore;
    Button goToGlobalHighScore;

    /**
     * Singleton shared with earlier screens; getName and getGameType return whatever those screens
     * stored.
     */
    Globals sharedData = Globals.getInstance();

    /**
     * Holds the best score read before any update, so it keeps the old value even after a new best
     * is written.
     */
    private int currentHighScore;

    String website_link;
    String toastMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);

        //Init Mobile ADs
        MobileAds.initialize(this, new OnInitializationCompleteListener()
        {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        this.mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        this.mAdView.loadAd(adRequest);

        this.totalScoreLabel = findViewById(R.id.totalScoreLabel);
        this.highScoreLabel = findViewById(R.id.highScoreLabel);
        this.goToLocalHighScore = findViewById(R.id.buttonViewLocalHighScoreList);
        this.goToGlobalHighScore = findViewById(R.id.buttonViewGlobalHighScoreList);

        this.toastMessage = "Score could not be saved online. Please check your internet connection.";

        // One queue per screen; each of the two callbacks stops it after the single request ends,
        // so its worker threads do not keep running.
        RequestQueue queue = Volley.newRequestQueue(this);
        // Defaults to 0 when the extra is missing, so a missing score is still submitted and saved
        // as 0.
        int score = getIntent().getIntExtra("score", 0);

        // The name read here goes into both the leaderboard URL and the local database row.
        this.username = this.sharedData.getName();

        //Submit score to online leaderboard
        website_link = getLeaderboardCode() + Uri.encode(this.username) + "/" + score;

        // Uri.encode keeps the name as one path segment; for example, name "Jo Ann" with score 12
        // ends the URL in /add/Jo%20Ann/12. The response body is ignored, and only a failure is
        // reported.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, website_link, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                queue.stop();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The application context outlives this activity, so the toast can still show
                // after the screen is gone.
                Toast.makeText(getApplicationContext(), toastMessage, Toast.LENGTH_LONG).show();
                queue.stop();
            }
        });

        // A screen that is recreated, for example on rotation, has already submitted and saved
        // this score.
        if (savedInstanceState == null)
        {
            queue.add(stringRequest);

            //Save score to local database
            submitScoreToDatabase(score);
        }

        this.totalScoreLabel.setText(getString(R.string.current_score) + " " + score);

        //Open stored preferences
        SharedPreferences settings = getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE);

        //Set local highscore
        setHighScore(score, settings);
        // apply() updates the in-memory preferences at once, so this re-read already sees a score
        // just written. With an old best of 7, a score of 9 shows Highscore: 9, while a score of 5
        // leaves it at 7.
        int highScore = getCurrentHighscore(settings);

        //Set text for high score label
        String HIGH_SCORE = "Highscore: ";
        String newHS = HIGH_SCORE + highScore;
        this.highScoreLabel.setText(newHS);

        //Set onclick listener to local high score list button
        this.goToLocalHighScore.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                goToLocalHighScoreActivity();
            }
        });

        //Set onClick listener to global high score list button
        this.goToGlobalHighScore.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                goToGlobalHighScoreActivity();
            }
        });

    }

    /**
     * Stores the score as the best for the current mode only when it is strictly greater; an equal
     * score writes nothing.
     */
    private void setHighScore(int score, SharedPreferences settings)
    {
        //Get the current High score from stored variables
        currentHighScore = getCurrentHighscore(settings);
        String KEY = getHighscoreKey(settings);

        //Save new High score if necessary
        if (score > currentHighScore)
        {
            SharedPreferences.Editor editor = settings.edit();
            editor.putInt(KEY, score);
            editor.apply();
        }
    }

    private int getCurrentHighscore(SharedPreferences settings)
    {
        String KEY = getHighscoreKey(settings);
        return settings.getInt(KEY, 0);
    }

    /**
     * Maps game type "normal" to key "highscoreShort" and every other type to "highscoreNormal"; a
     * null game type makes equals throw.
     */
    private String getHighscoreKey(SharedPreferences settings)
    {
        gameType = sharedData.getGameType();
        String KEY;

        if(gameType.equals("normal"))
        {
            KEY = "highscoreShort";
        }
        else
        {
            KEY = "highscoreNormal";
        }

        return KEY;
    }

    /**
     * Writes to the highscore10 database for "normal" and to highscore2 for any other type. Each
     * call creates a new helper, and addScore closes the database it opened.
     */
    private void submitScoreToDatabase(int score)
    {
        gameType = sharedData.getGameType();

        if(gameType.equals("normal"))
        {
            db10 = new DbHelper10(this);
            db10.addScore(this.username, score);
        }
        else
        {
            db2 = new DbHelper2(this);
            db2.addScore(this.username, score);
        }
    }

    /**
     * The base URL comes from the system property dreamlo.url when it is set, otherwise the public
     * host. Each mode has its own leaderboard path ending in /add/, to which name and score are
     * appended.
     */
    private String getLeaderboardCode()
    {
        gameType = sharedData.getGameType();
        String leaderboardCode;

        if (gameType.equals("normal"))
        {
            leaderboardCode = System.getProperty("dreamlo.url", "https://www.dreamlo.com") + "/lb/YOUR_DREAMLO_PRIVATE_CODE_NORMAL/add/";
        }
        else
        {
            leaderboardCode = System.getProperty("dreamlo.url", "https://www.dreamlo.com") + "/lb/YOUR_DREAMLO_PRIVATE_CODE_OTHER/add/";
        }

        return leaderboardCode;
    }

    /**
     * Back starts MainActivity instead of returning to the previous screen, and this activity
     * itself is not finished.
     */
    @Override
    public void onBackPressed()
    {
        backToMain();
    }

    public void backToMain()
    {
        //Start new intent to move back to Main Activity
        Intent backToMain = new Intent(this, MainActivity.class);
        startActivity(backToMain);
    }

    public void goToLocalHighScoreActivity()
    {
        //Start new intent to move to Local High score activity
        Intent intent = new Intent(getApplicationContext(), LocalHighscoreActivity.class);
        startActivity(intent);
    }

    public void goToGlobalHighScoreActivity()
    {
        //Start new intent to move to Global High score activity
        Intent intent = new Intent(getApplicationContext(), GlobalHighscoreActivity.class);
        startActivity(intent);
    }

    //Back to main button handler
    public void backToMain(View view)
    {
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(intent);
    }
}
