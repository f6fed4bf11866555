/*
 * Checks that Element and ExtendedElement count, decode and encode their child, data and trailer
 * bytes together, and that they fail on short input. It also checks that they build the matching
 * codec or wrap a child's codec failure, and that they clone child and trailer. Finally it checks
 * that ElementFactory hands out new elements, or copies of prototypes once they are set.
 */
package ktha.gqq.rws.element;

import static org.junit.jupiter.api.Assertions.*;

import api.protocol.codec.CodecException;
import api.protocol.element.ElementException;
import api.protocol.element.codec.BasicElementCodec;
import api.protocol.element.codec.ExtendedElementCodec;
import api.protocol.element.value.FieldValueException;
import api.protocol.element.value.codec.FieldValueCodec;
import api.protocol.element.value.field.FieldValue;
import ktha.gqq.rws.FixedValue;

import org.junit.jupiter.api.Test;

class ElementTest {

	private final byte[] input = { 1, 2, 3, 4, 5, 6, 7 };

	@Test
	void elementsEncodeChildDataTrailerAndExtraDataInOrder() throws CodecException {
		Element element = new Element(new FixedValue((byte) 0));
		element.setLength(2);
		// One child byte plus two data bytes gives 3; decoding from offset 1 reads input[1..3],
		// which is 2,3,4.
		assertEquals(3, element.getEncodedLength());
		assertEquals(3, element.decode(input, 1));
		assertArrayEquals(new byte[] { 2, 3, 4 }, element.toBytes());

		ExtendedElement extended = new ExtendedElement(new FixedValue((byte) 0), new FixedValue((byte) 0, (byte) 0));
		extended.setLength(2);
		// Child 1 + data 2 + trailer 2 makes 5. Decoding at 2 takes input[3..7], and encoding at 1
		// writes those bytes into out[1..5], leaving out[0] zero.
		assertEquals(5, extended.getEncodedLength());
		assertEquals(5, extended.decode(input, 2));
		byte[] out = new byte[6];
		assertEquals(5, extended.encode(out, 1));
		assertArrayEquals(new byte[] { 0, 3, 4, 5, 6, 7 }, out);
	}

	@Test
	void decodingPastTheEndFails() {
		Element element = new Element();
		element.setLength(3);
		// Three bytes from offset 5 need input[5..7], past the seven-byte array.
		assertThrows(CodecException.class, () -> element.decode(input, 5));

		ExtendedElement extended = new ExtendedElement(new FixedValue((byte) 0), null);
		extended.setLength(3);
		// The one-byte child raises the need to four bytes, which also fails; the null trailer
		// itself is accepted.
		assertThrows(CodecException.class, () -> extended.decode(input, 5));
	}

	@Test
	void createCodecBuildsTheCodecOrReportsTheChildsFailure() throws ElementException {
		assertInstanceOf(BasicElementCodec.class, new Element().createCodec());
		assertInstanceOf(BasicElementCodec.class, new Element(new FixedValue()).createCodec());
		// The codec type follows the element class, whether or not a child or trailer is set.
		assertInstanceOf(ExtendedElementCodec.class, new ExtendedElement(new FixedValue(), null).createCodec());
		assertInstanceOf(ExtendedElementCodec.class,
			new ExtendedElement(new FixedValue(), new FixedValue()).createCodec());

		FieldValue child = new FieldValue() {
			public int getEncodedLength() {
				return 0;
			}
			public int decode(byte[] data, int offset) {
				return 0;
			}
			public int encode(byte[] data, int offset) {
				return 0;
			}
			public FieldValueCodec createCodec() throws FieldValueException {
				throw new FieldValueException();
			}
			public Object clone() {
				return this;
			}
		};
		ElementException e = assertThrows(ElementException.class, () -> new Element(child).createCodec());
		// The child's FieldValueException comes back as the cause of an ElementException from both
		// element kinds.
		assertInstanceOf(FieldValueException.class, e.getCause());
		e = assertThrows(ElementException.class, () -> new ExtendedElement(child, null).createCodec());
		assertInstanceOf(FieldValueException.class, e.getCause());
	}

	@Test
	void cloneHasItsOwnChild() {
		FixedValue child = new FixedValue((byte) 1);
		FixedValue trailer = new FixedValue((byte) 2);
		ExtendedElement original = new ExtendedElement(child, trailer);
		ExtendedElement copy = (ExtendedElement) original.clone();
		// The copy holds clones of child and trailer, with equal bytes but not the same objects.
		assertNotSame(child, copy.getChild());
		assertNotSame(trailer, copy.getTrailer());
		assertArrayEquals(child.bytes, ((FixedValue) copy.getChild()).bytes);
	}

	@Test
	void factoryHandsOutCopiesOfPrototypesOrNewElements() {
		ElementFactory factory = ElementFactory.getInstance();
		assertInstanceOf(Header.class, factory.createHeader());
		assertInstanceOf(Body.class, factory.createBody());
		assertInstanceOf(Footer.class, factory.createFooter());
		assertInstanceOf(Padding.class, factory.createPadding());
		// With no prototypes set, each create method builds a new element of its type.
		assertInstanceOf(Element.class, factory.createElement());
		assertInstanceOf(ExtendedElement.class, factory.createExtended());

		Header header = new Header();
		Body body = new Body();
		Footer footer = new Footer();
		Padding padding = new Padding();
		Element element = new Element(new FixedValue((byte) 1));
		ExtendedElement extended = new ExtendedElement(new FixedValue(), new FixedValue((byte) 2));
		factory.setHeader(header);
		factory.setBody(body);
		factory.setFooter(footer);
		factory.setPadding(padding);
		factory.setElement(element);
		factory.setExtended(extended);
		try {
			assertCopy(header, factory.createHeader());
			assertCopy(body, factory.createBody());
			assertCopy(footer, factory.createFooter());
			assertCopy(padding, factory.createPadding());
			assertCopy(element, factory.createElement());
			assertCopy(extended, factory.createExtended());
		} finally {
			factory.setHeader(null);
			factory.setBody(null);
			factory.setFooter(null);
			factory.setPadding(null);
			factory.setElement(null);
			// The factory is a singleton, so the prototypes are cleared for later callers such as
			// TaggedValueTest's createElement.
			factory.setExtended(null);
		}
	}

	/**
	 * Checks only that a distinct object of the exact prototype class came back, not its contents.
	 */
	private void assertCopy(Element prototype, Object made) {
		assertNotSame(prototype, made);
		assertSame(prototype.getClass(), made.getClass());
	}
}
