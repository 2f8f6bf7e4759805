/*
 * Shared state for one build: the root XML element, the panel being filled, an optional parent
 * frame, every built object by id, and attribute calls postponed until an object they reference
 * exists. ComponentBuilder reads and writes it while walking the XML.
 */
package pelvarix.core;

import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;

import pelvarix.components.panels.DynamicPanel;

import org.jdom2.Element;

import utils.XMLUtils;

public class BuilderContext {
    private Element rootElement;
    private DynamicPanel dynPanel;
    private JFrame parentFrame;
    private Map<String, Object> allObjectsCreatedById;
    /**
     * Keyed by the id of the object that is still missing, and a later entry for the same id
     * replaces the earlier one.
     */
    private Map<Object, WaitingMethodExecutor> waitingMethodExecutors;
    
    public BuilderContext(Class loaderClass, String xmlName) throws Exception {
        // Loads the XML with the loader class and name and starts with a fresh DynamicPanel, which
        // the longer constructors replace.
        rootElement = XMLUtils.getXmlFromFile(loaderClass, xmlName);
        allObjectsCreatedById = new HashMap<String, Object>();
        waitingMethodExecutors = new HashMap<Object, WaitingMethodExecutor>();
        dynPanel = new DynamicPanel();
    }
    
    public BuilderContext(
            Class loaderClass, String xmlName,
            Class dynPanel, JFrame parent) throws Exception {
        // The class must be a DynamicPanel subtype with a public no-argument constructor, or the
        // instantiation or the cast fails.
        this(loaderClass, xmlName, (DynamicPanel) dynPanel.newInstance(), parent);
    }
    
    public BuilderContext(
            Class loaderClass, String xmlName,
            DynamicPanel dynPanel, JFrame parent) throws Exception {
        this(loaderClass,xmlName);
        this.dynPanel = dynPanel;
        this.parentFrame = parent;
    }

    public Element getRootElement() {
        return rootElement;
    }
    
    public DynamicPanel getDynamicPanel() {
        return dynPanel;
    }
    
    public JFrame getParentFrame() {
        return parentFrame;
    }
    
    public void putObject(String id, Object obj) {
        allObjectsCreatedById.put(id, obj);
    }
    
    public Object getObject(String id) {
        return allObjectsCreatedById.get(id);
    }
    
    public void addMethodExecutor(Object id, WaitingMethodExecutor wMe) {
        waitingMethodExecutors.put(id, wMe);
    }
    
    public WaitingMethodExecutor getWaitingMethodExecutor(String id) {
        return waitingMethodExecutors.get(id);
    }
}
