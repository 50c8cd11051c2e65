/*
 * Checks that launching the app the way the system does, through the package's launch intent,
 * opens the login screen. That screen must show a name field, a Proceed button, a drawer with its
 * navigation view, and an up button in the action bar; LaunchApp reuses launch.
 */
package de.solreren.nbaquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.ActionBar;
import androidx.drawerlayout.widget.DrawerLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Starts the activity that the package manager's launch intent names, as Android does. */
    static Activity launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        // Reads the launch intent the manifest declares and then loads its target class by name,
        // so the test follows the manifest rather than naming a screen.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void launchIntentOpensLoginScreen() throws Exception {
        Activity activity = launch();

        assertTrue(activity instanceof LoginActivity);
        assertNotNull((EditText) activity.findViewById(R.id.username));
        assertEquals("Proceed", ((Button) activity.findViewById(R.id.proceed_button)).getText().toString());
        DrawerLayout drawer = activity.findViewById(R.id.my_drawer_layout);
        assertNotNull(drawer.findViewById(R.id.navigationView));
        int options = ((LoginActivity) activity).getSupportActionBar().getDisplayOptions();
        // The up flag shows the home button that toggles the drawer.
        assertTrue((options & ActionBar.DISPLAY_HOME_AS_UP) != 0);
    }
}
