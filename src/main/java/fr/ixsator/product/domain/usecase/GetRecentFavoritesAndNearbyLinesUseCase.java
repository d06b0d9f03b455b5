package fr.ixsator.product.domain.usecase;

import fr.ixsator.product.domain.eventbus.AnswerFactory;
import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.eventbus.answer.GetRecentFavoritesAndNearbyLinesAnswer;
import fr.ixsator.product.domain.model.Line;
import fr.ixsator.product.domain.model.trippoint.SingleLineHours;
import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.domain.repository.FavoritesLocalRepository;
import fr.ixsator.product.domain.repository.FavoritesServerRepository;
import fr.ixsator.product.domain.repository.SearchHistoryRepository;
import fr.ixsator.product.domain.repository.TripPointsRepository;
import fr.ixsator.product.domain.repository.UserRepository;
import fr.ixsator.product.domain.type.TransportModeType;
import fr.ixsator.product.domain.type.TripPointType;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The {@code GetRecentFavoritesAndNearbyLinesUseCase} class is responsible of fetching the last recent and favorite lines used.
 * It will first display the last results from different repositories, then it will fetch the nearby lines and display them.
 */
public class GetRecentFavoritesAndNearbyLinesUseCase implements ConcurrentUseCase {
    private final EventBus eventBus;
    private final AnswerFactory answerFactory;

    private final SearchHistoryRepository<Line> searchHistoryRepository;
    private final TripPointsRepository tripPointsRepository;
    private final UserRepository userRepository;
    private final FavoritesLocalRepository favoritesLocalRepository;
    private final FavoritesServerRepository favoritesServerRepository;

    /**
     * Constructor that take in charge the dependencies injection.
     *
     * @param eventBus                  {@link EventBus} used to notify the presentation layer.
     * @param answerFactory             {@link AnswerFactory} used to generate answers for the presentation layer.
     * @param searchHistoryRepository The repository containing recent {@link Line}.
     * @param tripPointsRepository      The repository containing the current displayed {@link TripPoint}.
     *                                  If this list specify some {@link TripPoint} with type {@link TripPointType#LOGICAL_STOP},
     *                                  the use case will extract the corresponding lines.
     * @param userRepository            {@link UserRepository} used to decide which favoriteRepository is used (local VS server)
     * @param favoritesLocalRepository  The repository containing user favorites Lines when mobile user is anonymous.
     * @param favoritesServerRepository The repository containing user favorites Lines computed in server side.
     */
    public GetRecentFavoritesAndNearbyLinesUseCase(EventBus eventBus,
                                         AnswerFactory answerFactory,
                                         SearchHistoryRepository<Line> searchHistoryRepository,
                                         TripPointsRepository tripPointsRepository,
                                         UserRepository userRepository,
                                         FavoritesLocalRepository favoritesLocalRepository,
                                         FavoritesServerRepository favoritesServerRepository) {
        this.eventBus = eventBus;
        this.answerFactory = answerFactory;
        this.searchHistoryRepository = searchHistoryRepository;
        this.tripPointsRepository = tripPointsRepository;
        this.userRepository = userRepository;
        this.favoritesLocalRepository = favoritesLocalRepository;
        this.favoritesServerRepository = favoritesServerRepository;
    }

    /**
     * Converter to filter useful information from {@link SingleLineHours} to {@link Line}.
     *
     * @param oldSingleLineHours The {@link SingleLineHours} to filter and copy.
     * @return The {@link Line} with important fields.
     */
    private Line toLine(SingleLineHours oldSingleLineHours) {

        // Only these fields are copied from the line hours. The remaining builder inputs are fixed
        // as null and an empty string, so lines built here carry less than full ones. The mode
        // string is converted through TransportModeType.fromValue.
        Line.LineBuilder lineBuilder = new Line.LineBuilder(
                oldSingleLineHours.getLineId(),
                oldSingleLineHours.getNumber(),
                oldSingleLineHours.getName(),
                oldSingleLineHours.getColor(),
                oldSingleLineHours.getNetworkId(),
                oldSingleLineHours.getOperatorName(),
                null,
                TransportModeType.fromValue(oldSingleLineHours.getMode()),
                "");
        return lineBuilder.build();
    }

