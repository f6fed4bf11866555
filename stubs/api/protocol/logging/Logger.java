// Stand-in for the outside protocol API: a logger, handing its messages on to java.util.logging.
package api.protocol.logging;

/**
 * A named logger.
 */
public class Logger {

	private final java.util.logging.Logger target;

	/**
	 * @param name the name of the logger
	 */
	Logger(String name) {
		target = java.util.logging.Logger.getLogger(name);
	}

	/**
	 * @param message the message to log
	 */
	public void log(String message) {
		target.info(message);
	}
}
