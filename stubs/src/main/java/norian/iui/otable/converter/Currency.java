// Stand-in for norian.iui.otable.converter.Currency (Norian table converters: the value kind of a table column; only named here).
package norian.iui.otable.converter;

public class Currency {
}
