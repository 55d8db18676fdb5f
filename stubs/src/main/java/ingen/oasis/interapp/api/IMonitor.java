// Stand-in for ingen.oasis.interapp.api.IMonitor (outside library / host framework).
package ingen.oasis.interapp.api;

public interface IMonitor {
}
