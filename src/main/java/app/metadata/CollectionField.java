package app.metadata;

import java.util.Collection;

/**
 * A metadata field whose value is a collection of T.
 */
public interface CollectionField<T> extends MetadataField<Collection<T>> {
}
