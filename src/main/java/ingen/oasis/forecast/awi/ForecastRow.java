/*
 * Declares an empty forecast row type with no fields or behavior.
 */
package ingen.oasis.forecast.awi;

public class ForecastRow {
}
