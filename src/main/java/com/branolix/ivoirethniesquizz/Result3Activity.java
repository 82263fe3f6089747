/*
 * Shows the result of a finished round: onCreate reads the score, a game-over flag and the list of
 * wrongly answered questions from the launching intent, plays a boo or applause sound, saves the
 * score once, and shows a medal for a score of 40. Each button leaves this screen by finishing it,
 * going to the level screen, the main screen or the answer review screen, or opening a rating
 * page. Replay and quit sometimes show an interstitial first, and its close handler then does the
 * navigation. Sounds are kept in a static set, so every navigation can stop any sound still
 * playing before it plays its click.
 */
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

public class Result3Activity extends AppCompatActivity {
    /**
     * Read from the intent extras in onCreate; it is 0 when the key is missing.
     */
    int score;
    Button playAgainButton,goBackButton,rewardButton;
    private AdView bannerAd;
    InterstitialAd interstitialAd;
    Boolean gameOver;
    // Set by the quit button when its click shows the interstitial, so closing the ad still quits.
    boolean goBackAfterAd;
    private Handler handler = new Handler();
    /**
     * Replaced in onCreate by the intent's extra, which is null if the sender put none, and
     * forwarded as is to the review screen.
     */
    List<Question> wrongQuestions=new ArrayList<>();
    /**
     * Static, so shared by every instance of this activity and outliving each one; it holds
     * players that have started but not yet completed or been stopped.
     */
    private static HashSet<MediaPlayer> activePlayers = new HashSet<>();
    /**
     * Creates a new player on each call, so overlapping calls play together at 0.2 volume on both
     * channels. The completion listener removes the player from the set before releasing it, so
     * stopAllSounds never stops a player that has already finished.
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
        mplayer.start();
    }
    /**
     * Returns false instead of throwing when no installed app handles the intent, which lets
     * btnRateAppOnClick try its fallback.
     */
    private boolean tryStartActivity(Intent aIntent) {
        try {
            startActivity(aIntent);
            return true;
        } catch (ActivityNotFoundException anfe) {
            return false;
        }
    }

