// Stand-in for norian.util.WaitForMeMonitor (Norian utilities: progress of a long task, printed here).
package norian.util;

public class WaitForMeMonitor {
    public void setComments(String strComments) {
        System.out.println(strComments);
    }

    /** nProgress -1 is finished. */
    public void setStatus(int nProgress, String strStatus) {
        System.out.println(strStatus);
    }
}
