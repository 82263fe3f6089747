/*
 * Runs the timed 50-question exam round. onCreate loads every question from QuizDatabaseHelper,
 * shuffles them, shows the first and starts a 15-minute ExamTimer. Each button click passes its
 * label to checkAnswer, which scores it, records a miss in wrongQuestions, and then either shows
 * the next question or schedules the end sequence. The round ends there or in ExamTimer.onFinish.
 * Both paths null the timer field, which the click handlers read to ignore further answers, and
 * both open ResultInterroActivity with the score and the missed questions.
 */
package com.branolix.ivoirethniesquizz;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class QuestionInterroActivity extends AppCompatActivity {

    /**
     * Read from shared preferences in onCreate and defaults to true when unset; when true, every
     * sound call stops players instead of starting one.
     */
    Boolean musicOff;
    Animation slideAnimation;

    TextView questionText, scoreText, heartsText, timerText;
    Button answerButton1, answerButton2, answerButton3, answerButton4;

    /**
     * questionIndex is the index of the next question to show, not the current one:
     * showNextQuestion increments it after displaying, so while question 0 is on screen it is
     * already 1.
     */
    int score = 0, lives = 3, questionIndex = 0;

    /**
     * Shuffled list from the database; the round reads indexes 0 to 49, so it must hold at least
     * 50 entries.
     */
    List<Question> questions;
    Question currentQuestion;
    /**
     * Each missed Question in answer order; sent to the result screen as a Serializable extra, so
     * its elements must be serializable too.
     */
    List<Question> wrongQuestions = new ArrayList<>();
    /**
     * Non-null only while answers are accepted; set to null on timeout, after the 50th answer and
     * on a confirmed exit.
     */
    ExamTimer timer;
    // Runs the delayed end steps, so leaving the round or destroying the screen cancels them.
    private Handler handler = new Handler();
    private AdView adView;

    /**
     * Players started by playSound that have not yet completed; static, so it is shared by every
     * instance of this activity rather than owned by one screen.
     */
    private static HashSet<MediaPlayer> activeSounds = new HashSet<MediaPlayer>();

    /**
     * Creates a player for the raw resource at 20% volume, registers it in activeSounds and starts
     * it; on completion the player removes itself from the set and releases, so the set keeps only
     * sounds still playing.
     */
    static void playSound(Context context, int resource) {
        MediaPlayer musicPlayer = MediaPlayer.create(context, resource);
        musicPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                activeSounds.remove(mp);
                mp.stop();
                mp.release();
            }
        });

        activeSounds.add(musicPlayer);
        musicPlayer.setVolume(0.2f, 0.2f);
        musicPlayer.start();
    }

    /**
     * Stops and releases each tracked player, then empties the set; clearing after the loop avoids
     * changing the set while iterating it.
     */
    static void stopAllSounds() {
        for (MediaPlayer soundPlayed : activeSounds) {
            if (soundPlayed != null) {
                soundPlayed.stop();
                soundPlayed.release();
            }
        }
        activeSounds.clear();
    }

    @SuppressLint("NewApi")
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public class ExamTimer extends CountDownTimer {

        public ExamTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {

            questionText.setTextColor(Color.parseColor("#FF0000"));
            questionText.setText(R.string.string_dommage);

            hideAnswerButtons();

            if (musicOff) {
                stopAllSounds();
            } else {
                playSound(getApplicationContext(), R.raw.stecoul);

            }

            timer = null;
            handler.postDelayed(new Runnable() {
                public void run() {
                    Intent intent = new Intent(QuestionInterroActivity.this, ResultInterroActivity.class);
                    Bundle extras = new Bundle();
                    extras.putInt(getString(R.string.string_score), score);
                    extras.putBoolean(getString(R.string.string_jeu_termine), true);
                    // The list goes in as its own extra; putExtras then merges the bundle in, so
                    // score, the ended flag and the list all arrive in one intent.
                    intent.putExtra(getString(R.string.string_fausse_question), (Serializable) wrongQuestions);
                    intent.putExtras(extras);
                    startActivity(intent);
                    finish();
                }
            }, 3000);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Remaining time shown as mm:ss
            timerText.setText(" " + String.format(Locale.getDefault(), "%02d:%02d",
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                            - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                            - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
        }
    }

    /**
     * The caller must set currentQuestion first. The method shuffles the four choices, writes the
     * new order back onto the Question and the buttons, then advances questionIndex.
     */
    private void showNextQuestion() {

        questionText.setText(currentQuestion.getQuestion());
        questionText.setAnimation(slideAnimation);
        // Arrays.asList gives a fixed-size list that Collections.shuffle can reorder in place.
        // Scoring is unaffected because checkAnswer compares the clicked label text with
        // getAnswer, not a button position.
        List<String> list = Arrays.asList(currentQuestion.getChoiceA(), currentQuestion.getChoiceB(), currentQuestion.getChoiceC(), currentQuestion.getChoiceD());
        Collections.shuffle(list);
        String[] array = list.toArray(new String[list.size()]);

        // The shuffled order is stored on the Question itself, so an entry later added to
        // wrongQuestions carries the order last shown.
        currentQuestion.setChoiceA(array[0]);
        currentQuestion.setChoiceB(array[1]);
        currentQuestion.setChoiceC(array[2]);
        currentQuestion.setChoiceD(array[3]);

        answerButton1.setText(currentQuestion.getChoiceA());
        answerButton2.setText(currentQuestion.getChoiceB());
        answerButton3.setText(currentQuestion.getChoiceC());
        answerButton4.setText(currentQuestion.getChoiceD());
        questionIndex++;
    }

    public void addWrongQuestion(Question aQuestion) {
        wrongQuestions.add(aQuestion);
    }

    /**
     * Compares the clicked label with the stored answer text and updates score or wrongQuestions
     * with a sound. It then loads questions[questionIndex], or ends the round once 50 questions
     * have been shown.
     */
    public void checkAnswer(String answer) {

        if (currentQuestion.getAnswer().equals(answer)) {
            score++;
            if (musicOff) {
                stopAllSounds();
            } else {
                // Earlier sounds are cut first so this feedback sound does not overlap them.
                stopAllSounds();
                playSound(getApplicationContext(), R.raw.cjuste);

            }
            // Shown as, for example, " 7/50"; only changes on a correct answer.
            scoreText.setText(" " + String.valueOf(score) + "/50");
        } else {
            addWrongQuestion(currentQuestion);

            if (musicOff) {
                stopAllSounds();
            } else {
                stopAllSounds();
                playSound(getApplicationContext(), R.raw.mvrep);

            }
        }

        // After the 50th answer questionIndex is 50, because showing question 49 raised it, so
        // this branch ends the round; before that, questions.get loads the next question.
        if (questionIndex < 50) {

            currentQuestion = questions.get(questionIndex);
            showNextQuestion();
        } else {

            // Nulling the timer makes the click handlers disable their button instead of calling
            // checkAnswer again.
            timer.cancel();
            timer = null;

            // End sequence: closing sound at 2000 ms, success message with hidden buttons at 3500
            // ms, result screen at 6000 ms.
            handler.postDelayed(new Runnable() {
                public void run() {
                    if (musicOff) {
                        stopAllSounds();
                    } else {
                        playSound(getApplicationContext(), R.raw.ptermine);
                    }
                }
            }, 2000);

            // Posted on the view rather than on handler, so handler.removeCallbacksAndMessages
            // does not remove this step.
            questionText.postDelayed(new Runnable() {
                public void run() {
                    questionText.setTextColor(Color.parseColor("#ff029f61"));
                    questionText.setText(R.string.belelou1);
                    hideAnswerButtons();
                }
            }, 3500);

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(QuestionInterroActivity.this, ResultInterroActivity.class);
                    Bundle extras = new Bundle();
                    extras.putInt(getString(R.string.string_score), score);
                    extras.putBoolean(getString(R.string.string_jeu_termine), true);
                    intent.putExtra(getString(R.string.string_fausse_question), (Serializable) wrongQuestions);
                    intent.putExtras(extras);
                    startActivity(intent);
                    finish();
                }
            }, 6000);
        }
    }

    /**
     * GONE rather than INVISIBLE, so the buttons also give up their layout space.
     */
    public void hideAnswerButtons() {
        answerButton1.setVisibility(View.GONE);
        answerButton2.setVisibility(View.GONE);
        answerButton3.setVisibility(View.GONE);
        answerButton4.setVisibility(View.GONE);
    }

    /**
     * Asks for confirmation before leaving; setCancelable(false) means the dialog closes only
     * through one of its two buttons.
     */
    @Override
    public void onBackPressed() {
        if (musicOff) {
            stopAllSounds();
        } else {
            playSound(getApplicationContext(), R.raw.annulercettepartie);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.string_annuler_cette_partie)
                .setCancelable(false)
                .setPositiveButton(R.string.oui, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        // timer is null once the quiz has ended or timed out; nulling it stops
                        // answers, and the pending end steps are dropped.
                        if (timer != null) {
                            timer.cancel();
                            timer = null;
                        }
                        handler.removeCallbacksAndMessages(null);

                        // A fresh Handler, not the field, so the removal just above does not drop
                        // this 500 ms jump to MainActivity, which carries the ended flag as false.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {

                                Intent intent = new Intent(QuestionInterroActivity.this, MainActivity.class);
                                Bundle extras = new Bundle();
                                extras.putBoolean(getString(R.string.string_jeu_termine), false);
                                intent.putExtras(extras);
                                startActivity(intent);
                                finish();
                            }
                        }, 500);
                    }
                })
                .setNegativeButton(R.string.non, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Only closes the dialog; the countdown keeps running the whole time it is
                        // open.
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Order matters here. Questions and currentQuestion must exist and the views must be found
     * before showNextQuestion, and the timer must be set before any click, since a null timer
     * makes clicks disable their button.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_question);
        slideAnimation = AnimationUtils.loadAnimation(this, R.anim.lefttoright);

        // Look up the AdView as a resource and load a request.
        adView = this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        SharedPreferences sharedPref = this.getSharedPreferences(getString(R.string.get_shared_preferences), Context.MODE_PRIVATE);
        musicOff = sharedPref.getBoolean(getString(R.string.etat_musique), true);

        QuizDatabaseHelper db = new QuizDatabaseHelper(this);
        questions = db.getAllQuestions();
        db.close();
        // Shuffled on every launch, so each round draws its 50 questions in random order from the
        // whole set.
        Collections.shuffle(questions);

        currentQuestion = questions.get(questionIndex);

        questionText = findViewById(R.id.txtQuestion);
        answerButton1 = findViewById(R.id.button1);
        answerButton2 = findViewById(R.id.button2);
        answerButton3 = findViewById(R.id.button3);
        answerButton4 = findViewById(R.id.button4);
        scoreText = findViewById(R.id.score);
        scoreText.setText(" " + String.valueOf(score) + "/50");
        heartsText = findViewById(R.id.nbreCoeur);

        timerText = findViewById(R.id.timers);

        // Shows question 0 and moves questionIndex to 1.
        showNextQuestion();

        timerText.setText("15:00");

        // Shows a multiplication sign and infinity in place of a lives count, since this round
        // does not deduct lives.
        heartsText.setText(" \u00D7 \u221e");

        // 900000 ms is 15 minutes with a tick every 1000 ms, matching the 15:00 placed in
        // timerText before the first tick.
        timer = new ExamTimer(900000, 1000);
        timer.start();

        questionText.setText(currentQuestion.getQuestion());


        // Each of the four handlers sends its own button's current label to checkAnswer while
        // timer is set; once it is null, a click only disables that button.
        answerButton1.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        if (timer != null) {
                            checkAnswer(answerButton1.getText().toString());
                        } else {
                            answerButton1.setEnabled(false);
                        }
                    }
                });

        answerButton2.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        if (timer != null) {
                            checkAnswer(answerButton2.getText().toString());
                        } else {
                            answerButton2.setEnabled(false);
                        }
                    }
                });

        answerButton3.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        if (timer != null) {
                            checkAnswer(answerButton3.getText().toString());
                        } else {
                            answerButton3.setEnabled(false);
                        }
                    }
                });

        answerButton4.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        if (timer != null) {
                            checkAnswer(answerButton4.getText().toString());
                        } else {
                            answerButton4.setEnabled(false);
                        }
                    }
                });
    }

    /**
     * Cancels the countdown and every step queued on handler so none of them fires after the
     * screen is gone.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        if (timer != null) {
            timer.cancel();
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Only the banner ad is paused; the exam countdown keeps running while the screen is in the
     * background.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (adView != null) {
            adView.resume();
        }
        super.onResume();
    }

}
