package ktha.gqq.rws.element;

import api.protocol.element.spec.ProtocolBody;
import api.protocol.element.spec.ProtocolElement;
import api.protocol.element.spec.ProtocolElementFactory;
import api.protocol.element.spec.ProtocolExtendedElement;
import api.protocol.element.spec.ProtocolFooter;
import api.protocol.element.spec.ProtocolHeader;
import api.protocol.element.spec.ProtocolPadding;

/**
 * A holder for the element factory features.
 */
public class ElementFactory implements ProtocolElementFactory {

	/**
	 * stores the header implementation to be used by this factory, if any
	 */
	private Header header;

	/**
	 * stores the body implementation to be used by this factory, if any
	 */
	private Body body;

	/**
	 * stores the footer implementation to be used by this factory, if any
	 */
	private Footer footer;

	/**
	 * stores the generic element implementation to be used
	 * by this factory, if any
	 */
	private Element element;

	/**
	 * stores the extended generic element implementation to be used
	 * by this factory, if any
	 */
	private ExtendedElement extended;

	/**
	 * stores the padding element implementation to be used by this
	 * factory, if any
	 */
	private Padding padding;

	/**
	 * singleton instance
	 */
	private static ElementFactory instance = new ElementFactory();

	/**
	 * Creates a header for a protocol element structure.
	 * @return a copy of the prototype header, or a new header
	 */
	public ProtocolHeader createHeader() {
		if (header != null) {
			return (Header) header.clone();
		}
		return new Header();
	}

	/**
	 * Sets the prototype header for this factory.
	 * @param header the prototype header
	 */
	public void setHeader(Header header) {
		this.header = header;
	}

	/**
	 * Creates a body for a protocol element structure.
	 * @return a copy of the prototype body, or a new body
	 */
	public ProtocolBody createBody() {
		if (body != null) {
			return (Body) body.clone();
		}
		return new Body();
	}

	/**
	 * Sets the prototype body for this factory.
	 * @param body the prototype body
	 */
	public void setBody(Body body) {
		this.body = body;
	}

	/**
	 * Creates the footer for a protocol element structure.
	 * @return a copy of the prototype footer, or a new footer
	 */
	public ProtocolFooter createFooter() {
		if (footer != null) {
			return (Footer) footer.clone();
		}
		return new Footer();
	}

	/**
	 * Sets the prototype footer for this factory.
	 * @param footer the prototype footer
	 */
	public void setFooter(Footer footer) {
		this.footer = footer;
	}

	/**
	 * Creates the element for a protocol element structure.
	 * @return a copy of the prototype element, or a new element
	 */
	public ProtocolElement createElement() {
		if (element != null) {
			return (Element) element.clone();
		}
		return new Element();
	}

	/**
	 * Sets the prototype element for this factory.
	 * @param element the prototype element
	 */
	public void setElement(Element element) {
		this.element = element;
	}

	/**
	 * Creates an extended element for a protocol element structure.
	 * @return a copy of the prototype extended element, or a new one
	 */
	public ProtocolExtendedElement createExtended() {
		if (extended != null) {
			return (ExtendedElement) extended.clone();
		}
		return new ExtendedElement();
	}

	/**
	 * Sets the prototype extended element for this factory.
	 * @param extended the prototype extended element
	 */
	public void setExtended(ExtendedElement extended) {
		this.extended = extended;
	}

	/**
	 * Returns a padding element holder.
	 * @return a copy of the prototype padding element, or a new one
	 */
	public ProtocolPadding createPadding() {
		if (padding != null) {
			return (Padding) padding.clone();
		}
		return new Padding();
	}

	/**
	 * Sets the prototype padding element for this factory.
	 * @param padding the prototype padding element
	 */
	public void setPadding(Padding padding) {
		this.padding = padding;
	}

	/**
	 * Returns the singleton instance of this element factory.
	 * @return the singleton instance of this element factory
	 */
	public static ElementFactory getInstance() {
		return instance;
	}
}
