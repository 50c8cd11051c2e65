/*
 * Entry screen that asks for a username and offers a navigation drawer. The proceed button trims
 * the typed name, stores it in the shared Globals for later screens and starts the main menu. The
 * drawer links to other games, to this screen again, to the about screen and to the app's store
 * page.
 */
package de.solreren.nbaquiz;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

public class LoginActivity extends AppCompatActivity {

    Button proceedButton;
    EditText usernameTextField;
    String username;
    public DrawerLayout drawerLayout;
    public ActionBarDrawerToggle actionBarDrawerToggle;
    Globals sharedData = Globals.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        drawerLayout = findViewById(R.id.my_drawer_layout);
        // The toggle ties the action bar's home button to the drawer; registering it as a listener
        // keeps its icon in step while the drawer slides.
        actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.nav_open, R.string.nav_close);
        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        // Sets the toggle icon to match whether the drawer is open or closed right now.
        actionBarDrawerToggle.syncState();
        // Shows the home button that the toggle then uses to open the drawer.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        NavigationView navigationView = findViewById(R.id.navigationView);
        navigationView.setItemIconTintList(null); //Notwendig, um farbliche Veraenderungen der Buttons in navigation drawer zu unterbinden.
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
                // Every branch, and an item with no match, returns true, so each selection counts
                // as handled.
                switch (menuItem.getItemId()) {
                    case R.id.nav_games:
                        goToOtherGameActivity();
                        return true;

                    case R.id.nav_logout:
                        // Starts a new copy of this activity on top of the stack instead of going
                        // back to an existing one.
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

        proceedButton = findViewById(R.id.proceed_button);
        usernameTextField = findViewById(R.id.username);
        proceedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty or blank entry becomes "" after trim and is stored as is; nothing here
                // stops the user from going on.
                username = usernameTextField.getText().toString().trim();
                sharedData.setName(username);
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Lets the toggle handle taps on the home button; other items get the default handling.
        if (actionBarDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        else {
            return super.onOptionsItemSelected(item);
        }
    }

    public void rateMe() {
        try {
            // Tries the store app's market link first. If no app handles it, the web page for the
            // same package id is tried, and a toast is shown only if both fail.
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
