/*
 * Builds text lines from a start string plus random parts supplied by the activity, adding each
 * finished line to a list.
 */
package app.text;

import com.elbelio.mexicod.activity.Mexico_Sure_LoanActivity;

import java.util.List;

public class StringUtils {

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    /**
     * Adds one ticker line: the builder's text, a random 0-99 number (the masked phone's end), the
     * middle text, a random amount of the activity's list and the suffix. For example
     * "Felicidades****37 Préstamo exitoso $1500（Monto）".
     */
    public static void appendText(Mexico_Sure_LoanActivity activity, StringBuilder builder, String middle, String suffix, List<String> list) {
        // The builder is appended to rather than copied, so each line needs a fresh builder from
        // newBuilder. Reusing a builder would chain the lines together.
        builder.append(activity.randomNumber()).append(middle).append(activity.randomAmount()).append(suffix);
        list.add(builder.toString());
    }
}
