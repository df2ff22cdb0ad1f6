// Stands for kotlin.text.StringsKt (Kotlin stdlib). The int mask of the *$default forms marks the
// arguments that take their default value.
package f.v;

import kotlin.text.StringsKt;

public final class d_2 {
    private d_2() {
    }

    /** StringsKt.equals(a, b, ignoreCase) */
    public static boolean b(String a, String b, boolean ignoreCase) {
        return StringsKt.equals(a, b, ignoreCase);
    }

    /** StringsKt.indexOf$default(text, string, startIndex = 0, ignoreCase = false) */
    public static int h(CharSequence text, String string, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, string, (mask & 2) != 0 ? 0 : startIndex, (mask & 4) == 0 && ignoreCase);
    }

    /** StringsKt.lastIndexOf$default(text, string, startIndex = lastIndex, ignoreCase = false) */
    public static int j(CharSequence text, String string, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.lastIndexOf(text, string, (mask & 2) != 0 ? StringsKt.getLastIndex(text) : startIndex, (mask & 4) == 0 && ignoreCase);
    }

    /** StringsKt.startsWith$default(text, prefix, ignoreCase = false) */
    public static boolean o(String text, String prefix, boolean ignoreCase, int mask) {
        return StringsKt.startsWith(text, prefix, (mask & 2) == 0 && ignoreCase);
    }

    /** StringsKt.trimIndent */
    public static String r(String text) {
        return StringsKt.trimIndent(text);
    }
}
