/*
 * Reads and writes the application settings record, turning the stored database object into the
 * domain ApplicationSettings and back. A read goes through the reader and then the translator. A
 * write goes through the translator and then the writer.
 */
package fr.ixsator.product.data.repository;

import fr.ixsator.product.data.database.accessor.ApplicationSettingsReader;
import fr.ixsator.product.data.database.accessor.ApplicationSettingsWriter;
import fr.ixsator.product.data.database.model.ApplicationSettingsDataBaseObject;
import fr.ixsator.product.data.translator.ApplicationSettingsTranslator;
import fr.ixsator.product.domain.model.ApplicationSettings;
import fr.ixsator.product.domain.repository.ApplicationSettingsRepository;

public class ApplicationSettingsRepositoryImpl implements ApplicationSettingsRepository {

    private final ApplicationSettingsReader settingsReader;
    private final ApplicationSettingsWriter settingsWriter;
    private final ApplicationSettingsTranslator settingsTranslator;

    public ApplicationSettingsRepositoryImpl(ApplicationSettingsReader settingsReader, ApplicationSettingsWriter settingsWriter, ApplicationSettingsTranslator settingsTranslator){
        this.settingsReader = settingsReader;
        this.settingsWriter = settingsWriter;
        this.settingsTranslator = settingsTranslator;
    }

    @Override
    public ApplicationSettings getSettings() {
        final ApplicationSettingsDataBaseObject applicationSetting = this.settingsReader.getApplicationSetting();
        // The stored object goes to the translator unchanged, so the translator decides what
        // callers receive when no settings record exists.
        return settingsTranslator.toSettings(applicationSetting);
    }

    @Override
    public void saveSettings(ApplicationSettings settings) {
        final ApplicationSettingsDataBaseObject dataBaseObject = settingsTranslator.toDataBaseObject(settings);
        // A null translation means there is nothing to persist, so the writer is skipped and the
        // stored settings stay as they were.
        if(dataBaseObject != null){
            settingsWriter.storeApplicationSettings(dataBaseObject);
        }
    }

}
