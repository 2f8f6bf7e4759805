package pelvarix.core.custom.builders;

import java.awt.Component;
import java.util.List;

import pelvarix.components.panels.FormItem;
import pelvarix.components.panels.HorizontalPanel;
import pelvarix.core.BuilderContext;
import pelvarix.core.custom.CustomBuilder;

import org.jdom2.Element;

import utils.StringUtils;

public class FormItemBuilder implements CustomBuilder  {
	
	public Component newInstance(Element element,BuilderContext ctx) throws Exception{
		
	    // "label" and at least one child are both required; either missing aborts the build.
	    String label = StringUtils.getEmptyAsNull(element.getAttributeValue("label"));
	    
	    if (label == null){
	    	throw new Exception("Atributo 'label' é obrigatório para o 'FormItem'");
	    }
	    
	    List<Element> lstChild = element.getChildren();
	    
	    if (lstChild.size() < 1){
	    	throw new Exception("FormItem deve possuir ao menos um componente filho");
	    }
	    
	    // All children go into one HorizontalPanel that becomes the FormItem's single component.
	    HorizontalPanel comp = new HorizontalPanel();
	    
	    builder.buildChilds(comp, lstChild, ctx);
	    
	    FormItem formItem = new FormItem(label, comp);
	    
	    // Runs after construction, and "label" is still on the element, so it is injected too.
	    // Injected under "HorizontalPanel", a registered class that FormItem is.
	    builder.injectAttributes("HorizontalPanel", formItem, element.getAttributes(),ctx);
	    
	    return formItem;
		
	}

}
