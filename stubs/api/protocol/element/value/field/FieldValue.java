// Stand-in for the outside protocol API: a field value, handed in by the library's caller.
package api.protocol.element.value.field;

import api.protocol.codec.CodecException;
import api.protocol.element.value.FieldValueException;
import api.protocol.element.value.codec.FieldValueCodec;

/**
 * A field value: an element's child or trailer.
 */
public interface FieldValue {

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
	 * @return a codec for this value
	 */
	FieldValueCodec createCodec() throws FieldValueException;

	/**
	 * @return a copy of this value
	 */
	Object clone();
}
