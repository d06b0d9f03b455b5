/*
 * Helps frame the map. calculateBounds turns a list of positions into a min/max latitude-longitude
 * box. extractStopPositions picks the selected stop and its neighbours in list order, giving
 * positions for that box.
 */
package fr.ixsator.product.presentation.infrastructure.tool

import fr.ixsator.mapwrapperlib.model.Position
import fr.ixsator.mapwrapperlib.model.PositionBounds
import fr.ixsator.product.presentation.model.PhysicalStopMapViewModel

class PositionBoundsCalculator {

    /**
     * Returns null when there are no positions, and a zero-size box when there is only one.
     */
    fun calculateBounds(positionList: List<Position>): PositionBounds? {
        return when (positionList.size) {
            0 -> null
            1 -> PositionBounds(positionList.first(), positionList.first())
            else -> {
                val latitudes = positionList.map { it.latitude }
                val longitudes = positionList.map { it.longitude }
                // The lists are non-empty here, so the 0 fallbacks are never used; for example,
                // (48.2, 2.3) and (48.1, 2.4) give corners (48.1, 2.3) and (48.2, 2.4).
                PositionBounds(
                    Position(latitudes.minOrNull() ?: 0.toDouble(), longitudes.minOrNull() ?: 0.toDouble()),
                    Position(latitudes.maxOrNull() ?: 0.toDouble(), longitudes.maxOrNull() ?: 0.toDouble())
                )
            }
        }
    }

    fun extractStopPositions(
        wholeList: List<PhysicalStopMapViewModel>,
        physicalStopId: Int
    ): List<Position> {
        val positions = mutableListOf<Position>()
        // Lists of up to two stops are returned whole, without checking physicalStopId.
        when (wholeList.size) {
            0 -> onEmptyList()
            1 -> positions.add(wholeList[0].position)
            2 -> positions.addAll(
                listOf(
                    wholeList[0].position,
                    wholeList[1].position
                )
            )
            else -> {
                // first() throws if no stop has the given physicalStopId.
                val selectedStopItemIndex = wholeList.indexOf(wholeList.first { item ->
                    item.stopMapEntity.physicalStopId == physicalStopId
                })
                // Takes a window of three stops; with five stops, index 0 gives 0..2, index 4
                // gives 2..4 and index 2 gives 1..3.
                when(selectedStopItemIndex) {
                    0 -> positions.addAll(wholeList.asSequence().take(3).map { it.position }.toList())
                    wholeList.lastIndex -> positions.addAll(wholeList.takeLast(3).map { it.position })
                    else -> positions.addAll(wholeList.subList(selectedStopItemIndex - 1, selectedStopItemIndex + 2).map { it.position })
                }
            }
        }
        return positions
    }

    private fun onEmptyList() {
        // Do nothing
    }
}
