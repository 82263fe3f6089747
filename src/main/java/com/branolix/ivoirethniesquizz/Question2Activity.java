/*
 * Runs one timed quiz round of 30 questions with four lives and a four-minute countdown, then
 * opens the result screen with the score and the missed questions. onCreate loads and shuffles the
 * questions, shows the first through loadNextQuestion and starts QuizTimer. Each button tap goes
 * to checkAnswer, which scores or takes a life, plays effects, and then loads the next question or
 * schedules the end. The timer field also marks a running round: every ending path cancels and
 * nulls it, and taps call checkAnswer only while it is non-null.
 */
package com.branolix.ivoirethniesquizz;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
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

@SuppressWarnings("all")
public class Question2Activity extends android.support.v7.app.AppCompatActivity {

    //variables necessaires
    TextView questionText;
    TextView livesText;
    Button answerButton1;
    Button answerButton2;
    Button answerButton3;
    Button answerButton4;
    TextView scoreText;
    /**
     * Loaded and shuffled once in onCreate; checkAnswer reads it by questionIndex up to index 29,
     * so it must hold at least 30 entries.
     */
    List<Question> questions;
    Question currentQuestion;
    /**
     * Holds each wrongly answered question in answer order and goes to the result screen; the cast
     * to Serializable there relies on this being an ArrayList.
     */
    List<Question> wrongQuestions = new ArrayList<Question>();
    int score = 0;
    /**
     * Each wrong answer takes one; reaching 1 plays a warning effect and reaching 0 ends the
     * round.
     */
    int lives = 4;
    /**
     * Counts questions shown, not answered: loadNextQuestion raises it after showing each one, so
     * while checkAnswer handles the k-th answer it holds k, and the 30th answer sees 30.
     */
    int questionIndex = 0;
    Animation questionAnimation;
    TextView timerText;
    /**
     * Non-null only while the round runs; every ending path sets it to null, and the tap handlers
     * test it before scoring.
     */
    QuizTimer timer;
    // Runs the delayed end steps, so leaving the round or destroying the screen cancels them.
    private Handler handler = new Handler();
    /**
     * Read from preferences in onCreate with a default of true, so effects stay silent until the
     * setting is stored as false.
     */
    Boolean musicOff;

    private AdView adView;

    /**
     * Static, so every instance of this activity shares it; it holds each started effect until the
     * effect completes or stopAllSounds releases it.
     */
    private static HashSet<MediaPlayer> activePlayers = new HashSet<>();

