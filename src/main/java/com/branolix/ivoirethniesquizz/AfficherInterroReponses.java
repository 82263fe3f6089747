/*
 * Lists the questions the player got wrong, each with its correct answer, from the
 * string_fausse_question extra, then returns the player to ResultInterroActivity. onCreate reads
 * the score and the list, builds the text, requests the footer banner and loads an interstitial.
 * The menu button shows the interstitial on some taps; closing it reloads the ad and calls
 * openResultScreen, while other taps call retourViteMenu directly. Either way the same score and
 * list are handed back.
 */
package com.branolix.ivoirethniesquizz;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;

public class AfficherInterroReponses extends AppCompatActivity {
    TextView textView;
    int score;
    Button menuButton;
    InterstitialAd interstitialAd;
    List<Question> wrongQuestions;
    private AdView adView;
    /**
     * One static set per class: it is shared by all instances of this activity, but not with the
     * sets of the other screens, so only sounds started through this class are tracked.
     */
    private static HashSet<MediaPlayer> activePlayers = new HashSet<>();

    //*********************************************************************************************

    /**
     * Uitilie playSound pour joue le son d'un button ou d'une fleche
     */
    static void playSound(Context context, int resId) {

        MediaPlayer player = MediaPlayer.create(context, resId);
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // The set drops the finished player before it is released, so stopAllSounds cannot
                // touch a released player.
                activePlayers.remove(mp);
                mp.stop();
                mp.release();
            }
        });
        // The player joins the set before start, so a click still sounding can be stopped when the
        // next screen of this class opens.
        activePlayers.add(player);
        player.setVolume(0.2f, 0.2f);
        player.start();
    }

    /**
     * Arrete tous les sons joues quand on change dactivite
     */
    static void stopAllSounds() {
        for (MediaPlayer player : activePlayers) {
            if (player != null) {
                player.stop();
                player.release();
            }
        }
        // Clearing happens once after iteration, because changing the set inside the for-each loop
        // would throw ConcurrentModificationException.
        activePlayers.clear();
    }

    //**********************************************************************************************

    /**
     * Charge l'interstitiel dans le cache pour pourvoir l'afficher
     */
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Runs after the interstitial closes and mirrors retourViteMenu, so the result screen does not
     * depend on which path was taken.
     */
    private void openResultScreen() {
        playSound(getApplicationContext(), R.raw.clic);

        Intent intent = new Intent(this, ResultInterroActivity.class);
        Bundle giveScoreBackBundle = new Bundle();
        giveScoreBackBundle.putInt(getString(R.string.string_score), score);
        giveScoreBackBundle.putBoolean(getString(R.string.string_jeu_termine), false);
        // The wrong-question list goes back unchanged; if it was absent on arrival, a null extra
        // is sent.
        intent.putExtra(getString(R.string.string_fausse_question), (Serializable) wrongQuestions);
        intent.putExtras(giveScoreBackBundle);
        startActivity(intent);
        // finish means this screen is not kept behind the result screen.
        finish();
    }

    /**
     * Desactive le boutton <-
     */
    @Override
    public void onBackPressed() { }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_afficher_reponses);
        // Stops any click from a previous instance of this class that is still sounding.
        stopAllSounds();

        textView = findViewById(R.id.textView2);

        //Add bener at the footer
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        menuButton = findViewById(R.id.button7);

        //Interstitial
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.intersititel_ivoirethniesquizz));
        //Add listener to open the result screen once the ad is closed
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // An interstitial is single-use, so the next one is requested before navigation.
                loadInterstitialAd();
                openResultScreen();
            }
        });
        // Until this first load finishes, isLoaded is false and every tap goes straight to
        // retourViteMenu.
        loadInterstitialAd();

        // If the interstitial is loaded, nextInt(3) == 2 shows the interstitial (1 chance
        // in 3) and onAdClosed navigates. Otherwise retourViteMenu runs directly.
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Random call interstitiel to display
                if(interstitialAd.isLoaded() && (new Random()).nextInt(3) == 2)
                {
                    interstitialAd.show();

                } else
                    retourViteMenu(v);
            }
        });


        Bundle bundle = getIntent().getExtras();
        wrongQuestions = (ArrayList<Question>) getIntent().getSerializableExtra(getString(R.string.string_fausse_question));
        // The intent must carry extras or getExtras is null; an absent score key yields 0.
        score = bundle.getInt(getString(R.string.string_score));

        // A missing list shows the AucuneReponse string; a present but empty list adds nothing to
        // the layout's text.
        if(wrongQuestions != null){
            for (int i = 0; i < wrongQuestions.size(); i++) {
                Question question = wrongQuestions.get(i);
                String leQuestion = question.getQuestion();
                String laReponse = question.getAnswer();

                // Appends one block per question to the current text; for three entries, the
                // numbers run 1), 2), 3) in list order.
                textView.setText(String.valueOf(textView.getText()) + "\n Question " + (i + 1) + ") " + leQuestion + "  \n R\u00e9ponse : " + laReponse + " \n");
            }
        } else {
            textView.setText(getString(R.string.AucuneReponse));
        }

    }

    /**
     * Methodes necessaire pour la pub
     */
    @Override
    public void onDestroy() {
        // Releases the banner before the superclass destroys the activity.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause () {

        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * The direct path from the menu button: a click sound, then score, a false string_jeu_termine
     * flag and the list go to ResultInterroActivity, and this screen finishes.
     */
    public void retourViteMenu(View v) {
        playSound(getApplicationContext(), R.raw.clic);

        Intent intent = new Intent(this, ResultInterroActivity.class);
        Bundle giveScoreBackBundle = new Bundle();
        giveScoreBackBundle.putInt(getString(R.string.string_score), score);
        giveScoreBackBundle.putBoolean(getString(R.string.string_jeu_termine), false);
        intent.putExtra(getString(R.string.string_fausse_question), (Serializable) wrongQuestions);
        intent.putExtras(giveScoreBackBundle);
        startActivity(intent);
        finish();
    }
}
