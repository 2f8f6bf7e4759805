/*
 * Vertical panel with no behavior of its own beyond VerticalPanel.
 */
package pelvarix.components.panels;

public class Form extends VerticalPanel {
}
