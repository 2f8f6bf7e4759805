/*
 * Formatted text field that backs the text and digit fields, with an optional input mask and a
 * width setter that keeps the height fixed.
 */
package pelvarix.components.controls;

import java.awt.Dimension;
import java.text.ParseException;

import javax.swing.JFormattedTextField;
import javax.swing.SwingConstants;
import javax.swing.text.MaskFormatter;

import utils.ViewUtils;

public class Input extends JFormattedTextField  {
    public enum Type {
        TEXT, DIGIT
    }
    public Input(final Type type) {
        setHorizontalAlignment(SwingConstants.LEFT);
    }
    
    public Input(final int size, final Type type) {
        this(type);
        setWidth(size);
    }
    
    /**
     * An invalid pattern throws ParseException before anything is installed, and unfilled mask
     * positions show an underscore.
     */
    public void setMask(String mask) throws ParseException {
        MaskFormatter mf = new MaskFormatter(mask);
        mf.setPlaceholderCharacter('_');
        mf.install(this);
    }
    
    public void setLabel(String label) {
    }
    
    public void setWidth(int width) {
        // The width is in pixels and the height is always 25.
        Dimension dSize = new Dimension(width, 25);
        ViewUtils.setAllSizes(this, dSize);
    }
}
