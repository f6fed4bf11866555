// Stand-in for the outside protocol API: the factory of its loggers.
package api.protocol.logging;

/**
 * Makes named loggers.
 */
public class LoggerFactory {

	/**
	 * @param name the name of the logger
	 * @return a logger of that name
	 */
	public Logger getLogger(String name) {
		return new Logger(name);
	}
}
