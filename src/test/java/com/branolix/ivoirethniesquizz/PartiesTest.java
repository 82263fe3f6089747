/*
 * Plays each of the five game screens by tapping their answer buttons, using the seeded questions
 * to know which button is right. Every wrong answer is recorded in fausses, so the list sent to
 * the result screen can be compared with what the test actually missed. Each test loops over
 * PARTIES and advances the looper clock with attendre() to reach the delayed end-of-game steps.
 * Expected texts and scores are derived from the record fields.
 */
package com.branolix.ivoirethniesquizz;

import static com.branolix.ivoirethniesquizz.Outils.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Les cinq parties : réponses, vies, fins de partie et abandon. */
@RunWith(RobolectricTestRunner.class)
public class PartiesTest {

    /** Une partie : son écran, son écran de résultat, ses questions, ses vies (0 : sans limite), ses minutes. */
    record Partie(Class<? extends Activity> ecran, Class<?> resultat, int questions, int vies, int minutes) {
    }

    /**
     * Rows in level order; e.g. row 2 has 30 questions, 4 lives and 4 minutes; zero lives rows are
     * skipped by the life tests and shown as ∞.
     */
    static final Partie[] PARTIES = {
            new Partie(QuestionActivity.class, ResultActivity.class, 20, 5, 5),
            new Partie(Question2Activity.class, Result2Activity.class, 30, 4, 4),
            new Partie(Question3Activity.class, Result3Activity.class, 40, 3, 3),
            new Partie(QuestionInterroActivity.class, ResultInterroActivity.class, 50, 0, 15),
            new Partie(QuestionDevoirActivity.class, ResultDevoirActivity.class, 100, 0, 30),
    };

    private static final int[] BOUTONS = {R.id.button1, R.id.button2, R.id.button3, R.id.button4};

    /**
     * Question text mapped to answer text for every seeded question, filled before each test; two
     * questions with the same text would keep only the last answer.
     */
    private final Map<String, String> reponses = new HashMap<>();
    /** Les questions auxquelles le test a mal répondu, dans l'ordre. */
    private final List<String> fausses = new ArrayList<>();

    @Before
    public void avant() {
        preparer();
        for (Question question : new QuizDatabaseHelper(app()).getAllQuestions()) {
            reponses.put(question.getQuestion(), question.getAnswer());
        }
    }

    private Activity commencer(Partie partie) {
        // Cleared per game because one test plays several games in a row.
        fausses.clear();
        return lancer(new Intent(app(), partie.ecran()));
    }

    /** Touche la bonne réponse, ou une mauvaise, de la question affichée. */
    private void repondre(Activity partie, boolean juste) {
        String question = texte(partie, R.id.txtQuestion);
        for (int id : BOUTONS) {
            Button bouton = partie.findViewById(id);
            // Clicks the first button whose match with the answer equals juste: the right one for
            // true, the first wrong one for false; the question text was read before the click
            // moves on.
            if (bouton.getText().toString().equals(reponses.get(question)) == juste) {
                if (!juste) {
                    fausses.add(question);
                }
                cliquer(partie, id);
                return;
            }
        }
        // Reached when the displayed question is not in reponses or no button fits.
        fail("pas de réponse " + juste + " à " + question);
    }

    /** Le résultat s'ouvre seul, une fois, avec le score et les questions mal répondues. */
    private void verifierResultat(Activity ecran, Partie partie, int score) {
        // suivant() also checks that only one result intent was started, which catches a game
        // ending twice.
        Intent resultat = suivant(ecran, partie.resultat());
        assertEquals(score, resultat.getIntExtra(s(R.string.string_score), -1));
        assertTrue(resultat.getBooleanExtra(s(R.string.string_jeu_termine), false));
        List<String> recues = new ArrayList<>();
        // The extra is a Serializable list of Question; only the question texts are compared, in
        // order.
        for (Object question : (List<?>) resultat.getSerializableExtra(s(R.string.string_fausse_question))) {
            recues.add(((Question) question).getQuestion());
        }
        assertEquals(fausses, recues);
        assertTrue(ecran.isFinishing());
    }

    private static String vies(Partie partie, int restantes) {
        // Lives are shown as " × " followed by the count, or the infinity sign for games without a
        // limit.
        return partie.vies() == 0 ? " × ∞" : " × " + restantes;
    }

