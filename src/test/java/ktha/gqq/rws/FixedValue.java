/*
 * A test value of fixed length, where the array given at construction sets the length. decode
 * replaces the bytes with as many bytes read from the input and fails when too few remain; encode
 * copies them out.
 */
package ktha.gqq.rws;

import api.protocol.codec.CodecException;
import api.protocol.data.types.DataValue;
import api.protocol.element.value.codec.FieldValueCodec;
import api.protocol.element.value.field.FieldValue;

import java.util.Arrays;

/**
 * A field or data value of fixed length, as a caller hands one in.
 */
public class FixedValue implements FieldValue, DataValue, Cloneable {

	public byte[] bytes;

	public FixedValue(byte... bytes) {
		this.bytes = bytes;
	}

	public int getEncodedLength() {
		return bytes.length;
	}

	public int decode(byte[] data, int offset) throws CodecException {
		if (offset + bytes.length > data.length) {
			throw new CodecException("short input");
		}
		bytes = Arrays.copyOfRange(data, offset, offset + bytes.length);
		return bytes.length;
	}

	public int encode(byte[] data, int offset) {
		System.arraycopy(bytes, 0, data, offset, bytes.length);
		return bytes.length;
	}

	public FieldValueCodec createCodec() {
		return new FieldValueCodec() {
		};
	}

	public Object clone() {
		// The clone gets its own array, so changes to one value's bytes array don't show in the
		// other.
		return new FixedValue(bytes.clone());
	}
}
