/*
 * Turns a childless HorizontalSpacer or VerticalSpacer element into a fixed-size Swing strut sized
 * by the optional space attribute.
 */
package pelvarix.core.custom.builders;

import java.util.List;

import javax.swing.Box;
import javax.swing.Box.Filler;

import pelvarix.core.BuilderContext;
import pelvarix.core.custom.CustomBuilder;

import org.jdom2.Element;

import utils.StringUtils;

public class SpacerBuilder implements CustomBuilder {
	
	
	public Filler newInstance(Element element,BuilderContext ctx) throws Exception{
		
		// Size in pixels used when space is absent or empty.
		int spacing = 3;

	    List<Element> lstChild = element.getChildren();
	    
	    if (lstChild.size() > 0){
	    	throw new Exception("Spacer não deve possuir componentes filhos");
	    }
	    
	    String strSpacing = StringUtils.getEmptyAsNull(element.getAttributeValue("space"));
	    
	    if (strSpacing != null){
	    	try {
				spacing = Integer.valueOf(strSpacing);
			} catch (NumberFormatException e) {
				throw new IllegalArgumentException("Atributo 'space' do Spacer deve ser numérico");
			}
	    }
	    
	    String elemName = element.getName().toLowerCase();
	    
	    Filler box = null;
	    
	    // Matched by lowercase substring, horizontal first: HorizontalSpacer with space="10"
	    // yields a strut 10 pixels wide, and a name containing neither word fails.
	    if (elemName.contains("horizontal")){
	    	// Box.createHorizontalStrut is declared to return Component, hence the cast to Filler.
	    	box = (Filler) Box.createHorizontalStrut(spacing);

	    } else if (elemName.contains("vertical")){
	    	box = (Filler) Box.createVerticalStrut(spacing);
	    } else {
	    	throw new IllegalArgumentException("Nome do componente inválido. Deve ser 'HorizontalSpacer' ou 'VerticalSpacer'");
	    }

	    return box;
		
	}

}
