package ktha.gqq.rws.element;

import api.protocol.element.spec.ProtocolPadding;

/**
 * The padding of a protocol element structure: an element with an optional
 * child and its own raw data.
 */
public class Padding extends Element implements ProtocolPadding {
}
