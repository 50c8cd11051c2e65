/*
 * Shows the about screen, where one image opens a web page in a browser and the other opens an
 * email composer through a chooser, with the subject filled in. A back press and both back
 * handlers start the login screen instead of finishing this one.
 */
package de.solreren.nbaquiz;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class AboutActivity extends AppCompatActivity {
    ImageView website, email;
    String email_address = "info@quiz-maker.example";
    String subject = "NBA Quiz";
    final String website_link = "http://quiz-maker.example";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        website = findViewById(R.id.image_website);
        email = findViewById(R.id.image_mail);
        // Read once here so the click handler's toast can use it; it is final so the anonymous
        // listener can capture it.
        final String toast_message = getResources().getString(R.string.toast_activity_exception);
        website.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    goToWebsite();
                }
                catch(ActivityNotFoundException ex){
                    Toast.makeText(AboutActivity.this, toast_message, Toast.LENGTH_LONG).show();
                }
            }
        });
        email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendEmail();
            }
        });
    }

    /**
     * Starts the login screen as a new activity instead of calling super, so the default finish
     * never runs and this screen stays underneath.
     */
    @Override
    public void onBackPressed() {
        backToMain();
    }


    public void goToWebsite() {
        Intent i = new Intent();
        i.setAction(Intent.ACTION_VIEW);
        i.addCategory(Intent.CATEGORY_BROWSABLE);
        i.setData(Uri.parse(website_link));
        startActivity(i);
    }

    public void sendEmail(){
        // The mailto scheme with ACTION_SENDTO limits the choices to email apps.
        Intent Email = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email_address));
        Email.putExtra(Intent.EXTRA_SUBJECT, subject);
        startActivity(Intent.createChooser(Email, "Chooser Title"));
    }

    public void backToMain() {
        Intent backToMainIntent = new Intent(this, LoginActivity.class);
        startActivity(backToMainIntent);
    }

    /**
     * Goes to the same place as the no-argument version; the View parameter gives it the signature
     * a layout click handler needs.
     */
    public void backToMain(View view) {
        Intent backToMainIntent = new Intent(getApplicationContext(), LoginActivity.class);
        startActivity(backToMainIntent);
    }
}
