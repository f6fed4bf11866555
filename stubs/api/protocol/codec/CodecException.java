// Stand-in for the outside protocol API: the checked exception of encoding and decoding.
package api.protocol.codec;

/**
 * Thrown when a protocol value can't be encoded or decoded.
 */
public class CodecException extends Exception {

	/**
	 * @param message what went wrong
	 */
	public CodecException(String message) {
		super(message);
	}
}
