package ktha.gqq.rws.element;

import api.protocol.codec.CodecException;
import api.protocol.element.ElementException;
import api.protocol.element.codec.ElementCodec;
import api.protocol.element.codec.ExtendedElementCodec;
import api.protocol.element.spec.ProtocolExtendedElement;
import api.protocol.element.value.FieldValueException;
import api.protocol.element.value.codec.FieldValueCodec;
import api.protocol.element.value.field.FieldValue;
import api.protocol.util.ByteArrayException;
import api.protocol.util.ByteArrays;

/**
 * An element with an optional trailer and checked and verified flags.
 * The trailer and its own raw data are encoded after the data of the
 * base element.
 */
public class ExtendedElement extends Element implements ProtocolExtendedElement {

	/**
	 * optional element trailer
	 */
	private FieldValue trailer = null;

	/**
	 * stores a flag to indicate if the extended element is checked,
	 * optional.
	 */
	private boolean checked = false;

	/**
	 * stores a flag to indicate if the extended element is verified,
	 * optional.
	 */
	private boolean verified = false;

	/**
	 * local length of the extended element data
	 */
	private int extraLength = 0;

	/**
	 * local data
	 */
	private byte[] extraData = new byte[0];
	private static String[] strings;
	static {
		String[] strs = new String[4];

		char[] chars = "".toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 13;
					break;
				case 1:
					key = 61;
					break;
				case 2:
					key = 28;
					break;
				case 3:
					key = 100;
					break;
				default:
					key = 60;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		strs[0] = new String(chars).intern();

		chars = "".toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 13;
					break;
				case 1:
					key = 61;
					break;
				case 2:
					key = 28;
					break;
				case 3:
					key = 100;
					break;
				default:
					key = 60;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		strs[1] = new String(chars).intern();

		chars = "".toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 13;
					break;
				case 1:
					key = 61;
					break;
				case 2:
					key = 28;
					break;
				case 3:
					key = 100;
					break;
				default:
					key = 60;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		strs[2] = new String(chars).intern();

		chars = "".toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 13;
					break;
				case 1:
					key = 61;
					break;
				case 2:
					key = 28;
					break;
				case 3:
					key = 100;
					break;
				default:
					key = 60;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		strs[3] = new String(chars).intern();

		strings = strs;
	}

	/**
	 * Creates an extended basic element holder.
	 */
	public ExtendedElement() {
		this(null, null);
	}

	/**
	 * Creates an extended basic element holder.
	 * @param child the child of the element
	 * @param trailer the trailer of the element
	 */
	public ExtendedElement(FieldValue child, FieldValue trailer) {
		this(child, trailer, false, false);
	}

	/**
	 * Creates an extended basic element holder.
	 * @param child the child of the element
	 * @param trailer the trailer of the element
	 * @param checked true if the element is checked or false if it isn't
	 * @param verified true if the element is verified or false if it isn't
	 */
	public ExtendedElement(
		FieldValue child,
		FieldValue trailer,
		boolean checked,
		boolean verified) {
		super(child);
		setTrailer(trailer);
		setChecked(checked);
		setVerified(verified);
	}

	/**
	 * Sets the trailer for the element holder.
	 * @param trailer the trailer for the element
	 */
	public void setTrailer(FieldValue trailer) {
		this.trailer = trailer;
	}

	/**
	 * Returns the trailer for the element.
	 * @return the trailer of the extended element
	 */
	public FieldValue getTrailer() {
		return trailer;
	}

	/**
	 * Sets the checked flag to a state.
	 * @param checked set to true if the element is checked
	 */
	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	/**
	 * Returns a flag if the element is checked or not
	 * @return true if the element is checked or else false
	 */
	public boolean isChecked() {
		return checked;
	}

	/**
	 * Sets the verified flag to a state.
	 * @param verified set to true if the element is verified
	 */
	public void setVerified(boolean verified) {
		this.verified = verified;
	}

