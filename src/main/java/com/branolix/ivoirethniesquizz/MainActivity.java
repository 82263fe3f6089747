/*
 * Runs the app's main menu screen. onCreate loads the sound setting from shared preferences into
 * musicOff, wires the views, animations, banner ad and share button, counts the launch and may
 * show a rating dialog. Each menu action first calls stopAllSounds, then plays a click sound
 * unless musicOff is true, and then opens another activity, a help dialog or a quit dialog. Sounds
 * go through the static playSound and stopAllSounds, which share one static set of active players.
 * onCreate must run before any handler because the handlers read musicOff and gameFinished.
 */
package com.branolix.ivoirethniesquizz;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.HashSet;

public class MainActivity extends AppCompatActivity {

    ToggleButton musicToggle;
    private AdView adView;
    Button playButton,rewardButton,shareButton;
    ImageView logoView;
    RelativeLayout rootLayout;
    Animation rightToLeftAnim,leftToRightAnim,downToUpAnim,upToDownAnim;
    /**
     * Both are Boolean wrappers, not primitives. musicOff true means the menu stays silent, and it
     * mirrors the etat_musique preference. gameFinished comes from the string_jeu_termine extra of
     * the launching intent and gates the welcome sound.
     */
    Boolean musicOff,gameFinished;
    /**
     * Static, so every instance and every caller of playSound and stopAllSounds shares it. A
     * player stays in the set from playSound until it either completes or is stopped by
     * stopAllSounds.
     */
    private static HashSet<MediaPlayer> activePlayers = new HashSet<>();


    /**
     * Called from the layout with the clicked view. It puts string_jeu_termine=true into the
     * extras, the same key onCreate reads into gameFinished, starts LevelActivity and then
     * finishes this menu.
     */
    public void startplay(View view){
        // Cuts off any sound still playing, such as the welcome sound or an earlier click, so the
        // new click does not overlap it.
        stopAllSounds();

        // When musicOff is true the app stays silent. The click sound plays only when it is
        // false.
        if (musicOff) {
            MainActivity.stopAllSounds();

        }else{
            MainActivity.playSound(getApplicationContext(), R.raw.clic);

        }
        Intent intent = new Intent(this, LevelActivity.class);
        Bundle bundle = new Bundle();

        bundle.putBoolean(getString(R.string.string_jeu_termine), true);
        intent.putExtras(bundle);
        startActivity(intent);
        // finish removes the menu from the back stack, so back from LevelActivity does not return
        // to this instance.
        finish();
    }

