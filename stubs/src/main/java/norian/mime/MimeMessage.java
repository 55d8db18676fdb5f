// Stand-in for norian.mime.MimeMessage (Norian MIME: a request's attached files; only named here).
package norian.mime;

public class MimeMessage {
}
