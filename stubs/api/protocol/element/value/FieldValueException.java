// Stand-in for the outside protocol API: the checked exception of field values.
package api.protocol.element.value;

/**
 * Thrown when a field value can't build its codec.
 */
public class FieldValueException extends Exception {
}
