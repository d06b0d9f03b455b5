/*
 * Upgrade step that does nothing, returned by ProcessVersionTable for versions with no entry of
 * their own.
 */
package fr.ixsator.product.data.database.upgrade;

public class NoOpUpgradeProcess implements UpgradeProcess {

    @Override
    public void execute() {
    }
}
