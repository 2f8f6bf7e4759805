/*
 * Input built with the DIGIT type, with or without an initial width.
 */
package pelvarix.components.controls;

public class NumberField extends Input {
    public NumberField() {
        super(Input.Type.DIGIT);
    }
    
    public NumberField(final int size) {
        super(size, Input.Type.DIGIT);
    }
}
