/*
 * Input built with the TEXT type, with or without an initial width.
 */
package pelvarix.components.controls;

public class TextField extends Input {
    public TextField() {
        super(Input.Type.TEXT);
    }
    
    public TextField(final int size) {
        super(size, Input.Type.TEXT);
    }
}
