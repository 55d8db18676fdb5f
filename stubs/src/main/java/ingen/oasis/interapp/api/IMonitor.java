// Stand-in for ingen.oasis.interapp.api.IMonitor (API host: progress of a request; only named here).
package ingen.oasis.interapp.api;

public interface IMonitor {
}
