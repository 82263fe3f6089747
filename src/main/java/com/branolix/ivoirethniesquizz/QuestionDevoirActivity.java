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

/**
 * Practice run of 100 questions on a 30-minute timer with no life limit. Wrong answers are only
 * recorded. The run ends on timeout or after the 100th answer, and opens ResultDevoirActivity.
 */
public class QuestionDevoirActivity extends AppCompatActivity {

    // Déclaration des variables
    Question currentQuestion;
    List<Question> questions;
    List<Question> wrongAnswers = new ArrayList<>();
    TextView questionText;
    Animation questionAnimation;
    Button answerButton1, answerButton2, answerButton3, answerButton4;
    int score = 0;
    // Variable pour suivre le nombre de vies restantes
    int lives = 3;
    int questionIndex = 0;
    TextView timerText;
    TextView scoreText;
    TextView heartsText;
    /**
     * Also marks whether answers are accepted: the end paths set it to null, and the click
     * listeners then disable the pressed button.
     */
    Countdown countdown;
    // Runs the delayed end steps, so leaving the round or destroying the screen cancels them.
    private Handler handler = new Handler();
    /** La vue de l'AD */
    private AdView adView;
    /** Valeur lue dans les préférences (état de la musique) */
    Boolean musicOff;

    // Traitement du son
    private static HashSet<MediaPlayer> activePlayers = new HashSet<>();

    /**
     * Same sound handling as QuestionActivity, but over this class's own static set. stopAllSounds
     * here does not reach players started there.
     */
    static void playSound(Context context, int soundResourceId) {
        MediaPlayer mediaPlayer = MediaPlayer.create(context, soundResourceId);
        // Removing before release keeps stopAllSounds from touching a player already released on
        // completion.
        mediaPlayer.setOnCompletionListener(player -> {
            activePlayers.remove(player);
            player.stop();
            player.release();
        });


        activePlayers.add(mediaPlayer);
        mediaPlayer.setVolume(0.2f, 0.2f);
        mediaPlayer.start();
    }

    static void stopAllSounds() {
        for (MediaPlayer player : activePlayers) {
            if (player != null) {

                player.stop();
                player.release();
            }
        }
        // Cleared after the loop so the set is not changed while being iterated.
        activePlayers.clear();
    }

    // Méthode pour charger la question suivante
    private void loadQuestion() {
        // Charger la question
        questionText.setText(currentQuestion.getQuestion());
        questionText.setAnimation(questionAnimation);

        // Créer une liste des choix de réponse et mélanger
        List<String> answers = Arrays.asList(
                currentQuestion.getChoiceA(),
                currentQuestion.getChoiceB(),
                currentQuestion.getChoiceC(),
                currentQuestion.getChoiceD()
        );
        // The fixed-size list from Arrays.asList can be shuffled in place. The new order is
        // written back into the Question.
        Collections.shuffle(answers); // Mélange aléatoire des réponses

        // Convertir la liste mélangée en un tableau
        String[] shuffledAnswers = answers.toArray(new String[answers.size()]);

        // Réattribuer les choix de réponses après le mélange
        currentQuestion.setChoiceA(shuffledAnswers[0]);
        currentQuestion.setChoiceB(shuffledAnswers[1]);
        currentQuestion.setChoiceC(shuffledAnswers[2]);
        currentQuestion.setChoiceD(shuffledAnswers[3]);

        // Afficher les choix de réponses sur les boutons
        answerButton1.setText(currentQuestion.getChoiceA());
        // The pressed button's text is compared with getAnswer(), so the answer must equal one
        // choice text exactly.
        answerButton2.setText(currentQuestion.getChoiceB());
        answerButton3.setText(currentQuestion.getChoiceC());
        answerButton4.setText(currentQuestion.getChoiceD());

        // Always points at the next question to load. After the first load in onCreate it is 1.
        questionIndex++;
    }
    // Méthode pour enregistrer les questions mal répondues
    public void recordWrongAnswer(Question question) {
        wrongAnswers.add(question);
    }

