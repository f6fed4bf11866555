/*
 * Checks that TaggedValue encodes its prefix, suffix element and own data together, fails on short
 * input, builds a record and clones its parts. Also checks that TaggedValueHolder hands out a copy
 * of a set prototype, or a new value when none is set.
 */
package ktha.gqq.rws.tagged;

import static org.junit.jupiter.api.Assertions.*;

import api.protocol.codec.CodecException;
import api.protocol.element.ElementException;
import api.protocol.tagged.record.BasicTaggedRecord;
import ktha.gqq.rws.FixedValue;
import ktha.gqq.rws.element.Element;
import ktha.gqq.rws.element.ElementFactory;

import org.junit.jupiter.api.Test;

class TaggedValueTest {

	private final byte[] input = { 1, 2, 3, 4, 5, 6 };

	/**
	 * The prefix is 1 byte, the suffix element is 1 child byte plus 1 data byte, and the value's
	 * own data is 2 bytes, five bytes in all.
	 */
	private TaggedValue value() {
		Element suffix = (Element) ElementFactory.getInstance().createElement();
		suffix.setChild(new FixedValue((byte) 0));
		suffix.setLength(1);
		TaggedValue value = new TaggedValue(suffix, new FixedValue((byte) 0), "label");
		value.setLength(2);
		return value;
	}

	@Test
	void encodesPrefixSuffixAndDataInOrder() throws CodecException {
		TaggedValue value = value();
		assertEquals(5, value.getEncodedLength());
		// Decoding from 1 takes input[1..5], which is 2 to 6, and encoding at 1 writes those bytes
		// into out[1..5].
		assertEquals(5, value.decode(input, 1));
		assertArrayEquals(new byte[] { 2, 3, 4, 5, 6 }, value.toBytes());
		byte[] out = new byte[6];
		assertEquals(5, value.encode(out, 1));
		assertArrayEquals(new byte[] { 0, 2, 3, 4, 5, 6 }, out);
	}

	@Test
	void decodingPastTheEndFails() {
		TaggedValue value = new TaggedValue();
		value.setLength(4);
		// Offset 3 leaves three bytes, too few for the four data bytes alone.
		assertThrows(CodecException.class, () -> value.decode(input, 3));
	}

	@Test
	void toRecordBuildsARecord() throws ElementException {
		assertInstanceOf(BasicTaggedRecord.class, value().toRecord());
		assertInstanceOf(BasicTaggedRecord.class, new TaggedValue().toRecord());
	}

	@Test
	void cloneHasItsOwnLabelSuffixAndPrefix() {
		TaggedValue original = value();
		TaggedValue copy = (TaggedValue) original.clone();
		assertEquals(original.getLabel(), copy.getLabel());
		// The label is a new String with the same text, and the suffix, its child and the prefix
		// are all copies.
		assertNotSame(original.getLabel(), copy.getLabel());
		assertNotSame(original.getSuffix(), copy.getSuffix());
		assertNotSame(((Element) original.getSuffix()).getChild(), ((Element) copy.getSuffix()).getChild());
		assertNotSame(original.getPrefix(), copy.getPrefix());
	}

	@Test
	void holderHandsOutACopyOfThePrototypeOrANewValue() {
		TaggedValueHolder holder = TaggedValueHolder.getInstance();
		holder.setPrototype(null);
		// With no prototype the holder makes a new value, whose label is null.
		assertNull(((TaggedValue) holder.copyPrototype()).getLabel());
		TaggedValue prototype = value();
		holder.setPrototype(prototype);
		try {
			TaggedValue copy = (TaggedValue) holder.copyPrototype();
			assertNotSame(prototype, copy);
			assertEquals("label", copy.getLabel());
		} finally {
			// The holder is a singleton, so the prototype is cleared for later tests.
			holder.setPrototype(null);
		}
	}
}
