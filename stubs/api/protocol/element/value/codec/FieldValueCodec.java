// Stand-in for the outside protocol API: the codec of a field value.
package api.protocol.element.value.codec;

/**
 * The codec of a field value.
 */
public interface FieldValueCodec {
}
