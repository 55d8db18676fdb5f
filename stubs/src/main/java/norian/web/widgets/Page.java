// Stand-in for norian.web.widgets.Page (Norian web widgets: the page being built; only named here).
package norian.web.widgets;

public class Page {
}