	/**
	 * Returns a flag if the element is verified or not
	 * @return true if the element is verified or else false
	 */
	public boolean isVerified() {
		return verified;
	}

	/**
	 * Returns the codec built from this extended element. Without a
	 * trailer, the child's codec is used for both ends.
	 * @return a codec for this element
	 */
	public ElementCodec createCodec() throws ElementException {
		try {
			FieldValueCodec header = (FieldValueCodec) super.getChild().createCodec();
			FieldValueCodec trailer = header;
			if (getTrailer() != null) {
				trailer = (FieldValueCodec) getTrailer().createCodec();
			}
			return new ExtendedElementCodec(
				header,
				trailer,
				isChecked(),
				isVerified());
		} catch (FieldValueException ce) {
			throw new ElementException(strings[0], ce);
		} catch (ClassCastException cce) {
			throw new ElementException(strings[1]);
		}
	}

	/**
	 * Tests two extended elements for equality by their children and
	 * trailers. Two unset values test equal.
	 * @param obj extended element to test against this extended element
	 * @return true if both items test equal, otherwise false
	 */
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		try {
			ExtendedElement element = (ExtendedElement) obj;
			return (elementsEqual(getChild(), element.getChild())
				&& elementsEqual(getTrailer(), element.getTrailer()));
		} catch (ClassCastException cce) {
			return false; // not the right object
		}
	}

	/**
	 * Tests two values for equality. Two null values test equal.
	 * @param element1 the first value
	 * @param element2 the second value
	 * @return true if both values test equal, otherwise false
	 */
	private boolean elementsEqual(FieldValue element1, FieldValue element2) {
		if (element1 == null || element2 == null) {
			return element1 == element2;
		}
		return element1.equals(element2);
	}

	/**
	 * Sets the length of the extended data of this element
	 * @param length the length of the extended data
	 */
	public void setLength(int length) {
		extraLength = length;
	}

	/**
	 * Returns the encoded length of this extended element.
	 * @return the encoded length of the element
	 */
	public int getEncodedLength() {
		int length = super.getEncodedLength();
		length += extraLength;
		if (getTrailer() != null) {
			length += getTrailer().getEncodedLength();
		}
		return length;
	}

	/**
	 * Decodes the element from the byte array, starting at offset.
	 * @param data the byte array to be turned into the element
	 * @param offset index within data to start the decoding
	 * @return the number of bytes read from data
	 */
	public int decode(byte[] data, int offset) throws CodecException {
		int index = super.decode(data, offset);
		if (getTrailer() != null) {
			index += getTrailer().decode(data, offset + index);
		}
		try {
			extraData = ByteArrays.extract(data, offset + index, extraLength);
			index += extraLength;
		} catch (ByteArrayException ce) {
			throw new CodecException(
				new StringBuffer()
					.append(strings[3])
					.append(ce.toString())
					.toString());
		}
		return index;
	}

	/**
	 * Encodes the element into the byte array, starting at offset.
	 * @param data the byte array to encode the element into
	 * @param offset index within data to start the encoding
	 * @return the number of bytes written to data
	 */
	public int encode(byte[] data, int offset)
		throws CodecException {
		int index = super.encode(data, offset);
		if (getTrailer() != null) {
			index += getTrailer().encode(data, offset + index);
		}
		try {
			System.arraycopy(extraData, 0, data, offset + index, extraData.length);
			index += extraData.length;
		} catch (Exception ex) {
			throw new CodecException(
				new StringBuffer()
					.append(strings[2])
					.append(ex.toString())
					.toString());
		}
		return index;
	}

	/**
	 * Returns a copy of this element, with a copy of its trailer.
	 * @return a copy of this element
	 */
	public Object clone() {
		ExtendedElement e = (ExtendedElement) super.clone();
		if (getTrailer() != null) {
			e.setTrailer((FieldValue) getTrailer().clone());
		}
		return e;
	}
}
