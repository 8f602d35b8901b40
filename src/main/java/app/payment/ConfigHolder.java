/*
 * Single access point for the config. It always returns DefaultConfig's shared instance.
 */
package app.payment;

public final class ConfigHolder {
    // the config in force
    public static BaseConfig get() {
        return DefaultConfig.getInstance();
    }
}