    // Use a dialog builer to create the rate screen
    private AlertDialog createRateDialog(String strTitle, String strMessage) {

        // Positive button opens the store page and sets rate-enabled to false, so
        // showRateDialogIfDue never shows the dialog again. Neutral button dismisses it and calls
        // resetLaunchCount, which moves the count that the launchCount == 3 check compares
        // against.
        AlertDialog myRateDialog  = new AlertDialog.Builder(this)
                .setPositiveButton(getString(R.string.dialog_app_rate), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, int id) {
                        // Open app in play store
                        MainActivity.openPlayStore(MainActivity.this);
                            AppPreferences.getInstance(getApplicationContext()).setRateEnabled(false);

                    }

                })
                .setNeutralButton(getString(R.string.dialog_ask_later),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog,
                                                final int id) {
                                dialog.dismiss();
                                // Reset the launch count
                                AppPreferences.getInstance(getApplicationContext()).resetLaunchCount();
                            }
                        }).setMessage(strMessage)
                .setTitle(strTitle)
                .create();
        // Back and outside taps cannot close the dialog, so the user must pick one of its two
        // buttons.
        myRateDialog.setCancelable(false);

        return myRateDialog;
    }


    /**
     * Opens the store URI from the apps_details1 resource with ACTION_VIEW. Unlike
     * tryStartActivity, it does not catch ActivityNotFoundException, so that exception reaches the
     * caller.
     */
    public static void openPlayStore( Context context) {
        context.startActivity(new Intent(
                Intent.ACTION_VIEW,
                Uri.parse(context.getString(R.string.apps_details1))));
    }


    /**
     * Creates a player for the raw resource, adds it to activePlayers and starts it at reduced
     * volume. It does not stop other players, so two calls in a row play both sounds at once.
     */
    static void playSound(Context context, int soundResource) {

        final MediaPlayer player = MediaPlayer.create(context, soundResource);
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // Removes the player from the set before releasing it, so a later stopAllSounds
                // does not stop or release it a second time.
                activePlayers.remove(player);
                mediaPlayer.stop();
                mediaPlayer.release();
            }
        });

        activePlayers.add(player);

        // Both channels play at 0.2 of the stream volume.
        player.setVolume(0.2f, 0.2f);
        player.start();
    }


    /**
     * Returns false instead of throwing when no installed app handles the intent. The other-games
     * fallback chain depends on this.
     */
    private boolean tryStartActivity(Intent intent) {
        try {

            startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /**
     * Stops and releases every player still tracked. Players that already completed have removed
     * themselves. On an empty set it does nothing but clear.
     */
    static void stopAllSounds() {
        for (MediaPlayer player : activePlayers) {
            if (player != null) {
                player.stop();
                player.release();
            }
        }

        // The set is cleared after the loop, not item by item inside it, because removing from a
        // HashSet during its for-each would throw ConcurrentModificationException.
        activePlayers.clear();
    }

    // Show rate dialog if triggered
    private void showRateDialogIfDue() {
        // Shows the dialog only when the count equals exactly 3, not 3 or more. onCreate
        // increments before calling this, so a stored count of 2 becomes 3 and shows the dialog. A
        // count of 4 or more shows nothing.
        final boolean showRateDialog = AppPreferences.getInstance(getApplicationContext()).isRateEnabled();
        final int launchCount = AppPreferences.getInstance(getApplicationContext()).getLaunchCount();
        if (showRateDialog == true && (launchCount == 3)) {

            final AlertDialog rateDialog = this.createRateDialog(getString(R.string.rate_app_title), getString(R.string.rate_app_message));
            rateDialog.show();
        }
    }

    /**
     * Quit button handler. Its body matches onBackPressed, so a change to the quit flow must be
     * made in both.
     */
    public void appuyerBoutonQuitter(View view){

        // With sound on, the two if/else blocks below start clic and then quitterjeu. Both players
        // run together because playSound does not stop earlier sounds.
        MainActivity.stopAllSounds();

        if (musicOff) {
            MainActivity.stopAllSounds();

        }else{
            MainActivity.playSound(getApplicationContext(), R.raw.clic);

        }

        // On monte la musique de quitter le jeux
        if (musicOff) {
            MainActivity.stopAllSounds();

        }else{
            MainActivity.playSound(getApplicationContext(), R.raw.quitterjeu);
        }

        // Yes closes the app after a delay. No only dismisses the dialog. The neutral button tries
        // to open the other-games page.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.vouloirquitterlejeu)
                .setCancelable(false)
                .setPositiveButton(R.string.oui, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        // On ferme l'activité
                        Handler handler = new Handler();
                        // Handler() binds to the looper of the thread running the click, which is
                        // the main thread. The runnable therefore runs there after 100 ms.
                        // finishAffinity also finishes the activities below this one in the task.
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                MainActivity.stopAllSounds();
                                finish();
                                finishAffinity();
                            }
                        }, 100);
                    }
                })

                .setNegativeButton(R.string.non, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                })
                .setNeutralButton(R.string.string_voir_autre_jeux, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // On ouvre la page des autres jeux, sinon on ferme l'activité
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                MainActivity.stopAllSounds();
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(getString(R.string.apps_details_autre2)));
                                // Tries the apps_details_autre2 URI first, then
                                // apps_details_autre1. The app closes only when neither can be
                                // opened.
                                if (!tryStartActivity(intent)) {
                                    intent.setData(Uri.parse(getString(R.string.apps_details_autre1)));
                                    if (!tryStartActivity(intent)) {
                                        finish();
                                        finishAffinity();
                                    }
                                }
                            }
                        }, 100);
                    }
                });
        builder.create().show();

    }

    // Méthode qui ouvre l'activité reward
    public void goreward(View view){
        // Opens RecompenseActivity with no extras and finishes the menu, as startplay does.
        MainActivity.stopAllSounds();

        if (musicOff) {
            MainActivity.stopAllSounds();

        }else{
            MainActivity.playSound(getApplicationContext(), R.raw.clic);

        }

        Intent intent = new Intent(this,RecompenseActivity.class);
        startActivity(intent);
        finish();
    }

    // Méthode qui affiche les info sur IvoirEthnies
    @SuppressLint("InflateParams")
    public void ivoir_infos(View view){

        MainActivity.stopAllSounds();

        if (musicOff) {
            MainActivity.stopAllSounds();

        }else{
            MainActivity.playSound(getApplicationContext(), R.raw.clic);

        }

        // The layout is inflated with a null parent because it is handed to the dialog through
        // setView. The @SuppressLint above silences lint's warning about the null root.
        View message_boite = LayoutInflater.from(this).inflate(R.layout.activity_aide, null);
        // On récupère la zone de texte à l'intérieur du fichier activity_aide
        TextView messageTextView = message_boite.findViewById(R.id.textmsg);
        // On change le texte dans l'aire de texte
        messageTextView.setText("Bienvenu à IvoirEthnies Quizz ! \n\nCette application ludique et instructive "+
                "vous permet de tester vos connaissances sur les groupes ethniques de la Côte d'Ivoire.\n\nVous aurez à répondre à plus de 100 questions selon le niveau de difficulté.\n\nDifférents modes de jeux vous y attendent :\n\n★ Compétition : " +
                "Collectionnez des médailles vertes, rouges, et oranges.\n\n✔ Facile: Vous disposez de 5 couronnes de Vie, et devriez " +
                "répondre à 20 questions justes en 5 minutes afin d'obtenir une médaille IEQ verte.\n\n"+"✔ Moyen : Vous disposez de 4 couronnes de Vie, et devriez "+
                "répondre à 30 questions justes en 4 minutes afin, d'obtenir une médaille IEQ rouge.\n\n"+"✔ Difficile : Vous disposez de 3 couronnes de Vie, et devriez répondre à 40 " +
                "questions justes en 3 minutes afin, d'obtenir une médaille IEQ orange."+"\n\n★ Évaluation : Préparez-vous avant de commencer le mode compétition.\n\n"+"✔ Interro : Vous devriez répondre à une série de 50 questions en 15 minutes en accumulant des étoiles jaunes.\n\n"+"✔ Devoir : Une série de 100 questions en 30 minutes en accumulant des étoiles jaunes."+"\n\nEnvie de vous documenter ? Veuillez consulter ces pages web ci-dessous :");

        // On crée ensuite une boite de dialogue
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Aide et instructions");
        builder.setMessage("");
        builder.setView(message_boite);
        builder.create().show();

    }
    // Méthode pour contrôler le bouton de retour du téléphone
    @Override
    public void onBackPressed() {

        // super.onBackPressed is never called, so back never closes the menu directly. It shows
        // the same three-button quit dialog as appuyerBoutonQuitter.
        MainActivity.stopAllSounds();

        if (musicOff) {
            MainActivity.stopAllSounds();


        }else{
            MainActivity.playSound(getApplicationContext(), R.raw.clic);
        }

        // On monte la musique de quitter le jeux
        if (musicOff) {
            MainActivity.stopAllSounds();

        }else{
            MainActivity.playSound(getApplicationContext(), R.raw.quitterjeu);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.vouloirquitterlejeu)
                .setCancelable(false)
                .setPositiveButton(R.string.oui, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // On ferme l'activité
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                MainActivity.stopAllSounds();
                                finish();
                                finishAffinity();
                            }
                        }, 100);
                    }
                })

                .setNegativeButton(R.string.non, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                })

                .setNeutralButton(R.string.string_voir_autre_jeux, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // On ouvre la page des autres jeux, sinon on ferme l'activité
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                MainActivity.stopAllSounds();
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(getString(R.string.apps_details_autre2)));
                                if (!tryStartActivity(intent)) {
                                    intent.setData(Uri.parse(getString(R.string.apps_details_autre1)));
                                    if (!tryStartActivity(intent)) {
                                        finish();
                                        finishAffinity();
                                    }

                                }
                            }
                        }, 100);
                    }
                });

        builder.create().show();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order below matters. Views are found before the ad loads and listeners attach. The
        // launch count is incremented before showRateDialogIfDue. musicOff is read before the
        // startup sound check.
        super.onCreate(savedInstanceState);

        // Forcer l'application à se lancer en mode portrait et lock
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_main);

        // On initialise les publicités
        MobileAds.initialize(this, getString(R.string.id_admob_appli));

        // On charge les animations
        downToUpAnim = AnimationUtils.loadAnimation(this, R.anim.downtoup);
        upToDownAnim = AnimationUtils.loadAnimation(this, R.anim.uptodown);


        leftToRightAnim = AnimationUtils.loadAnimation(this, R.anim.lefttoright);
        rightToLeftAnim = AnimationUtils.loadAnimation(this, R.anim.righttoleft);

        adView = this.findViewById(R.id.adView);
        musicToggle = findViewById(R.id.toggle);
        logoView=findViewById(R.id.imageView);
        playButton=findViewById(R.id.button);
        rewardButton=findViewById(R.id.button5);
        rootLayout=findViewById(R.id.relativeLayout);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);


        // Runs on every onCreate, including recreations of this activity, and it runs before the
        // rate check so that check counts the current launch.
        AppPreferences.getInstance(getApplicationContext()).incrementLaunchCount();

        showRateDialogIfDue();

        shareButton=findViewById(R.id.button4);

        Intent intent = getIntent();

        Bundle bundle = intent.getExtras();

        // getBoolean returns false when the key is absent, so the welcome sound only plays when
        // the caller put true under string_jeu_termine.
        gameFinished=bundle.getBoolean(getString(R.string.string_jeu_termine));


        musicToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SharedPreferences.Editor editor;
                // Checked stores true, meaning sound off. Unchecked stores false and plays the
                // welcome sound, but only when gameFinished is true.
                if (musicToggle.isChecked()) {

                    editor = getSharedPreferences(getString(R.string.get_shared_preferences), MODE_PRIVATE).edit();
                    editor.putBoolean(getString(R.string.etat_musique), true);
                } else {

                    // On monte la musique de bienvenue
                    if (gameFinished){
                        MainActivity.playSound(getApplicationContext(),R.raw.bienvivoirethnies);
                    }

                    editor = getSharedPreferences(getString(R.string.get_shared_preferences), MODE_PRIVATE).edit();
                    editor.putBoolean(getString(R.string.etat_musique), false);
                }
                // commit writes synchronously, so the next onCreate reads the new value.
                editor.commit();
                // The menu's click sounds follow the new value at once.
                musicOff = musicToggle.isChecked();

            }
        });
        // The listener is attached before setChecked, but setChecked does not fire an
        // OnClickListener, so restoring the state writes nothing.
        SharedPreferences sharedPref = getSharedPreferences(getString(R.string.get_shared_preferences), MODE_PRIVATE);
        // Without a saved value, both the toggle and musicOff default to true.
        musicToggle.setChecked(sharedPref.getBoolean(getString(R.string.etat_musique), true));
        // musicOff is read here; the toggle's listener above keeps it in step with what it writes.
        musicOff=sharedPref.getBoolean(getString(R.string.etat_musique),true);

        // animation du logo
        logoView.setAnimation(downToUpAnim);
        // playButton and rewardButton share one Animation object, so they animate together.
        playButton.setAnimation(leftToRightAnim);
        rewardButton.setAnimation(leftToRightAnim);
        rootLayout.setAnimation(downToUpAnim);



        // At startup the welcome sound plays only when sound is on and gameFinished is true.
        // Otherwise any tracked players are stopped.
        if(musicOff){

            MainActivity.stopAllSounds();

        }else{

            if (gameFinished){
                // On monte la musique de bienvenue
                MainActivity.playSound(getApplicationContext(),R.raw.bienvivoirethnies);
            }

        }



        // Shares an invite text plus the apps_details link through the system chooser. Any
        // exception from building or starting the intent is caught and ignored, so the tap then
        // does nothing.
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MainActivity.stopAllSounds();

                if (musicOff) {
                    MainActivity.stopAllSounds();
                }else{
                    MainActivity.playSound(getApplicationContext(), R.raw.clic);
                }
                try {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType(getString(R.string.text_plain));
                    intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.string_ivoir_ethnies));
                    intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.Installez_application)+getString(R.string.apps_details));
                    startActivity(Intent.createChooser(intent, getString(R.string.envoyer_vers)));
                } catch(Exception e) {

                }
            }
        });
    }

    /**
     * Destroys the banner before the activity is torn down. The null check covers a missing
     * adView.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * The ad pauses before super.onPause, while the activity is still fully active.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * The ad resumes only after super.onResume has run.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

}