    /**
     * Stops and releases every tracked player, then empties the set, so a player is released only
     * once.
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
    /**
     * Called once at startup and again after each close, so isLoaded can become true again for the
     * next click.
     */
    private void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);

    }
    /**
     * Back presses are swallowed, so the screen can only be left through its buttons.
     */
    @Override
    public void onBackPressed() {
        // Ne rien faire
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locked before the layout loads so rotation does not recreate the activity; a recreation
        // comes back with savedInstanceState and does not save the score a second time.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//verrouiller l'ecran
        setContentView(R.layout.activity_result);

        SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.get_shared_preferences), MODE_PRIVATE);//Recuperation état musique dans les préférences utilisateur
        // Defaults to true when nothing is stored; the result sounds below play only when this
        // value is false.
        Boolean etat_musique = sharedPreferences.getBoolean(getString(R.string.etat_musique), true);


        bannerAd = findViewById(R.id.adView);    //afficher la bannière publicitaire
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAd.loadAd(adRequest);
        playAgainButton=findViewById(R.id.btn);
        goBackButton=findViewById(R.id.button10);
        rewardButton=findViewById(R.id.btn1);


        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.intersititel_ivoirethniesquizz));// publicité interstitel
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // An interstitial shows only once per load, so another is requested; closing it
                // quits when the quit button showed it, else opens the level screen.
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
                // When no ad is loaded the click navigates at once. nextInt(3) returns 0, 1 or 2,
                // so a loaded ad shows on about one click in three.
                if (interstitialAd.isLoaded()) {
                    if (new Random().nextInt(3) == 2) {

                        // goBackAfterAd is left unset here, so onAdClosed takes the returnToLevel
                        // path, which plays no click sound.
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
                        // Set before show so that onAdClosed reads true when the ad closes.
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
        // Raw cast to ArrayList; the value is null if the extra is absent.
        wrongQuestions=(ArrayList) getIntent().getSerializableExtra(getString(R.string.string_fausse_question));

        //recevoir la Valeur du score à partir de Intent
        score = extras.getInt(getString(R.string.string_score));
        //Recevoir la valeur booléenne indiquant si le jeu est terminé
        gameOver = extras.getBoolean(getString(R.string.string_jeu_termine));

        // Only a fresh launch with the game-over flag set plays the result sound and saves the
        // score, so a score is written once per result.
        if(gameOver && savedInstanceState == null)
        {
            // For example, 19 gets the boo and 20 gets the applause.
            if(score<20)
            {
                if (etat_musique==true) {
                    stopAllSounds();
                }
                else
                {
                    playSound(getApplicationContext(), R.raw.huer);
                }
            }
            else
            {
                if (etat_musique==true) {
                    stopAllSounds();
                }
                else
                {
                    playSound(getApplicationContext(), R.raw.applaudir);
                }
            }
            // The second argument is 1 only for a score of exactly 40, and the third is always 3.
            if(score==40)
            {
                myDb.saveScore(score, 1, 3);
            }
            else
            {
                myDb.saveScore(score, 0, 3);
            }
            // Closed right after the single save; nothing else in this activity uses the helper.
            myDb.close();

        }


        textResult.setText(getString(R.string.string_vous_avez_obtenu) + score + " ");

        // Unlike the block above, this check is not gated by gameOver or savedInstanceState, so
        // the medal and the delayed cheer come back whenever onCreate runs with a score of 40.
        if(score==40)
        {
            if (etat_musique==true) {
                stopAllSounds();
            }
            else
            {
                // The cheer starts 3 seconds later; onDestroy removes the callback if the screen
                // is left before then.
                handler.postDelayed(new Runnable() {
                    public void run() {
                        playSound(getApplicationContext(), R.raw.cjuste);
                    }
                }, 3000);
            }

            // Puts the medal drawable above the text, with no drawables on the other three sides.
            medailleGagne.setCompoundDrawablesWithIntrinsicBounds( 0, R.drawable.ic_medaille_or, 0, 0);
            medailleGagne.setText(R.string.string_et_comme_récompense2);
            rewardButton.setVisibility(View.GONE);
        }

    }

    //bouton revoir resultats
    public void allerVoirQuestion(View view) {
        stopAllSounds();
        playSound(getApplicationContext(), R.raw.clic);//clic bouton
        // Forwards the score and the wrong-question list; finish runs after start, so this screen
        // is not left on the back stack.
        Intent intent = new Intent(Result3Activity.this, Afficher3Reponses.class);
        Bundle bundle = new Bundle();
        bundle.putInt(getString(R.string.string_score), score);

        bundle.putSerializable(getString(R.string.string_fausse_question),(Serializable)wrongQuestions);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    public void btnRateAppOnClick(View view)
    {
        // Tries the first URI, then the second if no app can open it, and shows a toast only when
        // both fail.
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
        stopAllSounds();
        playSound(getApplicationContext(), R.raw.clic);//clic bouton

        Intent intent = new Intent(Result3Activity.this, MainActivity.class);
        //Passer auprès du MainActivity en parametre indiquant ne opas ouvrir le Sprashscrwn
        Bundle bundle = new Bundle();
        // The game-over flag is sent as false.
        bundle.putBoolean(getString(R.string.string_jeu_termine), false);
        intent.putExtras(bundle);
        // The finished result screen is not returned to from the main screen.
        finish();
        startActivity(intent);

    }




    public void playagain(View v) {

        //rejouez
        stopAllSounds();
        playSound(getApplicationContext(),R.raw.clic);//clic bouton
        // Sends the same false game-over flag as goBack.
        Intent intentLevel= new Intent(Result3Activity.this,LevelActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean(getString(R.string.string_jeu_termine), false);
        intentLevel.putExtras(bundle);
        finish();
        startActivity(intentLevel);

    }
    //retour au niveau
    private void returnToLevel() {
        // Unlike playagain, this stops no sounds and plays no click; only onAdClosed calls it.
        Intent intent= new Intent(Result3Activity.this,LevelActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean(getString(R.string.string_jeu_termine), false);
        intent.putExtras(bundle);
        finish();
        startActivity(intent);
    }
    @Override
    public void onDestroy() {
        if (bannerAd != null) {

            bannerAd.destroy();
        }
        // A null token removes every pending callback and message, including the delayed cheer.
        handler.removeCallbacksAndMessages(null);

        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The banner is paused and resumed along with the activity.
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
