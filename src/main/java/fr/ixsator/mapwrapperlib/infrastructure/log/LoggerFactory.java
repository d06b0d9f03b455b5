package fr.ixsator.mapwrapperlib.infrastructure.log;

public class LoggerFactory
{

	/**
	 * Main factory method to get the adapted instance of the Logger class.
	 *
	 * @return an instance of the Logger class
	 */
	public LoggerWrapper createLogger()
	{
		// Always returns a new Logger that writes to android.util.Log.
		return new Logger();
	}

}
