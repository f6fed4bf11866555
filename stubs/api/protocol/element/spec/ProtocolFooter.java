// Stand-in for the outside protocol API: the type of a protocol footer.
package api.protocol.element.spec;

/**
 * A protocol footer.
 */
public interface ProtocolFooter extends ProtocolElement {
}
