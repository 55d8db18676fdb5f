// Stand-in for norian.web.widgets.Page (outside library / host framework).
package norian.web.widgets;

public class Page {
}
