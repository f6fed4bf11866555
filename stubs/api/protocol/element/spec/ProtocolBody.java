// Stand-in for the outside protocol API: the type of a protocol body.
package api.protocol.element.spec;

/**
 * A protocol body.
 */
public interface ProtocolBody extends ProtocolElement {
}
