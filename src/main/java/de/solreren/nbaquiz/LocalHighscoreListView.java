/*
 * Adapter that turns the local rank, name and score lists into rows. The row count comes from the
 * name list given to the superclass, so rank and score must be at least as long. getView fills
 * three text views from the same position.
 */
package de.solreren.nbaquiz;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class LocalHighscoreListView extends ArrayAdapter<String>{
    private final Activity context;
    private final ArrayList<Integer> rank;
    private final ArrayList<String> name;
    private final ArrayList<String> score;

    public LocalHighscoreListView(Activity context, ArrayList<Integer> rank, ArrayList<String> name, ArrayList<String> score) {
        super(context, R.layout.single_item_local,  name);
        this.context = context;
        this.rank = rank;
        this.name = name;
        this.score = score;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        LayoutInflater inflater = context.getLayoutInflater();
        // Inflates a new row for every position instead of reusing the recycled view argument.
        View rowView = inflater.inflate(R.layout.single_item_local, null, true);
        TextView rankText = rowView.findViewById(R.id.rank_highscore);
        TextView nameText = rowView.findViewById(R.id.username_highscore);
        TextView scoreText = rowView.findViewById(R.id.score_highscore);
        rankText.setText(String.valueOf(rank.get(position)));
        nameText.setText(name.get(position));
        // The score is already a String, read as text from the cursor, so it goes to setText
        // without conversion.
        scoreText.setText(score.get(position));
        return rowView;
    };
}
