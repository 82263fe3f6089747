/*
 * Drives the real start-up path once and prints what a user would see. The launcher activity is
 * built from the manifest's launch intent. The main looper is pumped until that screen starts
 * another activity, which is then built in turn. The new screen's visible text is dumped by a
 * recursive walk of its view tree. Nothing is asserted: all output goes to standard out.
 */
package com.branolix.ivoirethniesquizz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts the app under Robolectric, the host here, and prints the main menu (README: "Démarrer").
 * It does only the host's part: media info for the raw sounds, the launcher intent of the
 * manifest, time for the splash, and the intent that the splash starts.
 */
@RunWith(RobolectricTestRunner.class)
public class DemarrerApplication {

    @Test
    public void demarrer() throws Exception {
        // Every MediaPlayer source gets media info with a 200 ms duration, so each raw sound the
        // app prepares has data to play under the shadow.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest's launcher entry, so this starts whichever
        // activity is declared there.
        Intent lancement = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = lancer(lancement);

        Intent suivant;
        // Sleeps in real time, then runs whatever the main looper has queued, and repeats until
        // the splash has started another activity; there is no time limit here.
        while ((suivant = shadowOf(splash).getNextStartedActivity()) == null) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One more idle lets updates posted alongside the start run before the splash's textView2
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println(splash.getClass().getSimpleName() + " : "
                + ((TextView) splash.findViewById(R.id.textView2)).getText());

        Activity menu = lancer(suivant);
        System.out.println(menu.getClass().getSimpleName() + " :");
        afficher(menu.getWindow().getDecorView());
    }

    @SuppressWarnings("unchecked")
    private static Activity lancer(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> ecran =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() runs create, start, post-create, resume and visible, so the window is laid out
        // and its views can be read.
        return Robolectric.buildActivity(ecran, intent).setup().get();
    }

    private static void afficher(View vue) {
        // A view that is not VISIBLE is skipped together with its whole subtree, and TextViews
        // with empty text print nothing.
        if (vue.getVisibility() != View.VISIBLE) {
            return;
        }
        if (vue instanceof TextView && ((TextView) vue).getText().length() > 0) {
            System.out.println("  " + ((TextView) vue).getText());
        }
        if (vue instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) vue).getChildCount(); i++) {
                afficher(((ViewGroup) vue).getChildAt(i));
            }
        }
    }
}