    /**
     * Creates a player for the raw resource, starts it at one fifth volume and registers it; on
     * completion the listener removes, stops and releases it, so finished players leave the set.
     */
    static void playSound(Context ctx, int resId) {
        final MediaPlayer mp = MediaPlayer.create(ctx, resId);
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override public void onCompletion(MediaPlayer p) {
                activePlayers.remove(p);
                p.stop();
                p.release();
            }
        });
        activePlayers.add(mp);
        mp.setVolume(0.2f, 0.2f);
        mp.start();
    }
    /**
     * Stops and releases every registered player, then empties the set; players that completed
     * earlier have already left the set through their listener.
     */
    static void stopAllSounds() {
        for (MediaPlayer p : activePlayers) {
            if (p != null) {
                p.stop();
                p.release();
            }
        }
        activePlayers.clear();
    }


    /**
     * Shows currentQuestion and its four choices in random button order, then advances
     * questionIndex, so callers must set currentQuestion first.
     */
    private void loadNextQuestion() {
        questionText.setText(currentQuestion.getQuestion());
        questionText.setAnimation(questionAnimation);

        List<String> choices = Arrays.asList(
                currentQuestion.getChoiceA(),
                currentQuestion.getChoiceB(),
                currentQuestion.getChoiceC(),
                currentQuestion.getChoiceD()
        );
        // Arrays.asList is backed by a fixed array, which allows this in-place shuffle even though
        // the list cannot grow.
        Collections.shuffle(choices);
        String[] shuffledChoices = choices.toArray(new String[choices.size()]);

        // Writes the shuffled order back into the Question, so the object kept in wrongQuestions
        // carries the order that was shown; answers are checked by text, so the correct choice may
        // land on any button.
        currentQuestion.setChoiceA(shuffledChoices[0]);
        currentQuestion.setChoiceB(shuffledChoices[1]);
        currentQuestion.setChoiceC(shuffledChoices[2]);
        currentQuestion.setChoiceD(shuffledChoices[3]);

        answerButton1.setText(currentQuestion.getChoiceA());
        answerButton2.setText(currentQuestion.getChoiceB());
        answerButton3.setText(currentQuestion.getChoiceC());
        answerButton4.setText(currentQuestion.getChoiceD());

        questionIndex++;
    }

    public void addWrongQuestion(Question question) {
        wrongQuestions.add(question);

    }

    /**
     * Compares the tapped button's text with the answer and updates the score or lives with
     * effects, then shows the next question or, after the 30th answer, schedules the end.
     */
    public void checkAnswer(String answerButtonText) {

        if (currentQuestion.getAnswer().equals(answerButtonText)) {
            score++;

            // Effects play only when musicOff is false; when it is true, any running effect is
            // stopped instead.
            if (musicOff){
                stopAllSounds();

            }else {
                stopAllSounds();
                playSound(getApplicationContext(), R.raw.cjuste);
            }
            scoreText.setText(" " + String.valueOf(score) + "/30");
        } else {
            lives--;
            addWrongQuestion(currentQuestion);
            livesText.setText(" × " + String.valueOf(lives));

            if (musicOff) {
                stopAllSounds();

            } else {
                stopAllSounds();
                playSound(getApplicationContext(), R.raw.mvrep);
            }

            // Reached on the third wrong answer; this warning plays together with mvrep, which was
            // just started.
            if (lives == 1) {
                if (musicOff) {
                    stopAllSounds();
                } else {
                    playSound(getApplicationContext(), R.raw.restunevie);
                }

            }

            // On the fourth wrong answer the countdown is cancelled and nulled at once so no more
            // taps score; the effect follows at 2 s and the result screen at 7 s.
            if (lives == 0) {
                timer.cancel();
                timer = null;

                handler.postDelayed(new Runnable() {
                    public void run() {
                        if (musicOff) {
                            stopAllSounds();
                        } else {
                            playSound(getApplicationContext(), R.raw.mptvie0);
                        }
                    }
                }, 2000);

                handler.postDelayed(new Runnable() {
                    public void run() {
                        Intent intent = new Intent(Question2Activity.this, Result2Activity.class);
                        Bundle bundle = new Bundle();
                        bundle.putBoolean(getString(R.string.string_jeu_termine), true);
                        bundle.putInt(getString(R.string.string_score), score);
                        intent.putExtras(bundle);
                        intent.putExtra(getString(R.string.string_fausse_question), (Serializable) wrongQuestions);
                        startActivity(intent);
                        Question2Activity.this.finish();
                    }
                }, ((4 - lives) * 1000) + 3000);

            }
        }


        // While fewer than 30 answers are in, questionIndex still points at an unshown question,
        // so this loads question k+1 after the k-th answer.
        if (questionIndex < 30) {

            currentQuestion = questions.get(questionIndex);
            loadNextQuestion();

            // The round has already ended above, but the next question was just shown; after 3 s a
            // red closing text replaces it and the buttons are hidden. This runnable is posted on
            // questionText, not on handler.
            if (lives == 0) {
                questionText.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        questionText.setTextColor(Color.parseColor("#FF0000"));
                        questionText.setText(R.string.belelou);
                        hideAnswerButtons();

                    }

                }, 3000);
            }

        } else if (lives > 0) {

            // A last answer that took the last life was already ended by the lives-0 end above.
            // All 30 are answered: cancel the countdown and null it so further taps do not score.
            // The sound plays at 2 s, the closing text at 3.5 s and the result screen at 6 s.
            timer.cancel();
            timer = null;

            handler.postDelayed(new Runnable() {
                public void run() {
                    if(musicOff){
                        stopAllSounds();
                    }else{
                        playSound(getApplicationContext(), R.raw.ptermine);
                    }

                }
            }, 2000);

            questionText.postDelayed(new Runnable() {

                @Override
                public void run() {
                    questionText.setTextColor(Color.parseColor("#ff029f61"));
                    questionText.setText(R.string.belelou1);
                    hideAnswerButtons();

                }
            }, 3500);

            handler.postDelayed(new Runnable() {
                public void run() {

                    Intent intent = new Intent(Question2Activity.this, Result2Activity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt(getString(R.string.string_score), score);
                    bundle.putBoolean(getString(R.string.string_jeu_termine), true);
                    // These are the same extras as on the lives-0 path: the game-over flag, the
                    // score and the wrongly answered questions.
                    intent.putExtra(getString(R.string.string_fausse_question), (Serializable) wrongQuestions);

                    intent.putExtras(bundle);
                    startActivity(intent);
                    Question2Activity.this.finish();

                }
            }, 6000);

        }

    }

    /**
     * GONE hides all four buttons so they take neither taps nor space once the round has ended.
     */
    public void hideAnswerButtons() {

        answerButton1.setVisibility(View.GONE);
        answerButton2.setVisibility(View.GONE);
        answerButton3.setVisibility(View.GONE);
        answerButton4.setVisibility(View.GONE);

    }

    /**
     * Plays a prompt and asks before leaving; with setCancelable(false), only the dialog's two
     * buttons can close it.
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
                    public void onClick(final DialogInterface dialog, final int id) {


                        // Cancelling keeps onFinish from opening the result screen after leaving,
                        // and nulling stops answers. timer is already null if the round has ended;
                        // its pending end steps are dropped.
                        if (timer != null) {

                            timer.cancel();
                            timer = null;
                        }
                        // Drops every pending end step posted through handler, so no result screen
                        // opens after the player chose to leave.
                        handler.removeCallbacksAndMessages(null);

                        // This is posted on a new Handler, so the removal just above does not
                        // reach it; MainActivity opens after 500 ms with the game-over flag false.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {

                                Intent intent = new Intent(Question2Activity.this, MainActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putBoolean(getString(R.string.string_jeu_termine), false);
                                intent.putExtras(bundle);


                                startActivity(intent);
                                Question2Activity.this.finish();


                            }
                        }, 500);
                    }

                })
                .setNegativeButton(R.string.non, new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        // Closes only the dialog; the round and its countdown keep running.
                        dialog.cancel();

                    }

                });
        final AlertDialog alert = builder.create();
        alert.show();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_question);


        questionAnimation = AnimationUtils.loadAnimation(this, R.anim.lefttoright);

        adView = this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);


        // The preference file name and key come from string resources; a missing value counts as
        // music off.
        musicOff = getSharedPreferences(getString(R.string.get_shared_preferences), Context.MODE_PRIVATE).getBoolean(getString(R.string.etat_musique), true);




        QuizDatabaseHelper db = new QuizDatabaseHelper(this);
        questions = db.getQuestions();
        db.close();

        // Questions come in a new random order each round, and only the first 30 after shuffling
        // are played.
        Collections.shuffle(questions);

        // This reads the first question before the views are found; loadNextQuestion, which needs
        // the views, runs only after they are set.
        currentQuestion = questions.get(questionIndex);

        questionText = findViewById(R.id.txtQuestion);
        answerButton1 = findViewById(R.id.button1);
        answerButton2 = findViewById(R.id.button2);
        answerButton3 = findViewById(R.id.button3);
        answerButton4 = findViewById(R.id.button4);
        scoreText = findViewById(R.id.score);
        scoreText.setText(" " + String.valueOf(score) + "/30");
        livesText = findViewById(R.id.nbreCoeur);
        timerText = findViewById(R.id.timers);

        loadNextQuestion();
        timerText.setText("04:00");
        livesText.setText(" × " + String.valueOf(lives));

        // Four minutes in one-second ticks; the "04:00" text set above covers the time before the
        // first tick.
        timer = new QuizTimer(4 * 60 * 1000, 1000);
        timer.start();

        questionText.setText(currentQuestion.getQuestion());

        answerButton1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // A tap counts only while the round runs; after the round ends, the tapped button
                // is disabled instead.
                if (timer != null) {
                    checkAnswer(answerButton1.getText().toString());
                } else {
                    answerButton1.setEnabled(false);
                }
            }
        });

        answerButton2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if (timer != null) {
                    checkAnswer(answerButton2.getText().toString());
                } else {
                    answerButton2.setEnabled(false);
                }
            }
        });

        answerButton3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (timer != null) {
                    checkAnswer(answerButton3.getText().toString());
                } else {
                    answerButton3.setEnabled(false);
                }
            }
        });
        answerButton4.setOnClickListener(new View.OnClickListener() {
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
     * Counts down the round: each tick writes the time left into timerText, and the end shows the
     * time-out text and opens the result screen.
     */
    @SuppressLint("NewApi")
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public class QuizTimer extends CountDownTimer {

        public QuizTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Time ran out: shows a red message, hides the buttons, nulls timer so later taps only
         * disable buttons, and opens the result screen after 3 s through handler.
         */
        @Override
        public void onFinish() {

            questionText.setTextColor(Color.parseColor("#FF0000"));
            questionText.setText(R.string.string_dommage);
            hideAnswerButtons();
            if (musicOff){
                stopAllSounds();

            }else{
                playSound(getApplicationContext(), R.raw.stecoul);

            }

            timer = null;
            handler.postDelayed(new Runnable() {
                public void run() {

                    Intent intent = new Intent(Question2Activity.this, Result2Activity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt(getString(R.string.string_score), score);
                    bundle.putBoolean(getString(R.string.string_jeu_termine), true);
                    intent.putExtra(getString(R.string.string_fausse_question), (Serializable) wrongQuestions);

                    intent.putExtras(bundle);
                    startActivity(intent);
                    Question2Activity.this.finish();
                }
            }, 3000);

        }

        @Override
        public void onTick(long millisUntilFinished) {

            // Shows the whole minutes left after whole hours and the whole seconds left after
            // whole minutes; for 185000 ms that is 3 and 185 - 180 = 5, shown as " 03:05".
            timerText.setText(" " + String.format(Locale.getDefault(), "%02d:%02d",
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(
                            TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));

        }

    }

    /**
     * Releases the ad, stops the countdown if it is still running and drops pending end steps, so
     * no result screen opens for a destroyed activity.
     */
    @Override
    public void onDestroy() {
        if(adView!=null){
            adView.destroy();
        }
        if (timer != null) {
            timer.cancel();
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Pauses the ad view before the activity pauses.
     */
    @Override
    public void onPause() {
        if(adView!=null){
            adView.pause();
        }
        super.onPause();
    }

    /**
     * Resumes the ad view before the activity resumes.
     */
    @Override
    public void onResume() {
        if(adView!=null){
            adView.resume();
        }
        super.onResume();
    }

}
