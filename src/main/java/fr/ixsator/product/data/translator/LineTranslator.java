/*
 * Converts transit line data between HTTP responses, domain Line objects and database rows.
 * Response paths build a Line through Line.LineBuilder, turning raw colors into hex strings via
 * ColorTranslator and accessibility payloads via AccessibilityTranslator. The structuring path
 * also parses each direction's WKT shape into coordinates at a zoom-dependent tolerance. The
 * database path writes a LineDataBaseObject whose direction rows point back to it, and reads one
 * back into a Line with an empty network name. The public list helpers at the end translate
 * directions one element at a time and keep input order.
 */
package fr.ixsator.product.data.translator;

import com.google.common.collect.Lists;
import com.vividsolutions.jts.io.ParseException;

import fr.ixsator.product.data.database.accessor.LineDataWriter;
import fr.ixsator.product.data.database.model.LineDataBaseObject;
import fr.ixsator.product.data.database.model.LineDirectionDataBaseObject;
import fr.ixsator.product.data.http.response.GetLinesDetailsResponse;
import fr.ixsator.product.data.http.response.GetLinesSearchResponse;
import fr.ixsator.product.data.http.response.GetLinesSearchResponseData;
import fr.ixsator.product.data.http.response.LineDirectionDisruptionResponse;
import fr.ixsator.product.data.http.response.LineDirectionResponse;
import fr.ixsator.product.data.http.response.LineDisruptionsDataResponse;
import fr.ixsator.product.data.http.response.LineResponse;
import fr.ixsator.product.data.http.response.LineShapeDirectionResponse;
import fr.ixsator.product.data.http.response.OperatorResponse;
import fr.ixsator.product.data.http.response.StructuringLineResponse;
import fr.ixsator.product.data.parser.WKTParser;
import fr.ixsator.product.domain.AccessibilityType;
import fr.ixsator.product.domain.infrastructure.distance.DistanceCalculator;
import fr.ixsator.product.domain.model.Coordinate;
import fr.ixsator.product.domain.model.Line;
import fr.ixsator.product.domain.model.LineDirection;
import fr.ixsator.product.domain.type.TransportModeType;
import fr.ixsator.product.domain.type.ZoomLevelStructuringLineType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class LineTranslator {

    private final LineDataWriter lineDataWriter;
    private final AccessibilityTranslator accessibilityTranslator;
    private final WKTParser wktParser;
    private final DistanceCalculator distanceCalculator;
    private final ColorTranslator colorTranslator;

    @Inject
    public LineTranslator(LineDataWriter lineDataWriter,
                          AccessibilityTranslator accessibilityTranslator,
                          WKTParser wktParser,
                          DistanceCalculator distanceCalculator,
                          ColorTranslator colorTranslator) {
        this.lineDataWriter = lineDataWriter;
        this.accessibilityTranslator = accessibilityTranslator;
        this.wktParser = wktParser;
        this.distanceCalculator = distanceCalculator;
        this.colorTranslator = colorTranslator;
    }

    /**
     * The transport mode arrives as a string and is parsed with Integer.parseInt, so a non-numeric
     * value throws NumberFormatException. The operator must be non-null.
     */
    private Line toLine(LineResponse lineResponse) {
        int lineId = lineResponse.id;
        String publicLineId = lineResponse.number;
        String hexColor = colorTranslator.toHexColor(lineResponse.color);
        int operatorId = lineResponse.operator.id;
        String operatorName = lineResponse.operator.name;
        String operatorCode = lineResponse.operator.code;
        // Falls back to the operator name when the company is missing or has no name, so a company
        // without a name never supplies the network.
        String networkName = lineResponse.company != null && lineResponse.company.name != null ? lineResponse.company.name : operatorName;
        String lineLongName = lineResponse.longName;
        List<LineDirection> lineDirections = toLineDirections(lineResponse.directions);
        TransportModeType transportModeType = TransportModeType.fromCode(Integer.parseInt(lineResponse.transportMode));
        AccessibilityType accessibilityType = accessibilityTranslator.translate(lineResponse.accessibility);
        return new Line.LineBuilder(lineId, publicLineId, lineLongName, hexColor, operatorId, operatorName, operatorCode, transportModeType, networkName)
                .setAccessibility(accessibilityType)
                .setDirections(lineDirections)
                .build();
    }

    private void addLineDirection(List<LineDirection> lineDirections, LineDirectionResponse lineDirectionResponse) {
        lineDirections.add(new LineDirection(lineDirectionResponse.direction, lineDirectionResponse.name));
    }

    /**
     * Each shape is WKT text checked by prefix. A LINESTRING yields one direction, a
     * MULTILINESTRING yields one direction per part, all with the same direction id and an empty
     * name, and any other prefix is skipped. A null shape throws NullPointerException.
     */
    private List<LineDirection> buildShapeDirections(List<LineShapeDirectionResponse> shapeDirectionResponses, ZoomLevelStructuringLineType tolerance) {
        List<LineDirection> shapeLineDirections = new ArrayList<>();

        try {
            for (LineShapeDirectionResponse shapeDirectionResponse : shapeDirectionResponses) {
                String shape = shapeDirectionResponse.shape;
                // The zoom type's tolerance is passed to the parser for both shape kinds.
                if (shape.startsWith("LINESTRING")) {
                    shapeLineDirections.add(new LineDirection(shapeDirectionResponse.direction, "", wktParser.parseLine(shape, tolerance.getTolerance())));
                } else if (shape.startsWith("MULTILINESTRING")) {
                    List<List<Coordinate>> multiLineCoordinates = wktParser.parseMultiLine(shape, tolerance.getTolerance());
                    // A null result from parseMultiLine adds nothing for this direction.
                    if (multiLineCoordinates != null) {
                        for (List<Coordinate> coordinates : multiLineCoordinates) {
                            shapeLineDirections.add(new LineDirection(shapeDirectionResponse.direction, "", coordinates));
                        }
                    }
                }
            }
        } catch (ParseException ignored) {
        }

        return shapeLineDirections;
    }

    /**
     * Copies the id and name of each disrupted direction in order; a null list throws
     * NullPointerException.
     */
    private List<LineDirection> toDisruptedDirections(List<LineDirectionDisruptionResponse> disruptedDirectionsResponse) {
        List<LineDirection> disruptedDirections = Lists.newArrayList();
        for (LineDirectionDisruptionResponse disruptedDirection : disruptedDirectionsResponse) {
            disruptedDirections.add(new LineDirection(disruptedDirection.directionId, disruptedDirection.directionName));
        }
        return disruptedDirections;
    }

    /**
     * Stamps insertedDate with the current time at conversion. The direction rows built below
     * reference this same object as their parent line.
     */
    public LineDataBaseObject toDataBaseObject(Line lineObject) {
        LineDataBaseObject lineDataBaseObject = new LineDataBaseObject();
        AccessibilityType accessibilityType = lineObject.getAccessibility();
        lineDataBaseObject.id = lineObject.getId();
        lineDataBaseObject.insertedDate = new Date();
        lineDataBaseObject.lineNumber = lineObject.getShortName();
        lineDataBaseObject.lineName = lineObject.getLongName();
        lineDataBaseObject.lineColor = lineObject.getColor();
        // The writer receives the object before any directions are added, and the next line adds
        // to whatever lineDirections holds once this call returns, so the two must stay in this
        // order.
        lineDataWriter.assignLineDirectionList(lineDataBaseObject);
        lineDataBaseObject.lineDirections.addAll(toDirectionDataBaseObjects(lineObject, lineDataBaseObject));
        lineDataBaseObject.operatorId = lineObject.getOrder();
        lineDataBaseObject.operatorName = lineObject.getNumber();
        lineDataBaseObject.operatorCode = lineObject.getNetwork();
        lineDataBaseObject.transportModeTypeId = lineObject.getTransportMode().getCode();
        // Requires the Line to carry an accessibility value. Its four flags are stored as separate
        // columns and rebuilt into one AccessibilityType by fromDataBaseObject.
        lineDataBaseObject.hasBlindAccess = accessibilityType.hasBlindAccess();
        lineDataBaseObject.hasDeafAccess = accessibilityType.hasDeafAccess();
        lineDataBaseObject.hasMentalIllnessAccess = accessibilityType.hasMentalIllnessAccess();
        lineDataBaseObject.hasWheelChairAccess = accessibilityType.hasWheelChairAccess();
        return lineDataBaseObject;
    }

    /**
     * The parameter named direction is the parent line row, stored as the back-reference; the
     * direction's order value goes into the direction column.
     */
    public LineDirectionDataBaseObject toDirectionDataBaseObject(LineDirection lineDirectionObject, LineDataBaseObject direction) {
        LineDirectionDataBaseObject lineDirectionDataBaseObject = new LineDirectionDataBaseObject();
        lineDirectionDataBaseObject.line = direction;
        lineDirectionDataBaseObject.direction = lineDirectionObject.getOrder();
        lineDirectionDataBaseObject.name = lineDirectionObject.getName();
        return lineDirectionDataBaseObject;
    }

    /**
     * Returns null for a null row. The network name is not stored, so lines read back always have
     * an empty network name. Accessibility is rebuilt from the four stored flags in the order
     * blind, deaf, mental illness, wheelchair.
     */
    public Line fromDataBaseObject(LineDataBaseObject lineDataBaseObject) {
        Line line = null;
        if (lineDataBaseObject != null) {
            int lineId = lineDataBaseObject.id;
            String lineNumber = lineDataBaseObject.lineNumber;
            String lineName = lineDataBaseObject.lineName;
            String lineColor = lineDataBaseObject.lineColor;
            List<LineDirection> lineDirections = directionsFromDataBaseObjects(lineDataBaseObject.lineDirections);
            int operatorId = lineDataBaseObject.operatorId;
            String operatorName = lineDataBaseObject.operatorName;
            String operatorCode = lineDataBaseObject.operatorCode;
            TransportModeType transportModeType = TransportModeType.fromCode(lineDataBaseObject.transportModeTypeId);
            AccessibilityType accessibility = new AccessibilityType(lineDataBaseObject.hasBlindAccess, lineDataBaseObject.hasDeafAccess, lineDataBaseObject.hasMentalIllnessAccess, lineDataBaseObject.hasWheelChairAccess);
            line = new Line.LineBuilder(lineId, lineNumber, lineName, lineColor, operatorId, operatorName, operatorCode, transportModeType, "")
                    .setAccessibility(accessibility)
                    .setDirections(lineDirections)
                    .build();
        }
        return line;
    }

    /**
     * Builds a line for disruptions with placeholder operator data (id -1, empty name and code),
     * an unknown transport mode and an empty network name. Accessibility is the default when the
     * response carries none. Its directions are only the disrupted ones.
     */
    public Line disruptionsToLine(LineDisruptionsDataResponse lineDisruptionsDataResponse) {
        int lineId = lineDisruptionsDataResponse.id;
        String shortName = lineDisruptionsDataResponse.shortName;
        String hexColor = colorTranslator.toHexColor(lineDisruptionsDataResponse.color);
        String name = lineDisruptionsDataResponse.name;
        List<LineDirection> disruptedLineDirections = toDisruptedDirections(lineDisruptionsDataResponse.disruptionDirections);
        TransportModeType transportModeType = TransportModeType.UNKNOWN;
        AccessibilityType accessibility = lineDisruptionsDataResponse.accessibility == null ? AccessibilityType.DEFAULT : accessibilityTranslator.translate(lineDisruptionsDataResponse.accessibility);
        return new Line.LineBuilder(lineId, shortName, name, hexColor, -1, "", "", transportModeType, "")
                .setAccessibility(accessibility)
                .setDirections(disruptedLineDirections)
                .build();
    }

    /**
     * Copies the stored direction id and name; the parent line reference is not read.
     */
    public LineDirection directionFromDataBaseObject(LineDirectionDataBaseObject lineDirectionDataBaseObject) {
        return new LineDirection(lineDirectionDataBaseObject.direction, lineDirectionDataBaseObject.name);
    }

    /**
     * A null data list yields an empty result. Each entry goes through toLine, so one non-numeric
     * transport mode fails the whole call.
     */
    public List<Line> toLines(GetLinesDetailsResponse getLinesDetailsResponse) {
        List<Line> lines = new ArrayList<>();
        if (getLinesDetailsResponse.data != null) {
            for (LineResponse lineResponse : getLinesDetailsResponse.data) {
                lines.add(toLine(lineResponse));
            }
        }
        return lines;
    }

    /**
     * A null lines list yields an empty result. Here the transport mode is already numeric and
     * goes straight to fromCode, the network name is left empty, and each entry's operator must be
     * non-null.
     */
    public List<Line> searchToLines(GetLinesSearchResponse getLinesSearchResponse) {
        List<Line> lines = new ArrayList<>();
        List<GetLinesSearchResponseData> getLinesSearchResponses = getLinesSearchResponse.lines;
        if (getLinesSearchResponses != null) {
            for (GetLinesSearchResponseData getLinesSearchResponseData : getLinesSearchResponses) {
                int lineId = getLinesSearchResponseData.id;
                String publicLineId = getLinesSearchResponseData.number;
                int operatorId = getLinesSearchResponseData.operator.id;
                String operatorName = getLinesSearchResponseData.operator.name;
                String operatorCode = getLinesSearchResponseData.operator.code;
                String shortName = getLinesSearchResponseData.name;
                String hexColor = colorTranslator.toHexColor(getLinesSearchResponseData.color);
                List<LineDirection> lineDirections = toLineDirections(getLinesSearchResponseData.directions);
                TransportModeType transportModeType = TransportModeType.fromCode(getLinesSearchResponseData.transportMode);
                AccessibilityType accessibilityType = accessibilityTranslator.translate(getLinesSearchResponseData.accessibility);
                Line line = new Line.LineBuilder(lineId, publicLineId, shortName, hexColor, operatorId, operatorName, operatorCode, transportModeType, "")
                        .setAccessibility(accessibilityType)
                        .setDirections(lineDirections)
                        .build();
                lines.add(line);
            }
        }
        return lines;
    }

    /**
     * Builds one row per direction of the line, in order, each pointing to the given parent row.
     */
    public List<LineDirectionDataBaseObject> toDirectionDataBaseObjects(Line lineObject, LineDataBaseObject direction) {
        List<LineDirectionDataBaseObject> lineDirectionDataBaseObjects = new ArrayList<>();
        for (LineDirection lineDirection : lineObject.getDirections()) {
            lineDirectionDataBaseObjects.add(toDirectionDataBaseObject(lineDirection, direction));
        }
        return lineDirectionDataBaseObjects;
    }

    /**
     * The collection must not be null; the output follows its iteration order.
     */
    public List<LineDirection> directionsFromDataBaseObjects(Collection<LineDirectionDataBaseObject> directions) {
        List<LineDirection> lineDirections = new ArrayList<>();
        for (LineDirectionDataBaseObject direction : directions) {
            lineDirections.add(directionFromDataBaseObject(direction));
        }
        return lineDirections;
    }

    /**
     * A null list yields an empty result. Null entries are kept, as null lines, because
     * fromDataBaseObject returns null for them.
     */
    public List<Line> fromDataBaseObjects(List<LineDataBaseObject> searches) {
        List<Line> searchList = new ArrayList<>();
        if (searches != null) {
            for (LineDataBaseObject search : searches) {
                searchList.add(fromDataBaseObject(search));
            }
        }
        return searchList;
    }

    /**
     * Each structuring response must carry a line with an operator. The transport mode goes
     * through Integer.valueOf, so a non-numeric string throws NumberFormatException. The
     * directions come from the parsed shapes, not from the line's direction list, so one direction
     * id can appear several times when its shape is a multi-line.
     */
    public List<Line> structuringToLines(List<StructuringLineResponse> structuringLineResponses, ZoomLevelStructuringLineType tolerance) {
        List<Line> structuringLines = new ArrayList<>();
        for (StructuringLineResponse structuringLineResponse : structuringLineResponses) {
            LineResponse lineResponse = structuringLineResponse.line;
            OperatorResponse operatorResponse = lineResponse.operator;
            String networkName = lineResponse.company != null && lineResponse.company.name != null ? lineResponse.company.name : lineResponse.operator.name;
            String hexColor = colorTranslator.toHexColor(lineResponse.color);
            Line line = new Line.LineBuilder(lineResponse.id, lineResponse.number, lineResponse.longName, hexColor, operatorResponse.id, operatorResponse.name, operatorResponse.code, TransportModeType.fromCode(Integer.valueOf(lineResponse.transportMode)), networkName)
                    .setAccessibility(accessibilityTranslator.translate(lineResponse.accessibility))
                    .setDirections(buildShapeDirections(structuringLineResponse.shapeDirections, tolerance))
                    .build();
            structuringLines.add(line);
        }
        return structuringLines;
    }

    /**
     * The list must not be null; each response becomes a direction with its id and name, in input
     * order.
     */
    public List<LineDirection> toLineDirections(List<LineDirectionResponse> lineDirectionResponses) {
        ArrayList<LineDirection> lineDirections = new ArrayList<>();
        for (LineDirectionResponse lineDirectionResponse : lineDirectionResponses) {
            addLineDirection(lineDirections, lineDirectionResponse);
        }
        return lineDirections;
    }
}
