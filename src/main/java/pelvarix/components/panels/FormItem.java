/*
 * Horizontal row made of a leading label followed by one component, with a colon appended to the
 * label text.
 */
package pelvarix.components.panels;

import java.awt.Component;

import javax.swing.JLabel;

public class FormItem extends HorizontalPanel  {
    private JLabel label;

    public FormItem() {
        super();
        label = new JLabel();
        add(label);
        setAlignmentX(CENTER_ALIGNMENT);
        setAlignmentY(CENTER_ALIGNMENT);
    }

    @Override
    public void setTitle(String title) {
        //ignorar title
    }

    @Override
    public void setLabel(String title) {
        if (title != null) {
            // A title "Name" shows as "Name:  ", and a null title leaves the current text
            // unchanged.
            this.label.setText(title + ":  ");
        }
    }

    public FormItem(String title, Component comp) {
        this();
        setLabel(title);
        // Ties the label to the component so assistive tools read the label as its description.
        label.setLabelFor(comp);
        add(comp);
    }
}
