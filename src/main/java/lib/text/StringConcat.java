/*
 * Builds short messages by appending a text and an int, or three texts, to a StringBuilder
 * presized to capacity; a longer result still works because the builder grows past that size.
 */
package lib.text;

/** Joins a message in a builder of the given capacity. */
public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(int capacity, String text, int value) {
        return new StringBuilder(capacity).append(text).append(value).toString();
    }

    public static String concat(int capacity, String first, String second, String third) {
        return new StringBuilder(capacity).append(first).append(second).append(third).toString();
    }
}
