// Stand-in for the outside protocol API: the codec of an element.
package api.protocol.element.codec;

/**
 * The codec of an element.
 */
public interface ElementCodec {
}
