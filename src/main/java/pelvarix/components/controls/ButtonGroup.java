/*
 * Adds a single selection listener to the Swing button group. One shared action handler forwards
 * the clicked button to that listener. Buttons already in the group get the handler in
 * setListener, and buttons added later get it in add, but only while a listener is set.
 */
package pelvarix.components.controls;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;

public class ButtonGroup extends javax.swing.ButtonGroup {

    private static final long serialVersionUID = 1L;
    /**
     * Package-private, and read by the shared handler on every action event, so changing it
     * redirects events without touching the buttons.
     */
    ButtonGroupListener listener;
    // Handlers stay on the buttons after setListener(null), so they skip a null listener.
    private final ActionListener handler = new ActionListener() {
        @Override
        public void actionPerformed(ActionEvent e) {
            if (listener != null) {
                // The cast to AbstractButton holds because only group members carry this handler.
                listener.selectionChange(((AbstractButton) e.getSource()));
            }
        }
    };

    @Override
    public void add(AbstractButton b) {
        super.add(b);
        if (listener != null) {
            // With no listener yet, the button is skipped here and picked up by the next non-null
            // setListener call.
            b.addActionListener(handler);
        }
    }

    public void setListener(final ButtonGroupListener listener) {
        this.listener = listener;
        if (listener == null) {
            return;
        }
        Enumeration<AbstractButton> e = getElements();
        while (e.hasMoreElements()) {
            AbstractButton b = e.nextElement();
            // One handler per button, however many times setListener is called.
            b.removeActionListener(handler);
            b.addActionListener(handler);
        }
    }

    @Override
    public void setSelected(ButtonModel _model, boolean _selected) {
        super.setSelected(_model, _selected);
    }

    public interface ButtonGroupListener {

        void selectionChange(AbstractButton src);
    }
}
