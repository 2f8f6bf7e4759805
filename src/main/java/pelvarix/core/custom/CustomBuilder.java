/*
 * Contract for building a Swing component from an XML element; every implementor shares the helper
 * instance below.
 */
package pelvarix.core.custom;

import java.awt.Component;

import pelvarix.core.BuilderContext;

import org.jdom2.Element;

public interface CustomBuilder {
	
	
	CustomComponentBuilder builder = new CustomComponentBuilder();

	public Component newInstance(Element element, BuilderContext ctx) throws Exception;
}
