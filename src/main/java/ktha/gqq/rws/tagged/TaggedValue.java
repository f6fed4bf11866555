package ktha.gqq.rws.tagged;

import api.protocol.codec.CodecException;
import api.protocol.data.types.DataValue;
import api.protocol.element.ElementException;
import api.protocol.element.spec.ProtocolComponent;
import api.protocol.logging.LogManager;
import api.protocol.tagged.record.BasicTaggedRecord;
import api.protocol.tagged.record.TaggedRecord;
import api.protocol.tagged.spec.TaggedItem;
import api.protocol.util.ByteArrayException;
import api.protocol.util.ByteArrays;

import java.io.Serializable;

/**
 * A class to represent a tagged value: raw data bytes, optionally
 * accompanied by a prefix and a suffix that are encoded before the data.
 * A label can also be associated with the tagged value.
 */
public class TaggedValue implements TaggedItem, Serializable {

	/**
	 * stores the suffix for this tagged value
	 */
	private ProtocolComponent suffix;

	/**
	 * stores the prefix for this tagged value
	 */
	private DataValue prefix;

	/**
	 * stores the label for this tagged value
	 */
	private String label;

	/**
	 * stores the length of the data for this tagged value
	 */
	private int length = 0;

	/**
	 * the data (value) for this tagged value object
	 */
	private byte[] data = new byte[0];
	private static String[] strings;
	static {
		String[] s = new String[3];

		char[] chars = "".toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 35;
					break;
				case 1:
					key = 63;
					break;
				case 2:
					key = 84;
					break;
				case 3:
					key = 99;
					break;
				default:
					key = 72;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		s[0] = new String(chars).intern();

		chars = "".toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 35;
					break;
				case 1:
					key = 63;
					break;
				case 2:
					key = 84;
					break;
				case 3:
					key = 99;
					break;
				default:
					key = 72;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		s[1] = new String(chars).intern();

		chars = "".toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 35;
					break;
				case 1:
					key = 63;
					break;
				case 2:
					key = 84;
					break;
				case 3:
					key = 99;
					break;
				default:
					key = 72;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		s[2] = new String(chars).intern();

		strings = s;
	}

	/**
	 * Default constructor, for undefined values.
	 */
	public TaggedValue() {
		setSuffix(null);
		setPrefix(null);
		setLabel(null);
	}

	/**
	 * Constructor for tagged value.
	 * @param suffix object representing the suffix of this tagged value
	 * @param prefix object representing the prefix of this tagged value
	 * @param label string label of this tagged value
	 */
	public TaggedValue(ProtocolComponent suffix, DataValue prefix, String label) {
		setSuffix(suffix);
		setPrefix(prefix);
		setLabel(label);
	}

	/**
	 * Returns the suffix for this tagged value.
	 * @return the suffix for this tagged value
	 */
	public ProtocolComponent getSuffix() {
		return suffix;
	}

	/**
	 * Sets the suffix for this tagged value
	 * @param suffix the suffix for this object
	 */
	public void setSuffix(ProtocolComponent suffix) {
		this.suffix = suffix;
	}

	/**
	 * Returns the prefix for this tagged value object.
	 * @return the prefix for this tagged value
	 */
	public DataValue getPrefix() {
		return prefix;
	}

	/**
	 * Sets the prefix for this tagged value
	 * @param prefix the prefix for this tagged value
	 */
	public void setPrefix(DataValue prefix) {
		this.prefix = prefix;
	}

	/**
	 * Returns the label for this tagged value.
	 * @return	the label for this object
	 */
	public String getLabel() {
		return label;
	}

	/**
	 * Sets the label for this tagged value.
	 * @param label the label for this tagged value
	 */
	public void setLabel(String label) {
		this.label = label;
	}

	/**
	 * Sets the length of the data of this tagged value, not counting
	 * prefix and suffix.
	 * @param length length of the data of this tagged value
	 */
	public void setLength(int length) {
		this.length = length;
	}

