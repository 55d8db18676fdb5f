// Stand-in for norian.iui.otable.converter.Currency (outside library / host framework).
package norian.iui.otable.converter;

public class Currency {
}
