/*
 * Shows the rules for the level passed in the intent and then starts that level's question screen.
 * onCreate reads the sound preference, plays a random track unless muted, and fills four rule
 * lines by level. Levels 1 to 3 and 4 each have their own text, and any other value gets the
 * devoir text. The start button swaps the rules track for a start track unless muted, opens the
 * matching question activity and finishes. Back stops the music and returns to LevelActivity.
 */
package com.branolix.ivoirethniesquizz;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.HashSet;
import java.util.Random;

public class ReglesActivity extends AppCompatActivity {

    Button startButton;
    private AdView adView;
    /**
     * The single player this screen controls: first the random rules track, then the start track;
     * stopMusic sets it back to null.
     */
    MediaPlayer music;
    /**
     * Read from the intent extras in onCreate; it selects both the rule text and the next
     * activity.
     */
    int level;
    /**
     * Defaults to true when unset; true means no track is played.
     */
    Boolean musicOff;
    private Handler handler = new Handler();
    private int defaultLives = 6;

    private static HashSet<MediaPlayer> activeSounds = new HashSet<MediaPlayer>();

    /**
     * Stops and releases each player in this class's own static set, then clears it.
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

    /**
     * Plays the start track at 20% volume without looping, releasing itself on completion.
     * onDestroy does not touch it, so it keeps playing after this screen finishes and the question
     * screen opens.
     */
    private void startMusic() {
        music = MediaPlayer.create(this, R.raw.topcparti);
        music.setVolume(0.2f, 0.2f);
        music.start();
        music.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mediaPlayer.release();
            }
        });
    }

    /**
     * Checks for null and nulls music afterwards, so a second call does nothing.
     */
    private void stopMusic() {
        if (music != null) {
            music.setLooping(false);
            music.stop();
            music.release();
            music = null;
        }
    }

    /**
     * nextInt(13) returns 0 to 12, one index per entry of tracks; for example, 5 picks the sixth
     * entry. max must stay equal to the array length, which is 13.
     */
    public void playRandomMusic() {
        Random r = new Random();
        int max = 13;
        int min = 0;
        int randomMusic = r.nextInt(max - min) + min;
        int[] tracks = {R.raw.abbey, R.raw.adioukrou, R.raw.agni, R.raw.attie, R.raw.bambara, R.raw.baoule,
                R.raw.bete, R.raw.gouro, R.raw.guere, R.raw.koulam, R.raw.senoufo, R.raw.wobe, R.raw.yacouba};
        music = MediaPlayer.create(this, tracks[randomMusic]);
        music.setVolume(0.2f, 0.2f);
        music.start();
    }

    /**
     * Replaces the default back action: stops the current track and opens LevelActivity with the
     * game-ended flag false.
     */
    @Override
    public void onBackPressed() {

        stopMusic();
        Intent intent = new Intent(ReglesActivity.this, LevelActivity.class);
        Bundle extras = new Bundle();
        extras.putBoolean(getString(R.string.string_jeu_termine), false);
        intent.putExtras(extras);
        startActivity(intent);
        finish();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_regle_jeu);

        this.adView = this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        this.adView.loadAd(adRequest);

        SharedPreferences sharedPref = this.getSharedPreferences(getString(R.string.get_shared_preferences), Context.MODE_PRIVATE);
        musicOff = sharedPref.getBoolean(getString(R.string.etat_musique), true);

        if (musicOff) {
            stopAllSounds();
        } else {
            playRandomMusic();
        }

        TextView ruleText1 = findViewById(R.id.textView9);
        TextView ruleText2 = findViewById(R.id.textView10);
        TextView ruleText3 = findViewById(R.id.textView11);
        TextView ruleText5 = findViewById(R.id.textView13);
        TextView levelText = findViewById(R.id.link_to_register);
        startButton = findViewById(R.id.button9);

        Bundle extras = getIntent().getExtras();
        // getExtras must not be null here; a missing level key makes getInt return 0, which falls
        // to the default case.
        level = extras.getInt(getString(R.string.string_nveau_Jeu));

        // The texts state 20 questions in 5 minutes with 5 lives for level 1, 30 in 4 with 4 for
        // level 2, 40 in 3 with 3 for level 3, 50 in 15 minutes for level 4, and 100 in 30 minutes
        // otherwise.
        switch (level) {
            case 1:
                levelText.setText("Niveau : Facile");
                ruleText1.setText("* Répondez aux questions aussi vite que vous le pouvez !");
                ruleText2.setText("* Vous avez 5 minutes pour répondre à 20 Questions.");
                ruleText3.setText("* Vous disposez de 5 couronnes de vie.");
                ruleText5.setText("* En cas de mauvaises réponses vous aurez la correction à la fin de la partie.");
                break;
            case 2:
                levelText.setText("Niveau : Moyen");
                ruleText1.setText("* Répondez aux questions aussi vite que vous le pouvez !");
                ruleText2.setText("* Vous avez 4 minutes pour répondre à 30 Questions.");
                ruleText3.setText("* Vous disposez de 4 couronnes de vie.");
                ruleText5.setText("* En cas de mauvaises réponses vous aurez la correction à la fin de la partie.");
                break;
            case 3:
                levelText.setText("Niveau : Difficile");
                ruleText1.setText("* Répondez aux questions aussi vite que vous le pouvez !");
                ruleText2.setText("* Vous avez 3 minutes pour répondre à 40 Questions.");
                ruleText3.setText("* Vous disposez de 3 couronnes de vie.");
                ruleText5.setText("* En cas de mauvaises réponses vous aurez la correction à la fin de la partie.");
                break;
            case 4:
                levelText.setText("Évaluation : Interro");
                ruleText1.setText("* Répondez aux questions aussi vite que vous le pouvez !");
                ruleText2.setText("* Vous avez 15 minutes pour répondre à 50 Questions.");
                ruleText3.setText("* Vous disposez de couronnes de vie illimitées");
                ruleText5.setText("* En cas de mauvaises réponses vous aurez la correction à la fin de la partie.");
                break;
            default:
                levelText.setText("Évaluation : Devoir");
                ruleText1.setText("* Répondez aux questions aussi vite que vous le pouvez !");
                ruleText2.setText("* Vous avez 30 minutes pour répondre à 100 Questions.");
                ruleText3.setText("* Vous disposez de couronnes de vie illimitées");
                ruleText5.setText("* En cas de mauvaises réponses vous aurez la correction à la fin de la partie.");
                break;
        }

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent;

                // Same mapping as the rule text, so any value outside 1 to 4, including 0, opens
                // QuestionDevoirActivity.
                switch (level) {
                    case 1:
                        // Both branches stop the rules track; only when sound is on does the start
                        // track replace it.
                        if (musicOff) {
                            stopMusic();
                        } else {
                            stopMusic();
                            startMusic();
                        }
                        intent = new Intent(ReglesActivity.this, QuestionActivity.class);
                        break;
                    case 2:
                        if (musicOff) {
                            stopMusic();
                        } else {
                            stopMusic();
                            startMusic();
                        }
                        intent = new Intent(ReglesActivity.this, Question2Activity.class);
                        break;
                    case 3:
                        if (musicOff) {
                            stopMusic();
                        } else {
                            stopMusic();
                            startMusic();
                        }
                        intent = new Intent(ReglesActivity.this, Question3Activity.class);
                        break;
                    case 4:
                        if (musicOff) {
                            stopMusic();
                        } else {
                            stopMusic();
                            startMusic();
                        }
                        intent = new Intent(ReglesActivity.this, QuestionInterroActivity.class);
                        break;
                    default:
                        if (musicOff) {
                            stopMusic();
                        } else {
                            stopMusic();
                            startMusic();
                        }
                        intent = new Intent(ReglesActivity.this, QuestionDevoirActivity.class);
                        break;
                }
                startActivity(intent);
                // Finishing removes the rules screen, so it does not stay in the back stack under
                // the question screen.
                finish();
            }
        });
    }

    /**
     * Only the banner ad is released here; the music player is left to stopMusic or its own
     * completion listener.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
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
