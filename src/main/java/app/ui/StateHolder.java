/*
 * Lazily creates one shared holder for the current BaseView and an optional Countdown.
 * Double-checked locking on the volatile field means concurrent first calls build only one
 * instance.
 */
package app.ui;

/**
 * 單例
 */
public class StateHolder {
    public static volatile StateHolder instance;

    public BaseView state;
    /** Runs the verification countdown while set. */
    public Countdown delegate;

    public interface Countdown {
        void start();

        void stop();
    }

    public static StateHolder getInstance() {
        if(instance==null) {
            synchronized (StateHolder.class) {
                if (instance == null) {
                    instance = new StateHolder();
                }
            }
        }
        return instance;
    }
}
