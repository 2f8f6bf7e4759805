/*
 * Builds a RadioButtonGroup whose children must all be RadioButtons, joining them in one Swing
 * ButtonGroup so that only one can be selected at a time.
 */
package pelvarix.core.custom.builders;

import java.awt.Component;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;

import pelvarix.components.controls.RadioButton;
import pelvarix.components.panels.RadioButtonGroup;
import pelvarix.core.BuilderContext;
import pelvarix.core.custom.CustomBuilder;

import org.jdom2.Element;

public class RadioButtonGroupBuilder implements CustomBuilder{

	public Component newInstance(Element element,BuilderContext ctx) throws Exception {
		
		String orientation = element.getAttributeValue("orientation");
		
		RadioButtonGroup group =  new RadioButtonGroup(null,orientation);
		
		ButtonGroup delegateButtonGroup = new ButtonGroup();
		
		// label and orientation are removed before injection; orientation was already passed to
		// the constructor.
		element.removeAttribute("label");
		element.removeAttribute("orientation");
		
		builder.injectAttributes("SimplePanel", group, element.getAttributes(), ctx);

		List<Element> childs = element.getChildren();

		if (childs.size() > 0){
			
			for (Element child: childs){
				
				Component comp = builder.buildChild(child, ctx);
				
				builder.injectAttributes(child, comp, ctx);
				
				// The type check runs after building and injecting, so a non-radio child fails
				// only once it is fully built.
				if (!(comp instanceof RadioButton)){
					throw new IllegalArgumentException("ButtonGroup deve ser utilizado apenas com RadioButton");
				}
				
				delegateButtonGroup.add((AbstractButton)comp);
				group.add(comp);
			}
		}
		
		// Attached after the loop; with no children the delegate is an empty ButtonGroup.
		group.setDelegateButtonGroup(delegateButtonGroup);

		return group;
		

		
	}
}
