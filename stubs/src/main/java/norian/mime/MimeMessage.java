// Stand-in for norian.mime.MimeMessage (outside library / host framework).
package norian.mime;

public class MimeMessage {
}
