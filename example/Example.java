/*
 * Runs a Diffie-Hellman agreement between two sides and prints whether their secrets match. It
 * then reads bytes into an EncodedBlock and a TaggedValue and prints what they hold and encode.
 * Next it loads ModeSelector from empty properties and prints whether it ends enabled. Last, it
 * opens a window that holds a ButtonBarPanel.
 */
import app.client.ui.settings.ModeSelector;
import app.lib.crypto.params.DhGroup;
import app.lib.crypto.params.DhPrivateKey;
import app.lib.crypto.params.DhPublicKey;
import app.ui.panel.ButtonBarPanel;
import client.shared.rws.dpi.EncodedBlock;
import crypto.dh.DhBasicAgreement;
import ktha.gqq.rws.element.Element;
import ktha.gqq.rws.element.ElementFactory;
import ktha.gqq.rws.tagged.TaggedValue;
import lib.common.resources.ResourceLoader;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.Properties;

// Uses each part of the library once, then opens a window with a button bar.
public class Example
{
    public static void main(String[] args) throws Exception
    {
        // Diffie-Hellman: each party makes its keys, then agrees with the other's public key
        BigInteger p = BigInteger.valueOf(2147483647L), g = BigInteger.valueOf(7);
        DhGroup group = new DhGroup(p, g);
        // These are the private exponents; each side's public key is g^x mod p, computed below
        // from the other side's exponent.
        BigInteger xa = BigInteger.valueOf(48271), xb = BigInteger.valueOf(69621);
        DhBasicAgreement alice = new DhBasicAgreement(), bob = new DhBasicAgreement();
        alice.init(new DhPrivateKey(xa, group));
        bob.init(new DhPrivateKey(xb, group));
        BigInteger secretA = alice.calculateAgreement(new DhPublicKey(g.modPow(xb, p), group));
        // The two results are equal because (g^xb)^xa and (g^xa)^xb are both g^(xa·xb) mod p.
        BigInteger secretB = bob.calculateAgreement(new DhPublicKey(g.modPow(xa, p), group));
        System.out.println("Diffie-Hellman secrets match: " + secretA.equals(secretB));

        // A parameter block reads three bytes and writes them back
        EncodedBlock block = new EncodedBlock();
        block.setLength(3);
        // Three bytes from offset 1 are 20, 30 and 40, so those are the bytes printed.
        block.readFrom(new byte[] { 10, 20, 30, 40 }, 1);
        System.out.println("EncodedBlock bytes: " + Arrays.toString(block.toByteArray()));

        // A protocol element as the suffix of a tagged value
        Element element = (Element) ElementFactory.getInstance().createElement();
        element.setLength(2);
        TaggedValue tagged = new TaggedValue(element, null, "example");
        tagged.setLength(1);
        // decode throws if three bytes are fewer than the suffix and the value's own length need,
        // and main passes that exception on.
        int read = tagged.decode(new byte[] { 1, 2, 3 });
        System.out.println("TaggedValue decoded " + read + " bytes, encodes " + Arrays.toString(tagged.toBytes()));

        ModeSelector.getInstance().load(new Properties());
        System.out.println("ModeSelector mode enabled: " + ModeSelector.getInstance().isEnabled());

        Frame frame = new Frame("Button bar");
        // ResourceLoader reads i18n.properties from the classpath, or leaves its properties empty
        // when the file is missing.
        frame.add(new ButtonBarPanel(new ResourceLoader("i18n"), true));
        frame.addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent e)
            {
                // An AWT Frame does not close by itself when its close box is pressed, so
                // disposing it here is what closes the window.
                frame.dispose();
            }
        });
        // pack sizes the frame to the preferred sizes of its contents before it is shown.
        frame.pack();
        frame.setVisible(true);
    }
}
