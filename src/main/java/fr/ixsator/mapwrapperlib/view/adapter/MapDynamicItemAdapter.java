package fr.ixsator.mapwrapperlib.view.adapter;

import fr.ixsator.mapwrapperlib.model.MapItemModel;

/**
 * Interface de description d'un adaptateur d'item pour une carte dans le cas où l'on souhaite navigué dans les items
 * à afficher sans forcement stocker les items à afficher dans une liste mais au travers d'une fonction proche du comportement d'un map.
 * Cependant, un adaptateur peut stocker l'ensemble des items qu'il fournit sans distinction ou modification.
 */
public interface MapDynamicItemAdapter extends MapItemAdapter {

    /**
     * Permet de récupérer un item identifié par son tag. Par exemple, selon si un element d'une carte a été touché, le tag associé peut
     * être passé en paramètre pour d'y pouvoir accéder dans l'adaptateur.
     * Attention, s'il y a plusieurs items associés au même tag, un seul sera retourné
     * @param tag le tag de l'item recherché, null si l'on ne recherche pas d'item particulier
     * @return L'objet dont le tag identifie l'item ou null si l'item n'a pas été trouvé
     */
    MapItemModel getItemByTag(String tag);

    /**
     * Pas d'item ne sera ajouté à une carte pour cet adaptateur
     */
    MapDynamicItemAdapter EMPTY = new MapDynamicItemAdapter() {
        // Reports zero items, so a caller that stops at getItemCount never asks this adapter for a
        // position.
        @Override
        public int getItemCount() {
            return 0;
        }

        @Override
        public MapItemModel getItem(int position) {
            return null;
        }

        @Override
        public MapItemModel getItemByTag(String tag) {
            return null;
        }
    };
}
