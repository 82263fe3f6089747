/*
 * Exercises the loading screen and the main menu through Robolectric, using Outils to launch
 * screens, click views and take the intent each screen started. Every test begins with preparer(),
 * which records sounds, stores the music flag as false and resets the rating counters. That keeps
 * launch counts and preferences identical at the start of each test. The music, exit and rating
 * tests then depend on preference state that changes across several launches within one test.
 */
package com.branolix.ivoirethniesquizz;

import static com.branolix.ivoirethniesquizz.Outils.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** L'écran de chargement et le menu principal. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Before
    public void avant() {
        preparer();
    }

    private static MainActivity menu() {
        // Every menu launch passes string_jeu_termine as true, and each launch also counts toward
        // the rating prompt checked in the last test.
        return lancer(intent(MainActivity.class, R.string.string_jeu_termine, true));
    }

    @Test
    public void leChargementVaJusquA100PuisOuvreLeMenu() throws InterruptedException {
        // The flag is set to true first, so the final assertion shows that loading writes it back
        // to false.
        preferences().edit().putBoolean(s(R.string.etat_musique), true).commit();
        Activity chargement = lancer(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
        assertTrue(chargement instanceof ChargementDebutActivity);

        // Polls for up to 30 s of real time, idling the looper every 50 ms while the progress
        // advances; peek leaves the intent queued so suivant() can still take it.
        long limite = System.currentTimeMillis() + 30000;
        while (shadowOf(chargement).peekNextStartedActivity() == null && System.currentTimeMillis() < limite) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();

        // After the wait the bar and its label must read exactly 100 and "100 %", the menu intent
        // carries the ended-game flag and the loading screen is finishing.
        assertEquals(100, ((ProgressBar) chargement.findViewById(R.id.progressBar1)).getProgress());
        assertEquals("100 %", texte(chargement, R.id.textView2));
        Intent menu = suivant(chargement, MainActivity.class);
        assertTrue(menu.getBooleanExtra(s(R.string.string_jeu_termine), false));
        assertTrue(chargement.isFinishing());
        assertFalse(preferences().getBoolean(s(R.string.etat_musique), true));
    }

    @Test
    public void leBoutonMusiqueEcritLaPreferenceEtLesClicsLeSuivent() {
        MainActivity menu = menu();
        // The menu's music sound is prepared on creation, as the recorded sources show.
        assertTrue(joue(R.raw.bienvivoirethnies));

        // The first toggle stores true; with true stored, clicking Aide prepares no click sound,
        // and toggling back to false brings the click back.
        cliquer(menu, R.id.toggle);
        assertTrue(preferences().getBoolean(s(R.string.etat_musique), false));
        // Clears the record so only the sounds of the next click are checked.
        sons.clear();
        cliquer(menu, "Aide");
        assertFalse(joue(R.raw.clic));

        cliquer(menu, R.id.toggle);
        assertFalse(preferences().getBoolean(s(R.string.etat_musique), true));
        cliquer(menu, "Aide");
        assertTrue(joue(R.raw.clic));
    }

    @Test
    public void jouerOuvreLesNiveaux() {
        MainActivity menu = menu();
        cliquer(menu, R.id.button);
        assertTrue(suivant(menu, LevelActivity.class).getBooleanExtra(s(R.string.string_jeu_termine), false));
        assertTrue(menu.isFinishing());
    }

    @Test
    public void partagerEnvoieLeTexteEtLAdresse() {
        MainActivity menu = menu();
        cliquer(menu, R.id.button4);
        // Sharing goes through a chooser: the ACTION_SEND intent is wrapped in EXTRA_INTENT, and
        // its text is the two strings joined with no separator.
        Intent choix = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, choix.getAction());
        Intent envoi = choix.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, envoi.getAction());
        assertEquals("text/plain", envoi.getType());
        assertEquals(s(R.string.Installez_application) + s(R.string.apps_details),
                envoi.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aideAfficheLesInstructions() {
        cliquer(menu(), "Aide");
        TextView message = dialogue().findViewById(R.id.textmsg);
        assertTrue(message.getText().toString().startsWith("Bienvenu à IvoirEthnies Quizz !"));
        assertTrue(message.getText().toString().contains("Devoir : Une série de 100 questions"));
    }

    @Test
    public void quitterParLeBoutonOuLeRetour() {
        // Runs the same three dialog choices once through the Quitter button and once through
        // Back, each time on a fresh menu.
        for (boolean parRetour : new boolean[] {false, true}) {
            MainActivity menu = menu();
            demanderAQuitter(menu, parRetour);
            assertTrue(joue(R.raw.quitterjeu));
            // Negative dismisses the dialog; attendre advances the clock so anything the choice
            // posted with a delay has run before checking that the menu is still open.
            choisir(AlertDialog.BUTTON_NEGATIVE);
            attendre(200);
            assertFalse(menu.isFinishing());

            demanderAQuitter(menu, parRetour);
            // Neutral opens the store page from apps_details_autre2 and keeps the menu open when
            // an activity can handle it.
            choisir(AlertDialog.BUTTON_NEUTRAL);
            attendre(100);
            Intent autresJeux = shadowOf(menu).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, autresJeux.getAction());
            assertEquals(Uri.parse(s(R.string.apps_details_autre2)), autresJeux.getData());
            assertFalse(menu.isFinishing());

            demanderAQuitter(menu, parRetour);
            choisir(AlertDialog.BUTTON_POSITIVE);
            attendre(100);
            assertTrue(menu.isFinishing());
        }
    }

    @Test
    public void autresJeuxSansMagasinFermeLeJeu() {
        // checkActivities(true) makes startActivity throw when no activity resolves the intent, so
        // the store page cannot open; in that case the menu must finish instead.
        shadowOf(app()).checkActivities(true);
        MainActivity menu = menu();
        demanderAQuitter(menu, false);
        choisir(AlertDialog.BUTTON_NEUTRAL);
        attendre(100);
        assertTrue(menu.isFinishing());
    }

    private static void demanderAQuitter(MainActivity menu, boolean parRetour) {
        sons.clear();
        if (parRetour) {
            menu.onBackPressed();
        } else {
            cliquer(menu, "Quitter");
        }
        // Both ways of asking must show the same confirmation message.
        assertEquals(s(R.string.vouloirquitterlejeu), shadowOf(dialogue()).getMessage().toString());
    }

    @Test
    public void laNoteEstDemandeeAuTroisiemeLancementSeulement() {
        menu();
        menu();
        // Two launches after the reset done in preparer() show no dialog; the third shows the
        // prompt.
        assertEquals(0, ShadowDialog.getShownDialogs().size());
        menu();
        assertEquals(s(R.string.rate_app_title), shadowOf(dialogue()).getTitle().toString());

        // « Plus tard » : la demande revient au troisième lancement suivant.
        choisir(AlertDialog.BUTTON_NEUTRAL);
        // Two launches after "later" add no dialog, and the third brings the total to two.
        menu();
        menu();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        MainActivity troisieme = menu();
        assertEquals(2, ShadowDialog.getShownDialogs().size());

        // « Noter » ouvre le magasin et arrête la demande pour de bon.
        choisir(AlertDialog.BUTTON_POSITIVE);
        Intent magasin = shadowOf(troisieme).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, magasin.getAction());
        assertEquals(Uri.parse(s(R.string.apps_details1)), magasin.getData());
        // The count is reset so three more launches would reach the threshold again; the total
        // staying at two is what proves the prompt stays off.
        AppPreferences.getInstance(app()).resetLaunchCount();
        menu();
        menu();
        menu();
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }
}
