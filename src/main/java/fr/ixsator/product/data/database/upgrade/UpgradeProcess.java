/*
 * One schema change that runs when execute is called; each implementation receives at construction
 * whatever database handles it needs.
 */
package fr.ixsator.product.data.database.upgrade;

public interface UpgradeProcess {

    void execute();
}
