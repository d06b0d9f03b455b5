/*
 * Tag-based debug, error and info logging that Logger forwards to Android Log.
 */
package fr.ixsator.mapwrapperlib.infrastructure.log;

public interface LoggerWrapper
{

	void debug(String tag, String message);

	void error(String tag, String message, Throwable throwable);

	void info(String tag, String message);

}
