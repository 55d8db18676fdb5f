// Stand-in for norian.iui.otable.converter.Date (outside library / host framework).
package norian.iui.otable.converter;

public class Date {
}
