/*
 * Panel that shows one child at a time in the center of a BorderLayout while remembering every
 * added child in order. Adding a child makes it the visible one. Selecting by index or by
 * component swaps the shown child, and removing a child shows the last remaining one.
 */
package pelvarix.components.panels;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.HashSet;
import java.util.LinkedHashSet;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class ViewStack extends JPanel {
    private HashSet<Component> childs;
    /**
     * The child currently in the layout, and null until the first add.
     */
    private Component selectedChild = null;
    
    public ViewStack() {
        childs = new LinkedHashSet<>();
        super.setLayout(new BorderLayout());
    }

    public ViewStack(String title) {
        this();
        setTitle(title);
    }
    
    public void setTitle(String title) {
        setBorder(BorderFactory.createTitledBorder(BorderFactory
                .createEtchedBorder(), title));
    }

    @Override
    public Component add(Component comp) {
        childs.add(comp);
        if (selectedChild != null) {
            // Only the visible child leaves the container, and it stays in childs so it can be
            // selected again.
            removeFromView(selectedChild);
        }
        selectedChild = comp;
        super.add(comp, BorderLayout.CENTER);
        revalidate();
        repaint();
        return comp;
    }
    
    private void removeFromView(Component comp) {
        super.remove(comp);
    }

    @Override
    public void remove(Component comp) {
        super.remove(comp);
        childs.remove(comp);
        if (!childs.isEmpty()) {
            // After a removal the last-added remaining child is shown: removing C from A, B, C
            // shows B.
            setSelectedIndex(childs.size() - 1);
        }
    }
 
    public void setSelectedIndex(int index) {
        if (index < 0 || index >= childs.size()) {
            throw new IndexOutOfBoundsException(
                "Index está fora dentro do intervalo previsto.");
        }
        // The set is copied to an array to reach a position, since a LinkedHashSet has no index
        // access.
        Component c = (Component) childs.toArray()[index];
        setSelectedChild(c);
    }
    
    public void setSelectedChild(Component c) {
        if (!childs.contains(c)) {
            throw new IllegalArgumentException(
                "Componente não existe neste ViewStack");
        }
        // Reselecting the child already shown changes nothing.
        if (c == selectedChild) {
            return;
        }
        removeFromView(selectedChild);
        selectedChild = c;
        super.add(c, BorderLayout.CENTER);
        updateUI();
    }
}
