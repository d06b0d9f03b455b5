/*
 * Writes planned trips and their trip details through the project's Dao wrapper, with each
 * operation in one transaction from DaoFactory so that both tables change together. Deletes remove
 * the linked trip details before the planned trip row. Storing saves the trip details before the
 * planned trip. A state change is a single UpdateBuilder call on the tripDetails_trip_state
 * column. SQLException is rethrown as UnrecoverableDbException.
 */
package fr.ixsator.product.data.database.accessor;

import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.UpdateBuilder;

import fr.ixsator.product.data.database.Dao;
import fr.ixsator.product.data.database.DaoFactory;
import fr.ixsator.product.data.database.UnrecoverableDbException;
import fr.ixsator.product.data.database.model.PlannedTripDataBaseObject;
import fr.ixsator.product.data.database.model.TripDetailsDataBaseObject;
import fr.ixsator.product.domain.type.TripStateType;

import java.sql.SQLException;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

public class PlannedTripDataWriter {

	/**
	 * Row count that must match before deletePlannedTrip deletes anything.
	 */
	private static final int ONE_TUPLE = 1;

	private final DaoFactory daoFactory;

	public PlannedTripDataWriter(DaoFactory daoFactory) {
		this.daoFactory = daoFactory;
	}

	public void deleteAllPlannedTrips() {
		final Dao<PlannedTripDataBaseObject> plannedTripDAO = daoFactory.getDao(PlannedTripDataBaseObject.class);
		final Dao<TripDetailsDataBaseObject> tripDetailsDAO = daoFactory.getDao(TripDetailsDataBaseObject.class);

		final TransactionManager transactionManager = daoFactory.getTransactionManager();

		try {
			Callable<Void> callable = new Callable<Void>() {
				@Override
				public Void call() throws Exception {

					// Each trip's details row is deleted while its owning planned trip row still
					// points to it; deleteAll then empties the planned trip table in one call.
					for (PlannedTripDataBaseObject plannedTrip : plannedTripDAO.getAll()) {

						tripDetailsDAO.delete(plannedTrip.tripDetails);
					}

					plannedTripDAO.deleteAll();

					return null;
				}
			};

			transactionManager.callInTransaction(callable);
		} catch (SQLException e) {
			throw new UnrecoverableDbException("Database error when trying to clear trip details", e);
		}
	}

	public PlannedTripDataBaseObject deletePlannedTrip(final UUID plannedTripId) {

		final Dao<PlannedTripDataBaseObject> plannedTripDAO = daoFactory.getDao(PlannedTripDataBaseObject.class);
		final Dao<TripDetailsDataBaseObject> tripDetailsDAO = daoFactory.getDao(TripDetailsDataBaseObject.class);

		final TransactionManager transactionManager = daoFactory.getTransactionManager();

		PlannedTripDataBaseObject plannedTripDataBaseObject = null;

		try {
			Callable<PlannedTripDataBaseObject> callable = new Callable<PlannedTripDataBaseObject>() {
				@Override
				public PlannedTripDataBaseObject call() throws Exception {
					// The lookup uses the tripDetails_id column, so plannedTripId is compared
					// against that column and not against the planned trip object's own id field.
					List<PlannedTripDataBaseObject> plannedTrips = plannedTripDAO.getByExample(
							"tripDetails_id",
							plannedTripId
					);

					final PlannedTripDataBaseObject plannedTripDataBaseObject;

					// Deletion happens only for exactly one match. Zero matches or two matches
					// both delete nothing and return null, so callers cannot tell those cases
					// apart.
					if (plannedTrips.size() == ONE_TUPLE) {

						plannedTripDataBaseObject = plannedTrips.get(0);

						tripDetailsDAO.delete(plannedTripDataBaseObject.tripDetails);
						plannedTripDAO.delete(plannedTripDataBaseObject);

					} else {

						plannedTripDataBaseObject = null;
					}

					return plannedTripDataBaseObject;
				}
			};

			plannedTripDataBaseObject = transactionManager.callInTransaction(callable);
		} catch (SQLException e) {
			throw new UnrecoverableDbException("Database error when trying to delete a trip details", e);
		}

		return plannedTripDataBaseObject;
	}

	public UUID storePlannedTrip(final PlannedTripDataBaseObject plannedTripDataObject) {

		final Dao<PlannedTripDataBaseObject> plannedTripDAO = daoFactory.getDao(PlannedTripDataBaseObject.class);
		final Dao<TripDetailsDataBaseObject> tripDetailsDAO = daoFactory.getDao(TripDetailsDataBaseObject.class);
		final TransactionManager transactionManager = daoFactory.getTransactionManager();

		UUID id = null;

		try {

			Callable<UUID> callable = new Callable<UUID>() {
				@Override
				public UUID call() throws Exception {
					// Trip details are saved first, so they exist by the time the planned trip row
					// that refers to them is written.
					tripDetailsDAO.createOrUpdate(plannedTripDataObject.tripDetails);
					plannedTripDAO.createOrUpdate(plannedTripDataObject);

					// The id comes from the caller's own object after both writes, not from a
					// database query.
					return plannedTripDataObject.id;
				}
			};

			id = transactionManager.callInTransaction(callable);

		} catch (SQLException e) {

			throw new UnrecoverableDbException("Database error when trying to store a trip detail", e);
		}

		return id;
	}

	public boolean updatePlannedTripState(final UUID plannedTripId, final TripStateType tripStateType) {
		final Dao<PlannedTripDataBaseObject> plannedTripDAO = daoFactory.getDao(PlannedTripDataBaseObject.class);

		final TransactionManager transactionManager = daoFactory.getTransactionManager();

		Boolean updated = false;

		try {

			Callable<Boolean> callable = new Callable<Boolean>() {
				@Override
				public Boolean call() throws Exception {
					UpdateBuilder<PlannedTripDataBaseObject, UUID> builder = plannedTripDAO.updateBuilder();
					// Targets rows by tripDetails_id and sets tripDetails_trip_state. With no
					// matching row, update() returns 0 and the method returns false; one or more
					// updated rows give true.
					builder.where().eq("tripDetails_id", plannedTripId);
					builder.updateColumnValue("tripDetails_trip_state", tripStateType);

					return builder.update() > 0;
				}
			};

			updated = transactionManager.callInTransaction(callable);

		} catch (SQLException e) {

			throw new UnrecoverableDbException("Database error when trying to store a trip detail", e);
		}

		return updated;
	}
}
