/*
 * Looks up planned trips and their trip details through ORMLite query builders and the project's
 * Dao wrapper, with each lookup inside a transaction from DaoFactory. Trips can be found as a full
 * list, as those with no watchdog columns set, by id, by server id through a join, by matching
 * trip details, or by watchdog id. Most methods turn SQLException into UnrecoverableDbException.
 * getAllPlannedTrips instead wipes every table and returns null when a StreamCorruptedException
 * appears in the exception chain. Several methods return null both for an empty table and for no
 * match.
 */
package fr.ixsator.product.data.database.accessor;

import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import fr.ixsator.product.data.database.Dao;
import fr.ixsator.product.data.database.DaoFactory;
import fr.ixsator.product.data.database.UnrecoverableDbException;
import fr.ixsator.product.data.database.model.PlannedTripDataBaseObject;
import fr.ixsator.product.data.database.model.TripDetailsDataBaseObject;
import fr.ixsator.product.domain.model.ServerTripId;

import java.io.StreamCorruptedException;
import java.sql.SQLException;
import java.sql.SQLIntegrityConstraintViolationException;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

public class PlannedTripDataReader {

	/**
	 * Exact row count that the size checks below treat as a unique match.
	 */
	private static final int ONE_TUPLE = 1;
	/**
	 * Null, named so that each no-trip return in getPlannedTripIfAlreadyExists reads the same;
	 * callers receive plain null.
	 */
	private static final PlannedTripDataBaseObject ERRNO_PLANNED_TRIP = null;

	private final DaoFactory daoFactory;

	public PlannedTripDataReader(DaoFactory daoFactory) {
		this.daoFactory = daoFactory;
	}

	//Resets all database tables, used when corrupted data is found in the database
	private void clearDatabaseTable() {
		// Called only from shouldHandleStreamCorruptedExceptionIfOccurs, after the failed
		// transaction, and not wrapped in a transaction of its own here.
		daoFactory.getDatabaseHelper().clearAllDatabaseTable();
	}


	/**
	 * Finds the planned trip whose trip details match the given ones in four columns and in their
	 * sections list. The column query narrows the candidates, and equals on tripDetailsSections
	 * settles the match. It runs inside getPlannedTripByTripDetails' transaction, using the DAOs
	 * passed in.
	 */
	private PlannedTripDataBaseObject getPlannedTripIfAlreadyExists(
			Dao<TripDetailsDataBaseObject> tripDetailsDAO,
			Dao<PlannedTripDataBaseObject> plannedTripDAO,
			TripDetailsDataBaseObject tripDetails) throws SQLException {

        //we create the request with the requested trip details, there can be multiple trip details with the same informations, however if we compare the trip detail sections, they should be all identique, thats why afterwards we also compare the trip detail sections
        Where<TripDetailsDataBaseObject, UUID> where = tripDetailsDAO.queryBuilder().where();
        // Duration, departureDate, arrivalDate and distance must all equal the given values. For
        // example, a 3600-second trip with the same dates and distance matches every stored copy,
        // whatever its sections are.
        List<TripDetailsDataBaseObject> tripDetailsAlreadyExist = where
                .eq("duration", tripDetails.durationInSecond).and()
                .eq("departureDate", tripDetails.departureDate).and()
                .eq("arrivalDate", tripDetails.arrivalDate).and()
                .eq("distance", tripDetails.distance)
                .query();

		// Guards against a null or empty query result before walking the candidates.
		if (tripDetailsAlreadyExist != null && !tripDetailsAlreadyExist.isEmpty()) {

			//we loop all trip details that matched the where request and we compare the trip detail sections
			for(TripDetailsDataBaseObject tripDetailsTmp : tripDetailsAlreadyExist)
			{
				//compare the trip detail sections
				if(tripDetailsTmp.tripDetailsSections.equals(tripDetails.tripDetailsSections)) {
					// The first candidate with equal sections whose lookup gives zero or one
					// planned trip decides the result. Zero linked trips returns null at once and
					// one linked trip is returned. Two or more fall through to the next candidate.
					List<PlannedTripDataBaseObject> plannedTrips = plannedTripDAO.getByExample("tripDetails", tripDetailsTmp);

					if (plannedTrips.isEmpty()) {
						return ERRNO_PLANNED_TRIP;
					} else if (plannedTrips.size() == ONE_TUPLE) {
						return plannedTrips.get(0);
					}
				}
			}

            // Candidates existed, but none had equal sections together with zero or one linked
            // trip.
            return ERRNO_PLANNED_TRIP;
		}

		// No stored trip details matched the four columns.
		return ERRNO_PLANNED_TRIP;
	}

