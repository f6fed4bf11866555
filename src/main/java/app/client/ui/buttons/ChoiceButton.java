package app.client.ui.buttons;

/**
 * A button that stands for one choice, an index.
 */
public interface ChoiceButton
{
    void setSize(int width, int height);

    /**
     * The choice this button stands for, matched against the chosen index.
     */
    int getIndex();

    boolean isSelected();

    void setSelected(boolean selected);
}
