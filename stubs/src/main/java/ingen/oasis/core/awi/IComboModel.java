// Stand-in for ingen.oasis.core.awi.IComboModel (host framework: the items of a combo box).
package ingen.oasis.core.awi;

public interface IComboModel {
    int getItemCount();

    String getItemStringValue(int nIndex);

    void bind(IControlData cd, int nRow) throws Exception;

    Object getNativeValue(int nIndex);

    void setModelData(String strData);
}