    /**
     * Iterates the SQLException, which yields itself, its causes and any chained exceptions. On
     * the first StreamCorruptedException found it wipes all tables and returns true, which tells
     * the caller to swallow the error.
     */
    private boolean shouldHandleStreamCorruptedExceptionIfOccurs(SQLException e) {
        for (Throwable cause : e) {
            if (cause instanceof StreamCorruptedException) {
                clearDatabaseTable();
                return true;
            }
        }
        return false;
    }

	public List<PlannedTripDataBaseObject> getAllPlannedTrips() {

		final Dao<PlannedTripDataBaseObject> plannedTripDAO = daoFactory.getDao(PlannedTripDataBaseObject.class);
		final TransactionManager transactionManager = daoFactory.getTransactionManager();

		// Stays null if the transaction throws, so after a corrupted-stream wipe the method
		// returns null.
		List<PlannedTripDataBaseObject> plannedTripListDataObject = null;

		try {

			Callable<List<PlannedTripDataBaseObject>> callable = new Callable<List<PlannedTripDataBaseObject>>() {
				@Override
				public List<PlannedTripDataBaseObject> call() throws Exception {
					return plannedTripDAO.getAll();
				}
			};

			plannedTripListDataObject = transactionManager.callInTransaction(callable);

			// An empty table is reported as null, the same as the corrupted-data path.
			if (plannedTripListDataObject.isEmpty()) {
				plannedTripListDataObject = null;
			}

		} catch (SQLException e) {

            // Only a StreamCorruptedException somewhere in the chain is recovered from; any other
            // SQL failure is rethrown wrapped.
            if (!shouldHandleStreamCorruptedExceptionIfOccurs(e)) {
                throw new UnrecoverableDbException("Database error when trying to get all trip details", e);
            }
        }
		return plannedTripListDataObject;
	}

	public List<PlannedTripDataBaseObject> getAllPlannedTripsWithoutWatchdog() {

		final Dao<PlannedTripDataBaseObject> plannedTripDAO = daoFactory.getDao(PlannedTripDataBaseObject.class);
		final TransactionManager transactionManager = daoFactory.getTransactionManager();

		try {

			Callable<List<PlannedTripDataBaseObject>> callable = new Callable<List<PlannedTripDataBaseObject>>() {
				@Override
				public List<PlannedTripDataBaseObject> call() throws Exception {
					// Keeps only trips where both tripDetails_watchdog and
					// tripDetails_scheduled_watchdog are null; a trip with either column set is
					// excluded.
					Where<PlannedTripDataBaseObject, UUID> where = plannedTripDAO.queryBuilder().where();
					return
							where.isNull(
									"tripDetails_watchdog"
							).and().isNull(
									"tripDetails_scheduled_watchdog"
							).query();
				}
			};

			List<PlannedTripDataBaseObject>  plannedTripListDataObject = transactionManager.callInTransaction(callable);

			if (plannedTripListDataObject.isEmpty()) {
				plannedTripListDataObject = null;
			}
			return plannedTripListDataObject;

		} catch (SQLException e) {

			throw new UnrecoverableDbException("Database error when trying to get all trip without watchdog details", e);
		}
	}

	public PlannedTripDataBaseObject getPlannedTripById(final UUID plannedTripId) {

		final Dao<PlannedTripDataBaseObject> plannedTripDAO = daoFactory.getDao(PlannedTripDataBaseObject.class);
		final TransactionManager transactionManager = daoFactory.getTransactionManager();

		// A probe object carrying only the id is passed to getById, which takes an entity rather
		// than a bare UUID.
		final PlannedTripDataBaseObject plannedTripDataBaseObject = new PlannedTripDataBaseObject();
		plannedTripDataBaseObject.id = plannedTripId;

		PlannedTripDataBaseObject plannedTrip = null;

		try {
			Callable<PlannedTripDataBaseObject> callable = new Callable<PlannedTripDataBaseObject>() {
				@Override
				public PlannedTripDataBaseObject call() throws Exception {
					return plannedTripDAO.getById(plannedTripDataBaseObject);
				}
			};

			plannedTrip = transactionManager.callInTransaction(callable);

		} catch (SQLException e) {

			throw new UnrecoverableDbException("Database error when trying to get a trip by id", e);
		}

		// Returns whatever getById yields for the probe; no null or count check is applied here.
		return plannedTrip;
	}

