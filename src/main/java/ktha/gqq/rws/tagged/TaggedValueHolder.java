package ktha.gqq.rws.tagged;

import api.protocol.tagged.spec.TaggedItem;
import api.protocol.tagged.spec.TaggedItemFactory;

/**
 * This class holds the prototype for the TaggedValue manufacturing
 * facilities.
 */
public class TaggedValueHolder implements TaggedItemFactory {

	/**
	 * stores the prototype for this value holder
	 */
	private TaggedValue prototype;

	/**
	 * singleton instance for this value holder
	 */
	private static TaggedValueHolder instance = new TaggedValueHolder();

	/**
	 * Returns a copy of the prototype, or a new TaggedValue if no
	 * prototype is set.
	 * @return a TaggedValue object
	 */
	public TaggedItem copyPrototype() {
		if (prototype != null) {
			return (TaggedValue) prototype.clone();
		}
		return new TaggedValue();
	}

	/**
	 * Returns the singleton instance for this value holder.
	 * @return the singleton instance for this value holder
	 */
	public static TaggedValueHolder getInstance() {
		return instance;
	}

	/**
	 * Sets the prototype for this tagged value holder.
	 * @param inst the prototype to use for this tagged value holder
	 */
	public void setPrototype(TaggedValue inst) {
		prototype = inst;
	}

}
