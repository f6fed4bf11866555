// Stand-in for the outside protocol API: the type of a factory of protocol elements.
package api.protocol.element.spec;

/**
 * A factory of protocol elements.
 */
public interface ProtocolElementFactory {
}
