/*
 * Drives the login screen, the navigation drawer, sign-out, the about screen and the other-games
 * screen by tapping views and menu items, then checks the intent each starts. start builds an
 * activity through its full setup, next pops the latest intent it asked to start, and assertOpens
 * compares the target class; the other test classes import these helpers. The fallback test makes
 * Robolectric resolve intents against installed activities, so a link with no handler fails. On
 * its second pass it installs a browser activity to show which link form is tried next.
 */
package de.solreren.nbaquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.Menu;
import android.widget.EditText;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

/** Login, drawer, sign-out, about and other-games jobs, started as a user reaches them. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * setup runs create, start and resume, so click listeners and the drawer are wired before the
     * caller taps anything.
     */
    static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /**
     * Each call takes the intent off the shadow's queue, so it returns null when nothing was
     * started since the last call. Tests rely on that to assert that no screen opened.
     */
    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Expects an explicit intent; one without a component throws here rather than failing the
     * assertion.
     */
    static void assertOpens(Class<?> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
    }

    private static Menu drawerMenu(Activity activity) {
        return ((NavigationView) activity.findViewById(R.id.navigationView)).getMenu();
    }

    /**
     * Builds the store-app URI for a package, the first form every store link tries.
     */
    private static String store(String pkg) {
        return "market://details?id=" + pkg;
    }

    @Test
    public void loginStoresTrimmedNameAndOpensMenu() {
        LoginActivity login = start(LoginActivity.class);
        EditText name = login.findViewById(R.id.username);

        // Surrounding spaces are cut before the name is stored.
        name.setText("  Ann Lee ");
        login.findViewById(R.id.proceed_button).performClick();
        assertEquals("Ann Lee", Globals.getInstance().getName());
        assertOpens(MainActivity.class, next(login));

        // An empty name is stored as it is and still opens the menu; nothing blocks proceeding
        // without a name.
        name.setText("");
        login.findViewById(R.id.proceed_button).performClick();
        assertEquals("", Globals.getInstance().getName());
        assertOpens(MainActivity.class, next(login));
    }

    @Test
    public void drawerOfLoginAndMenuOpensEachItemAndTogglesFromHomeButton() {
        // Both screens carry the same drawer, so every check runs on each of them.
        for (Class<? extends Activity> type : new Class[]{LoginActivity.class, MainActivity.class}) {
            Activity activity = start(type);
            Menu menu = drawerMenu(activity);
            // Each menu item is fired as if tapped. Every item must start its own screen, and the
            // rate item must start a view intent on the app's own store page.
            menu.performIdentifierAction(R.id.nav_games, 0);
            assertOpens(OtherGamesActivity.class, next(activity));
            menu.performIdentifierAction(R.id.nav_logout, 0);
            assertOpens(LoginActivity.class, next(activity));
            menu.performIdentifierAction(R.id.nav_about, 0);
            assertOpens(AboutActivity.class, next(activity));
            menu.performIdentifierAction(R.id.nav_rate, 0);
            Intent rate = next(activity);
            assertEquals(Intent.ACTION_VIEW, rate.getAction());
            assertEquals(store("de.solreren.nbaquiz"), rate.getDataString());

            DrawerLayout drawer = activity.findViewById(R.id.my_drawer_layout);
            // The action bar's home button toggles the drawer; idling one second lets the opening
            // animation's timed steps run.
            shadowOf(activity).clickMenuItem(android.R.id.home);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            drawer.computeScroll(); // the slide advances on drawing, which Robolectric doesn't do
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        }
    }

    @Test
    public void signOutOpensLogin() {
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.sign_out_button).performClick();
        assertOpens(LoginActivity.class, next(main));
    }

    @Test
    public void aboutOpensWebsiteAndMailAndGoesBackToLogin() {
        AboutActivity about = start(AboutActivity.class);

        // The website image starts a browsable view intent on the site.
        about.findViewById(R.id.image_website).performClick();
        Intent site = next(about);
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertTrue(site.hasCategory(Intent.CATEGORY_BROWSABLE));
        assertEquals("http://quiz-maker.example", site.getDataString());

        about.findViewById(R.id.image_mail).performClick();
        // The mail image wraps a sendto intent, carrying the address and subject, in a chooser, so
        // the inner intent is read from the chooser's extra.
        Intent chooser = next(about);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:info@quiz-maker.example", mail.getDataString());
        assertEquals("NBA Quiz", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        // Both the back key and the back button open the login screen rather than only closing
        // this one.
        about.onBackPressed();
        assertOpens(LoginActivity.class, next(about));
        about.findViewById(R.id.buttonAboutBack).performClick();
        assertOpens(LoginActivity.class, next(about));
    }

    @Test
    public void otherGamesOpenTheirStorePagesAndReturnToLogin() {
        OtherGamesActivity games = start(OtherGamesActivity.class);
        // Each tile opens the store page of its own package.
        games.findViewById(R.id.nba_top_trumps).performClick();
        assertEquals(store("de.solreren.nbatoptrumpsgame"), next(games).getDataString());
        games.findViewById(R.id.nba_player_quiz).performClick();
        assertEquals(store("de.solreren.nbaplayerquiz"), next(games).getDataString());
        games.findViewById(R.id.buttonOtherGamesReturn).performClick();
        assertOpens(LoginActivity.class, next(games));
    }

    /**
     * Every store link tries the store app, then the store's web page, then shows the toast; the
     * about screen's website link shows the toast when no browser takes it.
     */
    @Test
    public void linksFallBackToWebPageThenToastWhenNoAppTakesThem() {
        // With activity checking on, starting an intent that no installed activity takes throws
        // ActivityNotFoundException instead of being recorded, which is what drives the fallbacks.
        shadowOf(app).checkActivities(true);
        // First pass without a browser, second with one; all four screens are rebuilt on each
        // pass.
        for (boolean browser : new boolean[]{false, true}) {
            if (browser) {
                installBrowser();
            }
            LoginActivity login = start(LoginActivity.class);
            MainActivity main = start(MainActivity.class);
            OtherGamesActivity games = start(OtherGamesActivity.class);
            AboutActivity about = start(AboutActivity.class);
            assertFallback(login, () -> drawerMenu(login).performIdentifierAction(R.id.nav_rate, 0), "de.solreren.nbaquiz", browser);
            assertFallback(main, () -> drawerMenu(main).performIdentifierAction(R.id.nav_rate, 0), "de.solreren.nbaquiz", browser);
            assertFallback(games, () -> games.findViewById(R.id.nba_top_trumps).performClick(), "de.solreren.nbatoptrumpsgame", browser);
            assertFallback(games, () -> games.findViewById(R.id.nba_player_quiz).performClick(), "de.solreren.nbaplayerquiz", browser);
            // Only without a browser does the website link find no handler and fall back to the
            // toast.
            if (!browser) {
                ShadowToast.reset();
                about.findViewById(R.id.image_website).performClick();
                assertNull(next(about));
                assertEquals(app.getString(R.string.toast_activity_exception), ShadowToast.getTextOfLatestToast());
            }
        }
    }

    private void assertFallback(Activity activity, Runnable tap, String pkg, boolean browser) {
        // Clearing toasts first makes the latest toast come from this tap alone.
        ShadowToast.reset();
        tap.run();
        Intent sent = next(activity);
        if (browser) {
            // With a browser the store-app URI still has no handler, so the recorded intent is the
            // store's web page for the same package and no toast appears.
            assertEquals("http://play.google.com/store/apps/details?id=" + pkg, sent.getDataString());
            assertNull(ShadowToast.getLatestToast());
        } else {
            // Without a browser neither form resolves, so no intent is recorded and the error
            // toast shows.
            assertNull(sent);
            assertEquals(app.getString(R.string.toast_activity_exception), ShadowToast.getTextOfLatestToast());
        }
    }

    /**
     * Registers an activity for view intents with the default category on the http scheme.
     * Implicit intents get the default category on start, so the web page link resolves while the
     * store-app URI does not.
     */
    private void installBrowser() {
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        packages.addActivityIfNotPresent(browser);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("http");
        packages.addIntentFilterForActivity(browser, filter);
    }
}
