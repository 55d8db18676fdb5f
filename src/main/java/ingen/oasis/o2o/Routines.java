/*
 * Holds the document and party factories in static fields shared by the whole program. Set them
 * before anything builds an O2O document: the getters return null until then, and a later set
 * replaces the earlier factory for every caller.
 */
package ingen.oasis.o2o;

import ingen.oasis.o2o.data.DocumentFactory;
import ingen.oasis.o2o.data.PartyFactory;

/** The factories that O2O documents are built with, set once before a document is made. */
public class Routines {
    static DocumentFactory documentFactory;
    static PartyFactory partyFactory;

    public static void setDocumentFactory(DocumentFactory factory) {
        documentFactory = factory;
    }

    public static DocumentFactory getDocumentFactory() {
        return documentFactory;
    }

    public static void setPartyFactory(PartyFactory factory) {
        partyFactory = factory;
    }

    public static PartyFactory getPartyFactory() {
        return partyFactory;
    }
}
