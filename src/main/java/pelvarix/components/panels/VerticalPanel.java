package pelvarix.components.panels;

import javax.swing.Box;
import javax.swing.BoxLayout;

/**
 * SimplePanel laid out top to bottom, separating its children with vertical struts when spacing is
 * set.
 */
public class VerticalPanel extends SimplePanel {

    private BoxLayout layout;

    public VerticalPanel() {
        this(null);
    }

    public VerticalPanel(String title) {
        // The BoxLayout must be bound to this panel, and the titled border is added only for a
        // non-null title.
        super.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        this.layout = (BoxLayout) getLayout();
        if (title != null) {
            setTitle(title);
        }
    }
    
    @Override
    public Box.Filler getSpacingBox(int spacing) {
        return (Box.Filler) Box.createVerticalStrut(spacing);
    }
}
