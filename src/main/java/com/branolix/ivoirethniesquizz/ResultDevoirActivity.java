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
 * Results screen shown after a game. It reads the score, the finished flag and the wrong questions
 * from the starting intent, records finished games, and offers replay, home, answer review and
 * rating.
 */
public class ResultDevoirActivity extends AppCompatActivity  {

    int score;
    InterstitialAd interstitialAd;
    List<Question> wrongQuestions = new ArrayList<>();
    Button playButton, homeButton, bonusButton;
    Boolean gameFinished;
    private AdView adView;
    // Set when the home button's click shows the interstitial, so closing the ad still goes home.
    boolean goBackAfterAd;
    private Handler handler = new Handler();

    /**
     * Holds the players still sounding so stopAllSounds can reach them. It is static, so all
     * instances of this class share it, but ResultInterroActivity keeps its own set and neither
     * class stops the other's sounds.
     */
    private static HashSet<MediaPlayer> mediaPlayers = new HashSet<MediaPlayer>();

    /**
     * Each call makes a new player at volume 0.2 on both channels. The player removes itself from
     * the set and releases itself when playback ends.
     */
    static void playSound(Context context, int soundResId) {
        final MediaPlayer mp = MediaPlayer.create(context, soundResId);
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                mediaPlayers.remove(mp);
                mp.stop();
                mp.release();
            }
        });
        mediaPlayers.add(mp);
        mp.setVolume(0.2F, 0.2F);
        mp.start();
    }

    /**
     * Returns false instead of throwing when no installed app can handle the intent.
     */
    private boolean startActivityIfAvailable(Intent intent) {
        try {
            startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
    /**
     * Stops and releases every tracked player. The set is cleared after the loop because removing
     * entries inside the for-each would throw ConcurrentModificationException.
     */
    static void stopAllSounds() {
        for (MediaPlayer mp : mediaPlayers) {
            if (mp != null) {
                mp.stop();
                mp.release();
            }
        }
        mediaPlayers.clear();
    }

    private void loadAdRequest() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Charger une annonce
        interstitialAd.loadAd(adRequest);
    }

    private void startLevel(){
        Intent intent = new Intent(this, LevelActivity.class);

        Bundle infosPartie = new Bundle();
        infosPartie.putBoolean(getString(R.string.string_jeu_termine), false);
        intent.putExtras(infosPartie);
        finish();
        startActivity(intent);
    }

    /**
     * Left empty so Back does nothing. The screen is left only through its buttons or the ad.
     */
    @Override
    public void onBackPressed(){

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_result);
        SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.get_shared_preferences), MODE_PRIVATE);
        Boolean musicOff = sharedPreferences.getBoolean(getString(R.string.etat_musique),true);

        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        playButton = findViewById(R.id.btn);
        homeButton = findViewById(R.id.button10);
        bonusButton = findViewById(R.id.btn1);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.intersititel_ivoirethniesquizz));                  //  Appel mon code à partir de string
        interstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {              // Au clic sur quitter

                // Queues the next interstitial before leaving. Closing the ad leads to the menu
                // when the home button showed it, else to LevelActivity.
                loadAdRequest();
                if (goBackAfterAd) {
                    goBack(homeButton);
                } else {
                    startLevel();                      // on vous renvoie au niveau aussitot
                }
            }
        });
        //Chargez la annonce après le chargement du jeu
        loadAdRequest();



        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (interstitialAd.isLoaded()) {
                    Random random = new Random();
                    // nextInt(3) yields 0, 1 or 2, so a loaded ad is shown on about one click in
                    // three. Otherwise the button acts at once.
                    int nb = random.nextInt(3);
                    if(nb == 2) {
                        interstitialAd.show(); //annonce
                    }
                    else {
                        playagain(view);
                    }
                } else {
                    playagain(view);
                }
            }
        });

        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (interstitialAd.isLoaded()) {
                    Random random = new Random();
                    // This is the same one-in-three draw as the play button. A shown ad ends in
                    // the menu too.
                    int nb = random.nextInt(3);
                    if(nb == 2) {
                        goBackAfterAd = true;
                        interstitialAd.show(); //annonce
                    }
                    else {
                        goBack(view);
                    }
                } else {
                    goBack(view);
                }
            }
        });
        QuizDatabaseHelper dbHelper = new QuizDatabaseHelper(this);
        TextView tvresult = findViewById(R.id.textResult);
        TextView message = findViewById(R.id.textView3);

        Bundle extras = getIntent().getExtras();
        wrongQuestions = (ArrayList<Question>) getIntent().getSerializableExtra(getString(R.string.string_fausse_question));

        score = extras.getInt(getString(R.string.string_score));
        gameFinished = extras.getBoolean(getString(R.string.string_jeu_termine));

        // Sounds and saving happen only when the incoming flag says the game ended. The score text
        // below is set either way.
        // A recreated screen comes back with savedInstanceState and does not save the score again.
        if(gameFinished && savedInstanceState == null) {
            // A score below 50 plays booing and 50 or more plays applause. A sound plays only when
            // musicOff is false. When it is true, which is its default, tracked sounds are
            // stopped instead.
            if(score<50){
                if(!musicOff){
                    playSound(getApplicationContext(), R.raw.huer);
                }
                else{
                    stopAllSounds();
                }
            }else{
                if(!musicOff){
                    playSound(getApplicationContext(), R.raw.applaudir);
                }
                else{
                    stopAllSounds();
                }
            }
            // The second argument is 1 only for a score of exactly 100, otherwise 0. The last
            // argument is 4 in both cases.
            if(score==100){
                dbHelper.saveScore(score,1,4);
            }else{
                dbHelper.saveScore(score,0,4);
            }
            dbHelper.close();
        }
        tvresult.setText(getString(R.string.string_vous_avez_obtenu) + score + " ");
        if(score==100){
            if(musicOff) {
                stopAllSounds();
            }
            else{
                // With musicOff false this plays 3000 ms later, so after a finished game it
                // follows the applause started above.
                // onDestroy cancels it if the screen is left first.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        playSound(getApplicationContext(), R.raw.cjuste);
                    }
                }, 3000);
            }

            // The bonus button is hidden only at a score of exactly 100.
            bonusButton.setVisibility(View.GONE);
        }
    }
    /**
     * Goes to LevelActivity with the finished flag false. finish() comes first, and startActivity
     * still runs from the finishing activity.
     */
    public void playagain(View view) {
        stopAllSounds();
        playSound(getApplicationContext(), R.raw.clic);
        Intent intent = new Intent(this, LevelActivity.class);
        Bundle infosPartie = new Bundle();
        infosPartie.putBoolean(getString(R.string.string_jeu_termine), false);
        intent.putExtras(infosPartie);
        finish();
        startActivity(intent);

    }


    /**
     * Passes the score and the wrong-question list to AfficherDevoirReponses. The list must stay
     * Serializable to fit in the bundle.
     */
    public void allerVoirQuestion(View view) {
        stopAllSounds();
        playSound(getApplicationContext(), R.raw.clic);
        Intent intent = new Intent(this, AfficherDevoirReponses.class);

        Bundle infosPartie = new Bundle();
        infosPartie.putInt(getString(R.string.string_score), ResultDevoirActivity.this.score );
        infosPartie.putSerializable(getString(R.string.string_fausse_question), (Serializable) wrongQuestions );
        intent.putExtras(infosPartie);
        startActivity(intent);

        finish();
    }

    @Override
    public void onDestroy()
    {
        if (adView != null)
        {
            adView.destroy();
        }
        handler.removeCallbacksAndMessages(null);

        super.onDestroy();
    }

    @Override
    public void onPause()
    {
        if (adView != null)
        {
            // The ad view is paused before the superclass call here and resumed after it in
            // onResume.
            adView.pause();
        }

        super.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();

        if (adView != null)
        {
            adView.resume();
        }
    }

    //ALLER MENU
    public void goBack(View view){
        // Returns to MainActivity with the finished flag false, after stopping sounds and playing
        // the click.
        stopAllSounds();
        playSound(getApplicationContext(), R.raw.clic);
        Intent intent = new Intent(this, MainActivity.class);
        Bundle infosPartie = new Bundle();
        infosPartie.putBoolean(getString(R.string.string_jeu_termine), false);
        intent.putExtras(infosPartie);
        finish();
        startActivity(intent);


    }

    /**
     * Tries the apps_details2 URI, then apps_details1, and shows the apps_details3 toast only if
     * neither can be opened.
     */
    public void btnRateAppOnClick(View v) {
        Intent goToMarket = new Intent(Intent.ACTION_VIEW);
        goToMarket.setData(Uri.parse(getString(R.string.apps_details2)));
        if(!startActivityIfAvailable(goToMarket)){
            goToMarket.setData(Uri.parse(getString(R.string.apps_details1)));
            if(!startActivityIfAvailable(goToMarket)){
                Toast.makeText(this, R.string.apps_details3, Toast.LENGTH_SHORT).show();
            }
        }
    }

}
