// Stand-in for norian.iui.otable.converter.Number (outside library / host framework).
package norian.iui.otable.converter;

public class Number {
}
