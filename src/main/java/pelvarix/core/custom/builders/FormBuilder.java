/*
 * Builds a Form with one FormItem row per child element, pairing the child's label attribute with
 * the component built from that child; with no children the form comes back empty.
 */
package pelvarix.core.custom.builders;

import java.awt.Component;
import java.util.List;

import javax.swing.JCheckBox;

import pelvarix.components.panels.Form;
import pelvarix.components.panels.FormItem;
import pelvarix.core.BuilderContext;
import pelvarix.core.custom.CustomBuilder;

import org.jdom2.Element;

import utils.StringUtils;

public class FormBuilder implements CustomBuilder{
	
	public Component newInstance(Element element,BuilderContext ctx) throws Exception{
		
		Form form = new Form();
		
		// Form attributes are applied under the VerticalPanel type name, not under the element's
		// own name.
		builder.injectAttributes("VerticalPanel", form, element.getAttributes(), ctx);
		
		List<Element> childs = element.getChildren();
		
		if (childs.size() > 0){
			
			for (Element child:childs){
				String childLabel = StringUtils.getEmptyAsNull(child.getAttributeValue("label"));
				boolean removerLabel = false;
				
				String[] camposSemLabel = {"Slider"};
				
				for (String campoSemLabel : camposSemLabel){
					if (campoSemLabel.equalsIgnoreCase(child.getName())){
						removerLabel = true;
						break;
					}
				}
				
				// Slider children lose the label attribute on the element before being built, but
				// childLabel was read first, so their row still shows it.
				if (removerLabel){
					child.removeAttribute("label");
				}
		
				Component formComp = builder.buildChild(child, ctx);
				
				// A check box gets a null row label.
				if (formComp instanceof JCheckBox){
					childLabel = null;
				}
				
				form.add(new FormItem(childLabel,formComp));
			}
			
			return form;
		
		}
			
			
		return form;
		
		
	}
	
	
	
}
