/*
 * Chained add calls queue key=value strings, and toString joins them under the object's simple
 * class name.
 */
package common.internal;

import java.util.ArrayList;
import java.util.List;

/** Builds "SimpleName{name=value, ...}" for an object's toString. */
public final class ToStringHelper {
    private final String name;
    private final List<String> parts = new ArrayList<>();

    public ToStringHelper(Object object) {
        this.name = object.getClass().getSimpleName();
    }

    public ToStringHelper add(String key, Object value) {
        parts.add(key + "=" + value);
        return this;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(name).append('{');
        for (int i = 0; i < parts.size(); i++) {
            // Only the first part goes in without a leading comma. So parts a=1 and b=null on a
            // Foo give Foo{a=1, b=null}, and no parts give Foo{}.
            builder.append(i == 0 ? "" : ", ").append(parts.get(i));
        }
        return builder.append('}').toString();
    }
}
