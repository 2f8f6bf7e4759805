/*
 * Static registry that maps lowercase XML element names to classes, plus a set of field ids to
 * ignore. The formitem, form, radiobuttongroup, tabpanel and spacer names map to classes from the
 * builders package. The other names map to Swing, AWT, Java or this library's own types. Both
 * tables are filled in the static block and can grow at run time through the registry methods.
 */
package pelvarix.core;

import java.awt.Dimension;
import java.util.HashMap;
import java.util.HashSet;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.SpinnerNumberModel;

import pelvarix.components.controls.ButtonGroup;
import pelvarix.components.controls.NumberField;
import pelvarix.components.controls.RadioButton;
import pelvarix.components.controls.TextField;
import pelvarix.components.controls.ToggleButton;
import pelvarix.components.panels.HorizontalPanel;
import pelvarix.components.panels.SimplePanel;
import pelvarix.components.panels.VerticalPanel;
import pelvarix.components.panels.ViewStack;
import pelvarix.core.custom.builders.FormBuilder;
import pelvarix.core.custom.builders.FormItemBuilder;
import pelvarix.core.custom.builders.RadioButtonGroupBuilder;
import pelvarix.core.custom.builders.SpacerBuilder;
import pelvarix.core.custom.builders.TabPanelBuilder;

public class DataDictionary {
    /**
     * getComponentClass matches keys exactly, while registryComponentClass lowercases them, so a
     * lookup must pass a lowercase name to find a registered class.
     */
    private final static HashMap<String, Class> avaibleClasses;
    /**
     * Entries have the form "class.id" in lowercase, and "*" as the class part matches any class.
     */
    private static HashSet<String> ignoredFields;

    static {
        avaibleClasses = new HashMap<String, Class>();
        // "int" and "integer" both map to Integer, so either element name works.
        avaibleClasses.put("int", Integer.class);
        avaibleClasses.put("integer", Integer.class);
        avaibleClasses.put("boolean", Boolean.class);
        avaibleClasses.put("string", String.class);
        avaibleClasses.put("simplepanel", SimplePanel.class);
        avaibleClasses.put("verticalpanel", VerticalPanel.class);
        avaibleClasses.put("horizontalpanel", HorizontalPanel.class);
        avaibleClasses.put("numberfield", NumberField.class);
        avaibleClasses.put("textfield", TextField.class);
        avaibleClasses.put("formitem", FormItemBuilder.class);
        // Both spacer names share one class.
        avaibleClasses.put("verticalspacer", SpacerBuilder.class);
        avaibleClasses.put("horizontalspacer", SpacerBuilder.class);
        avaibleClasses.put("form", FormBuilder.class);
        avaibleClasses.put("radiobuttongroup", RadioButtonGroupBuilder.class);
        avaibleClasses.put("radiobutton", RadioButton.class);
        avaibleClasses.put("checkbox", JCheckBox.class);
        avaibleClasses.put("slider", JSlider.class);
        avaibleClasses.put("spinner", JSpinner.class);
        avaibleClasses.put("togglebutton", ToggleButton.class);
        avaibleClasses.put("viewstack", ViewStack.class);
        avaibleClasses.put("tabpanel", TabPanelBuilder.class);
        avaibleClasses.put("tabbedpane", JTabbedPane.class);
        avaibleClasses.put("label", JLabel.class);
        avaibleClasses.put("button", JButton.class);
        avaibleClasses.put("menubar", JMenuBar.class);
        avaibleClasses.put("menu", JMenu.class);
        avaibleClasses.put("menuitem", JMenuItem.class);
        avaibleClasses.put("panel", JPanel.class);
        avaibleClasses.put("textarea", JTextArea.class);
        avaibleClasses.put("buttongroup", ButtonGroup.class);
        avaibleClasses.put("spinnernumbermodel", SpinnerNumberModel.class);
        avaibleClasses.put("dimension", Dimension.class);
        
        ignoredFields = new HashSet<String>();
        // Ignores a field named id on any class.
        ignoredFields.add("*.id");
    }

    /**
     * Checks the class-specific entry first and then the wildcard: for ("Button", "ID") it tests
     * "button.id", then "*.id", and returns true.
     */
    public static boolean ignoreField(String className, String id) {
        boolean result = ignoredFields.contains((className.toLowerCase())
                + "." + id.toLowerCase());
        if (!result) {
            result = ignoredFields.contains("*." + id.toLowerCase());
        }
        return result;
    }

    public static Class getComponentClass(String id) {
        return avaibleClasses.get(id);
    }
    
    /**
     * A name already present is replaced, so built-in mappings can be overridden.
     */
    public static void registryComponentClass(String componentName, Class clazz) {
        avaibleClasses.put(componentName.toLowerCase(), clazz);
    }

    /**
     * Adds a class-specific entry, and passing "*" as the class name ignores the id on every
     * class.
     */
    public static void registryIgnoredField(String className, final String id) {
        ignoredFields.add((className.toLowerCase()) + "." + id.toLowerCase());
    }
}
