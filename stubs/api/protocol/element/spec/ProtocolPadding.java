// Stand-in for the outside protocol API: the type of a protocol padding.
package api.protocol.element.spec;

/**
 * A protocol padding.
 */
public interface ProtocolPadding extends ProtocolElement {
}
