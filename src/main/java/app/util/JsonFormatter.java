/*
 * Helpers that make logged JSON readable. unescape turns backslash escapes into the characters
 * they name. format lays compact JSON out with a newline and tab indent after each opening bracket
 * and comma, and before each closing bracket. format scans character by character with no notion
 * of strings, so brackets and commas inside string values are laid out like structural ones.
 */
package app.util;

public class JsonFormatter {
    /**
     * Writes one tab per level. A zero or negative indent writes nothing.
     */
    private static void appendIndent(StringBuilder sb, int indent) {
        for (int i = 0; i < indent; i++) {
            sb.append('\t');
        }
    }

    public static String unescape(String source) {
        final int length = source.length();
        StringBuffer output = new StringBuffer(length);
        // i advances inside the body rather than the loop header, because one escape consumes two
        // or six characters.
        for (int i = 0; i < length; ) {
            char ch = source.charAt(i++);
            switch(ch) {
                case '\\':
                    // A backslash as the final character makes charAt throw
                    // StringIndexOutOfBoundsException.
                    ch = source.charAt(i++);
                    if (ch == 'u') {
                        int value = 0;
                        for (int x = 0; x < 4; x++){
                            ch = source.charAt(i++);
                            switch(ch) {
                                case '0': case '1': case '2': case '3': case '4':
                                case '5': case '6': case '7': case '8': case '9':
                                    value = (value << 4) + ch - '0';
                                    break;
                                case 'a': case 'b': case 'c':
                                case 'd': case 'e': case 'f':
                                    value = (value << 4) + 10 + ch - 'a';
                                    break;
                                case 'A': case 'B': case 'C':
                                case 'D': case 'E': case 'F':
                                    value = (value << 4) + 10 + ch - 'A';
                                    break;
                                default:
                                    // A non-hex digit throws here. Input ending before four digits
                                    // throws from charAt instead.
                                    throw new IllegalArgumentException("Malformed   \\uxxxx   encoding.");
                            }

                        }
                        // Four hex digits hold at most 16 bits, so the char cast keeps the whole
                        // value.
                        output.append((char) value);
                    } else {
                        char replace;
                        if (ch == 't') {
                            replace = '\t';
                        } else if (ch == 'r') {
                            replace = '\r';
                        } else if (ch == 'n') {
                            replace = '\n';
                        } else if (ch == 'f') {
                            replace = '\f';
                        } else {
                            // Only t, r, n and f map to control characters. Any other escaped
                            // character, such as a quote, slash or b, is kept as itself, so \b
                            // becomes b.
                            replace = ch;
                        }

                        output.append(replace);
                    }
                    break;
                default:
                    output.append(ch);
                    break;
            }
        }
        return output.toString();
    }

    public static String format(String jsonFmt) {
        if (jsonFmt == null || "".equals(jsonFmt)) {
            // Null and empty input both give an empty string, never null.
            return "";
        }
        // prev lets a comma right after a backslash stay on the same line.
        char prev = 0;
        StringBuilder sb = new StringBuilder();
        final int n = jsonFmt.length();
        int indent = 0;
        for (int i = 0; i < n; i++) {
            char c = jsonFmt.charAt(i);
            switch (c) {
                case '[':
                case '{':
                    sb.append(c);
                    sb.append('\n');
                    // The indent rises before the new line's tabs, so contents sit one level
                    // deeper. For example, {"a":1} becomes "{", tab "a":1, then "}" on three
                    // lines.
                    indent++;
                    appendIndent(sb, indent);
                    break;
                case ']':
                case '}':
                    sb.append('\n');
                    // The indent drops before the tabs, so the closer returns to its opener's
                    // depth. Extra closers can make indent negative, which then indents nothing.
                    indent--;
                    appendIndent(sb, indent);
                    sb.append(c);
                    break;
                case ',':
                    sb.append(c);
                    if (prev != '\\') {
                        sb.append('\n');
                        appendIndent(sb, indent);
                    }
                    break;
                default:
                    sb.append(c);
                    break;
            }
            prev = c;
        }
        return sb.toString();
    }
}
