/*
 * Rate-limits actions through one shared timestamp: allowClick and allowInterval both read and
 * update lastTimeMillis under the class lock, so one caller's success also blocks the other.
 */
package app.util;

/**
 * 点击节流，防抖
 */
public class ClickThrottle {

    public static long lastTimeMillis;

    public static synchronized boolean allowClick() {
        long currentTimeMillis = System.currentTimeMillis();

        // A refused call leaves the stamp alone: with the last allowed call at 5000 ms, calls at
        // 5600 and 6000 give false, then true.
        if ((currentTimeMillis - lastTimeMillis) < 1000) {

            return false;

        }
        lastTimeMillis = currentTimeMillis;

        return true;
    }

    public static synchronized boolean allowInterval(int interval) {
        long currentTimeMillis = System.currentTimeMillis();

        if ((currentTimeMillis - lastTimeMillis) < interval) {

            return false;
        }
        lastTimeMillis = currentTimeMillis;

        return true;
    }

}
