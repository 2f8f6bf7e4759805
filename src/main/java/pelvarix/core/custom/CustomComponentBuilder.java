/*
 * Thin facade that custom builders use to reach ComponentBuilder's static routines, so they can
 * build nested child elements and apply an element's remaining XML attributes to a component.
 */
package pelvarix.core.custom;

import java.awt.Component;
import java.awt.Container;
import java.util.List;

import pelvarix.core.BuilderContext;
import pelvarix.core.ComponentBuilder;

import org.jdom2.Attribute;
import org.jdom2.Element;

public class CustomComponentBuilder {
	
	
	
	public void buildChilds (Container comp,List<Element>lstChild,BuilderContext ctx) throws Exception{
		ComponentBuilder.buildChilds(comp, lstChild, ctx);
	}
	
	public Component buildChild(Element elem,BuilderContext ctx) throws Exception{
		return (Component) ComponentBuilder.buildAndInjectField(elem, ctx);
	}
	
	public void injectAttributes(String elemName,Component comp, List<Attribute> lstAtt,BuilderContext ctx) throws Exception{
		ComponentBuilder.injectAttributes(elemName, comp, lstAtt, ctx);
	}
	
	
	/**
	 * Uses the element's own name as the registered type name, so the attributes are injected as
	 * if the element were that type.
	 */
	public void injectAttributes(Element elem,Component comp,BuilderContext ctx)throws Exception{
		injectAttributes(elem.getName(),comp,elem.getAttributes(),ctx);
	}
}
