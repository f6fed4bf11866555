// Stand-in for the outside protocol API: the type of a tagged item.
package api.protocol.tagged.spec;

/**
 * A tagged item.
 */
public interface TaggedItem extends Cloneable {
}
