/*
 * Reads the map of station ids from its repository and posts it on the event bus when it has at
 * least one entry.
 */
package fr.ixsator.product.domain.usecase;

import fr.ixsator.product.domain.eventbus.AnswerFactory;
import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.eventbus.answer.GetStationsIdsMapAnswer;
import fr.ixsator.product.domain.repository.StationsIdsMapRepository;

import java.util.Map;

/**
 * Return le Map contenant les id de stations
 */
public class GetStationsIdsMapUseCase implements UseCase {

    final StationsIdsMapRepository stationsIdsMapRepository;

    final EventBus eventBus;

    final AnswerFactory answerFactory;

    public GetStationsIdsMapUseCase(StationsIdsMapRepository stationsIdsMapRepository,
                                    EventBus eventBus, AnswerFactory answerFactory) {
        this.stationsIdsMapRepository = stationsIdsMapRepository;
        this.eventBus = eventBus;
        this.answerFactory = answerFactory;
    }

    @Override
    public void execute() {
        Map<Integer, Integer> stationsIdsMap = stationsIdsMapRepository.getStationIdsMap();
        // When the map is empty, nothing is posted at all, neither a success nor an error answer.
        if (!stationsIdsMap.isEmpty()) {
            GetStationsIdsMapAnswer getStationsIdsMapAnswer = answerFactory.createGetStationsIdsMapAnswer(stationsIdsMap);
            eventBus.post(getStationsIdsMapAnswer);
        }
    }
}
