/*
 * Holds a downloadable plan's id, name and url, fixed at construction and each returned unchanged
 * by its getter.
 */
package fr.ixsator.product.domain.model;

/**
 * A network plan file that can be downloaded.
 */
public class Plan {

    private final int id;
    private final String name;
    private final String url;

    public Plan(int id, String name, String url) {
        this.id = id;
        this.name = name;
        this.url = url;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
