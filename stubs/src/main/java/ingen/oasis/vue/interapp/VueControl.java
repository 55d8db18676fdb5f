// Stand-in for ingen.oasis.vue.interapp.VueControl (host framework: base of a factory giving a page its web widget; the subclass names the widget).
package ingen.oasis.vue.interapp;

public class VueControl {
}
