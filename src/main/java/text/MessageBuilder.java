/*
 * String helpers that either join two strings at once or append pieces to a StringBuilder and
 * return its whole text.
 */
package text;

/**
 * Joins the pieces of URLs and messages.
 */
public class MessageBuilder {
    public static String concat(String first, String second) {
        return first + second;
    }

    public static StringBuilder builderOf(String start) {
        return new StringBuilder(start);
    }

    public static String appendAll(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /**
     * Appends middle and end after what the builder already holds: builderOf("a") then join with
     * "b" and "c" returns "abc" and leaves the builder holding it.
     */
    public static String join(StringBuilder builder, String middle, String end) {
        return appendAll(builder, middle, end);
    }
}
