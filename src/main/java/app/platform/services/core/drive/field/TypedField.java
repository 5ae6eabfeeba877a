package app.platform.services.core.drive.field;

import app.metadata.MetadataField;

/**
 * A typed handle of one Drive metadata field.
 */
public interface TypedField<T> extends MetadataField<T> {
}
