/*
 * Holds the shared UTF-8 Charset, looked up once when the class loads.
 */
package app.util2;

import java.nio.charset.Charset;

public final class CharsetConstants {
    public static final Charset UTF8 = Charset.forName("UTF-8");
}
