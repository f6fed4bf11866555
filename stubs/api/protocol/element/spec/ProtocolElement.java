// Stand-in for the outside protocol API: the type of a protocol element.
package api.protocol.element.spec;

/**
 * A protocol element.
 */
public interface ProtocolElement extends ProtocolComponent {
}