    @Test
    public void unePartieFinitApresSaDerniereQuestion() {
        for (Partie partie : PARTIES) {
            Activity ecran = commencer(partie);
            assertEquals(vies(partie, partie.vies()), texte(ecran, R.id.nbreCoeur));
            repondre(ecran, true);
            // A right answer raises " n/total" by one and plays cjuste; the wrong answer below
            // keeps the score and costs one life.
            assertEquals(" 1/" + partie.questions(), texte(ecran, R.id.score));
            assertTrue(joue(R.raw.cjuste));
            repondre(ecran, false);
            assertEquals(" 1/" + partie.questions(), texte(ecran, R.id.score));
            assertEquals(vies(partie, partie.vies() - 1), texte(ecran, R.id.nbreCoeur));
            // Starts at 2 because two questions are already answered, so every question gets one
            // answer and the score ends at questions - 1, e.g. 19/20.
            for (int i = 2; i < partie.questions(); i++) {
                repondre(ecran, true);
            }
            assertEquals(" " + (partie.questions() - 1) + "/" + partie.questions(), texte(ecran, R.id.score));
            // Within 4 s of clock after the last answer belelou1 replaces the question, and 2 s
            // later the result has opened.
            attendre(4000);
            assertEquals(s(R.string.belelou1), texte(ecran, R.id.txtQuestion));
            attendre(2000);
            verifierResultat(ecran, partie, partie.questions() - 1);
        }
    }

    @Test
    public void unePartieFinitQuandLesViesSontPerdues() {
        for (Partie partie : PARTIES) {
            if (partie.vies() == 0) {
                continue;
            }
            Activity ecran = commencer(partie);
            // Losing every life, e.g. 5 wrong answers in the first game, ends the game with a
            // score of 0.
            for (int i = 0; i < partie.vies(); i++) {
                repondre(ecran, false);
            }
            // Within 3 s belelou replaces the question and the answer buttons are gone; 4 s more
            // opens the result.
            attendre(3000);
            assertEquals(s(R.string.belelou), texte(ecran, R.id.txtQuestion));
            assertEquals(View.GONE, ecran.findViewById(R.id.button1).getVisibility());
            attendre(4000);
            verifierResultat(ecran, partie, 0);
        }
    }

    @Test
    public void laDerniereVieSurLaDerniereQuestionFinitLaPartieUneFois() {
        for (Partie partie : PARTIES) {
            if (partie.vies() == 0) {
                continue;
            }
            Activity ecran = commencer(partie);
            // Loses all lives but one, answers right up to the last question, then loses the last
            // life on it; e.g. game 1 is 4 wrong, 15 right and 1 wrong, score 15 = 20 - 5.
            for (int i = 1; i < partie.vies(); i++) {
                repondre(ecran, false);
            }
            for (int i = partie.vies(); i < partie.questions(); i++) {
                repondre(ecran, true);
            }
            repondre(ecran, false);
            // 10 s gives both end paths, lives and questions, time to fire; suivant() fails if two
            // result intents were started.
            attendre(10000);
            verifierResultat(ecran, partie, partie.questions() - partie.vies());
        }
    }

    @Test
    public void unePartieFinitQuandLeTempsEstEcoule() {
        for (Partie partie : PARTIES) {
            Activity ecran = commencer(partie);
            // One wrong and one right answer give a score of 1, then the full limit elapses, e.g.
            // 5 × 60000 ms for the first game.
            repondre(ecran, false);
            repondre(ecran, true);
            attendre(partie.minutes() * 60000L);
            // On time out string_dommage replaces the question and the buttons are gone; 3 s later
            // the result opens.
            assertEquals(s(R.string.string_dommage), texte(ecran, R.id.txtQuestion));
            assertEquals(View.GONE, ecran.findViewById(R.id.button4).getVisibility());
            attendre(3000);
            verifierResultat(ecran, partie, 1);
        }
    }

    @Test
    public void abandonnerRameneAuMenuEtNonContinueLaPartie() {
        for (Partie partie : PARTIES) {
            Activity ecran = commencer(partie);
            // Back asks to abandon; negative keeps the game running, shown by answering and seeing
            // the score rise to 1.
            ecran.onBackPressed();
            assertEquals(s(R.string.string_annuler_cette_partie),
                    org.robolectric.Shadows.shadowOf(dialogue()).getMessage().toString());
            choisir(AlertDialog.BUTTON_NEGATIVE);
            repondre(ecran, true);
            assertEquals(" 1/" + partie.questions(), texte(ecran, R.id.score));

            ecran.onBackPressed();
            // Positive returns to the menu without the ended-game flag.
            choisir(AlertDialog.BUTTON_POSITIVE);
            attendre(500);
            Intent menu = suivant(ecran, MainActivity.class);
            assertFalse(menu.getBooleanExtra(s(R.string.string_jeu_termine), true));
            // Le compte à rebours est arrêté : aucun résultat ne s'ouvre ensuite.
            attendre(partie.minutes() * 60000L + 3000);
            assertNull(org.robolectric.Shadows.shadowOf(ecran).getNextStartedActivity());
        }
    }
}
