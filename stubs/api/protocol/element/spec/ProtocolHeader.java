// Stand-in for the outside protocol API: the type of a protocol header.
package api.protocol.element.spec;

/**
 * A protocol header.
 */
public interface ProtocolHeader extends ProtocolElement {
}
