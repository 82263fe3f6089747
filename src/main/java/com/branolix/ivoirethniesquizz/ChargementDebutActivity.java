/*
 * Splash screen that plays one of thirteen tracks at random, resets the etat_musique preference to
 * false, and fills a progress bar from 1 to 100 % before opening MainActivity with
 * string_jeu_termine set to true. A background thread counts, posts each value to the main thread
 * through handler, and sleeps 60 ms per step, about 6 s in all. It then stops and releases the
 * track and finishes.
 */
package com.branolix.ivoirethniesquizz;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Random;

public class ChargementDebutActivity extends AppCompatActivity {

    private ProgressBar progressBar;
    private TextView percentText;
    /**
     * Written by the background thread and read by the posted runnables, which display whatever
     * value it holds when they run.
     */
    private int progress = 0;
    private Handler handler = new Handler();
    MediaPlayer player;
    boolean musicEnabled = false;

    private void releasePlayer()
    {
        if (player != null) {
            player.setLooping(false);
            player.stop();
            player.release();
            // Nulling the field makes a later call, such as from onDestroy after the thread has
            // released the player, do nothing.
            player = null;
        }
    }

    private void stopPlayer()
    {
        if (player != null) {
            player.setLooping(false);
            player.stop();
        }
    }

    public void playRandomTrack()
    {
        int[] trackstab = {R.raw.abbey, R.raw.adioukrou,
                R.raw.agni, R.raw.attie, R.raw.bambara
                , R.raw.baoule, R.raw.bete, R.raw.gouro,
                R.raw.guere, R.raw.koulam, R.raw.senoufo,
                R.raw.wobe, R.raw.yacouba};

        int min = 0;
        int max = 13;
        // (max - min) + min is 13, so nextInt returns 0 to 12, one index for each entry of
        // trackstab; for example, 0 picks abbey and 12 picks yacouba.
        int resultat = (new Random()).nextInt((max - min) + min) + min;

        int track = trackstab[resultat];

        player = MediaPlayer.create(this, track);
        player.setVolume(0.2f, 0.2f);
        player.start();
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
        setContentView(R.layout.activity_chargement_debut);

        progressBar = findViewById(R.id.progressBar1);
        percentText = findViewById(R.id.textView2);

        playRandomTrack();

        SharedPreferences sharedPref =  getSharedPreferences(getString(R.string.get_shared_preferences), MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPref.edit();
        // LevelActivity reads this key with a default of true and treats true as music off, so
        // after this splash it counts music as on.
        editor.putBoolean(getString(R.string.etat_musique), false);
        editor.apply();

        Thread t = new Thread(new Runnable() {
            public void run() {
                while (progress < 100)
                {
                    progress++;

                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            progressBar.setProgress(progress);
                            percentText.setText(progress+" %");
                        }
                    });
                    try {
                        Thread.sleep(60);
                    } catch (InterruptedException e) {
                        // An interrupt only prints the trace; the loop keeps counting.
                        e.printStackTrace();
                    }
                }
                // A recreated splash (a configuration change) opens MainActivity itself.
                if (isChangingConfigurations()) {
                    return;
                }
                Intent intent = new Intent(ChargementDebutActivity.this, MainActivity.class);
                Bundle bundle = new Bundle();
                bundle.putBoolean(getString(R.string.string_jeu_termine), true);
                intent.putExtras(bundle);
                // The track is stopped and released before MainActivity starts, so it stops here
                // instead of playing on over the next screen.
                stopPlayer();
                releasePlayer();
                startActivity(intent);
                finish();
            }
        });
        t.start();
    }

    /**
     * A recreated splash plays its own track, so this one's player is released here.
     */
    @Override
    protected void onDestroy() {
        releasePlayer();
        super.onDestroy();
    }
}
