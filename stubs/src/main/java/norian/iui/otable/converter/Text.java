// Stand-in for norian.iui.otable.converter.Text (outside library / host framework).
package norian.iui.otable.converter;

public class Text {
}
