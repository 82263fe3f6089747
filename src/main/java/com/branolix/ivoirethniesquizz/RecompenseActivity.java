/*
 * Shows the player's reward totals and leads back to the main menu. onCreate reads five counts
 * from QuizDatabaseHelper and displays them, loads a banner ad and preloads an interstitial. The
 * button either shows the interstitial, whose close handler preloads the next one and returns to
 * the menu, or goes to the menu at once. Both paths launch MainActivity with the game-ended flag
 * false and finish this screen.
 */
package com.branolix.ivoirethniesquizz;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.HashSet;
import java.util.Random;

public class RecompenseActivity extends AppCompatActivity {

    private AdView adView;
    Animation slideAnimation;
    RelativeLayout layout;
    Button button;
    InterstitialAd interstitialAd;
    /**
     * Filled once in onCreate from the database and only displayed afterwards.
     */
    int greenMedals = 0, redMedals = 0, orangeMedals = 0, starCount = 0, yellowStars = 0;
    boolean shown = false;

    /**
     * A static set separate from the other activities' sets, so stopAllSounds here reaches only
     * players started by this class's playSound.
     */
    private static HashSet<MediaPlayer> activeSounds = new HashSet<MediaPlayer>();

    /**
     * Plays a raw resource at 20% volume and drops the player from activeSounds, releasing it,
     * once it completes.
     */
    static void playSound(Context context, int resource) {
        MediaPlayer musicPlayer = MediaPlayer.create(context, resource);
        musicPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                activeSounds.remove(mp);
                mp.stop();
                mp.release();
            }
        });

        activeSounds.add(musicPlayer);
        musicPlayer.setVolume(0.2f, 0.2f);
        musicPlayer.start();
    }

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
     * Called at start and again after each close, so a fresh ad can be ready for the next click.
     */
    private void loadAdRequest() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Plays the click sound and opens MainActivity; reached from onAdClosed once the interstitial
     * is dismissed.
     */
    private void returnToMenu() {
        playSound(getApplicationContext(), R.raw.clic);
        Intent intent = new Intent(RecompenseActivity.this, MainActivity.class);
        Bundle extras = new Bundle();
        extras.putBoolean(getString(R.string.string_jeu_termine), false);
        intent.putExtras(extras);
        startActivity(intent);
        finish();
    }

    /**
     * Ignores the back key, so the button is the only way off this screen.
     */
    @Override
    public void onBackPressed() {
        return;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_recompense);
        slideAnimation = AnimationUtils.loadAnimation(this, R.anim.lefttoright);
        // Stops only sounds this class started earlier, such as from a previous instance of this
        // screen.
        stopAllSounds();

        adView = this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        layout = findViewById(R.id.relativelayrec);
        button = findViewById(R.id.btn1);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.intersititel_ivoirethniesquizz));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                //Load the next interstitial.
                loadAdRequest();
                returnToMenu();
            }
        });

        loadAdRequest();

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Random r = new Random();

                // Show the interstitial about one time in three when it is ready
                if (interstitialAd.isLoaded() && r.nextInt(3) == 2) {
                    interstitialAd.show();
                } else {
                    retourViteMenu(v);
                }
            }
        });

        // The helper is closed as soon as the five counts are read.
        QuizDatabaseHelper db = new QuizDatabaseHelper(this);

        TextView greenMedalsText = findViewById(R.id.textYesStart0);
        TextView redMedalsText = findViewById(R.id.textYesStart1);
        TextView orangeMedalsText = findViewById(R.id.textYesStart2);
        TextView starCountText = findViewById(R.id.textYesStart3);
        TextView yellowStarsText = findViewById(R.id.textView4);

        greenMedals = db.countLevel1Star1();
        redMedals = db.countLevel2Star1();
        orangeMedals = db.countLevel3Star1();
        starCount = db.countScores();
        yellowStars = db.getTotalScore();

        db.close();

        greenMedalsText.setText("Médaille IEQ verte  :   " + greenMedals + "  ×");
        redMedalsText.setText("Médaille IEQ rouge  :   " + redMedals + "  ×");
        orangeMedalsText.setText("Médaille IEQ orange  :   " + orangeMedals + "  ×");
        // Unlike the other lines, this label comes from a string resource and the count follows it
        // directly.
        starCountText.setText(getString(R.string.string_etoile_bounkani4) + starCount);
        yellowStarsText.setText("Étoiles Jaunes  :   " + yellowStars + "  ×");

        layout.setAnimation(slideAnimation);
    }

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

    /**
     * Same steps as returnToMenu; used when the interstitial is not shown.
     */
    public void retourViteMenu(View v) {
        playSound(getApplicationContext(), R.raw.clic);
        Intent intent = new Intent(this, MainActivity.class);
        Bundle extras = new Bundle();
        extras.putBoolean(getString(R.string.string_jeu_termine), false);
        intent.putExtras(extras);
        startActivity(intent);
        finish();
    }
}