    /**
     * Extract {@link Line} from a {@link TripPoint}.
     * <p>This methods filter the {@link SingleLineHours} list.
     *
     * @param tripPoint The {@link TripPoint} to filter.
     * @return A list of corresponding {@link Line}.
     */
    private List<Line> extractLines(TripPoint tripPoint) {
        List<Line> lines = new ArrayList<Line>();
        //Specials trippoints from markers screen (nearby lines) may contain SingleLineHours lists
        for (SingleLineHours sh : tripPoint.getLinesHours().getLines()) {
            lines.add(toLine(sh));
        }
        return lines;
    }


    /**
     * This method will filter the result depending on the corresponding {@link TripPointType}.
     * <p>This methods make use of {@link LinkedHashMap} to guarantee elements uniqueness and list
     * performance and possibility to cap the list.
     *
     * @param tripPoints The {@link List} of {@link TripPoint} to filter.
     * @return A list containing lines corresponding to logical stop.
     */
    private List<Line> collectLines(List<TripPoint> tripPoints) {
        // Keying by line id makes a line served by several stops appear once. A later put with the
        // same id replaces the Line but keeps the position from its first stop, so the order
        // follows the first sighting.
        Map<Object, Line> linesMap = new LinkedHashMap<Object, Line>();

        for (TripPoint tripPoint : tripPoints) {
            //Stop the process as soon as we have enough elements (the first 100)
            if (linesMap.size() >= 100) {
                break;
            }
            // Trip points of any other type are skipped and add no lines.
            if (TripPointType.LOGICAL_STOP == tripPoint.getType()) {
                List<Line> newLines = extractLines(tripPoint);
                for (Line line : newLines) {
                    linesMap.put(line.getId(), line);
                }
            }
        }
        // The copy is independent of the map, so the caller may modify it freely.
        return new ArrayList<Line>(linesMap.values());
    }


    /**
     * Caps the specified list to at most 100 elements.
     *
     * @param favoriteLines The lines to cap.
     * @return A view of the first elements of the list.
     */
    private List<Line> limitLines(List<Line> favoriteLines) {
        // Math.min keeps subList in range for lists shorter than 100, and an empty list gives an
        // empty view. The result is a view backed by the list the favorites repository returned,
        // so changes to either show in the other.
        return favoriteLines.subList(0, Math.min(favoriteLines.size(), 100));
    }

    @Override
    public void execute() {

        List<Line> favoriteLines;
        List<Line> recentLines;
        List<Line> nearbyLines;

        // This compares identity, not equality. Only the exact DEFAULT_USER instance selects local
        // favorites; any other user object selects the server repository.
        if (userRepository.getUser() == UserRepository.DEFAULT_USER) {
            favoriteLines = favoritesLocalRepository.getFavorites().getLines();
        } else {
            favoriteLines = favoritesServerRepository.getFavorites().getLines();
        }

        // Recent lines are not capped, unlike favorites.
        recentLines = searchHistoryRepository.getHistory();
        // The first answer is sent with an empty nearby list, so favorites and history can be
        // shown before the trip points are scanned.
        nearbyLines = new ArrayList<Line>();

        favoriteLines = limitLines(favoriteLines);

        GetRecentFavoritesAndNearbyLinesAnswer answer = answerFactory.createGetRecentFavoritesAndNearbyLinesAnswer(favoriteLines, recentLines, nearbyLines);
        // Two answers are posted on every run. Both carry the same favorites and recent lines;
        // only the nearby lines differ.
        eventBus.post(answer);

        // The repository holds the trip points last saved there, for example by
        // GetMapMarkersUseCase after a non-empty marker request.
        List<TripPoint> tripPoints = tripPointsRepository.getTripPoints();

        nearbyLines = collectLines(tripPoints);

        GetRecentFavoritesAndNearbyLinesAnswer toMarkersAnswer = answerFactory.createGetRecentFavoritesAndNearbyLinesAnswer(favoriteLines, recentLines, nearbyLines);
        eventBus.post(toMarkersAnswer);
    }
}
