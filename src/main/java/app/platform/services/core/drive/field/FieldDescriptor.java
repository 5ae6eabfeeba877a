/*
 * Names one metadata field and converts its value between Bundle and DataHolder forms. Each
 * subclass supplies the three conversions for one value type, and getName returns the name given
 * to the constructor.
 */
package app.platform.services.core.drive.field;

import android.os.Bundle;

import com.google.android.gms.common.data.DataHolder;

/**
 * One named metadata field, whose value moves between a Bundle and a DataHolder column of its name.
 */
public abstract class FieldDescriptor<T> implements TypedField<T> {
    private final String name;
    private final int id;

    public FieldDescriptor(String name, int id) {
        this.name = name;
        this.id = id;
    }

    @Override
    public String getName() {
        return name;
    }

    public abstract T fromBundle(Bundle bundle);

    public abstract T fromHolder(DataHolder holder, int row, int window);

    public abstract void writeToBundle(Bundle bundle, T value);
}
