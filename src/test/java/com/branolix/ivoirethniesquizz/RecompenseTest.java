/*
 * Fills the score table by showing finished result screens with chosen scores, then checks the
 * counts the rewards screen derives from them and where its menu button leads.
 */
package com.branolix.ivoirethniesquizz;

import static com.branolix.ivoirethniesquizz.Outils.*;
import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** L'écran des récompenses. */
@RunWith(RobolectricTestRunner.class)
public class RecompenseTest {

    @Before
    public void avant() {
        preparer();
    }

    @Test
    public void lesMedaillesPartiesEtEtoilesViennentDesScoresEnregistres() {
        // Each row gives the score first and the level last; the level picks RESULTATS[level - 1],
        // e.g. {29, 0, 2} shows Result2Activity with 29 as a finished game.
        int[][] parties = {{20, 1, 1}, {20, 1, 1}, {12, 0, 1}, {30, 1, 2}, {29, 0, 2}, {40, 1, 3}, {50, 1, 4}};
        for (int[] partie : parties) {
            ResultatsTest.afficher(ResultatsTest.RESULTATS[partie[2] - 1], partie[0], true, null);
        }

        RecompenseActivity recompenses = lancer(intent(RecompenseActivity.class));
        // Two perfect level-1 games give green 2, the perfect level-2 and level-3 games give red 1
        // and orange 1, seven games in all, and yellow stars sum the scores: 20+20+12+30+29+40+50
        // = 201.
        assertEquals("Médaille IEQ verte  :   2  ×", texte(recompenses, R.id.textYesStart0));
        assertEquals("Médaille IEQ rouge  :   1  ×", texte(recompenses, R.id.textYesStart1));
        assertEquals("Médaille IEQ orange  :   1  ×", texte(recompenses, R.id.textYesStart2));
        assertEquals(s(R.string.string_etoile_bounkani4) + 7, texte(recompenses, R.id.textYesStart3));
        assertEquals("Étoiles Jaunes  :   201  ×", texte(recompenses, R.id.textView4));

        // Removes the random ad so the click follows btn1's own target.
        sansInterstitiel(recompenses);
        cliquer(recompenses, R.id.btn1);
        assertFalse(suivant(recompenses, MainActivity.class).getBooleanExtra(s(R.string.string_jeu_termine), true));
    }
}
