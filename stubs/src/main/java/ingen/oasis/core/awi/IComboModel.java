// Stand-in for ingen.oasis.core.awi.IComboModel (outside library / host framework).
package ingen.oasis.core.awi;

public interface IComboModel {
    int getItemCount();

    String getItemStringValue(int p0);

    void bind(IControlData p0, int p1) throws Exception;

    Object getNativeValue(int p0);

    void setModelData(String p0);
}
