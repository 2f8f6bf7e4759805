/*
 * Panel filled from an XML description by ComponentBuilder. build passes the panel's own class as
 * loader and its simple class name as the description name. Built objects whose id has no matching
 * Java field on the panel are kept in the id map instead.
 */
package pelvarix.components.panels;

import java.util.HashMap;

import javax.swing.JFrame;
import javax.swing.JPanel;

import pelvarix.core.BuilderContext;
import pelvarix.core.ComponentBuilder;

public class DynamicPanel extends JPanel {
    private HashMap<String, Object> fieldsById;

    public DynamicPanel() {
        fieldsById = new HashMap<String, Object>();
    }

    public void putField(String id, Object comp) {
        fieldsById.put(id, comp);
    }

    public Object getField(String id) {
        return fieldsById.get(id);
    }

    public void build() throws Exception {
        build(null);
    }

    public void build(JFrame parent) throws Exception {
        ComponentBuilder.build(
            new BuilderContext(
                getClass(), getClass().getSimpleName(), this, parent));
    }

    /**
     * Hook that ComponentBuilder calls after every Panel child is built and injected, and it is
     * empty here.
     */
    public void initComponents() {

    }
}
