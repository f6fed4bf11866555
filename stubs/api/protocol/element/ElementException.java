// Stand-in for the outside protocol API: the checked exception of elements.
package api.protocol.element;

/**
 * Thrown when an element can't build what it is asked for.
 */
public class ElementException extends Exception {

	/**
	 * @param message what went wrong
	 */
	public ElementException(String message) {
		super(message);
	}

	/**
	 * @param message what went wrong
	 * @param cause the exception behind it
	 */
	public ElementException(String message, Throwable cause) {
		super(message, cause);
	}
}
