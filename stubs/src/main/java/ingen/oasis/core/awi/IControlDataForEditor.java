// Stand-in for ingen.oasis.core.awi.IControlDataForEditor (outside library / host framework).
package ingen.oasis.core.awi;

public interface IControlDataForEditor extends IControlData {
    default void init() {
        throw new UnsupportedOperationException("pending");
    }

    String isDataValid();

    boolean isDirty();

    void startChanges();

    void endChanges();

    boolean save() throws Exception;
}
