package app.query;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import app.platform.services.core.drive.field.FieldDescriptor;

/**
 * Callers get the descriptor's T back without a cast.
 */
public interface FieldAccessor extends SafeParcelable
{
    <T> T resolve (FieldDescriptor<T> descriptor);
}
