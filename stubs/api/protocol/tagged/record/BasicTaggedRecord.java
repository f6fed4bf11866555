// Stand-in for the outside protocol API: a record of a tagged item's codecs and label.
package api.protocol.tagged.record;

import api.protocol.element.codec.ElementCodec;
import api.protocol.element.value.codec.FieldValueCodec;

/**
 * A record of a tagged item's codecs and label.
 */
public class BasicTaggedRecord implements TaggedRecord {

	private final ElementCodec suffix;
	private final FieldValueCodec prefix;
	private final String label;

	/**
	 * @param suffix the codec of the suffix
	 * @param prefix the codec of the prefix
	 * @param label the label
	 */
	public BasicTaggedRecord(ElementCodec suffix, FieldValueCodec prefix, String label) {
		this.suffix = suffix;
		this.prefix = prefix;
		this.label = label;
	}
}
