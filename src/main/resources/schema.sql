-- Schema of the tables the portal and auto-email code and the istad data layer stand-in read or write
-- (H2 in place of the SQL Anywhere server). Only the columns that are used.

-- Text compares without regard to case, as on the SQL Anywhere server.
SET IGNORECASE TRUE;

CREATE TABLE IF NOT EXISTS CHSC_ATTACHMENT_KEYS (
    KeyName VARCHAR,
    ValueType VARCHAR,
    PRIMARY KEY (KeyName)
);

CREATE TABLE IF NOT EXISTS CHSC_ATTACHMENT_KEY_VALUES (
    KeyName VARCHAR,
    KeyValue VARCHAR,
    PRIMARY KEY (KeyName, KeyValue)
);

CREATE TABLE IF NOT EXISTS CHSC_BUYSELL_COMPANY (
    BSID VARCHAR,
    CompanyName VARCHAR,
    PRIMARY KEY (BSID)
);

CREATE TABLE IF NOT EXISTS CHSC_CONTACTS (
    DBID VARCHAR,
    ContactID INT,
    DistributorID VARCHAR,
    FirstName VARCHAR,
    LastName VARCHAR,
    WebExpiresOn TIMESTAMP,
    WebPassword VARCHAR,
    LastWebLogin TIMESTAMP,
    PRIMARY KEY (DBID, ContactID)
);

CREATE TABLE IF NOT EXISTS CHSC_CONTACT_ATTACHMENTS (
    DBID VARCHAR,
    ContactID INT,
    AttachmentID INT,
    TagValue VARCHAR,
    TagKey VARCHAR,
    PRIMARY KEY (DBID, ContactID, AttachmentID)
);

CREATE TABLE IF NOT EXISTS CHSC_CONTACT_PHONE (
    DBID VARCHAR,
    ContactID INT,
    PhoneID INT,
    Sequence INT,
    Kind VARCHAR,
    PhoneNumber VARCHAR,
    PRIMARY KEY (DBID, ContactID, PhoneID)
);

CREATE TABLE IF NOT EXISTS CHSC_DISTRIBUTORACCOUNTS (
    DistributorID VARCHAR,
    ManufacturerID VARCHAR,
    PRIMARY KEY (DistributorID, ManufacturerID)
);

CREATE TABLE IF NOT EXISTS CHSC_DISTRIBUTORS (
    DistributorID VARCHAR,
    CompanyName VARCHAR,
    ParentDistributorID VARCHAR,
    PRIMARY KEY (DistributorID)
);

CREATE TABLE IF NOT EXISTS CHSC_DISTRIBUTOR_ATTACHMENTS (
    DistributorID VARCHAR,
    AttachmentID INT,
    TagValue VARCHAR,
    TagKey VARCHAR,
    FileName VARCHAR,
    Description VARCHAR,
    PRIMARY KEY (DistributorID, AttachmentID)
);

CREATE TABLE IF NOT EXISTS CHSC_FREIGHT_TYPE (
    FreightType VARCHAR,
    WillCall VARCHAR(1),
    PRIMARY KEY (FreightType)
);

CREATE TABLE IF NOT EXISTS CHSC_INVOICE (
    DBID VARCHAR,
    InvoiceID INT,
    ParentID INT,
    InvoiceNumber VARCHAR,
    InvoiceDate TIMESTAMP,
    DueDate TIMESTAMP,
    DistributorID VARCHAR,
    TotalTax DECIMAL(15,4),
    InvoiceType INT,
    InvoiceTotal DECIMAL(15,4),
    PRIMARY KEY (DBID, InvoiceID)
);

CREATE TABLE IF NOT EXISTS CHSC_INVOICE_ATTACHMENTS (
    DBID VARCHAR,
    InvoiceID INT,
    AttachmentID INT,
    TagValue VARCHAR,
    TagKey VARCHAR,
    PRIMARY KEY (DBID, InvoiceID, AttachmentID)
);

CREATE TABLE IF NOT EXISTS CHSC_MANUFACTURERPARTSLISTDATA (
    DBID VARCHAR,
    PartsListIDN INT,
    PartNumber VARCHAR,
    ShowInPriceBook VARCHAR(1)
);

CREATE TABLE IF NOT EXISTS CHSC_MANUFACTURERS (
    ManufacturerID VARCHAR,
    ManufacturerName VARCHAR,
    CompanyName VARCHAR,
    WebAdvertise VARCHAR,
    ProductDescription VARCHAR,
    ParentCompany VARCHAR,
    NonShipping VARCHAR,
    InvoiceOnly VARCHAR(1),
    Inactive VARCHAR(1),
    QuotesPartsListDBID VARCHAR,
    QuotesPartsListIDN INT,
    PRIMARY KEY (ManufacturerID)
);

