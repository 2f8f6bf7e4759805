/*
 * Builds a Swing component tree from an XML description into the context's DynamicPanel. The
 * optional Objects section is built first, then each child of the required Panel element,
 * recursively. Each element name picks a class from the config, either one whose custom builder
 * makes the component or a plain class whose attributes become method calls. Objects with an id
 * are stored in the context and injected into a same-named panel field or its map. Attribute calls
 * that name an object not yet built are parked and run once that id is registered.
 */
package pelvarix.core;

import java.awt.Component;
import java.awt.Container;
import java.util.List;

import javax.swing.JMenuBar;

import pelvarix.core.custom.CustomBuilder;
import pelvarix.reflection.ConfigGetter;

import org.jdom2.Attribute;
import org.jdom2.Element;

import utils.StringUtils;
import utils.reflection.ConstructorExecutor;
import utils.reflection.MethodExecutor;
import utils.reflection.ReflectionUtils;

public class ComponentBuilder {
    /**
     * Shared config used to look up classes, constructors and methods by element name.
     */
    private static ConfigGetter cfg = ConfigGetter.getInstance();

    public static BuilderContext build(BuilderContext ctx) throws Exception {
        Element rootElement = ctx.getRootElement();
        Element objectsElem = rootElement.getChild("Objects");
        // Objects come first so Panel elements can refer to them through {id} arguments, even in
        // constructors.
        if (objectsElem != null) {
            resolveObjects(objectsElem, ctx);
        }
        Element panelElem = rootElement.getChild("Panel");
        if (panelElem == null) {
            throw new IllegalArgumentException("Não foi encontrado o elemento Panel");
        }
        resolvePanel(panelElem, ctx);
        // initComponents runs last, once every field has been injected.
        ctx.getDynamicPanel().initComponents();
        return ctx;
    }

    private static void resolveObjects(Element objectsElem, BuilderContext ctx) throws Exception {
        List<Element> lstObjects = objectsElem.getChildren();
        for (Element child : lstObjects) {
            buildAndInjectField(child, ctx);
        }
    }

    private static void resolvePanel(Element panelElem, BuilderContext ctx) throws Exception {
        List<Element> lstChilds = panelElem.getChildren();
        for (Element child : lstChilds) {
            Object comp = buildAndInjectField(child, ctx);
            if (comp != null
                    && (comp instanceof java.awt.Component)) {
                // A menu bar is set on the parent frame instead of being added, so building one
                // needs a frame.
                if (comp instanceof JMenuBar) {
                    if (ctx.getParentFrame() == null) {
                        throw new Exception(
                                "Foi definido um menu, porém o DynamicPanel não possui um JFrame como parent");
                    }
                    ctx.getParentFrame().setJMenuBar(((JMenuBar) comp));
                } else {
                    ctx.getDynamicPanel().add((java.awt.Component) comp);
                }
                
            }
        }
    }

    public static void buildChilds(Container parent, List<Element> lstChilds, BuilderContext ctx)
            throws Exception {
        if (lstChilds == null) {
            return;
        }
        for (Element child : lstChilds) {
            Object comp = buildAndInjectField(child, ctx);
            if (comp != null && (comp instanceof java.awt.Component)) {
                parent.add(((Component) comp));
            }
        }
    }

    public static Object buildAndInjectField(Element elem, BuilderContext ctx) throws Exception {
        String elemName = elem.getName();
        // A custom builder handles the element fully, children included; otherwise the element is
        // instantiated, configured and its children built here.
        Object field = specialBuild(elem, ctx);
        if (field == null) {
            field = newInstance(elem, ctx);
            injectAttributes(elemName, field, elem.getAttributes(), ctx);
            if (field instanceof java.awt.Component) {
                // Every Component built this way is cast to Container so its children can be
                // added.
                buildChilds((Container) field, elem.getChildren(), ctx);
            }
        }
        injectFieldIntoDynamicPanelAndBuilderContext(
            elem.getAttributeValue("id"), field, ctx);
        return field;
    }
    
    public static Object newInstance(Element elem, BuilderContext ctx) throws Exception {
        Object instance = null;
        String elemName = elem.getName();
        Class<?> compClass = cfg.getAvaibleClass(elemName);
        // An attribute named like the element itself, such as button="Ok" on a button element,
        // holds constructor arguments; without it the public no-argument constructor is used.
        Attribute attConstructor = elem.getAttribute(elemName);
        if (attConstructor != null) {
            Object[] strArgs = (Object[]) getMethodArguments(
                attConstructor.getValue(), ctx, true, false);
            ConstructorExecutor ce = cfg.getConstructorExecutor(elemName);
            if (ce != null) {
                // With no constructor executor configured for the name, the result stays null.
                instance = ce.newInstance(strArgs);
            }
        } else {
            instance = compClass.getConstructor().newInstance();
        }
        return instance;
    }
    
