package pelvarix.components.controls;

import javax.swing.JToggleButton;

/**
 * Toggle button that carries the value set by the XML "value" attribute.
 */
public class ToggleButton extends JToggleButton {
    private Object value;

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    /**
     * Joins the group, as in group="{buttonGroup}" with a ButtonGroup built in Objects.
     */
    public void setGroup(javax.swing.ButtonGroup group) {
        group.add(this);
    }
}
