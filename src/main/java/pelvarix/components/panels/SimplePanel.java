/*
 * Panel that records its real children in insertion order so it can put a spacing strut between
 * consecutive children. It rebuilds every strut when the spacing changes or a child is removed.
 * Subclasses choose the strut direction through getSpacingBox.
 */
package pelvarix.components.panels;

import java.awt.Component;
import java.util.HashSet;
import java.util.LinkedHashSet;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JPanel;

public class SimplePanel extends JPanel {
    /**
     * Holds only real children and never struts, in insertion order, and a component added twice
     * is kept once.
     */
    private HashSet<Component> childs;
    private int spacing = 0;
    
    public SimplePanel() {
        childs = new LinkedHashSet<>();
    }

    public SimplePanel(String title) {
        this();
        setTitle(title);
    }
    
    public SimplePanel(int spacing) {
        this();
        setSpacing(spacing);
    }

    public SimplePanel(String title, int spacing) {
        this();
        setTitle(title);
        setSpacing(spacing);
    }
    
    public void setTitle(String title) {
        setBorder(BorderFactory.createTitledBorder(BorderFactory
                .createEtchedBorder(), title));
    }

    public void setLabel(String label) {
    }

    @Override
    public Component add(Component comp) {
        if (spacing > 0) {
            if (childs.size() > 0) {
                // A strut goes before each child except the first, so with spacing 5 and children
                // A, B, C the panel holds A, strut, B, strut, C.
                super.add(getSpacingBox(spacing));
            }
        }
        childs.add(comp);
        super.add(comp);
        return comp;
    }
    
    public Box.Filler getSpacingBox(int spacing) {
        // Horizontal by default, and VerticalPanel overrides this with vertical struts.
        return (Box.Filler) Box.createHorizontalStrut(spacing);
    }

    @Override
    public void remove(Component comp) {
        super.remove(comp);
        childs.remove(comp);
        // Rebuilds so the strut beside the removed child goes too.
        if (spacing > 0) {
            setSpacing(spacing);
        }
    }
 
    /**
     * Removes everything, struts included, and re-adds the recorded children in their order so
     * the struts match the new value.
     */
    public void setSpacing(int spacing) {
        this.spacing = spacing;
        removeAll();
        HashSet<Component> oldChilds = childs;
        // The set is swapped for a fresh one before re-adding because add records each child into
        // it again.
        childs = new LinkedHashSet<>();
        for (Component comp : oldChilds) {
            add(comp);
        }
        invalidate();
    }
}
