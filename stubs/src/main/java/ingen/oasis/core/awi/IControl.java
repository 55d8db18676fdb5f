// Stand-in for ingen.oasis.core.awi.IControl (outside library / host framework).
package ingen.oasis.core.awi;

import java.util.ArrayList;
import norian.xml.doc.IXMLNode;

public interface IControl {
    String getStringValue();

    void setStringValue(String p0);

    Object getNativeValue();

    void setNativeValue(Object p0);

    void bind(IControlData p0, int p1) throws Exception;

    void getValues() throws Exception;

    void setValues() throws Exception;

    IControlData getControlData();

    int getRow();

    IControlRegistry getControlRegistry();

    IControl getAWWParent();

    ArrayList<IControl> getAWWChildren();

    IXMLNode getAWWConfig();

    void setHorizontalAlignment(String p0);

    void setEditable(boolean p0);

    void setDataAttribute(String p0);

    void setDataFormat(String p0);

    void setCaption(String p0);

    void setCaptionColor(String p0);
}
