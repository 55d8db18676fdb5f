/*
 * Checks that ShippingEmailImage_model writes its SVG placeholder into the AImageModel image
 * folder and returns an icon 32 wide for image ID 32.
 */
package ingen.oasis.status.autoemail.configuration;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import javax.swing.Icon;
import org.junit.jupiter.api.Test;

class ShippingEmailImage_modelTest {
    @Test
    void writesThePlaceholderFileAndGivesAnIcon() throws Exception {
        ShippingEmailImage_model model = new ShippingEmailImage_model();
        File file = model.getImageFile(model.getImageIdentifier(null, 32), true);
        assertEquals(new File(model.getImageFolder(), "Photo_ShippingAutoEmail.svg"), file);
        assertTrue(Files.readString(file.toPath()).startsWith("<svg"));
        Icon icon = model.getImage(null, 32);
        assertEquals(32, icon.getIconWidth());
    }
}
