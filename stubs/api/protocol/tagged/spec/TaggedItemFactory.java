// Stand-in for the outside protocol API: the type of a factory of tagged items.
package api.protocol.tagged.spec;

/**
 * A factory of tagged items.
 */
public interface TaggedItemFactory {
}
