/*
 * Loads the application settings from the settings provider, stores them in the settings
 * repository when there are any, and posts a settings answer on the event bus. The answer is
 * posted on every run, including when the provider returns null.
 */
package fr.ixsator.product.domain.usecase;

import fr.ixsator.product.domain.eventbus.AnswerFactory;
import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.infrastructure.provider.SettingsProvider;
import fr.ixsator.product.domain.model.ApplicationSettings;
import fr.ixsator.product.domain.repository.ApplicationSettingsRepository;

public class GetApplicationSettingsUseCase implements ConcurrentUseCase {
    private final EventBus eventBus;
    private final AnswerFactory answerFactory;
    private final SettingsProvider settingsProvider;
    private final ApplicationSettingsRepository applicationSettingsRepository;

    public GetApplicationSettingsUseCase(EventBus eventBus,
                                         AnswerFactory answerFactory,
                                         SettingsProvider settingsProvider,
                                         ApplicationSettingsRepository applicationSettingsRepository) {

        this.eventBus = eventBus;
        this.answerFactory = answerFactory;
        this.settingsProvider = settingsProvider;
        this.applicationSettingsRepository = applicationSettingsRepository;
    }

    @Override
    public void execute() {
        ApplicationSettings applicationSettings = settingsProvider.getSettings();
        // Null settings are not saved, so the repository keeps whatever it held before; the answer
        // below is still built, with the null value handed to the factory.
        if(applicationSettings != null)
            applicationSettingsRepository.saveSettings(applicationSettings);

        eventBus.post(answerFactory.createApplicationSettingsAnswer(applicationSettings));
    }
}
