/*
 * A lazily created shared holder for a ContentNavigator and a Registrar, both null until set.
 * getInstance uses double-checked locking on the volatile field, so concurrent first calls share
 * one instance.
 */
package app.ui;

public class SingletonHolder {

    public static volatile SingletonHolder instance;
    public ContentNavigator client;
    public Registrar delegate;

    /** Registers a screen for the verification events. */
    public interface Registrar {
        void register(Object subscriber);
    }

    public static SingletonHolder getInstance() {
        if (instance == null) {
            synchronized (SingletonHolder.class) {
                if (instance == null) {
                    instance = new SingletonHolder();
                }
            }
        }
        return instance;
    }
}
