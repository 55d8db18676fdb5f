// Stand-in for norian.nfp.service.Session (a file-server session; the folder file server keeps no state for it).
package norian.nfp.service;

public class Session {
}
