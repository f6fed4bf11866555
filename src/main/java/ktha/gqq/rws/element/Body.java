package ktha.gqq.rws.element;

import api.protocol.element.spec.ProtocolBody;

/**
 * The body of a protocol element structure: an element with an optional
 * child and its own raw data.
 */
public class Body extends Element implements ProtocolBody {
}
