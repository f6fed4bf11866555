package ktha.gqq.rws.element;

import api.protocol.element.spec.ProtocolHeader;

/**
 * The header of a protocol element structure: an element with an optional
 * child and its own raw data.
 */
public class Header extends Element implements ProtocolHeader {
}
