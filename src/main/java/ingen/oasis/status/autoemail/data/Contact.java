/*
 * Base type for a recipient of order status emails. Subclasses supply the key, name and address,
 * and set whether sending is allowed, with a message explaining why not, along with the grouping
 * and estimated-date settings. Orders are collected per recipient in a map keyed by each order's
 * key. isWithCompanyOnOrder tells whether the recipient belongs to an order's customer.
 */
package ingen.oasis.status.autoemail.data;

import java.sql.SQLException;
import java.util.HashMap;

public abstract class Contact
    {
    /**
     * Grouping codes are combined (the default), per project and per order. Subclasses may store a
     * different tag value unchanged.
     */
    public static final String EMAIL_GROUP_COMBINED = "C";
    public static final String EMAIL_GROUP_PROJECT = "P";
    public static final String EMAIL_GROUP_ORDER = "O";

    public static final String CFG_AUTOEMAIL_GROUPING = "EMAIL_GROUPING";
    public static final String CFG_SHOW_EST = "SHOW_EST";
    public static final String CFG_AUTOEMAIL_NOTIFICATIONS = "EMAIL_NOTIFICATIONS";

    HashMap<String, Order> hmOrders = new HashMap<>();
    boolean bOkToSend;
    String strMessage;
    boolean bShowEstimatedDates;
    String strEmailGrouping = EMAIL_GROUP_COMBINED;


    public abstract String getKey();
    public abstract String getName();
    public abstract String getEmail() throws SQLException;

    public boolean isOkToSend()
        {
        return bOkToSend;
        }

    public String getMessage()
        {
        return strMessage;
        }

    public void addOrder(Order order)
        {
        // An order whose key is already present replaces the earlier entry, so each order is
        // counted once.
        hmOrders.put(order.getKey(), order);
        }


    public int getOrderCount()
        {
        return hmOrders.size();
        }

    public HashMap<String, Order> getOrders()
        {
        // Returns the map field itself, so any change a caller makes alters this contact's orders.
        return hmOrders;
        }

    public String getEmailGrouping()
        {
        return strEmailGrouping;
        }

    public boolean isShowEstDates()
        {
        return bShowEstimatedDates;
        }

    public abstract boolean isWithCompanyOnOrder(Order o) throws SQLException;
    }
