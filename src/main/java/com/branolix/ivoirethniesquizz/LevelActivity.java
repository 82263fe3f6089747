/*
 * Level selection screen: five buttons send levels 1 to 5 under string_nveau_Jeu to ReglesActivity
 * and finish, while back returns to MainActivity with string_jeu_termine set to false. onCreate
 * reads string_jeu_termine from the intent and the etat_musique preference to decide whether to
 * cut earlier sounds or play the selectniveau jingle. It also loads the footer banner, which the
 * lifecycle methods pause, resume and destroy. Sounds are tracked in this class's own static set,
 * so each button can stop them before playing its click.
 */
package com.branolix.ivoirethniesquizz;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.HashSet;

public class LevelActivity extends AppCompatActivity {
    /**
     * Holds the chosen level only while its intent is built; it is 0 until a button is pressed.
     */
    int selectedLevel = 0;
    /**
     * Boxed, but filled from getBoolean, which gives false for a missing key, so it is not null
     * after onCreate.
     */
    Boolean gameFinished;
    Button easyButton, mediumButton, hardButton, levelFourButton, levelFiveButton;
    private AdView adView;
    /**
     * Shared by every instance of this activity and separate from the other screens' sets, so
     * stopAllSounds here stops only sounds started through this class.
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
                activePlayers.remove(mp);
                mp.stop();
                mp.release();
            }
        });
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
        // Clearing after the loop avoids modifying the set while iterating over it.
        activePlayers.clear();
    }

    //**********************************************************************************************

    /**
     * Le boutton <- ramene au menu principal
     */
    @Override
    public void onBackPressed() {
        // Sounds are cut first and the click is started afterwards, so the click itself is not
        // stopped.
        stopAllSounds();
        playSound(getApplicationContext(), R.raw.clic);

        //On relance le menu principal
        Intent intent = new Intent(this, MainActivity.class);
        Bundle extras = new Bundle();
        // False here, whereas the splash screen passes true for the same key.
        extras.putBoolean(getString(R.string.string_jeu_termine), false);

        intent.putExtras(extras);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_level);

        //On recuper le donne envoye dans les intent lors de la creation de l'activity
        Bundle bundle = getIntent().getExtras();
        // getExtras must not be null, so every caller has to put extras on the intent.
        gameFinished = bundle.getBoolean(getString(R.string.string_jeu_termine));

        //Add bener at the footer
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        easyButton = findViewById(R.id.btnNivFacile);
        mediumButton = findViewById(R.id.btnNivMoyen);
        hardButton = findViewById(R.id.btnNivDificile);
        // button11 carries level 4 and button9 carries level 5.
        levelFourButton = findViewById(R.id.button11);
        levelFiveButton = findViewById(R.id.button9);

        SharedPreferences sharedPref =  getSharedPreferences(getString(R.string.get_shared_preferences), MODE_PRIVATE);
        // With a default of true, an unset preference counts as music off; the splash screen
        // writes false, so after it music counts as on.
        boolean musicOff = sharedPref.getBoolean(getString(R.string.etat_musique), true);

        if(musicOff)
        {
            //Cut any prev sound
            stopAllSounds();
        } else
        {
            // Three outcomes: music off cuts all tracked sounds; music on with gameFinished true
            // plays selectniveau; music on with gameFinished false plays nothing.
            if(gameFinished)
            {
                //Sound when lee activity is open when game finished
                playSound(getApplicationContext(), R.raw.selectniveau);
            }
        }

        easyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each button stops the tracked sounds first, so the click does not overlap the
                // selectniveau jingle.
                stopAllSounds();
                playSound(getApplicationContext(), R.raw.clic);

                // The five listeners differ only in this value: 1 here, and 2 to 5 for the others
                // in the order they are wired.
                selectedLevel = 1;
                Intent intent = new Intent(LevelActivity.this, ReglesActivity.class);
                Bundle extras = new Bundle();
                //On envoie le niveau choisi
                extras.putInt(getString(R.string.string_nveau_Jeu), selectedLevel);
                intent.putExtras(extras);
                startActivity(intent);
                // finish means the level screen is not kept behind ReglesActivity.
                finish();
            }
        });

        mediumButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopAllSounds();
                playSound(getApplicationContext(), R.raw.clic);

                selectedLevel = 2;
                Intent intent = new Intent(LevelActivity.this, ReglesActivity.class);
                Bundle extras = new Bundle();
                extras.putInt(getString(R.string.string_nveau_Jeu), selectedLevel);
                intent.putExtras(extras);
                startActivity(intent);
                finish();
            }
        });

        hardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopAllSounds();
                playSound(getApplicationContext(), R.raw.clic);

                selectedLevel = 3;
                Intent intent = new Intent(LevelActivity.this, ReglesActivity.class);
                Bundle extras = new Bundle();
                extras.putInt(getString(R.string.string_nveau_Jeu), selectedLevel);
                intent.putExtras(extras);
                startActivity(intent);
                finish();
            }
        });

        levelFourButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopAllSounds();
                playSound(getApplicationContext(), R.raw.clic);

                selectedLevel = 4;
                Intent intent = new Intent(LevelActivity.this, ReglesActivity.class);
                Bundle extras = new Bundle();
                extras.putInt(getString(R.string.string_nveau_Jeu), selectedLevel);
                intent.putExtras(extras);
                startActivity(intent);
                finish();
            }
        });

        levelFiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopAllSounds();
                playSound(getApplicationContext(), R.raw.clic);

                selectedLevel = 5;
                Intent intent = new Intent(LevelActivity.this, ReglesActivity.class);
                Bundle extras = new Bundle();
                extras.putInt(getString(R.string.string_nveau_Jeu), selectedLevel);
                intent.putExtras(extras);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * Methodes necessaire pour la pub
     */
    @Override
    public void onDestroy() {
        // The banner is destroyed before the superclass; pause and resume below stop and restart
        // it with the screen.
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

}
