package fr.ixsator.mapwrapperlib.view.adapter;

import android.view.View;

/**
 * Interface de description d'un adaptateur de fenêtre d'information d'une carte. La fenêtre peut soit être entièrement
 * personnalisée en retournant la vue, soit on personnalisée en la tirant d'un layout et en retournant la vue qui servira
 * de contenu.
 */
public interface MapInfoWindowAdapter {

    /**
     * Si l'affichage de la fenêtre d'information doit être personnalisé au complet.
     * @param itemId le tag identifiant l'item de la carte associé à la fenêtre
     * @return La vue qui sera associée à la fenêtre ou null pour indiquer que la vue par défaut doit être affichée
     */
    View getInfoWindow(String itemId);

    /**
     * Si l'affichage de la fenêtre d'information doit être généré par défaut mais son contenu doit être personnalisé.
     * @param itemId le tag identifiant l'item de la carte associé à la fenêtre
     * @return La vue qui sera le contenu de la fenêtre d'information ou null pour utiliser la vue par défaut
     */
    View getInfoContents(String itemId);

    /**
     * Adaptateur ne fournissant aucunne fenêtre d'information.
     */
    MapInfoWindowAdapter EMPTY = new MapInfoWindowAdapter() {
        // Both methods return null, so by the contract above the default window with its default
        // contents is used for every tag.
        @Override
        public View getInfoContents(String itemId) {
            return null;
        }

        // Null here means the default window; it does not depend on what getInfoContents returns.
        @Override
        public View getInfoWindow(String itemId) {
            return null;
        }
    };
}
