/*
 * Binds a named string field to Bundle and DataHolder storage, always keyed by getName(). The
 * generic FieldDescriptor overrides only delegate to the typed String methods, so both paths read
 * and write the same key.
 */
package app.field.parcel;

import android.os.Bundle;

import com.google.android.gms.common.data.DataHolder;

import app.platform.services.core.drive.field.FieldDescriptor;

public class StringField extends FieldDescriptor
{
    public StringField (String name, int id)
    {
        super (name, id);
    }

    public void putToBundle (Bundle bundle, String value)
    {
        bundle.putString (getName(), value);
    }

    /**
     * row and window are passed to the holder unchanged.
     */
    public String readFromHolder (DataHolder holder, int row, int window)
    {
        return holder.getString (getName(), row, window);
    }

    public String readStringFromBundle (Bundle bundle)
    {
        return bundle.getString (getName());
    }

    @Override // FieldDescriptor
    public Object fromBundle (Bundle bundle)
    {
        return readStringFromBundle(bundle);
    }

    @Override // FieldDescriptor
    public Object fromHolder (DataHolder holder, int row, int window)
    {
        return readFromHolder(holder, row, window);
    }

    @Override // FieldDescriptor
    public void writeToBundle (Bundle bundle, Object value)
    {
        // A non-String value fails the cast with ClassCastException, while null passes the cast
        // and is stored under the key.
        putToBundle(bundle, (String)value);
    }
}
