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
 * Result screen for the second level: shows the score, plays a boo or applause, stores the score
 * and awards the red medal at the maximum of 30.
 */
public class Result2Activity extends AppCompatActivity {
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
     * Static to this class, so stopAllSounds here only reaches players started through this class,
     * not those of the other result screens.
     */
    private static HashSet<MediaPlayer> activePlayers = new HashSet<>();
    /**
     * Plays a sound at 20% volume on both channels; the player removes and releases itself when
     * done, so the set only holds sounds still playing.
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
        activePlayers.add(mplayer);//Permet de verifier si la musique est active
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
     * A released player cannot be reused, so the set is emptied once all are stopped.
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
        interstitialAd.loadAd(adRequest);//charger la publicité

    }
    /**
     * Back is ignored, so this screen is left only through its buttons.
     */
    @Override
    public void onBackPressed() {
        // Ne rien faire
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the layout loads; a rotation would otherwise recreate the activity, rerunning
        // onCreate. A recreation comes back with savedInstanceState, which skips the sound and save.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//verrouiller l'ecran
        setContentView(R.layout.activity_result);

        SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.get_shared_preferences), MODE_PRIVATE);//Recuperation état musique dans les préférences utilisateur
        // Sounds play only when this flag is false; with nothing stored it reads true, so no sound
        // plays.
        Boolean etat_musique = sharedPreferences.getBoolean(getString(R.string.etat_musique), true);


        bannerAd = findViewById(R.id.adView);//afficher la bannière publicitaire
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAd.loadAd(adRequest);
        playAgainButton=findViewById(R.id.btn);
        goBackButton=findViewById(R.id.button10);
        rewardButton=findViewById(R.id.btn1);

        //Afficher l'interstretiel
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.intersititel_ivoirethniesquizz));//publicité interstitel
        interstitialAd.setAdListener(new AdListener() {//intéractions avec la publilcité
            @Override
            public void onAdClosed() {//publicité fermé
                loadInterstitial();//chargement publicité
                // The quit button's ad quits; the replay button's opens the level screen.
                if (goBackAfterAd) {
                    goBack(goBackButton);
                } else {
                    returnToLevel();
                }
            }
        });
        loadInterstitial();//charger la publicité interstrtiel

        playAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (interstitialAd.isLoaded()) {
                    // nextInt(3) gives 0, 1 or 2, so a loaded ad shows on about one click in
                    // three.
                    if (new Random().nextInt(3) == 2) {

                        interstitialAd.show();//afficher publicité
                    } else {
                        playagain(v);//Afficher le layout directement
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
                        interstitialAd.show();//afficher publicité
                    } else {
                        goBack(v);//Afficher le layout directement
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
         wrongQuestions=(ArrayList) getIntent().getSerializableExtra(getString(R.string.string_fausse_question));//recevoir les mauvaises questions

        //recevoir la Valeur du score à partir de Intent
        score = extras.getInt(getString(R.string.string_score));
       //Recevoir la valeur booléenne indiquant si le jeu est terminé
        gameOver = extras.getBoolean(getString(R.string.string_jeu_termine));

        // The score is stored only when the game has just ended; a visit with the flag false only
        // displays it.
        if(gameOver && savedInstanceState == null)
        {
            // Half of the 30 maximum: 14 gets boos, 15 gets applause.
            if(score<15)
            {
                if (etat_musique==true) {
                    stopAllSounds();//ne pas jouer la musique
                }
                else
                {
                    playSound(getApplicationContext(), R.raw.huer);//huer
                }
            }
            else
            {
                if (etat_musique==true) {
                    stopAllSounds();//ne pas jouer la musique
                }
                else
                {
                    playSound(getApplicationContext(), R.raw.applaudir);//applaudir
                }
            }
            // Second argument is 1 only for a perfect 30; the last is 2 here, against 1 and 3 in
            // the other result screens.
            if(score==30)
            {
                myDb.saveScore(score, 1, 2);
            }
            else
            {
                myDb.saveScore(score, 0, 2);
            }
            myDb.close();//fermeture de base de donnée

        }

        textResult.setText(getString(R.string.string_vous_avez_obtenu) + score + " "); //Insertions des points dans le textView

        // Checked outside gameOver, so the medal shows for 30 even when nothing is saved.
        if(score==30)
        {
            if (etat_musique==true) {
                stopAllSounds();//ne pas jouer la musique
            }
            else {
                // Starts the cheer 3 seconds after the applause; onDestroy cancels it if the
                // screen is left within that time.
                handler.postDelayed(new Runnable() {
                    public void run() {
                        playSound(getApplicationContext(), R.raw.cjuste);//BRAVO
                    }
                }, 3000);
            }
            // Affiche une Medaille si l'utilisateur a le score maximal;
            medailleGagne.setCompoundDrawablesWithIntrinsicBounds( 0, R.drawable.ic_medaille_rouge, 0, 0);
            medailleGagne.setText(R.string.string_et_comme_récompense1);//Affichage d'un mot sous la médaille;
            rewardButton.setVisibility(View.GONE);//masquer le boutton
        }

    }

    //bouton revoir resultats
    public void allerVoirQuestion(View view) {
        // Stopping first keeps the boo or applause from overlapping the click.
        stopAllSounds();//ne pas jouer la musique
        // The application context keeps the player from holding this activity, which finishes just
        // below.
        playSound(getApplicationContext(), R.raw.clic);//clic bouton
        Intent intent = new Intent(Result2Activity.this, Afficher2Reponses.class);
        Bundle bundle = new Bundle();
        bundle.putInt(getString(R.string.string_score), score);

        bundle.putSerializable(getString(R.string.string_fausse_question),(Serializable)wrongQuestions);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    public void btnRateAppOnClick(View view)
    {
        // Tries the first address, then the second if no app handles it, then a toast if neither
        // opens.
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
        stopAllSounds();//ne pas jouer la musique

        playSound(getApplicationContext(), R.raw.clic);//clic bouton

        Intent intent = new Intent(Result2Activity.this, MainActivity.class);
        //Passer auprès du MainActivity en parametre indiquant ne opas ouvrir le Sprashscrwn
        Bundle bundle = new Bundle();
        bundle.putBoolean(getString(R.string.string_jeu_termine), false);
        intent.putExtras(bundle);
        // finish() does not end this method, so the intent below is still started.
        finish();
        startActivity(intent);

    }




    public void playagain(View v) {

        //rejouez
        stopAllSounds();//ne pas jouer la musique
         playSound(getApplicationContext(),R.raw.clic);//clic bouton
        Intent intentLevel= new Intent(Result2Activity.this,LevelActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean(getString(R.string.string_jeu_termine), false);
        intentLevel.putExtras(bundle);
        finish();
        startActivity(intentLevel);

    }
    //retour au niveau
    private void returnToLevel() {
        Intent intent= new Intent(Result2Activity.this,LevelActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean(getString(R.string.string_jeu_termine), false);
        intent.putExtras(bundle);
        finish();
        startActivity(intent);
    }
    @Override
    public void onDestroy() {
        // The banner is paused before and resumed after the activity's own pause and resume, and
        // destroyed before it.
        if (bannerAd != null) {

            bannerAd.destroy();
        }
        handler.removeCallbacksAndMessages(null);

        super.onDestroy();
    }

    @Override
    public void onPause() {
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
