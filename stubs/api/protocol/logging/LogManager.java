// Stand-in for the outside protocol API: the entry point of its logging.
package api.protocol.logging;

/**
 * Holds the logger factory.
 */
public class LogManager {

	private static LogManager instance = new LogManager();

	private LoggerFactory loggerFactory = new LoggerFactory();

	/**
	 * @return the singleton instance
	 */
	public static LogManager getInstance() {
		return instance;
	}

	/**
	 * @return the logger factory
	 */
	public LoggerFactory getLoggerFactory() {
		return loggerFactory;
	}
}