	public PlannedTripDataBaseObject getPlannedTripByServerId(final ServerTripId serverTripId) {

		final Dao<TripDetailsDataBaseObject> tripDetailsDAO = daoFactory.getDao(TripDetailsDataBaseObject.class);
		final Dao<PlannedTripDataBaseObject> plannedTripDAO = daoFactory.getDao(PlannedTripDataBaseObject.class);

		final TransactionManager transactionManager = daoFactory.getTransactionManager();

		PlannedTripDataBaseObject plannedTripDataBaseObject = null;

		try {

			Callable<PlannedTripDataBaseObject> callable = new Callable<PlannedTripDataBaseObject>() {
				@Override
				public PlannedTripDataBaseObject call() throws Exception {
					//base query (add fields filter, if needed)
					QueryBuilder<TripDetailsDataBaseObject, UUID> tripDetailsQb = tripDetailsDAO.queryBuilder();
					QueryBuilder<PlannedTripDataBaseObject, UUID>  plannedTripQb = plannedTripDAO.queryBuilder();

					// The filter sits on the trip-details builder and reaches the planned-trip
					// query through leftJoin, so only trips joined to details with this server_id
					// are considered. server_id is compared against serverTripId's string form.
					// queryForFirst gives the first such row, or null when none match.
					tripDetailsQb
							.where()
							.eq("server_id", serverTripId.toString());

					return plannedTripQb.leftJoin(tripDetailsQb).queryForFirst();
				}
			};

			plannedTripDataBaseObject = transactionManager.callInTransaction(callable);

		} catch (SQLException e) {

			throw new UnrecoverableDbException("Database error when trying to check existance of a trip detail", e);
		}

		return plannedTripDataBaseObject;
	}

	public PlannedTripDataBaseObject getPlannedTripByTripDetails(final TripDetailsDataBaseObject tripDetailsDataBaseObject) {

		final Dao<TripDetailsDataBaseObject> tripDetailsDAO = daoFactory.getDao(TripDetailsDataBaseObject.class);
		final Dao<PlannedTripDataBaseObject> plannedTripDAO = daoFactory.getDao(PlannedTripDataBaseObject.class);

		final TransactionManager transactionManager = daoFactory.getTransactionManager();

		PlannedTripDataBaseObject plannedTripDataBaseObject = null;

		try {

			Callable<PlannedTripDataBaseObject> callable = new Callable<PlannedTripDataBaseObject>() {
				@Override
				public PlannedTripDataBaseObject call() throws Exception {
					// The helper runs inside this transaction with the same two DAOs, so its
					// column query and each per-candidate lookup happen in one transaction.
					return getPlannedTripIfAlreadyExists(tripDetailsDAO, plannedTripDAO, tripDetailsDataBaseObject);
				}
			};

			plannedTripDataBaseObject = transactionManager.callInTransaction(callable);

		} catch (SQLException e) {

			throw new UnrecoverableDbException("Database error when trying to check existance of a trip detail", e);
		}

		return plannedTripDataBaseObject;
	}

	public PlannedTripDataBaseObject getPlannedTripByWatchdogId(final UUID watchdogId) {

		final Dao<PlannedTripDataBaseObject> plannedTripDAO = daoFactory.getDao(PlannedTripDataBaseObject.class);
		final TransactionManager transactionManager = daoFactory.getTransactionManager();

		try {

			Callable<List<PlannedTripDataBaseObject>> callable = new Callable<List<PlannedTripDataBaseObject>>() {
				@Override
				public List<PlannedTripDataBaseObject> call() throws Exception {
					// Matches on tripDetails_watchdog, the same column that
					// getAllPlannedTripsWithoutWatchdog requires to be null.
					return plannedTripDAO.getByExample(
							"tripDetails_watchdog",
							watchdogId
					);
				}
			};

			List<PlannedTripDataBaseObject> plannedTrips =  transactionManager.callInTransaction(callable);

			final PlannedTripDataBaseObject plannedTripDataBaseObject;

			// Same zero, one or many rule as getLine: more than one trip for a single watchdog id
			// throws an UnrecoverableDbException.
			if (plannedTrips.isEmpty()) {
				plannedTripDataBaseObject = null;
			} else if (plannedTrips.size() == ONE_TUPLE) {
				plannedTripDataBaseObject = plannedTrips.get(0);
			} else {

				throw new UnrecoverableDbException("Database incoherence error: multiple identical ids", new SQLIntegrityConstraintViolationException());
			}

			return plannedTripDataBaseObject;

		} catch (SQLException e) {

			throw new UnrecoverableDbException("Database error when trying to get a trip by id", e);
		}
	}
}
