package com.branolix.ivoirethniesquizz;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;

/**
 * Result screen for the first level: shows the score, plays a boo or applause, stores the score
 * and awards the green medal at the maximum of 20.
 */
public class ResultActivity extends AppCompatActivity {
    int score;
    Button playAgainButton,goBackButton,rewardButton;
    private AdView bannerAd;
    InterstitialAd interstitialAd;
    Boolean gameOver;
    // Set by the quit button when its click shows the interstitial, so closing the ad still quits.
    boolean goBackAfterAd;
    private Handler handler = new Handler();
    List<Question> wrongQuestions=new ArrayList<>();
    /**
     * Static to this class; stopAllSounds here leaves players of the other result screens
     * untouched.
     */
    private static HashSet<MediaPlayer> activePlayers = new HashSet<>();
    /**
     * Plays a sound at 20% volume on both channels; the completion listener removes and releases
     * the player, so the set only holds sounds still playing.
     */
    static void playSound(Context context, int soundResId) {
        MediaPlayer mplayer = MediaPlayer.create(context, soundResId);
        mplayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {//quand la musique se termine
            @Override
            public void onCompletion(MediaPlayer mplayer) {
                activePlayers.remove(mplayer);
                mplayer.stop();//bien arrêter la musique
                mplayer.release();//libérer l'espace
            }
        });
        activePlayers.add(mplayer);
        mplayer.setVolume(0.2f, 0.2f);
        mplayer.start();//lancerr la musique
    }
    private boolean tryStartActivity(Intent aIntent) {
        try {
            startActivity(aIntent);
            return true;
        } catch (ActivityNotFoundException anfe) {
            return false;
        }
    }

    /**
     * Players cannot be reused after release, so the set is emptied once they are stopped.
     */
    static void stopAllSounds() {
        for (MediaPlayer player : activePlayers) {
            if (player != null) {
                player.stop();
                player.release();
            }
        }
        activePlayers.clear();
    }
    private void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();//publicité
        interstitialAd.loadAd(adRequest);

    }
    /**
     * Back does nothing; the buttons are the only exits.
     */
    @Override
    public void onBackPressed() {
        // Ne rien faire
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait lock keeps rotation from recreating the activity; a recreation (the lock itself,
        // when started in landscape) comes back with savedInstanceState and saves nothing again.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_result);
        

        //Recuperation état musique dans les préférences utilisateur
        SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.get_shared_preferences), MODE_PRIVATE);
        // Sounds play only when this flag is false; it reads true when nothing is stored, so by
        // default no sound plays.
        Boolean etat_musique = sharedPreferences.getBoolean(getString(R.string.etat_musique), true);


        bannerAd = findViewById(R.id.adView);     //afficher la bannière publicitaire
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAd.loadAd(adRequest);//chargement de la publicité
        playAgainButton=findViewById(R.id.btn);
        goBackButton=findViewById(R.id.button10);
        rewardButton=findViewById(R.id.btn1);


        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.intersititel_ivoirethniesquizz));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // An interstitial shows once per load, so a new one is requested; after it closes
                // the quit button's ad quits, and the replay button's opens the level screen.
                loadInterstitial();
                if (goBackAfterAd) {
                    goBack(goBackButton);
                } else {
                    returnToLevel();
                }
            }
        });
        loadInterstitial();//charger la publicité interstreltiel
        playAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (interstitialAd.isLoaded()) {
                    // nextInt(3) yields 0, 1 or 2, so a loaded ad appears on about one click in
                    // three.
                    if (new Random().nextInt(3) == 2) {

                        interstitialAd.show();
                    } else {
                        playagain(v);
                    }

                } else {

                    playagain(v);
                }
            }
        });
        goBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (interstitialAd.isLoaded()) {
                    if (new Random().nextInt(3) == 2) {
                        goBackAfterAd = true;
                        interstitialAd.show();
                    } else {
                        goBack(v);
                    }

                } else {

                    goBack(v);
                }
            }
        });



        //All definition of variable

        final QuizDatabaseHelper myDb = new QuizDatabaseHelper(this);
        final TextView textResult = findViewById(R.id.textResult);
        final TextView medailleGagne=findViewById(R.id.textView3);

        Bundle extras = getIntent().getExtras();
        wrongQuestions=(ArrayList) getIntent().getSerializableExtra(getString(R.string.string_fausse_question));

        //recevoir la Valeur du score à partir de Intent
        score = extras.getInt(getString(R.string.string_score));

        //Recevoir la valeur booléenne indiquant si le jeu est terminé
        gameOver = extras.getBoolean(getString(R.string.string_jeu_termine));

        // Only a just-ended game is saved; arriving with the flag false only displays the score.
        if(gameOver && savedInstanceState == null)
        {
            // Half of the 20 maximum: 9 gets boos, 10 gets applause.
            if(score<10)
            {
                if (etat_musique==true) {
                    stopAllSounds();//ne pas jouer la musique
                }
                else
                {
                    playSound(getApplicationContext(), R.raw.huer);//joue la musique
                }
            }
            else
            {
                if (etat_musique==true) {
                    stopAllSounds();//ne pas jouer la musique
                }
                else
                {
                    playSound(getApplicationContext(), R.raw.applaudir);//jouer la mussique
                }
            }
            // Second argument is 1 only for a perfect 20; the last is 1 on this screen, against 2
            // and 3 in the other result screens.
            if(score==20)
            {
                myDb.saveScore(score, 1, 1);
            }
            else
            {
                myDb.saveScore(score, 0, 1);
            }
            myDb.close();

        }


        textResult.setText(getString(R.string.string_vous_avez_obtenu) + score + " ");

        // Checked outside gameOver, so the medal shows for 20 whether or not the score was saved.
        if(score==20)
        {
            if (etat_musique==true) {
                stopAllSounds();
            }
            else
            {
                // Plays the cheer 3 seconds after the applause; onDestroy cancels it if the
                // screen is left first.
                handler.postDelayed(new Runnable() {
                    public void run() {
                        playSound(getApplicationContext(), R.raw.cjuste);//jouer la mussique
                    }
                }, 3000);
            }

            // Affiche une Medaille si l'utilisateur a 20;
            medailleGagne.setCompoundDrawablesWithIntrinsicBounds( 0, R.drawable.ic_medaille_verte, 0, 0);

            medailleGagne.setText(R.string.string_et_comme_récompense);//changer l'icone te le textes lorsque score= 20

            rewardButton.setVisibility(View.GONE);// masquer le bouton
        }

    }

    //bouton revoir resultats
    public void allerVoirQuestion(View view) {
        // Keeps the boo or applause from overlapping the click.
        stopAllSounds();//stoper la musique
        // The application context keeps the player from holding this activity, which finishes
        // below.
        playSound(getApplicationContext(), R.raw.clic);//clic bouton
        Intent intent = new Intent(ResultActivity.this, AfficherReponses.class);
        Bundle bundle = new Bundle();
        bundle.putInt(getString(R.string.string_score), score);

        bundle.putSerializable(getString(R.string.string_fausse_question),(Serializable)wrongQuestions);//envoyer les valeurs de variable vers la page afficherreponse
        intent.putExtras(bundle);
        startActivity(intent);//passer page suivant
        finish();
    }

    public void btnRateAppOnClick(View view)
    {
        // Tries the first address, falls back to the second when no app handles it, and shows a
        // toast if neither opens.
        Intent aIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.apps_details2)));
        if (!tryStartActivity(aIntent)) {
            aIntent.setData(Uri.parse(getString(R.string.apps_details1)));
            if (!tryStartActivity(aIntent)) {
                Toast.makeText(this,R.string.apps_details3, Toast.LENGTH_SHORT).show();
            }
        }
    }

    //bouton quitter
    public void goBack(View view) {
        stopAllSounds();//ne pzs jouer la musique
        playSound(getApplicationContext(), R.raw.clic);//clic bouton

        Intent intent = new Intent(ResultActivity.this, MainActivity.class);
        //Passer auprès du MainActivity en parametre indiquant ne opas ouvrir le Sprashscrwn
        Bundle bundle = new Bundle();
        bundle.putBoolean(getString(R.string.string_jeu_termine), false);
        intent.putExtras(bundle);
        // finish() does not stop this method, so the intent below is still started.
        finish();
        startActivity(intent);

    }




    public void playagain(View v) {

        //rejouez
        stopAllSounds();// arrêter la musique
        playSound(getApplicationContext(),R.raw.clic);//clic bouton
        Intent intentLevel= new Intent(ResultActivity.this,LevelActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean(getString(R.string.string_jeu_termine), false);
        intentLevel.putExtras(bundle);
        finish();
        startActivity(intentLevel);//passer page suivant

    }
    private void returnToLevel() {
        Intent intent= new Intent(ResultActivity.this,LevelActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean(getString(R.string.string_jeu_termine), false);
        intent.putExtras(bundle);
        finish();
        startActivity(intent);//passer page suivant
    }
    @Override
    public void onDestroy() {
        if (bannerAd != null) {

            bannerAd.destroy();
        }
        handler.removeCallbacksAndMessages(null);

        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Banner is paused before the activity pauses and resumed after it resumes.
        if (bannerAd != null) {

            bannerAd.pause();
        }
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
        if (bannerAd != null) {
            bannerAd.resume();
        }
    }
}
