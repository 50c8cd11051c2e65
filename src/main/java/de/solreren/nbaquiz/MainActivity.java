/*
 * Main menu that starts a quiz in one of two lengths and has the same drawer as the login screen.
 * Clicks routed to onClick pick the question amount and record the game type in the shared
 * Globals. The highscore screens later read that type to choose their data source. The amount
 * reaches QuizActivity as an int extra under "key". The sign-out button and the drawer items start
 * the login, about or other-games screens, or open the store page.
 */
package de.solreren.nbaquiz;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Question counts passed to the quiz: 10 for a normal game and 880 for a long one.
     */
    final int normalGame = 10;
    final int longGame = 880;
    /**
     * These strings are the values stored as the game type; the highscore screens compare against
     * "normal" and treat anything else as long.
     */
    final String normalGameType = "normal";
    final String longGameType = "long";
    Button signoutButton;
    Globals sharedData = Globals.getInstance();
    public DrawerLayout drawerLayout;
    public ActionBarDrawerToggle actionBarDrawerToggle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        drawerLayout = findViewById(R.id.my_drawer_layout);
        actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.nav_open, R.string.nav_close);
        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        NavigationView navigationView = findViewById(R.id.navigationView);
        navigationView.setItemIconTintList(null); //Notwendig, um farbliche Veraenderungen der Buttons in navigation drawer zu unterbinden.
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case R.id.nav_games:
                        goToOtherGameActivity();
                        return true;

                    case R.id.nav_logout:
                        goToLoginActivity();
                        return true;

                    case R.id.nav_about:
                        goToAbout();
                        return true;

                    case R.id.nav_rate:
                        rateMe();
                        return true;
                }
                return true;
            }
        });

        signoutButton = findViewById(R.id.sign_out_button);
        signoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Signing out only starts the login screen; nothing stored in Globals is cleared
                // here.
                goToLoginActivity();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Defaults to the normal amount; a view id not listed keeps 10 but does not set the game
        // type, so the type from the last choice stays.
        int amount=normalGame;
        switch (view.getId()) {
            case R.id.Start_Quiz: amount = normalGame; sharedData.setGameType(normalGameType); break;
            // Example: tapping Start_Quiz2 sets the type to "long" and sends 880 under "key".
            case R.id.Start_Quiz2: amount = longGame; sharedData.setGameType(longGameType); break;
            default: break;
        }
        Intent intent = new Intent(this, QuizActivity.class);
        // The bundle is added to the intent's extras, where the quiz screen reads the amount.
        Bundle b = new Bundle();
        b.putInt("key", amount);
        intent.putExtras(b);
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Gives the drawer toggle the first chance at the tap, as on the login screen.
        if (actionBarDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        else {
            return super.onOptionsItemSelected(item);
        }
    }

    public void rateMe() {
        try {
            // Same fallback as on the login screen: the store app, then the web page, then a
            // toast.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this.getPackageName())));
        } catch (ActivityNotFoundException anfe) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + this.getPackageName())));
            }
            catch(ActivityNotFoundException ex){
                Toast.makeText(this, getResources().getString(R.string.toast_activity_exception) ,Toast.LENGTH_LONG).show();
            }
        }
    }

    public void goToAbout(){
        Intent Intent = new Intent(this, AboutActivity.class);
        startActivity(Intent);
    }

    public void goToLoginActivity(){
        Intent Intent = new Intent(this, LoginActivity.class);
        startActivity(Intent);
    }

    public void goToOtherGameActivity(){
        Intent Intent = new Intent(this, OtherGamesActivity.class);
        startActivity(Intent);
    }
}
