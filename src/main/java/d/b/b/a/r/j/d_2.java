package d.b.b.a.r.j;

import common.internal.ToStringHelper;

/** Obfuscated name of {@link ToStringHelper}: each member hands on to it. */
public final class d_2 {
    private final ToStringHelper helper;

    public d_2(ToStringHelper helper) {
        this.helper = helper;
    }

    public d_2 a(String name, Object value) { helper.add(name, value); return this; }

    @Override
    public String toString() { return helper.toString(); }
}
