package fr.ixsator.product.domain.usecase;

import fr.ixsator.product.domain.eventbus.AnswerFactory;
import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.eventbus.answer.LineDisruptionsAnswer;
import fr.ixsator.product.domain.eventbus.answer.LineDisruptionsErrorAnswer;
import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;
import fr.ixsator.product.domain.infrastructure.provider.DisruptionProvider;
import fr.ixsator.product.domain.repository.response.LineAttributesReply;
import fr.ixsator.product.domain.repository.response.LineDisruptionsReply;
import fr.ixsator.product.domain.type.AccessibilityType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The {@code GetLineDisruptionsUseCase} class is responsible of fetching accessibility and
 * disruptions information about a specified line.
 */
public class GetLineDisruptionsUseCase implements UseCase {
    private final EventBus eventBus;
    private final AnswerFactory answerFactory;
    private final DisruptionProvider disruptionProvider;
    private final String lineId;
    private final String formattedShortDate;
    private final String requestDateTime;

    /**
     * Creates a new {@code GetLineDisruptionsUseCase} that will use provider to fetch information.
     *
     * @param eventBus            {@link EventBus} used to notify the presentation layer.
     * @param answerFactory       {@link AnswerFactory} used to generate answers for the presentation
     *                            layer.
     * @param disruptionProvider    disruption provider (accessibility and disruption)
     * @param lineId              line id corresponding to line reference (code libellé ligne)
     * @param shortDate  the short date
     * @param dateTimeManager the date time manager
     */
    public GetLineDisruptionsUseCase(EventBus eventBus,
                                     AnswerFactory answerFactory,
                                     DisruptionProvider disruptionProvider,
                                     String lineId,
                                     Date shortDate,
                                     DateTimeManager dateTimeManager) {
        this.eventBus = eventBus;
        this.answerFactory = answerFactory;
        this.disruptionProvider = disruptionProvider;
        this.lineId = lineId;
        // Both strings are built from the same date. formattedShortDate uses the short-date format and goes
        // to the attributes call; requestDateTime uses the request date-time format and goes to the disruptions
        // call.
        this.formattedShortDate = dateTimeManager.formatShortDate(shortDate);
        this.requestDateTime = dateTimeManager.formatRequestDateTime(shortDate);
    }

    @Override
    public void execute() {
        // The attributes call gates the disruptions call. Disruptions are requested only when the
        // attributes reply succeeds.
        LineAttributesReply linesAttributeReply = disruptionProvider.getLineAttributes(lineId, formattedShortDate);
        LineDisruptionsReply linesDisruptionReply = null;

        // This starts empty and is replaced on attribute success. Since an answer is only built
        // after that success, the posted answer always carries the provider's attributes.
        List<AccessibilityType> accessibilities = new ArrayList<>();
        if(linesAttributeReply.getStatusCode().isSuccess()){
            linesDisruptionReply = disruptionProvider.getLineDisruptions(lineId, requestDateTime);
            accessibilities = linesAttributeReply.getAttributes();
        }
        // The reply stays null when the attributes call failed. In that case an error answer carrying
        // the attributes status is posted, so listeners are still notified for this request.
        if(linesDisruptionReply != null) {
            if (linesDisruptionReply.getStatusCode().isSuccess()) {
                LineDisruptionsAnswer answer = answerFactory.createLineDisruptionsAnswer(linesDisruptionReply.getLine(), linesDisruptionReply.getDisruptions(), accessibilities);
                eventBus.post(answer);
            } else {
                LineDisruptionsErrorAnswer errorAnswer = answerFactory.createLineDisruptionsErrorAnswer(linesDisruptionReply.getStatusCode());
                eventBus.post(errorAnswer);
            }
        } else {
            LineDisruptionsErrorAnswer errorAnswer = answerFactory.createLineDisruptionsErrorAnswer(linesAttributeReply.getStatusCode());
            eventBus.post(errorAnswer);
        }
    }
}
