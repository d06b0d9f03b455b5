/*
 * Tells whether the map is still or moving; only MAP_STATIC reports isStatic as true.
 */
package fr.ixsator.product.presentation.infrastructure.map;

public enum MapStateType {

    MAP_STATIC(true), MAP_MOVING(false);

    private final boolean isStatic;

    MapStateType(boolean isStatic) {
        this.isStatic = isStatic;
    }

    public boolean isStatic() {
        return isStatic;
    }
}
