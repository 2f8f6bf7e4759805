/*
 * Builds a JTabbedPane with one tab per child element, titled from each child's label attribute,
 * then applies the element's own attributes under the TabbedPane type name.
 */
package pelvarix.core.custom.builders;

import java.awt.Component;
import java.awt.Container;
import java.util.List;

import javax.swing.JTabbedPane;

import pelvarix.core.BuilderContext;
import pelvarix.core.custom.CustomBuilder;

import org.jdom2.Element;

public class TabPanelBuilder implements CustomBuilder {
	

	public Component newInstance(Element element,BuilderContext ctx) throws Exception{
		
		JTabbedPane tabPanel = new JTabbedPane();
		
		List<Element> lstChild = element.getChildren();

		for (Element child:lstChild){
			String tabLabel = child.getAttributeValue("label");
			
			// Removed before building so the child's builder never sees it; a missing label gives
			// a null tab title.
			child.removeAttribute("label");

			Component tab = builder.buildChild(child, ctx);
			
			if (!(tab instanceof Container)){
				throw new IllegalArgumentException("Filhos diretos de um TabPanel devem ser do tipo 'Container'");
			}
			
			tabPanel.add(tabLabel, tab);
		}
		
		builder.injectAttributes("TabbedPane", tabPanel, element.getAttributes(), ctx);

		return tabPanel;
		
	}

}