    public static void injectFieldIntoDynamicPanelAndBuilderContext(
            String id, Object field, BuilderContext ctx) throws Exception {
        // senao possuir id ignora
        if (StringUtils.isEmpty(id)) {
            return;
        }
        // atribui ao ctx
        ctx.putObject(id, field);
        if (ctx.getWaitingMethodExecutor(id) != null) {
            WaitingMethodExecutor wMe = ctx.getWaitingMethodExecutor(id);
            // The parked argument string is parsed again now that this object exists.
            Object args = getMethodArguments(
                wMe.strArgs, ctx, false, true);
            // Another id of the same attribute is still missing: wait for that one.
            if (args instanceof String) {
                ctx.addMethodExecutor(args, wMe);
            } else if (args != null) {
                // Runs the parked call on the object that owned the attribute.
                wMe.me.execute(wMe.proxy, (Object[]) args);
            }
        }
        // atribui ao field
        if (!ReflectionUtils.setFieldValueIfExists(
                id, ctx.getDynamicPanel(), field)) {
            // When the panel has no field for the id, the object goes into its id map instead.
            ctx.getDynamicPanel().putField(id, field);
        }
    }

    public static void injectAttributes(
            Element elem, Component comp, BuilderContext ctx) throws Exception {
        injectAttributes(elem.getName(), comp, elem.getAttributes(), ctx);
    }

    public static void injectAttributes(
            String elemName, Object comp, List<Attribute> lstAtt, BuilderContext ctx)
            throws Exception {
        if (lstAtt == null) {
            return;
        }
        for (Attribute att : lstAtt) {
            // The constructor attribute was already used by newInstance, so it is skipped here,
            // matching without regard to case.
            if (att.getName().equalsIgnoreCase(elemName)) {
                continue;
            }
            MethodExecutor me = cfg.getMethodExecutor(elemName, att.getName());
            // Attributes without a configured method are skipped silently.
            if (me != null) {
                Object attValue = getMethodArguments(att.getValue(), ctx, false, false);
                // A String result means an {id} argument is not built yet, so the call is parked
                // under that id with the raw value for a later parse.
                if (attValue instanceof String) {
                    ctx.addMethodExecutor(attValue, new WaitingMethodExecutor(comp, me, att.getValue()));
                    continue;
                }
                Object[] args = (Object[]) attValue;
                me.execute(comp, args);
            }
        }
    }

    private static Object getMethodArguments(
            String value, BuilderContext ctx, boolean isConstrutor, boolean lastChances) {
        // Splits on every comma with no trimming: "Ok,{icon}" gives "Ok" and the object with id
        // icon, and "Ok, x" gives "Ok" and " x".
        String[] strArgs = value.split(",");
        Object[] parsedArgs = new Object[strArgs.length];
        for (int i = 0; i < strArgs.length; i++) {
            if (strArgs[i].startsWith("{")
                    && strArgs[i].endsWith("}")) {
                String id = strArgs[i].substring(
                    1, strArgs[i].length() - 1);
                Object obj = ctx.getObject(id);
                if (obj == null) {
                    if (isConstrutor) {
                        throw new IllegalArgumentException(
                                "Não foi possível utilizar o objeto '" + id + "'" +
                                " como argumento, ele ainda não foi construído, " +
                                "portanto não pode ser utilizado em um construtor.");
                    } else {
                        // Returns the first missing id as a plain String instead of an array, and
                        // callers tell the two cases apart with instanceof.
                        return id;
                    }
                }
                parsedArgs[i] = obj;
            } else {
                parsedArgs[i] = strArgs[i];
            }
        }
        return parsedArgs;
    }
    
    private static Component specialBuild(Element element, BuilderContext ctx) throws Exception {
        Class elementClass = cfg.getAvaibleClass(element.getName());
        boolean implementsCustomBuilder = false;
        // Only interfaces declared directly on the class count, so one inherited from a superclass
        // is not seen.
        for (Class implemented : elementClass.getInterfaces()) {
            if (implemented.equals(CustomBuilder.class)) {
                implementsCustomBuilder = true;
            }
        }
        Component component = null;
        if (implementsCustomBuilder) {
            CustomBuilder customBuilder = (CustomBuilder) elementClass
                    .newInstance();
            component = customBuilder.newInstance(element, ctx);
        }
        return component;
    }
}
