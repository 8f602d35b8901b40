/*
 * Shared BaseConfig: getInstance creates a DefaultConfig on first call, then returns that same
 * object.
 */
package app.payment;

public final class DefaultConfig extends BaseConfig {
    public static BaseConfig instance;

    public static BaseConfig getInstance() {
        if (instance == null) {
            instance = new DefaultConfig();
        }

        return instance;
    }
}
