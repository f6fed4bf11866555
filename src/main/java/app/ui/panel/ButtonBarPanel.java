/*
 * An AWT panel that lays out a single row of choice buttons with GridBagLayout, picking one of
 * three arrangements from a number in the resource properties. Each arrangement puts its buttons
 * in a ButtonGroup, registers that group with the shared Dispatcher and refreshes it. The reversed
 * flag swaps the buttons' column order and is also passed to each PaintButton. The three-button
 * arrangement also builds an image component from resource bytes. showImage and hideImage add and
 * remove that image at column 0, using a counter so nested callers share one display.
 */
package app.ui.panel;

import app.client.ui.buttons.ButtonGroup;
import app.client.ui.buttons.ChoiceButton;
import app.client.ui.buttons.Dispatcher;
import app.client.ui.settings.view.ImageComponent;
import lib.common.resources.ResourceLoader;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.Toolkit;
import java.util.Properties;

public class ButtonBarPanel extends Panel {
    /**
     * Index 0 is the property key whose value names the image resource; index 1 is the property
     * key holding the layout number.
     */
    private final static String[] strings = {
        unscramble(""),
        unscramble(""),
    };

    private final String imageKey = strings[0];

    ResourceLoader resources = null;
    private boolean reversed = true;

    /**
     * Counts showImage calls not yet matched by hideImage; the image is added when this reaches 1
     * and removed once it falls to 0 or below.
     */
    private int refCount;

    /**
     * Set only by layoutThreeButtons; under the other arrangements it stays null and showImage and
     * hideImage change only the counter.
     */
    private ImageComponent imageView;

    /**
     * Base inset in pixels; the two- and four-button arrangements use three times it, 15.
     */
    private final int gap = 5;

