// Stand-in for the outside protocol API: the checked exception of its byte array helpers.
package api.protocol.util;

/**
 * Thrown when a byte range falls outside its array.
 */
public class ByteArrayException extends Exception {

	/**
	 * @param message what went wrong
	 */
	public ByteArrayException(String message) {
		super(message);
	}
}
