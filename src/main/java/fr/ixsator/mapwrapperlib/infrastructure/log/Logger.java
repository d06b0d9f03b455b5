/*
 * Sends each log call to android.util.Log at the matching level; getInstance builds a fresh Logger
 * through LoggerFactory on every call instead of keeping one.
 */
package fr.ixsator.mapwrapperlib.infrastructure.log;

import android.util.Log;

public class Logger implements LoggerWrapper
{

	public static LoggerWrapper getInstance()
	{
		return new LoggerFactory().createLogger();
	}

	@Override
	public void debug(final String tag, final String message)
	{
		Log.d(tag, message);
	}

	@Override
	public void error(final String tag, final String message,
					  final Throwable throwable)
	{
		Log.e(tag, message, throwable);
	}

	@Override
	public void info(final String tag, final String message)
	{
		Log.i(tag, message);
	}
}
