package app.client.ui.settings.view;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

/**
 * Draws an image, as large as the image.
 */
public class ImageComponent extends Component
{
    private final Image image;

    public ImageComponent(Image image)
    {
        this.image = image;
    }

    public void paint(Graphics g)
    {
        // Passing this as observer repaints the component as more of the image loads.
        g.drawImage(image, 0, 0, this);
    }

    // The image's size, or nothing while it is not loaded
    public Dimension getPreferredSize()
    {
        // getWidth and getHeight give -1 while unknown; max turns that into 0.
        return new Dimension(Math.max(0, image.getWidth(this)), Math.max(0, image.getHeight(this)));
    }
}
