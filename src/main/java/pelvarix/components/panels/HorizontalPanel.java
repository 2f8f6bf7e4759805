/*
 * SimplePanel laid out left to right, separating its children with horizontal struts when spacing
 * is set.
 */
package pelvarix.components.panels;

import javax.swing.Box;
import javax.swing.BoxLayout;

public class HorizontalPanel extends SimplePanel {

    private BoxLayout layout;

    public HorizontalPanel() {
        this(null);
    }
    
    public HorizontalPanel(String title) {
        // The BoxLayout must be bound to this panel, and the titled border is added only for a
        // non-null title.
        super.setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
        this.layout = (BoxLayout) getLayout();
        if (title != null) {
            setTitle(title);
        }
    }

    @Override
    public Box.Filler getSpacingBox(int spacing) {
        return (Box.Filler) Box.createHorizontalStrut(spacing);
    }
}
