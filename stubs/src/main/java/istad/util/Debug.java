// Stand-in for istad.util.Debug (static logger writing to System.err).
package istad.util;

public class Debug {
    public static void log(String strMessage) {
        System.err.println(strMessage);
    }

    /** The exception with its stack trace. */
    public static void log(Exception ex) {
        ex.printStackTrace();
    }
}
