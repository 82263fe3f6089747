/*
 * Shared helpers for the Robolectric tests. preparer() puts host state in a known place, and
 * lancer() builds an activity from an explicit intent. cliquer() and choisir() act on views and
 * dialogs and then drain the main looper, and suivant() takes the single intent a screen started.
 * The static sons list is shared state filled by the media-info provider, so tests must call
 * preparer() first and may clear the list between steps to check only newer sounds.
 */
package com.branolix.ivoirethniesquizz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.Serializable;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Aides des tests : la part de l'hôte (sons, horloge) et le passage d'un écran au suivant par
 * l'intent que l'écran a lancé.
 */
final class Outils {

    /** Les sons créés depuis preparer(), dans l'ordre. */
    static final List<DataSource> sons = new ArrayList<>();

    private Outils() {
    }

    /** Avant chaque test : les sons sont notés, la musique active, le rappel de note remis à zéro. */
    static void preparer() {
        sons.clear();
        // The provider is called for each new data source, so recording here lists every sound
        // prepared; the fixed 100 ms media info lets each source be prepared.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            sons.add(source);
            return new ShadowMediaPlayer.MediaInfo(100, 0);
        });
        // A stored false is the state in which clicks play their sound (see MenuTest).
        preferences().edit().putBoolean(s(R.string.etat_musique), false).commit();
        // Resets the launch count and re-enables rating, so the prompt comes back on the third
        // menu launch of each test.
        AppPreferences.getInstance(app()).resetLaunchCount();
        AppPreferences.getInstance(app()).setRateEnabled(true);
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static String s(int id) {
        return app().getString(id);
    }

    static SharedPreferences preferences() {
        return app().getSharedPreferences(s(R.string.get_shared_preferences), Context.MODE_PRIVATE);
    }

    static boolean joue(int son) {
        // Builds the android.resource URI for the raw id; it must equal the source the app
        // registered for the lookup to succeed.
        return sons.contains(DataSource.toDataSource("android.resource://" + app().getPackageName() + "/" + son));
    }

    /** Un intent vers l'écran, avec les extras par paires : clé (R.string), valeur. */
    static Intent intent(Class<?> ecran, Object... extras) {
        Intent intent = new Intent(app(), ecran);
        // Extras come in key/value pairs, so an odd count throws on the last key; keys are string
        // resource ids resolved to their text.
        for (int i = 0; i < extras.length; i += 2) {
            String cle = s((Integer) extras[i]);
            // Boolean and Integer values are unboxed so getBooleanExtra and getIntExtra find them;
            // anything else, a list or null included, goes in as a Serializable.
            if (extras[i + 1] instanceof Boolean) {
                intent.putExtra(cle, (boolean) (Boolean) extras[i + 1]);
            } else if (extras[i + 1] instanceof Integer) {
                intent.putExtra(cle, (int) (Integer) extras[i + 1]);
            } else {
                intent.putExtra(cle, (Serializable) extras[i + 1]);
            }
        }
        return intent;
    }

    /** Crée, démarre et affiche l'écran que l'intent nomme. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T lancer(Intent intent) {
        try {
            // The class comes from the intent's component, so the intent must be explicit; with
            // the unchecked cast, a wrong T only fails at the caller's assignment.
            Class<T> ecran = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(ecran, intent).setup().get();
        } catch (ClassNotFoundException e) {
            // A missing class becomes an AssertionError, so callers need no throws clause.
            throw new AssertionError(e);
        }
    }

    /** L'intent que l'écran a lancé, vers la classe attendue ; il n'en a lancé qu'un. */
    static Intent suivant(Activity activite, Class<?> attendu) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each started
        // intent can be taken only once.
        Intent intent = shadowOf(activite).getNextStartedActivity();
        assertNotNull("aucun écran lancé depuis " + activite.getClass().getSimpleName(), intent);
        assertEquals(attendu.getName(), intent.getComponent().getClassName());
        assertEquals(null, shadowOf(activite).getNextStartedActivity());
        return intent;
    }

    static void attendre(long millisecondes) {
        // Advances the main looper's clock by the given time and runs every task that becomes due,
        // delayed ones included, unlike idle().
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millisecondes));
    }

    static void cliquer(Activity activite, int id) {
        activite.findViewById(id).performClick();
        // Runs the tasks already due, so anything the click posted has run before the test reads
        // state.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void cliquer(Activity activite, String texte) {
        ArrayList<View> vues = new ArrayList<>();
        // Searches the whole window for views whose text contains the string, ignoring case; when
        // several match, the first one found is clicked.
        activite.getWindow().getDecorView().findViewsWithText(vues, texte, View.FIND_VIEWS_WITH_TEXT);
        assertFalse("pas de bouton " + texte, vues.isEmpty());
        vues.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String texte(Activity activite, int id) {
        return ((TextView) activite.findViewById(id)).getText().toString();
    }

    static AlertDialog dialogue() {
        // Returns the latest alert dialog shown anywhere in the test, not one tied to a given
        // activity.
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    static void choisir(int bouton) {
        dialogue().getButton(bouton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * L'interstitiel s'affiche au hasard une fois sur trois et mène alors ailleurs que le bouton :
     * le test le remplace par un interstitiel pas encore chargé, pour suivre le bouton lui-même.
     */
    static void sansInterstitiel(Activity activite) {
        // Walks up the class chain because the field may be declared in a superclass; the first
        // class that declares it is used.
        for (Class<?> classe = activite.getClass(); classe != null; classe = classe.getSuperclass()) {
            try {
                classe.getDeclaredField("interstitialAd").set(activite, new InterstitialAd(activite));
                return;
            } catch (NoSuchFieldException e) {
                // déclaré plus haut (Afficher2Reponses, Afficher3Reponses)
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        // Reached only when no class up to Object declares interstitialAd.
        throw new AssertionError("pas d'interstitiel");
    }
}
