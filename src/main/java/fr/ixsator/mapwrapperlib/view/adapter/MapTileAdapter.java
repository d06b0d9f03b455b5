package fr.ixsator.mapwrapperlib.view.adapter;

/**
 * Interface de description d'un adaptateur de fond de cartes pour une carte, associé à une URL type et une taille de fond de carte.
 */
public interface MapTileAdapter {

    /**
     * Permet de récupérer l'url type pour accéder à une tuile.
     * @return L'url associé à une localisation de tuile
     */
    String getUrlTemplate();

    /**
     * Permet de récupérer la taille des tuiles associé à l'adaptateur
     * @return La taille d'une tuile
     */
    int getTileSize();

    /**
     * Permet de récupérer l'attribution associé au fond de carte
     * @return L'attribution associée
     */
    String getAttribution();

    /**
     * Pas de tuile ne sera ajouté à une carte pour cet adaptateur
     */
    MapTileAdapter EMPTY = new MapTileAdapter() {
        // Null template and attribution and a tile size of 0 rather than exceptions; consumers
        // have to handle these values to honour the no-tile meaning.
        @Override
        public String getUrlTemplate() {
            return null;
        }

        @Override
        public int getTileSize() {
            return 0;
        }

        @Override
        public String getAttribution() {
            return null;
        }
    };
}
