// Stand-in for the outside protocol API: the record of a tagged item.
package api.protocol.tagged.record;

/**
 * The record of a tagged item.
 */
public interface TaggedRecord {
}
