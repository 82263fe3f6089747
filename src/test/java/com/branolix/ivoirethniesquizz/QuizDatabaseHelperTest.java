/*
 * Checks the questions seeded by QuizDatabaseHelper and the score queries on an empty score table,
 * each test on a fresh helper that is closed at the end.
 */
package com.branolix.ivoirethniesquizz;

import static com.branolix.ivoirethniesquizz.Outils.app;
import static com.branolix.ivoirethniesquizz.Outils.preparer;
import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** Les questions semées et les scores vides. */
@RunWith(RobolectricTestRunner.class)
public class QuizDatabaseHelperTest {

    @Before
    public void avant() {
        preparer();
    }

    @Test
    public void lesQuestionsSemeesSontToutesLaEtLeursReponsesParmiLeursChoix() {
        QuizDatabaseHelper base = new QuizDatabaseHelper(app());
        // 108 from getQuestions plus 102 from getSecondQuestions makes the 210 returned by
        // getAllQuestions.
        assertEquals(108, base.getQuestions().size());
        assertEquals(102, base.getSecondQuestions().size());
        List<Question> toutes = base.getAllQuestions();
        assertEquals(210, toutes.size());
        for (Question question : toutes) {
            List<String> choix = Arrays.asList(question.getChoiceA(), question.getChoiceB(),
                    question.getChoiceC(), question.getChoiceD());
            // Each answer must equal one of the four choices as a string; the question text is the
            // failure message.
            assertTrue(question.getQuestion(), choix.contains(question.getAnswer()));
        }
        base.close();
    }

    @Test
    public void sansScoreToutVautZero() {
        QuizDatabaseHelper base = new QuizDatabaseHelper(app());
        // All zeros are expected because no result screen ran in this test to save a game.
        assertEquals(0, base.getTotalScore());
        assertEquals(0, base.countScores());
        assertEquals(0, base.countLevel1Star1() + base.countLevel2Star1() + base.countLevel3Star1());
        base.close();
    }
}
