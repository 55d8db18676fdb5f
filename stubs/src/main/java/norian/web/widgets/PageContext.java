// Stand-in for norian.web.widgets.PageContext (outside library / host framework).
package norian.web.widgets;

public class PageContext {
}
