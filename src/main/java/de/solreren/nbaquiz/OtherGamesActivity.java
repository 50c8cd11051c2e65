package de.solreren.nbaquiz;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class OtherGamesActivity extends AppCompatActivity
{
    ImageView nba_top_trumps;
    Button btn_return;
    ImageView nba_player_quiz;

    /**
     * Each package name is appended to both store URIs, so changing one changes the app link and
     * the web fallback of its image together.
     */
    final String package_name_top_trumps = "de.solreren.nbatoptrumpsgame";
    final String package_name_player_quiz = "de.solreren.nbaplayerquiz";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_games);

        // These IDs must exist in activity_other_games; otherwise findViewById returns null and
        // the setOnClickListener calls below throw.
        nba_top_trumps = findViewById(R.id.nba_top_trumps);
        nba_player_quiz = findViewById(R.id.nba_player_quiz);
        btn_return = findViewById(R.id.buttonOtherGamesReturn);

        //Set onClickListener to nba_top_trumps
        this.nba_top_trumps.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                try
                {
                    //Try to start Google Play and open game page
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + package_name_top_trumps)));
                }
                catch (ActivityNotFoundException e)
                {
                    // Reached only when no installed activity handles the market scheme, for
                    // example on a device without the store app.
                    try
                    {
                        //Activity could not be started, we open the store web page instead
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + package_name_top_trumps)));
                    }
                    catch (ActivityNotFoundException ex)
                    {
                        // Neither intent found a handler, so the user gets a toast instead of an
                        // uncaught ActivityNotFoundException.
                        String message = getResources().getString(R.string.toast_activity_exception);
                        Toast.makeText(OtherGamesActivity.this, message, Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        //Set onClickListener to nba_player_quiz
        this.nba_player_quiz.setOnClickListener(new View.OnClickListener()
        {
            // Same two-step fallback as the first image, but for the player quiz package.
            @Override
            public void onClick(View v)
            {
                try
                {
                    //Try to start Google Play and open game page
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + package_name_player_quiz)));
                }
                catch (ActivityNotFoundException e)
                {
                    try
                    {
                        //Activity could not be started, we open the store web page instead
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + package_name_player_quiz)));
                    }
                    catch (ActivityNotFoundException ex)
                    {
                        String message = getResources().getString(R.string.toast_activity_exception);
                        Toast.makeText(OtherGamesActivity.this, message, Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        //Set onClickListener to return button
        this.btn_return.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                backToMain();
            }
        });
    }

    /**
     * Pushes a new LoginActivity onto the back stack; this screen stays beneath it, so pressing
     * back there returns here.
     */
    public void backToMain()
    {
        startActivity(new Intent(this, LoginActivity.class));
    }
}
