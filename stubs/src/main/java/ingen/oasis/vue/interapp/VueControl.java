// Stand-in for ingen.oasis.vue.interapp.VueControl (outside library / host framework).
package ingen.oasis.vue.interapp;

public class VueControl {
}
