/*
 * Adapter that turns the four parallel leaderboard lists into rows. The superclass gets the name
 * list, so the row count equals name.size(), and rank, date and score must hold at least as many
 * items. getView inflates a row and fills its four text views from the same position.
 */
package de.solreren.nbaquiz;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class GlobalHighscoreListView extends ArrayAdapter<String>{
    private final Activity context;
    private final ArrayList<Integer> rank;
    private final ArrayList<String> name;
    private final ArrayList<String> date;
    private final ArrayList<Integer> score;

    public GlobalHighscoreListView(Activity context, ArrayList<Integer> rank, ArrayList<String> name, ArrayList<String> date, ArrayList<Integer> score) {
        super(context, R.layout.single_item_global,  name);
        this.context = context;
        this.rank = rank;
        this.name = name;
        this.date = date;
        this.score = score;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        LayoutInflater inflater = context.getLayoutInflater();
        // A new row is inflated on every call instead of reusing the view passed in; with a null
        // parent the row is not attached.
        View rowView = inflater.inflate(R.layout.single_item_global, null, true);
        TextView rankText = rowView.findViewById(R.id.rank_highscore);
        TextView nameText = rowView.findViewById(R.id.username_highscore);
        TextView dateText = rowView.findViewById(R.id.date_highscore);
        TextView scoreText = rowView.findViewById(R.id.score_highscore);
        // Rank and score are integers, so they are turned into text first; setText with an int
        // would be read as a resource id.
        rankText.setText(String.valueOf(rank.get(position)));
        nameText.setText(name.get(position));
        dateText.setText(date.get(position));
        scoreText.setText(String.valueOf(score.get(position)));
        return rowView;
    };
}
