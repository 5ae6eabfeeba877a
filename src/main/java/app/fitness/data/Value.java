/*
 * Holds a single typed value whose payload sits in the slot that type selects: 1 int (kept as raw
 * bits in floatValue), 2 float, 3 string, 4 map, 5 int array, 6 float array, 7 byte array. The
 * constructor receives the map in the Bundle form that ValueCreator reads and turns it into a map
 * of MapValue entries. equals and toString dispatch on type, while hashCode mixes every slot.
 * isSet records whether a value is present at all.
 */
package app.fitness.data;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fitness.data.MapValue;

import app.common.internal.parcel.ParcelWriter;
import app.common.internal.parcel.BaseParcelable;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * Container for a single value.
 */
public final class Value extends BaseParcelable {
	public static final Parcelable.Creator<Value> CREATOR = new ValueCreator();
	public final int versionCode;
	/**
	 * Chooses which payload slot equals and toString consult; the other slots are ignored by those
	 * two methods.
	 */
	public final int type;
	public boolean      isSet;
	public float        floatValue;
	public String       stringValue;
	public Map<String, MapValue> mapValue;
	public int[]        intArray;
	public float[]      floatArray;
	public byte[]       byteArray;
	
	public Value(int versionCode, int type, boolean isSet, float floatValue, String stringValue, Bundle mapValue, int[] intArray, float[] floatArray, byte[] byteArray) {
        Map<String, MapValue> map = null;
        this.versionCode = versionCode;
        this.type = type;
        this.isSet = isSet;
        this.floatValue = floatValue;
        this.stringValue = stringValue;
        if (mapValue != null) {
            // Setting the class loader first lets getParcelable create MapValue entries when the
            // bundle is unmarshalled.
            ClassLoader classLoader = MapValue.class.getClassLoader();
            mapValue.setClassLoader(classLoader);
            // A null bundle leaves mapValue null; otherwise the map gets one entry per bundle key.
            map = new androidx.collection.ArrayMap<>(mapValue.size());
            Iterator<String> it = mapValue.keySet().iterator();
            while (it.hasNext()) {
                String next = it.next();
                map.put(next, mapValue.getParcelable(next));
            }
        }
        this.mapValue = map;
        this.intArray = intArray;
        this.floatArray = floatArray;
        this.byteArray = byteArray;
    }
	
	@Override
	public boolean equals(Object o) {
        boolean z = true;
        boolean z2 = false;
        if (this != o) {
            if (o instanceof Value) {
                Value value = (Value) o;
                // Type and isSet must both match before any payload is compared. For example, two
                // type-3 values with equal strings are equal even if their unused floatValue slots
                // differ.
                if (!(type != value.type || isSet != value.isSet)) {
                    switch (type) {
                        case 1:
                            // Both sides have type 1 here, so asInt cannot throw, and the values
                            // compare by their raw bits.
                            if (asInt() != value.asInt()) {
                                z = false;
                            }
                            z2 = z;
                            break;
                        case 2:
                            // A float comparison with !=, under which 0.0f and -0.0f count as
                            // equal.
                            if (floatValue != value.floatValue) {
                                z = false;
                            }
                            z2 = z;
                            break;
                        case 3:
                            z2 = ParcelWriter.objectsEqual(stringValue, value.stringValue);
                            break;
                        case 4:
                            z2 = ParcelWriter.objectsEqual(mapValue, value.mapValue);
                            break;
                        case 5:
                            z2 = Arrays.equals(intArray, value.intArray);
                            break;
                        case 6:
                            z2 = Arrays.equals(floatArray, value.floatArray);
                            break;
                        case 7:
                            z2 = Arrays.equals(byteArray, value.byteArray);
                            break;
                        default:
                            // Any type outside 1 to 7 falls back to comparing floatValue.
                            if (floatValue != value.floatValue) {
                                z = false;
                            }
                            z2 = z;
                            break;
                    }
                }
            }
        } else {
            return true;
        }
        return z2;
    }

	@Override
	public int hashCode() {
		// -0.0f == 0f holds, so the ternary turns -0.0f into 0.0f; both zeros, which equals treats
		// as equal, then hash alike. deepHashCode hashes array contents, not identities.
		return Arrays.deepHashCode(new Object[] { Float.valueOf(this.floatValue == 0f ? 0f : this.floatValue), this.stringValue, this.mapValue, this.intArray, this.floatArray, this.byteArray });
	}

	/**
	 * Returns the {@code int} associated with this value. The value must be in int format;
	 * the int is stored as the raw bits of the float field.
	 */
	public int asInt() {
		// Any type other than 1 fails here before the bits are read.
		ParcelWriter.checkArgument(this.type == 1, "Value is not in int format");
		// Returns the float's bit pattern unchanged: a floatValue whose raw bits are 5 yields 5,
		// which is how an int survives in a float field.
		return Float.floatToRawIntBits(this.floatValue);
	}
	
	@Override
	public String toString() {
        // An unset value prints "unset" whatever its type.
        if (!isSet) {
            return "unset";
        }
        switch (type) {
            case 1:
                return Integer.toString(asInt());
            case 2:
                return Float.toString(floatValue);
            case 3:
                return stringValue;
            case 4:
                // Copying into a TreeMap sorts the keys, so the text does not depend on the
                // ArrayMap's order.
                return new TreeMap(mapValue).toString();
            case 5:
                return Arrays.toString(intArray);
            case 6:
                return Arrays.toString(floatArray);
            case 7:
                byte[] bArr = byteArray;
                // The whole array is passed, from offset 0 to its full length.
                return ParcelWriter.encodeBase64(bArr, 0, bArr.length, false);
            default:
                return "unknown";
        }
    }
	
	@Override
	public void writeToParcel(Parcel parcel, int i) {
		// Value writes no creator of its own; field ids and layout live in ValueCreator.write.
		ValueCreator.write(this, parcel);
	}
}
