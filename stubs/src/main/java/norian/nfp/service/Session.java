// Stand-in for norian.nfp.service.Session (outside library / host framework).
package norian.nfp.service;

public class Session {
}
