package fr.ixsator.mapwrapperlib.view.adapter;

import fr.ixsator.mapwrapperlib.model.MapItemModel;

/**
 * Positional item source; getItemCount is only an estimate, so getItem may still return null for a
 * position below it.
 */
public interface MapItemAdapter {

    /**
     * Permet de récupérer l'estimation du nombre d'item disponible dans l'adaptateur
     * @return Le nombre d'item dans l'adaptateur
     */
    int getItemCount();

    /**
     * Permet de récupérer un item selon la position demandée
     * @param position La position dans la liste des items dans l'adaptateur
     * @return L'item trouvé ou null si l'item n'existe pas
     */
    MapItemModel getItem(int position);

    /**
     * Pas d'item ne sera ajouté à une carte pour cet adaptateur
     */
    MapItemAdapter EMPTY = new MapItemAdapter() {
        @Override
        public int getItemCount() {
            return 0;
        }

        @Override
        public MapItemModel getItem(int position) {
            // Every position, negative or past the count, gives null.
            return null;
        }
    };
}
