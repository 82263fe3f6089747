/*
 * Drives the five result screens through Outils with a chosen score, ended-game flag and
 * wrong-question list. It checks their text, sounds, buttons, saved games and the intents they
 * start. afficher() and RESULTATS are also used by RecompenseTest and ReponsesTest, so their order
 * and fields are shared. Saved games are read straight from the score table with SQL, so the tests
 * depend on its column names.
 */
package com.branolix.ivoirethniesquizz;

import static com.branolix.ivoirethniesquizz.Outils.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Les cinq écrans de résultat. */
@RunWith(RobolectricTestRunner.class)
public class ResultatsTest {

    /** Un écran de résultat : sa revue, son score maximal, son niveau, le texte de sa médaille (0 : aucune). */
    record Resultat(Class<? extends Activity> ecran, Class<?> revue, int maximum, int niveau, int medaille) {
    }

    /**
     * Rows in level order; Interro and Devoir both save level 4, and only the first three show a
     * medal text.
     */
    static final Resultat[] RESULTATS = {
            new Resultat(ResultActivity.class, AfficherReponses.class, 20, 1, R.string.string_et_comme_récompense),
            new Resultat(Result2Activity.class, Afficher2Reponses.class, 30, 2, R.string.string_et_comme_récompense1),
            new Resultat(Result3Activity.class, Afficher3Reponses.class, 40, 3, R.string.string_et_comme_récompense2),
            new Resultat(ResultInterroActivity.class, AfficherInterroReponses.class, 50, 4, 0),
            new Resultat(ResultDevoirActivity.class, AfficherDevoirReponses.class, 100, 4, 0),
    };

    @Before
    public void avant() {
        preparer();
    }

    /**
     * Score, ended flag and list go in as extras; a null list is passed as a null Serializable.
     */
    static Activity afficher(Resultat resultat, int score, boolean termine, List<Question> fausses) {
        return lancer(intent(resultat.ecran(), R.string.string_score, score, R.string.string_jeu_termine, termine,
                R.string.string_fausse_question, fausses));
    }

    /** Les parties enregistrées : score, étoile, niveau. */
    private static List<String> parties() {
        // Rows as "score,star,level" in sid order; the helper and the cursor are both closed by
        // try-with-resources.
        List<String> lignes = new ArrayList<>();
        try (QuizDatabaseHelper base = new QuizDatabaseHelper(app());
             Cursor curseur = base.getReadableDatabase().rawQuery(
                     "SELECT notescore, scoreetoile, niveaujeu FROM score ORDER BY sid", null)) {
            while (curseur.moveToNext()) {
                lignes.add(curseur.getString(0) + "," + curseur.getString(1) + "," + curseur.getString(2));
            }
        }
        return lignes;
    }

    @Test
    public void unePartieFinieEstEnregistreeUneFoisEtLeMaximumRecompense() {
        for (Resultat resultat : RESULTATS) {
            // Half the maximum minus one gives a failing score, e.g. 9 of 20, which plays huer,
            // not applaudir, and shows btn1.
            int moitie = resultat.maximum() / 2;
            // Starts from what earlier iterations saved, since the table keeps growing across the
            // loop.
            List<String> attendues = parties();
            sons.clear();

            Activity ecran = afficher(resultat, moitie - 1, true, new ArrayList<>());
            assertEquals("Vous avez obtenu : " + (moitie - 1) + " ", texte(ecran, R.id.textResult));
            assertTrue(resultat.ecran().getSimpleName(), joue(R.raw.huer));
            assertFalse(joue(R.raw.applaudir));
            assertEquals(View.VISIBLE, ecran.findViewById(R.id.btn1).getVisibility());
            // A non-maximum score is saved with star 0 and the screen's level.
            attendues.add((moitie - 1) + ",0," + resultat.niveau());

            // Revenu de la revue des réponses : rien n'est enregistré de nouveau.
            afficher(resultat, moitie - 1, false, new ArrayList<>());
            // The second display, with the flag false, must not add a row.
            assertEquals(attendues, parties());

            sons.clear();
            ecran = afficher(resultat, resultat.maximum(), true, new ArrayList<>());
            assertTrue(resultat.ecran().getSimpleName(), joue(R.raw.applaudir));
            // The maximum is saved with star 1, hides btn1 and, for the first three levels, shows
            // the medal text with a top drawable (index 1 of the compound drawables).
            attendues.add(resultat.maximum() + ",1," + resultat.niveau());
            assertEquals(attendues, parties());
            assertEquals(View.GONE, ecran.findViewById(R.id.btn1).getVisibility());
            if (resultat.medaille() != 0) {
                assertEquals(s(resultat.medaille()), texte(ecran, R.id.textView3));
                assertNotNull(((TextView) ecran.findViewById(R.id.textView3)).getCompoundDrawables()[1]);
            }
            // cjuste is absent right after the display and present after 3 s of clock, so it plays
            // only after a delay.
            assertFalse(joue(R.raw.cjuste));
            attendre(3000);
            assertTrue(joue(R.raw.cjuste));
        }
    }

    @Test
    public void rejouerOuvreLesNiveauxEtMenuLeMenu() {
        for (Resultat resultat : RESULTATS) {
            // btn opens the levels with the flag false; the ad is removed so the button's own
            // target is checked.
            Activity ecran = afficher(resultat, 3, true, new ArrayList<>());
            sansInterstitiel(ecran);
            cliquer(ecran, R.id.btn);
            assertFalse(suivant(ecran, LevelActivity.class).getBooleanExtra(s(R.string.string_jeu_termine), true));

            ecran = afficher(resultat, 3, false, new ArrayList<>());
            sansInterstitiel(ecran);
            cliquer(ecran, R.id.button10);
            assertFalse(suivant(ecran, MainActivity.class).getBooleanExtra(s(R.string.string_jeu_termine), true));
            assertTrue(ecran.isFinishing());

            // L'interstitiel, tiré une fois sur trois, mène lui aussi au menu une fois fermé.
            for (int i = 0; i < 30; i++) {
                // No ad is removed here; thirty tries make the ad path very likely to run, and
                // either path must end at MainActivity.
                ecran = afficher(resultat, 3, false, new ArrayList<>());
                cliquer(ecran, R.id.button10);
                suivant(ecran, MainActivity.class);
            }
        }
    }

    @Test
    public void noterOuvreLeMagasinOuPrevientSansMagasin() {
        for (Resultat resultat : RESULTATS) {
            Activity ecran = afficher(resultat, 3, false, new ArrayList<>());
            // "Noter" is found by its text, and its view intent points to apps_details2.
            cliquer(ecran, "Noter");
            Intent magasin = shadowOf(ecran).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, magasin.getAction());
            assertEquals(Uri.parse(s(R.string.apps_details2)), magasin.getData());
        }
        // With checkActivities on, the store intent no longer resolves; each screen then shows
        // apps_details3 as a toast and starts nothing.
        shadowOf(app()).checkActivities(true);
        for (Resultat resultat : RESULTATS) {
            Activity ecran = afficher(resultat, 3, false, new ArrayList<>());
            cliquer(ecran, "Noter");
            assertEquals(s(R.string.apps_details3), ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(ecran).getNextStartedActivity());
        }
    }
}
