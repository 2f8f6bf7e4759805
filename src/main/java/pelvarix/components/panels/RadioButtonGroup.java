/*
 * Row or column of radio buttons with a leading label. It reads and sets the selection through a
 * delegate Swing ButtonGroup that holds the buttons. Lookups walk the delegate's buttons in order.
 * With no delegate set, getSelected returns null and setSelected does nothing.
 */
package pelvarix.components.panels;

import java.util.Enumeration;

import javax.swing.AbstractButton;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;

import pelvarix.components.controls.RadioButton;

public class RadioButtonGroup extends HorizontalPanel {

    private static final long serialVersionUID = 1L;
    private BoxLayout layout;
    private JLabel label = new JLabel();
    /**
     * Package-private and null until setDelegateButtonGroup is called.
     */
    ButtonGroup delegateBtnGroup;
    
    public RadioButtonGroup() {
        this(null);
    }

    public RadioButtonGroup(String title) {
        this(title, null);
    }
    
    public RadioButtonGroup(String title, String orientation) {
        // The label is added before the layout is replaced, so it stays the first child in either
        // orientation.
        add(label);
        setAlignmentX(CENTER_ALIGNMENT);
        setAlignmentY(CENTER_ALIGNMENT);
        if (title != null) {
            setTitle(title);
        }
        // Only the exact string "vertical" stacks the buttons, and null or any other value lays
        // them out horizontally.
        layout = new BoxLayout(this, ("vertical".equals(orientation) ? BoxLayout.Y_AXIS : BoxLayout.X_AXIS));
        setLayout(layout);
    }

    public void setDelegateButtonGroup(ButtonGroup btnGroup) {
        delegateBtnGroup = btnGroup;
    }
    
    public RadioButton getSelected() {
        if (delegateBtnGroup == null) {
            return null;
        }
        Enumeration<AbstractButton> e = delegateBtnGroup.getElements();
        AbstractButton button;
        while (e.hasMoreElements()) {
            button = e.nextElement();
            if (button.isSelected()) {
                // Returns the first selected member, and the cast assumes every member of the
                // delegate group is a RadioButton.
                return (RadioButton) button;
            }
        }
        return null;
    }
    
    public void setSelected(Object value) {
        if (delegateBtnGroup == null) {
            return;
        }
        Enumeration<AbstractButton> e = delegateBtnGroup.getElements();
        RadioButton button;
        while (e.hasMoreElements()) {
            button = (RadioButton) e.nextElement();
            // value must be non-null because equals is called on it. A matching button that is
            // already selected is passed over, so the loop goes on to later members.
            if (value.equals(button.getValue()) && !button.isSelected()) {
                button.setSelected(true);
                break;
            }
        }
    }

    @Override
    public void setTitle(String title) {
        //ignorar o titulo por padrao
    }

    @Override
    public void setLabel(String title) {
        if (title != null) {
            // A title "Size" shows as "Size:  ", and a null title keeps the current text.
            this.label.setText(title + ":  ");
        }
    }
}
