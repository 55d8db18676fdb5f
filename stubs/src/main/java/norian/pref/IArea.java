// Stand-in for norian.pref.IArea (outside library / host framework).
package norian.pref;

public interface IArea {
    String get(String p0, String p1);

    boolean get(String p0, boolean p1);

    void set(String p0, String p1);

    void set(String p0, boolean p1);

    void set(String p0, int p1);
}