	/**
	 * Returns the encoded length of this object for encoding.
	 * @return the encoded length of this tagged value.
	 */
	public int getEncodedLength() {
		int length = 0;
		if (getPrefix() != null) {
			length += getPrefix().getEncodedLength();
		}
		if (getSuffix() != null) {
			try {
				length += getSuffix().getEncodedLength();
			} catch (ClassCastException cce) {
				// ignored
			}
		}
		length += this.length;
		return length;
	}

	/**
	 * Returns a tagged value record object for this tagged value object.
	 * An unset suffix or prefix gives no codec in the record.
	 * @return tagged value record object for this tagged value object
	 */
	public TaggedRecord toRecord() throws ElementException {
		return new BasicTaggedRecord(
			getSuffix() == null ? null : getSuffix().createCodec(),
			getPrefix() == null ? null : getPrefix().createCodec(),
			getLabel());
	}

	/**
	 * Decodes this tagged value from the byte array, starting at offset.
	 * @param data the byte array to be turned into the tagged value
	 * @param offset index within data to start the decoding
	 * @return the number of bytes read from data
	 */
	public int decode(byte[] data, int offset) throws CodecException {
		int index = 0;
		if (getPrefix() != null) {
			index += getPrefix().decode(data, offset + index);
		}
		if (getSuffix() != null) {
			try {
				index += getSuffix().decode(data, offset + index);
			} catch (ClassCastException cce) {
				// ignored
			}
		}
		try {
			this.data = ByteArrays.extract(data, offset + index, length);
			index += length;
		} catch (ByteArrayException ce) {
			throw new CodecException(
				new StringBuffer()
					.append(strings[1])
					.append(ce.toString())
					.toString());
		}
		return index;
	}

	/**
	 * Decodes this tagged value from the byte array beginning at index 0.
	 * @param data byte array to start the decoding from
	 * @return the number of bytes read from data
	 */
	public int decode(byte[] data) throws CodecException {
		return decode(data, 0);
	}

	/**
	 * Encodes this tagged value into the byte array, starting at offset.
	 * @param data the byte array to encode the tagged value into
	 * @param offset index within data to start the encoding
	 * @return the number of bytes written to data
	 */
	public int encode(byte[] data, int offset) throws CodecException {
		int index = 0;
		if (getPrefix() != null) {
			index += getPrefix().encode(data, offset + index);
		}
		if (getSuffix() != null) {
			try {
				index += getSuffix().encode(data, offset + index);
			} catch (ClassCastException cce) {
				// ignored
			}
		}
		try {
			System.arraycopy(this.data, 0, data, offset + index, this.data.length);
			index += this.data.length;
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
	 * Encodes this tagged value into the byte array, starting at 0.
	 * @param data byte array start the encoding into
	 * @return the number of bytes written to data
	 */
	public int encode(byte[] data) throws CodecException {
		return encode(data, 0);
	}

	/**
	 * Returns a trimmed byte array representation of this object.
	 * @return a trimmed, encoded byte array representation of this tagged value.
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
	 * Returns a copy of this tagged value object, with copies of its
	 * label, suffix and prefix.
	 * @return a copy of this tagged value, or null if cloning fails
	 */
	public Object clone() {
		try {
			TaggedValue tv = (TaggedValue) super.clone();
			if (getLabel() != null) {
				tv.setLabel(new String(getLabel()));
			}
			if (getSuffix() != null) {
				tv.setSuffix((ProtocolComponent) getSuffix().clone());
			}
			if (getPrefix() != null) {
				tv.setPrefix((DataValue) getPrefix().clone());
			}
			return tv;
		} catch (CloneNotSupportedException cne) {
			LogManager
				.getInstance()
				.getLoggerFactory()
				.getLogger(this.getClass().getName())
				.log(strings[0]);
			return null;
		}
	}

}
