// Stand-in for ingen.oasis.core.awi.IControlDataForEditor (host framework: a data source that edits and saves records).
package ingen.oasis.core.awi;

public interface IControlDataForEditor extends IControlData {
    String isDataValid();

    boolean isDirty();

    void startChanges();

    void endChanges();

    boolean save() throws Exception;
}