CREATE TABLE IF NOT EXISTS CHSC_MANUFACTURER_ATTACHMENTS (
    ManufacturerID VARCHAR,
    AttachmentID INT,
    TagValue VARCHAR,
    TagKey VARCHAR,
    FileName VARCHAR,
    Description VARCHAR,
    PRIMARY KEY (ManufacturerID, AttachmentID)
);

CREATE TABLE IF NOT EXISTS CHSC_PAYMENT (
    DBID VARCHAR,
    PaymentID INT,
    DateReceived TIMESTAMP,
    InvoiceID INT,
    Amount DECIMAL(15,4),
    PRIMARY KEY (DBID, PaymentID)
);

CREATE TABLE IF NOT EXISTS CHSC_PO (
    DBID VARCHAR,
    POID INT,
    PONumber VARCHAR,
    Project VARCHAR,
    DistributorID VARCHAR,
    EntryDate TIMESTAMP,
    CreateDate TIMESTAMP,
    UpdateDate TIMESTAMP,
    TransmitDate TIMESTAMP,
    Status INT,
    ParentID INT,
    ParentDBID VARCHAR,
    ParentType INT,
    CSRUserID VARCHAR,
    ManufacturerID VARCHAR,
    CreateTerritoryID VARCHAR,
    DSTContactDBID VARCHAR,
    DSTContactID INT,
    PONotes VARCHAR,
    Sell VARCHAR(1),
    BSID VARCHAR,
    FreightType VARCHAR,
    Transmitted VARCHAR(1),
    BuySell VARCHAR(1),
    PRIMARY KEY (DBID, POID)
);

CREATE TABLE IF NOT EXISTS CHSC_POCONTACT (
    DBID VARCHAR,
    POID INT,
    ContactDBID VARCHAR,
    ContactID INT,
    PRIMARY KEY (DBID, POID, ContactDBID, ContactID)
);

CREATE TABLE IF NOT EXISTS CHSC_POLINE (
    DBID VARCHAR,
    POID INT,
    LineID INT,
    ReleasedDate TIMESTAMP,
    SplitLineUID INT,
    Quantity DECIMAL(15,4),
    QuantityCode VARCHAR,
    OriginalTransmitDate TIMESTAMP,
    CatalogNumber VARCHAR,
    Description VARCHAR,
    ManufacturerID VARCHAR,
    FixtureType VARCHAR,
    FactoryItem VARCHAR,
    HoldQuantity DECIMAL(15,4),
    AddressCode VARCHAR,
    Notes VARCHAR,
    Cancelled VARCHAR(1),
    HideFromWeb VARCHAR(1),
    PRIMARY KEY (DBID, POID, LineID)
);

CREATE TABLE IF NOT EXISTS CHSC_PO_ATTACHMENTS (
    DBID VARCHAR,
    POID INT,
    AttachmentID INT,
    TagValue VARCHAR,
    TagKey VARCHAR,
    FileName VARCHAR,
    Description VARCHAR,
    PRIMARY KEY (DBID, POID, AttachmentID)
);

CREATE TABLE IF NOT EXISTS CHSC_PO_STATUS (
    StatusID INT,
    Name VARCHAR,
    StatusType VARCHAR,
    PRIMARY KEY (StatusID)
);

CREATE TABLE IF NOT EXISTS CHSC_QUOTE (
    DBID VARCHAR,
    QuoteID INT,
    Project VARCHAR,
    QuoteNumber VARCHAR,
    BidBoard VARCHAR(1),
    Status INT,
    BidDate TIMESTAMP,
    Location VARCHAR,
    VerticalMarket VARCHAR,
    QuoterUserID VARCHAR,
    PRIMARY KEY (DBID, QuoteID)
);

CREATE TABLE IF NOT EXISTS CHSC_SHIPMENTLINE (
    DBID VARCHAR,
    POID INT,
    LineID INT,
    ShipmentLineID INT,
    DateType INT,
    UpdateDate TIMESTAMP,
    ShipCode VARCHAR,
    Quantity INT,
    ShipDate TIMESTAMP,
    ExpectedDate TIMESTAMP,
    SONumber VARCHAR,
    CarrierCode VARCHAR,
    CarrierName VARCHAR,
    Tracking VARCHAR,
    TrackingURL VARCHAR,
    MFGWHSEID VARCHAR,
    MFGWarehouse VARCHAR,
    PRIMARY KEY (DBID, POID, LineID, ShipmentLineID)
);

