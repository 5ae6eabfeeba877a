/*
 * Types one metadata field by its value type, readable only by name.
 */
package app.metadata;

/**
 * A typed key for one metadata field, known by its name.
 */
public interface MetadataField<T> {
    String getName();
}
