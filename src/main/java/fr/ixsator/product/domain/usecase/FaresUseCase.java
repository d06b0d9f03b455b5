/*
 * Reads the fares stored for a trip in the persistent planned trip repository and posts them in a
 * fares answer.
 */
package fr.ixsator.product.domain.usecase;

import fr.ixsator.product.domain.eventbus.AnswerFactory;
import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.eventbus.answer.FaresAnswer;
import fr.ixsator.product.domain.model.FaresWithServerMessage;
import fr.ixsator.product.domain.repository.PersistentPlannedTripRepository;

import java.util.List;

public class FaresUseCase implements fr.ixsator.product.domain.usecase.UseCase {

    /**
     * The trip id as a String, used both for the lookup and in the answer.
     */
    private final String tripId;
    private final EventBus eventBus;
    private final PersistentPlannedTripRepository persistentPlannedTripRepository;
    private final AnswerFactory answerFactory;

    public FaresUseCase(String tripId, EventBus eventBus, PersistentPlannedTripRepository persistentPlannedTripRepository,
            AnswerFactory answerFactory) {

        this.tripId = tripId;
        this.eventBus = eventBus;
        this.persistentPlannedTripRepository = persistentPlannedTripRepository;
        this.answerFactory = answerFactory;
    }

    @Override
    public void execute() {

        List<FaresWithServerMessage> faresList = persistentPlannedTripRepository.findFares(tripId);
        // Null and empty results post nothing at all, not even an error answer, so listeners get
        // no reply for such a trip.
        if(faresList != null && faresList.size() > 0){
            FaresAnswer answer = answerFactory.createFaresAnswer(tripId, faresList);
            eventBus.post(answer);
        }
    }
}
