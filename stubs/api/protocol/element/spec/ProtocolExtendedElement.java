// Stand-in for the outside protocol API: the type of a protocol extended element.
package api.protocol.element.spec;

/**
 * A protocol extended element.
 */
public interface ProtocolExtendedElement extends ProtocolElement {
}
