// Stand-in for the outside protocol API: the codec of a basic element.
package api.protocol.element.codec;

import api.protocol.element.value.codec.FieldValueCodec;

/**
 * The codec of a basic element, with its child's codec, if any.
 */
public class BasicElementCodec implements ElementCodec {

	private final FieldValueCodec child;

	/**
	 * Creates the codec of an element without a child.
	 */
	public BasicElementCodec() {
		this(null);
	}

	/**
	 * @param child the codec of the element's child
	 */
	public BasicElementCodec(FieldValueCodec child) {
		this.child = child;
	}
}
