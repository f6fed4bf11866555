package ktha.gqq.rws.element;

import api.protocol.element.spec.ProtocolFooter;

/**
 * The footer of a protocol element structure: an element with an optional
 * child and its own raw data.
 */
public class Footer extends Element implements ProtocolFooter {
}
