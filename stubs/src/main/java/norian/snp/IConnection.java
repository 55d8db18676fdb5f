// Stand-in for norian.snp.IConnection (outside library / host framework).
package norian.snp;

public interface IConnection {
}
