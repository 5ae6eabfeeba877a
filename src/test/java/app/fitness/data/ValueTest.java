/*
 * Checks the Value parcelable. Each format it can hold must survive a Parcel round trip and print
 * the expected text. Equality and hashing must look only at the payload the format selects plus
 * the set flag. asInt must refuse a format that is not an integer. The value helper fixes the
 * version at 1 and the set flag at true, so each case varies only the format and one payload.
 */
package app.fitness.data;

import static app.fitness.data.Parcels.roundTrip;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.google.android.gms.fitness.data.MapValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class ValueTest {

    private static Value value(int type, float f, String s, Bundle map, int[] ints, float[] floats, byte[] bytes) {
        return new Value(1, type, true, f, s, map, ints, floats, bytes);
    }

    @Test
    public void eachFormatAndTheSetFlagCrossAParcel() {
        Bundle map = new Bundle();
        map.putParcelable("b", new MapValue(2, 2.5f));
        map.putParcelable("a", new MapValue(2, 1f));
        // Each entry pairs with the text at the same index in texts. Format 1 keeps its integer as
        // the bit pattern of the float slot: 42 goes in through Float.intBitsToFloat and must come
        // back from asInt as 42.
        Value[] values = {
                value(1, Float.intBitsToFloat(42), null, null, null, null, null),
                value(2, 1.5f, null, null, null, null, null),
                value(3, 0, "walking", null, null, null, null),
                value(4, 0, null, map, null, null, null),
                value(5, 0, null, null, new int[]{1, 2}, null, null),
                value(6, 0, null, null, null, new float[]{0.5f}, null),
                value(7, 0, null, null, null, null, new byte[]{1, 2, 3}),
                new Value(1, 2, false, 0, null, null, null, null, null),
        };
        // The map text lists a before b even though b was put into the Bundle first. The unset
        // value prints as "unset" whatever its format.
        String[] texts = {"42", "1.5", "walking", "{a=1.0, b=2.5}", "[1, 2]", "[0.5]", "AQID", "unset"};
        for (int i = 0; i < values.length; i++) {
            Value back = roundTrip(values[i], Value.CREATOR);
            assertEquals(values[i], back);
            assertEquals(texts[i], back.toString());
        }
        assertEquals(42, roundTrip(values[0], Value.CREATOR).asInt());
        assertFalse(roundTrip(values[7], Value.CREATOR).isSet);
    }

    @Test
    public void equalsComparesOnlyTheFieldOfTheTypeAndSetState() {
        // Format 3 compares only the string, so the differing floats 1f and 2f do not matter.
        // Format 2 against format 5, or set against unset, makes two values unequal even with the
        // same float.
        assertEquals(value(3, 1f, "x", null, null, null, null), value(3, 2f, "x", null, null, null, null));
        assertNotEquals(value(2, 1f, null, null, null, null, null), value(5, 1f, null, null, null, null, null));
        assertNotEquals(value(2, 1f, null, null, null, null, null), new Value(1, 2, false, 1f, null, null, null, null, null));
    }

    @Test
    public void equalValuesHashAlike() {
        Set<Value> set = new HashSet<>();
        set.add(value(5, 0, null, null, new int[]{1, 2}, null, null));
        assertTrue(set.contains(value(5, 0, null, null, new int[]{1, 2}, null, null)));
        set.add(value(2, 0f, null, null, null, null, null));
        // contains is true only if both the hash and equals treat 0f and -0f as the same value.
        assertTrue(set.contains(value(2, -0f, null, null, null, null, null)));
    }

    @Test(expected = IllegalArgumentException.class)
    public void asIntRefusesAFloat() {
        value(2, 1.5f, null, null, null, null, null).asInt();
    }
}