    // Vérifie si la réponse à une question est correcte
    public void checkAnswer(String answer) {
        // Vérifier si la réponse est correcte
        if (currentQuestion.getAnswer().equals(answer)) {
            score++; // Augmenter le score
            if(musicOff == true){
                stopAllSounds();
            }
            else{
                stopAllSounds();
                playSound(this.getApplicationContext(), R.raw.cjuste);
            }
            // The score is shown out of 100, matching the questionIndex limit below.
            scoreText.setText((" " + String.valueOf(score) + "/100"));
        } else {
            // Enregistrer la question mal répondue
            recordWrongAnswer(currentQuestion);
            // No life is lost in this mode. Recording the question is the only effect besides the
            // sound.
            if(musicOff == true){
                stopAllSounds();
            }
            else {
                stopAllSounds();
                playSound(this.getApplicationContext(), R.raw.mvrep);
            }
        }
        // Passer à la question suivante
        if (questionIndex < 100) { // Limiter le quiz à 100 questions
            // The branch runs until 100 questions have been shown. questions must hold at least
            // 100 entries or get() throws.
            currentQuestion = questions.get(questionIndex);
            loadQuestion();
        } else {
            // Reached after the 100th answer. The timer is nulled so the buttons stop answering.
            // Then the sound plays at 2 s, the message appears at 3.5 s and the result screen
            // opens at 6 s.
            countdown.cancel();
            countdown = null;
            //Un message en fonction de la réussite ou de l'échec
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(musicOff == true){
                        stopAllSounds();
                    }
                    else {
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
            //Un message en fonction de la réussite ou de l'échec
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //Transmission du score à la page de résultat
                    Intent intent = new Intent(QuestionDevoirActivity.this, ResultDevoirActivity.class);
                    Bundle envoi = new Bundle();
                    envoi.putInt(getString(R.string.string_score), score);
                    envoi.putBoolean(getString(R.string.string_jeu_termine), true);
                    // The cast relies on wrongAnswers being an ArrayList, and each Question in it
                    // must be serializable.
                    intent.putExtra(getString(R.string.string_fausse_question), (Serializable) wrongAnswers);
                    intent.putExtras(envoi);
                    startActivity(intent);
                    finish();
                }
            }, 6000);
        }
    }

    /**
     * GONE also frees the buttons' layout space. Nothing in this class shows them again.
     */
    public void hideAnswerButtons() {
        answerButton1.setVisibility(View.GONE);
        answerButton2.setVisibility(View.GONE);
        answerButton3.setVisibility(View.GONE);
        answerButton4.setVisibility(View.GONE);
    }
    //Lancement du Timer
     @TargetApi(9)
     @SuppressLint("NewApi")
     public class Countdown extends CountDownTimer {
        /**
         * Inner class, so its callbacks reach this activity's views, score and countdown field.
         */
        public Countdown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }
        // Callback appelé pour chaque tick (chaque seconde)
        @Override
        public void onTick(long millisUntilFinished) {
            // Minutes within the hour: for 1799000 ms, 29 minutes minus 0 whole hours gives 29.
            long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished));
            // Seconds within the minute: 1799 s minus 29 × 60 gives 59, shown as " 29:59".
            long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished));

            // Affiche le temps restant dans le TextView
            timerText.setText(" " + String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds));
        }

        // Callback appelé lorsque le timer se termine
        @Override
        public void onFinish() {
            // On timeout the message replaces the question and the buttons are hidden at once.
            questionText.setTextColor(Color.parseColor("#FF0000"));
            questionText.setText(R.string.string_dommage);
            hideAnswerButtons();
            if(musicOff == true){
                stopAllSounds();
            }
            else {
                playSound(getApplicationContext(), R.raw.stecoul);
            }
            // Late clicks during the 3 s before the result screen are ignored once this is null.
            countdown = null;
            //Un message en fonction de la réussite ou de l'échec
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(QuestionDevoirActivity.this, ResultDevoirActivity.class);
                    Bundle envoi = new Bundle();
                    envoi.putInt(getString(R.string.string_score), score);
                    envoi.putBoolean(getString(R.string.string_jeu_termine), true);
                    intent.putExtra(getString(R.string.string_fausse_question), (Serializable) wrongAnswers);
                    intent.putExtras(envoi);
                    startActivity(intent);
                    finish();
                }
            }, 3000);
        }
    }
    /**
     * super is not called, so the activity is left only through the yes button. Answering no keeps
     * the timer running.
     */
    @Override
    public void onBackPressed() {
        if(musicOff == true){
            stopAllSounds();
        }
        else {
            playSound(this.getApplicationContext(), R.raw.annulercettepartie);
        }

        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage(R.string.string_annuler_cette_partie)
                .setCancelable(false)
                .setPositiveButton(R.string.oui,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // The timer may already be null once the run has ended; nulling it
                                // stops answers, and the pending end steps are dropped.
                                if (countdown != null) {
                                    countdown.cancel();
                                    countdown = null;
                                }
                                handler.removeCallbacksAndMessages(null);
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                // Returns to MainActivity with the finished flag set to false,
                                // unlike the result paths.
                                final Intent intent = new Intent(QuestionDevoirActivity.this, MainActivity.class);
                                Bundle envoi = new Bundle();
                                envoi.putBoolean(getString(R.string.string_jeu_termine), false);
                                intent.putExtras(envoi);
                                startActivity(intent);
                                finish();
                                    }}, 500);
                            }
                        })
                .setNegativeButton(R.string.non,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
        final AlertDialog alert = alertDialogBuilder.create();
        alert.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Desactive le pivotement
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_question);

        // Initialisation de l'animation
        questionAnimation = AnimationUtils.loadAnimation(this, R.anim.lefttoright);

        // Affichage de la publicité
        adView = findViewById(R.id.adView);
        final AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Récupération des préférences
        SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.get_shared_preferences), Context.MODE_PRIVATE);
        // Defaults to true when the preference has never been written.
        musicOff = sharedPreferences.getBoolean(getString(R.string.etat_musique), true);

        // Charger les questions depuis la base de données
        QuizDatabaseHelper db = new QuizDatabaseHelper(this);
        // The list must hold at least 100 entries for a full run.
        questions = db.getAllQuestions();
        db.close();// Fermer la base de donnée

        // Mélanger l'ordre des questions
        Collections.shuffle(questions);//Pour mélanger l'ordre de lecture des questions

        // Initialisation de la question actuelle
        currentQuestion = questions.get(questionIndex);

        // Initialisation des TextView et Button
        questionText = findViewById(R.id.txtQuestion);
        answerButton1 = findViewById(R.id.button1);
        answerButton2 = findViewById(R.id.button2);
        answerButton3 = findViewById(R.id.button3);
        answerButton4 = findViewById(R.id.button4);
        scoreText = findViewById(R.id.score);
        scoreText.setText((" " + String.valueOf(score) + "/100"));
        heartsText = findViewById(R.id.nbreCoeur);
        timerText = findViewById(R.id.timers);
        loadQuestion();
        timerText.setText("30:00");
        // checkAnswer never removes lives in this mode, hence the infinity label.
        heartsText.setText(" × ∞");

        // Initialisation du compte à rebours de 30 minutes
        countdown = new Countdown(1800000, 1000);
        // 1800000 ms is 30 minutes, ticking every 1000 ms. The label is preset above because only
        // onTick rewrites it.
        countdown.start();

        // Charger la première question dans l'interface utilisateur
        questionText.setText(currentQuestion.getQuestion());

        // Configuration des écouteurs de clic pour les boutons
        answerButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null countdown means the run has ended, so the click only disables this
                // button.
                if (countdown != null) {
                    checkAnswer(answerButton1.getText().toString());
                }
                else{
                    answerButton1.setEnabled(false);
                }
            }
        });

        answerButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (countdown != null) {
                    checkAnswer(answerButton2.getText().toString());
                }
                else{
                    answerButton2.setEnabled(false);
                }
            }
        });

        answerButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (countdown != null) {
                    checkAnswer(answerButton3.getText().toString());
                }
                else{
                    answerButton3.setEnabled(false);
                }
            }
        });

        answerButton4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (countdown != null) {
                    checkAnswer(answerButton4.getText().toString());
                }
                else{
                    answerButton4.setEnabled(false);
                }
            }
        });
    }

    /** Appelé lorsque l'activité est détruite */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        if (countdown != null) {
            countdown.cancel();
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
    /** Appelé lorsque l'activité passe en arrière-plan, mais n’est pas détruite. */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /** Appelé lorsque l'autre activité est fermée et que cette activité revient au premier plan. */
    @Override
    public void onResume() {
        if (adView != null) {
            adView.resume();
        }
        super.onResume();
    }
}
