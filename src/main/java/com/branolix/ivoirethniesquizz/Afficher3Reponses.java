/*
 * Overrides only the ecranResultat hook of AfficherReponses; all other review behaviour is
 * inherited unchanged.
 */
package com.branolix.ivoirethniesquizz;

/**
 * Same review as AfficherReponses (layout, list of wrong questions with their answers, menu button
 * and interstitial), returning to Result3Activity with the score and the same list.
 */
public class Afficher3Reponses extends AfficherReponses {

    @Override
    Class<?> ecranResultat() {
        return Result3Activity.class;
    }
}
