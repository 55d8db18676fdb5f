/*
 * Checks that AgencySource, given an agency context, lists only active users: U2 with Inactive set
 * to Y is dropped, while U3 with no Inactive value is kept.
 */
package ingen.oasis.portal.agency;

import static org.junit.jupiter.api.Assertions.*;

import ingen.oasis.TestDatabase;
import istad.chs.supervisor.CHSC_USERS;
import org.junit.jupiter.api.Test;

class AgencySourceTest {
    @Test
    void listsActiveUsersOnly() throws Exception {
        TestDatabase db = new TestDatabase()
                .exec("INSERT INTO CHSC_USERS (UserID, FirstName, LastName, Inactive) VALUES ('U1', 'Ann', 'Lee', 'N')")
                .exec("INSERT INTO CHSC_USERS (UserID, FirstName, LastName, Inactive) VALUES ('U2', 'Bob', 'Ray', 'Y')")
                .exec("INSERT INTO CHSC_USERS (UserID, FirstName, LastName) VALUES ('U3', 'Cy', 'Ash')");
        AgencySource source = new AgencySource();
        source.setContext(db.agency("U1"));
        source.setURI("PortalAgency");
        // The expected order puts U3 before U1, compared as full names.
        assertEquals("[Cy Ash, Ann Lee]", source.getUsers().stream().map(CHSC_USERS::getFullName).toList().toString());
    }
}
