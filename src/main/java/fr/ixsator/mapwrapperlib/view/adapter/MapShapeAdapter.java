package fr.ixsator.mapwrapperlib.view.adapter;

import fr.ixsator.mapwrapperlib.model.MapShapeModel;

/**
 * Interface de description d'un adaptateur de chemin pour une carte
 */
public interface MapShapeAdapter {

    /**
     * Permet de récupérer l'estimation du nombre de chemin dans l'adaptateur
     * @return Le nombre de chemin dans l'adaptateur
     */
    int getCount();

    /**
     * Permet de récupérer le chemin d'une position demandée
     * @param position La position dans la liste des chemins contenu dans l'adpatateur
     * @return Le chemin trouvé ou null si le chemin n'existe pas
     */
    MapShapeModel getShape(int position);

    /**
     * Adaptateur ne fournissant aucunne chemin à ajouter à la carte
     */
    MapShapeAdapter EMPTY = new MapShapeAdapter() {

        // Zero count and null for every position, matching the contract of an adapter with no
        // shapes to add.
        @Override
        public int getCount() {
            return 0;
        }

        @Override
        public MapShapeModel getShape(int position) {
            return null;
        }
    };
}
