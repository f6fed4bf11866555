// Stand-in for the outside protocol API: a part of a protocol structure.
package api.protocol.element.spec;

import api.protocol.codec.CodecException;
import api.protocol.element.ElementException;
import api.protocol.element.codec.ElementCodec;

/**
 * A part of a protocol structure that encodes and decodes itself.
 */
public interface ProtocolComponent extends Cloneable {

	/**
	 * @return the number of bytes that encode writes
	 */
	int getEncodedLength();

	/**
	 * @param data the bytes to read
	 * @param offset index of the first byte
	 * @return the number of bytes read
	 */
	int decode(byte[] data, int offset) throws CodecException;

	/**
	 * @param data the bytes to write into
	 * @param offset index of the first byte
	 * @return the number of bytes written
	 */
	int encode(byte[] data, int offset) throws CodecException;

	/**
	 * @return a codec for this component
	 */
	ElementCodec createCodec() throws ElementException;

	/**
	 * @return a copy of this component
	 */
	Object clone();
}
