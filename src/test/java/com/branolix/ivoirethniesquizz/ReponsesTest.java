/*
 * Opens each result screen with two known wrong questions, follows btn1 to its review and checks
 * the formatted review text. It then returns and checks that the score and the list travel back
 * unchanged. The second test shows the review's text when no list is given.
 */
package com.branolix.ivoirethniesquizz;

import static com.branolix.ivoirethniesquizz.Outils.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** La revue des réponses, depuis chacun des cinq écrans de résultat. */
@RunWith(RobolectricTestRunner.class)
public class ReponsesTest {

    @Before
    public void avant() {
        preparer();
    }

    @Test
    public void chaqueResultatOuvreSaRevueQuiYRameneAvecLeScoreEtLaListe() {
        ArrayList<Question> fausses = new ArrayList<>();
        fausses.add(new Question("Combien de grands groupes ethniques ?", "5", "4", "6", "7", "4"));
        fausses.add(new Question("Quel peuple est au nord ?", "Les Akan", "Les Krou", "Les Gour", "Les Mandé", "Les Gour"));
        for (ResultatsTest.Resultat resultat : ResultatsTest.RESULTATS) {
            Activity ecran = ResultatsTest.afficher(resultat, 7, true, fausses);
            cliquer(ecran, R.id.btn1);
            Activity revue = lancer(suivant(ecran, resultat.revue()));

            // Entries are numbered from 1 and show the question, then an answer matching the last
            // constructor argument, e.g. "4" for the first.
            assertEquals("\n Question 1) Combien de grands groupes ethniques ?  \n Réponse : 4 \n"
                            + "\n Question 2) Quel peuple est au nord ?  \n Réponse : Les Gour \n",
                    texte(revue, R.id.textView2));

            sansInterstitiel(revue);
            cliquer(revue, R.id.button7);
            Intent retour = suivant(revue, resultat.ecran());
            assertEquals(7, retour.getIntExtra(s(R.string.string_score), -1));
            // Returning clears the ended-game flag, so the result screen does not save the game
            // again (see ResultatsTest).
            assertFalse(retour.getBooleanExtra(s(R.string.string_jeu_termine), true));
            assertEquals(2, ((List<?>) retour.getSerializableExtra(s(R.string.string_fausse_question))).size());
            assertTrue(revue.isFinishing());
        }
    }

    @Test
    public void sansListeLaRevueLeDit() {
        for (ResultatsTest.Resultat resultat : ResultatsTest.RESULTATS) {
            // Only a score extra is sent, with no list at all, so the review shows AucuneReponse.
            Activity revue = lancer(intent(resultat.revue(), R.string.string_score, 3));
            assertEquals(s(R.string.AucuneReponse), texte(revue, R.id.textView2));
        }
    }
}