CREATE TABLE IF NOT EXISTS CHSC_POADDRESS (
    DBID VARCHAR,
    POID INT,
    AddressCode VARCHAR,
    Name VARCHAR,
    Line1 VARCHAR,
    Line2 VARCHAR,
    City VARCHAR,
    State VARCHAR,
    Zip VARCHAR,
    Country VARCHAR,
    PRIMARY KEY (DBID, POID, AddressCode)
);

CREATE TABLE IF NOT EXISTS CHSC_QUOTECUSTOMER (
    DBID VARCHAR,
    QuoteID INT,
    DistributorID VARCHAR,
    WinLoss INT,
    PRIMARY KEY (DBID, QuoteID, DistributorID)
);

CREATE TABLE IF NOT EXISTS CHSC_TERRITORY (
    TerritoryID VARCHAR,
    Description VARCHAR,
    WebMessage VARCHAR,
    WebLogo VARBINARY,
    MailName VARCHAR,
    MailLine1 VARCHAR,
    MailLine2 VARCHAR,
    MailCity VARCHAR,
    MailState VARCHAR,
    MailZip VARCHAR,
    PhoneNumber VARCHAR,
    FAXNumber VARCHAR,
    EMail VARCHAR,
    WWW VARCHAR,
    PRIMARY KEY (TerritoryID)
);

CREATE TABLE IF NOT EXISTS CHSC_TERRITORY_ATTACHMENTS (
    TerritoryID VARCHAR,
    AttachmentID INT,
    Attachment VARBINARY,
    TagValue VARCHAR,
    TagKey VARCHAR,
    FileName VARCHAR,
    Description VARCHAR,
    PRIMARY KEY (TerritoryID, AttachmentID)
);

CREATE TABLE IF NOT EXISTS CHSC_USERS (
    UserID VARCHAR,
    FirstName VARCHAR,
    LastName VARCHAR,
    Access INT,
    TerritoryID VARCHAR,
    Inactive VARCHAR(1),
    PRIMARY KEY (UserID)
);

CREATE TABLE IF NOT EXISTS CHSC_USER_PHONE (
    UserID VARCHAR,
    Sequence INT,
    Kind VARCHAR,
    PhoneNumber VARCHAR,
    PRIMARY KEY (UserID, Sequence)
);

CREATE TABLE IF NOT EXISTS OASIS_BATCH_JOBS (
    JobName VARCHAR,
    JobClass VARCHAR,
    Parameters VARCHAR,
    EveryNMinutes INT,
    KeepNCycles INT,
    PRIMARY KEY (JobName, JobClass)
);

CREATE TABLE IF NOT EXISTS OASIS_CONVERSATION (
    ConversationID INT,
    ConversationType VARCHAR,
    Subject VARCHAR,
    UserID VARCHAR,
    CreateDate TIMESTAMP,
    PRIMARY KEY (ConversationID)
);

CREATE TABLE IF NOT EXISTS OASIS_CONVERSATION_MESSAGE (
    ConversationID INT,
    MessageID INT,
    Subject VARCHAR,
    MessageHTML CLOB,
    MessagePlainText CLOB,
    SendFromUserID VARCHAR,
    SendImmediately VARCHAR(1),
    Status VARCHAR,
    CreateDate TIMESTAMP,
    PRIMARY KEY (ConversationID, MessageID)
);

CREATE TABLE IF NOT EXISTS OASIS_CONVERSATION_PARTICIPANT (
    ConversationID INT,
    ParticipantID INT,
    Kind VARCHAR,
    Name VARCHAR,
    EMail VARCHAR,
    ContactDBID VARCHAR,
    ContactID INT,
    UserID VARCHAR,
    PRIMARY KEY (ConversationID, ParticipantID)
);

CREATE TABLE IF NOT EXISTS OASIS_CONVERSATION_TRANSACTION (
    ConversationID INT,
    TransactionURI VARCHAR,
    PRIMARY KEY (ConversationID, TransactionURI)
);

CREATE TABLE IF NOT EXISTS OASIS_PREFERENCES (
    UserID VARCHAR,
    Area VARCHAR,
    VarName VARCHAR,
    VarValue CLOB,
    PRIMARY KEY (UserID, Area, VarName)
);

CREATE TABLE IF NOT EXISTS PLU_CUSTOMER_PRICE (
    ManufacturerID VARCHAR,
    PartNumber VARCHAR,
    CustomerID VARCHAR,
    Price DECIMAL(15,4),
    PRIMARY KEY (ManufacturerID, PartNumber, CustomerID)
);

CREATE TABLE IF NOT EXISTS PLU_PART (
    ManufacturerID VARCHAR,
    PartNumber VARCHAR,
    Description VARCHAR,
    BookPrice DECIMAL(15,4),
    Stock VARCHAR,
    LeadTime VARCHAR,
    EffectiveEnd DATE,
    PRIMARY KEY (ManufacturerID, PartNumber)
);
