// Stand-in for norian.web.widgets.PageContext (Norian web widgets: one request's page state; only named here).
package norian.web.widgets;

public class PageContext {
}
