// Stand-in for ingen.oasis.core.awi.IControl (host framework: a control on a page, bound to a data source field).
package ingen.oasis.core.awi;

import java.util.ArrayList;
import norian.xml.doc.IXMLNode;

public interface IControl {
    String getStringValue();

    void setStringValue(String strValue);

    Object getNativeValue();

    void setNativeValue(Object oValue);

    void bind(IControlData cd, int nRow) throws Exception;

    void getValues() throws Exception;

    void setValues() throws Exception;

    IControlData getControlData();

    int getRow();

    IControlRegistry getControlRegistry();

    IControl getAWWParent();

    ArrayList<IControl> getAWWChildren();

    IXMLNode getAWWConfig();

    void setHorizontalAlignment(String strAlignment);

    void setEditable(boolean bEditable);

    void setDataAttribute(String strAttribute);

    void setDataFormat(String strFormat);

    void setCaption(String strCaption);

    void setCaptionColor(String strColor);
}