    // Reverses the XOR scrambling applied to the string constants
    private static String unscramble(String text)
    {
        char[] chars = text.toCharArray();
        for(int i = 0; i < chars.length; i++)
        {
            int key;
            // Same five-position cycle with other keys: index 3 gives 3 % 5 = 3, so that character
            // is XORed with 56.
            switch(i % 5)
            {
            case 0:
                key = 9;
                break;
            case 1:
                key = 64;
                break;
            case 2:
                key = 33;
                break;
            case 3:
                key = 56;
                break;
            default:
                key = 105;
                break;
            }
            chars[i] = (char)(chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    public ButtonBarPanel(ResourceLoader resources, boolean reversed)
    {
        this.resources = resources;
        this.reversed = reversed;

        refCount = 0;
        imageView = null;

        selectLayout();
    }

    public void showImage()
    {
        ++refCount;

        // Only the first of nested calls adds the image; a second showImage before any hideImage
        // raises the counter to 2 and adds nothing.
        if(refCount == 1 && imageView != null)
        {
            GridBagConstraints c = new GridBagConstraints();
            c.insets = new Insets(gap, gap, gap, gap);
            c.gridy = 0;
            // Column 0 is the cell layoutThreeButtons leaves free, since its buttons start at
            // gridx 1.
            c.gridx = 0;
            c.weightx = 1.0D;
            c.anchor = GridBagConstraints.CENTER;
            add(imageView, c);

            validate();
        }
    }

    public void hideImage()
    {
        --refCount;

        // After two showImage calls, the first hideImage leaves the counter at 1 and the image
        // stays; the second takes it to 0 and removes it.
        if(refCount <= 0 && imageView != null)
        {
            remove(imageView);
            validate();
        }
    }

    private void selectLayout()
    {
        Properties i18nProperties = resources.getProperties();
        int layout = -1;
        try
        {
            // Integer.parseInt throws NumberFormatException on null or non-numeric text, so an
            // absent key leaves layout at -1.
            layout = Integer.parseInt(i18nProperties.getProperty(strings[1]));
        }
        catch(Exception e)
        {
            // a missing or malformed value falls back to the default layout
        }

        // 2 gives four buttons and 3 gives two; 1 and every other number, including -1, give
        // three.
        switch(layout)
        {
        case 1:
            layoutThreeButtons(i18nProperties);
            break;
        case 2:
            layoutFourButtons(i18nProperties);
            break;
        case 3:
            layoutTwoButtons(i18nProperties);
            break;
        default:
            layoutThreeButtons(i18nProperties);
        }
    }

    private void layoutThreeButtons(Properties i18nProperties)
    {
        // paint and modelica swap columns 1 and 3 according to reversed, while calculus always
        // sits in column 2.
        ChoiceButton paint = new PaintButton(0, i18nProperties, reversed);
        ChoiceButton calculus = new PaintButton(2, i18nProperties, reversed);
        ChoiceButton modelica = new PaintButton(3, i18nProperties, reversed);

        paint.setSize(240, 20);
        calculus.setSize(240, 20);
        modelica.setSize(240, 20);

        setLayout(new GridBagLayout());

        GridBagConstraints c1 = new GridBagConstraints();
        c1.insets = new Insets(gap, gap, gap, gap);
        c1.gridy = 0;
        c1.gridx = 0;
        c1.weightx = 1.0D;
        c1.anchor = GridBagConstraints.CENTER;

        // Looks up the image resource name, loads its bytes through the ResourceLoader and builds
        // the image; it is kept in imageView and only placed on screen by showImage.
        String key = i18nProperties.getProperty(imageKey);
        byte[] data = resources.loadBytes(key);
        Image img = Toolkit.getDefaultToolkit().createImage(data);
        imageView = new ImageComponent(img);

        // c1 is set again here with gridx 1, so no button takes column 0.
        c1.insets = new Insets(gap, gap, gap, gap);
        c1.gridy = 0;
        c1.gridx = 1;
        c1.weightx = 1.0D;
        c1.anchor = GridBagConstraints.CENTER;
        if(reversed)
        {
            add((Component) paint, c1);
        }
        else
        {
            add((Component) modelica, c1);
        }

        GridBagConstraints c2 = new GridBagConstraints();
        c2.insets = new Insets(gap, gap, gap, gap);
        c2.gridy = 0;
        c2.gridx = 2;
        c2.weightx = 1.0D;
        c2.anchor = GridBagConstraints.CENTER;

        add((Component) calculus, c2);

        GridBagConstraints c3 = new GridBagConstraints();
        c3.insets = new Insets(gap, gap, gap, gap);
        c3.gridy = 0;
        c3.gridx = 3;
        c3.weightx = 1.0D;
        c3.anchor = GridBagConstraints.CENTER;
        if(reversed)
        {
            add((Component) modelica, c3);
        }
        else
        {
            add((Component) paint, c3);
        }

        // Lays out the panel again after the three adds so the buttons get their sizes and
        // positions.
        validate();

        // The group receives the buttons in a fixed order whatever reversed is; reversed changes
        // only their columns.
        ButtonGroup group = new ButtonGroup();

        group.add(paint);
        group.add(calculus);
        group.add(modelica);

        Dispatcher.getInstance().register(group);
        Dispatcher.getInstance().refresh();
    }

    private void layoutFourButtons(Properties i18nProperties)
    {
        // Only the first control is a PaintButton and takes reversed; the other three are
        // ImageButtons, sized 120 wide against its 200.
        PaintButton paint = new PaintButton(5, i18nProperties, reversed);
        ImageButton telemetry = new ImageButton(6, i18nProperties);
        ImageButton graph = new ImageButton(9, i18nProperties);
        ImageButton profile = new ImageButton(10, i18nProperties);

        paint.setSize(200, 20);
        telemetry.setSize(120, 20);
        graph.setSize(120, 20);
        profile.setSize(120, 20);

        setLayout(new GridBagLayout());

        GridBagConstraints c1 = new GridBagConstraints();
        c1.insets = new Insets(gap * 3, gap * 3, gap * 3, gap * 3);
        // The first three cells stretch their buttons horizontally; the fourth cell sets no fill.
        c1.fill = GridBagConstraints.HORIZONTAL;
        c1.gridy = 0;
        c1.gridx = 0;
        c1.weightx = 1.0D;
        c1.anchor = GridBagConstraints.CENTER;
        // With reversed the order is telemetry, graph, profile, paint; otherwise paint, profile,
        // graph, telemetry, the exact mirror.
        if(reversed)
        {
            add(telemetry, c1);
        }
        else
        {
            add(paint, c1);
        }

        GridBagConstraints c2 = new GridBagConstraints();
        c2.insets = new Insets(gap * 3, gap * 3, gap * 3, gap * 3);
        c2.fill = GridBagConstraints.HORIZONTAL;
        c2.gridy = 0;
        c2.gridx = 1;
        c2.weightx = 1.0D;
        c2.anchor = GridBagConstraints.CENTER;
        if(reversed)
        {
            add(graph, c2);
        }
        else
        {
            add(profile, c2);
        }

        GridBagConstraints c3 = new GridBagConstraints();
        c3.insets = new Insets(gap * 3, gap * 3, gap * 3, gap * 3);
        c3.fill = GridBagConstraints.HORIZONTAL;
        c3.gridy = 0;
        c3.gridx = 2;
        c3.weightx = 1.0D;
        c3.anchor = GridBagConstraints.CENTER;
        if(reversed)
        {
            add(profile, c3);
        }
        else
        {
            add(graph, c3);
        }

        GridBagConstraints c4 = new GridBagConstraints();
        c4.insets = new Insets(gap * 3, gap * 3, gap * 3, gap * 3);
        c4.gridy = 0;
        c4.gridx = 3;
        c4.weightx = 1.0D;
        c4.anchor = GridBagConstraints.CENTER;
        if(reversed)
        {
            add(paint, c4);
        }
        else
        {
            add(telemetry, c4);
        }
        ButtonGroup group = new ButtonGroup();

        group.add(paint);
        group.add(telemetry);
        group.add(graph);
        group.add(profile);

        Dispatcher.getInstance().register(group);
        Dispatcher.getInstance().refresh();
    }

    private void layoutTwoButtons(Properties i18nProperties)
    {
        // Both buttons are PaintButtons; reversed puts paint left and calculus right, and
        // otherwise swaps them.
        PaintButton paint = new PaintButton(0, i18nProperties, reversed);
        PaintButton calculus = new PaintButton(1, i18nProperties, reversed);

        paint.setSize(200, 20);
        calculus.setSize(200, 20);

        setLayout(new GridBagLayout());

        GridBagConstraints c1 = new GridBagConstraints();
        // Insets here are gap * 3, 15 pixels on each side, three times those of the three-button
        // row.
        c1.insets = new Insets(gap * 3, gap * 3, gap * 3, gap * 3);
        c1.gridy = 0;
        c1.gridx = 0;
        c1.weightx = 1.0D;
        c1.anchor = GridBagConstraints.CENTER;
        if(reversed)
        {
            add(paint, c1);
        }
        else
        {
            add(calculus, c1);
        }

        GridBagConstraints c2 = new GridBagConstraints();
        c2.insets = new Insets(gap * 3, gap * 3, gap * 3, gap * 3);
        c2.gridy = 0;
        c2.gridx = 1;
        c2.weightx = 1.0D;
        c2.anchor = GridBagConstraints.CENTER;
        if(reversed)
        {
            add(calculus, c2);
        }
        else
        {
            add(paint, c2);
        }

        // As in the other arrangements, the group is registered with the Dispatcher only after
        // both buttons are placed, and refresh follows the registration.
        ButtonGroup group = new ButtonGroup();

        group.add(paint);
        group.add(calculus);

        Dispatcher.getInstance().register(group);
        Dispatcher.getInstance().refresh();
    }
}
