// Stand-in for the outside protocol API: the codec of an extended element.
package api.protocol.element.codec;

import api.protocol.element.value.codec.FieldValueCodec;

/**
 * The codec of an extended element.
 */
public class ExtendedElementCodec implements ElementCodec {

	private final FieldValueCodec header;
	private final FieldValueCodec trailer;
	private final boolean checked;
	private final boolean verified;

	/**
	 * @param header the codec of the element's child
	 * @param trailer the codec of the element's trailer
	 * @param checked whether the element is checked
	 * @param verified whether the element is verified
	 */
	public ExtendedElementCodec(FieldValueCodec header, FieldValueCodec trailer, boolean checked, boolean verified) {
		this.header = header;
		this.trailer = trailer;
		this.checked = checked;
		this.verified = verified;
	}
}
