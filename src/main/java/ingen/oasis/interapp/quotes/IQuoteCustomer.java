/*
 * Describes a quote customer by company name and an integer win or loss value.
 */
package ingen.oasis.interapp.quotes;

public interface IQuoteCustomer {
    int getWinLoss();

    String getCompanyName();
}
