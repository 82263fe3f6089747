/*
 * Checks navigation from the level choice to the rules and from the rules to a game, for the five
 * levels numbered 1 to 5. Every array is indexed by level minus one, so its order must match the
 * level numbers the screens send and read in string_nveau_Jeu. Back navigation is checked through
 * the ended-game flag, read with a default of true so that a missing extra also fails.
 */
package com.branolix.ivoirethniesquizz;

import static com.branolix.ivoirethniesquizz.Outils.*;
import static org.junit.Assert.*;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Le choix du niveau et l'écran des règles. */
@RunWith(RobolectricTestRunner.class)
public class NiveauxTest {

    @Before
    public void avant() {
        preparer();
    }

    @Test
    public void chaqueBoutonDeNiveauOuvreSesReglesEtRetourMeneAuMenu() {
        // Button ids in level order 1 to 5; the same id button9 also starts the game on the rules
        // screen below.
        int[] boutons = {R.id.btnNivFacile, R.id.btnNivMoyen, R.id.btnNivDificile, R.id.button11, R.id.button9};
        for (int niveau = 1; niveau <= 5; niveau++) {
            LevelActivity niveaux = lancer(intent(LevelActivity.class, R.string.string_jeu_termine, true));
            cliquer(niveaux, boutons[niveau - 1]);
            // Each button opens the rules with its own level number, e.g. btnNivMoyen sends 2, and
            // the level screen finishes.
            assertEquals(niveau, suivant(niveaux, ReglesActivity.class).getIntExtra(s(R.string.string_nveau_Jeu), 0));
            assertTrue(niveaux.isFinishing());
        }

        // Back from the level screen returns to the menu with string_jeu_termine false.
        LevelActivity niveaux = lancer(intent(LevelActivity.class, R.string.string_jeu_termine, false));
        niveaux.onBackPressed();
        assertFalse(suivant(niveaux, MainActivity.class).getBooleanExtra(s(R.string.string_jeu_termine), true));
    }

    @Test
    public void lesReglesDeChaqueNiveauOuvrentSaPartieEtRetourMeneAuxNiveaux() {
        // Expected titles and time limits per level; e.g. level 4 (Interro) must mention 15
        // minutes for 50 questions in textView10.
        String[] titres = {"Niveau : Facile", "Niveau : Moyen", "Niveau : Difficile",
                "Évaluation : Interro", "Évaluation : Devoir"};
        String[] limites = {"5 minutes pour répondre à 20", "4 minutes pour répondre à 30",
                "3 minutes pour répondre à 40", "15 minutes pour répondre à 50", "30 minutes pour répondre à 100"};
        Class<?>[] parties = {QuestionActivity.class, Question2Activity.class, Question3Activity.class,
                QuestionInterroActivity.class, QuestionDevoirActivity.class};
        for (int niveau = 1; niveau <= 5; niveau++) {
            ReglesActivity regles = lancer(intent(ReglesActivity.class, R.string.string_nveau_Jeu, niveau));
            assertEquals(titres[niveau - 1], texte(regles, R.id.link_to_register));
            assertTrue(texte(regles, R.id.textView10).contains(limites[niveau - 1]));
            cliquer(regles, R.id.button9);
            suivant(regles, parties[niveau - 1]);
            assertTrue(regles.isFinishing());
        }

        // Back from the rules of any level returns to the level screen without the ended-game
        // flag.
        ReglesActivity regles = lancer(intent(ReglesActivity.class, R.string.string_nveau_Jeu, 2));
        regles.onBackPressed();
        Intent niveaux = suivant(regles, LevelActivity.class);
        assertFalse(niveaux.getBooleanExtra(s(R.string.string_jeu_termine), true));
    }
}
