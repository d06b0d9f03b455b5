/*
 * Fixed build flags: isPreprod and isDebugMode both return false, and the version name is "2.1".
 */
package fr.ixsator.product.presentation.infrastructure.debug;

import javax.inject.Inject;

public class ConfigManager {

    @Inject
    public ConfigManager() {

    }

    public boolean isPreprod() {
        return "prod".equals("preprod");
    }

    public boolean isDebugMode() {
        return false;
    }

    public String getVersionName() {
        return "2.1";
    }
}
