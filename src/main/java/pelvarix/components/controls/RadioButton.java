package pelvarix.components.controls;

import javax.swing.JRadioButton;

/**
 * Radio button that carries the value set by the XML "value" attribute.
 */
public class RadioButton extends JRadioButton {
    private Object value;

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
