/*
 * Non-instantiable helper whose isEmpty delegates straight to Strings.isEmpty.
 */
package unnamed;

public class TextUtils2 {

    private TextUtils2() {

    }

    public static boolean isEmpty(String str) {
        return Strings.isEmpty(str);
    }
}
