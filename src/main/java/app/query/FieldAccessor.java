package app.query;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/**
 * Callers get the visitor's T back without a cast.
 */
public interface FieldAccessor extends SafeParcelable
{
    <T> T resolve (FilterVisitor<T> visitor);
}
