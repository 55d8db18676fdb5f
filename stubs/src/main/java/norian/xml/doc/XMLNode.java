// Stand-in for norian.xml.doc.XMLNode (an in-memory XML element; DocReader/DocWriter convert it with the JDK's DOM).
package norian.xml.doc;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import norian.util.DateUtil;

public class XMLNode implements IXMLNode {
    String strName;
    String strValue;
    final Map<String, String> mapAttributes = new LinkedHashMap<>();
    final ArrayList<IXMLNode> alChildren = new ArrayList<>();

    @Override
    public String getAttributeValue(String strName, String strDefault) {
        return mapAttributes.getOrDefault(strName, strDefault);
    }

    @Override
    public double getAttributeDoubleValue(String strName, double dDefault) {
        String str = mapAttributes.get(strName);
        return str == null ? dDefault : Double.parseDouble(str.trim());
    }

    @Override
    public IXMLNode addNew() {
        XMLNode node = new XMLNode();
        alChildren.add(node);
        return node;
    }

    @Override
    public IXMLNode addNew(String strName, String strValue) {
        IXMLNode node = addNew();
        node.setNodeName(strName);
        node.setNodeValue(strValue);
        return node;
    }

    @Override
    public void setNodeName(String strName) {
        this.strName = strName;
    }

    /** Dates are written in the database standard form with time, numbers in plain notation. */
    @Override
    public void setNodeValue(Object value) {
        if (value instanceof Date date) {
            strValue = DateUtil.getDatabaseStandard(date, true);
        } else if (value instanceof BigDecimal bd) {
            strValue = bd.toPlainString();
        } else {
            strValue = value == null ? null : value.toString();
        }
    }

    @Override
    public String getNodeValue() {
        return strValue;
    }

    @Override
    public void setAttribute(String strName, String strValue) {
        mapAttributes.put(strName, strValue);
    }

    @Override
    public IXMLNode getNodeAtPath(String strPath) {
        IXMLNode node = this;
        for (String strStep : strPath.split("/")) {
            if (strStep.isEmpty()) {
                continue;
            }
            IXMLNode nodeChild = null;
            for (IXMLNode n : node.getChildren()) {
                if (strStep.equals(((XMLNode) n).strName)) {
                    nodeChild = n;
                    break;
                }
            }
            if (nodeChild == null) {
                return null;
            }
            node = nodeChild;
        }
        return node;
    }

    @Override
    public ArrayList<IXMLNode> getChildren() {
        return alChildren;
    }
}
