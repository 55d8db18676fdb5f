/*
 * Gives an attachment a tag as a key and value pair.
 */
package ingen.oasis.swing.attachments;

public interface IAttachment {
    String getTagKey();

    String getTagValue();
}
