<%
// Bound by ShippingEmail and TestEmail: source (EmailUtil), workgroup, contact, alOrders,
// bAcknowledgement, strGrouping, showLineNotes, bTestMode, strSubjectLine.
var strPrimary = source.getPrimaryColor();
var strSecondary = source.getSecondaryColor();
var strHeader = source.getHeaderImage(workgroup, 100);
var strFooter = source.getFooterImage(workgroup, 60);
var strSignature = source.getSignature(workgroup);
var first = alOrders.get(0);
// Project grouping with a quote: one project status for all the orders.
var bProject = strGrouping == "P" && !source.isBlank(first.getProject()) && source.hasQuote(first);
function text(o) { return o == null ? "" : o; }
%><html>
<head><title><%= strSubjectLine %></title></head>
<body style="font-family: Arial, sans-serif; font-size: 13px;">
<% if (bTestMode) { %><p style="color: red;"><b>TEST MODE</b>: this email is for <%= contact.getName() %> &lt;<%= contact.getEmail() %>&gt;.</p>
<% } %><% if (strHeader != null) { %><img src="data:image/jpeg;base64,<%= strHeader %>" alt="<%= text(workgroup.getMailName()) %>"/>
<% } %><h2 style="color: <%= strPrimary %>;"><%= bAcknowledgement ? "Order Acknowledgement" : "Shipping Update" %></h2>
<p>Dear <%= contact.getName() %>,</p>
<p><%= bAcknowledgement ? "Thank you for your order. We have received the following:" : "Here is the latest shipping information for your order:" %></p>
<% if (bProject) { var strProjectPDF = source.getProjectPDFURL(first, contact); %><p>Project: <b><%= first.getProject() %></b>
<% if (!source.isBlank(strProjectPDF)) { %><br/><a href="<%= strProjectPDF %>">Project status (PDF)</a>
<% } %><% if (source.hasPortal()) { %><br/><a href="<%= source.getProjectPortalURL(first) %>">View the project on <%= source.getPortalName() %></a>
<% } %></p>
<% } %><% for (var i = 0; i < alOrders.size(); i++) {
    var order = alOrders.get(i);
    var csr = source.getCSR(order);
    var alLines = source.getLines(order, false, bAcknowledgement); %>
<h3 style="color: <%= strPrimary %>;">PO <%= order.getPONumber() %></h3>
<p>Manufacturer: <%= source.getMFGName(order) %><br/>
<% if (!source.isBlank(order.getProject())) { %>Project: <%= order.getProject() %><br/>
<% } %>Order date: <%= source.getDateString(order.getEntryDate()) %><br/>
<% if (csr != null) { %>Customer service: <%= csr.getFullName() %><br/>
<% } %><% if (source.orderIsWillCall(order)) { %>Will call: to be picked up<br/>
<% } %><% if (!bProject) { var strPDF = source.getOrderPDFURL(order, contact); if (!source.isBlank(strPDF)) { %><a href="<%= strPDF %>">Order status (PDF)</a><br/>
<% } } %><% if (source.hasPortal()) { %><a href="<%= source.getOrderPortalURL(order) %>">View the order on <%= source.getPortalName() %></a><br/>
<% } %></p>
<table cellpadding="4" cellspacing="0" style="border-collapse: collapse;">
<tr style="background: <%= strSecondary %>; color: white;"><th>Qty</th><th>Catalog #</th><th>Manufacturer</th><th>Status</th><th>Tracking</th><% if (showLineNotes) { %><th>Notes</th><% } %></tr>
<% for (var j = 0; j < alLines.size(); j++) { var item = alLines.get(j); %><tr style="background: <%= source.getBackgroundColor(j) %>">
<td><%= item.getQuantity() == null ? "" : item.getQuantity().stripTrailingZeros().toPlainString() %></td>
<td><%= source.isBlank(item.getFactoryItem()) ? text(item.getCatalogNumber()) : item.getFactoryItem() %></td>
<td><%= text(item.getManufacturerName()) %></td>
<td><%= source.getShippingInformation(item, contact) %></td>
<td><% if (source.hasTrackingURL(item)) { %><a href="<%= item.getTrackingURL() %>"><%= source.isBlank(item.getTracking()) ? "Track" : item.getTracking() %></a><% } else { %><%= text(item.getTracking()) %><% } %></td>
<% if (showLineNotes) { %><td><%= text(item.getNotes()) %></td>
<% } %></tr>
<% } %></table>
<% } %>
<% if (source.hasPortal()) { %><p>You can check your orders at any time on <a href="<%= source.getPortalURL() %>"><%= source.getPortalName() %></a>.</p>
<% } %><% if (strSignature != null) { %><p><%= strSignature %></p>
<% } %><p><b><%= text(workgroup.getMailName()) %></b><br/>
<% if (!source.isBlank(workgroup.getMailLine1())) { %><%= workgroup.getMailLine1() %><br/>
<% } %><% if (!source.isBlank(workgroup.getMailLine2())) { %><%= workgroup.getMailLine2() %><br/>
<% } %><% if (!source.isBlank(workgroup.getMailCity())) { %><%= workgroup.getMailCity() %> <%= text(workgroup.getMailState()) %> <%= text(workgroup.getMailZip()) %><br/>
<% } %><% if (!source.isBlank(workgroup.getPhoneNumber())) { %>Ph: <%= workgroup.getPhoneNumber() %><br/>
<% } %><% if (!source.isBlank(workgroup.getEMail())) { %><a href="mailto:<%= workgroup.getEMail() %>"><%= workgroup.getEMail() %></a><br/>
<% } %><% if (!source.isBlank(workgroup.getWWW())) { %><a href="<%= workgroup.getWWW() %>"><%= workgroup.getWWW() %></a><br/>
<% } %></p>
<% if (strFooter != null) { %><img src="data:image/jpeg;base64,<%= strFooter %>" alt=""/>
<% } %></body>
</html>
