// Stand-in for norian.iui.otable.converter.DateTime (outside library / host framework).
package norian.iui.otable.converter;

public class DateTime {
}
