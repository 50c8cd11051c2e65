/*
 * Loads the online leaderboard for the current game type and shows it as a ranked list. onCreate
 * builds the leaderboard URL from the game type stored in the shared Globals and then queues an
 * asynchronous GET. The response handler walks the entry array and appends name, date and score to
 * three parallel lists. Only after that are the ranks numbered and the adapter attached. A network
 * error or a missing JSON key ends in the same toast and leaves the list empty.
 */
package de.solreren.nbaquiz;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GlobalHighscoreActivity extends AppCompatActivity {
    ArrayList<Integer> rank;
    ArrayList<String> name;
    ArrayList<String> date;
    ArrayList<Integer> score;
    ListView highscore_list;
    String website_link, gameType, toastMessage;
    Globals sharedData = Globals.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_global_highscore);
        // The four lists are parallel: index i in each one describes the same entry, and the
        // adapter reads them by position.
        rank = new ArrayList<Integer>();
        name = new ArrayList<String>();
        date = new ArrayList<String>();
        score = new ArrayList<Integer>();
        toastMessage = "Leaderboard could not be loaded. Please check your internet connection.";
        website_link = getLeaderboardCode();
        getJSONObjects();
    }

    private void viewData() {
        // Ranks follow the response order, from 1 to name.size(), so three entries give rank [1,
        // 2, 3]; nothing is sorted here.
        for(int i = 1; i<=name.size(); i++){
            rank.add(i);
        }
        GlobalHighscoreListView listView = new GlobalHighscoreListView(this, rank, name, date, score);
        highscore_list = findViewById(R.id.highscore);
        highscore_list.setAdapter(listView);
    }

    public void getJSONObjects()
    {
        RequestQueue queue = Volley.newRequestQueue(this);
        // Volley calls the listener or the error listener later, so onCreate returns before any
        // data arrives.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, website_link, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        getJSONObjects(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(getApplicationContext(), toastMessage, Toast.LENGTH_LONG).show();
                    }
                });
        queue.add(request);
    }

    /**
     * Expects the nesting dreamlo → leaderboard → entry array. If any key is missing, the
     * JSONException is caught, viewData never runs, and the failure toast appears.
     */
    public void getJSONObjects(JSONObject response)
    {
        try {
            JSONObject dreamlo = response.getJSONObject("dreamlo");
            JSONObject leaderboard = dreamlo.getJSONObject("leaderboard");
            JSONArray entry = leaderboard.getJSONArray("entry");
            for(int i = 0; i<entry.length(); i++) {
                JSONObject jsonObject = entry.getJSONObject(i);
                fillArrayLists(jsonObject);
            }
            viewData();
        }
        catch (JSONException e)
        {
            Toast.makeText(getApplicationContext(), toastMessage, Toast.LENGTH_LONG).show();
        }
    }


    public void fillArrayLists(JSONObject obj) throws JSONException
    {
        name.add(obj.getString("name"));
        // Keeps only the text before the first space, so a value like "A B" becomes "A".
        String date_complete = obj.getString("date");
        int index_date = date_complete.indexOf(" ");
        String date_only = date_complete.substring(0, index_date);
        date.add(date_only);
        // getInt throws JSONException if the score is missing or not numeric, and the caller
        // catches it.
        score.add(obj.getInt("score"));
    }

    private String getLeaderboardCode() {
        // Any type other than "normal" falls through to the long-game leaderboard.
        gameType = sharedData.getGameType();
        String link;
        if (gameType.equals("normal")) {
            //websitelink normal game
            link = System.getProperty("dreamlo.url", "https://www.dreamlo.com") + "/lb/YOUR_PUBLIC_CODE_NORMAL/json";
        }
        else
        {
            //websitelink long game
            link = System.getProperty("dreamlo.url", "https://www.dreamlo.com") + "/lb/YOUR_PUBLIC_CODE_LONG/json";
        }
       return link;
    }
}
