/*
 * Treats null, empty and whitespace-only strings as empty; getEmptyAsNull turns any such string
 * into null.
 */
package utils;

public class StringUtils {

    /**
     * Nulo, vazio ou apenas espacos.
     */
    public static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }

    public static String getEmptyAsNull(String value) {
        return isEmpty(value) ? null : value;
    }
}
