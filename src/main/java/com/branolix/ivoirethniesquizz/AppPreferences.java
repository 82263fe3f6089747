package com.branolix.ivoirethniesquizz;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Single shared wrapper over the "app_prefs" file, created on first use.
 */
public class AppPreferences {

    private static AppPreferences mInstance;

    private SharedPreferences mPref;

    private AppPreferences(Context context) {
        mPref = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    /**
     * The context from the first call opens the file. Contexts passed in later calls are ignored.
     */
    public static AppPreferences getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new AppPreferences(context);
        }

        return mInstance;
    }

    /**
     * Permet de rappeler l'utilisateur d'evaluer l'application
     */
    public void setRateEnabled(boolean enabled) {
        SharedPreferences.Editor edit = mPref.edit();
        edit.putBoolean("pref_app_rate", enabled);
        edit.commit();
    }

    /**
     * Renvoie la valeur
     * @return Vrai si on peut afficher le rappel de l'utilisateur
     */
    public boolean isRateEnabled() {
        // Defaults to true while the key has never been written.
        return mPref.getBoolean("pref_app_rate", true);
    }

    /**
     * Recuperation du compteur d'ouverture de l'application.
     * @return Le nombre de lancements de l'application
     */
    public int getLaunchCount() {
        return mPref.getInt("pref_launch_count", 0);
    }

    /**
     * Incremente le compteur d'ouverture de l'application.
     */
    public void incrementLaunchCount() {
        // A stored 3 becomes 4. With no key the count reads 0, so the first call stores 1.
        int count = getLaunchCount();

        SharedPreferences.Editor edit = mPref.edit();
        edit.putInt("pref_launch_count", ++count);
        edit.commit();
    }

    /**
     * Suppression du compteur d'ouverture de l'application.
     */
    public void resetLaunchCount() {
        SharedPreferences.Editor edit = mPref.edit();
        // Removing the key makes getLaunchCount return 0 again.
        edit.remove("pref_launch_count");
        edit.commit();
    }
}
