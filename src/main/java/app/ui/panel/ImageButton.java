package app.ui.panel;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.net.URL;
import java.util.Properties;

/**
 * A choice button that draws the classpath image named by the i18n
 * property image.<index>, and a frame when it is selected.
 */
public class ImageButton extends PaintButton
{
    private final Image image;

    public ImageButton(int index, Properties i18n)
    {
        // Never reversed, since paint draws the image instead of the label.
        super(index, i18n, false);

        String path = i18n.getProperty("image." + index);
        // No property or no such resource leaves the image null, and only the mark is painted.
        URL url = path == null ? null : ImageButton.class.getClassLoader().getResource(path);
        image = url == null ? null : Toolkit.getDefaultToolkit().createImage(url);
    }

    public void paint(Graphics g)
    {
        if(image != null)
        {
            // Stretched to the button's size.
            g.drawImage(image, 0, 0, getWidth(), getHeight(), this);
        }
        paintMark(g);
    }
}
