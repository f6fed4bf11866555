package ktha.gqq.rws.element;

import api.protocol.codec.CodecException;
import api.protocol.element.ElementException;
import api.protocol.element.codec.BasicElementCodec;
import api.protocol.element.codec.ElementCodec;
import api.protocol.element.spec.ProtocolElement;
import api.protocol.element.value.FieldValueException;
import api.protocol.element.value.codec.FieldValueCodec;
import api.protocol.element.value.field.FieldValue;
import api.protocol.logging.LogManager;
import api.protocol.util.ByteArrayException;
import api.protocol.util.ByteArrays;

/**
 * A class for handling elements in a protocol. An element holds an
 * optional child, encoded before its own raw data, and can build a
 * codec from that child.
 */
public class Element implements ProtocolElement {

	/**
	 * optional element child
	 */
	private FieldValue child = null;

	/**
	 * local length of the element data
	 */
	private int length = 0;

	/**
	 * local data
	 */
	private byte[] data = new byte[0];
	private static String[] strings;
	static {
		String[] strs = new String[5];

		char[] chars = "".toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 119;
					break;
				case 1:
					key = 50;
					break;
				case 2:
					key = 74;
					break;
				case 3:
					key = 81;
					break;
				default:
					key = 109;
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
					key = 119;
					break;
				case 1:
					key = 50;
					break;
				case 2:
					key = 74;
					break;
				case 3:
					key = 81;
					break;
				default:
					key = 109;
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
					key = 119;
					break;
				case 1:
					key = 50;
					break;
				case 2:
					key = 74;
					break;
				case 3:
					key = 81;
					break;
				default:
					key = 109;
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
					key = 119;
					break;
				case 1:
					key = 50;
					break;
				case 2:
					key = 74;
					break;
				case 3:
					key = 81;
					break;
				default:
					key = 109;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		strs[3] = new String(chars).intern();

		chars = "".toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 119;
					break;
				case 1:
					key = 50;
					break;
				case 2:
					key = 74;
					break;
				case 3:
					key = 81;
					break;
				default:
					key = 109;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		strs[4] = new String(chars).intern();

		strings = strs;
	}

	/**
	 * Creates a basic element holder.
	 */
	public Element() {
		this(null);
	}

	/**
	 * Creates a basic element holder.
	 * @param child the child of the element
	 */
	public Element(FieldValue child) {
		setChild(child);
	}

	/**
	 * Sets the child for the element holder.
	 * @param child the child of the element
	 */
	public void setChild(FieldValue child) {
		this.child = child;
	}

	/**
	 * Returns the child for the element holder.
	 * @return the child of the element
	 */
	public FieldValue getChild() {
		return child;
	}

	/**
	 * Returns the codec built from this element.
	 * @return a codec for this element
	 */
	public ElementCodec createCodec() throws ElementException {
		BasicElementCodec codec;
		if (getChild() == null) {
			codec = new BasicElementCodec();
		} else {
			try {
				codec = new BasicElementCodec((FieldValueCodec) getChild().createCodec());
			} catch (FieldValueException ce) {
				throw new ElementException(strings[3], ce);
			} catch (ClassCastException cce) {
				throw new ElementException(strings[2], cce);
			}
		}
		return codec;
	}

	/**
	 * Sets the length of the data of this element
	 * @param length the length of the element data
	 */
	public void setLength(int length) {
		this.length = length;
	}

	/**
	 * Returns the encoded length of the element, including its child
	 * @return the encoded length of the element
	 */
	public int getEncodedLength() {
		int len = length;
		if (getChild() != null) {
			len += getChild().getEncodedLength();
		}
		return len;
	}

	/**
	 * Tests two elements for equality by their children.
	 * Two elements without a child test equal.
	 * @param obj element to test against this element
	 * @return true if both items test equal, otherwise false
	 */
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		try {
			Element element = (Element) obj;
			return getChild() == null
				? element.getChild() == null
				: getChild().equals(element.getChild());
		} catch (ClassCastException cce) {
			return false; // not the right object
		}
	}

	/**
	 * Decodes the element from the byte array, starting at offset.
	 * @param data the byte array to be turned into the element
	 * @param offset index within data to start the decoding
	 * @return the number of bytes read from data
	 */
	public int decode(byte[] data, int offset) throws CodecException {
		int index = 0;
		if (getChild() != null) {
			index += getChild().decode(data, offset + index);
		}
		try {
			this.data = ByteArrays.extract(data, offset + index, length);
			index += length;
		} catch (ByteArrayException ce) {
			throw new CodecException(
				new StringBuffer()
					.append(strings[0])
					.append(ce.toString())
					.toString());
		}
		return index;
	}

	/**
	 * Decodes the element from the byte array, starting at 0.
	 * @param data byte array to start the decoding from
	 * @return the number of bytes read from data
	 */
	public int decode(byte[] data) throws CodecException {
		return decode(data, 0);
	}

	/**
	 * Encodes the element into the byte array, starting at offset.
	 * @param data the byte array to encode the element into
	 * @param offset index within data to start the encoding
	 * @return the number of bytes written to data
	 */
	public int encode(byte[] data, int offset) throws CodecException {
		int index = 0;
		if (getChild() != null) {
			index += getChild().encode(data, offset + index);
		}
		try {
			System.arraycopy(this.data, 0, data, offset + index, this.data.length);
			index += this.data.length;
		} catch (Exception ex) {
			throw new CodecException(
				new StringBuffer()
					.append(strings[1])
					.append(ex.toString())
					.toString());
		}
		return index;
	}

	/**
	 * Encodes this element into the byte array, starting at 0.
	 * @param data byte array start the encoding into
	 * @return the number of bytes written to data
	 */
	public int encode(byte[] data) throws CodecException {
		return encode(data, 0);
	}

	/**
	 * Returns a trimmed byte array representation of this object.
	 * @return a trimmed, encoded byte array representation of this element.
	 */
	public byte[] toBytes() throws CodecException {
		int l = getEncodedLength();
		if (l == 0) {
			return new byte[0];
		}
		byte[] ret = new byte[l];
		int index = encode(ret, 0);
		if (index < ret.length) {
			byte[] shorter = new byte[index];
			System.arraycopy(ret, 0, shorter, 0, index);
			ret = shorter;
		}
		return ret;
	}

	/**
	 * Returns a copy of this element, with a copy of its child.
	 * @return a copy of this element, or null if cloning fails
	 */
	public Object clone() {
		try {
			Element e = (Element) super.clone();
			if (getChild() != null) {
				e.setChild((FieldValue) getChild().clone());
			}
			return e;
		} catch (CloneNotSupportedException cne) {
			LogManager.getInstance().getLoggerFactory().getLogger(this.getClass().getName()).log(strings[4]);
			return null;
		}
	}

}
